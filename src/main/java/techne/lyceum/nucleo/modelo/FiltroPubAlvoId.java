/*
 * Composite key of an object-type code and a filter code, each a non-null column of up to 20
 * characters, embedded by FiltroPubAlvo as its identifier. equals and hashCode compare both codes,
 * so keys naming the same row behave as one in hashed collections and in identity lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FiltroPubAlvoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String tipoObjeto;
    private String filtroPubAlvo;

    public FiltroPubAlvoId() {
    }

    public FiltroPubAlvoId(String tipoObjeto, String filtroPubAlvo) {
        this.tipoObjeto = tipoObjeto;
        this.filtroPubAlvo = filtroPubAlvo;
    }

    @Column(name = "TIPO_OBJETO", nullable = false, length = 20)
    public String getTipoObjeto() {
        return this.tipoObjeto;
    }

    public void setTipoObjeto(String tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    @Column(name = "FILTRO_PUB_ALVO", nullable = false, length = 20)
    public String getFiltroPubAlvo() {
        return this.filtroPubAlvo;
    }

    public void setFiltroPubAlvo(String filtroPubAlvo) {
        this.filtroPubAlvo = filtroPubAlvo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FiltroPubAlvoId)) {
            return false;
        }
        FiltroPubAlvoId castOther = (FiltroPubAlvoId) other;

        // Each code matches when both are the same reference, both are null, or String.equals
        // holds. The check is case-sensitive, so codes that differ only in case make different
        // keys.
        return ((this.getTipoObjeto() == castOther.getTipoObjeto())
                || (this.getTipoObjeto() != null && castOther.getTipoObjeto() != null && this.getTipoObjeto().equals(castOther.getTipoObjeto())))
                && ((this.getFiltroPubAlvo() == castOther.getFiltroPubAlvo())
                || (this.getFiltroPubAlvo() != null && castOther.getFiltroPubAlvo() != null && this.getFiltroPubAlvo().equals(castOther.getFiltroPubAlvo())));
    
     }
    
    @Override
    public int hashCode() {
        int result = 17;

        // Order-dependent hash. If both codes are null, the result is 17*37*37 = 23273.
        result = 37 * result + (getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode());
        result = 37 * result + (getFiltroPubAlvo() == null ? 0 : this.getFiltroPubAlvo().hashCode());
        return result;
    }
}
