/*
 * Embeddable composite key for PreAcordoCheques, made of a numeric banco and four text parts, all
 * mapped to not-null columns. equals and hashCode combine the same five parts. Because of that,
 * two key objects with equal parts find the same entity in the persistence context and in
 * hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PreAcordoChequesId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * Primitive short, so an unset value is 0 rather than null; the column holds up to 3 digits.
	 */
	private short banco;
     private String agencia;
     private String contaBanco;
     private String serie;
     private String numero;

    public PreAcordoChequesId() {
    }

    /**
     * Sets all five key parts at once, giving the same key that the setters would build one by
     * one.
     */
    public PreAcordoChequesId(short banco, String agencia, String contaBanco, String serie, String numero) {
       this.banco = banco;
       this.agencia = agencia;
       this.contaBanco = contaBanco;
       this.serie = serie;
       this.numero = numero;
    }
   
     @Column(name="BANCO", nullable=false, precision=3, scale=0)
    public short getBanco() {
        return this.banco;
    }
    
    public void setBanco(short banco) {
        this.banco = banco;
    }
    
    @Column(name="AGENCIA", nullable=false, length=15)
    public String getAgencia() {
        return this.agencia;
    }
    
    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }
    
    @Column(name="CONTA_BANCO", nullable=false, length=15)
    public String getContaBanco() {
        return this.contaBanco;
    }
    
    public void setContaBanco(String contaBanco) {
        this.contaBanco = contaBanco;
    }
    
    @Column(name="SERIE", nullable=false, length=10)
    public String getSerie() {
        return this.serie;
    }
    
    public void setSerie(String serie) {
        this.serie = serie;
    }
    
    @Column(name="NUMERO", nullable=false, length=10)
    public String getNumero() {
        return this.numero;
    }
    
    public void setNumero(String numero) {
        this.numero = numero;
    }

    
   /**
    * Keys are equal when banco matches and each text part is either null on both sides or equal by
    * String.equals. A null on one side only makes the keys unequal. The reference comparison on
    * each string is just a shortcut taken before equals.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof PreAcordoChequesId) ) return false;
		 PreAcordoChequesId castOther = ( PreAcordoChequesId ) other; 
         
		 return (this.getBanco()==castOther.getBanco())
 && ( (this.getAgencia()==castOther.getAgencia()) || ( this.getAgencia()!=null && castOther.getAgencia()!=null && this.getAgencia().equals(castOther.getAgencia()) ) )
 && ( (this.getContaBanco()==castOther.getContaBanco()) || ( this.getContaBanco()!=null && castOther.getContaBanco()!=null && this.getContaBanco().equals(castOther.getContaBanco()) ) )
 && ( (this.getSerie()==castOther.getSerie()) || ( this.getSerie()!=null && castOther.getSerie()!=null && this.getSerie().equals(castOther.getSerie()) ) )
 && ( (this.getNumero()==castOther.getNumero()) || ( this.getNumero()!=null && castOther.getNumero()!=null && this.getNumero().equals(castOther.getNumero()) ) );
   }
   
   /**
    * Uses the same five parts as equals, with 0 for a null string, so equal keys always give equal
    * hashes. Example: banco 1 with all four strings null gives 17*37+1=630, then 630*37=23310, and
    * three more multiplications by 37 give 1180721430.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + (int) this.getBanco();
         result = 37 * result + ( getAgencia() == null ? 0 : this.getAgencia().hashCode() );
         result = 37 * result + ( getContaBanco() == null ? 0 : this.getContaBanco().hashCode() );
         result = 37 * result + ( getSerie() == null ? 0 : this.getSerie().hashCode() );
         result = 37 * result + ( getNumero() == null ? 0 : this.getNumero().hashCode() );
         return result;
   }   


}
