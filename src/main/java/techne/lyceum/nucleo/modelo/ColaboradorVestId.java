/*
 * Composite key for ColaboradorVest, made of the concurso and colaborador strings. JPA compares
 * key instances with equals and hashCode to tell entities apart. Both methods use the same two
 * fields, so equal keys always give equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ColaboradorVestId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String colaborador;

	public ColaboradorVestId() {
	}

	public ColaboradorVestId(String concurso, String colaborador) {
		this.concurso = concurso;
		this.colaborador = colaborador;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "COLABORADOR", nullable = false, length = 20)
	public String getColaborador() {
		return this.colaborador;
	}

	public void setColaborador(String colaborador) {
		this.colaborador = colaborador;
	}

	/**
	 * Fields are compared with null safety: two null fields count as equal, and a null field never
	 * equals a non-null one. The instanceof test accepts subclasses too.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ColaboradorVestId)) {
			return false;
		}
		ColaboradorVestId castOther = (ColaboradorVestId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getColaborador() == castOther.getColaborador()) || (this.getColaborador() != null && castOther.getColaborador() != null && this.getColaborador().equals(castOther.getColaborador())));
	}

	/**
	 * The hash folds both fields with multiplier 37 from seed 17, and a null field counts as 0. If
	 * both fields are null, the result is 37*(37*17) = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getColaborador() == null ? 0 : this.getColaborador().hashCode());
		return result;
	}

}
