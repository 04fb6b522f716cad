/*
 * Embeddable composite key for PadacesTurma, made of the CURSO, PADACES and OPERACAO strings.
 * equals and hashCode compare all three fields and treat null as a value, so keys built from the
 * same column values behave the same in hash-based collections and in persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class PadacesTurmaId  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private String curso;
     private String padaces;
     private String operacao;

    /**
     * JPA requires a no-argument constructor for embeddables; all three fields start null.
     */
    public PadacesTurmaId() {
    }

    public PadacesTurmaId(String curso, String padaces, String operacao) {
       this.curso = curso;
       this.padaces = padaces;
       this.operacao = operacao;
    }
   




@Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }




@Column(name="PADACES", nullable=false, length=14)
    public String getPadaces() {
        return this.padaces;
    }
    
    public void setPadaces(String padaces) {
        this.padaces = padaces;
    }




@Column(name="OPERACAO", nullable=false, length=20)
    public String getOperacao() {
        return this.operacao;
    }
    
    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
         if ( (other == null ) ) return false;
         if ( !(other instanceof PadacesTurmaId) ) return false;
         PadacesTurmaId castOther = ( PadacesTurmaId ) other; 
         
         // Two fields match when both are null, or when both are non-null and String.equals
         // agrees; one null and one non-null never match. Any subclass instance also passes the
         // instanceof check above.
         return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getPadaces()==castOther.getPadaces()) || ( this.getPadaces()!=null && castOther.getPadaces()!=null && this.getPadaces().equals(castOther.getPadaces()) ) )
 && ( (this.getOperacao()==castOther.getOperacao()) || ( this.getOperacao()!=null && castOther.getOperacao()!=null && this.getOperacao().equals(castOther.getOperacao()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and folds in each field as 37 times the running value plus the field's
         // hash, with null counting as 0; with all three fields null the result is 17*37*37*37 =
         // 861101. Changing a field after the key is stored in a HashSet or HashMap leaves it
         // under a stale hash.
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getPadaces() == null ? 0 : this.getPadaces().hashCode() );
         result = 37 * result + ( getOperacao() == null ? 0 : this.getOperacao().hashCode() );
         return result;
   }   


}
