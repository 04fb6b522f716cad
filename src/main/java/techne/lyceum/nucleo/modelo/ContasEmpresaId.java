/*
 * Embeddable key pairing the EMPRESA string with the numeric CHAVE, compared and hashed on both
 * fields.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContasEmpresaId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String empresa;
	private long chave;

	public ContasEmpresaId() {
	}

	public ContasEmpresaId(String empresa, long chave) {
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

	/**
	 * empresa matches when both sides are null or equal; chave is compared numerically with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContasEmpresaId))
			return false;
		ContasEmpresaId castOther = (ContasEmpresaId) other;

		return ((this.getEmpresa() == castOther.getEmpresa()) || (this
				.getEmpresa() != null && castOther.getEmpresa() != null && this
				.getEmpresa().equals(castOther.getEmpresa())))
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * The cast keeps only the low 32 bits of chave, so 4294967297 hashes like 1. CHAVE's precision
	 * of 10 lets it exceed int range, and such keys still differ through equals. A null empresa
	 * adds 0.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getEmpresa() == null ? 0 : this.getEmpresa().hashCode());
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
