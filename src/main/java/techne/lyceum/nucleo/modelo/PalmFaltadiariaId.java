/*
 * Embeddable composite key of PalmFaltadiaria: three strings, a short ano, a byte semestre and a
 * Date. equals and hashCode cover all six fields, comparing the reference types null-safely and
 * the primitives by value, so two keys built from the same column values are interchangeable in
 * collections and lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class PalmFaltadiariaId  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private String aluno;
     private String disciplina;
     private String turma;
     /**
      * Primitive, so it defaults to 0 rather than null when unset; a short covers the four-digit
      * range of the ANO column.
      */
     private short ano;
     /**
      * A byte holds -128 to 127, enough for the two-digit SEMESTRE column.
      */
     private byte semestre;
     /**
      * Date.equals compares millisecond values, so two keys match only when both dates denote the
      * same instant.
      */
     private Date data;

    public PalmFaltadiariaId() {
    }

    public PalmFaltadiariaId(String aluno, String disciplina, String turma, short ano, byte semestre, Date data) {
       this.aluno = aluno;
       this.disciplina = disciplina;
       this.turma = turma;
       this.ano = ano;
       this.semestre = semestre;
       this.data = data;
    }
   




@Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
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
    public short getAno() {
        return this.ano;
    }
    
    public void setAno(short ano) {
        this.ano = ano;
    }




@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    public byte getSemestre() {
        return this.semestre;
    }
    
    public void setSemestre(byte semestre) {
        this.semestre = semestre;
    }




    @Column(name="DATA", nullable=false, length=23)
    public Date getData() {
        return this.data;
    }
    
    public void setData(Date data) {
        this.data = data;
    }

   @Override
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
         if ( (other == null ) ) return false;
         if ( !(other instanceof PalmFaltadiariaId) ) return false;
         PalmFaltadiariaId castOther = ( PalmFaltadiariaId ) other; 
         
         // The strings and data count as equal when both are null or equals agrees; ano and
         // semestre use == because they are primitives.
         return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getSemestre()==castOther.getSemestre())
 && ( (this.getData()==castOther.getData()) || ( this.getData()!=null && castOther.getData()!=null && this.getData().equals(castOther.getData()) ) );
   }
   
   @Override
   public int hashCode() {
         // Each step is 37 times the running value plus the next field's hash, with null as 0 and
         // ano and semestre widened to int. With all references null, ano 2010 and semestre 1, the
         // steps give 629, 23273, 861101, 31862747 and 1178921640, and the last multiplication
         // wraps past the int range, which Java allows silently.
         int result = 17;
         
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
         result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
         result = 37 * result + this.getAno();
         result = 37 * result + this.getSemestre();
         result = 37 * result + ( getData() == null ? 0 : this.getData().hashCode() );
         return result;
   }   


}
