/*
 * Two-column composite key for ConcursoVagas, holding the codes in CONCURSO and CONCURSO_VAGAS.
 * equals and hashCode compare both, so keys rebuilt from the same codes match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificador das vagas no concurso geral.
 */
@Embeddable
public class ConcursoVagasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String concursoVagas;

	public ConcursoVagasId() {
	}

	public ConcursoVagasId(String concurso, String concursoVagas) {
		this.concurso = concurso;
		this.concursoVagas = concursoVagas;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CONCURSO_VAGAS", nullable = false, length = 20)
	public String getConcursoVagas() {
		return this.concursoVagas;
	}

	public void setConcursoVagas(String concursoVagas) {
		this.concursoVagas = concursoVagas;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ConcursoVagasId)) {
			return false;
		}
		ConcursoVagasId castOther = (ConcursoVagasId) other;

		// Order matters: concurso is compared only with concurso and concursoVagas only with
		// concursoVagas, so the pair A,B and the pair B,A are different keys. Nulls are matched
		// null-safely, as in the other key classes.
		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getConcursoVagas() == castOther.getConcursoVagas()) || (this
						.getConcursoVagas() != null
						&& castOther.getConcursoVagas() != null && this
						.getConcursoVagas()
						.equals(castOther.getConcursoVagas())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		// For codes A (hash 65) and B (hash 66): 17*37 + 65 = 694, then 694*37 + 66 = 25744.
		// Swapped, 629 + 66 = 695 and 695*37 + 65 = 25780, so the reversed pair usually hashes
		// differently.
		result = 37
				* result
				+ (getConcursoVagas() == null ? 0 : this.getConcursoVagas()
						.hashCode());
		return result;
	}

}
