/*
 * Composite key made of a FACULDADE code, a TIPO_ENDERECO text and a numeric ORDEM. All three
 * fields are NOT NULL columns, and equals and hashCode both combine all three, so keys match by
 * value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EndConveniadoId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String faculdade;
    private String tipoEndereco;
    /**
     * A short holds ORDEM's precision of 3 digits, up to 999.
     */
    private short ordem;

    public EndConveniadoId() {
    }

    public EndConveniadoId(String faculdade, String tipoEndereco, short ordem) {
        this.faculdade = faculdade;
        this.tipoEndereco = tipoEndereco;
        this.ordem = ordem;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "TIPO_ENDERECO", nullable = false, length = 20)
    public String getTipoEndereco() {
        return this.tipoEndereco;
    }

    public void setTipoEndereco(String tipoEndereco) {
        this.tipoEndereco = tipoEndereco;
    }

    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    public short getOrdem() {
        return this.ordem;
    }

    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    /**
     * The two strings are compared null-safely by value, and the short ordem is compared with ==.
     * All three must match.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof EndConveniadoId)) {
            return false;
        }
        EndConveniadoId castOther = (EndConveniadoId) other;

        return ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
                && castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade())))
                && ((this.getTipoEndereco() == castOther.getTipoEndereco())
                || (this.getTipoEndereco() != null && castOther.getTipoEndereco() != null
                && this.getTipoEndereco().equals(castOther.getTipoEndereco())))
                && (this.getOrdem() == castOther.getOrdem());
    }

    /**
     * The short is widened to int and added unchanged. Example: faculdade null, tipoEndereco null
     * and ordem 3 give 629, then 23273, then 23273*37+3=861104.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
        result = 37 * result + (getTipoEndereco() == null ? 0 : this.getTipoEndereco().hashCode());
        result = 37 * result + this.getOrdem();
        return result;
    }
    
}
