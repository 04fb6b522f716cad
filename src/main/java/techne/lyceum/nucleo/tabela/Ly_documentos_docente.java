/*
 * Entity row for LY_DOCUMENTOS_DOCENTE keyed by the DOC_DOCENTE string. Its values are kept in the
 * inherited Entidade store under the lowercase key that each getter and setter pair shares.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_DOCUMENTOS_DOCENTE")
public class Ly_documentos_docente extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// Campo 20
	@Id
	@Column(name = "DOC_DOCENTE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDoc_docente() {
		return super.getString("doc_docente");
	}

	public void setDoc_docente(String doc_docente) {
		super.put("doc_docente", doc_docente);
	}

	// Campo 100
	@Column(name = "NOME", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}

	public void setNome(String nome) {
		super.put("nome", nome);
	}

	@Transient
	public Serializable getPK() {
		return getDoc_docente();
	}
}
