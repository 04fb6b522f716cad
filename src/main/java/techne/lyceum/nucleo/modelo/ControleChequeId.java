/*
 * Composite key of ControleCheque made of a short BANCO value, four string columns and a long
 * CONTROLE_CHEQUE, all non-null. The first five values are also the join columns to Cheque, and
 * CONTROLE_CHEQUE separates rows that refer to the same cheque. equals and hashCode use all six
 * fields, so keys compare by value in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ControleChequeId implements Serializable {

	private static final long serialVersionUID = 1L;
	private short banco;
	private String agencia;
	private String contaBanco;
	private String serie;
	private String numero;
	private long controleCheque;

	/**
	 * The provider needs a no-argument constructor to create the key before it fills it through
	 * the setters.
	 */
	public ControleChequeId() {
	}

	public ControleChequeId(short banco, String agencia, String contaBanco, String serie, String numero,
			long controleCheque) {
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.serie = serie;
		this.numero = numero;
		this.controleCheque = controleCheque;
	}

	/**
	 * A short holds up to 32767, which is more than the three digits the column allows.
	 */
	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public short getBanco() {
		return this.banco;
	}

	public void setBanco(short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", nullable = false, length = 15)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "SERIE", nullable = false, length = 10)
	public String getSerie() {
		return this.serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	@Column(name = "NUMERO", nullable = false, length = 10)
	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	@Column(name = "CONTROLE_CHEQUE", nullable = false, precision = 10, scale = 0)
	public long getControleCheque() {
		return this.controleCheque;
	}

	public void setControleCheque(long controleCheque) {
		this.controleCheque = controleCheque;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ControleChequeId))
			return false;
		ControleChequeId castOther = (ControleChequeId) other;

		// The primitive fields compare with ==. Each String compares with == and then with
		// String.equals when both sides are non-null, so two nulls match but a null never matches
		// a value.
		return (this.getBanco() == castOther.getBanco()) && ((this.getAgencia() == castOther.getAgencia())
				|| (this.getAgencia() != null && castOther.getAgencia() != null
				&& this.getAgencia().equals(castOther.getAgencia()))) && ((this.getContaBanco() == castOther
				.getContaBanco()) || (this.getContaBanco() != null && castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco()))) && ((this.getSerie() == castOther
				.getSerie()) || (this.getSerie() != null && castOther.getSerie() != null && this.getSerie().equals(
				castOther.getSerie()))) && ((this.getNumero() == castOther.getNumero()) || (this.getNumero() != null
				&& castOther.getNumero() != null && this.getNumero().equals(castOther.getNumero())))
				&& (this.getControleCheque() == castOther.getControleCheque());
	}

	/**
	 * Each step multiplies the running value by 37 and adds the next field's hash, taking 0 for a
	 * null string. The short is widened to int before it is added.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getBanco();
		result = 37 * result + (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37 * result + (getContaBanco() == null ? 0 : this.getContaBanco().hashCode());
		result = 37 * result + (getSerie() == null ? 0 : this.getSerie().hashCode());
		result = 37 * result + (getNumero() == null ? 0 : this.getNumero().hashCode());
		// The cast keeps only the low 32 bits, so controleCheque 4294967297 hashes like 1, yet
		// equals still tells the two keys apart.
		result = 37 * result + (int) this.getControleCheque();
		return result;
	}

}
