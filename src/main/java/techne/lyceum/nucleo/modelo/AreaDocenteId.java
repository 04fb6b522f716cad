/*
 * Embeddable composite key made of four required strings and one numeric DOCENTE column. Equality
 * and hashing cover all five parts in the same order, treating the strings null-safely and the
 * numeric part as a primitive, so equal keys always share a hash code.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AreaDocenteId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String areaConcentracao;
	/**
	 * As a primitive long, this part can never be null, and it defaults to 0 when the no-argument
	 * constructor is used.
	 */
	private long docente;

	public AreaDocenteId() {
	}

	public AreaDocenteId(String curso, String turno, String curriculo,
			String areaConcentracao, long docente) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.areaConcentracao = areaConcentracao;
		this.docente = docente;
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

	@Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)
	public String getAreaConcentracao() {
		return this.areaConcentracao;
	}

	public void setAreaConcentracao(String areaConcentracao) {
		this.areaConcentracao = areaConcentracao;
	}

	@Column(name = "DOCENTE", nullable = false, precision = 15, scale = 0)
	public long getDocente() {
		return this.docente;
	}

	/**
	 * Changing docente or any other part while the key sits in a hashed collection changes its
	 * hash and strands the entry.
	 */
	public void setDocente(long docente) {
		this.docente = docente;
	}

	@Override
	public boolean equals(Object other) {
		// The string parts match when both are null or both are equal, and docente is compared
		// with ==.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AreaDocenteId))
			return false;
		AreaDocenteId castOther = (AreaDocenteId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno()
						.equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& ((this.getAreaConcentracao() == castOther
						.getAreaConcentracao()) || (this.getAreaConcentracao() != null
						&& castOther.getAreaConcentracao() != null && this
						.getAreaConcentracao().equals(
								castOther.getAreaConcentracao())))
				&& (this.getDocente() == castOther.getDocente());
	}

	@Override
	public int hashCode() {
		// Uses the same 17 and 37 folding as the other keys, with each null string counted as 0.
		int result = 17;

		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37
				* result
				+ (getAreaConcentracao() == null ? 0 : this
						.getAreaConcentracao().hashCode());
		// The cast keeps only the low 32 bits of docente, so 4294967297 and 1 both add 1. Such
		// keys still differ under equals; they only share a bucket.
		result = 37 * result + (int) this.getDocente();
		return result;
	}

}
