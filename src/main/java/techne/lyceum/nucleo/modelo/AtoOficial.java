/*
 * Maps one row of LY_ATO_OFICIAL, keyed by the unit and order pair held in AtoOficialId, with a
 * lazily loaded UnidadeFisica read through the same UNIDADE_FIS column. The id is the only writer
 * of UNIDADE_FIS, so a row's unit changes through id.unidadeFis, not through setUnidadeFisica. ato
 * and descricao are required text columns. The type, the two timestamps and the objective are
 * optional.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_ATO_OFICIAL"
)
public class AtoOficial implements Serializable {

	private static final long serialVersionUID = 1L;
	private AtoOficialId id;
	private UnidadeFisica unidadeFisica;
	private String ato;
	private String descricao;
	private String tipoAto;
	private Date dataAto;
	private Date dataValidadeAto;
	private String objetivoAto;

	public AtoOficial() {
	}

	/**
	 * Takes the id, the unit and the two non-null text columns. The four optional columns stay
	 * null.
	 */
	public AtoOficial(AtoOficialId id, UnidadeFisica unidadeFisica, String ato, String descricao) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
		this.ato = ato;
		this.descricao = descricao;
	}
	public AtoOficial(AtoOficialId id, UnidadeFisica unidadeFisica, String ato, String descricao, String tipoAto, Date dataAto, Date dataValidadeAto, String objetivoAto) {
	   this.id = id;
	   this.unidadeFisica = unidadeFisica;
	   this.ato = ato;
	   this.descricao = descricao;
	   this.tipoAto = tipoAto;
	   this.dataAto = dataAto;
	   this.dataValidadeAto = dataValidadeAto;
	   this.objetivoAto = objetivoAto;
	}
   
     /**
      * ORDEM has precision 3 and scale 0, so it holds whole numbers of up to three digits, stored
      * in a short.
      */
     @EmbeddedId

    @AttributeOverrides( {
        @AttributeOverride(name="unidadeFis", column=@Column(name="UNIDADE_FIS", nullable=false, length=20) ), 
        @AttributeOverride(name="ordem", column=@Column(name="ORDEM", nullable=false, precision=3, scale=0) ) } )
    public AtoOficialId getId() {
        return this.id;
    }
    
    public void setId(AtoOficialId id) {
        this.id = id;
    }

/**
 * A read-only join on UNIDADE_FIS. insertable and updatable are false because the embedded id
 * already maps that column and stays its single writer.
 */
@ManyToOne(fetch=FetchType.LAZY)

    @JoinColumn(name="UNIDADE_FIS", nullable=false, insertable=false, updatable=false)
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }
    
    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    @Column(name="ATO", nullable=false, length=100)
    public String getAto() {
        return this.ato;
    }
    
    public void setAto(String ato) {
        this.ato = ato;
    }

    /**
     * A required column of up to 2000 characters. ato, the other required text column, allows 100.
     */
    @Column(name="DESCRICAO", nullable=false, length=2000)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name="TIPO_ATO", length=100)
    public String getTipoAto() {
        return this.tipoAto;
    }
    
    public void setTipoAto(String tipoAto) {
        this.tipoAto = tipoAto;
    }

/**
 * TIMESTAMP keeps both the date and the time of day when the Date is written and read.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_ATO", length=23)
    public Date getDataAto() {
        return this.dataAto;
    }
    
    public void setDataAto(Date dataAto) {
        this.dataAto = dataAto;
    }

@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_VALIDADE_ATO", length=23)
    public Date getDataValidadeAto() {
        return this.dataValidadeAto;
    }
    
    public void setDataValidadeAto(Date dataValidadeAto) {
        this.dataValidadeAto = dataValidadeAto;
    }

    @Column(name="OBJETIVO_ATO", length=2000)
    public String getObjetivoAto() {
        return this.objetivoAto;
    }
    
    public void setObjetivoAto(String objetivoAto) {
        this.objetivoAto = objetivoAto;
    }
   


}
