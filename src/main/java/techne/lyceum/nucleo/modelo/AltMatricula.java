/*
 * Maps one row of LY_ALT_MATRICULA as a JPA entity keyed by AltMatriculaId, whose six parts
 * include the timestamp DT_ALT. The ALUNO key column also feeds a lazy ManyToOne to Aluno, and
 * DISCIPLINA, TURMA, ANO and SEMESTRE feed a lazy ManyToOne to Turma. Both joins are marked
 * insertable and updatable false, so those columns are written only through the id. dtReabertura
 * is the only ordinary column outside the key, and it is nullable.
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
@Table(name = "LY_ALT_MATRICULA")
public class AltMatricula implements Serializable {

    private static final long serialVersionUID = 1L;

    private AltMatriculaId id;
    private Aluno aluno;
    private Turma turma;
    /**
     * Maps the nullable DT_REABERTURA column; the three-argument constructor leaves it null.
     */
    private Date dtReabertura;

    /**
     * Create a new, empty AltMatricula
     */
    public AltMatricula() {
    }

    /**
     * Create a new AltMatricula with given data
     * 
     * @param id
     * @param aluno
     * @param turma
     */
    public AltMatricula(AltMatriculaId id, Aluno aluno, Turma turma) {
        // The id and both references are stored as given; nothing here checks that the id's aluno,
        // disciplina, turma, ano and semestre agree with the Aluno and Turma passed in.
        this.id = id;
        this.aluno = aluno;
        this.turma = turma;
    }

    /**
     * Create a new AltMatricula with given data
     *
     * @param id
     * @param aluno
     * @param turma
     * @param dtReabertura
     */
    public AltMatricula(AltMatriculaId id, Aluno aluno, Turma turma, Date dtReabertura) {
        this.id = id;
        this.aluno = aluno;
        this.turma = turma;
        this.dtReabertura = dtReabertura;
    }

    /**
     * @return the id
     */
    @EmbeddedId
    @AttributeOverrides(value = {
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "dtAlt", column = @Column(name = "DT_ALT", nullable = false, length = 23))})
    public AltMatriculaId getId() {
        // Because DT_ALT is part of this key, one aluno can have several rows for the same
        // disciplina, turma, ano and semestre, told apart only by that timestamp.
        return this.id;
    }

    /**
     * @param id the id to set
     */
    public void setId(AltMatriculaId id) {
        this.id = id;
    }

    /**
     * @return the aluno
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        // Lazy fetching means this can be a proxy that loads the Aluno on first access, which
        // needs the persistence context still open.
        return aluno;
    }

    /**
     * @param aluno the aluno to set
     */
    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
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
        return turma;
    }

    /**
     * @param turma the turma to set
     */
    public void setTurma(Turma turma) {
        // Replacing the Turma changes no column; the stored DISCIPLINA, TURMA, ANO and SEMESTRE
        // come only from the id.
        this.turma = turma;
    }

    /**
     * @return the dtReabertura
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_REABERTURA", length = 23)
    public Date getDtReabertura() {
        return dtReabertura;
    }

    /**
     * @param dtReabertura the dtReabertura to set
     */
    public void setDtReabertura(Date dtReabertura) {
        this.dtReabertura = dtReabertura;
    }

}
