/*
 * Holds the ITEMCC_ITEMCC and ORDEM pair that identifies an Ay_procitemcc row, with each part
 * validated as on the entity. equals and hashCode both use exactly these two fields. Two keys with
 * the same string and number are therefore interchangeable as map keys and lookup identifiers.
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
public class Ay_procitemccId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String itemcc_itemcc;
	private Byte ordem;

	public Ay_procitemccId(String itemcc_itemcc, Byte ordem) {
		this.itemcc_itemcc = itemcc_itemcc;
		this.ordem = ordem;
	}

	/**
	 * The empty constructor lets JPA create the key and is the one Ay_procitemcc.getPK uses before
	 * calling the setters.
	 */
	public Ay_procitemccId() {
	}

	@Column(name = "ITEMCC_ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc_itemcc() {
		return itemcc_itemcc;
	}

	public void setItemcc_itemcc(String itemcc_itemcc) {
		this.itemcc_itemcc = itemcc_itemcc;
	}

	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem() {
		return ordem;
	}

	public void setOrdem(Byte ordem) {
		this.ordem = ordem;
	}
	

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_procitemccId)) {
			return false;
		}
		Ay_procitemccId castOther = (Ay_procitemccId) other;
		// Strings are compared by exact content, so keys that differ only in letter case or
		// trailing spaces do not match.
		return Objects.equals(itemcc_itemcc, castOther.itemcc_itemcc)
				&& Objects.equals(ordem, castOther.ordem);
	}

	@Override
	public int hashCode() {
		return Objects.hash(itemcc_itemcc, ordem);
	}
}
