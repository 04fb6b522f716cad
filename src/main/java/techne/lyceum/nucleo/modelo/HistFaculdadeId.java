/*
 * Two-part key made of a student code and a boxed Short order, embedded as the identifier of
 * HistFaculdade. Equals and hashCode compare both parts by value, so the provider can match loaded
 * rows to keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistFaculdadeId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * Because ordem is boxed, an order that is never set stays null rather than 0, and equals
     * treats null as a distinct value.
     */
    private Short ordem;

    public HistFaculdadeId() {
    }

    public HistFaculdadeId(String aluno, Short ordem) {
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
    public Short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(Short ordem) {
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
        if (!(other instanceof HistFaculdadeId)) {
            return false;
        }
        HistFaculdadeId castOther = (HistFaculdadeId) other;

        // Each part matches when both are null or both are equal. == on Short holds only for the
        // same object, so otherwise equals compares the numbers, and two separately boxed 300
        // values still match.
        return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getOrdem() == castOther.getOrdem()) || (this.getOrdem() != null && castOther.getOrdem() != null && this.getOrdem().equals(castOther.getOrdem())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        // A null order adds 0, the same as order 0, so those two keys share a hash while equals
        // keeps them apart.
        result = 37 * result + (getOrdem() == null ? 0 : this.getOrdem().shortValue());
        return result;
    }
}
