/*
 * Holds the composite key of Ay_complesboco as a number and a text field. Equality and hashing use
 * both parts, so two separately built keys for the same row compare equal and find the same map
 * entry.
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
public class Ay_complesbocoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer esboco_id;
	private String itemcc;

	public Ay_complesbocoId(Integer esboco_id, String itemcc) {
		this.esboco_id = esboco_id;
		this.itemcc = itemcc;
	}
	/**
	 * JPA creates the key through this empty constructor and then sets both parts.
	 */
	public Ay_complesbocoId() {
	}

	//////////////////////////////////////
	///  GETTERs/SETTERs               ///
	//////////////////////////////////////

	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id(){
		return esboco_id;
	}
	public void setEsboco_id(Integer esboco_id){
		this.esboco_id = esboco_id;
	}
	
	@Column(name = "ITEMCC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getItemcc(){
		return itemcc;
	}
	public void setItemcc(String itemcc){
		this.itemcc = itemcc;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_complesbocoId)) {
			return false;
		}
		Ay_complesbocoId castOther = (Ay_complesbocoId) other;
		// Objects.equals treats two null parts as equal, so two keys that have never been filled
		// compare equal.
		return Objects.equals(esboco_id, castOther.esboco_id)
				&& Objects.equals(itemcc, castOther.itemcc);
	}

	@Override
	public int hashCode() {
		// Objects.hash gives 31*(31+esboco_id)+itemcc.hashCode(), so esboco_id 5 with itemcc "A"
		// (hash 65) gives 31*36+65 = 1181.
		return Objects.hash(esboco_id, itemcc);
	}
}
