/*
 * The composite key of LY_BIBLIOGRAFIA: two strings and a short ordem, mapped on the getters.
 * equals and hashCode both cover exactly these three properties, so equal keys also hash equally.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BibliografiaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ementa;
	private String disciplina;
	private short ordem;

	public BibliografiaId() {
	}

	public BibliografiaId(String ementa, String disciplina, short ordem) {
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

	/**
	 * The strings match when both are null or equal by equals, and ordem compares by value.
	 * Because of instanceof, a subclass instance can be equal to a plain key.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof BibliografiaId))
			return false;
		BibliografiaId castOther = (BibliografiaId) other;

		return ((this.getEmenta() == castOther.getEmenta()) || (this.getEmenta() != null && castOther.getEmenta() != null && this.getEmenta()
				.equals(castOther.getEmenta())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& (this.getOrdem() == castOther.getOrdem());
	}

	/**
	 * Seed 17 and multiplier 37, with null strings adding 0. Example: null ementa, null disciplina
	 * and ordem 1 give 629, then 23273, and finally 861102.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getEmenta() == null ? 0 : this.getEmenta().hashCode());
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + this.getOrdem();
		return result;
	}

}
