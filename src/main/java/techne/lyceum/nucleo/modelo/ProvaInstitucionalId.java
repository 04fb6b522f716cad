/*
 * Holds the composite primary key of a ProvaInstitucional row: a student code, a year, a term
 * number and a four-character code. equals and hashCode compare all four values, with ano and
 * semestre as primitives, so keys built separately for the same row compare equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaInstitucionalId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * Primitive short and byte, so ano and semestre default to 0 and can never be null, unlike the
	 * boxed fields in ProvaId.
	 */
	private short ano;
	private byte semestre;
	private String provaInst;

	public ProvaInstitucionalId() {
	}

	public ProvaInstitucionalId(String aluno, short ano, byte semestre,
			String provaInst) {
		this.aluno = aluno;
		this.ano = ano;
		this.semestre = semestre;
		this.provaInst = provaInst;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "PROVA_INST", nullable = false, length = 4)
	public String getProvaInst() {
		return this.provaInst;
	}

	public void setProvaInst(String provaInst) {
		this.provaInst = provaInst;
	}

	/**
	 * Strings match when both are null or equal by value; ano and semestre are compared directly
	 * as primitives.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ProvaInstitucionalId))
			return false;
		ProvaInstitucionalId castOther = (ProvaInstitucionalId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getProvaInst() == castOther.getProvaInst()) || (this
						.getProvaInst() != null
						&& castOther.getProvaInst() != null && this
						.getProvaInst().equals(castOther.getProvaInst())));
	}

	/**
	 * Example: aluno null, ano 2020, semestre 1, provaInst null runs 17, 629, 23273 + 2020 =
	 * 25293, 935841 + 1 = 935842, then 37·935842 = 34626154.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result
				+ (getProvaInst() == null ? 0 : this.getProvaInst().hashCode());
		return result;
	}

}
