/*
 * Maps LY_FREQ as a JPA entity identified by five columns together: disciplina, turma, ano,
 * periodo and freq. Ly_freqId mirrors exactly those five properties, and getPK copies them into a
 * fresh instance of it whenever the entity's identity is asked for. The other columns hold a
 * required descricao and ordem plus optional dates, a four-decimal amount, a one-character on_line
 * value, subperiodo, num_func and subdisciplina, all kept in the inherited Entidade storage under
 * lowercase keys.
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

@Entity
@IdClass(Ly_freqId.class)
@Table(name="LY_FREQ")
public class Ly_freq extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String value) {
		super.put("disciplina", value);
	}

	@Id
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String value) {
		super.put("turma", value);
	}

	@Id
	@Column(name="ANO", nullable=false, precision=4)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short value) {
		super.put("ano", value);
	}

	@Id
	@Column(name="PERIODO", nullable=false, precision=2)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte value) {
		super.put("periodo", value);
	}

	@Id
	@Column(name="FREQ", nullable=false, length=4)
	@NotNull
	@Size(max=4, message="deve ter no máximo {max} caracteres")
	public String getFreq() {
		return super.getString("freq");
	}

	public void setFreq(String value) {
		super.put("freq", value);
	}

	@Column(name="DESCRICAO", nullable=false, length=200)
	@NotNull
	@Size(max=200, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String value) {
		super.put("descricao", value);
	}

	@Column(name="ORDEM", nullable=false, precision=3)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short value) {
		super.put("ordem", value);
	}

	@Column(name="DTINI", length=23)
	public Date getDtini() {
		return super.getDate("dtini");
	}

	public void setDtini(Date value) {
		super.put("dtini", value);
	}

	@Column(name="DTFIM", length=23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(Date value) {
		super.put("dtfim", value);
	}

	@Column(name="AULAS_DADAS", precision=12, scale=4)
	@Digits(integer=12, fraction=4)
	public BigDecimal getAulas_dadas() {
		return super.getBigDecimal("aulas_dadas");
	}

	public void setAulas_dadas(BigDecimal value) {
		// Normalises to the column's four decimal places, rounding halves away from zero: 2.34565
		// becomes 2.3457 and 7 becomes 7.0000. A null is stored as null without calling setScale.
		super.put("aulas_dadas", value == null ? null : value.setScale(4, RoundingMode.HALF_UP));
	}

	@Column(name="ON_LINE", length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getOn_line() {
		return super.getString("on_line");
	}

	public void setOn_line(String value) {
		super.put("on_line", value);
	}

	@Column(name="SUBPERIODO", precision=2)
	@Digits(integer=2, fraction=0)
	public Byte getSubperiodo() {
		return super.getByte("subperiodo");
	}

	public void setSubperiodo(Byte value) {
		super.put("subperiodo", value);
	}

	@Column(name="NUM_FUNC", precision=15)
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long value) {
		super.put("num_func", value);
	}

	@Column(name="SUBDISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}

	public void setSubdisciplina(String value) {
		super.put("subdisciplina", value);
	}

	@Column(name="DATA_DIVULGACAO_AOL", length=23)
	public Date getData_divulgacao_aol() {
		return super.getDate("data_divulgacao_aol");
	}

	public void setData_divulgacao_aol(Date value) {
		super.put("data_divulgacao_aol", value);
	}

	@Transient
	public Serializable getPK() {
		// Builds a new key object on each call, so changing the returned object has no effect on
		// this entity; comparing keys relies on Ly_freqId.equals checking all five values.
		Ly_freqId pk = new Ly_freqId();
		pk.setDisciplina(this.getDisciplina());
		pk.setTurma(this.getTurma());
		pk.setAno(this.getAno());
		pk.setPeriodo(this.getPeriodo());
		pk.setFreq(this.getFreq());
		return pk;
	}
}
