/*
 * Embeddable composite key made of a numeric GRADE_ID and a textual PROVA code. equals and
 * hashCode compare these two values, so the persistence layer and hash-based collections treat two
 * instances holding the same pair as the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GradeProvaId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long gradeId;
	private String prova;

	public GradeProvaId() {
	}

	public GradeProvaId(long gradeId, String prova) {
		this.gradeId = gradeId;
		this.prova = prova;
	}

	@Column(name="GRADE_ID", nullable=false, precision=15, scale=0)
	public long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(long gradeId) {
		this.gradeId = gradeId;
	}

	@Column(name="PROVA", nullable=false, length=20)
	public String getProva() {
		return this.prova;
	}

	public void setProva(String prova) {
		this.prova = prova;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GradeProvaId))
			return false;
		GradeProvaId castOther = (GradeProvaId) other;

		// gradeId is compared with ==, and prova is compared null-safely: two null codes are
		// equal, while a null code never equals a non-null one.
		return (this.getGradeId() == castOther.getGradeId())
				&& ((this.getProva() == castOther.getProva()) || (this
						.getProva() != null && castOther.getProva() != null && this
						.getProva().equals(castOther.getProva())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of gradeId. For gradeId 5 with a null prova: 17*37+5
		// = 634, then 634*37+0 = 23458.
		result = 37 * result + (int) this.getGradeId();
		result = 37 * result + (getProva() == null ? 0 : this.getProva().hashCode());
		return result;
	}
	

}
