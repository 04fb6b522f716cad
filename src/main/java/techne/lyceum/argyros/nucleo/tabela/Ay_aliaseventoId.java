/*
 * Composite key for the alias-event entity. It holds the budget year, the event number and the
 * alias code as plain fields, unlike the entities, which keep their values in a base-class store.
 * Ay_aliasevento.getPK creates one with the no-argument constructor and fills it through the three
 * setters. Equality and hashing both use all three fields, so two keys built from the same values
 * match in hash-based lookups.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

/**
 * ID junto de Ay_aliasevento
 */
@Embeddable
public class Ay_aliaseventoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Short orc_ano;
	private Integer evento_num;
	private Integer aev_codaliasev;

	public Ay_aliaseventoId(Short orc_ano, Integer evento_num, Integer aev_codaliasev) {
		this.orc_ano = orc_ano;
		this.evento_num = evento_num;
		this.aev_codaliasev = aev_codaliasev;
	}

	/**
	 * Ay_aliasevento.getPK calls this no-argument constructor, and JPA also needs one on a key
	 * class. All three fields stay null until their setters run.
	 */
	public Ay_aliaseventoId() {

	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}

	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}

	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return evento_num;
	}

	public void setEvento_num(Integer evento_num) {
		this.evento_num = evento_num;
	}

	@Column(name = "AEV_CODALIASEV", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getAev_codaliasev() {
		return aev_codaliasev;
	}

	public void setAev_codaliasev(Integer aev_codaliasev) {
		this.aev_codaliasev = aev_codaliasev;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_aliaseventoId)) {
			return false;
		}
		Ay_aliaseventoId castOther = (Ay_aliaseventoId) other;
		// Objects.equals counts two nulls as equal, so partly filled keys can still match: (2020,
		// 15, null) equals another (2020, 15, null). Any single differing field makes the result
		// false.
		return Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(evento_num, castOther.evento_num)
				&& Objects.equals(aev_codaliasev, castOther.aev_codaliasev);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys always produce equal
		// hash codes.
		return Objects.hash(orc_ano, evento_num, aev_codaliasev);
	}
}
