/*
 * Composite key for Ly_opc_pgto_cartao_unid, made of the ten-digit opcao_pgto and a unidade_ens
 * code of up to 20 characters. Both parts are required columns, and equals and hashCode are built
 * from the same two fields, so keys behave consistently in hash-based collections and in JPA
 * identity lookups.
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
public class Ly_opc_pgto_cartao_unidId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Long opcao_pgto;
	private String unidade_ens;

	public Ly_opc_pgto_cartao_unidId(Long opcao_pgto, String unidade_ens) {
		this.opcao_pgto = opcao_pgto;
		this.unidade_ens = unidade_ens;
	}
	
	/**
	 * Leaves both parts null; JPA uses this constructor and then sets the parts through the
	 * setters.
	 */
	public Ly_opc_pgto_cartao_unidId() {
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

	@Column(name = "UNIDADE_ENS", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ens() {
		return unidade_ens;
	}
	public void setUnidade_ens(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Rejects null and any object that is not this key type before casting.
		if (!(other instanceof Ly_opc_pgto_cartao_unidId)) {
			return false;
		}
		Ly_opc_pgto_cartao_unidId castOther = (Ly_opc_pgto_cartao_unidId) other;
		return Objects.equals(opcao_pgto, castOther.opcao_pgto)
				&& Objects.equals(unidade_ens, castOther.unidade_ens);
	}

	@Override
	public int hashCode() {
		return Objects.hash(opcao_pgto, unidade_ens);
	}
}
