/*
 * Embeddable five-part key for DocenteTurma, all held as wrapper types. Its equals compares each
 * part with a null-safe check, and its hashCode combines the parts with the 17 and 37 multipliers,
 * so instances with equal parts act as the same key in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocenteTurmaId  implements Serializable {


     private static final long serialVersionUID = 1L;
     private Long numFunc;
     private String disciplina;
     private String turma;
     private Short ano;
     private Byte periodo;

    public DocenteTurmaId() {
    }

    public DocenteTurmaId(Long numFunc, String disciplina, String turma, Short ano, Byte periodo) {
       this.numFunc = numFunc;
       this.disciplina = disciplina;
       this.turma = turma;
       this.ano = ano;
       this.periodo = periodo;
    }
   


    @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
    public Long getNumFunc() {
        return this.numFunc;
    }
    
    public void setNumFunc(Long numFunc) {
        this.numFunc = numFunc;
    }


    @Column(name="DISCIPLINA", nullable=false, length=20)
    public String getDisciplina() {
        return this.disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }


    @Column(name="TURMA", nullable=false, length=20)
    public String getTurma() {
        return this.turma;
    }
    
    public void setTurma(String turma) {
        this.turma = turma;
    }


    @Column(name="ANO", nullable=false, precision=4, scale=0)
    public Short getAno() {
        return this.ano;
    }
    
    public void setAno(Short ano) {
        this.ano = ano;
    }


    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    public Byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }


    @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof DocenteTurmaId) ) return false;
		 DocenteTurmaId castOther = ( DocenteTurmaId ) other; 
         
		 // Each part is equal when both references are identical, which includes both being null,
		 // or when both are non-null and equals agrees. Boxed Long, Short and Byte values are
		 // thereby compared by value and not by identity.
		 return ( (this.getNumFunc()==castOther.getNumFunc()) || ( this.getNumFunc()!=null && castOther.getNumFunc()!=null && this.getNumFunc().equals(castOther.getNumFunc()) ) )
 && ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && ( (this.getAno()==castOther.getAno()) || ( this.getAno()!=null && castOther.getAno()!=null && this.getAno().equals(castOther.getAno()) ) )
 && ( (this.getPeriodo()==castOther.getPeriodo()) || ( this.getPeriodo()!=null && castOther.getPeriodo()!=null && this.getPeriodo().equals(castOther.getPeriodo()) ) );
   }
   
   @Override
   public int hashCode() {
         int result = 17;
         
         // numFunc, ano and periodo are unboxed without a null check, so all three must be set
         // before hashing; disciplina and turma fall back to 0 when null. Example with numFunc 1,
         // null strings, ano 3 and periodo 1: 630, 23310, 862470, 31911393, then 1180721542.
         result = 37 * result + this.getNumFunc().intValue();
         result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
         result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
         // Int arithmetic wraps silently on overflow, and a negative ano or periodo lowers the
         // result; neither affects correctness, only how the hash values spread.
         result = 37 * result + this.getAno().shortValue();
         result = 37 * result + this.getPeriodo().byteValue();
         return result;
   }   


}
