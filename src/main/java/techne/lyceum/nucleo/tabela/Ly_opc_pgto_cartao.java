/*
 * Maps one row of LY_OPC_PGTO_CARTAO, keyed by a single opcao_pgto number that the database
 * generates on insert. Each accessor reads or writes its value in the inherited Entidade store
 * under a lowercase key named after the column, so a getter and its setter must use the identical
 * key string. The three money setters round amounts to two decimal places before storing them, and
 * getPK exposes the generated number as the entity's identifier.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_OPC_PGTO_CARTAO")
public class Ly_opc_pgto_cartao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)	
	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)	
	public Long getOpcao_pgto() { return super.getLong("opcao_pgto"); }
	public void setOpcao_pgto(Long opcao_pgto) { super.put("opcao_pgto", opcao_pgto); }

	@Column(name = "TIPO_COBRANCA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)	
	public Short getTipo_cobranca() { return super.getShort("tipo_cobranca"); }
	public void setTipo_cobranca(Short tipo_cobranca) { super.put("tipo_cobranca", tipo_cobranca); }

	/**
	 * Required; the matching final date below is optional and may be null.
	 */
	@Column(name = "DT_VENC_INICIAL", nullable = false, length = 23)
	@NotNull
	public Date getDt_venc_inicial() { return super.getDate("dt_venc_inicial"); }
	public void setDt_venc_inicial(Date dt_venc_inicial) { super.put("dt_venc_inicial", dt_venc_inicial); }

	@Column(name = "DT_VENC_FINAL", length = 23)
	public Date getDt_venc_final() { return super.getDate("dt_venc_final"); }
	public void setDt_venc_final(Date dt_venc_final) { super.put("dt_venc_final", dt_venc_final); }

	/**
	 * Both PERMITE_ flags are required one-character strings; the code enforces only their length,
	 * not which characters are allowed.
	 */
	@Column(name = "PERMITE_VENCIDAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")	
	public String getPermite_vencidas() { return super.getString("permite_vencidas"); }
	public void setPermite_vencidas(String permite_vencidas) { super.put("permite_vencidas", permite_vencidas); }

	@Column(name = "PERMITE_NAO_VENCIDAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")	
	public String getPermite_nao_vencidas() { return super.getString("permite_nao_vencidas"); }
	public void setPermite_nao_vencidas(String permite_nao_vencidas) { super.put("permite_nao_vencidas", permite_nao_vencidas); }

	@Column(name = "VALOR_MAXIMO_COB", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)	
	public BigDecimal getValor_maximo_cob() { return super.getBigDecimal("valor_maximo_cob"); }     
	/**
	 * Rounds to two places with HALF_UP before storing, so 12.345 is kept as 12.35, 12.344 as
	 * 12.34 and 7 as 7.00; a null is stored as null rather than rounded.
	 */
	public void setValor_maximo_cob(BigDecimal valor_maximo_cob)  { super.put("valor_maximo_cob", valor_maximo_cob != null ? valor_maximo_cob.setScale(2, RoundingMode.HALF_UP) : null); }

	@Column(name = "VALOR_MINIMO_COBRANCA", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)	
	public BigDecimal getValor_minimo_cobranca() { return super.getBigDecimal("valor_minimo_cobranca"); }     
	/**
	 * Uses the same two-place HALF_UP rounding as the maximum, so 0.005 becomes 0.01.
	 */
	public void setValor_minimo_cobranca(BigDecimal valor_minimo_cobranca)  { super.put("valor_minimo_cobranca", valor_minimo_cobranca != null ? valor_minimo_cobranca.setScale(2, RoundingMode.HALF_UP) : null); }

	/**
	 * Up to three digits, which fits within the range of the Short it is stored as.
	 */
	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)	
	public Short getNum_parcelas() { return super.getShort("num_parcelas"); }
	public void setNum_parcelas(Short num_parcelas) { super.put("num_parcelas", num_parcelas); }

	@Column(name = "VR_MINIMO_PARC", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)	
	public BigDecimal getVr_minimo_parc() { return super.getBigDecimal("vr_minimo_parc"); }     
	/**
	 * Rounded like the other amounts, so 99.999 is stored as 100.00.
	 */
	public void setVr_minimo_parc(BigDecimal vr_minimo_parc)  { super.put("vr_minimo_parc", vr_minimo_parc != null ? vr_minimo_parc.setScale(2, RoundingMode.HALF_UP) : null); }

	@Transient
	public Serializable getPK() {
		return getOpcao_pgto();
	}

}
