/*
 * Composite key pairing a discipline code with a count of levels. It is compared and hashed by
 * value over both properties so it can serve as an embedded row identifier. Annotations on the
 * getters map DISCIPLINA, which is required and up to 20 characters, and NIVEIS.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificação (Embeddable Object) do modelo EntDiscNiveisId (mapeamento auxiliar)
 */
@Embeddable
public class EntDiscNiveisId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private Integer niveis;

	public EntDiscNiveisId() {}

	/**
	 * Leaves niveis null, so equals then matches only keys whose niveis is also null.
	 */
	public EntDiscNiveisId(final String disciplina) {
		this.disciplina = disciplina;
	}

	public EntDiscNiveisId(final String disciplina, final Integer niveis) {
		this.disciplina = disciplina;
		this.niveis = niveis;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(final String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "NIVEIS")
	public Integer getNiveis() {
		return this.niveis;
	}

	public void setNiveis(final Integer niveis) {
		this.niveis = niveis;
	}

	@Override
	public boolean equals(final Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EntDiscNiveisId))
			return false;
		final EntDiscNiveisId castOther = (EntDiscNiveisId) other;

		// A property matches when both references are identical, which covers both null, or when
		// both are non-null and equal; any other combination returns false.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getNiveis() == castOther.getNiveis()) || (this.getNiveis() != null
						&& castOther.getNiveis() != null && this.getNiveis().equals(castOther.getNiveis())));
	}

	@Override
	public int hashCode() {
		// Uses the same properties as equals so equal keys hash alike; with both properties null
		// the fold gives 629, then 23273.
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getNiveis() == null ? 0 : this.getNiveis().hashCode());
		return result;
	}

}
