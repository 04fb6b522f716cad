/*
 * Composite key for a debit-discount row, made of a debit entry number and two text codes; JPA
 * embeds it as an entity's identifier and reads it through the annotated getters. equals and
 * hashCode both use all three fields, so keys built from the same values match in sets, maps and
 * the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescontoDebitoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long lancDeb;

	private String resp;

	private String motivoDesconto;

	public DescontoDebitoId() {
	}

	public DescontoDebitoId(long lancDeb, String resp, String motivoDesconto) {
		this.lancDeb = lancDeb;
		this.resp = resp;
		this.motivoDesconto = motivoDesconto;
	}

	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	public long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(long lancDeb) {
		this.lancDeb = lancDeb;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "MOTIVO_DESCONTO", nullable = false, length = 20)
	public String getMotivoDesconto() {
		return this.motivoDesconto;
	}

	public void setMotivoDesconto(String motivoDesconto) {
		this.motivoDesconto = motivoDesconto;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DescontoDebitoId))
			return false;
		DescontoDebitoId castOther = (DescontoDebitoId) other;

		// Each string matches when both are null, or both are non-null and equal; lancDeb is
		// compared by value.
		return (this.getLancDeb() == castOther.getLancDeb())
				&& ((this.getResp() == castOther.getResp()) || (this.getResp() != null
						&& castOther.getResp() != null && this.getResp().equals(castOther.getResp())))
				&& ((this.getMotivoDesconto() == castOther.getMotivoDesconto())
						|| (this.getMotivoDesconto() != null && castOther.getMotivoDesconto() != null && this
								.getMotivoDesconto().equals(castOther.getMotivoDesconto())));
	}

	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of lancDeb, so 1 and 4294967297 add the same amount
		// here, while equals still tells them apart.
		result = 37 * result + (int) this.getLancDeb();
		result = 37 * result + (getResp() == null ? 0 : this.getResp().hashCode());
		result = 37 * result + (getMotivoDesconto() == null ? 0 : this.getMotivoDesconto().hashCode());
		return result;
	}

}
