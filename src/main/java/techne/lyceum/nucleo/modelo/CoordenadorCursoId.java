/*
 * Composite key for CoordenadorCurso, made of a teacher number, a course code and a numeric key.
 * equals and hashCode use all three values and agree with each other, so the persistence context
 * and hash-based collections treat two instances holding the same values as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class CoordenadorCursoId implements Serializable {

    private static final long serialVersionUID = 1L;

    private long numFunc;
    private String curso;
    private long chave;

    public CoordenadorCursoId() {
    }

    public CoordenadorCursoId(long numFunc, String curso, long chave) {
        this.numFunc = numFunc;
        this.curso = curso;
        this.chave = chave;
    }

    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    public long getNumFunc() {
        return this.numFunc;
    }

    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }

    /**
     * Course codes match when both are null or equal by String.equals; the two numbers must match
     * exactly.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CoordenadorCursoId)) {
            return false;
        }
        CoordenadorCursoId castOther = (CoordenadorCursoId) other;

        return (this.getNumFunc() == castOther.getNumFunc())
                && ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && (this.getChave() == castOther.getChave());
    }

    /**
     * Each long is cast to int, keeping only its low 32 bits, so 4294967297 and 1 contribute the
     * same amount. This can only cause collisions, never different hashes for equal keys. Example:
     * numFunc 5, curso null, chave 2 gives 17*37+5=634, then 634*37+0=23458, then
     * 23458*37+2=867948.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getNumFunc();
        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (int) this.getChave();
        return result;
    }

}
