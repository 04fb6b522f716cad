/*
 * Embeddable composite key of TurmaOrientador, built only from primitives, so none of its four
 * parts can be null. equals and hashCode both use all four values and must stay in step when
 * fields change.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe de TurmaOrientadorId
 * 
 */
@Embeddable
public class TurmaOrientadorId implements Serializable {

	

	private static final long serialVersionUID = 1L;
	/**
	 * Because these are primitives, a key made with the default constructor has zeros in every
	 * part rather than nulls.
	 */
	private long chave;
	private short anoIngresso;
	private byte periodoIngresso;
	private long numFunc;

	// Constructors

	/** default constructor */
	public TurmaOrientadorId() {
	}

	/** full constructor */
	public TurmaOrientadorId(long chave, short anoIngresso,
			byte periodoIngresso, long numFunc) {
		this.chave = chave;
		this.anoIngresso = anoIngresso;
		this.periodoIngresso = periodoIngresso;
		this.numFunc = numFunc;
	}

	// Property accessors

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)
	public short getAnoIngresso() {
		return this.anoIngresso;
	}

	public void setAnoIngresso(short anoIngresso) {
		this.anoIngresso = anoIngresso;
	}

	@Column(name = "PERIODO_INGRESSO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodoIngresso() {
		return this.periodoIngresso;
	}

	public void setPeriodoIngresso(byte periodoIngresso) {
		this.periodoIngresso = periodoIngresso;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TurmaOrientadorId))
			return false;
		TurmaOrientadorId castOther = (TurmaOrientadorId) other;

		// With no nulls possible, each part is compared with == alone.
		return (this.getChave() == castOther.getChave())
				&& (this.getAnoIngresso() == castOther.getAnoIngresso())
				&& (this.getPeriodoIngresso() == castOther.getPeriodoIngresso())
				&& (this.getNumFunc() == castOther.getNumFunc());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// For example, chave 10, anoIngresso 2021, periodoIngresso 1 and numFunc 7 give 17, then
		// 639, 25664, 949569 and finally 35134060. The casts keep only the low 32 bits of the long
		// values.
		result = 37 * result + (int) this.getChave();
		result = 37 * result + this.getAnoIngresso();
		result = 37 * result + this.getPeriodoIngresso();
		result = 37 * result + (int) this.getNumFunc();
		return result;
	}

}
