/*
 * Three-part key of LY_HOR_PADRAO: a horPadrao string, a one-digit diaSemana and a three-digit
 * aula. HorPadrao embeds it, and HorPadraoExtrasId repeats the same three columns. Two keys are
 * equal when all three parts match, and a null horPadrao matches only another null. The numbers
 * are primitives and are 0 after the no-argument constructor.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HorPadraoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String horPadrao;
	private byte diaSemana;
	private short aula;

	public HorPadraoId() {
	}

	/**
	 * Builds a complete key in one call. The column precision is not checked here: an aula of 1000
	 * is accepted in memory even though AULA holds three digits.
	 */
	public HorPadraoId(String horPadrao, byte diaSemana, short aula) {
		this.horPadrao = horPadrao;
		this.diaSemana = diaSemana;
		this.aula = aula;
	}

	@Column(name = "HOR_PADRAO", nullable = false, length = 20)
	public String getHorPadrao() {
		return this.horPadrao;
	}

	public void setHorPadrao(String horPadrao) {
		this.horPadrao = horPadrao;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	public short getAula() {
		return this.aula;
	}

	public void setAula(short aula) {
		this.aula = aula;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof techne.lyceum.nucleo.modelo.HorPadraoId))
			return false;
		techne.lyceum.nucleo.modelo.HorPadraoId castOther = (techne.lyceum.nucleo.modelo.HorPadraoId) other;

		// The string is compared null-safely, the byte and short by value. Example: (A, 1, 2)
		// equals a separately built (A, 1, 2) but not (A, 1, 3).
		return ((this.getHorPadrao() == castOther.getHorPadrao()) || (this.getHorPadrao() != null && castOther.getHorPadrao() != null && this.getHorPadrao().equals(castOther.getHorPadrao())))
				&& (this.getDiaSemana() == castOther.getDiaSemana())
				&& (this.getAula() == castOther.getAula());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Uses the same fields as equals. Example: null horPadrao, diaSemana 0 and aula 3 give
		// 861104.
		result = 37 * result + (getHorPadrao() == null ? 0 : this.getHorPadrao().hashCode());
		result = 37 * result + this.getDiaSemana();
		result = 37 * result + this.getAula();
		return result;
	}

}
