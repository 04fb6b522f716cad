/*
 * Holds the composite key of protocol text, person number and a short ORDEM number, mapped through
 * getter annotations. equals and hashCode cover all three parts, so separately loaded keys for the
 * same row compare equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurPessoaRetornoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String protocolo;
	private long pessoa;
	private short ordem;

	public JurPessoaRetornoId() {
	}

	public JurPessoaRetornoId(String protocolo, long pessoa, short ordem) {
		this.protocolo = protocolo;
		this.pessoa = pessoa;
		this.ordem = ordem;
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

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	/**
	 * Only protocolo can be null, so it alone needs the null-safe comparison; pessoa and ordem are
	 * primitives compared with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurPessoaRetornoId))
			return false;
		JurPessoaRetornoId castOther = (JurPessoaRetornoId) other;

		return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null
				&& castOther.getProtocolo() != null && this.getProtocolo().equals(castOther.getProtocolo())))
				&& (this.getPessoa() == castOther.getPessoa()) && (this.getOrdem() == castOther.getOrdem());
	}

	/**
	 * The short ordem is widened to int, so a negative value lowers the sum. Example: protocolo
	 * null, pessoa 2 and ordem 1 give 37*17=629, then 37*629+2=23275, then 37*23275+1=861176.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
		result = 37 * result + (int) this.getPessoa();
		result = 37 * result + this.getOrdem();
		return result;
	}

}
