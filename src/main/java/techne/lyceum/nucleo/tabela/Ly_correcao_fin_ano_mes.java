/*
 * Maps LY_CORRECAO_FIN_ANO_MES, which stores a required PERCENTUAL with six decimals for each year
 * and month. The structure matches Ly_correcao: two @Id properties are mirrored by
 * Ly_correcao_fin_ano_mesId, and getPK copies them into a new instance.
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

import techne.data.Entidade;

@Entity
@IdClass(Ly_correcao_fin_ano_mesId.class)
@Table(name="LY_CORRECAO_FIN_ANO_MES")
public class Ly_correcao_fin_ano_mes extends Entidade implements Serializable {

	private static final long serialVersionUID=1l;
	
	/**
	 * Key part holding a year of up to four digits in a Short.
	 */
	@Id @Column(name="ANO",nullable=false,precision=4,scale=0) @NotNull @Digits(integer=4,fraction=0)
	public Short getAno(){
		return this.getShort("ano");
	}
	public void setAno(Short ano){
		this.put("ano",ano);
	}
	
	@Id @Column(name="MES",nullable=false,precision=2,scale=0) @NotNull @Digits(integer=2,fraction=0)
	public Byte getMes(){
		return this.getByte("mes");
	}
	public void setMes(Byte mes){
		this.put("mes",mes);
	}
	
	@Column(name="PERCENTUAL",nullable=false,precision=14,scale=6) @NotNull @Digits(integer=14,fraction=6)
	public BigDecimal getPercentual(){
		return this.getBigDecimal("percentual");
	}
	public void setPercentual(BigDecimal percentual){
		// Rounds HALF_UP to six decimals before storing, so 2.5 becomes 2.500000 and 0.1234565
		// becomes 0.123457. Null is stored as null.
		this.put("percentual",percentual==null?null:percentual.setScale(6,RoundingMode.HALF_UP));
	}
	
	/**
	 * Each call returns a separate id built from the current year and month.
	 */
	@Transient
	public Serializable getPK(){
		Ly_correcao_fin_ano_mesId pk=new Ly_correcao_fin_ano_mesId();
		pk.setAno(this.getAno());
		pk.setMes(this.getMes());
		return pk;
	}
	
}
