/*
 * Composite key of LicencaDocente, made of the numFunc number and the start date. Equality and
 * hashing compare values, so two instances loaded separately identify the same row in hash-based
 * sets and maps.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class LicencaDocenteId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long numFunc;
	private Date dtini;

	public LicencaDocenteId() {
	}

	public LicencaDocenteId(long numFunc, Date dtini) {
		this.numFunc = numFunc;
		this.dtini = dtini;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "DTINI", nullable = false, length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	/**
	 * Two null dates count as equal. Non-null dates are compared with Date.equals, which compares
	 * millisecond time. A null date on only one side makes the keys unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof LicencaDocenteId))
			return false;
		LicencaDocenteId castOther = (LicencaDocenteId) other;

		return (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getDtini() == castOther.getDtini()) || (this.getDtini() != null
						&& castOther.getDtini() != null && this.getDtini().equals(castOther.getDtini())));
	}

	/**
	 * For numFunc 5 and a null dtini: 17*37 + 5 = 634, then 634*37 + 0 = 23458. The (int) cast
	 * keeps only the low 32 bits of numFunc. Equal keys still hash equally.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + (getDtini() == null ? 0 : this.getDtini().hashCode());
		return result;
	}

}
