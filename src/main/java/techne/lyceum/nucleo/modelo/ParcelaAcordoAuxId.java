/*
 * Composite key of ParcelaAcordoAux: a session string of up to 40 characters plus a numeric chave.
 * equals and hashCode compare both parts, so Hibernate and hash-based collections treat two
 * instances holding the same pair as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ParcelaAcordoAuxId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private long chave;

	// Constructors

	/** default constructor */
	public ParcelaAcordoAuxId() {
	}

	/** full constructor */
	public ParcelaAcordoAuxId(String sessaoId, long chave) {
		this.sessaoId = sessaoId;
		this.chave = chave;
	}

	// Property accessors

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

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ParcelaAcordoAuxId))
			return false;
		ParcelaAcordoAuxId castOther = (ParcelaAcordoAuxId) other;

		// sessaoId matches when both are null or both are equal strings; chave is a primitive and
		// is compared with ==.
		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
				.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId()
				.equals(castOther.getSessaoId())))
				&& (this.getChave() == castOther.getChave());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getSessaoId() == null ? 0 : this.getSessaoId()
						.hashCode());
		// The cast keeps only the low 32 bits of chave. Example: sessaoId "A" (hash 65) and chave
		// 5 give 37 * 17 + 65 = 694, then 37 * 694 + 5 = 25683.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
