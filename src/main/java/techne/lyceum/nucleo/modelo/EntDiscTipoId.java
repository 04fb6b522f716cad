/*
 * Composite key made of a discipline code and an integer type number, with value equality and
 * hashing so JPA can use it as an embedded identifier. numTipo is a primitive, so a key made with
 * the no-argument constructor has numTipo 0 rather than null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificação (Embeddable Object) do modelo EntDiscTipo (mapeamento auxiliar)
 */
@Embeddable
public class EntDiscTipoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private int numTipo;

	public EntDiscTipoId() {}
	
	public EntDiscTipoId(final String disciplina, final int numTipo) {
		this.disciplina = disciplina;
		this.numTipo = numTipo;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(final String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * A primitive int, which matches the not-null column; it can never hold null.
	 */
	@Column(name = "NUM_TIPO", nullable = false)
	public int getNumTipo() {
		return this.numTipo;
	}

	public void setNumTipo(final int numTipo) {
		this.numTipo = numTipo;
	}

	@Override
	public boolean equals(final Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EntDiscTipoId))
			return false;
		final EntDiscTipoId castOther = (EntDiscTipoId) other;

		// numTipo is compared with ==, which compares values for an int.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& (this.getNumTipo() == castOther.getNumTipo());
	}

	@Override
	public int hashCode() {
		// With null disciplina and numTipo 3 the result goes from 17 to 629, then to 37*629+3 =
		// 23276.
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + this.getNumTipo();
		return result;
	}

}
