/*
 * Holds a five-part composite key made of disciplina, turma, ano, semestre and prova, with ano and
 * semestre kept as the wrapper types Short and Byte. equals and hashCode both cover all five
 * fields, so keys built separately for the same row compare equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	/**
	 * Boxed Short for a year column of up to four digits; semestre is a boxed Byte for a two-digit
	 * column.
	 */
	private Short ano;
	private Byte semestre;
	/**
	 * At most ten characters in the table.
	 */
	private String prova;

	public ProvaId() {
	}

	public ProvaId(String disciplina, String turma, Short ano, Byte semestre,
			String prova) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.prova = prova;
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
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public Byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "PROVA", nullable = false, length = 10)
	public String getProva() {
		return this.prova;
	}

	public void setProva(String prova) {
		this.prova = prova;
	}

	/**
	 * Strings pass when both are null or equal by value. ano and semestre go through Short.equals
	 * and Byte.equals, which also require the other value to be of the same boxed type.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ProvaId))
			return false;
		ProvaId castOther = (ProvaId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this
				.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina()
				.equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null && castOther.getTurma() != null && this
						.getTurma().equals(castOther.getTurma())))
				&& ((this.getAno() == castOther.getAno()) || (this.getAno() != null && this
						.getAno().equals(castOther.getAno())))
				&& ((this.getSemestre() == castOther.getSemestre()) || (this
						.getSemestre() != null && this.getSemestre().equals(
						castOther.getSemestre())))
				&& ((this.getProva() == castOther.getProva()) || (this
						.getProva() != null && castOther.getProva() != null && this
						.getProva().equals(castOther.getProva())));
	}

	/**
	 * Same 17/37 scheme as the other key classes, with 0 for a null string.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		// ano and semestre are unboxed and added by their numeric value; for example ano 2010 adds
		// 2010 after the running total is multiplied by 37.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result
				+ (getProva() == null ? 0 : this.getProva().hashCode());
		return result;
	}

}
