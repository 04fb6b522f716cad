/*
 * Composite key for ReqMatricula that pairs a course code with a requirement number; equals and
 * hashCode compare by value, so equal keys identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Requisitos de matrícula que cada curso possui.
 *
 */
@Embeddable
 public class ReqMatriculaId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
    private String curso;
    /**
     * Primitive long, 0 in a no-arg instance; the column's precision of 10 can exceed the int
     * range, and a long holds every such value.
     */
    private long req;

    public ReqMatriculaId() {
    }

	public ReqMatriculaId(String curso, long req) {
		this.curso = curso;
		this.req = req;
	}

   @Column(name="CURSO", nullable=false, length=20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

   @Column(name="REQ", nullable=false, precision=10, scale=0)
    public long getReq() {
        return this.req;
    }

    public void setReq(long req) {
        this.req = req;
    }

    /**
     * The string part matches when both are null or both are equal; req is compared numerically.
     */
    @Override
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ReqMatriculaId) ) return false;
		 ReqMatriculaId castOther = ( ReqMatriculaId ) other;
        
		 return 
		 (	(this.getCurso()==castOther.getCurso()) || 
		 		( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) 
		 )&& 
		 (	this.getReq()==castOther.getReq() );
    }
    
    /**
     * With a null curso and req 1: 17*37 = 629, then 629*37 + 1 = 23274. The (int) cast keeps only
     * the low 32 bits of req, so 1 and 4294967297 add the same amount, and equals still tells them
     * apart.
     */
    @Override
    public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + (int) this.getReq();
         return result;
    }
}
