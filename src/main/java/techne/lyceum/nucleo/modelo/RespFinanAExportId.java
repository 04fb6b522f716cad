/*
 * Composite key for RespFinanAExport, made of a RESP string and a single char; equals and hashCode
 * compare by value, so keys built separately compare and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Responsáveis financeiros a serem exportados.
 *
 */
@Embeddable
 public class RespFinanAExportId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    private String resp;
    private char insAltRem;

    public RespFinanAExportId() {
    }

	/**
	 * No validation is done; a null resp is accepted here even though its column is non-nullable.
	 */
	public RespFinanAExportId(String resp, char insAltRem) {
		this.resp = resp;
		this.insAltRem = insAltRem;
	}

   @Column(name="RESP", nullable=false, length=20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

   @Column(name="INS_ALT_REM", nullable=false, length=1)
    public char getInsAltRem() {
        return this.insAltRem;
    }

    public void setInsAltRem(char insAltRem) {
        this.insAltRem = insAltRem;
    }

    /**
     * resp matches when both are null or both are equal; insAltRem is compared as a char value.
     */
    @Override
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof RespFinanAExportId) ) return false;
		 RespFinanAExportId castOther = ( RespFinanAExportId ) other;
        
		 return 
		 (	(this.getResp()==castOther.getResp()) || 
		 		( this.getResp()!=null && castOther.getResp()!=null && this.getResp().equals(castOther.getResp()) ) 
		 )&& 
		 (	this.getInsAltRem()==castOther.getInsAltRem() );
    }
    
    /**
     * The char widens to its UTF-16 code in the sum: with resp null and a char of code 65, 17*37 =
     * 629, then 629*37 + 65 = 23338.
     */
    @Override
    public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getResp() == null ? 0 : this.getResp().hashCode() );
         result = 37 * result + this.getInsAltRem();
         return result;
    }
}
