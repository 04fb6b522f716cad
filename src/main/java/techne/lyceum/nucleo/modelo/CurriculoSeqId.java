/*
 * Six-part string key for LY_CURRICULO_SEQ. The CURSO, TURNO and CURRICULO parts identify one
 * curriculum and the _SEQ parts identify the paired one; each part is at most 20 characters and
 * required. Equality and hashing cover all six parts in declaration order, so two keys match only
 * when both triples match, and swapping the triples gives a different key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class CurriculoSeqId  implements Serializable {

    

    // Fields    

	private static final long serialVersionUID = 1L;
	private String curso;
     private String turno;
     private String curriculo;
     private String cursoSeq;
     private String turnoSeq;
     private String curriculoSeq;


    // Constructors

    /** default constructor */
    public CurriculoSeqId() {
    }

    
    /** full constructor */
    public CurriculoSeqId(String curso, String turno, String curriculo, String cursoSeq, String turnoSeq, String curriculoSeq) {
        // Argument order matters here: the first three go to the plain parts and the last three to
        // the _SEQ parts. All six are Strings, so a swapped argument still compiles.
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.cursoSeq = cursoSeq;
        this.turnoSeq = turnoSeq;
        this.curriculoSeq = curriculoSeq;
    }

   
    // Property accessors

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

    @Column(name="CURSO_SEQ", nullable=false, length=20)

    public String getCursoSeq() {
        return this.cursoSeq;
    }
    
    public void setCursoSeq(String cursoSeq) {
        this.cursoSeq = cursoSeq;
    }

    @Column(name="TURNO_SEQ", nullable=false, length=20)

    public String getTurnoSeq() {
        return this.turnoSeq;
    }
    
    public void setTurnoSeq(String turnoSeq) {
        this.turnoSeq = turnoSeq;
    }

    @Column(name="CURRICULO_SEQ", nullable=false, length=20)

    public String getCurriculoSeq() {
        return this.curriculoSeq;
    }
    
    public void setCurriculoSeq(String curriculoSeq) {
        this.curriculoSeq = curriculoSeq;
    }



   /**
    * Null-safe comparison of all six parts: a null part equals only another null part, and
    * evaluation stops at the first mismatch.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CurriculoSeqId) ) return false;
		 CurriculoSeqId castOther = ( CurriculoSeqId ) other; 
         
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getTurno()==castOther.getTurno()) || ( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) )
 && ( (this.getCurriculo()==castOther.getCurriculo()) || ( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) )
 && ( (this.getCursoSeq()==castOther.getCursoSeq()) || ( this.getCursoSeq()!=null && castOther.getCursoSeq()!=null && this.getCursoSeq().equals(castOther.getCursoSeq()) ) )
 && ( (this.getTurnoSeq()==castOther.getTurnoSeq()) || ( this.getTurnoSeq()!=null && castOther.getTurnoSeq()!=null && this.getTurnoSeq().equals(castOther.getTurnoSeq()) ) )
 && ( (this.getCurriculoSeq()==castOther.getCurriculoSeq()) || ( this.getCurriculoSeq()!=null && castOther.getCurriculoSeq()!=null && this.getCurriculoSeq().equals(castOther.getCurriculoSeq()) ) );
   }
   
   public int hashCode() {
         // Folds the six hashes as 37 * result + h, starting from 17, with a null part adding 0.
         // Int overflow just wraps, which keeps the result stable and consistent with equals.
         // Example: with curso "A" (hash 65) and every other part null, the first step gives
         // 37*17+65 = 694, which is then multiplied by 37 five more times.
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
         result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
         result = 37 * result + ( getCursoSeq() == null ? 0 : this.getCursoSeq().hashCode() );
         result = 37 * result + ( getTurnoSeq() == null ? 0 : this.getTurnoSeq().hashCode() );
         result = 37 * result + ( getCurriculoSeq() == null ? 0 : this.getCurriculoSeq().hashCode() );
         return result;
   }   





}
