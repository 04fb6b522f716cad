/*
 * Composite key of a discount group code and a discount number, embedded as the identifier of
 * Descontos; equals and hashCode rely on both parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DescontosId  implements Serializable {


	private static final long serialVersionUID = 1L;
	private String grupoDesconto;
     /**
      * Primitive int, so the number is never null and defaults to 0 in a new key.
      */
     private int desconto;

    public DescontosId() {
    }

    public DescontosId(String grupoDesconto, int desconto) {
       this.grupoDesconto = grupoDesconto;
       this.desconto = desconto;
    }

    
    @Column(name="GRUPO_DESCONTO", nullable=false, length=20)
    public String getGrupoDesconto() {
        return this.grupoDesconto;
    }
    
    public void setGrupoDesconto(String grupoDesconto) {
        this.grupoDesconto = grupoDesconto;
    }
    
    /**
     * Precision 6 with scale 0 allows whole numbers up to 999999, well within int range.
     */
    @Column(name="DESCONTO", nullable=false, precision=6, scale=0)
    public int getDesconto() {
        return this.desconto;
    }
    
    public void setDesconto(int desconto) {
        this.desconto = desconto;
    }
   
    public boolean equals(Object other) {
         if ( (this == other) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DescontosId) ) return false;
		 DescontosId castOther = ( DescontosId ) other; 
         
		 // Group codes match when both are null or equal; numbers are compared by value.
		 return ( (this.getGrupoDesconto()==castOther.getGrupoDesconto()) || ( this.getGrupoDesconto()!=null && castOther.getGrupoDesconto()!=null && this.getGrupoDesconto().equals(castOther.getGrupoDesconto()) ) )
 && (this.getDesconto()==castOther.getDesconto());
   }
   
    public int hashCode() {
         int result = 17;
         
         // Example: a null group and number 5 give 17*37 + 0 = 629, then 629*37 + 5 = 23278.
         result = 37 * result + ( getGrupoDesconto() == null ? 0 : this.getGrupoDesconto().hashCode() );
         result = 37 * result + this.getDesconto();
         return result;
   }   


}
