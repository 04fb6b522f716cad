/*
 * Composite key for Imagem, holding the four columns that name a Turma plus the IMAGEM number,
 * with value-based equals and hashCode so keys built separately compare as the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ImagemId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private Long imagem;

	public ImagemId() {
	}

	public ImagemId(String disciplina, String turma, Short ano,
			Byte semestre, Long imagem) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.imagem = imagem;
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

	@Column(name = "IMAGEM", nullable = false, precision = 10, scale = 0)
	public Long getImagem() {
		return this.imagem;
	}

	public void setImagem(Long imagem) {
		this.imagem = imagem;
	}

	/**
	 * Two keys are equal when each of the five fields is either null on both sides or equal by
	 * equals; the instanceof check lets subclass instances compare equal as well.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ImagemId))
			return false;
		ImagemId castOther = (ImagemId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this
				.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina()
				.equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma()
						.equals(castOther.getTurma())))
				&& ((this.getAno() == castOther.getAno()) || (this.getAno() != null
						&& this.getAno().equals(castOther.getAno())))
				&& ((this.getSemestre() == castOther.getSemestre()) || (this
						.getSemestre() != null
						&& this.getSemestre().equals(castOther.getSemestre())))
				&& ((this.getImagem() == castOther.getImagem()) || (this
						.getImagem() != null
						&& this.getImagem().equals(castOther.getImagem())));
	}

	/**
	 * Folds the fields left to right as result = 37 * result + h, starting from 17, with 0 for a
	 * null string. Example: null disciplina and turma, ano 2010, semestre 1 and imagem 5 give 629,
	 * 23273, 863111, 31935108 and finally 1181599001.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + Integer.parseInt(this.getImagem().toString());
		return result;
	}

}
