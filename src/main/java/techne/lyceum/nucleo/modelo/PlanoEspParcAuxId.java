/*
 * Composite primary key with four parts: sessaoId, resp, lancDeb and parcela. The getters carry
 * the column mappings. equals and hashCode both read all four parts through those getters. So two
 * keys built from the same values match in hashed collections and when an entity is looked up by
 * key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoEspParcAuxId implements Serializable {
	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Stored in SESSAO_ID, up to 40 characters; the column forbids null, though the constructors
	 * and setter accept it.
	 */
	private String sessaoId;
	private String resp;
	private long lancDeb;
	private long parcela;

	// Constructors
	/** default constructor */
	public PlanoEspParcAuxId() {
	}

	/** full constructor */
	public PlanoEspParcAuxId(String sessaoId, String resp, long lancDeb,
			long parcela) {
		this.sessaoId = sessaoId;
		this.resp = resp;
		this.lancDeb = lancDeb;
		this.parcela = parcela;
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

	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public long getParcela() {
		return this.parcela;
	}

	public void setParcela(long parcela) {
		this.parcela = parcela;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanoEspParcAuxId))
			return false;
		PlanoEspParcAuxId castOther = (PlanoEspParcAuxId) other;

		// A string part matches when both sides are null, or when both are non-null and equal; a
		// null on one side only fails. The long parts compare by value.
		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
				.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId()
				.equals(castOther.getSessaoId())))
				&& ((this.getResp() == castOther.getResp()) || (this.getResp() != null
						&& castOther.getResp() != null && this.getResp()
						.equals(castOther.getResp())))
				&& (this.getLancDeb() == castOther.getLancDeb())
				&& (this.getParcela() == castOther.getParcela());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result
				+ (getResp() == null ? 0 : this.getResp().hashCode());
		// The int cast keeps only the low 32 bits, so lancDeb values that differ only above bit 31
		// hash alike while equals still separates them. Example with both strings null, lancDeb 5,
		// parcela 2: 17, 629, 23273, 861106, then 31860924.
		result = 37 * result + (int) this.getLancDeb();
		result = 37 * result + (int) this.getParcela();
		return result;
	}

}
