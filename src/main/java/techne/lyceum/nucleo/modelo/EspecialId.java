/*
 * Holds the composite key value for Especial as the CONCURSO and CANDIDATO strings, with
 * value-based equals and hashCode, so two key objects naming the same pair count as the same
 * identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EspecialId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String concurso;
    private String candidato;

    public EspecialId() {
    }

    public EspecialId(String concurso, String candidato) {
        this.concurso = concurso;
        this.candidato = candidato;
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

    /**
     * Both components must match, compared through the getters so that equals stays consistent
     * with hashCode.
     */
    public boolean equals(Object other) {
        if ( (this == other ) )
            return true;
        if ( (other == null ) )
            return false;
        if ( !(other instanceof EspecialId) )
            return false;
        EspecialId castOther = (EspecialId) other;

        // The == test covers the same reference and two nulls; String.equals runs only when both
        // sides are non-null, so one null against a value gives false.
        return ( (this.getConcurso() == castOther.getConcurso() ) || ( this
                .getConcurso() != null
                && castOther.getConcurso() != null && this.getConcurso()
                .equals(castOther.getConcurso() ) ) )
                && ( (this.getCandidato() == castOther.getCandidato() ) || ( this
                        .getCandidato() != null
                        && castOther.getCandidato() != null && this
                        .getCandidato().equals(castOther.getCandidato() ) ) );
    }

    public int hashCode() {
        // Starts from 17, and each component multiplies the running result by 37 and adds its
        // hash, with null adding 0. With both fields null the result is 37 * (37 * 17) = 23273.
        int result = 17;

        result = 37 * result
                + (getConcurso() == null ? 0 : this.getConcurso().hashCode() );
        result = 37 * result
                + (getCandidato() == null ? 0 : this.getCandidato().hashCode() );
        return result;
    }
}
