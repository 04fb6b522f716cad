/*
 * Composite primary key with three parts: resp, lancDeb and parcela. It has the same parts as
 * PlanoEspParcAuxId minus sessaoId. equals and hashCode use all three parts through the getters,
 * so keys equal by value also hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoEspParcId implements Serializable {
	// Fields
	private static final long serialVersionUID = 1L;
	private String resp;
	private long lancDeb;
	private long parcela;

	// Constructors
	/** default constructor */
	public PlanoEspParcId() {
	}

	/** full constructor */
	public PlanoEspParcId(String resp, long lancDeb, long parcela) {
		this.resp = resp;
		this.lancDeb = lancDeb;
		this.parcela = parcela;
	}

	// Property accessors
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
		if (!(other instanceof PlanoEspParcId))
			return false;
		PlanoEspParcId castOther = (PlanoEspParcId) other;

		// A null resp matches only another null resp. lancDeb and parcela compare by value.
		return ((this.getResp() == castOther.getResp()) || (this.getResp() != null
				&& castOther.getResp() != null && this.getResp().equals(
				castOther.getResp())))
				&& (this.getLancDeb() == castOther.getLancDeb())
				&& (this.getParcela() == castOther.getParcela());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Example with resp null, lancDeb 5, parcela 2: 17, 629, 23278, then 861288. Each long is
		// cast to int, keeping its low 32 bits.
		result = 37 * result
				+ (getResp() == null ? 0 : this.getResp().hashCode());
		result = 37 * result + (int) this.getLancDeb();
		result = 37 * result + (int) this.getParcela();
		return result;
	}

}
