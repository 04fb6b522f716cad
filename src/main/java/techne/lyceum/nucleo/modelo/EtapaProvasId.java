/*
 * Defines the embeddable three-part key of EtapaProvas (concurso, etapa, provavest), each a
 * non-nullable String column of length 20. equals and hashCode use all three values in the same
 * order with a null-aware scheme, so equal keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EtapaProvasId  implements Serializable {

     private static final long serialVersionUID = 1L;

     private String concurso;
     private String etapa;
     private String provavest;

    /**
     * JPA needs a no-argument constructor, and all three values start null.
     */
    public EtapaProvasId() {
    }

    public EtapaProvasId(String concurso, String etapa, String provavest) {
       this.concurso = concurso;
       this.etapa = etapa;
       this.provavest = provavest;
    }
   

    @Column(name="CONCURSO", nullable=false, length=20)
    public String getConcurso() {
        return this.concurso;
    }
    
    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name="ETAPA", nullable=false, length=20)
    public String getEtapa() {
        return this.etapa;
    }
    
    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }

    @Column(name="PROVAVEST", nullable=false, length=20)
    public String getProvavest() {
        return this.provavest;
    }
    
    public void setProvavest(String provavest) {
        this.provavest = provavest;
    }


   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof EtapaProvasId) ) return false;
		 EtapaProvasId castOther = ( EtapaProvasId ) other; 
         
		 // Two keys match only when each of the three values is null on both sides or equal on
		 // both sides. A single one-sided null makes them unequal.
		 return ( (this.getConcurso()==castOther.getConcurso()) || ( this.getConcurso()!=null && castOther.getConcurso()!=null && this.getConcurso().equals(castOther.getConcurso()) ) )
 && ( (this.getEtapa()==castOther.getEtapa()) || ( this.getEtapa()!=null && castOther.getEtapa()!=null && this.getEtapa().equals(castOther.getEtapa()) ) )
 && ( (this.getProvavest()==castOther.getProvavest()) || ( this.getProvavest()!=null && castOther.getProvavest()!=null && this.getProvavest().equals(castOther.getProvavest()) ) );
   }
   
   @Override
   public int hashCode() {
         // With all three values null, the result is 17×37×37×37 = 861101. Each non-null value
         // adds its String hash at its own step, before the later multiplications.
         int result = 17;
         
         result = 37 * result + ( getConcurso() == null ? 0 : this.getConcurso().hashCode() );
         result = 37 * result + ( getEtapa() == null ? 0 : this.getEtapa().hashCode() );
         result = 37 * result + ( getProvavest() == null ? 0 : this.getProvavest().hashCode() );
         return result;
   }   


}
