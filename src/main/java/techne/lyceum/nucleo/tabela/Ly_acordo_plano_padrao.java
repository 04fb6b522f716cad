/*
 * Maps a row of LY_ACORDO_PLANO_PADRAO onto an Entidade that keeps its values in an inherited
 * key-value store, each getter reading and each setter writing a lowercase key through super.
 * OPCAO_ACORDO and PLANOPAG together form the composite key that getPK copies into a
 * Ly_acordo_plano_padraoId.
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
@IdClass(Ly_acordo_plano_padraoId.class)
@Table(name="LY_ACORDO_PLANO_PADRAO")
public class Ly_acordo_plano_padrao extends Entidade implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Identificador opção acordo
	 */
	@Id
	@Column(name="OPCAO_ACORDO",nullable=false,precision=10,scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getOpcao_acordo() { return super.getLong("opcao_acordo"); }
	/**
	 * The key must match the one read in getOpcao_acordo, or the value written here is never read
	 * back.
	 */
	public void setOpcao_acordo(Long OPCAO_ACORDO) { super.put("opcao_acordo", OPCAO_ACORDO); }
	
	/**
	 * Identificador plano padrão
	 */
	@Id
	@Column(name="PLANOPAG",nullable=false,length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getPlanopag() { return super.getString("planopag"); }
	public void setPlanopag(String PLANOPAG) { super.put("planopag", PLANOPAG); }		
	
	/**
	 * Valor mínimo da dívida 
	 */
	@Column(name="VR_DIVIDA_MINIMO",precision=10,scale=2)
	@Digits(integer=10,fraction=2)	
	public BigDecimal getVr_divida_minimo() { return super.getBigDecimal("vr_divida_minimo"); }
	public void setVr_divida_minimo(BigDecimal VR_DIVIDA_MINIMO) { 
		// Rounds half-up to two decimals to fit scale=2: 12.345 becomes 12.35 and 12.344 becomes
		// 12.34; null is stored as null without calling setScale.
		super.put("vr_divida_minimo", VR_DIVIDA_MINIMO==null?null:VR_DIVIDA_MINIMO.setScale(2, RoundingMode.HALF_UP)); 
	}	

	/**
	 * Valor máximo da dívida 
	 */
	@Column(name="VR_DIVIDA_MAXIMO",precision=10,scale=2)
	@Digits(integer=10,fraction=2)	
	public BigDecimal getVr_divida_maximo() { return super.getBigDecimal("vr_divida_maximo"); }
	public void setVr_divida_maximo(BigDecimal VR_DIVIDA_MAXIMO) { 
		// Same rounding as the minimum, e.g. 99.995 becomes 100.00, which still fits the ten
		// integer digits allowed.
		super.put("vr_divida_maximo", VR_DIVIDA_MAXIMO==null?null:VR_DIVIDA_MAXIMO.setScale(2, RoundingMode.HALF_UP)); 
	}	
 

	/**
	 * Indica se aplica encargos
	 */
	@Column(name="APLICA_ENCARGOS",length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAplica_encargos() { return super.getString("aplica_encargos"); }
	public void setAplica_encargos(String APLICA_ENCARGOS) { super.put("aplica_encargos", APLICA_ENCARGOS); }		
	
	
	/**
	 * Indica se permite parcelamento em cartão de crédito
	 */
	@Column(name="PERMITE_CARTAO",length=1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getPermite_cartao() { return super.getString("permite_cartao"); }
	public void setPermite_cartao(String PERMITE_CARTAO) { super.put("permite_cartao", PERMITE_CARTAO); }		
	
	
	@Override
	@Transient
	public Serializable getPK() {
		// Builds a new id object on every call from the current key values, so later setter calls
		// do not change a pk returned earlier; unset keys give null fields.
		Ly_acordo_plano_padraoId pk = new Ly_acordo_plano_padraoId();
		pk.setOpcao_acordo(getOpcao_acordo());
		pk.setPlanopag(getPlanopag());
		return pk;
	}		
	
}
