/*
 * Composite key value for a student, discipline and delay row. It defines equality and hashing
 * over all three properties so JPA can use it as an embedded identifier and collections can
 * compare keys by value. Mapping annotations sit on the getters, so the provider reads and writes
 * through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificação (Embeddable Object) do modelo EntDiscAtrasoId (mapeamento auxiliar)
 */
@Embeddable
public class EntDiscAtrasoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String disciplina;
	private Integer atraso;
	
	public EntDiscAtrasoId() {}

	/**
	 * Leaves atraso null, so a key built this way equals only keys whose atraso is also null.
	 */
	public EntDiscAtrasoId(final String aluno, final String disciplina) {
		this.aluno = aluno;
		this.disciplina = disciplina;
	}

	public EntDiscAtrasoId(final String aluno, final String disciplina, final Integer atraso) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.atraso = atraso;
	}

	@Column(name="aluno", nullable=false, length=20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(final String aluno) {
		this.aluno = aluno;
	}

	@Column(name="disciplina", nullable=false, length=20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(final String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Nullable whole number, at most five digits by its precision and scale.
	 */
	@Column(name="atraso", precision=5, scale=0)
	public Integer getAtraso() {
		return this.atraso;
	}

	public void setAtraso(final Integer atraso) {
		this.atraso = atraso;
	}

	@Override
	public boolean equals(final Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EntDiscAtrasoId))
			return false;
		final EntDiscAtrasoId castOther = (EntDiscAtrasoId) other;

		// A property matches when both sides are the same reference, which covers both null, or
		// when both are non-null and equal; a null on one side only makes the keys unequal.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
						&& castOther.getDisciplina() != null && this.getDisciplina().equals(
						castOther.getDisciplina())))
				&& ((this.getAtraso() == castOther.getAtraso()) || (this.getAtraso() != null
						&& castOther.getAtraso() != null && this.getAtraso().equals(castOther.getAtraso())));
	}

	@Override
	public int hashCode() {
		// Seeds 17 and folds each property with factor 37, with null counting as 0; with all three
		// null this gives 629, then 23273, then 861101.
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getAtraso() == null ? 0 : this.getAtraso().hashCode());
		return result;
	}

}
