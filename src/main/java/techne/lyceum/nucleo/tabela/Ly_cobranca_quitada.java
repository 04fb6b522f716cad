/*
 * Maps one row of LY_COBRANCA_QUITADA, a settled charge identified by three columns together:
 * emission date, student and charge number. The three @Id getters must match
 * Ly_cobranca_quitadaId, named in @IdClass, by property name and type, because that class is the
 * row's identity. Values live in the inherited Entidade store under lowercase keys. getPK copies
 * the current key values into a fresh id object on every call.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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

/**
 * Tabela das cobranças quitadas.
 */
@Entity
@IdClass(value = Ly_cobranca_quitadaId.class)
@Table(name = "LY_COBRANCA_QUITADA")
public class Ly_cobranca_quitada extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * Atributos
	 */

	@Id
	@Column(name = "DATA_EMISSAO", nullable = false, length = 23)
	@NotNull
	public Date getData_emissao() {
		return super.getDate("data_emissao");
	}

	public void setData_emissao(Date data_emissao) {
		// This is part of the key, so changing it on a loaded object changes what getPK returns.
		super.put("data_emissao", data_emissao);
	}

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		// RESP is required but not part of the key. Two rows cannot share date, student and charge
		// while differing only in RESP.
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Id
	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getCobranca() {
		return super.getLong("cobranca");

	}

	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		// The year is a Short, enough for the four-digit column.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getMes() {
		// The month is a Byte, whose range of -128 to 127 covers the two-digit column.
		return super.getByte("mes");
	}

	public void setMes(Byte mes) {
		super.put("mes", mes);
	}

	@Column(name = "TIPO_COBRANCA", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTipo_cobranca() {
		return super.getString("tipo_cobranca");
	}

	public void setTipo_cobranca(String tipo_cobranca) {
		super.put("tipo_cobranca", tipo_cobranca);
	}

	@Column(name = "DATA_DE_VENCIMENTO", nullable = false, length = 23)
	@NotNull
	public Date getData_de_vencimento() {
		return super.getDate("data_de_vencimento");
	}

	public void setData_de_vencimento(Date data_de_vencimento) {
		super.put("data_de_vencimento", data_de_vencimento);
	}

	@Column(name = "VALOR_TITULO", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_titulo() {
		return super.getBigDecimal("valor_titulo");
	}

	public void setValor_titulo(BigDecimal valor_titulo) {
		// Rounds the title value to two places: 300.005 is stored as 300.01.
		super.put("valor_titulo", valor_titulo == null ? null : valor_titulo.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "NUM_VIAS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getNum_vias() {
		return super.getShort("num_vias");
	}

	public void setNum_vias(Short num_vias) {
		super.put("num_vias", num_vias);
	}

	/*
	 * MÉTODOS DA CLASSE (OVERRIDE DA ENTIDADE)
	 */

	@Override
	@Transient
	public Serializable getPK() {
		// A new id object is built on each call, so callers must compare keys with equals, not ==.
		// Two ids are equal when the date in milliseconds, the student and the charge all match.
		Ly_cobranca_quitadaId pk = new Ly_cobranca_quitadaId();
		pk.setData_emissao(getData_emissao());
		pk.setAluno(getAluno());
		pk.setCobranca(getCobranca());
		return pk;
	}

}
