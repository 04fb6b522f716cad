/*
 * Embeddable two-string composite key for UnidadesAssociadas. equals and hashCode compare both
 * fields by value, so keys with the same pair of strings are interchangeable in hash-based
 * collections and persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UnidadesAssociadasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unidadeEns;
	private String unidadeFis;

	public UnidadesAssociadasId() {
	}

	public UnidadesAssociadasId(String unidadeEns, String unidadeFis) {
		this.unidadeEns = unidadeEns;
		this.unidadeFis = unidadeFis;
	}

	@Column(name = "UNIDADE_ENS", nullable = false, length = 20)
	public String getUnidadeEns() {
		return this.unidadeEns;
	}

	public void setUnidadeEns(String unidadeEns) {
		this.unidadeEns = unidadeEns;
	}

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	/**
	 * Each field matches on identical references (covering both null) or on String.equals when
	 * both are non-null; a single null fails.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof UnidadesAssociadasId))
			return false;
		UnidadesAssociadasId castOther = (UnidadesAssociadasId) other;

		return ((this.getUnidadeEns() == castOther.getUnidadeEns()) || (this
				.getUnidadeEns() != null
				&& castOther.getUnidadeEns() != null && this.getUnidadeEns()
				.equals(castOther.getUnidadeEns())))
				&& ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this
						.getUnidadeFis() != null
						&& castOther.getUnidadeFis() != null && this
						.getUnidadeFis().equals(castOther.getUnidadeFis())));
	}

	/**
	 * Field order matters: ("A","B") gives 17*37+65=694, then 694*37+66=25744. ("B","A") gives
	 * 695*37+65=25780. Both fields null gives 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getUnidadeEns() == null ? 0 : this.getUnidadeEns()
						.hashCode());
		result = 37
				* result
				+ (getUnidadeFis() == null ? 0 : this.getUnidadeFis()
						.hashCode());
		return result;
	}

}
