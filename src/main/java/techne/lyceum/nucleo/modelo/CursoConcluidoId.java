/*
 * Composite primary key embedded by CursoConcluido, made of course, shift (turno), curriculum and
 * student strings plus a closing date. The date is part of the key, so the same student, course
 * and curriculum can appear in several rows that differ only by closing date. The column mappings
 * are on the getters, and equals and hashCode use all five properties in the same order, so equal
 * keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CursoConcluidoId implements java.io.Serializable {

	
	private static final long serialVersionUID = 1L;
	private String curso;
     private String turno;
     private String curriculo;
     private String aluno;
     /**
      * The closing date is part of the key. Date.equals compares millisecond instants, so two keys
      * match only when the dates agree to the millisecond.
      */
     private Date dataEncerramento;


    /**
     * No-arg constructor for the persistence provider. All five parts start as null.
     */
    public CursoConcluidoId() {
    }

	
    public CursoConcluidoId(String curso, String turno, String curriculo, String aluno, Date dataEncerramento) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.aluno = aluno;
        this.dataEncerramento = dataEncerramento;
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

     @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name="DT_ENCERRAMENTO", nullable=false, length=23)
    public Date getDataEncerramento() {
        return this.dataEncerramento;
    }

    public void setDataEncerramento(Date dataEncerramento) {
        this.dataEncerramento = dataEncerramento;
    }


   @Override
   public boolean equals(Object other) {
         // Each part matches when both sides are the same reference (which includes both null) or
         // both are non-null and equals agrees. A null on only one side gives false.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CursoConcluidoId) ) return false;
		 CursoConcluidoId castOther = ( CursoConcluidoId ) other;

		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getTurno()==castOther.getTurno()) || ( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) )
 && ( (this.getCurriculo()==castOther.getCurriculo()) || ( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) )
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getDataEncerramento()==castOther.getDataEncerramento()) || ( this.getDataEncerramento()!=null && castOther.getDataEncerramento()!=null && this.getDataEncerramento().equals(castOther.getDataEncerramento()) ) );
   }

   @Override
   public int hashCode() {
         // Folds the five parts with multiplier 37 from 17, counting null as 0. With every part
         // null the result is 17·37⁵ = 1178847269.
         int result = 17;

         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
         result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getDataEncerramento() == null ? 0 : this.getDataEncerramento().hashCode() );
         return result;
   }


}
