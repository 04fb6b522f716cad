/*
 * Three-part embeddable key of aluno, year and semester, mapped through its getters to non-null
 * columns. equals and hashCode cover all three parts, so identical values give equal keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MatrinstitucionalId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * The primitive short and byte cannot be null and default to 0 when the key is built with the
	 * no-argument constructor.
	 */
	private short anoMatrInst;
	private byte semMatrInst;

	public MatrinstitucionalId() {
	}

	public MatrinstitucionalId(String aluno, short anoMatrInst, byte semMatrInst) {
		this.aluno = aluno;
		this.anoMatrInst = anoMatrInst;
		this.semMatrInst = semMatrInst;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ANO_MATR_INST", nullable = false, precision = 4, scale = 0)
	public short getAnoMatrInst() {
		return this.anoMatrInst;
	}

	public void setAnoMatrInst(short anoMatrInst) {
		this.anoMatrInst = anoMatrInst;
	}

	@Column(name = "SEM_MATR_INST", nullable = false, precision = 2, scale = 0)
	public byte getSemMatrInst() {
		return this.semMatrInst;
	}

	public void setSemMatrInst(byte semMatrInst) {
		this.semMatrInst = semMatrInst;
	}

	/**
	 * aluno is compared null-tolerantly; the year and semester must be identical primitives.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MatrinstitucionalId))
			return false;
		MatrinstitucionalId castOther = (MatrinstitucionalId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null
				&& this.getAluno().equals(castOther.getAluno()))) && (this.getAnoMatrInst() == castOther.getAnoMatrInst()) && (this
						.getSemMatrInst() == castOther.getSemMatrInst());
	}

	/**
	 * Example: aluno null, year 1 and semester 1 give 17, then 629, 23274 and 861139.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAnoMatrInst();
		result = 37 * result + this.getSemMatrInst();
		return result;
	}

}
