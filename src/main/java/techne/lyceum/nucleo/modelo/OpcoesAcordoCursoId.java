/*
 * Composite primary key of LY_OPCOES_ACORDO_CURSO, embedded by OpcoesAcordoCurso and made of the
 * course code, the agreement option number and the faculty code. equals and hashCode use all three
 * values, so two instances built or loaded separately match when the values agree. Hash-based sets
 * and the persistence context depend on that match.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesAcordoCursoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;
	private long opcaoAcordo;
	private String faculdade;

	public OpcoesAcordoCursoId () {}

	public OpcoesAcordoCursoId (String curso, long opcaoAcordo, String faculdade) {
		this.curso = curso;
		this.opcaoAcordo = opcaoAcordo;
		this.faculdade = faculdade;
	}


    @Column(name="CURSO", nullable=false, length=20)

	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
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


    /**
     * Each string field is compared null-safely: two nulls count as equal through the == check,
     * and String.equals runs only when both sides are non-null. A subclass instance also passes
     * the instanceof test.
     */
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof OpcoesAcordoCursoId) ) return false;
		 OpcoesAcordoCursoId castOther = ( OpcoesAcordoCursoId ) other; 
         
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && (this.getOpcaoAcordo()==castOther.getOpcaoAcordo())
 && ( (this.getFaculdade()==castOther.getFaculdade()) || ( this.getFaculdade()!=null && castOther.getFaculdade()!=null && this.getFaculdade().equals(castOther.getFaculdade()) ) );
   }
   
     public int hashCode() {
        int result = 17;
		result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
		// The cast keeps only the low 32 bits of the long. With curso null, opcaoAcordo 5 and
		// faculdade null, the steps are 37*17+0=629, then 37*629+5=23278, then 37*23278+0=861286.
		result = 37 * result + (int) this.getOpcaoAcordo();
		result = 37 * result + ( getFaculdade() == null ? 0 : this.getFaculdade().hashCode() );
		
         return result;
   }   
}
