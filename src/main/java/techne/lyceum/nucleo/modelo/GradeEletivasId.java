/*
 * Holds the five-column composite primary key of GradeEletivas as an embeddable value. Its equals
 * and hashCode compare by content, so the persistence provider can match ids built separately.
 * Both methods walk the same five fields in the same order, which keeps them consistent with each
 * other.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class GradeEletivasId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String curso;
    private String turno;
    private String curriculo;
    private String grupoDisc;
    private String disciplina;

    /**
     * No-argument constructor for the persistence provider; all parts start null, and two such
     * empty ids compare equal.
     */
    public GradeEletivasId() {
    }

    public GradeEletivasId(String curso, String turno, String curriculo, String grupoDisc, String disciplina) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.grupoDisc = grupoDisc;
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

    @Column(name = "GRUPO_DISC", nullable = false, length = 20)
    public String getGrupoDisc() {
        return this.grupoDisc;
    }

    public void setGrupoDisc(String grupoDisc) {
        this.grupoDisc = grupoDisc;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    /**
     * A field matches when both sides hold the same reference (including both null) or both are
     * non-null and equal by String.equals. A null on one side only makes the ids differ.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // instanceof also rejects null, so the null check above only short-circuits; instances of
        // a subclass pass this test.
        if (!(other instanceof GradeEletivasId)) {
            return false;
        }
        GradeEletivasId castOther = (GradeEletivasId) other;

        return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
                && ((this.getGrupoDisc() == castOther.getGrupoDisc()) || (this.getGrupoDisc() != null && castOther.getGrupoDisc() != null && this.getGrupoDisc().equals(castOther.getGrupoDisc())))
                && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())));
    }

    @Override
    public int hashCode() {
        // Folds each field in as result = 37 * result + fieldHash, using 0 for null. An id with
        // all parts null yields 17 * 37^5 = 1178847269. With real strings the products can
        // overflow and wrap, which int arithmetic allows.
        int result = 17;

        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
        result = 37 * result + (getGrupoDisc() == null ? 0 : this.getGrupoDisc().hashCode());
        result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
        return result;
    }
}
