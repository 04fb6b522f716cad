/*
 * Five-part composite key (banco, agencia, contaBanco, serie, numero) embedded in an owning
 * entity, with the same parts and non-null column mappings as ChequeAlunoId minus aluno. equals
 * and hashCode use exactly those five parts in the same order, so keys agree whenever all parts
 * agree. The two key classes are unrelated types, so an instance of one never equals an instance
 * of the other.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ChequeId implements Serializable {

	private static final long serialVersionUID = 1L;

	private short banco;
	private String agencia;
	private String contaBanco;
	private String serie;
	private String numero;

	/**
	 * No-arg constructor lets the persistence provider create the key and populate it through the
	 * setters.
	 */
	public ChequeId() {
	}

	public ChequeId(short banco, String agencia, String contaBanco, String serie, String numero) {
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.serie = serie;
		this.numero = numero;
	}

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

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// Subclass instances also pass this test, so equality is decided only by the five parts
		// compared below.
		if (!(other instanceof ChequeId))
			return false;
		ChequeId castOther = (ChequeId) other;

		return (this.getBanco() == castOther.getBanco())
				&& ((this.getAgencia() == castOther.getAgencia()) || (this
						.getAgencia() != null
						&& castOther.getAgencia() != null && this
						.getAgencia().equals(castOther.getAgencia())))
				&& ((this.getContaBanco() == castOther.getContaBanco()) || (this
						.getContaBanco() != null
						&& castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco())))
				&& ((this.getSerie() == castOther.getSerie()) || (this
						.getSerie() != null
						&& castOther.getSerie() != null && this.getSerie()
						.equals(castOther.getSerie())))
				&& ((this.getNumero() == castOther.getNumero()) || (this
						.getNumero() != null
						&& castOther.getNumero() != null && this.getNumero()
						.equals(castOther.getNumero())));
	}

	/**
	 * Worked example: banco = 1 with every string null gives 17*37+1 = 630, then four more
	 * multiply-by-37 steps each adding 0: 23310, 862470, 31911390, 1180721430. Reordering the
	 * steps changes every hash value.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getBanco();
		result = 37 * result
				+ (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37
				* result
				+ (getContaBanco() == null ? 0 : this.getContaBanco()
						.hashCode());
		result = 37 * result
				+ (getSerie() == null ? 0 : this.getSerie().hashCode());
		result = 37 * result
				+ (getNumero() == null ? 0 : this.getNumero().hashCode());
		return result;
	}

}
