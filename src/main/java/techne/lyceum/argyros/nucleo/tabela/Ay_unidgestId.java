/*
 * Composite key for AY_UNIDGEST, holding UG and ORC_ANO; equality and hashing over both fields let
 * the provider and hash-based collections treat equal pairs as one key.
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
public class Ay_unidgestId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String ug;
	
	private Short orc_ano;

	public Ay_unidgestId(String ug, Short orc_ano) {
		this.ug = ug;
		this.orc_ano = orc_ano;
	}
	public Ay_unidgestId() {
		
	}
	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg() {
		return ug;
	}
	
	public void setUg(String ug) {
		this.ug = ug;
	}
	
	/**
	 * Uses the same four-digit limit as the entity's ORC_ANO, so a key built by getPK passes or
	 * fails validation the same way.
	 */
	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}
	
	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}

	/**
	 * Short values compare by value through Objects.equals, so keys holding separate Short
	 * instances of the same number are equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_unidgestId)) {
			return false;
		}
		Ay_unidgestId castOther = (Ay_unidgestId) other;
		return Objects.equals(ug, castOther.ug)
				&& Objects.equals(orc_ano, castOther.orc_ano);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ug, orc_ano);
	}
}
