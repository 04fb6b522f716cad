/*
 * Maps one row of LY_COORDENACAO as a JPA entity. Every property is kept in the key/value store
 * inherited from Entidade, under a lowercase name, and the getters carry the column and validation
 * annotations, so the provider uses property access. Three @Id properties (num_func, curso, chave)
 * make up the composite key, and @IdClass ties them to Ly_coordenacaoId, whose property names and
 * types match them. getPK copies those three values into a fresh Ly_coordenacaoId.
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

@Entity
@IdClass(Ly_coordenacaoId.class)
@Table(name="LY_COORDENACAO")
public class Ly_coordenacao extends Entidade implements Serializable {

	private static final long serialVersionUID=1l;
	
	/**
	 * First key part: required, at most 15 integer digits with no fraction, which fits in a Long.
	 */
	@Id @Column(name="NUM_FUNC",nullable=false,precision=15,scale=0) @NotNull @Digits(integer=15,fraction=0)
	public Long getNum_func(){
		return this.getLong("num_func");
	}
	public void setNum_func(Long num_func){
		this.put("num_func",num_func);
	}
	
	@Id @Column(name="CURSO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso(){
		return this.getString("curso");
	}
	public void setCurso(String curso){
		this.put("curso",curso);
	}
	
	/**
	 * Third key part: at most 10 digits. Together with num_func and curso it must be unique per
	 * row.
	 */
	@Id @Column(name="CHAVE",nullable=false,precision=10,scale=0) @NotNull @Digits(integer=10,fraction=0)
	public Long getChave(){
		return this.getLong("chave");
	}
	public void setChave(Long chave){
		this.put("chave",chave);
	}
	
	@Column(name="UNID_FISICA",length=20) @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getUnid_fisica(){
		return this.getString("unid_fisica");
	}
	public void setUnid_fisica(String unid_fisica){
		this.put("unid_fisica",unid_fisica);
	}
	
	@Column(name="TIPO_COORD",length=50) @Size(max=50,message="deve ter no máximo {max} caracteres")
	public String getTipo_coord(){
		return this.getString("tipo_coord");
	}
	public void setTipo_coord(String tipo_coord){
		this.put("tipo_coord",tipo_coord);
	}
	
	@Column(name="CURRICULO",length=20) @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurriculo(){
		return this.getString("curriculo");
	}
	public void setCurriculo(String curriculo){
		this.put("curriculo",curriculo);
	}
	
	@Column(name="TURNO",length=20) @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno(){
		return this.getString("turno");
	}
	public void setTurno(String turno){
		this.put("turno",turno);
	}
	
	@Column(name="CLASSIFICACAO",length=40) @Size(max=40,message="deve ter no máximo {max} caracteres")
	public String getClassificacao(){
		return this.getString("classificacao");
	}
	public void setClassificacao(String classificacao){
		this.put("classificacao",classificacao);
	}
	
	/**
	 * Percentage column with two decimal places. The setter rounds to that scale, so the value
	 * read back matches what the column stores.
	 */
	@Column(name="PARTICIPACAO_PORCENT",precision=10,scale=2) @Digits(integer=10,fraction=2)
	public BigDecimal getParticipacao_porcent(){
		return this.getBigDecimal("participacao_porcent");
	}
	public void setParticipacao_porcent(BigDecimal participacao_porcent){
		// Rounds HALF_UP to two decimals before storing, so 12.345 becomes 12.35 and 12.344
		// becomes 12.34. A null stays null, because setScale is never called on it.
		this.put("participacao_porcent",participacao_porcent==null?null:participacao_porcent.setScale(2,RoundingMode.HALF_UP));
	}
	
	@Column(name="DT_INI",length=23)
	public Date getDt_ini(){
		return this.getDate("dt_ini");
	}
	public void setDt_ini(Date dt_ini){
		this.put("dt_ini",dt_ini);
	}
	
	@Column(name="DT_FIM",length=23)
	public Date getDt_fim(){
		return this.getDate("dt_fim");
	}
	public void setDt_fim(Date dt_fim){
		this.put("dt_fim",dt_fim);
	}
	
	@Transient
	public Serializable getPK(){
		Ly_coordenacaoId pk=new Ly_coordenacaoId();
		pk.setNum_func(this.getNum_func());
		pk.setCurso(this.getCurso());
		pk.setChave(this.getChave());
		return pk;
	}
	
}
