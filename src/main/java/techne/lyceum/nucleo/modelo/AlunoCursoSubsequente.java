/*
 * Entity for table LY_ALUNO_CURSO_SUBSEQUENTE, keyed by AlunoCursoSubsequenteId. The key's four
 * columns are reused as join columns for the lazily loaded Aluno and Curriculo associations.
 * Because both associations are marked insertable=false and updatable=false, only the key writes
 * ALUNO, CURSO, TURNO and CURRICULO. Callers therefore have to keep the id consistent with the
 * aluno and curriculo objects they set. Two optional columns, atualizouCurriculo and serie, carry
 * the remaining data.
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

/**
 * AlunoCursoSubsequente entity.
 */
@Entity
@Table(name = "LY_ALUNO_CURSO_SUBSEQUENTE")
public class AlunoCursoSubsequente implements Serializable {
    private static final long serialVersionUID = 1L;
    private AlunoCursoSubsequenteId id;
    private Aluno aluno;
    private Curriculo curriculo;
    private Character atualizouCurriculo;
    private Short serie;


    public AlunoCursoSubsequente() {
    }

    /**
     * Fills the key and both associations only; atualizouCurriculo and serie stay null and are
     * stored as NULL.
     */
    public AlunoCursoSubsequente(AlunoCursoSubsequenteId id, Aluno aluno, Curriculo curriculo) {
        this.id = id;
        this.aluno = aluno;
        this.curriculo = curriculo;

    }

    public AlunoCursoSubsequente(AlunoCursoSubsequenteId id, Aluno aluno, Curriculo curriculo,
            Character atualizouCurriculo, Short serie) {
        this.id = id;
        this.aluno = aluno;
        this.curriculo = curriculo;
        this.atualizouCurriculo = atualizouCurriculo;
        this.serie = serie;
    }

    /**
     * These overrides restate the column definitions of AlunoCursoSubsequenteId; each name must
     * match a property name of that class.
     */
    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
            @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
            @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
            @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)) })
    public AlunoCursoSubsequenteId getId() {
        return this.id;
    }

    public void setId(AlunoCursoSubsequenteId id) {
        this.id = id;
    }

    /**
     * Read-only join on the ALUNO key column; changing this object does not change the stored
     * ALUNO, which comes from id.aluno.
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
     * Composite join to Curriculo over three key columns, each matched by referencedColumnName to
     * the same-named column on the Curriculo side; it is read-only for the same reason as the
     * aluno join.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns( {
            @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * Nullable one-character column held as a Character wrapper so an absent value stays null.
     */
    @Column(name = "ATUALIZOU_CURRICULO", length = 1)
    public Character getAtualizouCurriculo() {
        return this.atualizouCurriculo;
    }

    public void setAtualizouCurriculo(Character atualizouCurriculo) {
        this.atualizouCurriculo = atualizouCurriculo;
    }

    /**
     * Nullable numeric column of up to 3 digits, so any value it can hold fits in a Short.
     */
    @Column(name = "SERIE", precision = 3, scale = 0)
    public Short getSerie() {
        return this.serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }

}
