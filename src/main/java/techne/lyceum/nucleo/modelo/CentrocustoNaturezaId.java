/*
 * Embeddable two-string key for CentrocustoNatureza. Equality and hashing use both strings, so ids
 * with the same centroDeCusto and natureza act as one key in the persistence context and in
 * hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CentrocustoNaturezaId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String centroDeCusto;
    private String natureza;

    /**
     * No-argument constructor that JPA needs to instantiate the embeddable.
     */
    public CentrocustoNaturezaId() {
    }

    public CentrocustoNaturezaId(String centroDeCusto, String natureza) {
        this.centroDeCusto = centroDeCusto;
        this.natureza = natureza;
    }

    @Column(name = "CENTRO_DE_CUSTO", nullable = false, length = 50)
    public String getCentroDeCusto() {
        return this.centroDeCusto;
    }

    public void setCentroDeCusto(String centroDeCusto) {
        this.centroDeCusto = centroDeCusto;
    }

    @Column(name = "NATUREZA", nullable = false, length = 50)
    public String getNatureza() {
        return this.natureza;
    }

    public void setNatureza(String natureza) {
        this.natureza = natureza;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof CentrocustoNaturezaId)) return false;
        CentrocustoNaturezaId castOther = (CentrocustoNaturezaId) other;

        // Each field matches when both sides are the same reference, which covers both being null,
        // or when both are non-null and equal by String.equals. A null never matches a non-null
        // value.
        return ((this.getCentroDeCusto() == castOther.getCentroDeCusto()) || (this.getCentroDeCusto() != null
                                                                              && castOther.getCentroDeCusto() != null && this.getCentroDeCusto()
                                                                              .equals(castOther.getCentroDeCusto())))
               && ((this.getNatureza() == castOther.getNatureza()) || (this.getNatureza() != null
                                                                       && castOther.getNatureza() != null && this.getNatureza().equals(castOther.getNatureza())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // A null field hashes as 0. Example: with both fields null the result is 17*37+0=629, then
        // 629*37+0=23273.
        result = 37 * result + (getCentroDeCusto() == null ? 0 : this.getCentroDeCusto().hashCode());
        result = 37 * result + (getNatureza() == null ? 0 : this.getNatureza().hashCode());
        return result;
    }
}
