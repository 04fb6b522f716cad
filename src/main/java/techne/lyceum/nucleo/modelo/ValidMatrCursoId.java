/*
 * Four-part composite key embedded by ValidMatrCurso. ano and periodo are primitives, so they are
 * never null and default to 0 after the no-argument constructor, while curso and validacao stay
 * null until set. equals and hashCode cover all four fields in the same order, so equal keys
 * always share a hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ValidMatrCursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A short holds up to 32767, enough for a four-digit ano; a byte holds -128 to 127, so any
	 * two-digit positive periodo fits.
	 */
	private short ano;
	private byte periodo;
	private String curso;
	private String validacao;

	public ValidMatrCursoId() {
	}

	public ValidMatrCursoId(short ano, byte periodo, String curso,
			String validacao) {
		this.ano = ano;
		this.periodo = periodo;
		this.curso = curso;
		this.validacao = validacao;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "VALIDACAO", nullable = false, length = 20)
	public String getValidacao() {
		return this.validacao;
	}

	public void setValidacao(String validacao) {
		this.validacao = validacao;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ValidMatrCursoId))
			return false;
		ValidMatrCursoId castOther = (ValidMatrCursoId) other;

		// The primitive fields compare with ==; each string matches when both values are null or
		// both are equal.
		return (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null
						&& castOther.getCurso() != null && this.getCurso()
						.equals(castOther.getCurso())))
				&& ((this.getValidacao() == castOther.getValidacao()) || (this
						.getValidacao() != null
						&& castOther.getValidacao() != null && this
						.getValidacao().equals(castOther.getValidacao())));
	}

	public int hashCode() {
		int result = 17;

		// With ano 5, periodo 1 and both strings null: 37 * 17 + 5 = 634, then 634 * 37 + 1 =
		// 23459, then 23459 * 37 = 867983, then 867983 * 37 = 32115371.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getValidacao() == null ? 0 : this.getValidacao().hashCode());
		return result;
	}

}
