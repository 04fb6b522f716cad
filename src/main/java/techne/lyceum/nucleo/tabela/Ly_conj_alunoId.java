/*
 * Holds the two-part key of Ly_conj_aluno in plain fields, filled through the constructor or the
 * setters. equals and hashCode compare conj_aluno and aluno with null-tolerant Objects calls, so
 * ids built from the same pair are interchangeable as keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Primary key class para o bean entity: {@link techne.lyceum.nucleo.tabela.Ly_conj_aluno}
 * Tabela: ly_conj_aluno
 * Chave Primária: Join
  */
@SuppressWarnings("serial")
@Embeddable
public class Ly_conj_alunoId
implements Serializable{

	/* Atributos */
	private static final long serialVersionUID = 1L;
	private String conj_aluno;
	private String aluno;
	
	/* Constructors */
	public Ly_conj_alunoId(String conj_aluno,String aluno){
		this.conj_aluno=conj_aluno;
		this.aluno=aluno;
	}
	
	/**
	 * Used by JPA and by Ly_conj_aluno.getPK, which sets both fields afterwards.
	 */
	public Ly_conj_alunoId(){}

	/* Getters */
	
	
	 @Column(name = "CONJ_ALUNO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
		 public String getConj_aluno(){
	 return conj_aluno;
	 }
	
	 @Column(name = "ALUNO", nullable = false, length = 20) @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
		 	 public String getAluno(){
	 return aluno;
	 }

	
	/* Setters */
	
	
	public void setConj_aluno(String conj_aluno){
	this.conj_aluno = conj_aluno;
	}
	
	public void setAluno(String aluno){
	this.aluno = aluno;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_conj_alunoId)) {
			return false;
		}
		Ly_conj_alunoId castOther = (Ly_conj_alunoId) other;
		// Equal only when both parts match; ("G1", "A7") differs from ("G1", "A8"), and nulls in
		// the same slot count as equal.
		return Objects.equals(conj_aluno, castOther.conj_aluno)
				&& Objects.equals(aluno, castOther.aluno);
	}

	@Override
	public int hashCode() {
		// Combines the same two fields used in equals, which keeps hashing consistent with
		// equality.
		return Objects.hash(conj_aluno, aluno);
	}
}
