/*
 * Maps the LY_ENTREGA_DIARIO table, keyed by an EntregaDiarioId made of discipline, class, year,
 * period and NUM_FUNC. The docente and turma associations reuse those same key columns and are
 * marked insertable=false and updatable=false. The key values are therefore written only through
 * the id, and an assigned Docente or Turma is used only for loading related data. Four nullable
 * timestamps hold the actual and planned delivery dates for notas and faltas.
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
@Table(name = "LY_ENTREGA_DIARIO")
public class EntregaDiario implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The id owns the NUM_FUNC, DISCIPLINA, TURMA, ANO and PERIODO columns that docente and turma
     * also read.
     */
    private EntregaDiarioId id;
    private Docente docente;
    private Turma turma;
    private Date dtEntregaNota;
    private Date dtEntregaFalta;
    private Date dtPrevEntregaNota;
    private Date dtPrevEntregaFalta;

    public EntregaDiario() {
    }

    /**
     * The id has to carry the same numFunc and class key that docente and turma refer to. Only the
     * id's values reach the database, so a mismatched association is not written.
     */
    public EntregaDiario(EntregaDiarioId id, Docente docente, Turma turma) {
        this.id = id;
        this.docente = docente;
        this.turma = turma;
    }

    public EntregaDiario(EntregaDiarioId id, Docente docente, Turma turma, Date dtEntregaNota,
            Date dtEntregaFalta, Date dtPrevEntregaNota, Date dtPrevEntregaFalta) {
        this.id = id;
        this.docente = docente;
        this.turma = turma;
        this.dtEntregaNota = dtEntregaNota;
        this.dtEntregaFalta = dtEntregaFalta;
        this.dtPrevEntregaNota = dtPrevEntregaNota;
        this.dtPrevEntregaFalta = dtPrevEntregaFalta;
    }
    /**
     * The override names must match the property names of EntregaDiarioId: disciplina, turma, ano,
     * periodo and numFunc.
     */
    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
            @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
            @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
            @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
            @AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)) })
    public EntregaDiarioId getId() {
        return this.id;
    }

    public void setId(EntregaDiarioId id) {
        this.id = id;
    }
    /**
     * Lazy, so the Docente is loaded on first access. The join reads the NUM_FUNC column that the
     * id already writes, which is why this mapping is read-only.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }
    /**
     * Joins on four columns, matching each local column to a named column of Turma. The local
     * PERIODO column is paired with the target's SEMESTRE column, not with a column of the same
     * name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
            @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
    public Turma getTurma() {
        return this.turma;
    }

    public void setTurma(Turma turma) {
        this.turma = turma;
    }
    /**
     * TIMESTAMP keeps both the date and the time of day. No nullable flag is set, so each of these
     * four dates may stay null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ENTREGA_NOTA", length = 23)
    public Date getDtEntregaNota() {
        return this.dtEntregaNota;
    }

    public void setDtEntregaNota(Date dtEntregaNota) {
        this.dtEntregaNota = dtEntregaNota;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ENTREGA_FALTA", length = 23)
    public Date getDtEntregaFalta() {
        return this.dtEntregaFalta;
    }

    public void setDtEntregaFalta(Date dtEntregaFalta) {
        this.dtEntregaFalta = dtEntregaFalta;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_PREV_ENTREGA_NOTA", length = 23)
    public Date getDtPrevEntregaNota() {
        return this.dtPrevEntregaNota;
    }

    public void setDtPrevEntregaNota(Date dtPrevEntregaNota) {
        this.dtPrevEntregaNota = dtPrevEntregaNota;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_PREV_ENTREGA_FALTA", length = 23)
    public Date getDtPrevEntregaFalta() {
        return this.dtPrevEntregaFalta;
    }

    public void setDtPrevEntregaFalta(Date dtPrevEntregaFalta) {
        this.dtPrevEntregaFalta = dtPrevEntregaFalta;
    }

}
