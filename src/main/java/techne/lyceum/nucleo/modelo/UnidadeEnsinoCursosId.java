/*
 * Holds the two-part key of a row as a JPA embeddable value: a unit code of up to 20 characters
 * and a numeric order, both non-null. Value-based equals and hashCode let the persistence context
 * and hash-based collections treat two instances with the same code and order as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UnidadeEnsinoCursosId implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // Fields
    private String unidadeEns;
    private long ordem;

    /** default constructor */
    public UnidadeEnsinoCursosId() {
    }

    /** full constructor */
    public UnidadeEnsinoCursosId(String unidadeEns, long ordem) {
        this.unidadeEns = unidadeEns;
        this.ordem = ordem;
    }

    @Column(name = "UNIDADE_ENS", nullable = false, length = 20)
    public String getUnidadeEns() {
        return this.unidadeEns;
    }

    public void setUnidadeEns(String unidadeEns) {
        this.unidadeEns = unidadeEns;
    }

    @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
    public long getOrdem() {
        return this.ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * Two keys are equal when their orders match and their codes are either both null or equal by
     * String.equals. The instanceof check lets subclass instances compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof UnidadeEnsinoCursosId))
            return false;
        UnidadeEnsinoCursosId castOther = (UnidadeEnsinoCursosId) other;

        return ((this.getUnidadeEns() == castOther.getUnidadeEns()) || (this
                .getUnidadeEns() != null
                && castOther.getUnidadeEns() != null && this.getUnidadeEns()
                .equals(castOther.getUnidadeEns())))
                && (this.getOrdem() == castOther.getOrdem());
    }

    /**
     * Combines both fields with the multiplier 37, and the (int) cast keeps only the low 32 bits
     * of ordem. Example: a null code with ordem 5 gives 37*17=629, then 37*629+5=23278.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getUnidadeEns() == null ? 0 : this.getUnidadeEns().hashCode());
        result = 37 * result + (int) this.getOrdem();
        return result;
    }
}
