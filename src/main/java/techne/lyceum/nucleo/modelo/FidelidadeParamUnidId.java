/*
 * Composite key of a numeric id and a text code of up to 20 characters, embedded by
 * FidelidadeParamUnid as its identifier. equals and hashCode compare both values, so keys naming
 * the same row are interchangeable in hashed collections and identity lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FidelidadeParamUnidId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long fidelidade;
    private String faculdade;

    public FidelidadeParamUnidId() {
    }

    public FidelidadeParamUnidId(long fidelidade, String faculdade) {
        this.fidelidade = fidelidade;
        this.faculdade = faculdade;
    }

    @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)
    public long getFidelidade() {
        return this.fidelidade;
    }

    public void setFidelidade(long fidelidade) {
        this.fidelidade = fidelidade;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FidelidadeParamUnidId)) {
            return false;
        }
        FidelidadeParamUnidId castOther = (FidelidadeParamUnidId) other;

        // Two null codes count as equal. String.equals is case- and space-sensitive, so codes that
        // differ only in case or padding make different keys.
        return (this.getFidelidade() == castOther.getFidelidade())
                && ((this.getFaculdade() == castOther.getFaculdade())
                || (this.getFaculdade() != null && castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade())));
    
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Only the low 32 bits of the id enter the hash. Example: id 3 and a null code give
        // 17*37+3=632, then 632*37+0=23384.
        result = 37 * result + (int) this.getFidelidade();
        result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
        return result;
    }

}
