/*
 * Embeddable composite key for PalmSemestre, made of the palm and faculdade strings, a short ano
 * and a byte periodo. equals and hashCode use all four fields, null-safe for the strings and by
 * value for the primitives, so equal keys always share a hash.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class PalmSemestreId  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private String palm;
     /**
      * Primitives default to 0 when the key is built with the no-argument constructor; a short
      * fits the four-digit ANO and a byte the two-digit PERIODO.
      */
     private short ano;
     private byte periodo;
     private String faculdade;

    public PalmSemestreId() {
    }

    public PalmSemestreId(String palm, short ano, byte periodo, String faculdade) {
       this.palm = palm;
       this.ano = ano;
       this.periodo = periodo;
       this.faculdade = faculdade;
    }
   




@Column(name="PALM", nullable=false, length=50)
    public String getPalm() {
        return this.palm;
    }
    
    public void setPalm(String palm) {
        this.palm = palm;
    }




@Column(name="ANO", nullable=false, precision=4, scale=0)
    public short getAno() {
        return this.ano;
    }
    
    public void setAno(short ano) {
        this.ano = ano;
    }




@Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }




@Column(name="FACULDADE", nullable=false, length=20)
    public String getFaculdade() {
        return this.faculdade;
    }
    
    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
         if ( (other == null ) ) return false;
         if ( !(other instanceof PalmSemestreId) ) return false;
         PalmSemestreId castOther = ( PalmSemestreId ) other; 
         
         // The strings match when both are null or String.equals agrees; ano and periodo compare
         // with ==.
         return ( (this.getPalm()==castOther.getPalm()) || ( this.getPalm()!=null && castOther.getPalm()!=null && this.getPalm().equals(castOther.getPalm()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getPeriodo()==castOther.getPeriodo())
 && ( (this.getFaculdade()==castOther.getFaculdade()) || ( this.getFaculdade()!=null && castOther.getFaculdade()!=null && this.getFaculdade().equals(castOther.getFaculdade()) ) );
   }
   
   @Override
   public int hashCode() {
         // With palm and faculdade null, ano 2010 and periodo 1, the steps give 629, then
         // 629*37+2010 = 25283, then 25283*37+1 = 935472, then 935472*37 = 34612464. Changing a
         // field while the key sits in a hash-based collection leaves it under its old hash.
         int result = 17;
         
         result = 37 * result + ( getPalm() == null ? 0 : this.getPalm().hashCode() );
         result = 37 * result + this.getAno();
         result = 37 * result + this.getPeriodo();
         result = 37 * result + ( getFaculdade() == null ? 0 : this.getFaculdade().hashCode() );
         return result;
   }   


}
