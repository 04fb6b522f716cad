/*
 * Embeddable composite key of four strings. AtividadeComplementarCargaHoraria embeds it, overrides
 * its column mappings with identical ones, and joins its Curriculo and TipoAtividadeComplementar
 * associations on these same columns. equals and hashCode use all four fields in the same order so
 * that equal keys produce equal hashes. The persistence context relies on that when it looks up
 * entities by id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AtividadeComplementarCargaHorariaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String tipoAtividadeComplementar;


    /**
     * JPA creates the key empty through this constructor and then sets each property.
     */
    public AtividadeComplementarCargaHorariaId() {
    }

	
    /**
     * The argument order is curso, turno, curriculo, then tipoAtividadeComplementar. All four are
     * strings, so swapping two of them still compiles and quietly builds a different key.
     */
    public AtividadeComplementarCargaHorariaId(String curso, String turno, String curriculo, String tipoAtividadeComplementar) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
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

    @Column(name="TIPO_ATIV_COMPL", nullable=false, length=20)
    public String getTipoAtividadeComplementar() {
        return this.tipoAtividadeComplementar;
    }
    
    public void setTipoAtividadeComplementar(String tipoAtividadeComplementar) {
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
    }
   


   /**
    * Every field is compared null-safely: two nulls match, and a null never matches a non-null.
    * The instanceof check lets an instance of a subclass compare equal to an instance of this
    * class.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AtividadeComplementarCargaHorariaId) ) return false;
		 AtividadeComplementarCargaHorariaId castOther = ( AtividadeComplementarCargaHorariaId ) other; 
         
		 return ( (this.getCurso()==castOther.getCurso()) || ( this.getCurso()!=null && castOther.getCurso()!=null && this.getCurso().equals(castOther.getCurso()) ) )
 && ( (this.getTurno()==castOther.getTurno()) || ( this.getTurno()!=null && castOther.getTurno()!=null && this.getTurno().equals(castOther.getTurno()) ) )
 && ( (this.getCurriculo()==castOther.getCurriculo()) || ( this.getCurriculo()!=null && castOther.getCurriculo()!=null && this.getCurriculo().equals(castOther.getCurriculo()) ) )
 && ( (this.getTipoAtividadeComplementar()==castOther.getTipoAtividadeComplementar()) || ( this.getTipoAtividadeComplementar()!=null && castOther.getTipoAtividadeComplementar()!=null && this.getTipoAtividadeComplementar().equals(castOther.getTipoAtividadeComplementar()) ) );
   }
   
   /**
    * Each step multiplies by 37 before adding, so field order matters, and swapping the values of
    * curso and turno usually changes the hash. With all four fields null, the result goes 17, 629,
    * 23273, 861101 and ends at 31860737.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getCurso() == null ? 0 : this.getCurso().hashCode() );
         result = 37 * result + ( getTurno() == null ? 0 : this.getTurno().hashCode() );
         result = 37 * result + ( getCurriculo() == null ? 0 : this.getCurriculo().hashCode() );
         result = 37 * result + ( getTipoAtividadeComplementar() == null ? 0 : this.getTipoAtividadeComplementar().hashCode() );
         return result;
   }   


}
