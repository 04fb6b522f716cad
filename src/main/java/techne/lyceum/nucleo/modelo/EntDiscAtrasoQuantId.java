/*
 * Identifies a row by the ALUNO string and the QUANT integer together; equals and hashCode combine
 * exactly these two fields, so hash-based collections and the persistence context treat ids with
 * equal values as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of EntDiscAtrasoQuant. */
@Embeddable
public class EntDiscAtrasoQuantId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private Integer quant;

	public EntDiscAtrasoQuantId() {
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Unlike ALUNO, QUANT is not declared non-null, so a null quant is a valid key value that
	 * equals and hashCode handle without throwing.
	 */
	@Column(name = "QUANT")
	public Integer getQuant() {
		return this.quant;
	}

	public void setQuant(Integer quant) {
		this.quant = quant;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof EntDiscAtrasoQuantId))
			return false;
		EntDiscAtrasoQuantId castOther = (EntDiscAtrasoQuantId) other;
		return eq(this.aluno, castOther.aluno)
				&& eq(this.quant, castOther.quant);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (quant == null ? 0 : quant.hashCode());
		return result;
	}
}
