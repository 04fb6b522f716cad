/*
 * Maps one AY_RAZAO entry: a database-generated NUM key, year, UG text and number, account,
 * accounting date, credit and debit amounts, a one-character CD code, an optional VALOR, and a
 * type number with optional text. Values sit in the inherited Entidade store under lowercase keys.
 * Every BigDecimal setter rounds its input to the column scale with HALF_UP before storing, while
 * the Short, Byte, Long and Date setters store values unchanged.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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
@Table(name = "AY_RAZAO")
public class Ay_razao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "NUM", nullable = false, precision = 20, scale = 0)
	@Digits(integer = 20, fraction = 0)
	public BigDecimal getNum() {
		return super.getBigDecimal("num");
	}

	public void setNum(BigDecimal num) {
		// Rounding to scale 0 drops any fraction, so 12.4 is stored as 12 and 12.5 as 13. Null is
		// stored as null rather than reaching setScale, where it would throw.
		super.put("num", num == null ? null : num.setScale(0, RoundingMode.HALF_UP));
	}

	@Column(name = "ITEMATO_ID", nullable = false, precision = 19, scale = 0)
	@NotNull
	@Digits(integer = 19, fraction = 0)
	public BigDecimal getItemato_id() {
		return super.getBigDecimal("itemato_id");
	}

	public void setItemato_id(BigDecimal itemato_id) {
		// ITEMATO_ID is rounded the same way and then allowed up to 19 digits by @Digits.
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
		// Amounts are fixed at two decimals before storing: 10.005 becomes 10.01, 10.004 becomes
		// 10.00 and 7 becomes 7.00. For any value set here, the fraction check of @Digits passes,
		// and only more than 16 integer digits can fail.
		super.put("credito", credito == null ? null : credito.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "DEBITO", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getDebito() {
		return super.getBigDecimal("debito");
	}

	public void setDebito(BigDecimal debito) {
		// DEBITO uses the same two-decimal HALF_UP rounding, so a tie on a negative value rounds
		// away from zero: -1.005 becomes -1.01.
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

	/**
	 * getPK returns the current NUM, so before the database assigns the identity it holds only
	 * what setNum stored.
	 */
	@Transient
	public Serializable getPK() {
		return getNum();
	}

}
