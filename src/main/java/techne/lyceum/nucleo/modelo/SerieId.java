/*
 * Embeddable composite key of three text codes and a Short serie, each mapped to a non-null
 * column. equals and hashCode combine all four parts, so equal values act as one key in hash
 * collections and in the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class SerieId implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	private String codCurso;
    private String codTurno;
    private String codCurriculo;
    /**
     * Unlike the other keys, which use a primitive short, this is a Short wrapper, so it can hold
     * null until it is set.
     */
    private Short codSerie;

    /**
     * JPA requires this no-argument constructor to instantiate the key before populating it
     * through the setters.
     */
    public SerieId() {
    }

    public SerieId(String codCurso, String codTurno, String codCurriculo, Short codSerie) {
        this.codCurso = codCurso;
        this.codTurno = codTurno;
        this.codCurriculo = codCurriculo;
        this.codSerie = codSerie;
    }
   
    @Column(name="CURSO", nullable=false, length=20)
    public String getCodCurso() {
        return this.codCurso;
    }
    
    public void setCodCurso(String codCurso) {
        this.codCurso = codCurso;
    }
   
    @Column(name="TURNO", nullable=false, length=20)
    public String getCodTurno() {
        return this.codTurno;
    }
    
    public void setCodTurno(String codTurno) {
        this.codTurno = codTurno;
    }
   
    @Column(name="CURRICULO", nullable=false, length=20)
    public String getCodCurriculo() {
        return this.codCurriculo;
    }
    
    public void setCodCurriculo(String codCurriculo) {
        this.codCurriculo = codCurriculo;
    }
   
    @Column(name="SERIE", nullable=false, precision=3, scale=0)
    public Short getCodSerie() {
        return this.codSerie;
    }
    
    public void setCodSerie(Short codSerie) {
        this.codSerie = codSerie;
    }

    @Override
	public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof SerieId) ) return false;
		 SerieId castOther = ( SerieId ) other; 
         
		 // Each part matches on identical references, which covers both being null, or on equals
		 // between two non-null values. Because codSerie is a Short, two distinct boxes with the
		 // same number fail the == test but pass the equals branch.
		 return ( (this.getCodCurso()==castOther.getCodCurso()) || ( this.getCodCurso()!=null && castOther.getCodCurso()!=null && this.getCodCurso().equals(castOther.getCodCurso()) ) )
 && ( (this.getCodTurno()==castOther.getCodTurno()) || ( this.getCodTurno()!=null && castOther.getCodTurno()!=null && this.getCodTurno().equals(castOther.getCodTurno()) ) )
 && ( (this.getCodCurriculo()==castOther.getCodCurriculo()) || ( this.getCodCurriculo()!=null && castOther.getCodCurriculo()!=null && this.getCodCurriculo().equals(castOther.getCodCurriculo()) ) )
 && ( (this.getCodSerie()==castOther.getCodSerie()) || ( this.getCodSerie()!=null && castOther.getCodSerie()!=null && this.getCodSerie().equals(castOther.getCodSerie()) ) );
   }
   
    @Override
	public int hashCode() {
         // 37-multiplier hash over the parts in order, with null strings adding 0. With every
         // string null and codSerie = 3: 17 → 629 → 23273 → 861101 → 31860737 + 3 = 31860740.
         int result = 17;
         
         result = 37 * result + ( getCodCurso() == null ? 0 : this.getCodCurso().hashCode() );
         result = 37 * result + ( getCodTurno() == null ? 0 : this.getCodTurno().hashCode() );
         result = 37 * result + ( getCodCurriculo() == null ? 0 : this.getCodCurriculo().hashCode() );
         // codSerie is unboxed here without a null branch, so hashing expects it to be set.
         result = 37 * result + this.getCodSerie().shortValue();
         return result;
   }   
}
