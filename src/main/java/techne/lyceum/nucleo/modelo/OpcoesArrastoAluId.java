/*
 * Composite key of LY_OPCOES_ARRASTO_ALU, embedded by OpcoesArrastoAlu, pairing the option number
 * with a group code. Both values take part in equals and hashCode, which hash-based collections
 * and the persistence context use to match keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesArrastoAluId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long opcaoArrasto;
	private String grupo;

	public OpcoesArrastoAluId () {}

	public OpcoesArrastoAluId (long opcaoArrasto, String grupo) {
		this.opcaoArrasto = opcaoArrasto;
		this.grupo = grupo;
	}


    @Column(name="OPCAO_ARRASTO", nullable=false, precision=10, scale=0)

	public long getOpcaoArrasto() {
		return this.opcaoArrasto;
	}

	public void setOpcaoArrasto(long opcaoArrasto) {
		this.opcaoArrasto = opcaoArrasto;
	}


    @Column(name="GRUPO", nullable=false, length=20)

	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}	


    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof OpcoesArrastoAluId) ) return false;
		 OpcoesArrastoAluId castOther = ( OpcoesArrastoAluId ) other; 
         
		 // grupo is compared null-safely: two null groups are equal through ==, and String.equals
		 // runs only when both are non-null.
		 return (this.getOpcaoArrasto()==castOther.getOpcaoArrasto())
 && ( (this.getGrupo()==castOther.getGrupo()) || ( this.getGrupo()!=null && castOther.getGrupo()!=null && this.getGrupo().equals(castOther.getGrupo()) ) );
   }
   
     public int hashCode() {
        int result = 17;
		// With opcaoArrasto 3 and grupo null, the steps are 37*17+3=632, then 37*632+0=23384. The
		// cast keeps only the low 32 bits of larger numbers.
		result = 37 * result + (int) this.getOpcaoArrasto();
		result = 37 * result + ( getGrupo() == null ? 0 : this.getGrupo().hashCode() );
		
         return result;
   }   
}
