/*
 * Maps LY_SERVICOS_EXTRAS rows, keyed by ALUNO, SERVICO and NUM_SERV_EXTRA together through
 * Ly_servicos_extrasId. Each row holds a quantity, a unit cost, a required start month and year,
 * an optional end month and year, and inclusion, change and cancellation fields. Values sit in the
 * inherited Entidade storage under lowercase column names and are read back with typed getters.
 * Only the unit cost is changed on the way in: its setter rounds it to six decimals to match the
 * column scale. getPK copies the three key values into a new id object.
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
 * --------------------------------------------------------------------------------
 * Entidade relativa a tabela LY_SERVICOS_EXTRAS
 * --------------------------------------------------------------------------------
 */
@Entity
@IdClass(Ly_servicos_extrasId.class)
@Table(name = "LY_SERVICOS_EXTRAS")
public class Ly_servicos_extras extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// --------------------------------------------------------------------------------
	// Atributos relativos as colunas no Banco de Dados
	// --------------------------------------------------------------------------------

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

  @Id
  @Column(name = "SERVICO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

  @Id
  @Column(name = "NUM_SERV_EXTRA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
	public Long getNum_serv_extra() {
		// NUM_SERV_EXTRA separates rows that share ALUNO and SERVICO. It has no generation
		// annotation here, so the caller must set it before the row has a complete key.
		return super.getLong("num_serv_extra");
	}

	public void setNum_serv_extra(Long num_serv_extra) {
		super.put("num_serv_extra", num_serv_extra);
	}

  @Column(name = "QUANTIDADE", precision = 3, scale = 0)
  @Digits(integer = 3, fraction = 0)
	public Short getQuantidade() {
		// QUANTIDADE is optional and allows up to three digits, so 999 is the largest quantity
		// validation accepts.
		return super.getShort("quantidade");
	}

	public void setQuantidade(Short quantidade) {
		super.put("quantidade", quantidade);
	}

  @Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
  @Digits(integer = 14, fraction = 6)
	public BigDecimal getCusto_unitario() {
		return super.getBigDecimal("custo_unitario");
	}

	public void setCusto_unitario(BigDecimal custo_unitario) {
		// Rounds to scale 6 with HALF_UP, so 1.2345675 becomes 1.234568 and 2.5 becomes 2.500000,
		// keeping the fraction within @Digits. A null is stored without rounding. The integer part
		// is not trimmed, so a value with more than 14 integer digits still fails validation.
		super.put("custo_unitario", (custo_unitario == null ? null : custo_unitario.setScale(6, RoundingMode.HALF_UP)));
	}

  @Column(name = "MESINI", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
	public Byte getMesini() {
		// MESINI and ANOINI are required, while MESFIM and ANOFIM may be null. Nothing here ties
		// the end to the start or limits the month to 1 through 12; only the two-digit limit
		// applies.
		return super.getByte("mesini");
	}

	public void setMesini(Byte mesini) {
		super.put("mesini", mesini);
	}

  @Column(name = "MESFIM", precision = 2, scale = 0)
  @Digits(integer = 2, fraction = 0)
	public Byte getMesfim() {
		return super.getByte("mesfim");
	}

	public void setMesfim(Byte mesfim) {
		super.put("mesfim", mesfim);
	}

  @Column(name = "ANOINI", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
	public Short getAnoini() {
		return super.getShort("anoini");
	}

	public void setAnoini(Short anoini) {
		super.put("anoini", anoini);
	}

  @Column(name = "ANOFIM", precision = 4, scale = 0)
  @Digits(integer = 4, fraction = 0)
	public Short getAnofim() {
		return super.getShort("anofim");
	}

	public void setAnofim(Short anofim) {
		super.put("anofim", anofim);
	}

  @Column(name = "DATA_INCLUSAO", length = 23)
	public Date getData_inclusao() {
		// The three date columns have no @NotNull, and no code here fills them, so callers must
		// set the inclusion, change and cancellation dates themselves.
		return super.getDate("data_inclusao");
	}

	public void setData_inclusao(Date data_inclusao) {
		super.put("data_inclusao", data_inclusao);
	}

  @Column(name = "DATA_ALT", length = 23)
	public Date getData_alt() {
		return super.getDate("data_alt");
	}

	public void setData_alt(Date data_alt) {
		super.put("data_alt", data_alt);
	}

  @Column(name = "DATA_CANCEL", length = 23)
	public Date getData_cancel() {
		return super.getDate("data_cancel");
	}

	public void setData_cancel(Date data_cancel) {
		super.put("data_cancel", data_cancel);
	}

  @Column(name = "MOTIVO_CANCEL", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_cancel() {
		return super.getString("motivo_cancel");
	}

	public void setMotivo_cancel(String motivo_cancel) {
		super.put("motivo_cancel", motivo_cancel);
	}

	// --------------------------------------------------------------------------------
	// Metodos referente a CHAVE PRIMARIA
	// --------------------------------------------------------------------------------

	@Transient
	public Serializable getPK() {
		// A new id is built on each call, so changing it leaves this entity's key untouched.
		Ly_servicos_extrasId pk = new Ly_servicos_extrasId();
		pk.setAluno(getAluno());
		pk.setServico(getServico());
		pk.setNum_serv_extra(getNum_serv_extra());
		return pk;
	}
}
