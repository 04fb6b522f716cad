/*
 * Composite key made of a concurso code, a curso code and a numeric chave, embedded in
 * ConcursoIngresso. equals and hashCode use all three values, so keys built separately from the
 * same values match in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificador geral dos concursos.
 */
@Embeddable
public class ConcursoIngressoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String curso;
	/**
	 * A primitive long, so an unset chave is 0, not null. The column is declared with up to ten
	 * digits.
	 */
	private long chave;

	public ConcursoIngressoId() {
	}

	public ConcursoIngressoId(String concurso, String curso, long chave) {
		this.concurso = concurso;
		this.curso = curso;
		this.chave = chave;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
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

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ConcursoIngressoId)) {
			return false;
		}
		ConcursoIngressoId castOther = (ConcursoIngressoId) other;

		// The two codes are compared null-safely: two null codes count as equal, while a null
		// against a non-null code does not. chave is compared by value.
		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())))
				&& (this.getChave() == castOther.getChave());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		// The cast keeps only the low 32 bits of chave, so chave 1 and chave 4294967297 give the
		// same hash, while equals still tells them apart. With both codes null and chave 5: 17*37
		// = 629, 629*37 = 23273, 23273*37 + 5 = 861106.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
