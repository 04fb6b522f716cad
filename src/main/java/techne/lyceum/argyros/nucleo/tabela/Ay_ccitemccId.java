/*
 * Holds the composite key of Ay_ccitemcc in plain fields, so rows can be found by the pair of type
 * code and order. Equality and hashing use both parts, so keys with the same values match in maps
 * and in the persistence context even when they are different objects.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_ccitemccId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Byte cc_tipocc;
	private Byte ordem;

	public Ay_ccitemccId(Byte cc_tipocc, Byte ordem) {
		this.cc_tipocc = cc_tipocc;
		this.ordem = ordem;
	}
	/**
	 * JPA needs this empty constructor to create a key and then fill it through the setters.
	 */
	public Ay_ccitemccId() {
	}

	//////////////////////////////////////
	///  GETTERs/SETTERs               ///
	//////////////////////////////////////

	@Column(name = "CC_TIPOCC", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getCc_tipocc(){
		return cc_tipocc;
	}
	public void setCc_tipocc(Byte cc_tipocc){
		this.cc_tipocc = cc_tipocc;
	}
	
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem(){
		return ordem;
	}
	public void setOrdem(Byte ordem){
		this.ordem = ordem;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_ccitemccId)) {
			return false;
		}
		Ay_ccitemccId castOther = (Ay_ccitemccId) other;
		return Objects.equals(cc_tipocc, castOther.cc_tipocc)
				&& Objects.equals(ordem, castOther.ordem);
	}

	@Override
	public int hashCode() {
		// Objects.hash gives 31*(31+cc_tipocc)+ordem, so cc_tipocc 1 and ordem 2 hash to 994;
		// changing a part after the key is placed in a hash set leaves it filed under the old
		// hash.
		return Objects.hash(cc_tipocc, ordem);
	}
}
