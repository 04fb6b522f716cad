/*
 * Embeddable composite key of three strings and one short, used as the identifier of
 * ConvocadosExtraOpcao. equals and hashCode compare by value over all four parts, so two
 * separately built keys with the same values find the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConvocadosExtraOpcaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String cursoVest;
	private String candidato;
	/**
	 * CHAMADA has precision 3, so stored values reach at most 999, which fits in a short.
	 */
	private short chamada;

	public ConvocadosExtraOpcaoId() {
	}

	public ConvocadosExtraOpcaoId(String concurso, String cursoVest,
			String candidato, short chamada) {
		this.concurso = concurso;
		this.cursoVest = cursoVest;
		this.candidato = candidato;
		this.chamada = chamada;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CURSO_VEST", nullable = false, length = 20)
	public String getCursoVest() {
		return this.cursoVest;
	}

	public void setCursoVest(String cursoVest) {
		this.cursoVest = cursoVest;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	@Column(name = "CHAMADA", nullable = false, precision = 3, scale = 0)
	public short getChamada() {
		return this.chamada;
	}

	public void setChamada(short chamada) {
		this.chamada = chamada;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// Uses instanceof rather than an exact class check, so an instance of a subclass can equal
		// an instance of this class.
		if (!(other instanceof ConvocadosExtraOpcaoId))
			return false;
		ConvocadosExtraOpcaoId castOther = (ConvocadosExtraOpcaoId) other;

		// Each string part matches when both references are the same, which covers both being
		// null, or when both are non-null and equals holds. chamada is compared with ==.
		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso()
				.equals(castOther.getConcurso())))
				&& ((this.getCursoVest() == castOther.getCursoVest()) || (this
						.getCursoVest() != null
						&& castOther.getCursoVest() != null && this
						.getCursoVest().equals(castOther.getCursoVest())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& (this.getChamada() == castOther.getChamada());
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 37 before adding each part, with null adding 0. For
		// example, with all three strings null and chamada 2: 17·37 = 629, 629·37 = 23273,
		// 23273·37 = 861101, and 861101·37 + 2 = 31860739.
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getCursoVest() == null ? 0 : this.getCursoVest().hashCode());
		result = 37 * result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		// The short widens to int with its sign kept, so a negative chamada adds a negative
		// amount.
		result = 37 * result + (int) this.getChamada();
		return result;
	}

}
