/*
 * Entity row for LY_DOCUMENTOS_INGRESSO keyed by a DOC string supplied by the caller. Each value
 * is stored in the inherited Entidade store under the lowercase key its getter and setter share,
 * and getPK returns the DOC value.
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
@Table(name = "LY_DOCUMENTOS_INGRESSO")
public class Ly_documentos_ingresso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// Campo 20
	@Id
	@Column(name = "DOC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDoc() {
		return super.getString("doc");
	}

	public void setDoc(String doc) {
		super.put("doc", doc);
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

	// Campo 1
	@Column(name = "BLOQUEIA_PRE_MATR", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBloqueia_pre_matr() {
		return super.getString("bloqueia_pre_matr");
	}

	public void setBloqueia_pre_matr(String bloqueia_pre_matr) {
		super.put("bloqueia_pre_matr", bloqueia_pre_matr);
	}

	@Transient
	public Serializable getPK() {
		return getDoc();
	}
}
