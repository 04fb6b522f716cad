/*
 * Holds the three-part primary key of Ly_concurso_ingresso in plain fields, filled either through
 * the three-argument constructor or through the setters. equals and hashCode compare all three
 * parts with null-tolerant Objects calls, so two ids built from the same values act as one key in
 * collections and in the persistence context.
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
 * Primary key class para o bean entity: {@link techne.lyceum.nucleo.tabela.Ly_concurso_ingresso}
 * Tabela: ly_concurso_ingresso
 * Chave Primária: Join
  */
@SuppressWarnings("serial")
@Embeddable
public class Ly_concurso_ingressoId
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;
	private String concurso;
	private String curso;
	private Long chave;
	
	/* Constructors */
	public Ly_concurso_ingressoId(String concurso,String curso,Long chave){
		this.concurso=concurso;
		this.curso=curso;
		this.chave=chave;
	}
	
	/**
	 * Required by JPA and used by Ly_concurso_ingresso.getPK, which fills the fields afterwards
	 * through the setters.
	 */
	public Ly_concurso_ingressoId(){}

	/* Getters */
	
	
	 @Column(name = "CONCURSO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
		 public String getConcurso(){
	 return concurso;
	 }
	
	 @Column(name = "CURSO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
		 	 public String getCurso(){
	 return curso;
	 }
	
	 @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0) @NotNull @Digits(integer=10, fraction=0)
		 	 public Long getChave(){
	 return chave;
	 }

	
	/* Setters */
	
	
	public void setConcurso(String concurso){
	this.concurso = concurso;
	}
	
	public void setCurso(String curso){
	this.curso = curso;
	}
	
	public void setChave(Long chave){
	this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_concurso_ingressoId)) {
			return false;
		}
		Ly_concurso_ingressoId castOther = (Ly_concurso_ingressoId) other;
		// All three parts must match; for example ("C1", "X", 5L) equals another ("C1", "X", 5L)
		// but not ("C1", "X", 6L), and two nulls in the same position count as equal.
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(curso, castOther.curso)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal ids always hash alike; a null part
		// contributes 0 to the combined value.
		return Objects.hash(concurso, curso, chave);
	}
}
