/*
 * Embeddable composite key of five required string parts, each stored in a 20-character column.
 * equals and hashCode read every part through its getter in the same order and treat null the same
 * way. As a result, equal keys always yield equal hash codes, as hashed collections and the
 * persistence context require.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AreaGrupoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String areaConcentracao;
	private String grupoDisc;

	/**
	 * JPA needs this constructor to build the key, and the parts stay null until the setters run.
	 */
	public AreaGrupoId() {
	}

	public AreaGrupoId(String curso, String turno, String curriculo,
			String areaConcentracao, String grupoDisc) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.areaConcentracao = areaConcentracao;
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

	@Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)
	public String getAreaConcentracao() {
		return this.areaConcentracao;
	}

	public void setAreaConcentracao(String areaConcentracao) {
		this.areaConcentracao = areaConcentracao;
	}

	@Column(name = "GRUPO_DISC", nullable = false, length = 20)
	public String getGrupoDisc() {
		return this.grupoDisc;
	}

	/**
	 * Changing grupoDisc or any other part of a key already stored in a HashSet or HashMap changes
	 * its hash code, and the entry can then no longer be found.
	 */
	public void setGrupoDisc(String grupoDisc) {
		this.grupoDisc = grupoDisc;
	}

	@Override
	public boolean equals(Object other) {
		// Each part matches when both sides are null, or when both are non-null and equal by
		// String.equals. A null on only one side fails the match. Subclasses of this key pass the
		// instanceof test.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AreaGrupoId))
			return false;
		AreaGrupoId castOther = (AreaGrupoId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther
				.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null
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
				&& ((this.getGrupoDisc() == castOther.getGrupoDisc()) || (this
						.getGrupoDisc() != null
						&& castOther.getGrupoDisc() != null && this
						.getGrupoDisc().equals(castOther.getGrupoDisc())));
	}

	@Override
	public int hashCode() {
		// Folds in each part as 37 * result + hash, with null counting as 0. If only curso is set,
		// to "A" (hash 65), and the rest are null, the steps give 694, 25678, 950086, 35153182 and
		// 1300667734.
		int result = 17;

		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result
				+ (getAreaConcentracao() == null ? 0 : this.getAreaConcentracao().hashCode());
		result = 37 * result
				+ (getGrupoDisc() == null ? 0 : this.getGrupoDisc().hashCode());
		return result;
	}

}
