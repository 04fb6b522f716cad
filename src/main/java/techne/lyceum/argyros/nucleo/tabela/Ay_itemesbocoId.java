/*
 * Holds the two-part key of Ay_itemesboco in plain fields. equals and hashCode are both based on
 * esboco_id and item, so keys built at different times compare as equal.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_itemesbocoId implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;
	private Integer esboco_id;
	private Short item;

	public Ay_itemesbocoId(final Integer esboco_id, final Short item) {
		this.esboco_id = esboco_id;
		this.item = item;
	}

	public Ay_itemesbocoId() {
		super();
	}

	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id() {
		return this.esboco_id;
	}

	public void setEsboco_id(final Integer esboco_id) {
		this.esboco_id = esboco_id;
	}

	@Column(name = "ITEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getItem() {
		return this.item;
	}

	public void setItem(final Short item) {
		this.item = item;
	}

	/**
	 * Objects.equals makes the comparison null-safe. Two keys with esboco_id 5 and item 1 are
	 * equal, and so are two keys with both parts null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_itemesbocoId)) {
			return false;
		}
		Ay_itemesbocoId castOther = (Ay_itemesbocoId) other;
		return Objects.equals(esboco_id, castOther.esboco_id)
				&& Objects.equals(item, castOther.item);
	}

	/**
	 * Uses the same two fields as equals, so those fields must not change while the key sits in a
	 * hash-based collection.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(esboco_id, item);
	}
}
