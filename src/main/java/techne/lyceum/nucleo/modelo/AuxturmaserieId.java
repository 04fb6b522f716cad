/*
 * Two-column composite key (GRADE_ID, AUXILIAR) for LY_AUXTURMASERIE. equals and hashCode both use
 * the same two values, so a key's identity depends only on them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxturmaserieId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long gradeId;

	private String auxiliar;

	public AuxturmaserieId() {
	}

	public AuxturmaserieId(long gradeId, String auxiliar) {
		this.gradeId = gradeId;
		this.auxiliar = auxiliar;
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

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof AuxturmaserieId)) {
			return false;
		}
		AuxturmaserieId castOther = (AuxturmaserieId) other;

		// GRADE_ID is compared as a long, and AUXILIAR is compared null-safely by value.
		return (this.getGradeId() == castOther.getGradeId()) && ((this.getAuxiliar() == castOther.getAuxiliar())
				|| (this.getAuxiliar() != null && castOther.getAuxiliar() != null
						&& this.getAuxiliar().equals(castOther.getAuxiliar())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits, so grade 1 and grade 4294967297 add the same
		// amount. That is harmless because equals still compares the full long; for grade 1 and a
		// null AUXILIAR, the result is 630 and then 23310.
		result = 37 * result + (int) this.getGradeId();
		result = 37 * result + (getAuxiliar() == null ? 0 : this.getAuxiliar().hashCode());
		return result;
	}

}
