/*
 * Maps LY_DOCENTE_TURMA, assigning a NUM_FUNC to a class through a five-part key of NUM_FUNC,
 * DISCIPLINA, TURMA, ANO and PERIODO held in DocenteTurmaId. The lazy Turma association reuses
 * four of those key columns as read-only joins, so the stored row is defined by the id alone.
 * Besides the key, each row carries a required priority and an optional note, allocation type and
 * confirmation timestamp.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_DOCENTE_TURMA"
    
)
public class DocenteTurma  implements Serializable {


     private static final long serialVersionUID = 1L;
     private DocenteTurmaId id;
     private Turma turma;
     private String observacao;
     private Short prioridade;
     private String tipoAlocacao;
     private Date dataConfirmacao;

    public DocenteTurma() {
    }

    /**
     * Includes prioridade because PRIORIDADE is declared not null, so these three values are the
     * minimum for an insert.
     */
    public DocenteTurma(DocenteTurmaId id, Turma turma, Short prioridade) {
        this.id = id;
        this.turma = turma;
        this.prioridade = prioridade;
    }
    public DocenteTurma(DocenteTurmaId id, Turma turma, String observacao, Short prioridade, String tipoAlocacao, Date dataConfirmacao) {
       this.id = id;
       this.turma = turma;
       this.observacao = observacao;
       this.prioridade = prioridade;
       this.tipoAlocacao = tipoAlocacao;
       this.dataConfirmacao = dataConfirmacao;
    }
   
     /**
      * These overrides restate the columns that DocenteTurmaId already declares and must stay in
      * step with them, or the key and the Turma join would read different columns.
      */
     @EmbeddedId 
    
    @AttributeOverrides( {
        @AttributeOverride(name="numFunc", column=@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0) ), 
        @AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
        @AttributeOverride(name="turma", column=@Column(name="TURMA", nullable=false, length=20) ), 
        @AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
        @AttributeOverride(name="periodo", column=@Column(name="PERIODO", nullable=false, precision=2, scale=0) ) } )
    public DocenteTurmaId getId() {
        return this.id;
    }
    
    public void setId(DocenteTurmaId id) {
        this.id = id;
    }

/**
 * All four join columns are insertable=false and updatable=false. setTurma only changes the
 * in-memory object, so to move the row to another class change disciplina, turma, ano and periodo
 * in the id.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TURMA", referencedColumnName="TURMA", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="PERIODO", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false)
    })
    public Turma getTurma() {
        return this.turma;
    }
    
    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    
    @Column(name="OBSERVACAO", length=2000)
    public String getObservacao() {
        return this.observacao;
    }
    
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    
    /**
     * Although the Short wrapper allows null, the column is declared not null, so a value is
     * needed before the row is flushed.
     */
    @Column(name="PRIORIDADE", nullable=false, precision=3, scale=0)
    public Short getPrioridade() {
        return this.prioridade;
    }
    
    public void setPrioridade(Short prioridade) {
        this.prioridade = prioridade;
    }

    
    @Column(name="TIPO_ALOCACAO", length=40)
    public String getTipoAlocacao() {
        return this.tipoAlocacao;
    }
    
    public void setTipoAlocacao(String tipoAlocacao) {
        this.tipoAlocacao = tipoAlocacao;
    }

/**
 * Optional, and stored with time of day because of TIMESTAMP.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_CONFIRMACAO", length=23)
    public Date getDataConfirmacao() {
        return this.dataConfirmacao;
    }
    
    public void setDataConfirmacao(Date dataConfirmacao) {
        this.dataConfirmacao = dataConfirmacao;
    }




}
