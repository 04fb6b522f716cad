/*
 * Embeddable composite key made of year, period and student code, meant to be embedded as an
 * entity id. Its equals and hashCode compare those same three values, so keys built separately for
 * the same row match in sets, maps and persistence-context lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AlunoMatriculaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private short ano;
	private byte periodo;
	private String aluno;

	public AlunoMatriculaId() {
	}

	public AlunoMatriculaId(short ano, byte periodo, String aluno) {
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
	 * Two null aluno values count as equal. The instanceof test also lets subclass instances
	 * compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlunoMatriculaId))
			return false;
		AlunoMatriculaId castOther = (AlunoMatriculaId) other;

		return (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
	}

	public int hashCode() {
		// Example with ano 2020, periodo 1 and aluno null: 17*37+2020 = 2649, then 2649*37+1 =
		// 98014, then 98014*37+0 = 3626518.
		int result = 17;

		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
