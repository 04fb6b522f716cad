/*
 * Composite primary key embedded in ConceitoResposta, made up of CHAVE_RESP, TIPO and CONCEITO.
 * The no-argument constructor lets JPA instantiate it. equals and hashCode are built from the same
 * three values, so ids with equal fields identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * É a chave primária composta de cada registro de ConceitoResposta.
 * 
 */
@Embeddable
public class ConceitoRespostaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chaveResp;
	private String tipo;
	private short conceito;

	public ConceitoRespostaId() {
	}

	public ConceitoRespostaId(long chaveResp, String tipo, short conceito) {
		this.chaveResp = chaveResp;
		this.tipo = tipo;
		this.conceito = conceito;
	}

	@Column(name = "CHAVE_RESP", nullable = false, precision = 10, scale = 0)
	public long getChaveResp() {
		return this.chaveResp;
	}

	public void setChaveResp(long chaveResp) {
		this.chaveResp = chaveResp;
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)
	public short getConceito() {
		return this.conceito;
	}

	public void setConceito(short conceito) {
		this.conceito = conceito;
	}

	/**
	 * chaveResp and conceito are compared with ==. tipo matches when both are null or the strings
	 * are equal. Because instanceof is used, a subclass instance with equal fields also counts as
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof ConceitoRespostaId)) {
			return false;
		}
		ConceitoRespostaId castOther = (ConceitoRespostaId) other;

		return (this.getChaveResp() == castOther.getChaveResp())
				&& ((this.getTipo() == castOther.getTipo()) || (this.getTipo() != null && castOther.getTipo() != null && this
						.getTipo().equals(castOther.getTipo())))
				&& (this.getConceito() == castOther.getConceito());
	}

	/**
	 * Multiplies by 37 per field starting from 17, and casting the long chaveResp to int keeps
	 * only its low 32 bits. For example, chaveResp 1, tipo null and conceito 3 give 17*37+1=630,
	 * then 630*37+0=23310, then 23310*37+3=862473.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getChaveResp();
		result = 37 * result + (getTipo() == null ? 0 : this.getTipo().hashCode());
		result = 37 * result + this.getConceito();
		return result;
	}

}
