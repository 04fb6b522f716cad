/*
 * Two-part key, made of the other institution's code and the course code, embedded in
 * CursoOutraInst. Equality and hashing use both parts by value, so separately built keys with the
 * same codes are interchangeable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CursoOutraInstId implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String outraFaculdade;
    private String cursoOutInst;

    public CursoOutraInstId() {
    }

    /**
     * Takes the institution code first and the course code second, and swapping the arguments
     * builds a different key.
     */
    public CursoOutraInstId(String outraFaculdade, String cursoOutInst) {
        this.outraFaculdade = outraFaculdade;
        this.cursoOutInst = cursoOutInst;
    }

    @Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
    public String getOutraFaculdade() {
        return this.outraFaculdade;
    }

    public void setOutraFaculdade(String outraFaculdade) {
        this.outraFaculdade = outraFaculdade;
    }

    @Column(name = "CURSO_OUT_INST", nullable = false, length = 20)
    public String getCursoOutInst() {
        return this.cursoOutInst;
    }

    public void setCursoOutInst(String cursoOutInst) {
        this.cursoOutInst = cursoOutInst;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CursoOutraInstId))
            return false;
        CursoOutraInstId castOther = (CursoOutraInstId) other;

        // Compares each part null-safely: two nulls match, one null does not, and otherwise
        // String.equals decides. Both parts must match.
        return ((this.getOutraFaculdade() == castOther.getOutraFaculdade()) || (this
                .getOutraFaculdade() != null
                && castOther.getOutraFaculdade() != null && this
                .getOutraFaculdade().equals(castOther.getOutraFaculdade())))
                && ((this.getCursoOutInst() == castOther.getCursoOutInst()) || (this
                        .getCursoOutInst() != null
                        && castOther.getCursoOutInst() != null && this
                        .getCursoOutInst().equals(castOther.getCursoOutInst())));
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds each part in with 37, with nulls counting as 0. With both parts
        // null the result is 37*(37*17) = 23273. Equal keys always hash alike because the same
        // parts feed both methods.
        int result = 17;

        result = 37
                * result
                + (getOutraFaculdade() == null ? 0 : this.getOutraFaculdade()
                        .hashCode());
        result = 37
                * result
                + (getCursoOutInst() == null ? 0 : this.getCursoOutInst()
                        .hashCode());
        return result;
    }

}
