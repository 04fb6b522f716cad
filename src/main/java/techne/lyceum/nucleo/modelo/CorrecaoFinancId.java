/*
 * Four-part composite key for CorrecaoFinanc. All four parts take part in both equals and
 * hashCode, which agree, so instances with the same course, shift, curriculum and series count as
 * the same key in the persistence context and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable

public class CorrecaoFinancId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String curso;
    private String turno;
    private String curriculo;
    private short serie;

    public CorrecaoFinancId() {
    }

    public CorrecaoFinancId(String curso, String turno, String curriculo, short serie) {
        this.curso = curso;
        this.turno = turno;
        this.curriculo = curriculo;
        this.serie = serie;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "TURNO", nullable = false, length = 20)
    public String getTurno() {
        return this.turno;
    }

    public void setTurno(String turno) {
        this.turno = turno;
    }

    @Column(name = "CURRICULO", nullable = false, length = 20)
    public String getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(String curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
    public short getSerie() {
        return this.serie;
    }

    public void setSerie(short serie) {
        this.serie = serie;
    }

    /**
     * Each String part matches when both are null or equal by String.equals, and serie compares as
     * a number. The instanceof check also lets a subclass instance compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CorrecaoFinancId)) {
            return false;
        }
        CorrecaoFinancId castOther = (CorrecaoFinancId) other;

        return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null && this.getCurso().equals(castOther.getCurso())))
                && ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
                && ((this.getCurriculo() == castOther.getCurriculo()) || (this.getCurriculo() != null && castOther.getCurriculo() != null && this.getCurriculo().equals(castOther.getCurriculo())))
                && (this.getSerie() == castOther.getSerie());
    }

    /**
     * Null strings contribute 0, and the short serie is widened to int and added directly. Example
     * with all strings null and serie 3: 17*37=629, then 629*37=23273, then 23273*37=861101, then
     * 861101*37+3=31860740. With real strings the int arithmetic wraps around without error, which
     * hashing tolerates.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
        result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
        result = 37 * result + (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
        result = 37 * result + this.getSerie();
        return result;
    }

}
