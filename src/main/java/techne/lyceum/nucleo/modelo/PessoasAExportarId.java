/*
 * Two-value key of a person number and a single-character code; both are primitives, so neither
 * can be null and equality needs no null checks.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PessoasAExportarId implements Serializable {

	private static final long	serialVersionUID	= 1L;

	private long				pessoa;

	private char				insAltRem;

	public PessoasAExportarId() {
	}

	public PessoasAExportarId(long pessoa, char insAltRem) {
		this.pessoa = pessoa;
		this.insAltRem = insAltRem;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "INS_ALT_REM", nullable = false, length = 1)
	public char getInsAltRem() {
		return this.insAltRem;
	}

	public void setInsAltRem(char insAltRem) {
		this.insAltRem = insAltRem;
	}

	@Override
	public boolean equals(Object other) {
		if( this == other ) {
			return true;
		}
		if( other == null ) {
			return false;
		}
		if( !(other instanceof PessoasAExportarId) ) {
			return false;
		}
		PessoasAExportarId castOther = (PessoasAExportarId)other;

		return (this.getPessoa() == castOther.getPessoa()) && (this.getInsAltRem() == castOther.getInsAltRem());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int)this.getPessoa();
		// The char adds its numeric code: person 2 with 'X' (88) gives 37*17+2 = 631, then
		// 37*631+88 = 23435.
		result = 37 * result + this.getInsAltRem();
		return result;
	}

}
