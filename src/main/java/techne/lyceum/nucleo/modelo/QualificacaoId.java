/*
 * Embeddable key of Qualificacao: a student code (ALUNO, up to 20 characters) plus a qualification
 * number of up to three digits, with equals and hashCode defined over both parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class QualificacaoId  implements Serializable {


	private static final long serialVersionUID = 1L;
	private String aluno;
     private Short numeroQualificacao;

    public QualificacaoId() {
    }

	
    public QualificacaoId(String aluno, Short qualificacao) {
        this.aluno = aluno;
        this.numeroQualificacao = qualificacao;
    }
   
     @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

     @Column(name="QUALIFICACAO", nullable=false, precision=3, scale=0)
    public Short getNumeroQualificacao() {
        return this.numeroQualificacao;
    }
    
    public void setNumeroQualificacao(Short qualificacao) {
        this.numeroQualificacao = qualificacao;
    }


   /**
    * Two keys match when their aluno values are equal or both null, and their numbers are the same
    * reference or equal by Short.equals.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof QualificacaoId) ) return false;
		 QualificacaoId castOther = ( QualificacaoId ) other; 
         
		 return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getNumeroQualificacao()==castOther.getNumeroQualificacao()) || ( this.getNumeroQualificacao()!=null && this.getNumeroQualificacao().equals(castOther.getNumeroQualificacao()) ) );
   }
   
   /**
    * Folds both parts the same way as the other keys, adding the number's own value rather than a
    * separate hash. For aluno null and number 2: 17*37 = 629, then 629*37 + 2 = 23275.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + this.getNumeroQualificacao();
         return result;
   }   


}
