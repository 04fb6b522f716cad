/*
 * Composite primary key for Depto, pairing faculdade and depto codes. Equality and hashing are
 * computed field by field from the values, so equal codes mean equal ids.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DeptoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String faculdade;
    private String depto;

    public DeptoId() {
    }

    public DeptoId(String faculdade, String depto) {
        this.faculdade = faculdade;
        this.depto = depto;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "DEPTO", nullable = false, length = 20)
    public String getDepto() {
        return this.depto;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof DeptoId)) {
            return false;
        }
        DeptoId castOther = (DeptoId) other;

        // Null-aware on each field: two nulls match, a null against a value does not, and both
        // fields must match.
        return ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null && castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade()))) && ((this.getDepto() == castOther.getDepto()) || (this.getDepto() != null && castOther.getDepto() != null && this.getDepto().equals(castOther.getDepto())));
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37, with null counted as 0. For example, faculdade "A" (String
        // hash 65) and depto null give 37 * (37 * 17 + 65) + 0 = 37 * 694 = 25678.
        int result = 17;

        result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
        result = 37 * result + (getDepto() == null ? 0 : this.getDepto().hashCode());
        return result;
    }
}
