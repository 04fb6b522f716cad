/*
 * Composite key pairing a person number with a start date, mapped to the PESSOA and DT_INI columns
 * through its getter annotations; equals and hashCode read the same two values, so keys that
 * compare equal also hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PermiteUtilizarImagemId implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private long				pessoa;

	private Date				dtIni;

	public PermiteUtilizarImagemId() {
	}

	public PermiteUtilizarImagemId(long pessoa, Date dtIni) {
		this.pessoa = pessoa;
		this.dtIni = dtIni;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "DT_INI", nullable = false, length = 23)
	public Date getDtIni() {
		return this.dtIni;
	}

	public void setDtIni(Date dtIni) {
		this.dtIni = dtIni;
	}

	@Override
	public boolean equals(Object other) {
		if( this == other ) {
			return true;
		}
		if( other == null ) {
			return false;
		}
		if( !(other instanceof PermiteUtilizarImagemId) ) {
			return false;
		}
		PermiteUtilizarImagemId castOther = (PermiteUtilizarImagemId)other;

		// Dates match when both are null, or when both are set and Date.equals agrees, so two keys
		// with the same person and no start date are equal.
		return (this.getPessoa() == castOther.getPessoa()) && ((this.getDtIni() == castOther.getDtIni()) || (this.getDtIni() != null && castOther.getDtIni() != null && this
				.getDtIni().equals(castOther.getDtIni())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of the person number; example: person 5 with a null
		// date gives 37*17+5 = 634, then 37*634 = 23458.
		result = 37 * result + (int)this.getPessoa();
		result = 37 * result + (getDtIni() == null ? 0 : this.getDtIni().hashCode());
		return result;
	}

}
