/*
 * Four-part key for HorPadraoExtras: the three HorPadraoId columns plus a numeric chave that
 * separates rows under the same parent key. Every part except horPadrao is a primitive, so equals
 * compares those parts with == and only the string needs null handling. hashCode folds the same
 * four values in the same order.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HorPadraoExtrasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String horPadrao;
	private byte diaSemana;
	private short aula;
	private long chave;

	public HorPadraoExtrasId() {
	}

	public HorPadraoExtrasId(String horPadrao, byte diaSemana, short aula, long chave) {
		this.horPadrao = horPadrao;
		this.diaSemana = diaSemana;
		this.aula = aula;
		this.chave = chave;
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

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof techne.lyceum.nucleo.modelo.HorPadraoExtrasId))
			return false;
		techne.lyceum.nucleo.modelo.HorPadraoExtrasId castOther = (techne.lyceum.nucleo.modelo.HorPadraoExtrasId) other;

		// Example: (A, 1, 2, 5) and (A, 1, 2, 6) differ only in chave and are unequal, so both can
		// exist under the same HorPadrao.
		return ((this.getHorPadrao() == castOther.getHorPadrao()) || (this.getHorPadrao() != null && castOther.getHorPadrao() != null && this.getHorPadrao().equals(castOther.getHorPadrao())))
				&& (this.getDiaSemana() == castOther.getDiaSemana())
				&& (this.getAula() == castOther.getAula())
				&& (this.getChave() == castOther.getChave());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getHorPadrao() == null ? 0 : this.getHorPadrao().hashCode());
		// The weekday number is added as it is.
		result = 37 * result + this.getDiaSemana();
		result = 37 * result + this.getAula();
		// The cast keeps only the low 32 bits of chave, so chave 1 and 4294967297 add the same
		// amount; equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
