package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_documentos_necessariosId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String servico;

	private String documento;

	public Ly_documentos_necessariosId(String servico, String documento) {
		super();
		this.servico = servico;
		this.documento = documento;
	}

	/**
	 * Used by JPA and by getPK, which fills the key through the setters.
	 */
	public Ly_documentos_necessariosId() {
		super();
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "DOCUMENTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return this.documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

}
