/*
 * Composite key of a staff number, a course code and a grade id, embedded by CoordTurma.
 * Value-based equals and hashCode let the persistence provider treat two instances with the same
 * three parts as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CoordTurmaId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long numFunc;
	private String curso;
	private long gradeId;

	public CoordTurmaId() {
	}

	public CoordTurmaId(long numFunc, String curso, long gradeId) {
		this.numFunc = numFunc;
		this.curso = curso;
		this.gradeId = gradeId;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	public long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(long gradeId) {
		this.gradeId = gradeId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CoordTurmaId))
			return false;
		CoordTurmaId castOther = (CoordTurmaId) other;

		// The two long parts compare with ==. curso uses the null-aware test, where two nulls
		// match.
		return (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null
						&& castOther.getCurso() != null && this.getCurso()
						.equals(castOther.getCurso())))
				&& (this.getGradeId() == castOther.getGradeId());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// For numFunc 5, curso null and gradeId 3, the steps give 634, then 23458, then 867949.
		// Both long parts are cast to int, so only their low 32 bits contribute.
		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (int) this.getGradeId();
		return result;
	}

}
