/*
 * Entity row for LY_DOCUMENTOS_NECESSARIOS whose key is the SERVICO and DOCUMENTO pair, declared
 * through Ly_documentos_necessariosId. Its values are held in the inherited Entidade store. getPK
 * assembles the pair into a key object for callers that need a single identifier.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_documentos_necessariosId.class)
@Table(name = "LY_DOCUMENTOS_NECESSARIOS")
public class Ly_documentos_necessarios extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// Campo 20
	@Id
	@Column(name = "SERVICO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

	// Campo 20
	@Id
	@Column(name = "DOCUMENTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return super.getString("documento");
	}

	public void setDocumento(String documento) {
		super.put("documento", documento);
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

	/**
	 * A new key object is built on each call from the current values, so later setter calls do not
	 * change a key that was already returned. Equal pairs still compare equal through the key's
	 * equals.
	 */
	@Transient
	public Serializable getPK() {
		Ly_documentos_necessariosId pk = new Ly_documentos_necessariosId();
		pk.setServico(getServico());
		pk.setDocumento(getDocumento());
		return pk;
	}
}
