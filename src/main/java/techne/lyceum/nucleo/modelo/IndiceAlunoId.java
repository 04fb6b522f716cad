/*
 * Composite key pairing a student code with an indice code, both required 20-character columns,
 * with equality by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of IndiceAluno. */
@Embeddable
public class IndiceAlunoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String indice;

	public IndiceAlunoId() {
	}

	/**
	 * Sets both parts at once, in the order aluno then indice.
	 */
	public IndiceAlunoId(String aluno, String indice) {
		this.aluno = aluno;
		this.indice = indice;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "INDICE", nullable = false, length = 20)
	public String getIndice() {
		return this.indice;
	}

	public void setIndice(String indice) {
		this.indice = indice;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof IndiceAlunoId))
			return false;
		IndiceAlunoId castOther = (IndiceAlunoId) other;
		// Equal only when both parts match under the null-safe helper.
		return eq(this.aluno, castOther.aluno)
				&& eq(this.indice, castOther.indice);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// In this 17/37 fold, aluno's hash is multiplied by 37 once more than indice's, so
		// exchanging the two values normally changes the result.
		int result = 17;
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (indice == null ? 0 : indice.hashCode());
		return result;
	}
}
