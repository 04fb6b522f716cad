/*
 * Maps an entity to table LY_ETAPA_PROVAS, keyed by the three-part EtapaProvasId. Two lazy
 * many-to-one links reuse those key columns: PROVAVEST leads to a VestibularProva, and CONCURSO
 * with ETAPA leads to a ConcursoEtapa. The links are read-only, so the stored column values come
 * from the id, and the id and the linked objects must be set to agree.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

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
@Table(name="LY_ETAPA_PROVAS"
)
public class EtapaProvas  implements Serializable {

     private static final long serialVersionUID = 1L;

     private EtapaProvasId id;
     private VestibularProva vestibularProva;
     private ConcursoEtapa concursoEtapa;

    public EtapaProvas() {
    }

    public EtapaProvas(EtapaProvasId id, VestibularProva vestibularProva, ConcursoEtapa concursoEtapa) {
       this.id = id;
       this.vestibularProva = vestibularProva;
       this.concursoEtapa = concursoEtapa;
    }
   
     /**
      * These overrides restate the same columns that EtapaProvasId already declares on its
      * getters.
      */
     @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="concurso", column=@Column(name="CONCURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="etapa", column=@Column(name="ETAPA", nullable=false, length=20) ), 
        @AttributeOverride(name="provavest", column=@Column(name="PROVAVEST", nullable=false, length=20) ) } )
    public EtapaProvasId getId() {
        return this.id;
    }
    
    public void setId(EtapaProvasId id) {
        this.id = id;
    }
/**
 * insertable=false and updatable=false let this link share PROVAVEST with the id, so assigning
 * another VestibularProva here does not change the stored column. With no referencedColumnName
 * given, the join targets the primary key of VestibularProva.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PROVAVEST", nullable=false, insertable=false, updatable=false)
    public VestibularProva getVestibularProva() {
        return this.vestibularProva;
    }
    
    public void setVestibularProva(VestibularProva vestibularProva) {
        this.vestibularProva = vestibularProva;
    }
/**
 * Both columns are read-only here for the same reason. CONCURSO and ETAPA are matched to the
 * columns of the same names in the table of ConcursoEtapa.
 */
@ManyToOne(fetch=FetchType.LAZY)
@JoinColumns( { 
		@JoinColumn(name="CONCURSO", referencedColumnName="CONCURSO", nullable=false, insertable=false, updatable=false), 
		@JoinColumn(name="ETAPA", referencedColumnName="ETAPA", nullable=false, insertable=false, updatable=false) } )
    public ConcursoEtapa getConcursoEtapa() {
        return this.concursoEtapa;
    }
    
    public void setConcursoEtapa(ConcursoEtapa concursoEtapa) {
        this.concursoEtapa = concursoEtapa;
    }




}
