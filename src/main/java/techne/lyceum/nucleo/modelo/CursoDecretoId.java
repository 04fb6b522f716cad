/*
 * Two-part primary key for CursoDecreto: the course code and the start date of the decree period.
 * Its Column mappings are on the getters. equals and hashCode use both parts, treating two nulls
 * as equal and comparing dates to the millisecond through Date.equals.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CursoDecretoId  implements java.io.Serializable {


	private static final long serialVersionUID = 1L;
	private String curso;
     private Date dtIni;


    /**
     * No-arg constructor for the persistence provider. Both parts start as null.
     */
    public CursoDecretoId() {
    }

	
    public CursoDecretoId(String curso, Date dtIni) {
        this.curso = curso;
        this.dtIni = dtIni;
    }
   
     @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }
    
    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name="DT_INI", nullable=false, length=23)
    public Date getDtIni() {
        return this.dtIni;
    }
    
    public void setDtIni(Date dtIni) {
        this.dtIni = dtIni;
    }


   @Override
   public boolean equals(Object other) {
         // A part matches when both are the same reference (which includes both null) or both are
         // non-null and equals agrees. A null on only one side gives false.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CursoDecretoId) ) return false;
		 CursoDecretoId castOther = ( CursoDecretoId ) other; 
         
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getDtIni()==castOther.getDtIni()) || ( this.getDtIni()!=null && castOther.getDtIni()!=null && this.getDtIni().equals(castOther.getDtIni()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and folds in each part with multiplier 37, counting null as 0. With both
         // parts null the result is 17·37·37 = 23273.
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getDtIni() == null ? 0 : this.getDtIni().hashCode() );
         return result;
   }   


}
