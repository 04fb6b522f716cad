/*
 * JPA entity for table LY_TRANCAMENTO that records one entry per student and per year/semester
 * pair, holding the entry date, a free-text note and insertion and last-change timestamps. The
 * composite key TrancamentoId writes the ALUNO, ANO_TRANC and SEM_TRANC columns. The Aluno and
 * PeriodoLetivo associations read those same columns but never write them. To create or re-point a
 * row, set the id; the association setters only change the in-memory object graph.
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
@Table(name = "LY_TRANCAMENTO")
public class Trancamento implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Only this key object's values reach ALUNO, ANO_TRANC and SEM_TRANC on insert, so it must be
     * set and complete before persisting.
     */
    private TrancamentoId id;
    private Aluno aluno;
    private PeriodoLetivo periodoLetivo;
    private Date dtTranc;
    private String obs;
    private Date dtInsercao;
    private Date dtUltalt;

    public Trancamento() {
    }

    /**
     * Leaves the dates and the note null, which the mapping allows because none of those columns
     * is declared nullable=false.
     */
    public Trancamento(TrancamentoId id, Aluno aluno, PeriodoLetivo periodoLetivo) {
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
    }

    public Trancamento(TrancamentoId id, Aluno aluno, PeriodoLetivo periodoLetivo, Date dtTranc, String obs, Date dtInsercao, Date dtUltalt) {
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.dtTranc = dtTranc;
        this.obs = obs;
        this.dtInsercao = dtInsercao;
        this.dtUltalt = dtUltalt;
    }

    @EmbeddedId


    @AttributeOverrides( {
        // Each override name has to match a property name in TrancamentoId exactly, or the
        // provider will not bind that key field to its column.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "anoTranc", column = @Column(name = "ANO_TRANC", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semTranc", column = @Column(name = "SEM_TRANC", nullable = false, precision = 2, scale = 0))})
    public TrancamentoId getId() {
        return this.id;
    }

    public void setId(TrancamentoId id) {
        this.id = id;
    }
    /**
     * Read-only join over ALUNO. If the student here differs from id.aluno, the key value is
     * written and this object is ignored.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns( {
        // Joins on two columns: ANO_TRANC matches PeriodoLetivo's ANO and SEM_TRANC matches its
        // PERIODO, so the period comes from the same two key values.
        @JoinColumn(name = "ANO_TRANC", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEM_TRANC", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false)})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }
    /**
     * TIMESTAMP keeps the time of day as well as the date.
     */
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_TRANC", length = 23)
    public Date getDtTranc() {
        return this.dtTranc;
    }

    public void setDtTranc(Date dtTranc) {
        this.dtTranc = dtTranc;
    }

    @Column(name = "OBS", length = 100)
    public String getObs() {
        return this.obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_INSERCAO", length = 23)
    public Date getDtInsercao() {
        return this.dtInsercao;
    }

    public void setDtInsercao(Date dtInsercao) {
        this.dtInsercao = dtInsercao;
    }
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_ULTALT", length = 23)
    public Date getDtUltalt() {
        return this.dtUltalt;
    }

    public void setDtUltalt(Date dtUltalt) {
        this.dtUltalt = dtUltalt;
    }
}
