/*
 * Defines an embeddable composite key of six values whose columns are all declared nullable=false.
 * The names, types and column mappings are the same as the first six parts of
 * EstagioEmpresaTempId. equals and hashCode compare and hash all six values in declaration order
 * with the same null-aware scheme, which keeps the two methods consistent. Instances must not
 * change while held in a hash-based collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EstagioId implements Serializable {

     private static final long serialVersionUID = 1L;

     private String aluno;
     private String disciplina;
     private String turma;
     private short ano;
     private byte semestre;
     private String estagioTrab;

    /**
     * JPA needs this no-argument constructor to create the key before setting its values. Until
     * they are set, ano and semestre read as 0 and the Strings as null.
     */
    public EstagioId() {
    }

    public EstagioId(String aluno, String disciplina, String turma, short ano, byte semestre, String estagioTrab) {
       this.aluno = aluno;
       this.disciplina = disciplina;
       this.turma = turma;
       this.ano = ano;
       this.semestre = semestre;
       this.estagioTrab = estagioTrab;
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

    @Column(name="ESTAGIO_TRAB", nullable=false, length=20)
    public String getEstagioTrab() {
        return this.estagioTrab;
    }
    
    public void setEstagioTrab(String estagioTrab) {
        this.estagioTrab = estagioTrab;
    }


   @Override
   public boolean equals(Object other) {
         // Only another EstagioId, or a subclass of it, can be equal. null and other types return
         // false before any value is read.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof EstagioId) ) return false;
		 EstagioId castOther = ( EstagioId ) other; 
         
		 // Strings match when both are null, or when both are non-null and equal. ano and semestre
		 // are compared with ==.
		 return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && ( (this.getTurma()==castOther.getTurma()) || ( this.getTurma()!=null && castOther.getTurma()!=null && this.getTurma().equals(castOther.getTurma()) ) )
 && (this.getAno()==castOther.getAno())
 && (this.getSemestre()==castOther.getSemestre())
 && ( (this.getEstagioTrab()==castOther.getEstagioTrab()) || ( this.getEstagioTrab()!=null && castOther.getEstagioTrab()!=null && this.getEstagioTrab().equals(castOther.getEstagioTrab()) ) );
   }
   
   @Override
   public int hashCode() {
         // With aluno, disciplina and turma all null, the running value is 17×37×37×37 = 861101.
         // ano 2024 then gives 37×861101 + 2024 = 31862761, before semestre and estagioTrab are
         // mixed in.
         int result = 17;
         
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
         result = 37 * result + ( getTurma() == null ? 0 : this.getTurma().hashCode() );
         result = 37 * result + this.getAno();
         result = 37 * result + this.getSemestre();
         result = 37 * result + ( getEstagioTrab() == null ? 0 : this.getEstagioTrab().hashCode() );
         return result;
   }   


}
