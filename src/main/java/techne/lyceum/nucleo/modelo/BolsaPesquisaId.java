/*
 * Composite key of BolsaPesquisa with the same columns as BolsaId but a primitive long sequence
 * number. An instance built with the no-argument constructor therefore has number 0 rather than
 * null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BolsaPesquisaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private long numBolsa;

	public BolsaPesquisaId() {
	}

	public BolsaPesquisaId(String aluno, long numBolsa) {
		this.aluno = aluno;
		this.numBolsa = numBolsa;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "NUM_BOLSA", nullable = false, precision = 10, scale = 0)
	public long getNumBolsa() {
		return this.numBolsa;
	}

	public void setNumBolsa(long numBolsa) {
		this.numBolsa = numBolsa;
	}

	/**
	 * Numbers are compared with ==, which is exact for primitive longs. The student code follows
	 * the same null rule as the other keys.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof BolsaPesquisaId))
			return false;
		BolsaPesquisaId castOther = (BolsaPesquisaId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getNumBolsa() == castOther.getNumBolsa());
	}

	/**
	 * The cast keeps the low 32 bits of numBolsa, so equal numbers always hash alike. For example,
	 * with aluno null and numBolsa 5, the result is 37 * 629 + 5 = 23278.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (int) this.getNumBolsa();
		return result;
	}

}
