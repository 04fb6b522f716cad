/*
 * Three-part composite key (competition, candidate, situation code) for the evaluation-situation
 * entity, each part a non-null column of up to 20 characters. equals and hashCode treat the key as
 * a value, so a freshly built key with the same three codes finds the same entry in maps, sets or
 * the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CandidatoDocSitAvaliacaoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;

	private String candidato;

	private String situacao;

	public CandidatoDocSitAvaliacaoId() {
	}

	public CandidatoDocSitAvaliacaoId(String concurso, String candidato,
			String situacao) {
		this.concurso = concurso;
		this.candidato = candidato;
		this.situacao = situacao;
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

	@Column(name = "SITUACAO", nullable = false, length = 20)
	public String getSituacao() {
		return this.situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	/**
	 * Every part must match, where null equals only null. A key with a null situacao never equals
	 * one with a set situacao, even when concurso and candidato agree.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CandidatoDocSitAvaliacaoId))
			return false;
		CandidatoDocSitAvaliacaoId castOther = (CandidatoDocSitAvaliacaoId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso()
				.equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& ((this.getSituacao() == castOther.getSituacao()) || (this
						.getSituacao() != null
						&& castOther.getSituacao() != null && this.getSituacao()
						.equals(castOther.getSituacao())));
	}

	/**
	 * The parts are folded as result = 37*result + partHash, starting from 17, with 0 for null.
	 * Three null parts give 861101. If only situacao is set, its String hash is added at the last
	 * step.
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
				+ (getSituacao() == null ? 0 : this.getSituacao()
						.hashCode());
		return result;
	}

}
