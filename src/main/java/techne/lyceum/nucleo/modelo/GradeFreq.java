/*
 * Maps one row of LY_GRADE_FREQ as a JPA entity keyed by GradeFreqId, which pairs the numeric
 * GRADE_ID with the four-character FREQ code. The GradeSerie association reuses GRADE_ID
 * read-only, so the parent row is chosen through the id. The Docente association owns the NUM_FUNC
 * column and is written from the object itself. The rest are plain column values, and ON_LINE is
 * the only one declared non-null.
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
@Table(name = "LY_GRADE_FREQ")

public class GradeFreq implements Serializable {

    private static final long serialVersionUID = 1L;
    private GradeFreqId id;
    private GradeSerie gradeSerie;
    private Docente docente;
    private String descricao;
    private Short ordem;
    private Date dtini;
    private Date dtfim;
    private Short aulasDadas;
    /**
     * A primitive char, so it can never be null; after the no-argument constructor it holds the
     * zero char until set. This matches the non-null ON_LINE column.
     */
    private char onLine;
    private Byte subperiodo;

    public GradeFreq() {
    }

    /**
     * Minimal constructor: it takes onLine because ON_LINE is the only non-key column declared
     * non-null.
     */
    public GradeFreq(GradeFreqId id, GradeSerie gradeSerie, char onLine) {
        this.id = id;
        this.gradeSerie = gradeSerie;
        this.onLine = onLine;
    }

    public GradeFreq(GradeFreqId id, GradeSerie gradeSerie, Docente docente, String descricao, Short ordem, Date dtini, Date dtfim, Short aulasDadas, char onLine, Byte subperiodo) {
        this.id = id;
        this.gradeSerie = gradeSerie;
        this.docente = docente;
        this.descricao = descricao;
        this.ordem = ordem;
        this.dtini = dtini;
        this.dtfim = dtfim;
        this.aulasDadas = aulasDadas;
        this.onLine = onLine;
        this.subperiodo = subperiodo;
    }

    @EmbeddedId

    @AttributeOverrides({
        // The override names must match GradeFreqId's properties gradeId and freq. Precision 15
        // with scale 0 allows key values of up to fifteen digits.
        @AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)),
        @AttributeOverride(name = "freq", column = @Column(name = "FREQ", nullable = false, length = 4))})
    public GradeFreqId getId() {
        return this.id;
    }

    public void setId(GradeFreqId id) {
        this.id = id;
    }

    /**
     * Read-only on GRADE_ID, so setGradeSerie does not change which parent row is stored;
     * id.gradeId does.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRADE_ID", nullable = false, insertable = false, updatable = false)
    public GradeSerie getGradeSerie() {
        return this.gradeSerie;
    }

    public void setGradeSerie(GradeSerie gradeSerie) {
        this.gradeSerie = gradeSerie;
    }

    /**
     * Unlike the association above, this one is insertable and updatable. NUM_FUNC is therefore
     * taken from the assigned Docente, and a null docente stores null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC")
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "ORDEM", precision = 3, scale = 0)
    public Short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day; dtfim below is mapped the same way.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINI", length = 23)
    public Date getDtini() {
        return this.dtini;
    }

    public void setDtini(Date dtini) {
        this.dtini = dtini;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM", length = 23)
    public Date getDtfim() {
        return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

    /**
     * Precision 3 allows values up to 999, within Short's range; ordem above uses the same shape.
     */
    @Column(name = "AULAS_DADAS", precision = 3, scale = 0)
    public Short getAulasDadas() {
        return this.aulasDadas;
    }

    public void setAulasDadas(Short aulasDadas) {
        this.aulasDadas = aulasDadas;
    }

    @Column(name = "ON_LINE", nullable = false, length = 1)
    public char getOnLine() {
        return this.onLine;
    }

    public void setOnLine(char onLine) {
        this.onLine = onLine;
    }

    /**
     * Precision 2 allows values up to 99, within Byte's maximum of 127.
     */
    @Column(name = "SUBPERIODO", precision = 2, scale = 0)
    public Byte getSubperiodo() {
        return this.subperiodo;
    }

    public void setSubperiodo(Byte subperiodo) {
        this.subperiodo = subperiodo;
    }
}
