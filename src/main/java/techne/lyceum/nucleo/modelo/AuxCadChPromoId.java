/*
 * Embeddable composite key for AuxCadChPromo, made of a session identifier string and a long key.
 * Equality and hashing cover both parts, which lets the persistence context and hash-based
 * collections identify rows by the pair.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxCadChPromoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private long chave;

	public AuxCadChPromoId() {
	}

	public AuxCadChPromoId(String sessaoId, long chave) {
		this.sessaoId = sessaoId;
		this.chave = chave;
	}

	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	/**
	 * Strings are compared null-safely: two null sessaoIds count as equal, but one null and one
	 * non-null do not. chave is compared by value.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AuxCadChPromoId))
			return false;
		AuxCadChPromoId castOther = (AuxCadChPromoId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * The long key is narrowed to its low 32 bits. For example, with a null sessaoId and chave 5,
	 * the result is 17*37 = 629, and then 629*37 + 5 = 23278.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
