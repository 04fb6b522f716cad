/*
 * Composite key value made of a student, a discipline, a class group, a year and a semester, each
 * mapped to its own non-null column through annotated getters. Because the mapping sits on the
 * getters, a JPA provider reads and writes the state through these accessors. equals and hashCode
 * compare the same five parts, so keys built separately from identical values match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MatriculaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String disciplina;
	private String turma;
	private short ano;
	private byte semestre;

	/**
	 * No-argument constructor JPA needs to instantiate the key before filling it through the
	 * setters; until then the strings are null and ano and semestre are 0.
	 */
	public MatriculaId() {
	}

	public MatriculaId(String aluno, String disciplina, String turma, short ano, byte semestre) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	/**
	 * Strings are equal when both are null, or both are non-null and String.equals agrees; ano and
	 * semestre are compared as primitives, so all five parts must match.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MatriculaId))
			return false;
		MatriculaId castOther = (MatriculaId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
						&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null
						&& this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre());
	}

	/**
	 * Seeded with 17 and multiplied by 37 for each part, with null strings counting as 0. Example:
	 * all strings null, ano 1, semestre 2 gives 629, 23273, 861101, 31860738 and then 1178847308.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		return result;
	}

}
