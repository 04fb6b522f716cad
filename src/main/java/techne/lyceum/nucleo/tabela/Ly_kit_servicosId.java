/*
 * Composite key holding the kit and servico strings, each limited by validation to 20 characters
 * and non-null. Value equality over both strings lets keys built in different places match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_kit_servicosId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String kit;
	private String servico;

	public Ly_kit_servicosId(String kit, String servico) {
		this.kit = kit;
		this.servico = servico;
	}

	/**
	 * Empty constructor kept for JPA, which fills the key through the setters.
	 */
	public Ly_kit_servicosId() {
	}

	@Column(name = "KIT", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getKit() {
		return kit;
	}

	public void setKit(String kit) {
		this.kit = kit;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getServico() {
		return servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_kit_servicosId)) {
			return false;
		}
		Ly_kit_servicosId castOther = (Ly_kit_servicosId) other;
		// Both strings must match exactly, case included; a null on both sides counts as equal
		// through Objects.equals.
		return Objects.equals(kit, castOther.kit)
				&& Objects.equals(servico, castOther.servico);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals to keep the hash contract.
		return Objects.hash(kit, servico);
	}
}
