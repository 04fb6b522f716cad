/*
 * Embeddable composite key pairing the concurso and candidato strings, each mapped to a
 * 20-character non-null column. equals and hashCode compare both parts by value, so key objects
 * built separately with the same strings identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CandidatoDocenteId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String candidato;

	public CandidatoDocenteId() {
	}

	public CandidatoDocenteId(String concurso, String candidato) {
		this.concurso = concurso;
		this.candidato = candidato;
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

	/**
	 * Two ids are equal when each part is either the same reference, both null included, or
	 * non-null and equal by String.equals. The instanceof check also admits subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CandidatoDocenteId))
			return false;
		CandidatoDocenteId castOther = (CandidatoDocenteId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso()
				.equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())));
	}

	/**
	 * Starts at 17 and folds in each part with multiplier 37, counting a null part as 0. With both
	 * parts null the result is 37 * (37 * 17) = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		return result;
	}

}
