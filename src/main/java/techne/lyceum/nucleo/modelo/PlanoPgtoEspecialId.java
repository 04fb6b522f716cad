/*
 * Composite key of PlanoPgtoEspecial, pairing the RESP text with the LANC_DEB number, with equals
 * and hashCode based on both values so Hibernate can match keys between instances.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe de ID de Plano de Pagamento Especial
 */
@Embeddable
public class PlanoPgtoEspecialId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String resp;
	private long lancDeb;

	// Constructors

	/** default constructor */
	public PlanoPgtoEspecialId() {
	}

	/** full constructor */
	public PlanoPgtoEspecialId(String resp, long lancDeb) {
		this.resp = resp;
		this.lancDeb = lancDeb;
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

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanoPgtoEspecialId))
			return false;
		PlanoPgtoEspecialId castOther = (PlanoPgtoEspecialId) other;

		// resp is compared null-safely, so two null values count as equal.
		return ((this.getResp() == castOther.getResp()) || (this.getResp() != null
				&& castOther.getResp() != null && this.getResp().equals(
				castOther.getResp())))
				&& (this.getLancDeb() == castOther.getLancDeb());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getResp() == null ? 0 : this.getResp().hashCode());
		// The cast keeps only the low 32 bits of lancDeb; for resp null and lancDeb 5, result is
		// 37*17 = 629, then 37*629 + 5 = 23278.
		result = 37 * result + (int) this.getLancDeb();
		return result;
	}

}
