/*
 * Composite key of LocalinscConcurso: a concurso code of up to 20 characters and a localinsc name
 * of up to 100. equals and hashCode both use the pair, so two instances with the same strings
 * identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LocalinscConcursoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;
	private String localinsc;

	public LocalinscConcursoId() {
	}

	public LocalinscConcursoId(String concurso, String localinsc) {
		this.concurso = concurso;
		this.localinsc = localinsc;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "LOCALINSC", nullable = false, length = 100)
	public String getLocalinsc() {
		return this.localinsc;
	}

	public void setLocalinsc(String localinsc) {
		this.localinsc = localinsc;
	}

	/**
	 * Null-safe per field: two nulls match, a null and a non-null never do, and otherwise
	 * String.equals decides, which is case-sensitive.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LocalinscConcursoId))
			return false;
		LocalinscConcursoId castOther = (LocalinscConcursoId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getLocalinsc() == castOther.getLocalinsc()) || (this.getLocalinsc() != null
						&& castOther.getLocalinsc() != null && this.getLocalinsc().equals(castOther.getLocalinsc())));
	}

	/**
	 * Uses the 17/37 scheme over the same two fields as equals, with 0 for a null string, so equal
	 * keys hash alike.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getLocalinsc() == null ? 0 : this.getLocalinsc().hashCode());
		return result;
	}

}
