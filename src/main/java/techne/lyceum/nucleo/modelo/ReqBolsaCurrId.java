/*
 * Composite primary key embedded in ReqBolsaCurr, formed from four string columns and one small
 * integer column. equals and hashCode compare by value, so the persistence context and hash-based
 * collections treat two separately built keys with the same five values as one identity.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Relacionamento entre os requisitos da bolsa e o currículo em que tem validade.
 *
 */
@Embeddable
 public class ReqBolsaCurrId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    private String curso;
    private String turno;
    private String curriculo;
    private String requisito;
    /**
     * Primitive short, so it is never null and a no-arg instance holds 0; the column's precision
     * of 3 allows up to 999, well inside the short range.
     */
    private short perAPartirIngresso;

    public ReqBolsaCurrId() {
    }

	/**
	 * Sets all five parts without validation; null strings are accepted here even though each
	 * column is declared non-nullable.
	 */
	public ReqBolsaCurrId(String curso, String turno, String curriculo, String requisito, short perAPartirIngresso) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.requisito = requisito;
		this.perAPartirIngresso = perAPartirIngresso;
	}

   @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

   @Column(name="TURNO", nullable=false, length=20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

   @Column(name="CURRICULO", nullable=false, length=20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

   @Column(name="REQUISITO", nullable=false, length=20)
    public String getRequisito() {
        return this.requisito;
    }

    public void setRequisito(String requisito) {
        this.requisito = requisito;
    }

   @Column(name="PER_A_PARTIR_INGRESSO", nullable=false, precision=3, scale=0)
    public short getPerAPartirIngresso() {
        return this.perAPartirIngresso;
    }

    public void setPerAPartirIngresso(short perAPartirIngresso) {
        this.perAPartirIngresso = perAPartirIngresso;
    }

    /**
     * Compares all five parts; instanceof, rather than an exact class test, lets a subclass
     * instance compare equal to this one.
     */
    @Override
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ReqBolsaCurrId) ) return false;
		 ReqBolsaCurrId castOther = ( ReqBolsaCurrId ) other;
        
		 // A string part matches when both references are the same, including both null, or when
		 // both are non-null and String.equals agrees; one null and one non-null is a mismatch,
		 // and the short is compared with ==.
		 return 
		 (	(this.getCurso()==castOther.getCurso()) || 
		 		( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) 
		 )&& 
		 (	(this.getTurno()==castOther.getTurno()) || 
		 		( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) 
		 )&& 
		 (	(this.getCurriculo()==castOther.getCurriculo()) || 
		 		( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) 
		 )&& 
		 (	(this.getRequisito()==castOther.getRequisito()) || 
		 		( this.getRequisito()!=null && castOther.getRequisito()!=null && this.getRequisito().equals(castOther.getRequisito()) ) 
		 )&& 
		 (	this.getPerAPartirIngresso()==castOther.getPerAPartirIngresso() );
    }
    
    /**
     * Agrees with equals, because equal keys have equal parts and so the same hash; starting at
     * 17, each step multiplies by 37 and adds the next part's hash, with 0 for a null string, and
     * int overflow wraps silently.
     */
    @Override
    public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
         result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
         result = 37 * result + ( getRequisito() == null ? 0 : this.getRequisito().hashCode() );
         // Example: with all four strings null and perAPartirIngresso 2, the result goes 17, 629,
         // 23273, 861101, 31860737, and then 31860737*37+2 = 1178847271.
         result = 37 * result + this.getPerAPartirIngresso();
         return result;
    }
}
