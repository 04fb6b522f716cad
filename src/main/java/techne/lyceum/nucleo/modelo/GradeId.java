/*
 * Holds a four-column composite key of CURSO, TURNO, CURRICULO and DISCIPLINA as an embeddable
 * value, with equals and hashCode that compare by content. It matches GradeEletivasId minus
 * GRUPO_DISC. An instance of one class never equals an instance of the other, because each equals
 * requires its own type.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class GradeId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String curso;
    private String turno;
    private String curriculo;
    private String disciplina;

    /**
     * No-argument constructor for the persistence provider; all four parts start null.
     */
    public GradeId() {
    }

    public GradeId(String curso, String turno, String curriculo, String disciplina) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.disciplina = disciplina;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TURNO", nullable = false, length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CURRICULO", nullable = false, length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    /**
     * The check is null-safe per field: two nulls match by reference, a single null mismatches,
     * and otherwise String.equals decides. The chain stops at the first field that differs.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof GradeId)) {
            return false;
        }
        GradeId castOther = (GradeId) other;

        return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())));
    }

    @Override
    public int hashCode() {
        // Uses the same 17/37 scheme as GradeEletivasId, so with all four parts null the result is
        // 17 * 37^4 = 31860737. Equal ids always hash alike because both methods read the same
        // getters.
        int result = 17;

        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        return result;
    }
}
