/*
 * Composite primary key of GrupoHabilitacaoDoc, pairing a numeric NUM_FUNC with an AGRUPAMENTO
 * string. It defines value-based equals and hashCode, so instances built from the same column
 * values identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GrupoHabilitacaoDocId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long numFunc;
	private String agrupamento;

	public GrupoHabilitacaoDocId() {
	}

	public GrupoHabilitacaoDocId(long numFunc, String agrupamento) {
		this.numFunc = numFunc;
		this.agrupamento = agrupamento;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "AGRUPAMENTO", nullable = false, length = 50)
	public String getAgrupamento() {
		return this.agrupamento;
	}

	public void setAgrupamento(String agrupamento) {
		this.agrupamento = agrupamento;
	}

	/**
	 * Two ids are equal when numFunc matches and agrupamento is either the same reference (this
	 * covers both null) or equal by String.equals. Because the check uses instanceof, a subclass
	 * instance can also compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GrupoHabilitacaoDocId))
			return false;
		GrupoHabilitacaoDocId castOther = (GrupoHabilitacaoDocId) other;

		return (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getAgrupamento() == castOther.getAgrupamento()) || (this.getAgrupamento() != null
						&& castOther.getAgrupamento() != null && this.getAgrupamento().equals(castOther.getAgrupamento())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of numFunc, and equal ids still get equal hashes.
		// Example with numFunc 5 and a null agrupamento: 17*37+5 = 634, then 634*37+0 = 23458.
		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + (getAgrupamento() == null ? 0 : this.getAgrupamento().hashCode());
		return result;
	}

}
