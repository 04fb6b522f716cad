/*
 * Three-string composite key (concurso, candidato, provavest) embedded by
 * AgendamentoProvaCandidato, whose overrides map each field to its same-named column. equals and
 * hashCode both cover all three fields, so equal keys hash alike and the value can serve as an
 * identity in sets and persistence contexts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AgendamentoProvaCandidatoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String candidato;
	private String provavest;

	/**
	 * JPA needs this constructor to build the key when loading rows.
	 */
	public AgendamentoProvaCandidatoId() {
	}

	public AgendamentoProvaCandidatoId(String concurso, String candidato,
			String provavest) {
		this.concurso = concurso;
		this.candidato = candidato;
		this.provavest = provavest;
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

	@Column(name = "PROVAVEST", nullable = false, length = 20)
	public String getProvavest() {
		return this.provavest;
	}

	public void setProvavest(String provavest) {
		this.provavest = provavest;
	}

	/**
	 * Each property matches when both sides are null or both are equal strings; null against a
	 * value is a mismatch.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AgendamentoProvaCandidatoId))
			return false;
		AgendamentoProvaCandidatoId castOther = (AgendamentoProvaCandidatoId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& ((this.getProvavest() == castOther.getProvavest()) || (this
						.getProvavest() != null
						&& castOther.getProvavest() != null && this
						.getProvavest().equals(castOther.getProvavest())));
	}

	/**
	 * Folds the three fields with seed 17 and multiplier 37, null adding 0. With all three null,
	 * the steps give 629, then 23273, then 861101.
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
				+ (getProvavest() == null ? 0 : this.getProvavest().hashCode());
		return result;
	}

}
