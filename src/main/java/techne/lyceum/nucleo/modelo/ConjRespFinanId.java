/*
 * Embeddable composite key of ConjRespFinan: the set code conjRespFinan and the responsible code
 * resp, each up to 20 characters and non-null in the table. equals and hashCode follow the same
 * value rules, so the provider and hash-based collections agree on which keys are equal.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConjRespFinanId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String conjRespFinan;
    private String resp;

    public ConjRespFinanId() {
    }

    public ConjRespFinanId(String conjRespFinan, String resp) {
        this.conjRespFinan = conjRespFinan;
        this.resp = resp;
    }

    @Column(name = "CONJ_RESP_FINAN", nullable = false, length = 20)
    public String getConjRespFinan() {
        return this.conjRespFinan;
    }

    public void setConjRespFinan(String conjRespFinan) {
        this.conjRespFinan = conjRespFinan;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof ConjRespFinanId)) return false;
        ConjRespFinanId castOther = (ConjRespFinanId) other;

        // The test is null-aware for each part: two null parts count as equal, while null against
        // a string does not; the instanceof check lets subclasses compare as equal.
        return ( (this.getConjRespFinan() == castOther.getConjRespFinan()) || (this.getConjRespFinan() != null && castOther.getConjRespFinan() != null && this.getConjRespFinan().equals(castOther.getConjRespFinan()) ) )
                && ( (this.getResp() == castOther.getResp()) || (this.getResp() != null && castOther.getResp() != null && this.getResp().equals(castOther.getResp()) ) );
    }

    public int hashCode() {
        int result = 17;

        // Example: with conjRespFinan and resp both null this gives 37*(37*17) = 23273, the same
        // result as any other all-null key built this way.
        result = 37 * result + (getConjRespFinan() == null ? 0 : this.getConjRespFinan().hashCode() );
        result = 37 * result + (getResp() == null ? 0 : this.getResp().hashCode() );
        return result;
    }

}
