/*
 * Embeddable key that pairs a PreAcordo number with a parcela number. It serves as the id of
 * PreAcordoCobranca and as the target of the two-column join from PreAcordoCheques.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PreAcordoCobrancaId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

	private Long preAcordo;
     private Long parcela;

    public PreAcordoCobrancaId() {
    }

    public PreAcordoCobrancaId(Long preAcordo, Long parcela) {
       this.preAcordo = preAcordo;
       this.parcela = parcela;
    }
   
     @Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0)
    public Long getPreAcordo() {
        return this.preAcordo;
    }
    
    public void setPreAcordo(Long preAcordo) {
        this.preAcordo = preAcordo;
    }
    
    @Column(name="PARCELA", nullable=false, precision=10, scale=0)
    public Long getParcela() {
        return this.parcela;
    }
    
    public void setParcela(Long parcela) {
        this.parcela = parcela;
    }
   
   /**
    * Each part matches when both sides hold the same reference, or when this side's value is
    * non-null and equal. Long.equals returns false for a null argument, so a null on one side only
    * gives false.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PreAcordoCobrancaId) ) return false;
		 PreAcordoCobrancaId castOther = ( PreAcordoCobrancaId ) other; 
         
		 return ( (this.getPreAcordo()==castOther.getPreAcordo()) || ( this.getPreAcordo()!=null && this.getPreAcordo().equals(castOther.getPreAcordo()) ) )
 && ( (this.getParcela()==castOther.getParcela()) || ( this.getParcela()!=null && this.getParcela().equals(castOther.getParcela()) ) );
   }
   
   /**
    * Folds both values in with intValue, so both Longs must be set before the key is hashed.
    * Example: preAcordo 5 and parcela 2 give 17*37+5=634, then 634*37+2=23460.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + this.getPreAcordo().intValue();
         result = 37 * result + this.getParcela().intValue();
         return result;
   }   


}
