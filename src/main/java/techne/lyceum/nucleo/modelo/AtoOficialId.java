/*
 * Embeddable two-part key for AtoOficial, made of a unit code string and a short order number.
 * equals and hashCode are both based on the values of these two fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AtoOficialId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String unidadeFis;
	private short ordem;


    public AtoOficialId() {
    }

	
    public AtoOficialId(String unidadeFis, short ordem) {
        this.unidadeFis = unidadeFis;
        this.ordem = ordem;
    }
   

    @Column(name="UNIDADE_FIS", nullable=false, length=20)
    public String getUnidadeFis() {
        return this.unidadeFis;
    }
    
    public void setUnidadeFis(String unidadeFis) {
        this.unidadeFis = unidadeFis;
    }

    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    public short getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }
   


   /**
    * unidadeFis is compared null-safely and ordem with ==. Two keys with the same unit but a
    * different ordem are distinct.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AtoOficialId) ) return false;
		 AtoOficialId castOther = ( AtoOficialId ) other; 
         
		 return ( (this.getUnidadeFis()==castOther.getUnidadeFis()) || ( this.getUnidadeFis()!=null && castOther.getUnidadeFis()!=null && this.getUnidadeFis().equals(castOther.getUnidadeFis()) ) )
 && (this.getOrdem()==castOther.getOrdem());
   }
   
   /**
    * For example, with unidadeFis null and ordem 5: 37*17 + 0 = 629, then 37*629 + 5 = 23278.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getUnidadeFis() == null ? 0 : this.getUnidadeFis().hashCode() );
         result = 37 * result + this.getOrdem();
         return result;
   }   


}
