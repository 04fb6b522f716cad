/*
 * Composite key made of two strings, conjAluno and aluno, embedded in an entity and mapped to the
 * CONJ_ALUNO and ALUNO columns. Equality and hashing both use the two parts, so the persistence
 * provider and hash-based collections treat two keys with the same pair as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe que representa a chave composta pela C. attributos (conjAluno, aluno).
 * 
 */
@Embeddable
public class ConjuntoAlunosId implements Serializable {

	private static final long serialVersionUID = 1L;
private String conjAluno;
   private String aluno;

   public ConjuntoAlunosId() {
   }

	public ConjuntoAlunosId(String conjAluno, String aluno) {
		this.conjAluno = conjAluno;
		this.aluno = aluno;
	}

   /**
    * The column mapping sits on the getter, so the provider reads and writes the value through
    * these accessors instead of the field.
    */
   @Column(name="CONJ_ALUNO", nullable=false, length=20)
   public String getConjAluno() {
       return this.conjAluno;
   }
   
   public void setConjAluno(String conjAluno) {
       this.conjAluno = conjAluno;
   }

    @Column(name="ALUNO", nullable=false, length=20)
   public String getAluno() {
       return this.aluno;
   }
   
   public void setAluno(String aluno) {
       this.aluno = aluno;
   }


   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ConjuntoAlunosId) ) return false;
		 ConjuntoAlunosId castOther = ( ConjuntoAlunosId ) other; 
         
		 // A part matches when both values are null, or when both are non-null and equal. A null
		 // on one side against a value on the other is a mismatch.
		 return ( (this.getConjAluno()==castOther.getConjAluno()) || ( this.getConjAluno()!=null && castOther.getConjAluno()!=null && this.getConjAluno().equals(castOther.getConjAluno()) ) )
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) );
   }
   
   public int hashCode() {
         int result = 17;
         
         // A null part counts as 0, so a key with both parts null hashes to 37*(37*17)=23273.
         // Equal keys always hash alike because equals and hashCode read the same two parts.
         result = 37 * result + ( getConjAluno() == null ? 0 : this.getConjAluno().hashCode() );
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         return result;
   }   


}
