/*
 * Embeddable composite key made of two numeric columns, with value-based equals and hashCode so
 * that two instances holding the same pair count as the same row identity in sets, maps and the
 * persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItemBoletoRemovidoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long boleto;
	private long itemBoleto;

	public ItemBoletoRemovidoId() {
	}

	public ItemBoletoRemovidoId(long boleto, long itemBoleto) {
		this.boleto = boleto;
		this.itemBoleto = itemBoleto;
	}

	@Column(name = "BOLETO", nullable = false, precision = 10, scale = 0)
	public long getBoleto() {
		return this.boleto;
	}

	public void setBoleto(long boleto) {
		this.boleto = boleto;
	}

	@Column(name = "ITEM_BOLETO", nullable = false, precision = 10, scale = 0)
	public long getItemBoleto() {
		return this.itemBoleto;
	}

	public void setItemBoleto(long itemBoleto) {
		this.itemBoleto = itemBoleto;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemBoletoRemovidoId))
			return false;
		ItemBoletoRemovidoId castOther = (ItemBoletoRemovidoId) other;

		return (this.getBoleto() == castOther.getBoleto()) && (this.getItemBoleto() == castOther.getItemBoleto());
	}

	/**
	 * Casting each long to int keeps only its low 32 bits; for boleto 1 and itemBoleto 2 the
	 * result is 37 * (37 * 17 + 1) + 2 = 23312. Ids that are equal always produce the same hash.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (int) this.getBoleto();
		result = 37 * result + (int) this.getItemBoleto();
		return result;
	}

}
