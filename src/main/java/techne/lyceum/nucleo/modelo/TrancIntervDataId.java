/*
 * Composite key for TrancIntervData, made of the ALUNO code and the DT_INI start date, both
 * non-null columns. Value-based equals and hashCode let separately built keys identify the same
 * row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TrancIntervDataId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String aluno;
    private Date dtIni;

    public TrancIntervDataId() {
    }

    public TrancIntervDataId(String aluno, Date dtIni) {
        this.aluno = aluno;
        this.dtIni = dtIni;
    }
   
     @Column(name="ALUNO", nullable=false, length=20)
     public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

     @Column(name="DT_INI", nullable=false, length=23)
     public Date getDtIni() {
        return this.dtIni;
    }
    
    public void setDtIni(Date dtIni) {
        this.dtIni = dtIni;
    }

    /**
     * Compares both parts null-safely: two nulls match, and a null against a value does not.
     * Date.equals compares millisecond values, so two start dates on the same day at different
     * times are different keys.
     */
    @Override
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof TrancIntervDataId) ) return false;
		 TrancIntervDataId castOther = ( TrancIntervDataId ) other; 
         
		 return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getDtIni()==castOther.getDtIni()) || ( this.getDtIni()!=null && castOther.getDtIni()!=null && this.getDtIni().equals(castOther.getDtIni()) ) );
   }
   
   @Override
   public int hashCode() {
         // Combines the String and Date hashes with 17 and 37, matching the fields used in equals.
         // For example, aluno "A" (hash 65) with a null dtIni gives 17*37+65=694, then
         // 694*37+0=25678.
         int result = 17;
         
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getDtIni() == null ? 0 : this.getDtIni().hashCode() );
         return result;
   }   


}
