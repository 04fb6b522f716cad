/*
 * Embeddable composite key for ItemCredito pairing LANC_CRED and ITEMCRED, compared and hashed by
 * value so equal pairs identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItemCreditoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long lancCred;
	private long itemcred;

	public ItemCreditoId() {
	}

	public ItemCreditoId(long lancCred, long itemcred) {
		this.lancCred = lancCred;
		this.itemcred = itemcred;
	}

	@Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)
	public long getLancCred() {
		return this.lancCred;
	}

	public void setLancCred(long lancCred) {
		this.lancCred = lancCred;
	}

	@Column(name = "ITEMCRED", nullable = false, precision = 10, scale = 0)
	public long getItemcred() {
		return this.itemcred;
	}

	public void setItemcred(long itemcred) {
		this.itemcred = itemcred;
	}

	/**
	 * Both numbers must match; being primitives, neither part has a null case to handle.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemCreditoId))
			return false;
		ItemCreditoId castOther = (ItemCreditoId) other;

		return (this.getLancCred() == castOther.getLancCred()) && (this.getItemcred() == castOther.getItemcred());
	}

	/**
	 * Uses the same 17 and 37 scheme as the other keys: lancCred 5 and itemcred 0 give 37 * (37 *
	 * 17 + 5) = 23458. The int cast drops the high 32 bits, so keys differing only there share a
	 * hash while equals still tells them apart.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (int) this.getLancCred();
		result = 37 * result + (int) this.getItemcred();
		return result;
	}

}
