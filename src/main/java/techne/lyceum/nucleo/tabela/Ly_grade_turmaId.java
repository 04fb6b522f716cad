/*
 * Holds the five key values of LY_GRADE_TURMA in private fields and defines equality and hash code
 * over all five, which JPA relies on to compare composite keys. @IdClass on Ly_grade_turma names
 * this class, and that entity's getPK builds it. The no-argument constructor lets JPA create an
 * instance and then fill it through the setters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária da tabela LY_GRADE_TURMA (Grade turma)
 */
@Embeddable
public class Ly_grade_turmaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private Long grade_id;

	/**
	 * Construtor com todos os atributos.
	 * 
	 */
	public Ly_grade_turmaId(String disciplina, String turma, Short ano, Byte semestre, Long grade_id) {
		// Arguments are stored in the order disciplina, turma, ano, semestre, grade_id. Both
		// leading parameters are Strings, so swapping them still compiles but builds a different
		// key.
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.grade_id = grade_id;
	}

	/**
	 * Construtor sem argumentos necessário para {@link Embeddable}.
	 * 
	 */
	public Ly_grade_turmaId() {
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {
		return grade_id;
	}

	public void setGrade_id(Long grade_id) {
		this.grade_id = grade_id;
	}


	@Override
	public boolean equals(Object other) {
		// Comparing an object with itself returns at once. The instanceof test below also makes a
		// null argument return false.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_grade_turmaId)) {
			return false;
		}
		Ly_grade_turmaId castOther = (Ly_grade_turmaId) other;
		// Objects.equals treats two nulls as equal, so two keys with all fields unset compare
		// equal. The && chain stops at the first field that differs.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(grade_id, castOther.grade_id);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the five fields that equals compares, so equal keys always share a hash
		// code. For example, two keys built from ("D1", "T1", 2020, 1, 5L) give the same value.
		return Objects.hash(disciplina, turma, ano, semestre, grade_id);
	}
}
