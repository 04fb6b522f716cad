/*
 * Composite key of a completed external course record, made of student code, course code and
 * closing date, and embedded in CursoExternoConcluido. Its equals and hashCode compare all three
 * parts with null-safe value equality. This lets the persistence provider and hash-based
 * collections treat two separately built keys with the same values as one.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CursoExternoConcluidoId implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String aluno;
    private String curso;
    private Date dataEncerramento;

    public CursoExternoConcluidoId() {
    }

    public CursoExternoConcluidoId(String aluno, String curso,
            Date dataEncerramento) {
        this.aluno = aluno;
        this.curso = curso;
        this.dataEncerramento = dataEncerramento;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "DT_ENCERRAMENTO", nullable = false, length = 23)
    public Date getDataEncerramento() {
        return this.dataEncerramento;
    }

    public void setDataEncerramento(Date dataEncerramento) {
        this.dataEncerramento = dataEncerramento;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CursoExternoConcluidoId))
            return false;
        CursoExternoConcluidoId castOther = (CursoExternoConcluidoId) other;

        // Each part matches when both sides are the same reference, including both null, or when
        // both are non-null and equal. A null on only one side makes the keys differ. The date
        // comparison uses Date.equals, which compares millisecond values.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
                && castOther.getAluno() != null && this.getAluno().equals(
                castOther.getAluno())))
                && ((this.getCurso() == castOther.getCurso()) || (this
                        .getCurso() != null
                        && castOther.getCurso() != null && this.getCurso()
                        .equals(castOther.getCurso())))
                && ((this.getDataEncerramento() == castOther
                        .getDataEncerramento()) || (this.getDataEncerramento() != null
                        && castOther.getDataEncerramento() != null && this
                        .getDataEncerramento().equals(
                                castOther.getDataEncerramento())));
    }

    @Override
    public int hashCode() {
        // Combines the same three parts used by equals, seeding with 17, multiplying by 37 at each
        // step and counting null as 0. For a key whose parts are all null the result is
        // 37*(37*(37*17)) = 861101.
        int result = 17;

        result = 37 * result
                + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result
                + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37
                * result
                + (getDataEncerramento() == null ? 0 : this
                        .getDataEncerramento().hashCode());
        return result;
    }

}
