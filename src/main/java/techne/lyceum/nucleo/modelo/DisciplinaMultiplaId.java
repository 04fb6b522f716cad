/*
 * Holds the two discipline codes that key an LY_DISCIPLINA_MULTIPLA row. Equals and hashCode are
 * built from both codes so the persistence provider can tell rows apart.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DisciplinaMultiplaId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Both codes map to non-null columns of at most 20 characters.
	 */
	private String disciplina;
	private String disciplinaMultipla;

	public DisciplinaMultiplaId() {
	}

	public DisciplinaMultiplaId(String disciplina, String disciplinaMultipla) {
		this.disciplina = disciplina;
		this.disciplinaMultipla = disciplinaMultipla;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "DISCIPLINA_MULTIPLA", nullable = false, length = 20)
	public String getDisciplinaMultipla() {
		return this.disciplinaMultipla;
	}

	public void setDisciplinaMultipla(String disciplinaMultipla) {
		this.disciplinaMultipla = disciplinaMultipla;
	}

	/**
	 * Two keys are equal when each code is either null on both sides or equal as strings. A null
	 * code on one side against a set code on the other makes them differ, and subclasses pass the
	 * type test.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DisciplinaMultiplaId))
			return false;
		DisciplinaMultiplaId castOther = (DisciplinaMultiplaId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getDisciplinaMultipla() == castOther.getDisciplinaMultipla())
						|| (this.getDisciplinaMultipla() != null && castOther.getDisciplinaMultipla() != null
								&& this.getDisciplinaMultipla().equals(castOther.getDisciplinaMultipla())));
	}

	/**
	 * Seeds the value with 17 and folds in each code as 37 * result + hash, with null counting as
	 * 0. With both codes null, the result is 17 * 37 * 37 = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getDisciplinaMultipla() == null ? 0 : this.getDisciplinaMultipla().hashCode());
		return result;
	}

}
