/*
 * Composite key of Bolsa: the student code plus a numeric sequence number, compared by value so
 * JPA can identify rows in its persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BolsaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private Long numBolsa;

	public BolsaId() {
	}

	public BolsaId(String aluno, Long numBolsa) {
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
	public Long getNumBolsa() {
		return this.numBolsa;
	}

	public void setNumBolsa(Long numBolsa) {
		this.numBolsa = numBolsa;
	}

	/**
	 * The student code matches when both are null or when they are equal. numBolsa is compared
	 * with Long.equals, so two distinct Long objects holding the same value match.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof BolsaId))
			return false;
		BolsaId castOther = (BolsaId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getNumBolsa() == null ? castOther.getNumBolsa() == null
						: this.getNumBolsa().equals(castOther.getNumBolsa()));
	}

	/**
	 * Uses the same 17 and 37 scheme as BolsaCodlancId. With aluno null and numBolsa 5, result
	 * goes 17, then 629, then 37 * 629 + 5 = 23278.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		// Equal numBolsa values give the same contribution, which keeps hashCode
		// consistent with equals.
		result = 37 * result
				+ (getNumBolsa() == null ? 0 : this.getNumBolsa().hashCode());
		return result;
	}

}
