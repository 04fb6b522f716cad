/*
 * Composite key of LY_OPCOES_ACORDO_UNID, embedded by OpcoesAcordoUnidade and made of the
 * agreement option number and the faculty code. Equality and hash use both values, so a key built
 * with the constructor matches one loaded from the database when the values agree.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesAcordoUnidadeId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long opcaoAcordo;
	private String faculdade;

	public OpcoesAcordoUnidadeId () {}

	public OpcoesAcordoUnidadeId (long opcaoAcordo, String faculdade) {
		this.opcaoAcordo = opcaoAcordo;
		this.faculdade = faculdade;
	}


    @Column(name="OPCAO_ACORDO", nullable=false, precision=10, scale=0)

	public long getOpcaoAcordo() {
		return this.opcaoAcordo;
	}

	public void setOpcaoAcordo(long opcaoAcordo) {
		this.opcaoAcordo = opcaoAcordo;
	}


    @Column(name="FACULDADE", nullable=false, length=20)

	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}	


    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof OpcoesAcordoUnidadeId) ) return false;
		 OpcoesAcordoUnidadeId castOther = ( OpcoesAcordoUnidadeId ) other; 
         
		 // The primitive number is compared with == and the faculty string null-safely, so two
		 // keys with the same number and null faculty are equal.
		 return (this.getOpcaoAcordo()==castOther.getOpcaoAcordo())
 && ( (this.getFaculdade()==castOther.getFaculdade()) || ( this.getFaculdade()!=null && castOther.getFaculdade()!=null && this.getFaculdade().equals(castOther.getFaculdade()) ) );
   }
   
     public int hashCode() {
        int result = 17;
		// With opcaoAcordo 5 and faculdade null, the steps are 37*17+5=634, then 37*634+0=23458.
		// Numbers beyond the int range lose their high bits in the cast.
		result = 37 * result + (int) this.getOpcaoAcordo();
		result = 37 * result + ( getFaculdade() == null ? 0 : this.getFaculdade().hashCode() );
		
         return result;
   }   
}
