/*
 * Embedded two-string key (UNIDADE_FIS, ALUNO) for AlunosCedidos, with the value equality JPA
 * needs to match keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AlunosCedidosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unidadeFis;
	private String aluno;

	public AlunosCedidosId() {
	}

	public AlunosCedidosId(String unidadeFis, String aluno) {
		this.unidadeFis = unidadeFis;
		this.aluno = aluno;
	}

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Each string matches when both are the same reference, including both null, or both are
	 * non-null and equal; both parts must match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlunosCedidosId))
			return false;
		AlunosCedidosId castOther = (AlunosCedidosId) other;

		return ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this
				.getUnidadeFis() != null
				&& castOther.getUnidadeFis() != null && this.getUnidadeFis()
				.equals(castOther.getUnidadeFis())))
				&& ((this.getAluno() == castOther.getAluno()) || (this
						.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno()
						.equals(castOther.getAluno())));
	}

	/**
	 * Hashes unidadeFis before aluno, so swapping the two strings usually changes the result. With
	 * both null it yields 37*17 = 629 and then 37*629 = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getUnidadeFis() == null ? 0 : this.getUnidadeFis()
						.hashCode());
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
