/*
 * Composite key of LY_ENCARGOS_COBRANCA made of two strings, TIPO_ENCARGO and CODIGO_LANC. equals
 * and hashCode treat both fields the same way, so the persistence context and hash-based
 * collections can match keys by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EncargosCobrancaId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String tipoEncargo;
    private String codigoLanc;

    /**
     * JPA needs this constructor to build the key before it sets the properties.
     */
    public EncargosCobrancaId() {
    }

    public EncargosCobrancaId(String tipoEncargo, String codigoLanc) {
        this.tipoEncargo = tipoEncargo;
        this.codigoLanc = codigoLanc;
    }

    @Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
    public String getTipoEncargo() {
        return this.tipoEncargo;
    }

    public void setTipoEncargo(String tipoEncargo) {
        this.tipoEncargo = tipoEncargo;
    }

    @Column(name = "CODIGO_LANC", nullable = false, length = 20)
    public String getCodigoLanc() {
        return this.codigoLanc;
    }

    public void setCodigoLanc(String codigoLanc) {
        this.codigoLanc = codigoLanc;
    }

    /**
     * A field matches when both values are null, or both are non-null and equal under
     * String.equals, which is case-sensitive. Both fields must match.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EncargosCobrancaId)) {
            return false;
        }
        EncargosCobrancaId castOther = (EncargosCobrancaId) other;

        return ((this.getTipoEncargo() == castOther.getTipoEncargo()) || (this.getTipoEncargo() != null
                && castOther.getTipoEncargo() != null && this.getTipoEncargo().equals(castOther.getTipoEncargo())))
                && ((this.getCodigoLanc() == castOther.getCodigoLanc()) || (this.getCodigoLanc() != null
                && castOther.getCodigoLanc() != null && this.getCodigoLanc().equals(castOther.getCodigoLanc())));
    }

    /**
     * With both fields null, the result is 17*37=629 and then 629*37=23273. Each non-null string
     * adds its own hash after its multiply.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getTipoEncargo() == null ? 0 : this.getTipoEncargo().hashCode());
        result = 37 * result + (getCodigoLanc() == null ? 0 : this.getCodigoLanc().hashCode());
        return result;
    }
    
}
