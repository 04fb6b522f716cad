/*
 * Composite key for LY_CURRICULO_PESSOA: a person number of up to 10 digits plus a CHAVE of up to
 * 3 digits, so one person can own several rows told apart by CHAVE.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class CurriculoPessoaId  implements Serializable {

    

    // Fields    

	private static final long serialVersionUID = 1L;
	private Long pessoa;
     private Short chave;


    // Constructors

    /** default constructor */
    public CurriculoPessoaId() {
    }

    
    /** full constructor */
    public CurriculoPessoaId(Long pessoa, Short chave) {
        this.pessoa = pessoa;
        this.chave = chave;
    }

   
    // Property accessors

    @Column(name="PESSOA", nullable=false, precision=10, scale=0)

    public Long getPessoa() {
        return this.pessoa;
    }
    
    public void setPessoa(Long pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name="CHAVE", nullable=false, precision=3, scale=0)

    public Short getChave() {
        return this.chave;
    }
    
    public void setChave(Short chave) {
        this.chave = chave;
    }



   /**
    * Compares each boxed part with equals after the null checks, so equal values held in different
    * Long or Short objects still match.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CurriculoPessoaId) ) return false;
		 CurriculoPessoaId castOther = ( CurriculoPessoaId ) other; 
         
		 return ( (this.getPessoa()==castOther.getPessoa()) || ( this.getPessoa()!=null && castOther.getPessoa()!=null && this.getPessoa().equals(castOther.getPessoa()) ) )
 && ( (this.getChave()==castOther.getChave()) || ( this.getChave()!=null && castOther.getChave()!=null && this.getChave().equals(castOther.getChave()) ) );
   }
   
   public int hashCode() {
         int result = 17;
         
         // Both parts are unboxed here with no null check, so both must be set before the key is
         // hashed. The long is narrowed to its low 32 bits. Example: pessoa 5 and chave 2 give
         // 37*17+5 = 634, then 37*634+2 = 23460.
         result = 37 * result + (int) this.getPessoa().longValue();
         result = 37 * result + this.getChave().shortValue();
         return result;
   }   





}
