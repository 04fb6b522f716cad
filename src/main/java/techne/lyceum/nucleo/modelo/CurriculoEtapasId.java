/*
 * Holds a four-part composite key made of the CURSO, TURNO, CURRICULO and ETAPA string columns,
 * each at most 20 characters and declared non-null. The mapping annotations sit on the getters, so
 * the persistence provider reads and writes the values through the accessors rather than the
 * fields. Equality and hashing both walk the same four parts in the same order, so two separately
 * built keys with equal parts match in hash-based collections and in persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class CurriculoEtapasId  implements Serializable {

    

    // Fields    

	private static final long serialVersionUID = 1L;
	/**
	 * Key parts, all mutable through setters; a key changed after it is placed in a HashSet or
	 * used as a HashMap key is no longer found there.
	 */
	private String curso;
     private String turno;
     private String curriculo;
     private String etapa;


    // Constructors

    /** default constructor */
    public CurriculoEtapasId() {
    }

    
    /** full constructor */
    public CurriculoEtapasId(String curso, String turno, String curriculo, String etapa) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.etapa = etapa;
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

    @Column(name="ETAPA", nullable=false, length=20)

    public String getEtapa() {
        return this.etapa;
    }
    
    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }



   /**
    * Compares the four parts one by one. Two nulls count as equal, and a null against a non-null
    * counts as different. Evaluation stops at the first mismatch, and the instanceof test also
    * lets subclass instances compare equal.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CurriculoEtapasId) ) return false;
		 CurriculoEtapasId castOther = ( CurriculoEtapasId ) other; 
         
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getTurno()==castOther.getTurno()) || ( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) )
 && ( (this.getCurriculo()==castOther.getCurriculo()) || ( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) )
 && ( (this.getEtapa()==castOther.getEtapa()) || ( this.getEtapa()!=null && castOther.getEtapa()!=null && this.getEtapa().equals(castOther.getEtapa()) ) );
   }
   
   public int hashCode() {
         // Starts at 17 and folds in each part as 37 * result + partHash, with a null part adding
         // 0. With all four parts null the result is 17 * 37^4 = 31860737.
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
         result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
         result = 37 * result + ( getEtapa() == null ? 0 : this.getEtapa().hashCode() );
         return result;
   }   





}
