/*
 * Composite key for ConcursoContinuo, built from two contest codes. Its value-based equals and
 * hashCode let the persistence context identify a row by the pair.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConcursoContinuoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String concursoParcial;

	public ConcursoContinuoId() {
	}

	public ConcursoContinuoId(String concurso, String concursoParcial) {
		this.concurso = concurso;
		this.concursoParcial = concursoParcial;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CONCURSO_PARCIAL", nullable = false, length = 20)
	public String getConcursoParcial() {
		return this.concursoParcial;
	}

	public void setConcursoParcial(String concursoParcial) {
		this.concursoParcial = concursoParcial;
	}

	/**
	 * Each code matches when both are null or equal by content. Position matters, so (A, B) and
	 * (B, A) are different keys.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ConcursoContinuoId))
			return false;
		ConcursoContinuoId castOther = (ConcursoContinuoId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getConcursoParcial() == castOther
						.getConcursoParcial()) || (this.getConcursoParcial() != null
						&& castOther.getConcursoParcial() != null && this
						.getConcursoParcial().equals(
								castOther.getConcursoParcial())));
	}

	/**
	 * With both codes null: 37*17 = 629, then 37*629 = 23273. The first code is scaled by one more
	 * factor of 37 than the second, so swapping the codes usually changes the hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37
				* result
				+ (getConcursoParcial() == null ? 0 : this.getConcursoParcial()
						.hashCode());
		return result;
	}

}
