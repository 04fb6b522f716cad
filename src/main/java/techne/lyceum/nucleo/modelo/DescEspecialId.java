/*
 * Serves as the embedded composite key of DescEspecial, made of three strings and a numeric chave.
 * equals and hashCode use the same four values, so two id objects with equal parts are treated as
 * one row by the persistence context and by hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescEspecialId implements Serializable {

	private static final long serialVersionUID = 1L;
	// Fields

	private String concurso;
	private String tipoFunc;
	private String curso;
	/**
	 * A primitive long, so a default-constructed id has chave 0 rather than null.
	 */
	private long chave;

	// Constructors

	/** default constructor */
	public DescEspecialId() {
	}

	/** full constructor */
	public DescEspecialId(String concurso, String tipoFunc, String curso,
			long chave) {
		this.concurso = concurso;
		this.tipoFunc = tipoFunc;
		this.curso = curso;
		this.chave = chave;
	}

	// Property accessors

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "TIPO_FUNC", nullable = false, length = 1)
	public String getTipoFunc() {
		return this.tipoFunc;
	}

	public void setTipoFunc(String tipoFunc) {
		this.tipoFunc = tipoFunc;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DescEspecialId))
			return false;
		DescEspecialId castOther = (DescEspecialId) other;

		// Each string part matches when both values are null, or when both are non-null and equal.
		// chave is compared by value.
		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getTipoFunc() == castOther.getTipoFunc()) || (this
						.getTipoFunc() != null
						&& castOther.getTipoFunc() != null && this
						.getTipoFunc().equals(castOther.getTipoFunc())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())))
				&& (this.getChave() == castOther.getChave());
	}

	public int hashCode() {
		// Uses the 17/37 accumulation, and a null string adds 0. With all strings null and chave 5
		// the result goes 17, 629, 23273, 861101, then 31860742. Larger values wrap silently in
		// int arithmetic.
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getTipoFunc() == null ? 0 : this.getTipoFunc().hashCode());
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		// The cast keeps only the low 32 bits of chave, so keys that differ only in higher bits
		// share a hash while equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
