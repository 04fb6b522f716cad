/*
 * Embeddable key of contest, stage and candidate, with equality and hashing over all three values
 * and null equal only to null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class SalaEtapaCandId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String etapa;
	private String candidato;

	public SalaEtapaCandId() {
	}

	public SalaEtapaCandId(String concurso, String etapa, String candidato) {
		this.concurso = concurso;
		this.etapa = etapa;
		this.candidato = candidato;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "ETAPA", nullable = false, length = 20)
	public String getEtapa() {
		return this.etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	/**
	 * A field matches when both references are the same, which covers both null, or when both are
	 * non-null and String.equals agrees.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SalaEtapaCandId))
			return false;
		SalaEtapaCandId castOther = (SalaEtapaCandId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getEtapa() == castOther.getEtapa()) || (this.getEtapa() != null
						&& castOther.getEtapa() != null && this.getEtapa().equals(castOther.getEtapa())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this.getCandidato() != null
						&& castOther.getCandidato() != null && this.getCandidato().equals(castOther.getCandidato())));
	}

	/**
	 * Hashes the fields in the same order equals checks them, with 0 for null. With all three
	 * null, the result is 17*37*37*37 = 861101.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getEtapa() == null ? 0 : this.getEtapa().hashCode());
		result = 37 * result + (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		return result;
	}

}
