/*
 * Maps a row of LY_UNIDADE_ENSINO_SITUACAO, which records a situacao string and its date for a
 * unit, plus optional dates, an official act text and a note. The key is an embedded
 * UnidadeEnsinoSituacaoId made of the unit code and an order, so one unit can have many rows told
 * apart by ordem. The UNIDADE_ENS column is shared between that key and the lazy UnidadeEnsino
 * reference, and only the key writes it. The caller sets the id before persisting.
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
@Table(name = "LY_UNIDADE_ENSINO_SITUACAO")
public class UnidadeEnsinoSituacao implements Serializable {

    private static final long serialVersionUID = 1L;

    // Fields

    private UnidadeEnsinoSituacaoId id;
    private UnidadeEnsino unidadeEnsino;
    private String situacao;
    private Date dtSituacao;
    private Date dtAutorizoProvisorio;
    private Date dtDou;
    private String atoOficial;
    private String observacao;
    private Date dtDenominacao;

    // Constructors

    /** default constructor */
    public UnidadeEnsinoSituacao() {
    }

    /** minimal constructor */
    public UnidadeEnsinoSituacao(UnidadeEnsinoSituacaoId id,
            UnidadeEnsino unidadeEnsino, String situacao, Date dtSituacao) {
        // Covers the id, the unit reference and the two non-null columns, situacao and dtSituacao.
        this.id = id;
        this.unidadeEnsino = unidadeEnsino;
        this.situacao = situacao;
        this.dtSituacao = dtSituacao;
    }

    /** full constructor */
    public UnidadeEnsinoSituacao(UnidadeEnsinoSituacaoId id,
            UnidadeEnsino unidadeEnsino, String situacao, Date dtSituacao,
            Date dtAutorizoProvisorio, Date dtDou, String atoOficial,
            String observacao, Date dtDenominacao) {
        this.id = id;
        this.unidadeEnsino = unidadeEnsino;
        this.situacao = situacao;
        this.dtSituacao = dtSituacao;
        this.dtAutorizoProvisorio = dtAutorizoProvisorio;
        this.dtDou = dtDou;
        this.atoOficial = atoOficial;
        this.observacao = observacao;
        this.dtDenominacao = dtDenominacao;
    }

    /**
     * These overrides restate the id class's own column mapping; where the two differ, the
     * overrides win for this entity.
     */
    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "unidadeEns", column = @Column(name = "UNIDADE_ENS", nullable = false, length = 20)),
            @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)) })
    public UnidadeEnsinoSituacaoId getId() {
        return this.id;
    }

    public void setId(UnidadeEnsinoSituacaoId id) {
        this.id = id;
    }

    /**
     * With insertable and updatable set to false, this association only reads UNIDADE_ENS, which
     * is written from id.unidadeEns. Changing unidadeEnsino alone does not change the stored unit,
     * so keep it in step with the id. Making both mappings writable would give JPA two sources for
     * one column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_ENS", nullable = false, insertable = false, updatable = false)
    public UnidadeEnsino getUnidadeEnsino() {
        return this.unidadeEnsino;
    }

    public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
        this.unidadeEnsino = unidadeEnsino;
    }

    @Column(name = "SITUACAO", nullable = false, length = 40)
    public String getSituacao() {
        return this.situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    /**
     * Required, and TIMESTAMP keeps the time of day. Set it together with situacao, since both
     * columns are non-null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_SITUACAO", nullable = false, length = 23)
    public Date getDtSituacao() {
        return this.dtSituacao;
    }

    public void setDtSituacao(Date dtSituacao) {
        this.dtSituacao = dtSituacao;
    }

    /**
     * The remaining dates are optional and are filled only by the full constructor or by their
     * setters.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_AUTORIZO_PROVISORIO", length = 23)
    public Date getDtAutorizoProvisorio() {
        return this.dtAutorizoProvisorio;
    }

    public void setDtAutorizoProvisorio(Date dtAutorizoProvisorio) {
        this.dtAutorizoProvisorio = dtAutorizoProvisorio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_DOU", length = 23)
    public Date getDtDou() {
        return this.dtDou;
    }

    public void setDtDou(Date dtDou) {
        this.dtDou = dtDou;
    }

    @Column(name = "ATO_OFICIAL", length = 100)
    public String getAtoOficial() {
        return this.atoOficial;
    }

    public void setAtoOficial(String atoOficial) {
        this.atoOficial = atoOficial;
    }

    /**
     * Free text of up to 4000 characters, the widest column in this entity.
     */
    @Column(name = "OBSERVACAO", length = 4000)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_DENOMINACAO", length = 23)
    public Date getDtDenominacao() {
        return this.dtDenominacao;
    }

    public void setDtDenominacao(Date dtDenominacao) {
        this.dtDenominacao = dtDenominacao;
    }
}
