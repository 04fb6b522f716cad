/*
 * Composite key of session id and group code for GrupoEletivasAux. equals and hashCode both use
 * the two fields, so ids built separately from the same strings match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GrupoEletivasAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private String grupoDisc;

	public GrupoEletivasAuxId() {
	}

	public GrupoEletivasAuxId(String sessaoId, String grupoDisc) {
		this.sessaoId = sessaoId;
		this.grupoDisc = grupoDisc;
	}

	@Column(name = "SESSAO_ID", nullable = false, length = 80)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "GRUPO_DISC", nullable = false, length = 20)
	public String getGrupoDisc() {
		return this.grupoDisc;
	}

	public void setGrupoDisc(String grupoDisc) {
		this.grupoDisc = grupoDisc;
	}

	/**
	 * Checks identity first, then null, then type. Each field matches when both are the same
	 * reference or both are non-null and equal. Two nulls match, but null against a value does
	 * not. The instanceof check also accepts subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GrupoEletivasAuxId))
			return false;
		GrupoEletivasAuxId castOther = (GrupoEletivasAuxId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
				.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId()
				.equals(castOther.getSessaoId())))
				&& ((this.getGrupoDisc() == castOther.getGrupoDisc()) || (this
						.getGrupoDisc() != null
						&& castOther.getGrupoDisc() != null && this
						.getGrupoDisc().equals(castOther.getGrupoDisc())));
	}

	/**
	 * Starts at 17, then for each field multiplies by 37 and adds the field's hash, or 0 for null.
	 * With both fields null that gives 17*37 = 629, then 629*37 = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result
				+ (getGrupoDisc() == null ? 0 : this.getGrupoDisc().hashCode());
		return result;
	}

}
