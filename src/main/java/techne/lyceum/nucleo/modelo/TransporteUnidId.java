/*
 * Embeddable two-string composite key for TransporteUnid, made of transport type and physical unit
 * codes. equals and hashCode cover both fields in the same order with the same null handling, so
 * equal keys produce equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TransporteUnidId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String transporteTipo;
    private String unidadeFis;

    public TransporteUnidId() {
    }

    public TransporteUnidId(String transporteTipo, String unidadeFis) {
        this.transporteTipo = transporteTipo;
        this.unidadeFis = unidadeFis;
    }

    @Column(name = "TRANSPORTE_TIPO", nullable = false, length = 20)
    public String getTransporteTipo() {
        return this.transporteTipo;
    }

    public void setTransporteTipo(String transporteTipo) {
        this.transporteTipo = transporteTipo;
    }

    @Column(name = "UNIDADE_FIS", nullable = false, length = 20)
    public String getUnidadeFis() {
        return this.unidadeFis;
    }

    public void setUnidadeFis(String unidadeFis) {
        this.unidadeFis = unidadeFis;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof TransporteUnidId)) {
            return false;
        }
        TransporteUnidId castOther = (TransporteUnidId) other;

        // Each string gets the same null-safe test: both references the same (including both
        // null), or both non-null and equal by String.equals.
        return ((this.getTransporteTipo() == castOther.getTransporteTipo()) || (this.getTransporteTipo() != null &&
                castOther.getTransporteTipo() != null && this.getTransporteTipo().equals(castOther.getTransporteTipo())))
                && ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this.getUnidadeFis() != null &&
                castOther.getUnidadeFis() != null && this.getUnidadeFis().equals(castOther.getUnidadeFis())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // A null field contributes 0, so a key with both fields null yields 17*37=629 and then
        // 629*37=23273.
        result = 37 * result + (getTransporteTipo() == null ? 0 : this.getTransporteTipo().hashCode());
        result = 37 * result + (getUnidadeFis() == null ? 0 : this.getUnidadeFis().hashCode());
        return result;
    }
}
