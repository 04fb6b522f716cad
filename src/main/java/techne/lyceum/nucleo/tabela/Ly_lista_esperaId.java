/*
 * Composite key class for Ly_lista_espera, holding CONCURSO, CANDIDATO, CHAMADA and
 * OFERTA_DE_CURSO as plain fields whose names and types match the entity's @Id getters. Equality
 * and hashing use all four parts, so an instance can serve as the map key or lookup identity for
 * one row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_lista_esperaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private java.lang.String concurso;
	private java.lang.String candidato;
	private java.lang.Short chamada;
	private java.lang.Long oferta_de_curso;

	public Ly_lista_esperaId(java.lang.String concurso, java.lang.String candidato, java.lang.Short chamada,
			java.lang.Long oferta_de_curso) {
		super();
		this.concurso = concurso;
		this.candidato = candidato;
		this.chamada = chamada;
		this.oferta_de_curso = oferta_de_curso;
	}

	public Ly_lista_esperaId() {
		super();
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(java.lang.String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(java.lang.String candidato) {
		this.candidato = candidato;
	}

	@Column(name = "CHAMADA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getChamada() {
		return this.chamada;
	}

	public void setChamada(java.lang.Short chamada) {
		this.chamada = chamada;
	}

	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getOferta_de_curso() {
		return this.oferta_de_curso;
	}

	public void setOferta_de_curso(java.lang.Long oferta_de_curso) {
		this.oferta_de_curso = oferta_de_curso;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_lista_esperaId)) {
			return false;
		}
		Ly_lista_esperaId castOther = (Ly_lista_esperaId) other;
		// Every part must match; two keys that differ only in chamada, e.g. 1 versus 2 for the
		// same concurso, candidato and oferta_de_curso, are distinct.
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(candidato, castOther.candidato)
				&& Objects.equals(chamada, castOther.chamada)
				&& Objects.equals(oferta_de_curso, castOther.oferta_de_curso);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals uses, so equal keys always produce equal hash
		// codes; a null part contributes 0.
		return Objects.hash(concurso, candidato, chamada, oferta_de_curso);
	}
}
