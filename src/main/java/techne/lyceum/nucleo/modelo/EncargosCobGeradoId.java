/*
 * Holds the composite key of LY_ENCARGOS_COB_GERADO: a numeric COBRANCA, a text TIPO_ENCARGO and a
 * numeric ENCARGOCOPIADO. JPA compares and caches entities by this value. It is Serializable, and
 * its equals and hashCode both read all three fields, so equal keys always hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EncargosCobGeradoId implements Serializable {
    private static final long serialVersionUID = 1L;
    private long cobranca;
    private String tipoEncargo;
    private long encargocopiado;

    public EncargosCobGeradoId() {
    }

    public EncargosCobGeradoId(long cobranca, String tipoEncargo, long encargocopiado) {
        this.cobranca = cobranca;
        this.tipoEncargo = tipoEncargo;
        this.encargocopiado = encargocopiado;
    }

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    public long getCobranca() {
        return this.cobranca;
    }

    public void setCobranca(long cobranca) {
        this.cobranca = cobranca;
    }

    @Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
    public String getTipoEncargo() {
        return this.tipoEncargo;
    }

    public void setTipoEncargo(String tipoEncargo) {
        this.tipoEncargo = tipoEncargo;
    }

    @Column(name = "ENCARGOCOPIADO", nullable = false, precision = 10, scale = 0)
    public long getEncargocopiado() {
        return this.encargocopiado;
    }

    public void setEncargocopiado(long encargocopiado) {
        this.encargocopiado = encargocopiado;
    }

    /**
     * Two keys are equal when both longs match and the tipoEncargo strings are equal by value or
     * both null. The == test on the strings only short-cuts the same-reference and both-null
     * cases.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EncargosCobGeradoId)) {
            return false;
        }
        EncargosCobGeradoId castOther = (EncargosCobGeradoId) other;

        return (this.getCobranca() == castOther.getCobranca())
                && ((this.getTipoEncargo() == castOther.getTipoEncargo()) || (this.getTipoEncargo() != null
                && castOther.getTipoEncargo() != null && this.getTipoEncargo().equals(castOther.getTipoEncargo())))
                && (this.getEncargocopiado() == castOther.getEncargocopiado());
    }

    /**
     * Each (int) cast keeps only the low 32 bits of its long. Example: cobranca 5, tipoEncargo
     * null and encargocopiado 2 give 17*37+5=634, then 634*37+0=23458, then 23458*37+2=867948.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getCobranca();
        result = 37 * result + (getTipoEncargo() == null ? 0 : this.getTipoEncargo().hashCode());
        result = 37 * result + (int) this.getEncargocopiado();
        return result;
    }
    
}
