/*
 * Holds the four-part key ESBOCO_ID, ITEM, NUMUG and ITEMCC as plain fields, so two key objects
 * built from the same values are interchangeable in hash-based collections. The getters carry the
 * column mappings and validation limits, and the setters write the fields directly. equals and
 * hashCode both read all four fields, which keeps the two consistent.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ay_itemesbococcId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer esboco_id;
	private Short item;
	private Byte numug;
	private String itemcc;

	public Ay_itemesbococcId(Integer esboco_id, Short item, Byte numug, String itemcc) {
		this.esboco_id = esboco_id;
		this.item = item;
		this.numug = numug;
		this.itemcc = itemcc;
	}

	/**
	 * The no-argument constructor lets JPA create the key reflectively and fill it through the
	 * setters.
	 */
	public Ay_itemesbococcId() {
	}

	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id() {
		return esboco_id;
	}

	public void setEsboco_id(Integer esboco_id) {
		this.esboco_id = esboco_id;
	}

	@Column(name = "ITEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getItem() {
		return item;
	}

	public void setItem(Short item) {
		this.item = item;
	}

	@Column(name = "NUMUG", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getNumug() {
		return numug;
	}

	public void setNumug(Byte numug) {
		this.numug = numug;
	}

	@Column(name = "ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc() {
		return itemcc;
	}

	public void setItemcc(String itemcc) {
		this.itemcc = itemcc;
	}
	

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also returns false for null; Objects.equals below treats two null
		// fields as equal, so partly filled keys with the same nulls compare equal.
		if (!(other instanceof Ay_itemesbococcId)) {
			return false;
		}
		Ay_itemesbococcId castOther = (Ay_itemesbococcId) other;
		return Objects.equals(esboco_id, castOther.esboco_id)
				&& Objects.equals(item, castOther.item)
				&& Objects.equals(numug, castOther.numug)
				&& Objects.equals(itemcc, castOther.itemcc);
	}

	@Override
	public int hashCode() {
		// Objects.hash combines the same four fields that equals compares, so equal keys land in
		// the same hash bucket; a field added to equals must be added here too.
		return Objects.hash(esboco_id, item, numug, itemcc);
	}
}
