/*
 * Maps AY_AUX_GERA_RAZAO onto an entity held in the Entidade key-value base. Setters put values
 * under lowercase keys, and typed getters read them back. Each row has a numeric id, an item-act
 * id, the year, unit and unit number, an account and an accounting date. It also has separate
 * required credit and debit amounts, an optional value, a one-character flag, a required type code
 * and optional content. Every BigDecimal setter rescales before storing, money to two places and
 * ids to whole numbers, both with HALF_UP rounding. getPK returns null despite the @Id on NUM.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@Table(name = "AY_AUX_GERA_RAZAO")
public class Ay_aux_gera_razao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * NUM allows twenty digits, beyond the nineteen digits of the Long range, so it is a
	 * BigDecimal.
	 */
	@Id
	@Column(name = "NUM", nullable = false, precision = 20, scale = 0)
	@NotNull
	@Digits(integer = 20, fraction = 0)
	public BigDecimal getNum() {
		return super.getBigDecimal("num");
	}

	public void setNum(BigDecimal num) {
		// Rounds to a whole number with HALF_UP, so 99.5 becomes 100 and 99.4 becomes 99. Null is
		// stored as null.
		super.put("num", num == null ? null : num.setScale(0, RoundingMode.HALF_UP));
	}

	@Column(name = "ITEMATO_ID", nullable = false, precision = 19, scale = 0)
	@NotNull
	@Digits(integer = 19, fraction = 0)
	public BigDecimal getItemato_id() {
		return super.getBigDecimal("itemato_id");
	}

	public void setItemato_id(BigDecimal itemato_id) {
		// Uses the same whole-number rounding as NUM, so a fractional id such as 3.5 is stored as
		// 4.
		super.put("itemato_id", itemato_id == null ? null : itemato_id.setScale(0, RoundingMode.HALF_UP));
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

	@Column(name = "CONTA", nullable = false, precision = 17, scale = 0)
	@NotNull
	@Digits(integer = 17, fraction = 0)
	public Long getConta() {
		return super.getLong("conta");
	}

	public void setConta(Long conta) {
		super.put("conta", conta);
	}

	@Column(name = "DATACONTAB", nullable = false, length = 23)
	@NotNull
	public Date getDatacontab() {
		return super.getDate("datacontab");
	}

	public void setDatacontab(Date datacontab) {
		super.put("datacontab", datacontab);
	}

	@Column(name = "CREDITO", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getCredito() {
		return super.getBigDecimal("credito");
	}

	public void setCredito(BigDecimal credito) {
		// Rounds credit to cents with HALF_UP, so 1234.565 becomes 1234.57. Because the column is
		// @NotNull, passing null here stores null, and that value then fails validation.
		super.put("credito", credito == null ? null : credito.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "DEBITO", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getDebito() {
		return super.getBigDecimal("debito");
	}

	public void setDebito(BigDecimal debito) {
		// Debit is rounded the same way as credit. Both amounts are required, so a row that uses
		// only one side must still set the other, for example to zero.
		super.put("debito", debito == null ? null : debito.setScale(2, RoundingMode.HALF_UP));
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

	@Column(name = "VALOR", precision = 16, scale = 2)
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * TIPOCC is required here, whereas the same column is optional in the draft table. CONTEUDOCC
	 * stays optional in both tables.
	 */
	@Column(name = "TIPOCC", nullable = false, precision = 2, scale = 0)
	@NotNull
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

	@Transient
	@Override
	public Serializable getPK() {
		return null;
	}
}
