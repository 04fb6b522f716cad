/*
 * Holds the composite key of protocol text, person number and a DT_ACOMP date, mapped through
 * getter annotations. Several rows for the same protocol and person can coexist as long as their
 * DT_ACOMP values differ. equals and hashCode use all three parts, so keys loaded separately for
 * the same row compare equal.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurPessoaAcompId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String protocolo;
	private long pessoa;
	private Date dtAcomp;

	public JurPessoaAcompId() {
	}

	public JurPessoaAcompId(String protocolo, long pessoa, Date dtAcomp) {
		this.protocolo = protocolo;
		this.pessoa = pessoa;
		this.dtAcomp = dtAcomp;
	}

	@Column(name = "PROTOCOLO", nullable = false, length = 20)
	public String getProtocolo() {
		return this.protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "DT_ACOMP", nullable = false, length = 23)
	public Date getDtAcomp() {
		return this.dtAcomp;
	}

	public void setDtAcomp(Date dtAcomp) {
		this.dtAcomp = dtAcomp;
	}

	/**
	 * The dates match when both are null or when Date.equals holds, which compares millisecond
	 * values. Two dates one millisecond apart therefore form different keys.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurPessoaAcompId))
			return false;
		JurPessoaAcompId castOther = (JurPessoaAcompId) other;

		return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null
				&& castOther.getProtocolo() != null && this.getProtocolo().equals(castOther.getProtocolo())))
				&& (this.getPessoa() == castOther.getPessoa())
				&& ((this.getDtAcomp() == castOther.getDtAcomp()) || (this.getDtAcomp() != null
						&& castOther.getDtAcomp() != null && this.getDtAcomp().equals(castOther.getDtAcomp())));
	}

	/**
	 * Uses the same 17/37 folding as the other keys, with Date.hashCode for the date and 0 for any
	 * null object part. The cast to int keeps only the low 32 bits of pessoa.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
		result = 37 * result + (int) this.getPessoa();
		result = 37 * result + (getDtAcomp() == null ? 0 : this.getDtAcomp().hashCode());
		return result;
	}

}
