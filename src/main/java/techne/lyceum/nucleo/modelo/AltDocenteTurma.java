/*
 * Maps one row of table ly_alt_docente_turma as a JPA entity whose primary key is the five-part
 * AltDocenteTurmaId. The ManyToOne to Turma reuses four of those key columns as a read-only join,
 * so the key values are written only through the embedded id and the Turma reference is a lazy
 * view of them. Because the mapping annotations sit on the getters, JPA uses property access and
 * reads and writes state through the getters and setters, so any logic added there also runs
 * during persistence.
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
@Table(name = "ly_alt_docente_turma")
public class AltDocenteTurma implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The embedded id owns the DISCIPLINA, TURMA, ANO and SEMESTRE columns, so a new row needs an
     * id whose values match the Turma it refers to; setTurma alone writes nothing to those
     * columns.
     */
    private AltDocenteTurmaId id;
    private Turma turma;
    /**
     * A primitive long suits the non-null NUM_FUNC_ANT column of up to 15 digits, well under the
     * long limit of about 9.2e18; an unset value persists as 0 rather than null.
     */
    private long numFuncAnt;
    private Date dtAlteracao;

    public AltDocenteTurma() {
    }

    public AltDocenteTurma(AltDocenteTurmaId id, Turma turma, long numFuncAnt, Date dtAlteracao) {
        this.id = id;
        this.turma = turma;
        this.numFuncAnt = numFuncAnt;
        this.dtAlteracao = dtAlteracao;
    }

    /**
     * @return the id
     */
    @EmbeddedId
    @AttributeOverrides({
        // ORDEM is the one key column not shared with the Turma join, so it tells apart several
        // rows for the same disciplina, turma, ano and semestre.
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0))})
    public AltDocenteTurmaId getId() {
        return this.id;
    }

    /**
     * @param id the id to set
     */
    public void setId(AltDocenteTurmaId id) {
        this.id = id;
    }

    /**
     * @return the turma
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)})
    public Turma getTurma() {
        // With lazy fetching this can be an uninitialized proxy that loads on first access, which
        // needs the persistence context still open.
        return turma;
    }

    /**
     * @param turma the turma to set
     */
    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    /**
     * @return the numFuncAnt
     */
    @Column(name = "NUM_FUNC_ANT", nullable = false, precision = 15, scale = 0)
    public long getNumFuncAnt() {
        return numFuncAnt;
    }

    /**
     * @param numFuncAnt the numFuncAnt to set
     */
    public void setNumFuncAnt(long numFuncAnt) {
        this.numFuncAnt = numFuncAnt;
    }

    /**
     * @return the dtAlteracao
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ALTERACAO", nullable = false, length = 23)
    public Date getDtAlteracao() {
        return dtAlteracao;
    }

    /**
     * @param dtAlteracao the dtAlteracao to set
     */
    public void setDtAlteracao(Date dtAlteracao) {
        this.dtAlteracao = dtAlteracao;
    }

}
