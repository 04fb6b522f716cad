/*
 * Two-part key value of SERVICO and DOCUMENTO strings. It serves as the @IdClass of
 * Ly_documentos_necessarios and as the value returned by that entity's getPK. equals and hashCode
 * both treat null parts as ordinary values, which keeps equal keys in the same hash bucket.
 */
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

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_documentos_necessariosId)) {
			return false;
		}
		Ly_documentos_necessariosId castOther = (Ly_documentos_necessariosId) other;
		// Both parts must match through sameValue. The instanceof check above already rejects a
		// null argument.
		return sameValue(this.getServico(), castOther.getServico())
				&& sameValue(this.getDocumento(), castOther.getDocumento());
	}

	@Override
	public int hashCode() {
		// With both parts null the steps give 17, 629 and 23273. A non-null part adds its String
		// hashCode at its own step.
		int result = 17;
		result = 37 * result + (getServico() == null ? 0 : getServico().hashCode());
		result = 37 * result + (getDocumento() == null ? 0 : getDocumento().hashCode());
		return result;
	}

	/**
	 * Null-safe comparison: two nulls match, while a single null does not.
	 */
	private static boolean sameValue(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
