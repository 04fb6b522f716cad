/*
 * Embeddable key of aluno, ano and periodo, with the same column mapping and value rules as
 * ContratoAlunoId. Instances of the two classes never equal each other, because equals requires a
 * ContratoAlunoImgId.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContratoAlunoImgId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private short ano;
	private byte periodo;

	public ContratoAlunoImgId() {
	}

	public ContratoAlunoImgId(String aluno, short ano, byte periodo) {
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	/**
	 * aluno is compared null-safely, so two null values match; ano and periodo are then compared
	 * by value.
	 */
	public boolean equals(Object other) {
		if (this == other){
			return true;
		}
		if ((other == null)){
			return false;
		}
		if (!(other instanceof ContratoAlunoImgId)){
			return false;
		}
		ContratoAlunoImgId castOther = (ContratoAlunoImgId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo());
	}

	/**
	 * Folds aluno's hash, ano and periodo with multiplier 37. For aluno "A" (hash 65), ano 0 and
	 * periodo 0: (37*17+65) = 694, then 694*37 = 25678, then 25678*37 = 950086.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		return result;
	}

}
