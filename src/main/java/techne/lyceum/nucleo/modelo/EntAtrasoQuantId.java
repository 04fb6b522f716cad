/*
 * Embedded key for LY_ENT_ATRASO_QUANT that pairs an aluno string with a totAtraso BigDecimal.
 * Both fields take part in equals and hashCode.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EntAtrasoQuantId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String aluno;
    private BigDecimal totAtraso;

    public EntAtrasoQuantId() {
    }

    /**
     * Leaves totAtraso null, so this key equals only keys for the same aluno whose totAtraso is
     * also null.
     */
    public EntAtrasoQuantId(String aluno) {
        this.aluno = aluno;
    }

    public EntAtrasoQuantId(String aluno, BigDecimal totAtraso) {
        this.aluno = aluno;
        this.totAtraso = totAtraso;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "TOT_ATRASO", precision = 38, scale = 0)
    public BigDecimal getTotAtraso() {
        return this.totAtraso;
    }

    public void setTotAtraso(BigDecimal totAtraso) {
        this.totAtraso = totAtraso;
    }

    /**
     * BigDecimal.equals also compares scale, so totals of 1 and 1.0 count as different keys. aluno
     * is compared null-safely by String.equals.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EntAtrasoQuantId)) {
            return false;
        }
        EntAtrasoQuantId castOther = (EntAtrasoQuantId) other;

        return ((this.getAluno() == castOther.getAluno())
                || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
                && ((this.getTotAtraso() == castOther.getTotAtraso()) || (this.getTotAtraso() != null
                && castOther.getTotAtraso() != null && this.getTotAtraso().equals(castOther.getTotAtraso())));
    }

    /**
     * BigDecimal.hashCode also depends on scale, which keeps it consistent with equals. With both
     * fields null the result is 17*37*37=23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
        result = 37 * result + (getTotAtraso() == null ? 0 : this.getTotAtraso().hashCode());
        return result;
    }
    
}
