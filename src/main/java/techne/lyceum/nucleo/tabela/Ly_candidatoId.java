/*
 * Holds a two-part key of concurso and candidato, each a String of at most 20 characters, for use
 * as an embeddable id. equals and hashCode both read the parts through their getters and cover
 * exactly these two parts. That keeps them consistent with each other, so equal keys always
 * produce the same hash.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_candidatoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String concurso;
	private String candidato;

	public Ly_candidatoId(String concurso,String candidato) {
		this.concurso = concurso;
		this.candidato = candidato;
	}

	/**
	 * JPA needs this no-argument constructor; both parts start as null.
	 */
	public Ly_candidatoId() {
	}

	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name="CANDIDATO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_candidatoId)) {
			return false;
		}
		Ly_candidatoId that = (Ly_candidatoId) other;
		// Each part matches when both sides are null, or when String.equals is true; a null on
		// only one side makes the keys unequal.
		return (getConcurso() == null ? that.getConcurso() == null : getConcurso().equals(that.getConcurso()))
				&& (getCandidato() == null ? that.getCandidato() == null : getCandidato().equals(that.getCandidato()));
	}

	@Override
	public int hashCode() {
		// The hash starts at 17 and, for each part, multiplies by 31 and adds that part's hash,
		// with a null part adding 0. With both parts null this gives 31 × (31 × 17) = 16337.
		int result = 17;
		result = 31 * result + (getConcurso() == null ? 0 : getConcurso().hashCode());
		result = 31 * result + (getCandidato() == null ? 0 : getCandidato().hashCode());
		return result;
	}
}
