/*
 * Maps AY_AUX_CONSOL_ESBOCO onto an entity backed by the Entidade key-value store. Each setter
 * writes under a lowercase key that the matching typed getter reads back. A row carries a draft id
 * and item, the year, unit and unit number, an optional line, a monetary value with a
 * one-character flag, an account, an optional typed-content pair and an optional item-act id. The
 * BigDecimal setters rescale values before storing them, so stored values match the column scale.
 * getPK returns null even though ESBOCO_ID carries @Id.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_AUX_CONSOL_ESBOCO")
public class Ay_aux_consol_esboco extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "ESBOCO_ID", nullable = false, precision = 8, scale = 0)
	@NotNull
	@Digits(integer = 8, fraction = 0)
	public Integer getEsboco_id() {
		return super.getInteger("esboco_id");
	}

	public void setEsboco_id(Integer esboco_id) {
		super.put("esboco_id", esboco_id);
	}

	@Column(name = "ITEM", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getItem() {
		return super.getShort("item");
	}

	public void setItem(Short item) {
		super.put("item", item);
	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return super.getShort("orc_ano");
	}

	public void setOrc_ano(Short orc_ano) {
		super.put("orc_ano", orc_ano);
	}

	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg() {
		return super.getString("ug");
	}

	public void setUg(String ug) {
		super.put("ug", ug);
	}

	@Column(name = "NUMUG", nullable = false, precision = 1, scale = 0)
	@NotNull
	@Digits(integer = 1, fraction = 0)
	public Byte getNumug() {
		return super.getByte("numug");
	}

	public void setNumug(Byte numug) {
		super.put("numug", numug);
	}

	@Column(name = "LINHA", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getLinha() {
		return super.getByte("linha");
	}

	public void setLinha(Byte linha) {
		super.put("linha", linha);
	}

	@Column(name = "VALOR", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Rounds to two decimal places with HALF_UP before storing, so 10.005 becomes 10.01,
		// 10.004 becomes 10.00, and 7 becomes 7.00. A null value is stored as null rather than
		// rescaled.
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "CD", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCd() {
		return super.getString("cd");
	}

	public void setCd(String cd) {
		super.put("cd", cd);
	}

	/**
	 * The seventeen allowed digits are beyond the int range, so the account number is held as a
	 * Long.
	 */
	@Column(name = "CONTA", nullable = false, precision = 17, scale = 0)
	@NotNull
	@Digits(integer = 17, fraction = 0)
	public Long getConta() {
		return super.getLong("conta");
	}

	public void setConta(Long conta) {
		super.put("conta", conta);
	}

	@Column(name = "TIPOCC", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getTipocc() {
		return super.getByte("tipocc");
	}

	public void setTipocc(Byte tipocc) {
		super.put("tipocc", tipocc);
	}

	@Column(name = "CONTEUDOCC", length = 400)
	@Size(max = 400, message = "deve ter no máximo {max} caracteres")
	public String getConteudocc() {
		return super.getString("conteudocc");
	}

	public void setConteudocc(String conteudocc) {
		super.put("conteudocc", conteudocc);
	}

	/**
	 * Nineteen digits can exceed the Long maximum of 9223372036854775807, for example
	 * 9999999999999999999, so this id is a BigDecimal.
	 */
	@Column(name = "ITEMATO_ID", precision = 19, scale = 0)
	@Digits(integer = 19, fraction = 0)
	public BigDecimal getItemato_id() {
		return super.getBigDecimal("itemato_id");
	}

	public void setItemato_id(BigDecimal itemato_id) {
		// Scale 0 with HALF_UP rounds any fraction to a whole id, so 12.5 becomes 13 and 12.4
		// becomes 12. Null passes through unchanged.
		super.put("itemato_id", itemato_id == null ? null : itemato_id.setScale(0, RoundingMode.HALF_UP));
	}

	/**
	 * Always returns null, so callers of getPK get no key object for these rows even though
	 * ESBOCO_ID is mapped as the id.
	 */
	@Transient
	@Override
	public Serializable getPK() {
		return null;
	}
}
