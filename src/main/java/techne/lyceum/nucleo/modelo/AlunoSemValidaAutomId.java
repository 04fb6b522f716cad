/*
 * Embeddable composite key of year, period and student code, meant to be embedded as an entity id.
 * It has the same columns and the same equals and hashCode logic as AlunoMatriculaId. Even so, the
 * two types never compare equal to each other, because each equals checks for its own class.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AlunoSemValidaAutomId implements Serializable {

	private static final long serialVersionUID = 1L;
	private short ano;
	/**
	 * Stored as a byte, so periodo ranges from -128 to 127; the two-digit PERIODO column fits
	 * within that.
	 */
	private byte periodo;
	private String aluno;

	public AlunoSemValidaAutomId() {
	}

	public AlunoSemValidaAutomId(short ano, byte periodo, String aluno) {
		this.ano = ano;
		this.periodo = periodo;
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

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * The aluno comparison is null-safe: two null values match, while a null and a non-null value
	 * do not.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlunoSemValidaAutomId))
			return false;
		AlunoSemValidaAutomId castOther = (AlunoSemValidaAutomId) other;

		return (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
	}

	public int hashCode() {
		// A null aluno contributes 0, which agrees with equals treating two null aluno values as
		// equal. Example with ano 2021, periodo 2 and aluno null: 629+2021 = 2650, then 2650*37+2
		// = 98052, then 98052*37+0 = 3627924.
		int result = 17;

		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
