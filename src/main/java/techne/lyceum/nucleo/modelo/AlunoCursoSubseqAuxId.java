/*
 * Embeddable four-part key made of the aluno, curso, turno and curriculo strings, each mapped to a
 * non-null column of up to 20 characters. Equality and hashing both use all four parts by value,
 * so two keys built separately from the same strings match in hash-based collections and in
 * identity lookups by the persistence provider.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * AlunoCursoSubseqAuxId embeddable id.
 *
 */
@Embeddable
public class AlunoCursoSubseqAuxId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String aluno;
    private String curso;
    private String turno;
    private String curriculo;


    /**
     * No-argument constructor required by JPA to instantiate the embeddable before filling its
     * properties.
     */
    public AlunoCursoSubseqAuxId() {
    }

    /**
     * Sets all four parts as given with no checks; nulls are accepted here even though the mapped
     * columns are non-null.
     */
    public AlunoCursoSubseqAuxId(String aluno, String curso, String turno, String curriculo) {
        this.aluno = aluno;
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;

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

    /**
     * Reads each part through its getter, so a subclass overriding a getter changes what is
     * compared.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        // The instanceof test accepts subclasses; an AlunoCursoSubsequenteId with identical
        // strings is still unequal because it is a different type.
        if (!(other instanceof AlunoCursoSubseqAuxId))
            return false;
        AlunoCursoSubseqAuxId castOther = (AlunoCursoSubseqAuxId) other;

        // Each part matches when both references are the same, which covers both being null, or
        // when both are non-null and String.equals holds; null against a non-null value fails.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
                && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
                        && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null
                        && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null
                        && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())));
    }

	public int hashCode() {
        // Starts at 17 and, for each part in order, multiplies by 37 and adds that part's hash,
        // with null counting as 0. With all four parts null the result is 17·37⁴ = 31860737.
        // Because order matters, swapping curso and turno values usually changes the hash.
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
        return result;
    }

}
