/*
 * Maps the AY_ITEMESBOCO table to an entity whose key spans two columns, esboco_id and item,
 * declared through @IdClass with Ay_itemesbocoId. Values are kept in the inherited Entidade
 * storage under lowercase keys. orc_ano and evento_num are required, while valor and ug_2 may be
 * null. getPK copies the two key properties into a new Ay_itemesbocoId on every call.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ay_itemesbocoId.class)
@Table(name = "AY_ITEMESBOCO")
public class Ay_itemesboco extends Entidade implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id() {
		return super.getInteger("esboco_id");
	}

	public void setEsboco_id(final Integer esboco_id) {
		super.put("esboco_id", esboco_id);
	}

	@Id
	@Column(name = "ITEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getItem() {
		return super.getShort("item");
	}

	public void setItem(final Short item) {
		super.put("item", item);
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

	/**
	 * Unlike in Ay_itemato, valor is nullable here, so the setter's null branch can store null
	 * without rounding.
	 */
	@Column(name = "VALOR", precision = 16, scale = 2)
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(final BigDecimal valor) {
		super.put("valor", valor == null ? null : valor.setScale(2,
				RoundingMode.HALF_UP));
	}

	@Column(name = "UG_2", length = 6)
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg_2() {
		return super.getString("ug_2");
	}

	public void setUg_2(final String ug_2) {
		super.put("ug_2", ug_2);
	}

	/**
	 * Each call builds a fresh key object, so callers must compare keys with equals, which
	 * Ay_itemesbocoId bases on the two values, not with ==.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		final Ay_itemesbocoId pk = new Ay_itemesbocoId();
		pk.setEsboco_id(getEsboco_id());
		pk.setItem(getItem());
		return pk;
	}
}
