/*
 * Holds the four-string composite key of CurrUnidFisAux and gives it value equality, so Hibernate
 * can identify rows and use keys in hashed collections. equals and hashCode cover the same four
 * properties, so equal keys always hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CurrUnidFisAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String faculdade;

	public CurrUnidFisAuxId() { }

	public CurrUnidFisAuxId(String curso, String turno, String curriculo,
			String faculdade) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.faculdade = faculdade;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Compares each field null-safely. Identical references, including two nulls, match; otherwise
	 * both values must be non-null and String.equals, so case and padding matter. Fields are
	 * checked in order, and the first mismatch ends the test.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CurrUnidFisAuxId))
			return false;
		CurrUnidFisAuxId castOther = (CurrUnidFisAuxId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno()
						.equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	/**
	 * Folds the four fields as result = 37*result + hash, counting null as 0. All four null gives
	 * 17·37^4 = 31860737. Each earlier field is multiplied again by every later step, so swapping
	 * two values between fields usually changes the hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
