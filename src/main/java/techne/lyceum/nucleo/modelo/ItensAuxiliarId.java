/*
 * Composite key of LY_ITENS_AUX: a session identifier of up to 40 characters and a primitive long
 * key, with value-based equality.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItensAuxiliarId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private long chave;

	public ItensAuxiliarId() {
	}

	public ItensAuxiliarId(String sessaoId, long chave) {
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

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItensAuxiliarId))
			return false;
		ItensAuxiliarId castOther = (ItensAuxiliarId) other;

		// Two null session ids count as equal; otherwise String.equals decides, and the primitive
		// keys are compared with ==.
		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
				.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId()
				.equals(castOther.getSessaoId())))
				&& (this.getChave() == castOther.getChave());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// A null session id adds 0, and the long key is narrowed to int, so only its low 32 bits
		// count; with a null id and key 3 the result is 37*17+0 = 629, then 37*629+3 = 23276.
		result = 37 * result
				+ (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result + (int) this.getChave();

		return result;
	}

}
