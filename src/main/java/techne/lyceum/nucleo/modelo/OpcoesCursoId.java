/*
 * Embeddable composite key made of the CURSO, CHAVE and FACULDADE columns, with the column mapping
 * on the getters. equals and hashCode compare field values, so two key instances built separately
 * still match in the persistence context and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesCursoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String curso;
	private int chave;
	private String faculdade;

	public OpcoesCursoId() {
	}

	public OpcoesCursoId(String curso, int chave, String faculdade) {
		this.curso = curso;
		this.chave = chave;
		this.faculdade = faculdade;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)
	public int getChave() {
		return this.chave;
	}

	public void setChave(int chave) {
		this.chave = chave;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Two keys are equal when the int fields match and each string is either equal by value or
	 * null on both sides. A null string on only one side makes the keys unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesCursoId))
			return false;
		OpcoesCursoId castOther = (OpcoesCursoId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
						castOther.getCurso())))
				&& (this.getChave() == castOther.getChave())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	public int hashCode() {
		int result = 17;

		// Each field is folded in as result = 37 * result + field, and a null string counts as 0,
		// so keys that equals accepts always hash alike. Example: curso null, chave 5, faculdade
		// null gives 17*37 = 629, then 629*37 + 5 = 23278, then 23278*37 + 0 = 861286.
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + this.getChave();
		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
