/*
 * Embedded composite key of DescontoCobranca, pairing the COBRANCA number with DESCONTO_COBRANCA.
 * equals and hashCode both use exactly these two values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescontoCobrancaId implements Serializable {

	private static final long serialVersionUID = 1L;
	// Fields

	private long cobranca;
	/**
	 * Both fields are primitives, so the default constructor yields the key (0, 0).
	 */
	private int descontoCobranca;

	// Constructors

	/** default constructor */
	public DescontoCobrancaId() {
	}

	/** full constructor */
	public DescontoCobrancaId(long cobranca, int descontoCobranca) {
		this.cobranca = cobranca;
		this.descontoCobranca = descontoCobranca;
	}

	// Property accessors

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	public long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(long cobranca) {
		this.cobranca = cobranca;
	}

	@Column(name = "DESCONTO_COBRANCA", nullable = false, precision = 6, scale = 0)
	public int getDescontoCobranca() {
		return this.descontoCobranca;
	}

	public void setDescontoCobranca(int descontoCobranca) {
		this.descontoCobranca = descontoCobranca;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DescontoCobrancaId))
			return false;
		DescontoCobrancaId castOther = (DescontoCobrancaId) other;

		// Both parts are primitives, compared by value without any null handling.
		return (this.getCobranca() == castOther.getCobranca())
				&& (this.getDescontoCobranca() == castOther
						.getDescontoCobranca());
	}

	public int hashCode() {
		int result = 17;

		// For cobranca 10 and descontoCobranca 1: 17*37 + 10 = 639, then 639*37 + 1 = 23644. The
		// long is cut to its low 32 bits before it is added.
		result = 37 * result + (int) this.getCobranca();
		result = 37 * result + this.getDescontoCobranca();
		return result;
	}

}
