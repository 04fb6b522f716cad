/*
 * Composite key for Ly_conta_banco, with bank, branch and account number matching that entity's
 * @Id properties by name and type. Equality compares the three parts through the getters and a
 * null-safe helper. The hash code combines them with a 17/37 scheme.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_conta_bancoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short banco;

	private String agencia;

	private String conta_banco;

	public Ly_conta_bancoId(Short banco, String agencia, String conta_banco) {
		this.banco = banco;
		this.agencia = agencia;
		this.conta_banco = conta_banco;
	}

	public Ly_conta_bancoId() {
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return conta_banco;
	}

	public void setConta_banco(String conta_banco) {
		this.conta_banco = conta_banco;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_conta_bancoId)) {
			return false;
		}
		Ly_conta_bancoId castOther = (Ly_conta_bancoId) other;
		// A match requires all three parts to be equal; evaluation stops at the first differing
		// part.
		return partEquals(getBanco(), castOther.getBanco())
				&& partEquals(getAgencia(), castOther.getAgencia())
				&& partEquals(getConta_banco(), castOther.getConta_banco());
	}

	@Override
	public int hashCode() {
		// Seeds with 17 and multiplies by 37 before adding each part's hash, counting null as 0.
		// With all three parts null: 17 becomes 629, then 23273, then 861101.
		int result = 17;
		result = 37 * result + (getBanco() == null ? 0 : getBanco().hashCode());
		result = 37 * result + (getAgencia() == null ? 0 : getAgencia().hashCode());
		result = 37 * result + (getConta_banco() == null ? 0 : getConta_banco().hashCode());
		return result;
	}

	/**
	 * Null-safe comparison: two nulls are equal, a single null is not, and otherwise the first
	 * value's equals decides.
	 */
	private static boolean partEquals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
