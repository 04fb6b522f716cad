/*
 * Composite primary key for NotasVest, made of five string codes, each mapped to a non-null column
 * of up to 20 characters. equals and hashCode compare all five values and treat two nulls as
 * equal, so instances can serve as map keys and in the persistence context's identity lookups.
 * Every part is mutable through a setter, so a key must not be changed while it sits in a
 * hash-based collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NotasVestId implements Serializable {
        
	private static final long serialVersionUID = 1L;
	
	/**
	 * equals and hashCode combine these five parts in this order, and both methods must change
	 * together if a part is added or removed.
	 */
	private String codConcurso;
	private String codEtapa;
	private String codCandidato;
	private String codArea;
	private String codProvaVestibular;

	/**
	 * Needed by JPA to build the key before filling it through the setters when a row is loaded.
	 */
	public NotasVestId() {
	}

	public NotasVestId(String codConcurso, String codEtapa, String codCandidato, String codArea, String codProvaVestibular) {
            this.codConcurso = codConcurso;
            this.codEtapa = codEtapa;
            this.codCandidato = codCandidato;
            this.codArea = codArea;
            this.codProvaVestibular = codProvaVestibular;
	}

        @Column(name = "CONCURSO", nullable = false, length = 20)
	public String getCodConcurso() {
		return this.codConcurso;
	}

	public void setCodConcurso(String codConcurso) {
		this.codConcurso = codConcurso;
	}

        @Column(name = "ETAPA", nullable = false, length = 20)
	public String getCodEtapa() {
		return this.codEtapa;
	}

	public void setCodEtapa(String codEtapa) {
		this.codEtapa = codEtapa;
	}

        @Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCodCandidato() {
		return this.codCandidato;
	}

	public void setCodCandidato(String codCandidato) {
		this.codCandidato = codCandidato;
	}

        @Column(name = "AREA", nullable = false, length = 20)
	public String getCodArea() {
		return this.codArea;
	}

	public void setCodArea(String codArea) {
		this.codArea = codArea;
	}

        @Column(name = "PROVAVEST", nullable = false, length = 20)
	public String getCodProvaVestibular() {
		return this.codProvaVestibular;
	}

	public void setCodProvaVestibular(String codProvaVestibular) {
		this.codProvaVestibular = codProvaVestibular;
	}

	/**
	 * Each part matches if both sides hold the same reference, which also covers both being null,
	 * or if both are non-null and String.equals agrees. Example: keys ("C1", null, "X", "A", "P")
	 * and ("C1", null, "X", "A", "P") are equal, while ("C1", "E1", "X", "A", "P") differs from
	 * them.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof rejects objects of any other type, so only another NotasVestId reaches the
		// part-by-part comparison.
		if (!(other instanceof NotasVestId))
			return false;
		NotasVestId castOther = (NotasVestId) other;

		return ((this.getCodConcurso() == castOther.getCodConcurso()) || (this
				.getCodConcurso() != null
				&& castOther.getCodConcurso() != null && this
				.getCodConcurso().equals(castOther.getCodConcurso())))
				&& ((this.getCodEtapa() == castOther.getCodEtapa()) || (this
						.getCodEtapa() != null
						&& castOther.getCodEtapa() != null && this
						.getCodEtapa().equals(castOther.getCodEtapa())))
				&& ((this.getCodCandidato() == castOther.getCodCandidato()) || (this
						.getCodCandidato() != null
						&& castOther.getCodCandidato() != null && this
						.getCodCandidato().equals(castOther.getCodCandidato())))
				&& ((this.getCodArea() == castOther.getCodArea()) || (this
						.getCodArea() != null
						&& castOther.getCodArea() != null && this.getCodArea()
						.equals(castOther.getCodArea())))
				&& ((this.getCodProvaVestibular() == castOther
						.getCodProvaVestibular()) || (this
						.getCodProvaVestibular() != null
						&& castOther.getCodProvaVestibular() != null && this
						.getCodProvaVestibular().equals(
								castOther.getCodProvaVestibular())));
	}

	/**
	 * Starts at 17, and for each part multiplies by 37 and adds that part's hash, or 0 for null;
	 * int overflow simply wraps. With all five parts null the result is 17 × 37^5 = 1178847269.
	 * Equal keys always get equal hashes because null is handled the same way as in equals.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCodConcurso() == null ? 0 : this.getCodConcurso().hashCode());
		result = 37 * result
			+ (getCodEtapa() == null ? 0 : this.getCodEtapa().hashCode());
                result = 37 * result
			+ (getCodCandidato() == null ? 0 : this.getCodCandidato().hashCode());
                result = 37 * result
			+ (getCodArea() == null ? 0 : this.getCodArea().hashCode());
                result = 37 * result
			+ (getCodProvaVestibular() == null ? 0 : this.getCodProvaVestibular().hashCode());
		return result;
	}

}
