/*
 * Embeddable composite key for AvaliacaoDescritiva, made of one string and two long numbers. It is
 * compared by value, so equal keys locate the same persisted row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AvaliacaoDescritivaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private long gradeId;
	private long chave;

	public AvaliacaoDescritivaId() {
	}

	public AvaliacaoDescritivaId(String aluno, long gradeId, long chave) {
		this.aluno = aluno;
		this.gradeId = gradeId;
		this.chave = chave;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	public long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(long gradeId) {
		this.gradeId = gradeId;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	/**
	 * aluno is compared null-safely (two nulls are equal, one null is not). gradeId and chave use
	 * primitive equality.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AvaliacaoDescritivaId))
			return false;
		AvaliacaoDescritivaId castOther = (AvaliacaoDescritivaId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null
				&& this.getAluno().equals(castOther.getAluno()))) && (this.getGradeId() == castOther.getGradeId())
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * Combines the fields in the same order as equals. Each long is cast to int, keeping only its
	 * low 32 bits. Example: aluno null, gradeId 2, chave 3 gives 17, then 629, then 23275, then
	 * 861178.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (int) this.getGradeId();
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
