/*
 * Serializable embeddable value holding curso, turno, curriculo and serie. Each carries the same
 * column name, length or digit limit and @NotNull rule as the matching property of
 * Ly_correcao_financ. It only stores and returns the four values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_correcao_financId implements Serializable {

	private static final long serialVersionUID=1l;
	private String curso;
	private String turno;
	private String curriculo;
	private Short serie;
	
	/**
	 * Sets all four parts at once, with no null or length checks at construction.
	 */
	public Ly_correcao_financId(String curso,String turno,String curriculo,Short serie){
		super();
		this.curso=curso;
		this.turno=turno;
		this.curriculo=curriculo;
		this.serie=serie;
	}
	
	/**
	 * Leaves every part null, to be filled through the setters.
	 */
	public Ly_correcao_financId(){
		super();
	}
	
	/**
	 * Same 20-character limit and required flag as the entity's curso column.
	 */
	@Column(name="CURSO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso(){
		return curso;
	}
	public void setCurso(String curso){
		this.curso=curso;
	}
	
	@Column(name="TURNO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno(){
		return turno;
	}
	public void setTurno(String turno){
		this.turno=turno;
	}
	
	@Column(name="CURRICULO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurriculo(){
		return curriculo;
	}
	public void setCurriculo(String curriculo){
		this.curriculo=curriculo;
	}
	
	/**
	 * Up to three digits, stored in a Short like the entity's serie.
	 */
	@Column(name="SERIE",nullable=false,precision=3,scale=0) @NotNull @Digits(integer=3,fraction=0)
	public Short getSerie(){
		return serie;
	}
	public void setSerie(Short serie){
		this.serie=serie;
	}
	
}
