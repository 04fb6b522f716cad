/*
 * Three-column composite key (GRADE_ID, AUXILIAR, FACULDADE) for LY_AUXTURMASERIE_UNID, extending
 * AuxturmaserieId with FACULDADE. equals and hashCode use all three values, so keys that differ
 * only in FACULDADE are distinct.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxturmaserieUnidId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long gradeId;

	private String auxiliar;

	private String faculdade;

	public AuxturmaserieUnidId() {
	}

	public AuxturmaserieUnidId(long gradeId, String auxiliar, String faculdade) {
		this.gradeId = gradeId;
		this.auxiliar = auxiliar;
		this.faculdade = faculdade;
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	public long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(long gradeId) {
		this.gradeId = gradeId;
	}

	@Column(name = "AUXILIAR", nullable = false, length = 20)
	public String getAuxiliar() {
		return this.auxiliar;
	}

	public void setAuxiliar(String auxiliar) {
		this.auxiliar = auxiliar;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof AuxturmaserieUnidId)) {
			return false;
		}
		AuxturmaserieUnidId castOther = (AuxturmaserieUnidId) other;

		// GRADE_ID is compared as a full long; AUXILIAR and FACULDADE are each equal when they are
		// the same reference, including both null, or when both are non-null and equal by value.
		return (this.getGradeId() == castOther.getGradeId()) && ((this.getAuxiliar() == castOther.getAuxiliar())
				|| (this.getAuxiliar() != null && castOther.getAuxiliar() != null
						&& this.getAuxiliar().equals(castOther.getAuxiliar())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
						&& castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Truncating the long to int can make distinct grades hash alike, with equals resolving
		// them. With grade 2 and both strings null, the result goes 631, 23347 and then 863839.
		result = 37 * result + (int) this.getGradeId();
		result = 37 * result + (getAuxiliar() == null ? 0 : this.getAuxiliar().hashCode());
		result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
