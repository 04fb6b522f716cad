/*
 * Two-part key for Ay_evento, made of event number and budget year. Equality and hashing compare
 * both wrapper values, so the same number in two different years gives two distinct ids.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ay_eventoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer num;
	private Short orc_ano;

	/**
	 * Arguments come in key order, number then year. The types differ, so they cannot be swapped
	 * silently.
	 */
	public Ay_eventoId(Integer num, Short orc_ano) { 
		this.num = num; 
		this.orc_ano = orc_ano; 
	}

	/**
	 * Required by JPA. Both fields stay null until set.
	 */
	public Ay_eventoId() {}

	@Column(name = "NUM", precision = 6, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getNum() {
		return num;
	}
	
	public void setNum(Integer num) {
		this.num = num;
	}


	@Column(name = "ORC_ANO", precision = 4, scale = 0, nullable = false)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}
	
	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_eventoId)) {
			return false;
		}
		Ay_eventoId castOther = (Ay_eventoId) other;
		// Null-safe comparison of both parts, so an id missing its year still compares without
		// throwing.
		return Objects.equals(num, castOther.num)
				&& Objects.equals(orc_ano, castOther.orc_ano);
	}

	@Override
	public int hashCode() {
		return Objects.hash(num, orc_ano);
	}
}
