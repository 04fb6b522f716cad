/*
 * Composite key for ConcursoDocExperiencia, made of a contest code and an experience code and
 * compared by value so the persistence context can match rows by key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConcursoDocExperienciaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String experiencia;

	public ConcursoDocExperienciaId() {
	}

	public ConcursoDocExperienciaId(String concurso, String experiencia) {
		this.concurso = concurso;
		this.experiencia = experiencia;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "EXPERIENCIA", nullable = false, length = 20)
	public String getExperiencia() {
		return this.experiencia;
	}

	public void setExperiencia(String experiencia) {
		this.experiencia = experiencia;
	}

	/**
	 * Each code matches when both are null or equal by content; a null code equals only another
	 * null code.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ConcursoDocExperienciaId))
			return false;
		ConcursoDocExperienciaId castOther = (ConcursoDocExperienciaId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getExperiencia() == castOther.getExperiencia()) || (this
						.getExperiencia() != null
						&& castOther.getExperiencia() != null && this
						.getExperiencia().equals(castOther.getExperiencia())));
	}

	/**
	 * A null code counts as 0. For concurso "A" (hash 65) and experiencia null: 37*17 + 65 = 694,
	 * then 37*694 + 0 = 25678. Equal ids always give equal hashes because both methods use the
	 * same fields.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37
				* result
				+ (getExperiencia() == null ? 0 : this.getExperiencia()
						.hashCode());
		return result;
	}

}
