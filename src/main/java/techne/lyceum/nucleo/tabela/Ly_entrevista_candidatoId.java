/*
 * Holds the concurso and candidato pair that identifies a Ly_entrevista_candidato row; it serves
 * as that entity's @IdClass and is what its getPK returns. Equality and the hash both depend on
 * the two values, so two instances with equal strings count as the same key in maps and in the
 * persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_entrevista_candidatoId implements Serializable { 

	private final static long serialVersionUID = 1L;

	private String concurso;
	private String candidato;

	public Ly_entrevista_candidatoId(String concurso, String candidato) {
		this.concurso = concurso;
		this.candidato = candidato;
	}

	/**
	 * JPA uses the no-argument constructor to create the key before filling it through the
	 * setters.
	 */
	public Ly_entrevista_candidatoId() {
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	/**
	 * Rejects null and unrelated types through instanceof, then compares both parts with
	 * Objects.equals, so two null parts count as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_entrevista_candidatoId)) {
			return false;
		}
		Ly_entrevista_candidatoId castOther = (Ly_entrevista_candidatoId) other;
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(candidato, castOther.candidato);
	}

	/**
	 * Objects.hash computes 31*(31+h(concurso))+h(candidato), using 0 for null; when both parts
	 * are null the result is 961.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(concurso, candidato);
	}
}
