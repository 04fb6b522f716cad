/*
 * Composite key of course, shift, curriculum and group code for GrupoEletivas. All four columns
 * are required strings of up to 20 characters. Two ids are equal only when all four fields match,
 * with null matching only null. The hash folds the same four fields in the same order, so equal
 * ids always hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GrupoEletivasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String grupoDisc;

	public GrupoEletivasId() {
	}

	/**
	 * Takes the parts in key order. The first three must name an existing curriculum, since
	 * GrupoEletivas joins Curriculo on them.
	 */
	public GrupoEletivasId(String curso, String turno, String curriculo,
			String grupoDisc) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.grupoDisc = grupoDisc;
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

	@Column(name = "GRUPO_DISC", nullable = false, length = 20)
	public String getGrupoDisc() {
		return this.grupoDisc;
	}

	public void setGrupoDisc(String grupoDisc) {
		this.grupoDisc = grupoDisc;
	}

	/**
	 * Compares course, shift, curriculum and group code in that order, and stops at the first
	 * mismatch. A field matches when both sides are null, or both are non-null and equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GrupoEletivasId))
			return false;
		GrupoEletivasId castOther = (GrupoEletivasId) other;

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
				&& ((this.getGrupoDisc() == castOther.getGrupoDisc()) || (this
						.getGrupoDisc() != null
						&& castOther.getGrupoDisc() != null && this
						.getGrupoDisc().equals(castOther.getGrupoDisc())));
	}

	/**
	 * Applies result = 37 * result + hash per field, with null counting as 0. If all four are null
	 * the result is 17 * 37^4 = 31860737, which still fits in an int.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getGrupoDisc() == null ? 0 : this.getGrupoDisc().hashCode());
		return result;
	}

}
