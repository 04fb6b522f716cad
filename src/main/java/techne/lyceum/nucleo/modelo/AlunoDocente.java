/*
 * Entity for table LY_ALUNO_DOCENTE, keyed by AlunoDocenteId (disciplina, tipo, ordem). The
 * DISCIPLINA key column also drives a lazy, read-only join to Disciplina. Besides the two required
 * counts, it stores nivel, curso, turno and curriculo as plain optional string columns rather than
 * associations. The class does not override equals or hashCode, so two instances compare by
 * reference even when their ids are equal.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * AlunoDocente entity.
 */
@Entity
@Table(name = "LY_ALUNO_DOCENTE")
public class AlunoDocente implements Serializable {
    private static final long serialVersionUID = 1L;
    private AlunoDocenteId id;
    private Disciplina disciplina;
    private String nivel;
    /**
     * Primitive short, so it is 0 until set and can never be null, matching its non-null column.
     */
    private short numAlunos;
    private short porcAcres;
    private String curso;
    private String turno;
    private String curriculo;


    public AlunoDocente() {
    }

    /**
     * Sets the key, the discipline and the two required counts; nivel, curso, turno and curriculo
     * stay null.
     */
    public AlunoDocente(AlunoDocenteId id, Disciplina disciplina, short numAlunos, short porcAcres) {
        this.id = id;
        this.disciplina = disciplina;
        this.numAlunos = numAlunos;
        this.porcAcres = porcAcres;
    }

    public AlunoDocente(AlunoDocenteId id, Disciplina disciplina, String nivel, short numAlunos, short porcAcres, String curso, String turno, String curriculo) {
        this.id = id;
        this.disciplina = disciplina;
        this.nivel = nivel;
        this.numAlunos = numAlunos;
        this.porcAcres = porcAcres;
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;

    }

    /**
     * Overrides restate the AlunoDocenteId columns; ORDEM is numeric with up to 3 digits, which
     * fits that class's short property.
     */
    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
            @AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 20)),
            @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
    public AlunoDocenteId getId() {
        return this.id;
    }

    public void setId(AlunoDocenteId id) {
        this.id = id;
    }

    /**
     * Read-only join; the stored DISCIPLINA value comes from id.disciplina, not from the
     * Disciplina object set here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
    public Disciplina getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(Disciplina disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "NIVEL", length = 20)
    public String getNivel() {
        return this.nivel;
    }

    public void setNivel(String nivel) {
        this.nivel = nivel;
    }

    /**
     * Precision 3 limits values to at most 999, which fits in a short.
     */
    @Column(name = "NUM_ALUNOS", nullable = false, precision = 3, scale = 0)
    public short getNumAlunos() {
        return this.numAlunos;
    }

    public void setNumAlunos(short numAlunos) {
        this.numAlunos = numAlunos;
    }

    /**
     * Same 3-digit, non-null limit as NUM_ALUNOS; a newly constructed instance holds 0 here unless
     * a constructor or setter supplies a value.
     */
    @Column(name = "PORC_ACRES", nullable = false, precision = 3, scale = 0)
    public short getPorcAcres() {
        return this.porcAcres;
    }

    public void setPorcAcres(short porcAcres) {
        this.porcAcres = porcAcres;
    }

    /**
     * Plain nullable column, not a join; setting it writes the string as given with no link to
     * another entity.
     */
    @Column(name = "CURSO", length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TURNO", length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CURRICULO", length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

}
