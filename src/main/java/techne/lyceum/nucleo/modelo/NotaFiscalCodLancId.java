/*
 * Holds the four string key parts of NotaFiscalCodLanc and gives value equality over them, so two
 * instances built from the same strings are equal and hash alike. equals and hashCode read every
 * part through its getter and treat null as a value in its own right, which keeps the two methods
 * consistent.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NotaFiscalCodLancId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String codigoLanc;
    private String faculdade;
    private String tipo;
    private String notaFiscalSerie;

    public NotaFiscalCodLancId() {
    }

    /**
     * Stores the parts as given, with no null or length check here.
     */
    public NotaFiscalCodLancId(String codigoLanc, String faculdade, String tipo, String notaFiscalSerie) {
        this.codigoLanc = codigoLanc;
        this.faculdade = faculdade;
        this.tipo = tipo;
        this.notaFiscalSerie = notaFiscalSerie;
    }

    @Column(name = "CODIGO_LANC", nullable = false, length = 20)
    public String getCodigoLanc() {
        return this.codigoLanc;
    }

    public void setCodigoLanc(String codigoLanc) {
        this.codigoLanc = codigoLanc;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "TIPO", nullable = false, length = 1)
    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
    public String getNotaFiscalSerie() {
        return this.notaFiscalSerie;
    }

    public void setNotaFiscalSerie(String notaFiscalSerie) {
        this.notaFiscalSerie = notaFiscalSerie;
    }

    /**
     * Returns true at once for the same reference and false for null or a non-instance; instanceof
     * also admits subclasses.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof NotaFiscalCodLancId)) {
            return false;
        }
        NotaFiscalCodLancId castOther = (NotaFiscalCodLancId) other;

        // A part matches when both sides hold the same reference, including both null, or both are
        // non-null and equal, so a null never equals a non-null string.
        return ((this.getCodigoLanc() == castOther.getCodigoLanc()) || (this.getCodigoLanc() != null
                && castOther.getCodigoLanc() != null && this.getCodigoLanc().equals(
                castOther.getCodigoLanc())))
                && ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
                && castOther.getFaculdade() != null && this.getFaculdade().equals(
                castOther.getFaculdade())))
                && ((this.getTipo() == castOther.getTipo()) || (this.getTipo() != null
                && castOther.getTipo() != null && this.getTipo().equals(
                castOther.getTipo())))
                && ((this.getNotaFiscalSerie() == castOther.getNotaFiscalSerie()) || (this.getNotaFiscalSerie() != null
                && castOther.getNotaFiscalSerie() != null && this.getNotaFiscalSerie().equals(
                castOther.getNotaFiscalSerie())));
    }

    /**
     * Folds each part into a start value of 17 with a multiplier of 37, and a null part adds 0.
     * With all four parts null the result is 17 × 37⁴ = 31860737. Int overflow wraps silently,
     * which hashing tolerates.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getCodigoLanc() == null ? 0 : this.getCodigoLanc().hashCode());
        result = 37 * result
                + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
        result = 37 * result
                + (getTipo() == null ? 0 : this.getTipo().hashCode());
        result = 37
                * result
                + (getNotaFiscalSerie() == null ? 0
                        : this.getNotaFiscalSerie().hashCode());
        return result;
    }

}
