package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * {@link Id} PreAcordoNotaproId.
 * 
 */
@Embeddable
public class PreAcordoNotaproId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive longs, so an id built with the no-arg constructor holds 0 and 0, never null.
	 */
	private long preAcordo;
	private long parcela;

	/**
	 * Construtor padrão.
	 */
	public PreAcordoNotaproId() {}

	/**
	 * Construtor com todos os campos.
	 */
	public PreAcordoNotaproId(long preAcordo, long parcela) {
		this.preAcordo = preAcordo;
		this.parcela = parcela;
	}

	/**
	 * Set-do: PreAcordo para {@link Primarykey} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return long.
	 */
	@Column(name = "PRE_ACORDO", nullable = false, precision = 10, scale = 0)
	public long getPreAcordo() {
		return this.preAcordo;
	}

	/**
	 * Altera o campo: preAcordo.
	 * 
	 * @param long.
	 */
	public void setPreAcordo(long preAcordo) {
		this.preAcordo = preAcordo;
	}

	/**
	 * Set-do: Parcela para {@link Primarykey} : LY_PRE_ACORDO_NOTAPRO.
	 * 
	 * @return long.
	 */
	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public long getParcela() {
		return this.parcela;
	}

	/**
	 * Altera o campo: parcela.
	 * 
	 * @param long.
	 */
	public void setParcela(long parcela) {
		this.parcela = parcela;
	}

	/**
	 * Value equality on both key parts, which the persistence provider relies on to match
	 * composite keys.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof PreAcordoNotaproId)) {
			return false;
		}
		PreAcordoNotaproId castOther = (PreAcordoNotaproId) other;

		return (this.getPreAcordo() == castOther.getPreAcordo())
				&& (this.getParcela() == castOther.getParcela());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Each long is cast to int, which keeps only its low 32 bits. Example: preAcordo 5 and
		// parcela 1 give (17*37 + 5)*37 + 1 = 23459.
		result = 37 * result + (int) this.getPreAcordo();
		result = 37 * result + (int) this.getParcela();
		return result;
	}

}
