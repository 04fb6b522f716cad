/*
 * Two-column embedded key (ALUNO, INS_ALT_REM) for AlunosAExportar, compared by value so that JPA
 * can match key instances.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AlunosAExportarId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private char insAltRem;

	public AlunosAExportarId() {
	}

	public AlunosAExportarId(String aluno, char insAltRem) {
		this.aluno = aluno;
		this.insAltRem = insAltRem;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "INS_ALT_REM", nullable = false, length = 1)
	public char getInsAltRem() {
		return this.insAltRem;
	}

	public void setInsAltRem(char insAltRem) {
		this.insAltRem = insAltRem;
	}

	/**
	 * Compares aluno null-safely, treating two nulls as equal, and compares insAltRem by its char
	 * value.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlunosAExportarId))
			return false;
		AlunosAExportarId castOther = (AlunosAExportarId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getInsAltRem() == castOther.getInsAltRem());
	}

	/**
	 * The char adds its numeric code. With aluno null and insAltRem 'x' (120), the result is 37*17
	 * = 629, then 37*629 + 120 = 23393.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getInsAltRem();
		return result;
	}

}
