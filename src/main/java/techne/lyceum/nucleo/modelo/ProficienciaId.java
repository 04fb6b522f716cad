/*
 * Composite key pairing a 20-character student code with a numeric proficiency value, embedded as
 * the identifier of a proficiency record. equals and hashCode combine both parts, so the
 * persistence layer treats two instances with the same pair as one row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProficienciaId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String aluno;
    private Short proficiencia;

   
    /**
     * JPA needs this no-argument constructor to build the embeddable before setting its
     * properties.
     */
    public ProficienciaId() {
    }
   
   
    public ProficienciaId(String aluno, Short proficiencia) {
       this.aluno = aluno;
       this.proficiencia = proficiencia;
    }
   
   
    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
   
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    
    @Column(name="PROFICIENCIA", nullable=false, precision=3, scale=0)
    public Short getProficiencia() {
        return this.proficiencia;
    }
   
    public void setProficiencia(Short proficiencia) {
        this.proficiencia = proficiencia;
    }


    @Override
    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ProficienciaId) ) return false;
		 ProficienciaId castOther = (ProficienciaId) other;
         
		 // Student codes match when they are the same reference, including both null, or are equal
		 // strings. Proficiency matches when both are null or equals holds.
		 return ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
				 && ( this.getProficiencia() == null ? castOther.getProficiencia() == null : this.getProficiencia().equals(castOther.getProficiencia()) );
    }
   
    @Override
    public int hashCode() {
         int result = 17;
         
         // A null student code contributes 0, so it hashes without error.
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         // The Short is unboxed and added. For example, aluno null and proficiencia 2 give 37*17+0
         // = 629, then 37*629+2 = 23275.
         result = 37 * result + this.getProficiencia();
         return result;
    }   
   


}
