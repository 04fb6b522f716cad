/*
 * Composite key of LY_HOR_OPER, embedded by HorOper, made of turno, faculdade, a one-digit
 * diaSemana and a three-digit aula. Unlike the other keys in this package, diaSemana and aula are
 * wrapper types. They can therefore be null in memory even though their columns are NOT NULL:
 * equals tolerates that, while hashCode unboxes them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HorOperId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String turno;
	private String faculdade;
	private Byte diaSemana;
	private Short aula;

	public HorOperId() {
	}

	public HorOperId(String turno, String faculdade, Byte diaSemana, Short aula) {
		this.turno = turno;
		this.faculdade = faculdade;
		this.diaSemana = diaSemana;
		this.aula = aula;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public Byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(Byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	public Short getAula() {
		return this.aula;
	}

	public void setAula(Short aula) {
		this.aula = aula;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof techne.lyceum.nucleo.modelo.HorOperId))
			return false;
		techne.lyceum.nucleo.modelo.HorOperId castOther = (techne.lyceum.nucleo.modelo.HorOperId) other;

		// Strings match when both are null or both are equal. For the wrappers, == catches
		// identical references and both-null; otherwise this side must be non-null and equals
		// decides, which returns false for a null argument. Example: diaSemana 2 against null is
		// unequal, whichever side holds the null.
		return ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null && castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade())))
				&& ((this.getDiaSemana() == castOther.getDiaSemana()) || (this.getDiaSemana() != null && this.getDiaSemana().equals(castOther.getDiaSemana())))
				&& ((this.getAula() == castOther.getAula()) || (this.getAula() != null && this.getAula().equals(castOther.getAula())));
	}

	@Override
	public int hashCode() {
		// Folds the four parts with 17 and 37 in the same order as equals. diaSemana and aula are
		// unboxed by the addition, so a null in either throws NullPointerException. Example: null
		// strings, diaSemana 1 and aula 2 give 629, 23273, 861102, then 31860776.
		int result = 17;

		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37 * result + getDiaSemana();
		result = 37 * result + getAula();
		return result;
	}

}
