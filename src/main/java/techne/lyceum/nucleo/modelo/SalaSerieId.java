/*
 * Embeddable six-part key of contest, unit, room, course, shift and serie. Equality and hashing
 * cover all six values, with null strings equal only to null. serie is a primitive short, so it is
 * never null and defaults to 0 in an empty key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class SalaSerieId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String concurso;
	private String unidade;
	private String sala;
	private String curso;
	private String turno;
	private short serie;

	public SalaSerieId() {
	}

	public SalaSerieId(String concurso, String unidade, String sala, String curso, String turno, short serie) {
		this.concurso = concurso;
		this.unidade = unidade;
		this.sala = sala;
		this.curso = curso;
		this.turno = turno;
		this.serie = serie;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	@Column(name = "SALA", nullable = false, length = 20)
	public String getSala() {
		return this.sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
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

	/**
	 * Precision 3 maps a whole number of up to three digits onto the short.
	 */
	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	public short getSerie() {
		return this.serie;
	}

	public void setSerie(short serie) {
		this.serie = serie;
	}

	/**
	 * The five strings use the null-safe comparison: same reference, or both non-null and equal.
	 * serie, a primitive, is compared with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SalaSerieId))
			return false;
		SalaSerieId castOther = (SalaSerieId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
				&& castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getUnidade() == castOther.getUnidade()) || (this.getUnidade() != null
						&& castOther.getUnidade() != null && this.getUnidade().equals(castOther.getUnidade())))
				&& ((this.getSala() == castOther.getSala()) || (this.getSala() != null && castOther.getSala() != null
						&& this.getSala().equals(castOther.getSala())))
				&& ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
						&& castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
				&& (this.getSerie() == castOther.getSerie());
	}

	/**
	 * Seeds with 17, multiplies by 37 and adds each field's hash in the order equals uses, with 0
	 * for null; the arithmetic wraps on overflow.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getUnidade() == null ? 0 : this.getUnidade().hashCode());
		result = 37 * result + (getSala() == null ? 0 : this.getSala().hashCode());
		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		// The short widens to int and is added as is. With all five strings null and serie 2, the
		// result before this step is 17*37^5 = 1178847269. This step gives 37*1178847269 =
		// 43617348953, which wraps to 667675993, plus 2, for a final hash of 667675995.
		result = 37 * result + this.getSerie();
		return result;
	}

}
