/*
 * Serializable value class holding the five-part key of the course link table: discipline, class,
 * year, semester and course. Ly_turma_curso names it as its @IdClass, so its property names and
 * types must match that entity's @Id getters. That entity's getPK fills one of these through the
 * setters. equals and hashCode both cover all five fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_turma_cursoId implements Serializable {


	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	/**
	 * Fifth component, included in both equals and hashCode, so keys for the same offering but
	 * different courses compare unequal.
	 */
	private String curso;
	
	
	/**
	 * Arguments follow key order: discipline, class, year, semester, course. Swapping any two of
	 * the three String arguments compiles without error and produces a different key.
	 */
	public Ly_turma_cursoId(String disciplina, String turma, Short ano, Byte semestre, String curso) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.curso = curso;
	}
	
	/**
	 * Used when a key is built piece by piece, as getPK in Ly_turma_curso does; fields stay null
	 * until set.
	 */
	public Ly_turma_cursoId() {
	}
	
	
	@Column(name="DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getDisciplina() {
		return disciplina; 
	}
	public void setDisciplina(String disciplina) { 
		this.disciplina = disciplina;
	}

	
	@Column(name="TURMA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getTurma() {
		return turma; 
	}
	public void setTurma(String turma) { 
		this.turma = turma;
	}

	
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits (integer = 4, fraction = 0)
	public Short getAno() {
		return ano; 
	}
	public void setAno(Short ano) { 
		this.ano = ano;
	}

	
	@Column(name="SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits (integer = 2, fraction = 0)
	public Byte getSemestre() {
		return semestre; 
	}
	public void setSemestre(Byte semestre) { 
		this.semestre = semestre;
	}

	
	@Column(name="CURSO", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getCurso() {
		return curso; 
	}
	public void setCurso(String curso) { 
		this.curso = curso;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_turma_cursoId)) {
			return false;
		}
		Ly_turma_cursoId castOther = (Ly_turma_cursoId) other;
		// Null-safe comparison of all five fields, so two keys from the empty constructor with
		// nothing set compare equal.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(curso, castOther.curso);
	}

	@Override
	public int hashCode() {
		return Objects.hash(disciplina, turma, ano, semestre, curso);
	}
}
