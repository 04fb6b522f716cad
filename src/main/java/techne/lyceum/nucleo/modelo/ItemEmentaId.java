/*
 * Embeddable three-part key made of two strings of up to 20 characters and an order number of up
 * to 3 digits, compared and hashed by value with null-safe handling of both strings.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ItemEmentaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ementa;
	private String disciplina;
	private short ordem;

	public ItemEmentaId() {
	}

	public ItemEmentaId(String ementa, String disciplina, short ordem) {
		this.ementa = ementa;
		this.disciplina = disciplina;
		this.ordem = ordem;
	}

	@Column(name = "EMENTA", nullable = false, length = 20)
	public String getEmenta() {
		return this.ementa;
	}

	public void setEmenta(String ementa) {
		this.ementa = ementa;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemEmentaId))
			return false;
		ItemEmentaId castOther = (ItemEmentaId) other;

		// Each string matches when both are the same reference, which covers both being null, or
		// when both are non-null and equal; one null against one non-null is unequal. ordem is
		// compared as a primitive.
		return ((this.getEmenta() == castOther.getEmenta()) || (this.getEmenta() != null
				&& castOther.getEmenta() != null && this.getEmenta().equals(castOther.getEmenta())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
						&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& (this.getOrdem() == castOther.getOrdem());
	}

	/**
	 * A null string contributes 0, and the short ordem is added directly; with both strings null
	 * and ordem 3 the result is 37 * (37 * (37 * 17)) + 3 = 861104.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getEmenta() == null ? 0 : this.getEmenta().hashCode());
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + this.getOrdem();
		return result;
	}

}
