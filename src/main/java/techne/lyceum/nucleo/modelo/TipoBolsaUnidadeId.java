/*
 * Serves as the embeddable composite key of TipoBolsaUnidade, made of the TIPO_BOLSA and FACULDADE
 * codes of up to 20 characters each. Value-based equals and hashCode over both parts let the
 * persistence context and hash collections treat two separately built keys with the same codes as
 * one identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * chave primária (composta) da classe Tipo de Bolsa Unidade
 */

@Embeddable
public class TipoBolsaUnidadeId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipoBolsa;
    private String faculdade;

    public TipoBolsaUnidadeId() {
    }

    public TipoBolsaUnidadeId(String tipoBolsa, String faculdade) {
        this.tipoBolsa = tipoBolsa;
        this.faculdade = faculdade;
    }
   
    @Column(name="TIPO_BOLSA", nullable=false, length=20)
    public String getTipoBolsa() {
        return this.tipoBolsa;
    }
    
    public void setTipoBolsa(String tipoBolsa) {
        this.tipoBolsa = tipoBolsa;
    }
    
    @Column(name="FACULDADE", nullable=false, length=20)
    public String getFaculdade() {
        return this.faculdade;
    }
    
    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

   /**
    * Each part is compared null-safely. Two nulls match through the == test, one null against a
    * value does not match, and otherwise String.equals decides. For example, keys (B1, F1) and
    * (B1, null) differ.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof TipoBolsaUnidadeId) ) return false;
		 TipoBolsaUnidadeId castOther = ( TipoBolsaUnidadeId ) other; 
         
		 return ( (this.getTipoBolsa()==castOther.getTipoBolsa()) || ( this.getTipoBolsa()!=null && castOther.getTipoBolsa()!=null && this.getTipoBolsa().equals(castOther.getTipoBolsa()) ) )
				 && ( (this.getFaculdade()==castOther.getFaculdade()) || ( this.getFaculdade()!=null && castOther.getFaculdade()!=null && this.getFaculdade().equals(castOther.getFaculdade()) ) );
   }    
  
   /**
    * The result starts at 17 and folds in each part with multiplier 37, using 0 for null. With
    * both parts null the result is 37 * (37 * 17 + 0) + 0 = 23273. This stays consistent with
    * equals because it uses the same two parts.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getTipoBolsa() == null ? 0 : this.getTipoBolsa().hashCode() );
         result = 37 * result + ( getFaculdade() == null ? 0 : this.getFaculdade().hashCode() );
         return result;
   }   




}
