/*
 * Embeddable composite key of ItemLancamento that pairs the COBRANCA and ITEMCOBRANCA values;
 * Hibernate tells rows apart through its equals and hashCode. Any key placed in a hash set must
 * not be changed through its setters afterwards.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItemLancamentoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long cobranca;
	private short itemcobranca;

	public ItemLancamentoId() {
	}

	public ItemLancamentoId(long cobranca, short itemcobranca) {
		this.cobranca = cobranca;
		this.itemcobranca = itemcobranca;
	}

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	public long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * Precision 3 caps the column at 999, well inside the range of short.
	 */
	@Column(name = "ITEMCOBRANCA", nullable = false, precision = 3, scale = 0)
	public short getItemcobranca() {
		return this.itemcobranca;
	}

	public void setItemcobranca(short itemcobranca) {
		this.itemcobranca = itemcobranca;
	}

	/**
	 * Two keys are equal only when both numbers match; any other object, null included, is
	 * unequal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemLancamentoId))
			return false;
		ItemLancamentoId castOther = (ItemLancamentoId) other;

		return (this.getCobranca() == castOther.getCobranca()) && (this.getItemcobranca() == castOther.getItemcobranca());
	}

	/**
	 * Combines both fields with the 17/37 scheme, and the cast keeps only the low 32 bits of
	 * cobranca. Example: cobranca 5 and itemcobranca 2 give 37*17+5 = 634, then 37*634+2 = 23460.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getCobranca();
		result = 37 * result + this.getItemcobranca();
		return result;
	}

}
