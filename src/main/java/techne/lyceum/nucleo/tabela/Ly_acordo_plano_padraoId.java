/*
 * Identifies one row by two parts taken together: an agreement option number and a payment plan
 * code. It is an embeddable composite key whose getters carry the column mapping and the not-null,
 * digit and length checks. Equality and hashing use both parts and count two nulls as equal, so a
 * key built with the no-argument constructor and setters matches one built with the two-argument
 * constructor from the same values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_acordo_plano_padraoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long opcao_acordo;
	private String planopag;

	public Ly_acordo_plano_padraoId(Long opcao_acordo, String planopag) {
		this.opcao_acordo = opcao_acordo;
		this.planopag = planopag;
	}

	public Ly_acordo_plano_padraoId() {
	}

	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_acordo() {
		return opcao_acordo;
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		this.opcao_acordo = opcao_acordo;
	}

	@Column(name = "PLANOPAG", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPlanopag() {
		return planopag;
	}

	public void setPlanopag(String planopag) {
		this.planopag = planopag;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_acordo_plano_padraoId)) {
			return false;
		}
		Ly_acordo_plano_padraoId castOther = (Ly_acordo_plano_padraoId) other;
		// Each part is compared null-safely, so (1, null) equals (1, null) but not (1, "A").
		return (getOpcao_acordo() == null ? castOther.getOpcao_acordo() == null
				: getOpcao_acordo().equals(castOther.getOpcao_acordo()))
				&& (getPlanopag() == null ? castOther.getPlanopag() == null
						: getPlanopag().equals(castOther.getPlanopag()));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and multiplies by 37 per part, with a null part adding 0. A key with both
		// parts null hashes to 37 * (37 * 17) = 23273, and keys that are equal always give equal
		// hashes.
		int result = 17;
		result = 37 * result + (getOpcao_acordo() == null ? 0 : getOpcao_acordo().hashCode());
		result = 37 * result + (getPlanopag() == null ? 0 : getPlanopag().hashCode());
		return result;
	}

}
