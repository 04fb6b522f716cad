/*
 * JPA entity for the LY_PLANOS_OFERTADOS table, keyed by the pair oferta_de_curso and plano
 * through the Ly_planos_ofertadosId id class. No values are held in fields. Each getter reads, and
 * each setter writes, the inherited Entidade store under the lowercase column name. The mapping
 * and Bean Validation annotations sit on the getters. Setters for the two decimal columns round to
 * the column scale before storing. getPK rebuilds a key object from the two key properties.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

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

@SuppressWarnings("unchecked")
@Entity
@IdClass(Ly_planos_ofertadosId.class)
@Table(name="LY_PLANOS_OFERTADOS")
public class Ly_planos_ofertados extends Entidade implements Serializable {
   
	private static final long serialVersionUID = 1L;

    @Id
    @Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0)
    @NotNull
    @Digits(integer=10, fraction=0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}
	
	public void setOferta_de_curso(Long value) {
		super.put("oferta_de_curso", value);
	} 


    /**
     * Second key part, matched by name and type to the plano property of Ly_planos_ofertadosId and
     * limited to 20 characters.
     */
    @Id
    @Column(name="PLANO", nullable=false, length=20)
    @NotNull
    @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getPlano() {
		return super.getString("plano");
	}
	
	public void setPlano(String value) {
		super.put("plano", value);
	} 


    @Column(name="PLANOPAG", length=20)
    @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getPlanopag() {
		return super.getString("planopag");
	}
	
	public void setPlanopag(String value) {
		super.put("planopag", value);
	} 


    @Column(name="DESCRICAO", nullable=false, length=2000)
    @NotNull
    @Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	
	public void setDescricao(String value) {
		super.put("descricao", value);
	} 


    @Column(name="MES_INICIAL", precision=3, scale=0)
    @Digits(integer=3, fraction=0)
	public Short getMes_inicial() {
		return super.getShort("mes_inicial");
	}
	
	public void setMes_inicial(Short value) {
		super.put("mes_inicial", value);
	} 


    @Column(name="NUM_PARCELAS", precision=3, scale=0)
    @Digits(integer=3, fraction=0)
	public Short getNum_parcelas() {
		return super.getShort("num_parcelas");
	}
	
	public void setNum_parcelas(Short value) {
		super.put("num_parcelas", value);
	} 


    @Column(name="TIPO_DESC", length=15)
    @Size(max=15,message="deve ter no máximo {max} caracteres")
	public String getTipo_desc() {
		return super.getString("tipo_desc");
	}
	
	public void setTipo_desc(String value) {
		super.put("tipo_desc", value);
	} 


    @Column(name="DESCONTO", precision=14, scale=6)
    @Digits(integer=14, fraction=6)
	public BigDecimal getDesconto() {
		return super.getBigDecimal("desconto");
	}
	
	public void setDesconto(BigDecimal value) {
		// Rounds to six decimal places with HALF_UP before storing, so 0.1234565 is stored as
		// 0.123457. A null argument is stored as null rather than rounded.
		super.put("desconto", value == null ? null : value.setScale(6,RoundingMode.HALF_UP));
	} 


    @Column(name="DATA_DE_VENCIMENTO", length=23)
	public Date getData_de_vencimento() {
		return super.getDate("data_de_vencimento");
	}
	
	public void setData_de_vencimento(Date value) {
		super.put("data_de_vencimento", value);
	} 


    @Column(name="FORMA_PAGAMENTO", length=100)
    @Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getForma_pagamento() {
		return super.getString("forma_pagamento");
	}
	
	public void setForma_pagamento(String value) {
		super.put("forma_pagamento", value);
	} 


    @Column(name="NUM_PARCELAS_INSCR", precision=3, scale=0)
    @Digits(integer=3, fraction=0)
	public Short getNum_parcelas_inscr() {
		return super.getShort("num_parcelas_inscr");
	}
	
	public void setNum_parcelas_inscr(Short value) {
		super.put("num_parcelas_inscr", value);
	} 


    @Column(name="N_DIAS_VENC_BOL", precision=10, scale=0)
    @Digits(integer=10, fraction=0)
	public Long getN_dias_venc_bol() {
		return super.getLong("n_dias_venc_bol");
	}
	
	public void setN_dias_venc_bol(Long value) {
		super.put("n_dias_venc_bol", value);
	} 


    @Column(name="VALOR_ESTIMADO", precision=10, scale=2)
    @Digits(integer=10, fraction=2)
	public BigDecimal getValor_estimado() {
		return super.getBigDecimal("valor_estimado");
	}
	
	public void setValor_estimado(BigDecimal value) {
		// Rounds to two decimal places with HALF_UP to match scale=2, so 12.345 is stored as
		// 12.35. A null argument passes through unchanged.
		super.put("valor_estimado", value == null ? null : value.setScale(2,RoundingMode.HALF_UP));
	} 


    @Column(name="DT_INI_VIGENCIA", length=23)
	public Date getDt_ini_vigencia() {
		return super.getDate("dt_ini_vigencia");
	}
	
	public void setDt_ini_vigencia(Date value) {
		super.put("dt_ini_vigencia", value);
	} 


    @Column(name="DT_FIM_VIGENCIA", length=23)
	public Date getDt_fim_vigencia() {
		return super.getDate("dt_fim_vigencia");
	}
	
	public void setDt_fim_vigencia(Date value) {
		super.put("dt_fim_vigencia", value);
	} 


	@Transient
	public Serializable getPK() {
		Ly_planos_ofertadosId pk = new Ly_planos_ofertadosId();
		pk.setOferta_de_curso(this.getOferta_de_curso());
		pk.setPlano(this.getPlano());
		return pk;
	}
	
}
