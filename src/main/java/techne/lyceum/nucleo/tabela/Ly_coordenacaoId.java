/*
 * Holds the three-part key of Ly_coordenacao (num_func, curso, chave) as a plain serializable
 * value. equals and hashCode compare all three fields, so two ids built from the same values are
 * equal and can stand for the same row in lookups or hash-based collections.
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
public class Ly_coordenacaoId implements Serializable {

	private static final long serialVersionUID=1l;
	private Long num_func;
	private String curso;
	private Long chave;
	
	public Ly_coordenacaoId(Long num_func,String curso,Long chave){
		super();
		this.num_func=num_func;
		this.curso=curso;
		this.chave=chave;
	}
	
	/**
	 * No-argument constructor that leaves every part null, for callers such as the entity's getPK
	 * that fill in the parts through the setters.
	 */
	public Ly_coordenacaoId(){
		super();
	}
	
	@Column(name="NUM_FUNC",nullable=false,precision=15,scale=0) @NotNull @Digits(integer=15,fraction=0)
	public Long getNum_func(){
		return num_func;
	}
	public void setNum_func(Long num_func){
		this.num_func=num_func;
	}
	
	@Column(name="CURSO",nullable=false,length=20) @NotNull @Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso(){
		return curso;
	}
	public void setCurso(String curso){
		this.curso=curso;
	}
	
	@Column(name="CHAVE",nullable=false,precision=10,scale=0) @NotNull @Digits(integer=10,fraction=0)
	public Long getChave(){
		return chave;
	}
	public void setChave(Long chave){
		this.chave=chave;
	}
	

	/**
	 * instanceof admits subclasses, and Objects.equals counts two null parts as equal, so two
	 * empty ids compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_coordenacaoId)) {
			return false;
		}
		Ly_coordenacaoId castOther = (Ly_coordenacaoId) other;
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(curso, castOther.curso)
				&& Objects.equals(chave, castOther.chave);
	}

	/**
	 * Hashes the same three fields that equals compares, which keeps the equals/hashCode contract.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(num_func, curso, chave);
	}
}
