/*
 * Two-part composite key for Ly_opc_pgto_cartao_plano, combining the numeric opcao_pgto with the
 * planopag string. Its property names and types mirror the entity's @Id getters, which @IdClass
 * needs in order to map between them. Both equals and hashCode use exactly these two fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_opc_pgto_cartao_planoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long opcao_pgto;
	private String planopag;

	public Ly_opc_pgto_cartao_planoId(Long opcao_pgto, String planopag) {
		this.opcao_pgto = opcao_pgto;
		this.planopag = planopag;
	}

	public Ly_opc_pgto_cartao_planoId() {
		super();
	}

	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_pgto() {
		return opcao_pgto;
	}
	public void setOpcao_pgto(Long opcao_pgto) {
		this.opcao_pgto = opcao_pgto;
	}

	/**
	 * String comparison is exact, so planopag values that differ only in case or in trailing
	 * spaces give different keys.
	 */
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
		if (!(other instanceof Ly_opc_pgto_cartao_planoId)) {
			return false;
		}
		Ly_opc_pgto_cartao_planoId castOther = (Ly_opc_pgto_cartao_planoId) other;
		return Objects.equals(opcao_pgto, castOther.opcao_pgto)
				&& Objects.equals(planopag, castOther.planopag);
	}

	@Override
	public int hashCode() {
		// Built from the same two fields as equals, so equal keys always hash alike.
		return Objects.hash(opcao_pgto, planopag);
	}
}
