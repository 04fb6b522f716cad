/*
 * Pairs a Short year with a Byte period as a value key; the two-argument constructor builds lookup
 * keys that equal loaded ones whenever both numbers match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of JurPeriodoLetivo, PeriodoLetivo. */
@Embeddable
public class PeriodoLetivoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Short ano;
	private Byte periodo;

	public PeriodoLetivoId() {
	}

	public PeriodoLetivoId(Short ano, Byte periodo) {
		this.ano = ano;
		this.periodo = periodo;
	}

	@Column(name = "ANO", precision = 4, scale = 0, nullable = false)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	/**
	 * A Byte holds -128 to 127, within which any value of the two-digit PERIODO column fits.
	 */
	@Column(name = "PERIODO", precision = 2, scale = 0, nullable = false)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof PeriodoLetivoId))
			return false;
		PeriodoLetivoId castOther = (PeriodoLetivoId) other;
		return eq(this.ano, castOther.ano)
				&& eq(this.periodo, castOther.periodo);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Example: ano 1 and periodo 2 give 17*37+1 = 630, then 630*37+2 = 23312; Short and Byte
		// hash to their own values.
		result = 37 * result + (ano == null ? 0 : ano.hashCode());
		result = 37 * result + (periodo == null ? 0 : periodo.hashCode());
		return result;
	}
}
