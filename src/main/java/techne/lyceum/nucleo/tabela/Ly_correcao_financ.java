/*
 * Maps LY_CORRECAO_FINANC, where each row is identified by a single integer id that the database
 * assigns on insert. A row holds four required descriptive columns (curso, turno, curriculo,
 * serie), optional year, month and period numbers, a required one-character correcao_anual value
 * and an optional six-decimal percent_anual. As in the other entities, each value lives in the map
 * inherited from Entidade. getPK returns the generated id itself rather than building an id
 * object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@Table(name="LY_CORRECAO_FINANC")
public class Ly_correcao_financ extends Entidade implements Serializable {

	private static final long serialVersionUID=1l;
	
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY) @Column(name="ID_FINANC",nullable=false,precision=10,scale=0) @Digits(integer=10,fraction=0)
	public Integer getId_financ(){
		return this.getInteger("id_financ");
	}
	public void setId_financ(Integer id_financ){
		this.put("id_financ",id_financ);
	}
	
	@Column(name="CURSO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso(){
		return this.getString("curso");
	}
	public void setCurso(String curso){
		this.put("curso",curso);
	}
	
	@Column(name="TURNO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno(){
		return this.getString("turno");
	}
	public void setTurno(String turno){
		this.put("turno",turno);
	}
	
	@Column(name="CURRICULO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurriculo(){
		return this.getString("curriculo");
	}
	public void setCurriculo(String curriculo){
		this.put("curriculo",curriculo);
	}
	
	/**
	 * Required number of up to three digits, held in a Short.
	 */
	@Column(name="SERIE",nullable=false,precision=3,scale=0) @NotNull @Digits(integer=3,fraction=0)
	public Short getSerie(){
		return this.getShort("serie");
	}
	public void setSerie(Short serie){
		this.put("serie",serie);
	}
	
	/**
	 * Optional four-digit year. Like the month fields below it, it may be left null.
	 */
	@Column(name="ANO_FINANC",precision=4,scale=0) @Digits(integer=4,fraction=0)
	public Short getAno_financ(){
		return this.getShort("ano_financ");
	}
	public void setAno_financ(Short ano_financ){
		this.put("ano_financ",ano_financ);
	}
	
	@Column(name="MES_FINANC",precision=2,scale=0) @Digits(integer=2,fraction=0)
	public Byte getMes_financ(){
		return this.getByte("mes_financ");
	}
	public void setMes_financ(Byte mes_financ){
		this.put("mes_financ",mes_financ);
	}
	
	@Column(name="ANO_DIVIDA",precision=4,scale=0) @Digits(integer=4,fraction=0)
	public Short getAno_divida(){
		return this.getShort("ano_divida");
	}
	public void setAno_divida(Short ano_divida){
		this.put("ano_divida",ano_divida);
	}
	
	@Column(name="PERIODO_DIVIDA",precision=2,scale=0) @Digits(integer=2,fraction=0)
	public Byte getPeriodo_divida(){
		return this.getByte("periodo_divida");
	}
	public void setPeriodo_divida(Byte periodo_divida){
		this.put("periodo_divida",periodo_divida);
	}
	
	@Column(name="MES_1COBRANCA",precision=2,scale=0) @Digits(integer=2,fraction=0)
	public Byte getMes_1cobranca(){
		return this.getByte("mes_1cobranca");
	}
	public void setMes_1cobranca(Byte mes_1cobranca){
		this.put("mes_1cobranca",mes_1cobranca);
	}
	
	@Column(name="CORRECAO_ANUAL",nullable=false,length=1) @NotNull @Size(max=1,message="deve ter no máximo {max} caracteres")
	public String getCorrecao_anual(){
		return this.getString("correcao_anual");
	}
	public void setCorrecao_anual(String correcao_anual){
		this.put("correcao_anual",correcao_anual);
	}
	
	@Column(name="PERCENT_ANUAL",precision=14,scale=6) @Digits(integer=14,fraction=6)
	public BigDecimal getPercent_anual(){
		return this.getBigDecimal("percent_anual");
	}
	public void setPercent_anual(BigDecimal percent_anual){
		// Rounds HALF_UP to six decimals to match scale=6, so 5.1234564 is stored as 5.123456.
		// Null is kept because the column is optional.
		this.put("percent_anual",percent_anual==null?null:percent_anual.setScale(6,RoundingMode.HALF_UP));
	}
	
	/**
	 * Returns the generated Integer directly, which is null before the insert.
	 */
	@Transient
	public Serializable getPK(){
		return this.getId_financ();
	}
	
}
