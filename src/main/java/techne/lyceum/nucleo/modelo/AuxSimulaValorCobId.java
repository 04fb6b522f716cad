/*
 * Composite key for AuxSimulaValorCob: a session id and two long parts. equals and hashCode both
 * use all three values, so separately built keys with the same three values identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxSimulaValorCobId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String sessaoId;
    /**
     * Precision 10 allows values up to 9999999999, which is more than an int can hold, so both
     * parts are long.
     */
    private long cobranca;
    private long numeroCobr;

    public AuxSimulaValorCobId() {
    }

    public AuxSimulaValorCobId(String sessaoId, long cobranca, long numeroCobr) {
        this.sessaoId = sessaoId;
        this.cobranca = cobranca;
        this.numeroCobr = numeroCobr;
    }

    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    public String getSessaoId() {
        return this.sessaoId;
    }

    public void setSessaoId(String sessaoId) {
        this.sessaoId = sessaoId;
    }

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    public long getCobranca() {
        return this.cobranca;
    }

    public void setCobranca(long cobranca) {
        this.cobranca = cobranca;
    }

    @Column(name = "NUMERO_COBR", nullable = false, precision = 10, scale = 0)
    public long getNumeroCobr() {
        return this.numeroCobr;
    }

    public void setNumeroCobr(long numeroCobr) {
        this.numeroCobr = numeroCobr;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof AuxSimulaValorCobId)) {
            return false;
        }

        AuxSimulaValorCobId castOther = (AuxSimulaValorCobId) other;

        // The session ids match when both are null or are equal strings. Both longs compare by
        // value.
        return ((this.getSessaoId() == castOther.getSessaoId()) ||
                (this.getSessaoId() != null && castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
                && (this.getCobranca() == castOther.getCobranca())
                && (this.getNumeroCobr() == castOther.getNumeroCobr());
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (this.getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
        // The (int) cast keeps only the low 32 bits of each long, so 4294967297 contributes 1.
        // Equal keys still hash equally.
        result = 37 * result + (int) this.getCobranca();
        result = 37 * result + (int) this.getNumeroCobr();
        return result;
    }
}
