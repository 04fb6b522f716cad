/*
 * Holds the six column values that together identify one VW_TRANC_ALUNO row, and serves as the
 * embedded id of VwTrancAluno. Because it is a key, equals and hashCode both use all six fields,
 * including the three nullable dates. Two instances therefore match only when the student code,
 * year, semester and all three dates agree. The constructors fill either the three non-null
 * columns or all six.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VwTrancAlunoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * Year and semester are primitives, so an instance built with the no-arg constructor reports 0
	 * for them rather than null.
	 */
	private short anoTranc;
	private byte semTranc;
	private Date dtTranc;
	private Date dtInicioPer;
	private Date dtFimPer;

	public VwTrancAlunoId() {
	}

	/**
	 * Leaves the three dates null, so this id equals another only if the other's dates are null
	 * too.
	 */
	public VwTrancAlunoId(String aluno, short anoTranc, byte semTranc) {
		this.aluno = aluno;
		this.anoTranc = anoTranc;
		this.semTranc = semTranc;
	}

	public VwTrancAlunoId(String aluno, short anoTranc, byte semTranc, Date dtTranc, Date dtInicioPer, Date dtFimPer) {
		this.aluno = aluno;
		this.anoTranc = anoTranc;
		this.semTranc = semTranc;
		this.dtTranc = dtTranc;
		this.dtInicioPer = dtInicioPer;
		this.dtFimPer = dtFimPer;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ANO_TRANC", nullable = false, precision = 4, scale = 0)
	public short getAnoTranc() {
		return this.anoTranc;
	}

	public void setAnoTranc(short anoTranc) {
		this.anoTranc = anoTranc;
	}

	@Column(name = "SEM_TRANC", nullable = false, precision = 2, scale = 0)
	public byte getSemTranc() {
		return this.semTranc;
	}

	public void setSemTranc(byte semTranc) {
		this.semTranc = semTranc;
	}

	@Column(name = "DT_TRANC", length = 23)
	public Date getDtTranc() {
		return this.dtTranc;
	}

	public void setDtTranc(Date dtTranc) {
		this.dtTranc = dtTranc;
	}

	@Column(name = "DT_INICIO_PER", length = 23)
	public Date getDtInicioPer() {
		return this.dtInicioPer;
	}

	public void setDtInicioPer(Date dtInicioPer) {
		this.dtInicioPer = dtInicioPer;
	}

	@Column(name = "DT_FIM_PER", length = 23)
	public Date getDtFimPer() {
		return this.dtFimPer;
	}

	public void setDtFimPer(Date dtFimPer) {
		this.dtFimPer = dtFimPer;
	}

	/**
	 * Compares field by field and is null-safe: two null references count as equal, while one null
	 * and one non-null count as different.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VwTrancAlunoId))
			return false;
		VwTrancAlunoId castOther = (VwTrancAlunoId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& (this.getAnoTranc() == castOther.getAnoTranc()) && (this.getSemTranc() == castOther.getSemTranc()) && ((this.getDtTranc() == castOther.getDtTranc()) || (this.getDtTranc() != null && castOther.getDtTranc() != null && this.getDtTranc().equals(castOther.getDtTranc())))
				&& ((this.getDtInicioPer() == castOther.getDtInicioPer()) || (this.getDtInicioPer() != null && castOther.getDtInicioPer() != null && this.getDtInicioPer().equals(castOther.getDtInicioPer())))
				&& ((this.getDtFimPer() == castOther.getDtFimPer()) || (this.getDtFimPer() != null && castOther.getDtFimPer() != null && this.getDtFimPer().equals(castOther.getDtFimPer())));
	}

	/**
	 * Uses the same six fields as equals, so equal ids always hash equally, and a null field adds
	 * 0. Example with aluno null, anoTranc 2020, semTranc 1: result goes 17 → 629 → 25293 (629·37
	 * + 2020) → 935842 (25293·37 + 1). It is then multiplied by 37 once for each date, wrapping on
	 * int overflow.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAnoTranc();
		result = 37 * result + this.getSemTranc();
		result = 37 * result + (getDtTranc() == null ? 0 : this.getDtTranc().hashCode());
		result = 37 * result + (getDtInicioPer() == null ? 0 : this.getDtInicioPer().hashCode());
		result = 37 * result + (getDtFimPer() == null ? 0 : this.getDtFimPer().hashCode());
		return result;
	}

}
