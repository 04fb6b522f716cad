/*
 * Composite key value made of five columns, BANCO, AGENCIA, CONTA_BANCO, CONVENIO and CARTEIRA,
 * that a JPA entity can embed. The mapping annotations sit on the getters, so a provider reads and
 * writes the fields through the accessors. The no-arg constructor serves the provider and the
 * five-argument one serves callers. equals and hashCode both use all five fields, so two
 * separately built keys with the same values identify the same row and match in hash-based
 * collections.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContaConvenioId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short banco;
	private String agencia;
	private String contaBanco;
	private String convenio;
	private String carteira;

	public ContaConvenioId() {
	}

	public ContaConvenioId(short banco, String agencia, String contaBanco,
			String convenio, String carteira) {
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.convenio = convenio;
		this.carteira = carteira;
	}

	/**
	 * Precision 3 allows at most three digits, which fits in a short.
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

	@Column(name = "CONVENIO", nullable = false, length = 20)
	public String getConvenio() {
		return this.convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	@Column(name = "CARTEIRA", nullable = false, length = 10)
	public String getCarteira() {
		return this.carteira;
	}

	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	/**
	 * Each String field matches when both sides are null, or when both are non-null and equal. The
	 * == test handles both-null and same-instance before the null-guarded equals call. The
	 * instanceof test also admits subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContaConvenioId))
			return false;
		ContaConvenioId castOther = (ContaConvenioId) other;

		return (this.getBanco() == castOther.getBanco())
				&& ((this.getAgencia() == castOther.getAgencia()) || (this
						.getAgencia() != null && castOther.getAgencia() != null && this
						.getAgencia().equals(castOther.getAgencia())))
				&& ((this.getContaBanco() == castOther.getContaBanco()) || (this
						.getContaBanco() != null
						&& castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco())))
				&& ((this.getConvenio() == castOther.getConvenio()) || (this
						.getConvenio() != null
						&& castOther.getConvenio() != null && this
						.getConvenio().equals(castOther.getConvenio())))
				&& ((this.getCarteira() == castOther.getCarteira()) || (this
						.getCarteira() != null
						&& castOther.getCarteira() != null && this
						.getCarteira().equals(castOther.getCarteira())));
	}

	public int hashCode() {
		// Folds each field in as result = 37*result + part, in the same order equals checks them,
		// with null strings counting as 0. For banco 1 and all strings null: 17*37+1 = 630, then
		// multiplying by 37 four times gives 1180721430.
		int result = 17;

		result = 37 * result + this.getBanco();
		result = 37 * result
				+ (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37 * result
				+ (getContaBanco() == null ? 0 : this.getContaBanco()
						.hashCode());
		result = 37 * result
				+ (getConvenio() == null ? 0 : this.getConvenio().hashCode());
		result = 37 * result
				+ (getCarteira() == null ? 0 : this.getCarteira().hashCode());
		return result;
	}

}
