/*
 * Holds the six-part composite key (student, order, year, period, discipline, staff number) that
 * JPA embeds as an identifier. Each key part maps to a non-null column through its getter. Value
 * equality over all six parts, with a matching hash, lets the persistence context and hash-based
 * collections treat two separately built keys as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable


public class HistoricoDocenteId  implements Serializable {


     private static final long serialVersionUID = 1L;
     private String aluno;
     private short ordem;
     private short ano;
     private byte periodo;
     private String disciplina;
     private long numFunc;

    public HistoricoDocenteId() {
    }

    
    public HistoricoDocenteId(String aluno, short ordem, short ano, byte periodo, String disciplina, long numFunc) {
       this.aluno = aluno;
       this.ordem = ordem;
       this.ano = ano;
       this.periodo = periodo;
       this.disciplina = disciplina;
       this.numFunc = numFunc;
    }
   


    /**
     * The column mappings sit on the getters, so the provider reads and writes the key through
     * these accessors rather than through the fields.
     */
    @Column(name="ALUNO", nullable=false, length=20)

    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }


    @Column(name="ORDEM", nullable=false, precision=3, scale=0)

    public short getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }


    @Column(name="ANO", nullable=false, precision=4, scale=0)

    public short getAno() {
        return this.ano;
    }
    
    public void setAno(short ano) {
        this.ano = ano;
    }


    @Column(name="PERIODO", nullable=false, precision=2, scale=0)

    public byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(byte periodo) {
        this.periodo = periodo;
    }


    @Column(name="DISCIPLINA", nullable=false, length=20)

    public String getDisciplina() {
        return this.disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }


    @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)

    public long getNumFunc() {
        return this.numFunc;
    }
    
    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }


   /**
    * Strings are compared null-safely, so two null students or disciplines count as equal. The
    * numeric parts are compared with ==. Because the check uses instanceof, a subclass instance
    * with the same values also compares equal.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof HistoricoDocenteId) ) return false;
		 HistoricoDocenteId castOther = ( HistoricoDocenteId ) other; 
         
		 return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && (this.getOrdem()==castOther.getOrdem())
 && (this.getAno()==castOther.getAno())
 && (this.getPeriodo()==castOther.getPeriodo())
 && ( (this.getDisciplina()==castOther.getDisciplina()) || ( this.getDisciplina()!=null && castOther.getDisciplina()!=null && this.getDisciplina().equals(castOther.getDisciplina()) ) )
 && (this.getNumFunc()==castOther.getNumFunc());
   }
   
   /**
    * Combines the same six parts that equals checks, so equal keys always give equal hashes. Int
    * overflow during the multiply-and-add steps simply wraps around.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + this.getOrdem();
         result = 37 * result + this.getAno();
         result = 37 * result + this.getPeriodo();
         result = 37 * result + ( getDisciplina() == null ? 0 : this.getDisciplina().hashCode() );
         // The cast keeps only the low 32 bits of the staff number. For example, 4294967301
         // becomes 5, so two such keys collide in the hash while equals still tells them apart.
         result = 37 * result + (int) this.getNumFunc();
         return result;
   }   


}
