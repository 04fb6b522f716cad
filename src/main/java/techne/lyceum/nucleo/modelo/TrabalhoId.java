/*
 * Composite key for Trabalho, pairing the PESSOA value with the ORDEM sequence; both parts are
 * non-null columns. Value-based equals and hashCode let the persistence context and hash-based
 * collections treat separately built instances with the same parts as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TrabalhoId implements Serializable {
     private static final long serialVersionUID = 1L;

     private Long pessoa;
     private Long ordem;

    public TrabalhoId() {
    }

    public TrabalhoId(Long pessoa, Long ordem) {
       this.pessoa = pessoa;
       this.ordem = ordem;
    }
   
     @Column(name="PESSOA", nullable=false, precision=10, scale=0)
     public Long getPessoa() {
        return this.pessoa;
    }
    
    public void setPessoa(Long pessoa) {
        this.pessoa = pessoa;
    }

     @Column(name="ORDEM", nullable=false, precision=10, scale=0)
     public Long getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(Long ordem) {
        this.ordem = ordem;
    }

    /**
     * Compares both parts null-safely: two nulls match, and one null against a value does not. The
     * == test only short-cuts the case of the same Long instance; otherwise Long.equals compares
     * the values.
     */
    @Override
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof TrabalhoId) ) return false;
		 TrabalhoId castOther = ( TrabalhoId ) other; 
         
		 return ( (this.getPessoa()==castOther.getPessoa()) || ( this.getPessoa()!=null && castOther.getPessoa()!=null && this.getPessoa().equals(castOther.getPessoa()) ) )
 && ( (this.getOrdem()==castOther.getOrdem()) || ( this.getOrdem()!=null && castOther.getOrdem()!=null && this.getOrdem().equals(castOther.getOrdem()) ) );
   }
   
   @Override
   public int hashCode() {
         // Hashes the same two fields that equals compares, so equal keys hash alike. For example,
         // pessoa 5 and ordem 2 give 17*37+5=634, then 634*37+2=23460.
         int result = 17;
         
         result = 37 * result + (this.getPessoa() == null ? 0 : this.getPessoa().hashCode());
         result = 37 * result + (this.getOrdem() == null ? 0 : this.getOrdem().hashCode());
         return result;
   }   


}
