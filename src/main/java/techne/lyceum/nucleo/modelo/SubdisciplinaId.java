/*
 * An embeddable composite key holding a discipline code and a subdiscipline code, both required
 * columns. It implements value-based equals and hashCode, so two instances built from the same
 * codes identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SubdisciplinaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String subdisciplina;

	public SubdisciplinaId() {
	}

	public SubdisciplinaId(String disciplina, String subdisciplina) {
		this.disciplina = disciplina;
		this.subdisciplina = subdisciplina;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "SUBDISCIPLINA", nullable = false, length = 20)
	public String getSubdisciplina() {
		return this.subdisciplina;
	}

	public void setSubdisciplina(String subdisciplina) {
		this.subdisciplina = subdisciplina;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SubdisciplinaId))
			return false;
		SubdisciplinaId castOther = (SubdisciplinaId) other;

		// For each code, both null counts as equal, as do two non-null values that are equal. One
		// null against a non-null value is unequal, for example ("D1", null) versus ("D1", "S1").
		return ((this.getDisciplina() == castOther.getDisciplina())
				|| (this.getDisciplina() != null && castOther.getDisciplina() != null
						&& this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getSubdisciplina() == castOther.getSubdisciplina())
						|| (this.getSubdisciplina() != null && castOther.getSubdisciplina() != null
								&& this.getSubdisciplina().equals(castOther.getSubdisciplina())));
	}

	public int hashCode() {
		int result = 17;

		// Starts at 17 and folds in each code with multiplier 37, with null contributing 0. When
		// both codes are null, 37*17 = 629, then 37*629 = 23273. Equal keys thus always get equal
		// hashes.
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getSubdisciplina() == null ? 0 : this.getSubdisciplina().hashCode());
		return result;
	}

}
