/*
 * Holds the three-part key of Ly_matgrade in plain fields and serves as its @IdClass. Equality and
 * hashing cover aluno, grade_id and dt_ultalt together.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_matgradeId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private Long grade_id;
	private Date dt_ultalt;

	public Ly_matgradeId(String aluno, Long grade_id, Date dt_ultalt) {

		this.aluno = aluno;
		this.grade_id = grade_id;
		this.dt_ultalt = dt_ultalt;
	}

	/**
	 * JPA uses the no-argument constructor to create the key before setting its properties. The
	 * three-argument constructor fills all parts at once.
	 */
	public Ly_matgradeId() {
		// nothing
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {

		return aluno;
	}

	public void setAluno(String aluno) {

		this.aluno = aluno;
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {

		return grade_id;
	}

	public void setGrade_id(Long grade_id) {

		this.grade_id = grade_id;
	}

	@Column(name = "DT_ULTALT", nullable = false, length = 23)
	@NotNull
	public Date getDt_ultalt() {

		return dt_ultalt;
	}

	public void setDt_ultalt(Date dt_ultalt) {

		this.dt_ultalt = dt_ultalt;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also rejects null, so equals(null) returns false without a separate check.
		if (!(other instanceof Ly_matgradeId)) {
			return false;
		}
		Ly_matgradeId castOther = (Ly_matgradeId) other;
		// Objects.equals treats two nulls as equal, so partly filled keys compare without a
		// NullPointerException. For example, two keys with aluno "A1", grade_id 5 and the same
		// date are equal.
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(grade_id, castOther.grade_id)
				&& Objects.equals(dt_ultalt, castOther.dt_ultalt);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys get equal hash codes.
		return Objects.hash(aluno, grade_id, dt_ultalt);
	}
}
