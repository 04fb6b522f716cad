/*
 * Entity for table LY_ALUNO_ETAPAS, keyed by the aluno and etapa columns. It references EtapasPos
 * twice. The first reference goes through the ETAPA key column and is read-only, so only the id
 * writes that column. The second goes through ETAPA_ASSOCIADA, an ordinary writable and nullable
 * foreign key set from whatever EtapasPos is assigned. The remaining columns hold an optional
 * deadline (prazo and tipoPrazo), a timestamp, a decimal penalty, a description, notes and a
 * one-character mandatory flag.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * AlunoEtapas entity.
 */
@Entity
@Table(name = "LY_ALUNO_ETAPAS")
public class AlunoEtapas implements Serializable {
    private static final long serialVersionUID = 1L;
    private AlunoEtapasId id;
    private Aluno aluno;
    /**
     * Second EtapasPos link, independent of the key; it may be null.
     */
    private EtapasPos etapasPosByEtapaAssociada;
    private EtapasPos etapasPosByEtapa;
    private Long prazo;
    private String tipoPrazo;
    private Date data;
    private BigDecimal penalidade;
    private String descricao;
    private String obs;
    private Character obrigatoria;


    public AlunoEtapas() {
    }

    /**
     * Fills only the key, the student and the key-based EtapasPos; every optional column,
     * including ETAPA_ASSOCIADA, stays null.
     */
    public AlunoEtapas(AlunoEtapasId id, Aluno aluno, EtapasPos etapasPosByEtapa) {
        this.id = id;
        this.aluno = aluno;
        this.etapasPosByEtapa = etapasPosByEtapa;
    }

    /**
     * Sets every field; the two EtapasPos arguments map to different columns and may refer to the
     * same or different rows.
     */
    public AlunoEtapas(AlunoEtapasId id, Aluno aluno, EtapasPos etapasPosByEtapaAssociada,
            EtapasPos etapasPosByEtapa, Long prazo, String tipoPrazo, Date data,
            BigDecimal penalidade, String descricao, String obs, Character obrigatoria) {
        this.id = id;
        this.aluno = aluno;
        this.etapasPosByEtapaAssociada = etapasPosByEtapaAssociada;
        this.etapasPosByEtapa = etapasPosByEtapa;
        this.prazo = prazo;
        this.tipoPrazo = tipoPrazo;
        this.data = data;
        this.penalidade = penalidade;
        this.descricao = descricao;
        this.obs = obs;
        this.obrigatoria = obrigatoria;
    }

    /**
     * Override names aluno and etapa must match AlunoEtapasId property names for these columns to
     * apply.
     */
    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
            @AttributeOverride(name = "etapa", column = @Column(name = "ETAPA", nullable = false, length = 20)) })
    public AlunoEtapasId getId() {
        return this.id;
    }

    public void setId(AlunoEtapasId id) {
        this.id = id;
    }

    /**
     * Read-only join; the stored ALUNO comes from id.aluno.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Writable join with default nullability, so setting this association updates ETAPA_ASSOCIADA
     * on flush and a null stores NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ETAPA_ASSOCIADA")
    public EtapasPos getEtapasPosByEtapaAssociada() {
        return this.etapasPosByEtapaAssociada;
    }

    public void setEtapasPosByEtapaAssociada(EtapasPos etapasPosByEtapaAssociada) {
        this.etapasPosByEtapaAssociada = etapasPosByEtapaAssociada;
    }

    /**
     * Read-only join on the ETAPA key column; change the stored value through the id, not through
     * this setter.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ETAPA", nullable = false, insertable = false, updatable = false)
    public EtapasPos getEtapasPosByEtapa() {
        return this.etapasPosByEtapa;
    }

    public void setEtapasPosByEtapa(EtapasPos etapasPosByEtapa) {
        this.etapasPosByEtapa = etapasPosByEtapa;
    }

    /**
     * Nullable numeric column of up to 10 digits, held as a Long.
     */
    @Column(name = "PRAZO", precision = 10, scale = 0)
    public Long getPrazo() {
        return this.prazo;
    }

    public void setPrazo(Long prazo) {
        this.prazo = prazo;
    }

    /**
     * Nullable text of up to 15 characters stored alongside prazo.
     */
    @Column(name = "TIPO_PRAZO", length = 15)
    public String getTipoPrazo() {
        return this.tipoPrazo;
    }

    public void setTipoPrazo(String tipoPrazo) {
        this.tipoPrazo = tipoPrazo;
    }

    /**
     * TIMESTAMP mapping keeps both date and time of day, not only the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    /**
     * Precision 12 with scale 4 allows up to 8 integer digits and 4 decimals, for example
     * 12345678.1234.
     */
    @Column(name = "PENALIDADE", precision = 12, scale = 4)
    public BigDecimal getPenalidade() {
        return this.penalidade;
    }

    public void setPenalidade(BigDecimal penalidade) {
        this.penalidade = penalidade;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Nullable free text of up to 2000 characters.
     */
    @Column(name = "OBS", length = 2000)
    public String getObs() {
        return this.obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * Nullable single character held as a Character wrapper, so an unset flag stays null rather
     * than a default character.
     */
    @Column(name = "OBRIGATORIA", length = 1)
    public Character getObrigatoria() {
        return this.obrigatoria;
    }

    public void setObrigatoria(Character obrigatoria) {
        this.obrigatoria = obrigatoria;
    }

}
