/*
 * Embeddable composite key of LY_DOCENTE_UNIDADE, built from a numeric NUM_FUNC and the FACULDADE
 * and DEPTO codes. equals and hashCode use the same three values, so ids that compare equal also
 * hash alike, as hash-based sets and maps require.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DocenteUnidadeId implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Primitive long, so an unset key reads as 0 rather than null.
     */
    private long numFunc;
    private String faculdade;
    private String depto;

    public DocenteUnidadeId() {
    }

    public DocenteUnidadeId(long numFunc, String faculdade, String depto) {
        this.numFunc = numFunc;
        this.faculdade = faculdade;
        this.depto = depto;
    }

    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    public long getNumFunc() {
        return this.numFunc;
    }

    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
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

    /**
     * Identity and null checks come first. instanceof then lets a subclass of this type compare
     * equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DocenteUnidadeId)) {
            return false;
        }
        DocenteUnidadeId castOther = (DocenteUnidadeId) other;

        // The number compares with ==. The strings compare null-safely: two nulls match, a single
        // null fails, and otherwise String.equals decides.
        return (this.getNumFunc() == castOther.getNumFunc())
               && ((this.getFaculdade() == castOther.getFaculdade()) ||
                   (this.getFaculdade() != null && castOther.getFaculdade() !=
                    null && this.getFaculdade().equals(castOther.getFaculdade()))) && ((this.getDepto()
                                                                                        == castOther.getDepto()) ||
                                                                                       (this.getDepto() != null &&
                                                                                        castOther.getDepto() != null &&
                                                                                        this.getDepto().
                                                                                       equals(castOther.getDepto())));
    }

    /**
     * A 17/37 fold over the fields equals uses. Example: numFunc 5 with both strings null gives
     * 17*37+5 = 634, then 634*37 = 23458, then 23458*37 = 867946.
     */
    public int hashCode() {
        int result = 17;

        // The cast keeps only the low 32 bits of the long, so large numbers can share a hash,
        // which costs lookup speed only.
        result = 37 * result + (int) this.getNumFunc();
        result =
                37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().
                        hashCode());
        result =
                37 * result + (getDepto() == null ? 0 : this.getDepto().
                        hashCode());
        return result;
    }
    
}
