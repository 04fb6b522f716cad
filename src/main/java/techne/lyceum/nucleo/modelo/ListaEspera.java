/*
 * Maps a row of LY_LISTA_ESPERA, a waiting-list entry with a position ORDEM, keyed by contest,
 * candidate, call number and course offer. The four key columns are written only through the
 * embedded id. The ofertaCurso and candidato joins read the same columns and never write them, so
 * the id and those associations must be set to agree. AREA is outside the key and is written from
 * areaConcurso.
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
@Table(name="LY_LISTA_ESPERA")
public class ListaEspera implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The only source of the four key columns on insert; the associations below reuse those
     * columns read-only.
     */
    private ListaEsperaId id;
    
    private OfertaCurso ofertaCurso;
    
    private AreaConcurso areaConcurso;
    
    private Candidato candidato;
    
    // db name: ORDEM
    private long ordem;

    public ListaEspera() {
    }

    public ListaEspera(ListaEsperaId id, OfertaCurso ofertaCurso, AreaConcurso areaConcurso, Candidato candidato, long ordem) {
       this.id = id;
       this.ofertaCurso = ofertaCurso;
       this.areaConcurso = areaConcurso;
       this.candidato = candidato;
       this.ordem = ordem;
    }
   
	/**
	 * These overrides give each of the four key properties of ListaEsperaId its column, length and
	 * precision.
	 */
	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="concurso", column=@Column(name="CONCURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="candidato", column=@Column(name="CANDIDATO", nullable=false, length=20) ), 
        @AttributeOverride(name="chamada", column=@Column(name="CHAMADA", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="ofertaDeCurso", column=@Column(name="OFERTA_DE_CURSO", nullable=false, precision=10, scale=0) ) } )
    public ListaEsperaId getId() {
        return this.id;
    }
    
    public void setId(ListaEsperaId id) {
        this.id = id;
    }

/**
 * Read-only on OFERTA_DE_CURSO. Pointing this at another offer writes nothing, because the column
 * keeps the value from id.ofertaDeCurso.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="OFERTA_DE_CURSO", nullable=false, insertable=false, updatable=false)
    public OfertaCurso getOfertaCurso() {
        return this.ofertaCurso;
    }
    
    public void setOfertaCurso(OfertaCurso ofertaCurso) {
        this.ofertaCurso = ofertaCurso;
    }

/**
 * CONCURSO is shared with id and with the candidato join. AREA is written by getCodigoArea below,
 * from the AreaConcurso set here.
 */
@ManyToOne(fetch=FetchType.LAZY)
        @JoinColumns(
        { 
            @JoinColumn(name="AREA", referencedColumnName="AREA", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="CONCURSO", referencedColumnName="CONCURSO", nullable=false, insertable=false, updatable=false) 
        }
    )
    public AreaConcurso getAreaConcurso() {
        return this.areaConcurso;
    }
    
    public void setAreaConcurso(AreaConcurso areaConcurso) {
        this.areaConcurso = areaConcurso;
    }

    // AREA is written here, from the AreaConcurso set above, because a join may not mix writable
    // and read-only columns.
    @Column(name="AREA", nullable=false, length=20)
    public String getCodigoArea() {
        // Returns null when no area is set, which the non-null column cannot take. Otherwise
        // returns the area code from the AreaConcurso's own id.
        return this.areaConcurso == null ? null : this.areaConcurso.getId().getArea();
    }

    /**
     * Discards the value loaded from AREA; that column is read back only through areaConcurso.
     */
    public void setCodigoArea(String codigoArea) {
    }

/**
 * Read-only, like ofertaCurso: CONCURSO and CANDIDATO come from id, so a candidate from another
 * contest set here is not stored.
 */
@ManyToOne(fetch=FetchType.LAZY)
        @JoinColumns(
        { 
            @JoinColumn(name="CONCURSO", referencedColumnName="CONCURSO", nullable=false, insertable=false, updatable=false),
            
            @JoinColumn(name="CANDIDATO", referencedColumnName="CANDIDATO", nullable=false, insertable=false, updatable=false) 
        }
    )
    public Candidato getCandidato() {
        return this.candidato;
    }
    
    public void setCandidato(Candidato candidato) {
        this.candidato = candidato;
    }

    /**
     * Primitive long, so an entry that is never given an order is stored as 0.
     */
    @Column(name="ORDEM", nullable=false, precision=10, scale=0)
    public long getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

}
