/*
 * Maps a row of LY_GRADE_TURMA whose primary key spans five columns: DISCIPLINA, TURMA, ANO,
 * SEMESTRE and GRADE_ID. Each of these is marked @Id, and its value is kept in the inherited
 * Entidade store. @IdClass ties these properties to Ly_grade_turmaId, so that class must keep
 * properties of the same names and types for JPA to match them. getPK copies the five current
 * values into a new Ly_grade_turmaId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
 * Entidade da tabela LY_GRADE_TURMA (Grade turma)
 */
@Entity
@IdClass(Ly_grade_turmaId.class)
@Table(name = "LY_GRADE_TURMA")
public class Ly_grade_turma extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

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
	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {
		return super.getLong("grade_id");
	}

	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}
	/**
	 * Método para retornar chave primária do objeto.
	 * 
	 * @return Chave primária do objeto.
	 */
	@Transient
	public Serializable getPK() {
		// Builds a new key object on each call. Its setters change only that copy, never this
		// entity, and two calls on an unchanged entity give keys that Ly_grade_turmaId.equals
		// treats as equal.
		final Ly_grade_turmaId pk = new Ly_grade_turmaId();
		pk.setDisciplina(getDisciplina());
		pk.setTurma(getTurma());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setGrade_id(getGrade_id());
		return pk;
	}
}
