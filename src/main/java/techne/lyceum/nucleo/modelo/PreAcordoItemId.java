/*
 * Embeddable key of PreAcordoItem that pairs a PreAcordo number with a Cobranca number. Both
 * columns double as the entity's join columns.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PreAcordoItemId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

	private Long preAcordo;
     private Long cobranca;

    public PreAcordoItemId() {
    }

    public PreAcordoItemId(Long preAcordo, Long cobranca) {
       this.preAcordo = preAcordo;
       this.cobranca = cobranca;
    }
   
     @Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0)
    public Long getPreAcordo() {
        return this.preAcordo;
    }
    
    public void setPreAcordo(Long preAcordo) {
        this.preAcordo = preAcordo;
    }
    
    @Column(name="COBRANCA", nullable=false, precision=10, scale=0)
    public Long getCobranca() {
        return this.cobranca;
    }
    
    public void setCobranca(Long cobranca) {
        this.cobranca = cobranca;
    }
   
   /**
    * Each part matches when both sides hold the same reference, or when this side's value is
    * non-null and equal by Long.equals. A null on only one side gives false.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PreAcordoItemId) ) return false;
		 PreAcordoItemId castOther = ( PreAcordoItemId ) other; 
         
		 return ( (this.getPreAcordo()==castOther.getPreAcordo()) || ( this.getPreAcordo()!=null && this.getPreAcordo().equals(castOther.getPreAcordo()) ) )
 && ( (this.getCobranca()==castOther.getCobranca()) || ( this.getCobranca()!=null && this.getCobranca().equals(castOther.getCobranca()) ) );
   }
   
   /**
    * Folds both values in with intValue, so both Longs must be set before hashing. Example:
    * preAcordo 3 and cobranca 10 give 17*37+3=632, then 632*37+10=23394.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getPreAcordo().intValue();
         result = 37 * result + this.getCobranca().intValue();
         return result;
   }   


}
