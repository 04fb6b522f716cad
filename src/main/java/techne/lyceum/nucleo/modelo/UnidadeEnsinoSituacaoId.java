/*
 * Key value embedded as the id of UnidadeEnsinoSituacao: a unit code of up to 20 characters plus a
 * numeric ordem, both required. Value-based equals and hashCode let the persistence context and
 * hash-based collections match two instances that hold the same pair.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UnidadeEnsinoSituacaoId implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // Fields
    private String unidadeEns;
    private long ordem;

    /** default constructor */
    public UnidadeEnsinoSituacaoId() {
    }

    /** full constructor */
    public UnidadeEnsinoSituacaoId(String unidadeEns, long ordem) {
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
     * String.equals. Any subclass instance passes the instanceof check.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof UnidadeEnsinoSituacaoId))
            return false;
        UnidadeEnsinoSituacaoId castOther = (UnidadeEnsinoSituacaoId) other;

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
