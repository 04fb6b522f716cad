/*
 * Maps LY_ESTAGIO rows to an entity whose key has six parts, aluno, disciplina, turma, ano,
 * semestre and estagio_trab, matched property by property in Ly_estagioId. Column values sit in
 * Entidade's keyed store, read with typed getters and written with put. The annotations sit on the
 * getters, so the provider uses property access through these methods. CARGA_HORARIA is rounded to
 * two places on entry, and getPK assembles the six key values into a Ly_estagioId.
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
@IdClass(Ly_estagioId.class)
@Table(name = "LY_ESTAGIO")
public class Ly_estagio extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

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
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Id
	@Column(name = "TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

	@Id
	@Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEstagio_trab() {
		return super.getString("estagio_trab");
	}

	public void setEstagio_trab(String estagio_trab) {
		super.put("estagio_trab", estagio_trab);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * DTINI is required while DTFIM below is optional, so a record may have a start date and no
	 * end date.
	 */
	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public Date getDtini() {
		return super.getDate("dtini");
	}

	public void setDtini(Date dtini) {
		super.put("dtini", dtini);
	}

	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}

	/**
	 * Up to 15 digits, e.g. 999,999,999,999,999, which fits a Long.
	 */
	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Column(name = "NUM_FUNC2", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func2() {
		return super.getLong("num_func2");
	}

	public void setNum_func2(Long num_func2) {
		super.put("num_func2", num_func2);
	}

	@Column(name = "AREA", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getArea() {
		return super.getString("area");
	}

	public void setArea(String area) {
		super.put("area", area);
	}

	@Column(name = "TEMA", length = Integer.MAX_VALUE)
	@Size(max = Integer.MAX_VALUE, message = "deve ter no máximo {max} caracteres")
	public String getTema() {
		return super.getString("tema");
	}

	public void setTema(String tema) {
		super.put("tema", tema);
	}

	@Column(name = "OBSERVACAO", length = Integer.MAX_VALUE)
	@Size(max = Integer.MAX_VALUE, message = "deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}

	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}

	@Column(name = "CARGA_HORARIA", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getCarga_horaria() {
		return super.getBigDecimal("carga_horaria");
	}

	/**
	 * Rounds to two places with HALF_UP, so 7.125 becomes 7.13 and 40 becomes 40.00, and stores
	 * null as null. Under property access the provider also calls this setter on load, so read
	 * values are rounded the same way.
	 */
	public void setCarga_horaria(BigDecimal carga_horaria) {
		super.put("carga_horaria",
				carga_horaria == null ? null : carga_horaria.setScale(2, RoundingMode.HALF_UP));
	}

	@Transient
	public Serializable getPK() {
		// Copies the current key values, nulls included, into a new id object; the copy does not
		// follow later changes to this entity.
		Ly_estagioId pk = new Ly_estagioId();
		pk.setAluno(getAluno());
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setEstagio_trab(getEstagio_trab());
		return pk;
	}
}
