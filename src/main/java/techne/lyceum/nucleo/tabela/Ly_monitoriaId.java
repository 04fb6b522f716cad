/*
 * Holds the five values of the LY_MONITORIA composite key as plain fields. It is the @IdClass that
 * Ly_monitoria names and the object that Ly_monitoria's getPK returns. Its column and validation
 * annotations repeat those on the entity's key getters. equals and hashCode use the same five
 * fields in the same order, so equal ids always produce equal hashes when used as map or
 * persistence-context keys.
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
 * id class para a tabela Ly_monitoria 
 */
@Embeddable
public class Ly_monitoriaId  implements Serializable {
	
	private static final long serialVersionUID = 1L;
     

	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private Long pessoa;
	       
    public Ly_monitoriaId(String disciplina,String turma,Short ano,Byte semestre,Long pessoa){
    	 this.disciplina = disciplina;
    	 this.turma = turma;
    	 this.ano = ano;
    	 this.semestre = semestre;
    	 this.pessoa = pessoa;
    }
    
    /**
     * The no-argument constructor lets JPA create the id reflectively; Ly_monitoria.getPK also
     * uses it before filling the fields through the setters.
     */
    public Ly_monitoriaId(){
    }

    @Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" )
    public String getDisciplina() {
    	return disciplina;
    }

    public void setDisciplina(String disciplina) {
    	this.disciplina = disciplina;
    }

    @Column(name="TURMA",nullable=false,length=20)
	@NotNull 
    @Size( max=20 , message="deve ter no máximo {max} caracteres" )
    public String getTurma() {
    	return turma;
    }

    public void setTurma(String turma) {
    	this.turma = turma;
    }

    @Column(name="ANO",nullable=false,precision=4, scale=0)
	@NotNull 
    @Digits( integer=4 , fraction=0)
    public Short getAno() {
    	return ano;
    }

    public void setAno(Short ano) {
    	this.ano = ano;
    }

    @Column(name="SEMESTRE",nullable=false,precision=2, scale=0)
	@NotNull 
    @Digits( integer=2 , fraction=0)
    public Byte getSemestre() {
    	return semestre;
    }

    public void setSemestre(Byte semestre) {
    	this.semestre = semestre;
    }

    @Column(name="PESSOA",nullable=false,precision=10, scale=0)
	@NotNull 
    @Digits( integer=10 , fraction=0)
    public Long getPessoa() {
    	return pessoa;
    }

    public void setPessoa(Long pessoa) {
    	this.pessoa = pessoa;
    }
    
 	

	/**
	 * Two ids are equal when all five fields match, and Objects.equals treats two nulls as equal.
	 * The instanceof test returns false for null and for other types, but it admits subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_monitoriaId)) {
			return false;
		}
		Ly_monitoriaId castOther = (Ly_monitoriaId) other;
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(pessoa, castOther.pessoa);
	}

	/**
	 * The setters change fields that feed this hash, so an id must not be mutated while it is
	 * stored in a hash-based set or map, or lookups will no longer find it.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(disciplina, turma, ano, semestre, pessoa);
	}
}
