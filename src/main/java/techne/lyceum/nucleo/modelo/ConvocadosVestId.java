/*
 * Composite primary key made of three text codes and a short numeric value, embedded by a JPA
 * entity. Equality and hash codes are value-based over all four parts, so the persistence provider
 * can match and cache entities by key. Because the mapping annotations sit on the getters, the
 * provider reads and writes the key through its getters and setters.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConvocadosVestId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String concurso;
	private String cursoVest;
	private String candidato;
	private short chamada;

	/**
	 * JPA needs this no-argument constructor to create the key before filling it through the
	 * setters.
	 */
	public ConvocadosVestId() {
	}

	public ConvocadosVestId(String concurso, String cursoVest,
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

	/**
	 * A column of three digits fits within the range of the short this maps to.
	 */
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
		if (!(other instanceof ConvocadosVestId))
			return false;
		ConvocadosVestId castOther = (ConvocadosVestId) other;

		// A text part matches when both sides are the same reference, which includes both being
		// null, or when both are non-null and equal by content; a null never matches a non-null.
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
		// The 17/37 scheme with three null codes and chamada 2 runs 629, 23273, 861101, then
		// 31860739. Null codes add 0, which keeps the hash consistent with equals treating two
		// nulls as equal.
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getCursoVest() == null ? 0 : this.getCursoVest().hashCode());
		result = 37 * result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		result = 37 * result + this.getChamada();
		return result;
	}

}
