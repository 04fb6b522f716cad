/*
 * Composite key made of a grade id plus a FREQ code, with equality by value so Hibernate can match
 * rows by key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of GradeFreq. */
@Embeddable
public class GradeFreqId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long gradeId;
	private String freq;

	public GradeFreqId() {
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	public Long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	@Column(name = "FREQ", nullable = false, length = 4)
	public String getFreq() {
		return this.freq;
	}

	public void setFreq(String freq) {
		this.freq = freq;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof GradeFreqId))
			return false;
		GradeFreqId castOther = (GradeFreqId) other;
		return eq(this.gradeId, castOther.gradeId)
				&& eq(this.freq, castOther.freq);
	}

	/**
	 * Null-safe comparison: two null fields count as equal, and a null never equals a non-null.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in each field with multiplier 37, where a null adds 0. With both
		// fields null: 17*37 = 629, then 629*37 = 23273. A key must not change while it is held in
		// a hash set.
		int result = 17;
		result = 37 * result + (gradeId == null ? 0 : gradeId.hashCode());
		result = 37 * result + (freq == null ? 0 : freq.hashCode());
		return result;
	}
}
