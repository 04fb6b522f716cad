/*
 * Maps the AY_ITEMATO table to an entity that holds its values in the inherited Entidade storage
 * through keyed put and typed get calls, with JPA and Bean Validation annotations placed on the
 * getters. Its key, itemato_id, comes from a database identity column, so a new instance has no
 * key until it is inserted. All other columns are required except ug_2, and getPK returns the key
 * to the Entidade base.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_ITEMATO")
public class Ay_itemato extends Entidade implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ITEMATO_ID", nullable = false, precision = 19, scale = 0)
	@Digits(integer = 19, fraction = 0)
	public BigDecimal getItemato_id() {
		return super.getBigDecimal("itemato_id");
	}

	/**
	 * Any fraction is rounded away half-up to scale 0, so 7.5 becomes 8 and 7.4 becomes 7; null
	 * stays null.
	 */
	public void setItemato_id(final BigDecimal itemato_id) {
		super.put("itemato_id", itemato_id == null ? null : itemato_id.setScale(
				0, RoundingMode.HALF_UP));
	}

	@Column(name = "ATO_ID", nullable = false, precision = 16, scale = 0)
	@NotNull
	@Digits(integer = 16, fraction = 0)
	public Long getAto_id() {
		return super.getLong("ato_id");
	}

	public void setAto_id(final Long ato_id) {
		super.put("ato_id", ato_id);
	}

	@Column(name = "ITEMATO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getItemato() {
		return super.getShort("itemato");
	}

	public void setItemato(final Short itemato) {
		super.put("itemato", itemato);
	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(final Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}

	public void setEvento_num(final Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	@Column(name = "VALOR", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	/**
	 * Stores the value at scale 2 with half-up rounding, so 3.145 becomes 3.15; null is passed
	 * through unchanged.
	 */
	public void setValor(final BigDecimal valor) {
		super.put("valor", valor == null ? null : valor.setScale(2,
				RoundingMode.HALF_UP));
	}

	@Column(name = "AEV_CODALIASEV", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getAev_codaliasev() {
		return super.getInteger("aev_codaliasev");
	}

	public void setAev_codaliasev(final Integer aev_codaliasev) {
		super.put("aev_codaliasev", aev_codaliasev);
	}

	@Column(name = "UG_2", length = 6)
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg_2() {
		return super.getString("ug_2");
	}

	public void setUg_2(final String ug_2) {
		super.put("ug_2", ug_2);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return getItemato_id();
	}
}
