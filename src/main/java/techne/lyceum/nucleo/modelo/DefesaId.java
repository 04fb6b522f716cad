/*
 * Embeddable composite key for Defesa that pairs a student code with a defense number. It compares
 * by value, so two instances with the same parts act as the same key in sets, maps and the
 * persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DefesaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private Short defesa;

	public DefesaId() {
	}

	public DefesaId(String aluno, Short defesa) {
		this.aluno = aluno;
		this.defesa = defesa;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DEFESA", nullable = false, precision = 3, scale = 0)
	public Short getDefesa() {
		return this.defesa;
	}

	public void setDefesa(Short defesa) {
		this.defesa = defesa;
	}

	/**
	 * Equal when both parts match by value, with null in the same part on both sides counting as a
	 * match. Short values go through equals after the identity check, so two distinct Short
	 * objects both holding 3 still match.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DefesaId))
			return false;
		DefesaId castOther = (DefesaId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this
				.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno()
				.equals(castOther.getAluno())))
				&& ((this.getDefesa() == castOther.getDefesa()) || (this
				.getDefesa() != null && this.getDefesa()
				.equals(castOther.getDefesa())));
	}

	@Override
	public int hashCode() {
		// Example: aluno null and defesa 2 give 37*17+0 = 629, then 37*629+2 = 23275.
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getDefesa().shortValue();
		return result;
	}

}
