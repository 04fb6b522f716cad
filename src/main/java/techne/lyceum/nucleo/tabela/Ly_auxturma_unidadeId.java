/*
 * Holds the six values that together identify one Ly_auxturma_unidade row; that entity names this
 * class in its @IdClass, and its getPK fills a fresh instance through the no-argument constructor
 * and the six setters. The fields are plain and mutable, and equals and hashCode compare them
 * value by value, so two separately built keys with the same contents count as the same key. The
 * column and validation annotations repeat those on the entity's key getters, and nothing in this
 * class checks them itself.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária composta de <code>Ly_auxturma_unidade</code>
 *
 */
@Embeddable
public class Ly_auxturma_unidadeId implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;
	
	//...Atributos
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private String auxiliar;
	private String faculdade;
	

	
	
	
	//======================================
	// Construtores
	//======================================
	
	/**
	 * Construtur wrapper
	 * 
	 */
	public Ly_auxturma_unidadeId(String disciplina, String turma, Short ano, Byte semestre, 
			String auxiliar, String faculdade)
	{
		// The arguments are stored as given, with no null or length checks. Four of the six are
		// Strings, so passing auxiliar and faculdade in swapped order still compiles but builds a
		// different key.
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		
		this.auxiliar = auxiliar;
		this.faculdade = faculdade;
	}
	
	
	/**
	 * Construtor básico
	 */
	public Ly_auxturma_unidadeId() {}
	
	
	
	//===========================================
	//    GETTERS E SETTERS
	//===========================================
	
	/**
	* Campo da coluna DISCIPLINA
	* 
	* @param String disciplina
	* 
	*/
	@Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina; 
	}
	
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	

	/**
	* Campo da coluna TURMA
	* 
	* @param String turma
	* 
	*/
	@Column(name="TURMA",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return turma; 
	}
	
	public void setTurma(String turma) {
		this.turma = turma;
	}
	

	/**
	* Campo da coluna ANO
	* 
	* @param Short ano
	* 
	*/
	@Column(name="ANO",nullable=false,precision=4,scale=0)
	@NotNull 
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return ano; 
	}
	
	public void setAno(Short ano) {
		this.ano = ano;
	}
	

	/**
	* Campo da coluna SEMESTRE
	* 
	* @param Byte semestre
	* 
	*/
	@Column(name="SEMESTRE",nullable=false,precision=2,scale=0)
	@NotNull 
	@Digits(integer=2,fraction=0)
	public Byte getSemestre() {
		return semestre; 
	}
	
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
	

	/**
	* Campo da coluna AUXILIAR
	* 
	* @param String auxiliar
	* 
	*/
	@Column(name="AUXILIAR",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return auxiliar; 
	}
	
	public void setAuxiliar(String auxiliar) {
		this.auxiliar = auxiliar;
	}
	

	/**
	* Campo da coluna FACULDADE
	* 
	* @param String faculdade
	* 
	*/
	@Column(name="FACULDADE",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return faculdade; 
	}
	
	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}
	

	/**
	 * The cast is reached only for instances of this type. Objects.equals makes two null fields
	 * match, so two keys that both lack semestre still compare equal when the other five fields
	 * agree.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_auxturma_unidadeId)) {
			return false;
		}
		Ly_auxturma_unidadeId castOther = (Ly_auxturma_unidadeId) other;
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(auxiliar, castOther.auxiliar)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	/**
	 * Objects.hash covers the same six fields as equals, which keeps equal keys on equal hashes.
	 * Every setter changes a hashed field, so altering a key already stored in a hash-based set or
	 * map leaves it filed under its old hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(disciplina, turma, ano, semestre, auxiliar, faculdade);
	}
}
