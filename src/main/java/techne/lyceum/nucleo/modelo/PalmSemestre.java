/*
 * Maps table LY_PALM_SEMESTRE, whose key in PalmSemestreId combines palm, ano, periodo and
 * faculdade. Two lazy many-to-one links, to Palm and to PeriodoLetivo, are drawn from those key
 * columns and are read-only for persistence, so the id alone decides what is stored.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_PALM_SEMESTRE"
)
public class PalmSemestre  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private PalmSemestreId id;
     private PeriodoLetivo periodoLetivo;
     private Palm palm;

    public PalmSemestre() {
    }

    /**
     * Nothing ties the given periodoLetivo and palm to the values inside id; only the id reaches
     * the database, so pass objects that match it.
     */
    public PalmSemestre(PalmSemestreId id, PeriodoLetivo periodoLetivo, Palm palm) {
       this.id = id;
       this.periodoLetivo = periodoLetivo;
       this.palm = palm;
    }
   
     @EmbeddedId

    
    @AttributeOverrides( {
        @AttributeOverride(name="palm", column=@Column(name="PALM", nullable=false, length=50) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="periodo", column=@Column(name="PERIODO", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="faculdade", column=@Column(name="FACULDADE", nullable=false, length=20) ) } )
    public PalmSemestreId getId() {
        return this.id;
    }
    
    public void setId(PalmSemestreId id) {
        this.id = id;
    }
/**
 * Joined on ANO and PERIODO only, so rows that differ only in faculdade point to the same
 * PeriodoLetivo.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="PERIODO", referencedColumnName="PERIODO", nullable=false, insertable=false, updatable=false) } )
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }
    
    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }
/**
 * Owning side of the Palm.palmSemestres mapping; the PALM value comes from id.palm because this
 * join is neither insertable nor updatable.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PALM", nullable=false, insertable=false, updatable=false)
    public Palm getPalm() {
        return this.palm;
    }
    
    public void setPalm(Palm palm) {
        this.palm = palm;
    }




}
