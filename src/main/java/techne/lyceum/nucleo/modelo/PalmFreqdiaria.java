/*
 * Maps table LY_PALM_FREQDIARIA, one row per disciplina, turma, ano, semestre and data key in
 * PalmFreqdiariaId, with optional numFunc, aulasDadas, chamadaFeita and transferido values. The
 * row links lazily to a Turma through four of the five key columns, leaving data out, so a Turma
 * can have at most one row per date. Annotations on the getters select property access.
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
@Table(name="LY_PALM_FREQDIARIA"
)
public class PalmFreqdiaria  implements java.io.Serializable {

     private static final long serialVersionUID = 1L;

     private PalmFreqdiariaId id;
     private Turma turma;
     private Long numFunc;
     private Short aulasDadas;
     private Short chamadaFeita;
     private Character transferido;

    public PalmFreqdiaria() {
    }

	
    /**
     * Sets only the key and the Turma; the four value columns stay null, and none of them is
     * declared non-null.
     */
    public PalmFreqdiaria(PalmFreqdiariaId id, Turma turma) {
        this.id = id;
        this.turma = turma;
    }
    public PalmFreqdiaria(PalmFreqdiariaId id, Turma turma, Long numFunc, Short aulasDadas, Short chamadaFeita, Character transferido) {
       this.id = id;
       this.turma = turma;
       this.numFunc = numFunc;
       this.aulasDadas = aulasDadas;
       this.chamadaFeita = chamadaFeita;
       this.transferido = transferido;
    }
   
     @EmbeddedId

    
    @AttributeOverrides( {
        // Keep these names, lengths and precisions in step with the @Column annotations in
        // PalmFreqdiariaId.
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="turma", column=@Column(name="TURMA", nullable=false, length=20) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="semestre", column=@Column(name="SEMESTRE", nullable=false, precision=2, scale=0) ), 
        @AttributeOverride(name="data", column=@Column(name="DATA", nullable=false, length=23) ) } )
    public PalmFreqdiariaId getId() {
        return this.id;
    }
    
    public void setId(PalmFreqdiariaId id) {
        this.id = id;
    }
/**
 * All four join columns are part of the key and are marked insertable and updatable false, so the
 * Turma reference is read-only for persistence; moving the row to another Turma means changing the
 * id.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="TURMA", referencedColumnName="TURMA", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="SEMESTRE", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false) } )
    public Turma getTurma() {
        return this.turma;
    }
    
    public void setTurma(Turma turma) {
        this.turma = turma;
    }


/**
 * A 15-digit value can exceed the int range, and a Long holds it.
 */
@Column(name="NUM_FUNC", precision=15, scale=0)
    public Long getNumFunc() {
        return this.numFunc;
    }
    
    public void setNumFunc(Long numFunc) {
        this.numFunc = numFunc;
    }


/**
 * Both counts use precision 3 and nullable Short wrappers, so null here means no stored value,
 * which is distinct from 0.
 */
@Column(name="AULAS_DADAS", precision=3, scale=0)
    public Short getAulasDadas() {
        return this.aulasDadas;
    }
    
    public void setAulasDadas(Short aulasDadas) {
        this.aulasDadas = aulasDadas;
    }


@Column(name="CHAMADA_FEITA", precision=3, scale=0)
    public Short getChamadaFeita() {
        return this.chamadaFeita;
    }
    
    public void setChamadaFeita(Short chamadaFeita) {
        this.chamadaFeita = chamadaFeita;
    }


/**
 * Length 1 matches a single Character, and the wrapper type lets the column be null.
 */
@Column(name="TRANSFERIDO", length=1)
    public Character getTransferido() {
        return this.transferido;
    }
    
    public void setTransferido(Character transferido) {
        this.transferido = transferido;
    }




}
