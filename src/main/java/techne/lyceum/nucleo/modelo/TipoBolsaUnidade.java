/*
 * Maps LY_TIPO_BOLSA_UNIDADE, one row per pair of scholarship type and teaching unit, keyed by the
 * composite TipoBolsaUnidadeId. The TIPO_BOLSA and FACULDADE columns are mapped twice, once
 * through the embedded id and once through the two many-to-one associations. The associations are
 * marked read-only, so the id alone supplies the values written. To create or move a link, set the
 * id. Keep the associations matching the id, since they are only reloaded from it.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * tipo de bolsas oferecidas por unidade de ensino
 */

@Entity
@Table(name="LY_TIPO_BOLSA_UNIDADE")
public class TipoBolsaUnidade implements Serializable {

    private static final long serialVersionUID = 1L;

    private TipoBolsaUnidadeId id;
    private TipoBolsa tipoBolsa;
    private UnidadeEnsino unidadeEnsino;

    public TipoBolsaUnidade() {
    }

    public TipoBolsaUnidade(TipoBolsaUnidadeId id, TipoBolsa tipoBolsa, UnidadeEnsino unidadeEnsino) {
        this.id = id;
        this.tipoBolsa = tipoBolsa;
        this.unidadeEnsino = unidadeEnsino;
    }
   
    /**
     * The overrides pin the id's tipoBolsa and faculdade properties to the same TIPO_BOLSA and
     * FACULDADE columns that the associations below join on.
     */
    @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="tipoBolsa", column=@Column(name="TIPO_BOLSA", nullable=false, length=20)), 
        @AttributeOverride(name="faculdade", column=@Column(name="FACULDADE", nullable=false, length=20)) } )
    public TipoBolsaUnidadeId getId() {
        return this.id;
    }
    
    public void setId(TipoBolsaUnidadeId id) {
        this.id = id;
    }
/**
 * Because insertable and updatable are false, calling setTipoBolsa with a different object never
 * changes the stored TIPO_BOLSA value. Only the id does.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TIPO_BOLSA", nullable=false, insertable=false, updatable=false)
    public TipoBolsa getTipoBolsa() {
        return this.tipoBolsa;
    }
    
    public void setTipoBolsa(TipoBolsa tipoBolsa) {
        this.tipoBolsa = tipoBolsa;
    }
/**
 * The FACULDADE column joins to the key of UnidadeEnsino. Like tipoBolsa, it is read-only here and
 * driven by id.faculdade.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="FACULDADE", nullable=false, insertable=false, updatable=false)
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }
    
    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }




}
