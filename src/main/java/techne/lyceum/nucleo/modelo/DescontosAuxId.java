/*
 * Three-part string key, session id plus responsible and reason codes, embedded as the identifier
 * of the auxiliary discount rows. equals and hashCode use the same three fields in the same order,
 * so two keys with equal parts always match and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescontosAuxId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sessaoId;
	private String resp;
	private String motivo;

	public DescontosAuxId() {
	}

	public DescontosAuxId(String sessaoId, String resp, String motivo) {
		this.sessaoId = sessaoId;
		this.resp = resp;
		this.motivo = motivo;
	}

	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "MOTIVO", nullable = false, length = 20)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DescontosAuxId))
			return false;
		DescontosAuxId castOther = (DescontosAuxId) other;

		// Each part matches when both sides are null, or both are non-null and equal; a null on
		// one side against a value on the other is a mismatch.
		return ((this.getSessaoId() == castOther.getSessaoId()) || (this.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
				&& ((this.getResp() == castOther.getResp()) || (this.getResp() != null && castOther.getResp() != null && this
						.getResp().equals(castOther.getResp())))
				&& ((this.getMotivo() == castOther.getMotivo()) || (this.getMotivo() != null
						&& castOther.getMotivo() != null && this.getMotivo().equals(castOther.getMotivo())));
	}

	public int hashCode() {
		int result = 17;

		// Starts at 17 and, for each part, multiplies by 37 and adds the part's hash, or 0 for
		// null; with all three null the result is 17*37*37*37 = 861101.
		result = 37 * result + (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result + (getResp() == null ? 0 : this.getResp().hashCode());
		result = 37 * result + (getMotivo() == null ? 0 : this.getMotivo().hashCode());
		return result;
	}

}
