/*
 * Holds the two-part composite key (disciplina, prova) of the LY_PROVA_DISCIP mapping.
 * Ly_prova_discip names it through @IdClass and fills one in getPK from its two id getters.
 * Equality and hashing use both fields null-safely, so keys built from the same values match in
 * maps and sets.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primaria composta para a tabela LY_PROVA_DISCIP
 */
@Embeddable
public class Ly_prova_discipId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String disciplina;
	
	private String prova;

	/**
	 * Construtor da chave composta. 
	 */
	public Ly_prova_discipId( String disciplina, String prova ) {
	
		this.disciplina = disciplina;
		
		this.prova = prova;
	
	}

	/**
	 * Construtor da chave composta.
	 */
	public Ly_prova_discipId() {
	}

	/**
	 * Recupera o atributo: DISCIPLINA
	 */
	@Column(name="DISCIPLINA", length=20, nullable=false )
	@NotNull
	@Size ( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina() {
		return disciplina;
	}

	/**
	 * Modifica o atributo: DISCIPLINA
	 */
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Recupera o atributo: PROVA
	 */
	@Column(name="PROVA", length=10, nullable=false )
	@NotNull
	@Size ( max = 10, message = "deve ter no máximo {max} caracteres" )
	public String getProva() {
		return prova;
	}

	/**
	 * Modifica o atributo: PROVA
	 */
	public void setProva(String prova) {
		this.prova = prova;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_prova_discipId)) {
			return false;
		}
		Ly_prova_discipId castOther = (Ly_prova_discipId) other;
		// Both fields must match, and Objects.equals treats null as equal to null.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(prova, castOther.prova);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, which keeps the two consistent.
		return Objects.hash(disciplina, prova);
	}
}
