/*
 * Maps LY_CURRICULO_UNIDADE_FISICA, whose rows are keyed by CURSO, TURNO, CURRICULO, FACULDADE and
 * a numeric CHAVE. Each row also carries an optional linked Curso, a TURMA_ASSOCIADA string, start
 * and end timestamps and a CARGA_HOR decimal. The UnidadeFisica and Curriculo links are read-only
 * views over key columns, so their stored values come from the embedded id. Only the Curso link,
 * through CURSO_VINCULADO, is written by this entity. Associations load lazily on first access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

@Table(name="LY_CURRICULO_UNIDADE_FISICA"

)

public class CurriculoUnidadeFisica  implements Serializable {

    

    // Fields    

	private static final long serialVersionUID = 1L;
	private CurriculoUnidadeFisicaId id;
     private UnidadeFisica unidadeFisica;
     private Curriculo curriculo;
     private Curso curso;
     private String turmaAssociada;
     private Date dataIni;
     private Date dataFim;
     private BigDecimal cargaHor;


    // Constructors

    /** default constructor */
    public CurriculoUnidadeFisica() {
    }

	/** minimal constructor */
    public CurriculoUnidadeFisica(CurriculoUnidadeFisicaId id, UnidadeFisica unidadeFisica, Curriculo curriculo) {
        // Sets the key and the two read-only links. The links must agree with the key's FACULDADE
        // and CURSO/TURNO/CURRICULO values, since only the key writes those columns.
        this.id = id;
        this.unidadeFisica = unidadeFisica;
        this.curriculo = curriculo;
    }
    
    /** full constructor */
    public CurriculoUnidadeFisica(CurriculoUnidadeFisicaId id, UnidadeFisica unidadeFisica, Curriculo curriculo, Curso curso, String turmaAssociada, Date dataIni, Date dataFim, BigDecimal cargaHor) {
        this.id = id;
        this.unidadeFisica = unidadeFisica;
        this.curriculo = curriculo;
        this.curso = curso;
        this.turmaAssociada = turmaAssociada;
        this.dataIni = dataIni;
        this.dataFim = dataFim;
        this.cargaHor = cargaHor;
    }

   
    // Property accessors
    @EmbeddedId
    
    @AttributeOverrides( {
        // Names the five key properties and their columns. CHAVE allows up to 9 digits, and the
        // string parts allow up to 20 characters.
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="faculdade", column=@Column(name="FACULDADE", nullable=false, length=20) ), 
        @AttributeOverride(name="chave", column=@Column(name="CHAVE", nullable=false, precision=9, scale=0) ) } )

    public CurriculoUnidadeFisicaId getId() {
        return this.id;
    }
    
    public void setId(CurriculoUnidadeFisicaId id) {
        this.id = id;
    }

/**
 * FACULDADE is both a key part and the join column to UnidadeFisica. Insertable and updatable are
 * false, which leaves the key as the only writer of that column.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="FACULDADE", nullable=false, insertable=false, updatable=false)

    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }
    
    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        // Three-column join onto the Curriculo that shares this row's CURSO, TURNO and CURRICULO
        // key values.
        @JoinColumn(name="CURSO", referencedColumnName="CURSO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="TURNO", referencedColumnName="TURNO", nullable=false, insertable=false, updatable=false),
        @JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO", nullable=false, insertable=false, updatable=false) } )

    public Curriculo getCurriculo() {
        return this.curriculo;
    }
    
    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

/**
 * The only writable link. CURSO_VINCULADO has no non-null flag, so a row may have no linked Curso,
 * and the minimal constructor leaves it null. This Curso is separate from the CURSO key column.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="CURSO_VINCULADO")

    public Curso getCurso() {
        return this.curso;
    }
    
    public void setCurso(Curso curso) {
        this.curso = curso;
    }

@Column(name="TURMA_ASSOCIADA", length=20)

    public String getTurmaAssociada() {
        return this.turmaAssociada;
    }
    
    public void setTurmaAssociada(String turmaAssociada) {
        this.turmaAssociada = turmaAssociada;
    }

/**
 * Both timestamps are optional, store date and time, and are not checked against each other here.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_INI", length=23)

    public Date getDataIni() {
        return this.dataIni;
    }
    
    public void setDataIni(Date dataIni) {
        this.dataIni = dataIni;
    }

@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_FIM", length=23)

    public Date getDataFim() {
        return this.dataFim;
    }
    
    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }

/**
 * Held as a BigDecimal so decimal values stay exact; it stays null until set.
 */
@Column(name="CARGA_HOR", precision=10)

    public BigDecimal getCargaHor() {
        return this.cargaHor;
    }
    
    public void setCargaHor(BigDecimal cargaHor) {
        this.cargaHor = cargaHor;
    }


}
