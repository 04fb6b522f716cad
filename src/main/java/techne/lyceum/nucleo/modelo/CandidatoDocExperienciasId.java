/*
 * Three-part composite key (competition, candidate, experience code) for the candidate-experience
 * entity. Every part is a non-null column of at most 20 characters. Value equality and hashing
 * cover all three parts, so two separately built keys with the same codes identify the same row in
 * maps, sets and persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CandidatoDocExperienciasId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;

	private String candidato;

	private String experiencia;

	public CandidatoDocExperienciasId() {
	}

	public CandidatoDocExperienciasId(String concurso, String candidato,
			String experiencia) {
		this.concurso = concurso;
		this.candidato = candidato;
		this.experiencia = experiencia;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	@Column(name = "EXPERIENCIA", nullable = false, length = 20)
	public String getExperiencia() {
		return this.experiencia;
	}

	public void setExperiencia(String experiencia) {
		this.experiencia = experiencia;
	}

	/**
	 * All three parts must be equal for a match. Each part is compared by reference first, so two
	 * nulls count as equal, and then with String.equals when both sides are non-null. A null on
	 * only one side makes the keys differ.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CandidatoDocExperienciasId))
			return false;
		CandidatoDocExperienciasId castOther = (CandidatoDocExperienciasId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso()
				.equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& ((this.getExperiencia() == castOther.getExperiencia()) || (this
						.getExperiencia() != null
						&& castOther.getExperiencia() != null && this
						.getExperiencia().equals(castOther.getExperiencia())));
	}

	/**
	 * Folds the parts in the order concurso, candidato, experiencia, multiplying by 37 and adding
	 * 0 for each null. With all parts null this gives 17*37*37*37 = 861101. Reordering the steps
	 * changes every hash value but keeps keys consistent with equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37
				* result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		result = 37
				* result
				+ (getExperiencia() == null ? 0 : this.getExperiencia()
						.hashCode());
		return result;
	}

}
