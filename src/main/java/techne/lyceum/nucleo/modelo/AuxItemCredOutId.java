/*
 * Embeddable composite key for AuxItemCredOut, made of a session identifier, a boxed Long
 * reference and a boxed Integer item number. equals compares all three null-safely, while hashCode
 * reads the two numeric parts by unboxing them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxItemCredOutId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private Long cobranca;
	private Integer item;

	public AuxItemCredOutId() {
	}

	public AuxItemCredOutId(String sessaoId, Long cobranca, Integer item) {
		this.sessaoId = sessaoId;
		this.cobranca = cobranca;
		this.item = item;
	}

	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	@Column(name = "ITEM", nullable = false)
	public Integer getItem() {
		return this.item;
	}

	public void setItem(Integer item) {
		this.item = item;
	}

	/**
	 * Each part must match, where two nulls count as equal. The boxed values are compared with
	 * equals after the == shortcut, so equal numbers in distinct Long or Integer boxes still
	 * match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AuxItemCredOutId))
			return false;
		AuxItemCredOutId castOther = (AuxItemCredOutId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
				&& ((this.getCobranca() == castOther.getCobranca()) || (this.getCobranca() != null
						&& castOther.getCobranca() != null && this.getCobranca().equals(castOther.getCobranca())))
				&& ((this.getItem() == castOther.getItem()) || (this.getItem() != null
						&& castOther.getItem() != null && this.getItem().equals(castOther.getItem())));
	}

	/**
	 * cobranca and item are unboxed directly, so both must be non-null when this runs. For
	 * example, with a null sessaoId, cobranca 2 and item 3, the result runs 17, 629, 23275,
	 * 861178.
	 */
	public int hashCode() {
		Integer result = 17;

		result = 37 * result + (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result + this.getCobranca().intValue();
		result = 37 * result + this.getItem();
		return result;
	}

}
