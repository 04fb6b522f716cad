/*
 * Composite primary key for the contract entity, made of a competition code and a candidate code,
 * each mapped to a non-null column of up to 20 characters. equals and hashCode compare both parts
 * null-safely, so key instances work in hash-based sets and maps and in the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CandidatoDocContratoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;

	private String candidato;

	public CandidatoDocContratoId() {
	}

	public CandidatoDocContratoId(String concurso, String candidato) {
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
	 * Two keys match only when both parts are equal, with null matching null. Because the check
	 * uses instanceof, a subclass instance can also be equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CandidatoDocContratoId))
			return false;
		CandidatoDocContratoId castOther = (CandidatoDocContratoId) other;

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
	 * Combines the parts using the 17/37 scheme, with null counting as 0. With both parts null the
	 * result is 17*37*37 = 23273. Equal keys always hash alike because the same two getters feed
	 * both methods. Large string hashes simply wrap around in int arithmetic.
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
