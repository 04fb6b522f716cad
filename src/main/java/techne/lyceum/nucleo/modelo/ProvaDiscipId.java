/*
 * Serves as the embeddable composite key of ProvaDiscip, pairing a disciplina string (up to 20
 * characters) with a prova string (up to 10), both NOT NULL. Its equals and hashCode cover both
 * fields with matching null handling, which keeps identity lookups and hashed collections
 * consistent.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaDiscipId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String prova;

	public ProvaDiscipId() {
	}

	public ProvaDiscipId(String disciplina, String prova) {
		this.disciplina = disciplina;
		this.prova = prova;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "PROVA", nullable = false, length = 10)
	public String getProva() {
		return this.prova;
	}

	public void setProva(String prova) {
		this.prova = prova;
	}

	/**
	 * Each field matches when both are null or both are non-null and equal; exactly one null makes
	 * the ids unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ProvaDiscipId))
			return false;
		ProvaDiscipId castOther = (ProvaDiscipId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this
				.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina()
				.equals(castOther.getDisciplina())))
				&& ((this.getProva() == castOther.getProva()) || (this
						.getProva() != null && castOther.getProva() != null && this
						.getProva().equals(castOther.getProva())));
	}

	/**
	 * Starts at 17, then applies 37 × result + field hash for disciplina and then prova, with null
	 * counting as 0. For disciplina "A" (hash 65) and a null prova, this gives 37 × 17 + 65 = 694,
	 * then 694 × 37 = 25678.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getProva() == null ? 0 : this.getProva().hashCode());
		return result;
	}

}
