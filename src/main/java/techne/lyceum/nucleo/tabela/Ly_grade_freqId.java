/*
 * Two-part key value (a Long GRADE_ID and a FREQ code of at most 4 characters) for the frequency
 * grade entity, mapped as a JPA embeddable. Both equality and hashing use the two fields and
 * accept nulls.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_grade_freqId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long grade_id;
	private String freq;
	
	public Ly_grade_freqId(Long grade_id, String freq) {
		this.grade_id = grade_id;
		this.freq = freq;
	}
	/**
	 * JPA and Ly_grade_freq.getPK create the key empty and then fill it through the setters.
	 */
	public Ly_grade_freqId() {		
	}
	
	@Column(name="GRADE_ID",nullable=false,precision=15,scale=0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {
		return grade_id;
	}
	public void setGrade_id(Long grade_id) {
		this.grade_id = grade_id;
	}
	@Column(name="FREQ",nullable=false,length=4)
	@NotNull
	@Size(max=4,message="deve ter no máximo {max} caracteres")
	public String getFreq() {
		return freq;
	}
	public void setFreq(String freq) {
		this.freq = freq;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_grade_freqId)) {
			return false;
		}
		Ly_grade_freqId castOther = (Ly_grade_freqId) other;
		// Objects.equals uses Long.equals, so grade IDs are compared by value, for example 1000
		// equals 1000 even when the two Long objects are different.
		return Objects.equals(grade_id, castOther.grade_id)
				&& Objects.equals(freq, castOther.freq);
	}

	@Override
	public int hashCode() {
		// The hash uses the same two fields as equals, so any two equal keys always produce the
		// same hash.
		return Objects.hash(grade_id, freq);
	}
}
