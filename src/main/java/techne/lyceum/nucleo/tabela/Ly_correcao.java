/*
 * Maps LY_CORRECAO, where one required VALOR with six decimal places is stored per year and month.
 * The year/month pair is the composite key, and @IdClass mirrors it in Ly_correcaoId. getPK copies
 * that pair into a new id.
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
@IdClass(Ly_correcaoId.class)
@Table(name="LY_CORRECAO")
public class Ly_correcao extends Entidade implements Serializable {

	private static final long serialVersionUID=1l;
	
	/**
	 * The four-digit year fits in a Short. The month below uses a Byte, whose range of -128 to 127
	 * covers two digits.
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
	
	@Column(name="VALOR",nullable=false,precision=14,scale=6) @NotNull @Digits(integer=14,fraction=6)
	public BigDecimal getValor(){
		return this.getBigDecimal("valor");
	}
	public void setValor(BigDecimal valor){
		// Rounds HALF_UP to six decimals to match scale=6, so 1.0000005 is stored as 1.000001.
		// Null passes through unchanged, though @NotNull rejects it at validation.
		this.put("valor",valor==null?null:valor.setScale(6,RoundingMode.HALF_UP));
	}
	
	/**
	 * Builds a new id on each call from the current year and month.
	 */
	@Transient
	public Serializable getPK(){
		Ly_correcaoId pk=new Ly_correcaoId();
		pk.setAno(this.getAno());
		pk.setMes(this.getMes());
		return pk;
	}
	
}
