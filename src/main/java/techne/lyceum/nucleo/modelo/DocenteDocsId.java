/*
 * Embeddable two-part key for DocenteDocs, pairing a document code with a numeric NUM_FUNC. It has
 * value-based equals and hashCode so that two instances with the same parts identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocenteDocsId  implements Serializable {


     private static final long serialVersionUID = 1L;
     private String docDocente;
     private long numFunc;

    public DocenteDocsId() {
    }

    public DocenteDocsId(String docDocente, long numFunc) {
       this.docDocente = docDocente;
       this.numFunc = numFunc;
    }
   


    @Column(name="DOC_DOCENTE", nullable=false, length=20)
    public String getDocDocente() {
        return this.docDocente;
    }
    
    public void setDocDocente(String docDocente) {
        this.docDocente = docDocente;
    }


    @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
    public long getNumFunc() {
        return this.numFunc;
    }
    
    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }


    @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DocenteDocsId) ) return false;
		 DocenteDocsId castOther = ( DocenteDocsId ) other; 
         
		 // Both docDocente values null counts as equal; otherwise String.equals decides, and the
		 // primitive numFunc is compared directly.
		 return ( (this.getDocDocente()==castOther.getDocDocente()) || ( this.getDocDocente()!=null && castOther.getDocDocente()!=null && this.getDocDocente().equals(castOther.getDocDocente()) ) )
 && (this.getNumFunc()==castOther.getNumFunc());
   }
   
   @Override
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getDocDocente() == null ? 0 : this.getDocDocente().hashCode() );
         // The cast keeps only the low 32 bits of numFunc. Example with docDocente null and
         // numFunc 5: 37*17+0 = 629, then 37*629+5 = 23278.
         result = 37 * result + (int) this.getNumFunc();
         return result;
   }   


}
