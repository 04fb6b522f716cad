/*
 * Embeddable composite key made of the NUM_FUNC number and the DTINI date. Its field-level equals
 * and hashCode let two instances holding the same pair stand in for each other as identifiers in
 * hash-based collections and persistence lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_licenca_docenteId implements Serializable {

	private static final long serialVersionUID = 1L;
	private java.lang.Long num_func;
	private java.util.Date dtini;

	/**
	 * Fills both key parts at once; the no-argument constructor below is the one JPA uses,
	 * populating the instance afterwards through the setters.
	 */
	public Ly_licenca_docenteId(java.lang.Long num_func, java.util.Date dtini) {
		super();
		this.num_func = num_func;
		this.dtini = dtini;
	}

	public Ly_licenca_docenteId() {
		super();
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public java.lang.Long getNum_func() {
		return this.num_func;
	}

	public void setNum_func(java.lang.Long num_func) {
		this.num_func = num_func;
	}

	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public java.util.Date getDtini() {
		return this.dtini;
	}

	public void setDtini(java.util.Date dtini) {
		this.dtini = dtini;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_licenca_docenteId)) {
			return false;
		}
		Ly_licenca_docenteId castOther = (Ly_licenca_docenteId) other;
		// Both parts must match; Objects.equals treats two nulls as equal, so a key with only
		// num_func set equals another with the same num_func and no date.
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(dtini, castOther.dtini);
	}

	@Override
	public int hashCode() {
		return Objects.hash(num_func, dtini);
	}
}
