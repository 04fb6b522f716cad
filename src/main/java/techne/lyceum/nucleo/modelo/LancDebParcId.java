/*
 * Embeddable three-part key of LancDebParc (launch number, year and month), compared by plain
 * numeric equality.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LancDebParcId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long lancDeb;
	/**
	 * A short holds the 4-digit ANO and a byte holds the 2-digit MES, so the values fit the column
	 * precisions.
	 */
	private short ano;
	private byte mes;

	public LancDebParcId() {
	}

	public LancDebParcId(long lancDeb, short ano, byte mes) {
		this.lancDeb = lancDeb;
		this.ano = ano;
		this.mes = mes;
	}

	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	public long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(long lancDeb) {
		this.lancDeb = lancDeb;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	public byte getMes() {
		return this.mes;
	}

	public void setMes(byte mes) {
		this.mes = mes;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LancDebParcId))
			return false;
		LancDebParcId castOther = (LancDebParcId) other;

		// The fields are primitives compared with ==, so no null handling is needed here, unlike
		// the string keys.
		return (this.getLancDeb() == castOther.getLancDeb())
				&& (this.getAno() == castOther.getAno())
				&& (this.getMes() == castOther.getMes());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Example: lancDeb 1, ano 10 and mes 2 give 630, then 23320, then 862842. The cast keeps
		// only the low 32 bits of lancDeb.
		result = 37 * result + (int) this.getLancDeb();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getMes();
		return result;
	}

}
