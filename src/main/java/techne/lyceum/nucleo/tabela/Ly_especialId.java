/*
 * Holds the two-part key of Ly_especial as plain fields, with value-based equals and hashCode so
 * keys compare by content.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_especialId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;
	private String candidato;

	public Ly_especialId(String concurso, String candidato) {
		this.concurso = concurso;
		this.candidato = candidato;
	}

	/**
	 * JPA instantiates id classes through a no-argument constructor; Ly_especial.getPK also builds
	 * through it and then the setters.
	 */
	public Ly_especialId() {}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	/**
	 * Keys are equal when both parts match, with Objects.equals treating two nulls as equal, so
	 * ("C1", null) equals ("C1", null) but not ("C1", "A").
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_especialId)) {
			return false;
		}
		Ly_especialId castOther = (Ly_especialId) other;
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(candidato, castOther.candidato);
	}

	/**
	 * Uses the same two fields as equals, so equal keys hash alike; since both fields have
	 * setters, a key must not be changed while held in a hash-based collection.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(concurso, candidato);
	}
}
