/*
 * Maps one row of LY_OPC_PGTO_CARTAO_PLANO, keyed by opcao_pgto together with a planopag code of
 * up to 20 characters. Besides the key, each row holds a required minimum and maximum debt amount
 * and an optional one-character aplica_encargos flag. The amount setters round to two decimals
 * before writing to the inherited Entidade store, and getPK assembles the two key parts into a
 * Ly_opc_pgto_cartao_planoId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_OPC_PGTO_CARTAO_PLANO")
@IdClass(value = Ly_opc_pgto_cartao_planoId.class)
public class Ly_opc_pgto_cartao_plano extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)	
	public Long getOpcao_pgto() { return super.getLong("opcao_pgto"); }
	public void setOpcao_pgto(Long opcao_pgto) { super.put("opcao_pgto", opcao_pgto); }

	@Id
	@Column(name = "PLANOPAG", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPlanopag() { return super.getString("planopag"); }
	public void setPlanopag(String planopag) { super.put("planopag", planopag); }

	@Column(name = "VR_DIVIDA_MINIMO", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)	
	public BigDecimal getVr_divida_minimo() { return super.getBigDecimal("vr_divida_minimo"); }     
	/**
	 * Rounds with HALF_UP to two places, so 150.125 is stored as 150.13 and 150.124 as 150.12.
	 */
	public void setVr_divida_minimo(BigDecimal vr_divida_minimo)  { super.put("vr_divida_minimo", vr_divida_minimo != null ? vr_divida_minimo.setScale(2, RoundingMode.HALF_UP) : null); }

	@Column(name = "VR_DIVIDA_MAXIMO", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)	
	public BigDecimal getVr_divida_maximo() { return super.getBigDecimal("vr_divida_maximo"); }     
	public void setVr_divida_maximo(BigDecimal vr_divida_maximo)  { super.put("vr_divida_maximo", vr_divida_maximo != null ? vr_divida_maximo.setScale(2, RoundingMode.HALF_UP) : null); }

	/**
	 * Optional, unlike the amounts; only the one-character limit is checked.
	 */
	@Column(name = "APLICA_ENCARGOS", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")	
	public String getAplica_encargos() { return super.getString("aplica_encargos"); }
	public void setAplica_encargos(String aplica_encargos) { super.put("aplica_encargos", aplica_encargos); }

	/**
	 * Returns a new key holding the current opcao_pgto and planopag. The key does not track later
	 * changes to the entity.
	 */
	@Transient
	public Serializable getPK() {
		Ly_opc_pgto_cartao_planoId pk = new Ly_opc_pgto_cartao_planoId();

		pk.setOpcao_pgto(getOpcao_pgto());
		pk.setPlanopag(getPlanopag());

		return pk;
	}

}
