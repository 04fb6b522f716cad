/*
 * Two-part key value that holds the CONCURSO and CANDIDATO codes. equals and hashCode use both
 * strings, treating null as equal only to null. The setters let the persistence provider fill an
 * instance made with the no-argument constructor.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntrevistaCandidatoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String concurso;
	private String candidato;

	public EntrevistaCandidatoId() {
	}

	public EntrevistaCandidatoId(String concurso, String candidato) {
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
	 * instanceof accepts subclasses. Each string matches when both are null, when both are the
	 * same object, or when they are equal by value.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EntrevistaCandidatoId))
			return false;
		EntrevistaCandidatoId castOther = (EntrevistaCandidatoId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso()
				.equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())));
	}

	/**
	 * Starts at 17 and folds in each string's hash with multiplier 37, using 0 for null. With both
	 * fields null, the steps are 37*17=629 and then 37*629=23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37
				* result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		return result;
	}

}
