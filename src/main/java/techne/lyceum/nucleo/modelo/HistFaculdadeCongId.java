/*
 * Two-part key made of a student code and a primitive short order, embedded as the identifier of
 * HistFaculdadeCong. Equality and hash are computed by value over both parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistFaculdadeCongId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * Because ordem is primitive, it is 0 after the no-argument constructor and can never be null.
     */
    private short ordem;

    public HistFaculdadeCongId() {
    }

    public HistFaculdadeCongId(String aluno, short ordem) {
        this.aluno = aluno;
        this.ordem = ordem;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof HistFaculdadeCongId)) {
            return false;
        }
        HistFaculdadeCongId castOther = (HistFaculdadeCongId) other;

        // The code matches when both are null or both are equal. The order compares by value.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && (this.getOrdem() == castOther.getOrdem());
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        // The short widens to int and is added as it is. For example, aluno null and ordem 3 give
        // 37 * (37 * 17 + 0) + 3 = 23276.
        result = 37 * result + this.getOrdem();
        return result;
    }
}
