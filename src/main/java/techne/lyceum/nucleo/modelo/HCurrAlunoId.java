/*
 * An embeddable composite key of course, shift, curriculum, student and transaction timestamp.
 * equals and hashCode cover all five fields with the same null handling, so equal keys always
 * share a hash code.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HCurrAlunoId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String aluno;
	/**
	 * java.util.Date is mutable, and its equals and hashCode depend on the millisecond time.
	 * Changing a Date after it is placed in a key also changes how that key compares and hashes.
	 */
	private Date dtTrans;

	public HCurrAlunoId() {
	}

	public HCurrAlunoId(String curso, String turno, String curriculo,
			String aluno, Date dtTrans) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.aluno = aluno;
		this.dtTrans = dtTrans;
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

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DT_TRANS", nullable = false, length = 23)
	public Date getDtTrans() {
		return this.dtTrans;
	}

	public void setDtTrans(Date dtTrans) {
		this.dtTrans = dtTrans;
	}

	/**
	 * Each field matches when both sides are null or when equals holds. A null field on only one
	 * side makes the keys unequal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof HCurrAlunoId))
			return false;
		HCurrAlunoId castOther = (HCurrAlunoId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno()
						.equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getAluno() == castOther.getAluno()) || (this
						.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno()
						.equals(castOther.getAluno())))
				&& ((this.getDtTrans() == castOther.getDtTrans()) || (this
						.getDtTrans() != null && castOther.getDtTrans() != null && this
						.getDtTrans().equals(castOther.getDtTrans())));
	}

	/**
	 * Works like the other key classes: start at 17, then multiply by 37 and add each field's
	 * hash, with null counting as 0. With every field null the steps are 629, 23273, 861101,
	 * 31860737 and finally 1178847269, which still fits in an int.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37
				* result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result
				+ (getDtTrans() == null ? 0 : this.getDtTrans().hashCode());
		return result;
	}

}
