/*
 * JPA entity for table LY_TURMA_CURSO that allots a number of seats (VAGAS) in one class (subject,
 * class code, year and semester) to one course. The five-part TurmaCursoId key writes every
 * identifying column. The Curso association and the four-column Turma association read those same
 * columns but never write them, so the key decides which class and course a row belongs to.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_TURMA_CURSO")
public class TurmaCurso implements Serializable {

    private static final long serialVersionUID = 1L;
    private TurmaCursoId id;
    private Curso curso;
    private Turma turma;
    /**
     * Primitive long mapped to a non-null column, so an unset value is stored as 0 rather than
     * null.
     */
    private long vagas;

    public TurmaCurso() {
    }

    public TurmaCurso(TurmaCursoId id, Curso curso, Turma turma, long vagas) {
        this.id = id;
        this.curso = curso;
        this.turma = turma;
        this.vagas = vagas;
    }

    @EmbeddedId


    @AttributeOverrides( {
        // Five key fields map to five columns. The override names must match the TurmaCursoId
        // property names for the columns to bind.
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20))})
    public TurmaCursoId getId() {
        return this.id;
    }

    public void setId(TurmaCursoId id) {
        this.id = id;
    }
    /**
     * Read-only over CURSO. The stored course always comes from id.curso.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns( {
        // The Turma is found through the four key columns DISCIPLINA, TURMA, ANO and SEMESTRE,
        // each matched to the same-named column in Turma.
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false)})
    public Turma getTurma() {
        return this.turma;
    }

    public void setTurma(Turma turma) {
        this.turma = turma;
    }

    @Column(name = "VAGAS", nullable = false, precision = 10, scale = 0)
    public long getVagas() {
        return this.vagas;
    }

    public void setVagas(long vagas) {
        this.vagas = vagas;
    }
}
