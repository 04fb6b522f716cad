/*
 * JPA entity for LY_FALTA holding absence counts per aluno, disciplina, turma, ano, periodo and
 * freq, the six columns that together form the key. IdClass names Ly_faltaId as the key type, and
 * JPA matches its properties to the six Id getters by name and type. The setters round the counts
 * to four decimals before storing them in the Entidade base, and getPK copies the six key values
 * into a new Ly_faltaId.
 */
package techne.lyceum.nucleo.tabela;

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
@IdClass(Ly_faltaId.class)
@Table(name="LY_FALTA")
public class Ly_falta extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="ALUNO", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Id
	@Column(name="TURMA", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Id
	@Column(name="ANO", nullable=false, precision=4, scale=0 )
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Four digits cap ano at 9999, inside Short's 32767.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name="PERIODO", nullable=false, precision=2, scale=0 )
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		// Two digits cap periodo at 99, inside Byte's maximum of 127.
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Id
	@Column(name="FREQ", nullable=false, length=4 )
	@NotNull
	@Size(max=4, message = "deve ter no máximo {max} caracteres")
	public String getFreq() {
		// freq is part of the key, so the same aluno, disciplina, turma, ano and periodo can have
		// one row for each distinct freq value of up to four characters.
		return super.getString("freq");
	}

	public void setFreq(String freq) {
		super.put("freq", freq);
	}

	@Column(name="FALTAS", nullable=false, precision=12, scale=4 )
	@NotNull
	@Digits(integer=12, fraction=4)
	public BigDecimal getFaltas() {
		return super.getBigDecimal("faltas");
	}

	public void setFaltas(BigDecimal faltas) {
		// A null stays null; otherwise HALF_UP to four places turns 1.23456 into 1.2346 and 2.5
		// into 2.5000.
		super.put("faltas", faltas==null?null:faltas.setScale(4, RoundingMode.HALF_UP));
	}

	@Column(name="FALTAS_COMPENSADAS", precision=12, scale=4 )
	@Digits(integer=12, fraction=4)
	public BigDecimal getFaltas_compensadas() {
		return super.getBigDecimal("faltas_compensadas");
	}

	public void setFaltas_compensadas(BigDecimal faltas_compensadas) {
		// Optional, but rounded the same way as faltas when it is given.
		super.put("faltas_compensadas", faltas_compensadas==null?null:faltas_compensadas.setScale(4, RoundingMode.HALF_UP));
	}

	@Override
	@Transient
	public Serializable getPK() {
		// A new key object is built on each call, so two calls return separate instances that must
		// be compared by value; adding an Id column here also means copying it in this method.
		Ly_faltaId pk = new Ly_faltaId();
		pk.setAluno(getAluno());
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setFreq(getFreq());
		return pk;
	}
}
