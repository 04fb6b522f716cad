/*
 * Maps one row of table LY_FALTA_HISTMATR to a JPA entity holding a decimal FALTAS value under a
 * six-column composite key. The key lives in an embedded FaltaHistoricoMatriculaId. A lazy
 * many-to-one link to HistoricoMatriculas reads five of those same key columns, so the key alone
 * decides which HistoricoMatriculas a row belongs to. The mapping annotations sit on the getters,
 * so the persistence provider reads and writes state through the getter/setter pairs rather than
 * the fields.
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
@Table(name = "LY_FALTA_HISTMATR")
public class FaltaHistoricoMatricula implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite primary key; the overrides on getId decide the column names and sizes used for
     * this table.
     */
    private FaltaHistoricoMatriculaId id;
    private HistoricoMatriculas historicoMatriculas;
    private BigDecimal faltas;

    public FaltaHistoricoMatricula() {
    }

    /**
     * Stores the three values as given, with no check that historicoMatriculas matches the key
     * columns in id.
     */
    public FaltaHistoricoMatricula(FaltaHistoricoMatriculaId id, HistoricoMatriculas historicoMatriculas, BigDecimal faltas) {
        this.id = id;
        this.historicoMatriculas = historicoMatriculas;
        this.faltas = faltas;
    }

    @EmbeddedId

    @AttributeOverrides({
        // Precision 3, 4 and 2 for ORDEM, ANO and SEMESTRE fit the short, short and byte types
        // declared in FaltaHistoricoMatriculaId.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "freqId", column = @Column(name = "FREQ_ID", nullable = false, length = 4))})
    public FaltaHistoricoMatriculaId getId() {
        return this.id;
    }

    public void setId(FaltaHistoricoMatriculaId id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns({
        // These columns already belong to the embedded id, so insertable and updatable are false;
        // only the id writes them. Changing historicoMatriculas alone changes no column. FREQ_ID
        // is not in the join, so rows that differ only by FREQ_ID point to the same
        // HistoricoMatriculas.
        @JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ORDEM", referencedColumnName = "ORDEM", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false)})
    public HistoricoMatriculas getHistoricoMatriculas() {
        return this.historicoMatriculas;
    }

    public void setHistoricoMatriculas(HistoricoMatriculas historicoMatriculas) {
        this.historicoMatriculas = historicoMatriculas;
    }

    /**
     * Scale 4 keeps four fractional digits, so a value of 2.5 is stored as 2.5000. Precision 12
     * leaves at most eight digits before the point.
     */
    @Column(name = "FALTAS", nullable = false, precision = 12, scale = 4)
    public BigDecimal getFaltas() {
        return this.faltas;
    }

    public void setFaltas(BigDecimal faltas) {
        this.faltas = faltas;
    }
}
