/*
 * Composite key value for AcordoAlunoOpcoes, pairing a numeric option with a group code. equals
 * and hashCode both compare the two parts, so the persistence context and hash-based collections
 * treat instances with equal parts as the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * AcordoAlunoOpcoesId
 */
@Embeddable
public class AcordoAlunoOpcoesId  implements Serializable {


    private static final long serialVersionUID = 1L;
    private long opcaoAcordo;
    private String grupo;


    // Constructors

    /** default constructor */
    public AcordoAlunoOpcoesId() {
    }

    /** full constructor */
    public AcordoAlunoOpcoesId(long opcaoAcordo, String grupo) {
       this.opcaoAcordo = opcaoAcordo;
       this.grupo = grupo;
    }

    // Property accessors


    @Column(name="OPCAO_ACORDO", nullable=false, precision=10, scale=0)
    public long getOpcaoAcordo() {
        return this.opcaoAcordo;
    }
    
    public void setOpcaoAcordo(long opcaoAcordo) {
        this.opcaoAcordo = opcaoAcordo;
    }


    @Column(name="GRUPO", nullable=false, length=20)
    public String getGrupo() {
        return this.grupo;
    }
    
    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }


   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AcordoAlunoOpcoesId) ) return false;
		 AcordoAlunoOpcoesId castOther = ( AcordoAlunoOpcoesId ) other; 
         
		 // grupo matches when both are null or when both are non-null and equal; the reference
		 // test settles the null-null case before equals is called.
		 return (this.getOpcaoAcordo()==castOther.getOpcaoAcordo())
 && ( (this.getGrupo()==castOther.getGrupo()) || ( this.getGrupo()!=null && castOther.getGrupo()!=null && this.getGrupo().equals(castOther.getGrupo()) ) );
   }
   
   @Override
   public int hashCode() {
         int result = 17;
         
         // The cast keeps only the low 32 bits of the long. Example: opcaoAcordo 5 with grupo null
         // gives 37*17+5 = 634, then 37*634+0 = 23458.
         result = 37 * result + (int) this.getOpcaoAcordo();
         result = 37 * result + ( getGrupo() == null ? 0 : this.getGrupo().hashCode() );
         return result;
   }   


}
