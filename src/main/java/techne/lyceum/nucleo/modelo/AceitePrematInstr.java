/*
 * Maps one row of LY_ACEITE_PREMAT_INSTR: a numeric key, a Candidato joined on the CONCURSO and
 * CANDIDATO pair, an optional one-character INSTR_ACEITA value and a non-null timestamp. The
 * annotations sit on the getters next to @Id, so the provider uses property access and each
 * getter/setter pair is a persisted attribute.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Aceite
 */
@Entity
@Table(name="LY_ACEITE_PREMAT_INSTR")
public class AceitePrematInstr  implements Serializable {


    private static final long serialVersionUID = 1L;


    // Fields    

     private long idAceite;
     private Candidato candidato;

     private Character instrAceita;
     private Date dataAceite;


    // Constructors

    /** default constructor */
    public AceitePrematInstr() {
    }

	
    /** minimal constructor */
    public AceitePrematInstr(long idAceite, Date dataAceite) {
        // Sets only the two columns declared non-null; candidato and instrAceita stay null until
        // their setters run.
        this.idAceite = idAceite;
        this.dataAceite = dataAceite;
    }


    /** full constructor     
     * @param idAceite 
     * @param candidato 
     * @param instrAceita 
     * @param dataAceite */
    public AceitePrematInstr(long idAceite, Candidato candidato, Character instrAceita, Date dataAceite) {
       this.idAceite = idAceite;
       this.candidato = candidato;
       this.instrAceita = instrAceita;
       this.dataAceite = dataAceite;
    }
   
     // Property accessors
    @Id 

    
    @Column(name="ID_ACEITE", unique=true, nullable=false, precision=10, scale=0)
    public long getIdAceite() {
        return this.idAceite;
    }
    
    /**
     * No generator is declared, so the caller must assign the key before persisting; the default
     * constructor leaves it at 0.
     */
    public void setIdAceite(long idAceite) {
        this.idAceite = idAceite;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
    		@JoinColumn(name="CONCURSO", referencedColumnName="CONCURSO"),
    		@JoinColumn(name="CANDIDATO", referencedColumnName="CANDIDATO")
    				})
    public Candidato getCandidato() {
        return this.candidato;
    }
    
    public void setCandidato(Candidato candidato) {
        this.candidato = candidato;
    }

    
    /**
     * The wrapper Character lets this column hold NULL, which a primitive char could not
     * represent.
     */
    @Column(name="INSTR_ACEITA", length=1)
    public Character getInstrAceita() {
        return this.instrAceita;
    }
    
    public void setInstrAceita(Character instrAceita) {
        this.instrAceita = instrAceita;
    }
    

     /**
      * TIMESTAMP keeps both the date and the time of day from the java.util.Date, where DATE would
      * drop the time part.
      */
     @Temporal(TemporalType.TIMESTAMP)

    @Column(name="DATA_ACEITE", nullable=false, length=23)
    public Date getDataAceite() {
        return this.dataAceite;
    }
    
    public void setDataAceite(Date dataAceite) {
        this.dataAceite = dataAceite;
    }



}
