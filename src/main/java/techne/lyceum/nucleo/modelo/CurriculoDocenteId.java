/*
 * Embeddable two-part key for CurriculoDocente, made of NUM_FUNC and CHAVE and compared by value
 * in equals and hashCode.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CurriculoDocenteId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long numFunc;
	private short chave;

	public CurriculoDocenteId() {
	}

	public CurriculoDocenteId(long numFunc, short chave) {
		this.numFunc = numFunc;
		this.chave = chave;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)
	public short getChave() {
		return this.chave;
	}

	public void setChave(short chave) {
		this.chave = chave;
	}

	/**
	 * Equal only when both numeric parts match; null or any other type gives false.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CurriculoDocenteId))
			return false;
		CurriculoDocenteId castOther = (CurriculoDocenteId) other;

		return (this.getNumFunc() == castOther.getNumFunc())
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * Uses the 17/37 scheme over both parts; for numFunc 5 and chave 2, 37*17+5 = 634, then
	 * 37*634+2 = 23460. Only the low 32 bits of numFunc enter the hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + this.getChave();
		return result;
	}

}
