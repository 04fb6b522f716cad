/*
 * An embeddable composite key of a company code and a long key number. equals and hashCode treat
 * two instances with the same code and number as the same identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TelefonesEmpresaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String empresa;
	private long chave;

	public TelefonesEmpresaId() {
	}

	public TelefonesEmpresaId(String empresa, long chave) {
		this.empresa = empresa;
		this.chave = chave;
	}

	@Column(name = "EMPRESA", nullable = false, length = 20)
	public String getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TelefonesEmpresaId))
			return false;
		TelefonesEmpresaId castOther = (TelefonesEmpresaId) other;

		// The company codes match when both are null or both are equal non-null strings. The key
		// numbers are compared with ==.
		return ((this.getEmpresa() == castOther.getEmpresa())
				|| (this.getEmpresa() != null && castOther.getEmpresa() != null
						&& this.getEmpresa().equals(castOther.getEmpresa())))
				&& (this.getChave() == castOther.getChave());
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result + (getEmpresa() == null ? 0 : this.getEmpresa().hashCode());
		// The cast keeps only the low 32 bits of the long. For example, 4294967296 and 0 add the
		// same amount, so such keys share a hash while equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
