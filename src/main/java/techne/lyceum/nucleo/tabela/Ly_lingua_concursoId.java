/*
 * Composite key class for Ly_lingua_concurso holding the CONCURSO and LINGUA strings, each
 * non-null and at most 20 characters. equals and hashCode compare both strings by content, so two
 * keys built separately from the same codes match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_lingua_concursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private java.lang.String concurso;
	private java.lang.String lingua;

	/**
	 * Sets both parts at once; JPA instead uses the no-argument constructor below together with
	 * the setters.
	 */
	public Ly_lingua_concursoId(java.lang.String concurso, java.lang.String lingua) {
		super();
		this.concurso = concurso;
		this.lingua = lingua;
	}

	public Ly_lingua_concursoId() {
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

	@Column(name = "LINGUA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getLingua() {
		return this.lingua;
	}

	public void setLingua(java.lang.String lingua) {
		this.lingua = lingua;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_lingua_concursoId)) {
			return false;
		}
		Ly_lingua_concursoId castOther = (Ly_lingua_concursoId) other;
		// String comparison is case-sensitive, so codes that differ only in letter case form
		// different keys.
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(lingua, castOther.lingua);
	}

	@Override
	public int hashCode() {
		return Objects.hash(concurso, lingua);
	}
}
