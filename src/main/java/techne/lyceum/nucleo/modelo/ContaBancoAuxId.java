/*
 * Seven-part composite key for the auxiliary bank account rows: a numeric bank code plus six
 * strings. Equality and hashing run over all seven values in the same order. Two keys match only
 * when every part matches, and a null part matches only another null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe que representa a chave composta pela C. attributos (banco, agencia, contaBanco, titular,
 * obs, local, classificacao).
 * 
 */
@Embeddable
public class ContaBancoAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Because banco is a primitive short, the bank code is 0 when never set and can never be null.
	 * Both equals and hashCode rely on this and use it directly.
	 */
	private short banco;
	private String agencia;
	private String contaBanco;
	private String titular;
	private String obs;
	private String local;
	private String classificacao;


	public ContaBancoAuxId() {
	}

	/**
	 * Fills the four non-nullable parts. obs, local and classificacao stay null but still count in
	 * equality and hashing.
	 */
	public ContaBancoAuxId(short banco, String agencia, String contaBanco,
			String titular) {
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.titular = titular;
	}

	public ContaBancoAuxId(short banco, String agencia, String contaBanco,
			String titular, String obs, String local, String classificacao) {
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.titular = titular;
		this.obs = obs;
		this.local = local;
		this.classificacao = classificacao;
	}

	/**
	 * Precision 3 limits the stored code to three digits, which is narrower than the range a short
	 * can hold.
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

	@Column(name = "TITULAR", nullable = false, length = 100)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@Column(name = "LOCAL", length = 40)
	public String getLocal() {
		return this.local;
	}

	public void setLocal(String local) {
		this.local = local;
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	public String getClassificacao() {
		return this.classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContaBancoAuxId))
			return false;
		ContaBancoAuxId castOther = (ContaBancoAuxId) other;

		// The bank code is compared by value. Each string part is equal when both values are null,
		// or both are non-null and equal. The chain stops at the first part that fails.
		return (this.getBanco() == castOther.getBanco())
				&& ((this.getAgencia() == castOther.getAgencia()) || (this
						.getAgencia() != null
						&& castOther.getAgencia() != null && this.getAgencia()
						.equals(castOther.getAgencia())))
				&& ((this.getContaBanco() == castOther.getContaBanco()) || (this
						.getContaBanco() != null
						&& castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco())))
				&& ((this.getTitular() == castOther.getTitular()) || (this
						.getTitular() != null
						&& castOther.getTitular() != null && this.getTitular()
						.equals(castOther.getTitular())))
				&& ((this.getObs() == castOther.getObs()) || (this.getObs() != null
						&& castOther.getObs() != null && this.getObs().equals(
						castOther.getObs())))
				&& ((this.getLocal() == castOther.getLocal()) || (this
						.getLocal() != null
						&& castOther.getLocal() != null && this.getLocal()
						.equals(castOther.getLocal())))
				&& ((this.getClassificacao() == castOther.getClassificacao()) || (this
						.getClassificacao() != null
						&& castOther.getClassificacao() != null && this
						.getClassificacao().equals(castOther.getClassificacao())));
	}

	public int hashCode() {
		int result = 17;

		// The short is widened to int. For banco 1 this step gives 37*17+1=630 before the string
		// parts are mixed in.
		result = 37 * result + (int) this.getBanco();
		// Each later step multiplies by 37 and adds the part's hash, or 0 for null. The int may
		// wrap past its range; that changes the number but still gives equal keys equal hashes.
		result = 37 * result
				+ (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37 * result
				+ (getContaBanco() == null ? 0 : this.getContaBanco()
						.hashCode());
		result = 37 * result
				+ (getTitular() == null ? 0 : this.getTitular().hashCode());
		result = 37 * result
				+ (getObs() == null ? 0 : this.getObs().hashCode());
		result = 37 * result
				+ (getLocal() == null ? 0 : this.getLocal().hashCode());
		result = 37
				* result
				+ (getClassificacao() == null ? 0 : this.getClassificacao()
						.hashCode());
		return result;
	}

}
