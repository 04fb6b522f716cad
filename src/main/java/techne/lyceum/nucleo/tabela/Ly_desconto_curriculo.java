/*
 * Maps one row of the LY_DESCONTO_CURRICULO table as a JPA entity, tying ano, periodo, curso,
 * turno, curriculo, unidade_fisica and concurso to a tipodesconto, a valor_desconto and a
 * descricao. Each property is kept in the inherited Entidade store under its lowercase name:
 * setters write with put and getters read back with the typed accessor. Column mapping and bean
 * validation rules sit on the getters. The getPK override exposes the single generated chave as
 * the row identity.
 */
package techne.lyceum.nucleo.tabela;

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
@Table(name = "LY_DESCONTO_CURRICULO")
public class Ly_desconto_curriculo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_desconto_curriculo() {
		super();
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		// Getter and setter must use the same key string, "chave". A mismatch would make the
		// getter return nothing for a value that was set.
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name = "UNIDADE_FISICA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	/**
	 * Unlike the other text columns here, which allow 20 characters, tipodesconto is limited to
	 * 15.
	 */
	@Column(name = "TIPODESCONTO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTipodesconto() {
		return super.getString("tipodesconto");
	}

	public void setTipodesconto(String tipodesconto) {
		super.put("tipodesconto", tipodesconto);
	}

	@Column(name = "VALOR_DESCONTO", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_desconto() {
		return super.getBigDecimal("valor_desconto");
	}

	public void setValor_desconto(BigDecimal valor_desconto) {
		// Rounds to two decimals with HALF_UP before storing, so 10.005 becomes 10.01 and 10.004
		// becomes 10.00. Because of this, the fraction part of @Digits always holds for a value
		// set through this setter. The integer part is not touched, so a value with eleven integer
		// digits still fails validation. Null is stored as null without rounding.
		super.put("valor_desconto", valor_desconto == null ? null
				: valor_desconto.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Returns the bare chave rather than an id object, so the result is null until the
		// database has assigned the key.
		return getChave();
	}
}
