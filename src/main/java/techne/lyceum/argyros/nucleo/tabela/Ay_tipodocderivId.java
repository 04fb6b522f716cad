/*
 * Composite key for the AY_TIPODOCDERIV entity, pairing its two key columns; value equality over
 * both fields lets the persistence provider match entity identity and lets keys work in hash-based
 * collections.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ay_tipodocderivId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String tipodoc_tipodoc;
	
	private String itemcc_itemcc;

	public Ay_tipodocderivId(String tipodoc_tipodoc, String itemcc_itemcc) {
		this.tipodoc_tipodoc = tipodoc_tipodoc;
		this.itemcc_itemcc = itemcc_itemcc;
	}
	/**
	 * The no-argument constructor is the one getPK uses, and the persistence provider needs it
	 * too, filling the fields afterward through the setters.
	 */
	public Ay_tipodocderivId() {
		
	}
	@Column(name = "TIPODOC_TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc_tipodoc() {
		return tipodoc_tipodoc;
	}
	
	public void setTipodoc_tipodoc(String tipodoc_tipodoc) {
		this.tipodoc_tipodoc = tipodoc_tipodoc;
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

	/**
	 * Compares both fields with Objects.equals, so two keys whose matching fields are both null
	 * count as equal; an instance of a subclass also passes the instanceof test.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_tipodocderivId)) {
			return false;
		}
		Ay_tipodocderivId castOther = (Ay_tipodocderivId) other;
		return Objects.equals(tipodoc_tipodoc, castOther.tipodoc_tipodoc)
				&& Objects.equals(itemcc_itemcc, castOther.itemcc_itemcc);
	}

	/**
	 * Hashes the same two fields that equals compares, so equal keys always share a hash code.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(tipodoc_tipodoc, itemcc_itemcc);
	}
}
