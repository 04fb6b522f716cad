/*
 * Holds the five-part key of Ly_imagem as plain fields for @IdClass lookups. equals compares the
 * five parts one by one, and hashCode folds them together starting at 17 with a factor of 37.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Ly_imagemId implements Serializable {

	private java.lang.String disciplina;
	private java.lang.String turma;
	private java.lang.Short ano;
	private java.lang.Byte semestre;
	private java.lang.Long imagem;

	/**
	 * No-argument form required by JPA, which then fills the parts through the setters.
	 */
	public Ly_imagemId() {
	}

	/**
	 * Assigns the five parts in the order disciplina, turma, ano, semestre, imagem, with no
	 * checks.
	 */
	public Ly_imagemId(java.lang.String disciplina, java.lang.String turma, java.lang.Short ano, java.lang.Byte semestre, java.lang.Long imagem) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.imagem = imagem;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public java.lang.String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(java.lang.String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public java.lang.String getTurma() {
		return this.turma;
	}

	public void setTurma(java.lang.String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public java.lang.Short getAno() {
		return this.ano;
	}

	public void setAno(java.lang.Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public java.lang.Byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(java.lang.Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "IMAGEM", nullable = false, precision = 10, scale = 0)
	public java.lang.Long getImagem() {
		return this.imagem;
	}

	public void setImagem(java.lang.Long imagem) {
		this.imagem = imagem;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		// The explicit null test returns false before the cast is reached.
		if ((other == null))
			return false;
		if (!(other instanceof Ly_imagemId))
			return false;
		Ly_imagemId castOther = (Ly_imagemId) other;

		// disciplina and turma match when both are null or equal by String.equals; ano and imagem
		// match when both are null or equal by value.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == null ? castOther.getAno() == null : this.getAno().equals(castOther.getAno())) && (this.getSemestre() == castOther.getSemestre())
				&& (this.getImagem() == null ? castOther.getImagem() == null : this.getImagem().equals(castOther.getImagem()));
	}

	public int hashCode() {
		// Each step multiplies the running value by 37 and adds the next part's hash. With null
		// disciplina and turma and zero numeric parts, the value runs 17, 629, 23273, 861101,
		// 31860737, 1178847269; larger inputs wrap around on int overflow.
		int result = 17;

		// A null string adds 0, so a missing text part does not throw here.
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno().shortValue();
		result = 37 * result + this.getSemestre().byteValue();
		// intValue keeps only the low 32 bits of the Long imagem, so values beyond the int range
		// enter the hash truncated.
		result = 37 * result + this.getImagem().intValue();
		return result;
	}

}
