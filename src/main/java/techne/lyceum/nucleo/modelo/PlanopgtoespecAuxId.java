/*
 * Holds the three-part composite key of PlanopgtoespecAux, mapped onto SESSAO_ID, RESP and
 * LANC_DEB, all declared non-null. Equality and hashing use all three parts, so it can serve as a
 * persistence identity and as a key in hashed collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * PlanopgtoespecAuxId entity.
 * 
 */
@Embeddable
public class PlanopgtoespecAuxId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private String resp;
	/**
	 * Primitive long, so an unset id has lancDeb 0 rather than null; precision 10 fits easily in a
	 * long.
	 */
	private long lancDeb;

	// Constructors

	/** default constructor */
	public PlanopgtoespecAuxId() {
	}

	/** full constructor */
	public PlanopgtoespecAuxId(String sessaoId, String resp, long lancDeb) {
		this.sessaoId = sessaoId;
		this.resp = resp;
		this.lancDeb = lancDeb;
	}

	// Property accessors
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

	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	public long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(long lancDeb) {
		this.lancDeb = lancDeb;
	}

	/**
	 * Strings compare equal when both are null or equal by value, and lancDeb compares by value;
	 * instanceof also accepts subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanopgtoespecAuxId))
			return false;
		PlanopgtoespecAuxId castOther = (PlanopgtoespecAuxId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
						.getSessaoId() != null
						&& castOther.getSessaoId() != null && this
						.getSessaoId().equals(castOther.getSessaoId())))
						&& ((this.getResp() == castOther.getResp()) || (this
										.getResp() != null
										&& castOther.getResp() != null && this
										.getResp().equals(castOther.getResp())))
						&& (this.getLancDeb() == castOther.getLancDeb());
	}

	/**
	 * Starting from 17, each part is folded in as 37 * result + part, with null strings counting
	 * as 0; with both strings null and lancDeb 5: 629, then 23273, then 861106.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
						+ (getSessaoId() == null ? 0 : this.getSessaoId()
										.hashCode());
		result = 37 * result
						+ (getResp() == null ? 0 : this.getResp().hashCode());
		// The cast keeps only the low 32 bits of lancDeb, so ids differing only above those bits
		// hash alike but still compare unequal in equals.
		result = 37 * result + (int) this.getLancDeb();
		return result;
	}

}
