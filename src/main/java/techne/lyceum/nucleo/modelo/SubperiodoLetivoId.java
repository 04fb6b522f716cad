/*
 * An embeddable composite key made of a year, a period and a subperiod, all required numeric
 * columns. equals and hashCode compare the three primitive values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class SubperiodoLetivoId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The year column has precision 4, so values up to 9999 fit within short's range.
	 */
	private short ano;
	/**
	 * Period and subperiod have precision 2; values up to 99 stay within byte's maximum of 127.
	 */
	private byte periodo;
	private byte subperiodo;

	public SubperiodoLetivoId() {
	}

	public SubperiodoLetivoId(short ano, byte periodo, byte subperiodo) {
		this.ano = ano;
		this.periodo = periodo;
		this.subperiodo = subperiodo;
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

	@Column(name = "SUBPERIODO", nullable = false, precision = 2, scale = 0)
	public byte getSubperiodo() {
		return this.subperiodo;
	}

	public void setSubperiodo(byte subperiodo) {
		this.subperiodo = subperiodo;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SubperiodoLetivoId))
			return false;
		SubperiodoLetivoId castOther = (SubperiodoLetivoId) other;

		return (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
				&& (this.getSubperiodo() == castOther.getSubperiodo());
	}

	public int hashCode() {
		int result = 17;

		// Each component is widened to int and folded in with 17 and 37. For (10, 2, 3): 629+10 =
		// 639, then 639*37+2 = 23645, then 23645*37+3 = 874868.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + this.getSubperiodo();
		return result;
	}

}
