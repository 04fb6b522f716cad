/*
 * Three-string composite key (concurso, etapa, candidato) used as the embedded id of
 * ClassifEtapaCand, with null-safe equals and a hashCode over the same three getters in the same
 * order.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ClassifEtapaCandId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;
	private String etapa;
	private String candidato;

	/**
	 * No-arg constructor lets the persistence provider build the key before filling it through the
	 * setters.
	 */
	public ClassifEtapaCandId() {
	}

	public ClassifEtapaCandId(String concurso, String etapa, String candidato) {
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
	 * A part matches when both sides are null or both are non-null and equal by String.equals, so
	 * comparison is case-sensitive and does not trim; the first mismatching part ends the
	 * evaluation with false.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ClassifEtapaCandId))
			return false;
		ClassifEtapaCandId castOther = (ClassifEtapaCandId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso()
				.equals(castOther.getConcurso())))
				&& ((this.getEtapa() == castOther.getEtapa()) || (this
						.getEtapa() != null
						&& castOther.getEtapa() != null && this.getEtapa()
						.equals(castOther.getEtapa())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())));
	}

	/**
	 * With all three parts null the result is 17*37*37*37 = 861101; each non-null part adds its
	 * String hash before the next multiply.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getEtapa() == null ? 0 : this.getEtapa().hashCode());
		result = 37
				* result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		return result;
	}

}
