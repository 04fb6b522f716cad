/*
 * Composite key of LY_ENCARGOS_OPCOES built from two strings, GRUPO_ENCARGO and TIPO_ENCARGO.
 * equals and hashCode read the two fields in the same order, so equal keys get equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EncargosOpcoesId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String grupoEncargo;
    private String tipoEncargo;

    public EncargosOpcoesId() {
    }

    public EncargosOpcoesId(String grupoEncargo, String tipoEncargo) {
        this.grupoEncargo = grupoEncargo;
        this.tipoEncargo = tipoEncargo;
    }

    @Column(name = "GRUPO_ENCARGO", nullable = false, length = 20)
    public String getGrupoEncargo() {
        return this.grupoEncargo;
    }

    public void setGrupoEncargo(String grupoEncargo) {
        this.grupoEncargo = grupoEncargo;
    }

    @Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
    public String getTipoEncargo() {
        return this.tipoEncargo;
    }

    public void setTipoEncargo(String tipoEncargo) {
        this.tipoEncargo = tipoEncargo;
    }

    /**
     * A null field equals only another null. Order matters: grupo A with tipo B does not equal
     * grupo B with tipo A.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EncargosOpcoesId)) {
            return false;
        }
        EncargosOpcoesId castOther = (EncargosOpcoesId) other;

        return ((this.getGrupoEncargo() == castOther.getGrupoEncargo()) || (this.getGrupoEncargo() != null
                && castOther.getGrupoEncargo() != null && this.getGrupoEncargo().equals(castOther.getGrupoEncargo())))
                && ((this.getTipoEncargo() == castOther.getTipoEncargo()) || (this.getTipoEncargo() != null
                && castOther.getTipoEncargo() != null && this.getTipoEncargo().equals(castOther.getTipoEncargo())));
    }

    /**
     * Swapped values usually give different hashes, because the first field's hash is multiplied
     * by 37 one extra time. With both fields null the result is 17*37*37=23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getGrupoEncargo() == null ? 0 : this.getGrupoEncargo().hashCode());
        result = 37 * result + (getTipoEncargo() == null ? 0 : this.getTipoEncargo().hashCode());
        return result;
    }
    
}
