/*
 * Embeddable composite key for AuxCobrancaAcertar, pairing a session identifier with a primitive
 * long reference. Because the reference is primitive, it cannot be null and defaults to 0 until it
 * is set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxCobrancaAcertarId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private long cobranca;

	public AuxCobrancaAcertarId() {
	}

	public AuxCobrancaAcertarId(String sessaoId, long cobranca) {
		this.sessaoId = sessaoId;
		this.cobranca = cobranca;
	}

	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	public long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * sessaoId is compared null-safely, with two nulls counting as equal, and cobranca is compared
	 * by primitive value.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AuxCobrancaAcertarId))
			return false;
		AuxCobrancaAcertarId castOther = (AuxCobrancaAcertarId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
				&& (this.getCobranca() == castOther.getCobranca());
	}

	/**
	 * The cast keeps only the low 32 bits. For example, cobranca 4294967297 hashes the same as
	 * cobranca 1 within the same session, while equals still tells them apart.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result + (int) this.getCobranca();
		return result;
	}

}
