/*
 * Composite primary key for CandidatoResp, made of three required string parts (concurso,
 * candidato, resp), each mapped to a column of length 20. Its equals and hashCode compare all
 * three parts in a null-safe and mutually consistent way. JPA depends on that to match entities in
 * the persistence context, and so do Set and Map keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CandidatoRespId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String concurso;

    private String candidato;

    private String resp;

    /**
     * Needed by JPA to build the key reflectively; all three parts start as null.
     */
    public CandidatoRespId() {}

    public CandidatoRespId(String concurso, String candidato, String resp) {
        this.concurso = concurso;
        this.candidato = candidato;
        this.resp = resp;
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    public String getConcurso() {
        return this.concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "CANDIDATO", nullable = false, length = 20)
    public String getCandidato() {
        return this.candidato;
    }

    public void setCandidato(String candidato) {
        this.candidato = candidato;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    /**
     * Two keys are equal only when each part matches, meaning both parts are null, the same
     * reference or equal strings; a null part never equals a non-null one.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CandidatoRespId))
            return false;
        CandidatoRespId castOther = (CandidatoRespId) other;

        return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
                && castOther.getConcurso() != null && this.getConcurso().equals(
                castOther.getConcurso())))
               && ((this.getCandidato() == castOther.getCandidato()) || (this
                       .getCandidato() != null
                       && castOther.getCandidato() != null && this.getCandidato()
                                                                  .equals(
                                                                          castOther.getCandidato())))
               && ((this.getResp() == castOther.getResp()) || (this.getResp() != null
                       && castOther.getResp() != null && this.getResp().equals(
                       castOther.getResp())));
    }

    /**
     * Folds the parts in the order concurso, candidato, resp with multiplier 37, counting a null
     * part as 0, so equal keys give equal hashes. With all three parts null the result is
     * 17·37·37·37 = 861101. Changing a part through a setter changes the hash, so a key should not
     * be modified while it is held in a hash-based collection.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
        result = 37 * result + (getCandidato() == null ? 0 : this.getCandidato().hashCode());
        result = 37 * result + (getResp() == null ? 0 : this.getResp().hashCode());
        return result;
    }

}
