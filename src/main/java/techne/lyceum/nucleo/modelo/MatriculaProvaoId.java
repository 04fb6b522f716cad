/*
 * Four-string embeddable key (prova, area, curso, aluno) whose parts each map to a non-null column
 * through the getters. equals and hashCode use all four parts with null-tolerant comparisons. This
 * lets JPA and hash-based collections treat separately built keys with the same values as one
 * identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MatriculaProvaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String prova;
	private String area;
	private String curso;
	private String aluno;

	/**
	 * No-argument constructor for JPA; every part stays null until the setters or the provider
	 * fill it.
	 */
	public MatriculaProvaoId() {
	}

	public MatriculaProvaoId(String prova, String area, String curso, String aluno) {
		this.prova = prova;
		this.area = area;
		this.curso = curso;
		this.aluno = aluno;
	}

	@Column(name = "PROVA", nullable = false, length = 20)
	public String getProva() {
		return this.prova;
	}

	public void setProva(String prova) {
		this.prova = prova;
	}

	@Column(name = "AREA", nullable = false, length = 40)
	public String getArea() {
		return this.area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Each part matches when both sides are null, or both are non-null and String.equals agrees; a
	 * null on only one side makes the keys unequal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MatriculaProvaoId))
			return false;
		MatriculaProvaoId castOther = (MatriculaProvaoId) other;

		return ((this.getProva() == castOther.getProva()) || (this.getProva() != null && castOther.getProva() != null
				&& this.getProva().equals(castOther.getProva())))
				&& ((this.getArea() == castOther.getArea()) || (this.getArea() != null && castOther.getArea() != null
						&& this.getArea().equals(castOther.getArea())))
				&& ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null
						&& this.getCurso().equals(castOther.getCurso())))
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null
						&& this.getAluno().equals(castOther.getAluno())));
	}

	/**
	 * Null parts count as 0, so a key with all four parts null hashes to 17 × 37^4 = 31860737.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getProva() == null ? 0 : this.getProva().hashCode());
		result = 37 * result + (getArea() == null ? 0 : this.getArea().hashCode());
		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
