/*
 * Maps one row of LY_ATIV_COMPL_CARGA_HOR, identified by an embedded four-column key, with four
 * optional BigDecimal amounts. The row also has two lazily loaded many-to-one links that are
 * joined on those same key columns. The key object is the only writer of CURSO, TURNO, CURRICULO
 * and TIPO_ATIV_COMPL, and both associations are read-only views over them. To point a row at
 * another Curriculo or TipoAtividadeComplementar, change the id fields; setting the association
 * alone leaves the stored columns unchanged.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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
@Table(name="LY_ATIV_COMPL_CARGA_HOR"
)
public class AtividadeComplementarCargaHoraria implements Serializable {

	private static final long serialVersionUID = 1L;
	private AtividadeComplementarCargaHorariaId id;
	private TipoAtividadeComplementar tipoAtividadeComplementar;
	private Curriculo curriculo;
	private BigDecimal ch;
	private BigDecimal creditos;
	private BigDecimal chMax;
	private BigDecimal creditosMax;

	public AtividadeComplementarCargaHoraria() {
	}

	/**
	 * Fills the id and both associations, which are the members tied to non-null columns. The four
	 * amounts stay null.
	 */
	public AtividadeComplementarCargaHoraria(AtividadeComplementarCargaHorariaId id, TipoAtividadeComplementar tipoAtividadeComplementar, Curriculo curriculo) {
		this.id = id;
		this.tipoAtividadeComplementar = tipoAtividadeComplementar;
		this.curriculo = curriculo;
	}
	public AtividadeComplementarCargaHoraria(AtividadeComplementarCargaHorariaId id, TipoAtividadeComplementar tipoAtividadeComplementar, Curriculo curriculo, BigDecimal ch, BigDecimal creditos, BigDecimal chMax, BigDecimal creditosMax) {
	   this.id = id;
	   this.tipoAtividadeComplementar = tipoAtividadeComplementar;
	   this.curriculo = curriculo;
	   this.ch = ch;
	   this.creditos = creditos;
	   this.chMax = chMax;
	   this.creditosMax = creditosMax;
	}
   
     /**
      * These overrides repeat the column names and constraints declared on the embeddable's
      * getters. Overrides take precedence, so if the embeddable's mapping changes, this list must
      * be changed with it.
      */
     @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name="curso", column=@Column(name="CURSO", nullable=false, length=20) ), 
        @AttributeOverride(name="turno", column=@Column(name="TURNO", nullable=false, length=20) ), 
        @AttributeOverride(name="curriculo", column=@Column(name="CURRICULO", nullable=false, length=20) ), 
        @AttributeOverride(name="tipoAtividadeComplementar", column=@Column(name="TIPO_ATIV_COMPL", nullable=false, length=20) ) } )
    public AtividadeComplementarCargaHorariaId getId() {
        return this.id;
    }
    
    public void setId(AtividadeComplementarCargaHorariaId id) {
        this.id = id;
    }

/**
 * insertable and updatable are false because the embedded id already writes TIPO_ATIV_COMPL, which
 * leaves the id as that column's single writer. LAZY means the referenced row is loaded on first
 * access, and that needs an open persistence context.
 */
@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="TIPO_ATIV_COMPL", nullable=false, insertable=false, updatable=false)
    public TipoAtividadeComplementar getTipoAtividadeComplementar() {
        return this.tipoAtividadeComplementar;
    }
    
    public void setTipoAtividadeComplementar(TipoAtividadeComplementar tipoAtividadeComplementar) {
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
    }

/**
 * Joins on three of the four key columns, each matched by name to the Curriculo's column of the
 * same name. The join is read-only for the same reason as above: only the id writes these columns.
 */
@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumns( { 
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
     * None of the four amounts is declared nullable=false, so each may be null and callers must
     * check for null before doing arithmetic.
     */
    @Column(name="CH", precision=10)
    public BigDecimal getCh() {
        return this.ch;
    }
    
    public void setCh(BigDecimal ch) {
        this.ch = ch;
    }

    @Column(name="CREDITOS", precision=10)
    public BigDecimal getCreditos() {
        return this.creditos;
    }
    
    public void setCreditos(BigDecimal creditos) {
        this.creditos = creditos;
    }

    @Column(name="CH_MAX", precision=10)
    public BigDecimal getChMax() {
        return this.chMax;
    }
    
    public void setChMax(BigDecimal chMax) {
        this.chMax = chMax;
    }

    @Column(name="CREDITOS_MAX", precision=10)
    public BigDecimal getCreditosMax() {
        return this.creditosMax;
    }
    
    public void setCreditosMax(BigDecimal creditosMax) {
        this.creditosMax = creditosMax;
    }

}
