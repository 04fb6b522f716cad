/*
 * Embeddable composite key of ConfiguracaoSite, made of a modulo string of up to 50 characters and
 * a padaces string of up to 20. equals and hashCode treat the key as a value, so two instances
 * holding the same strings name the same row and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConfiguracaoSiteId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String modulo;
    private String padaces;

    public ConfiguracaoSiteId() {
    }

    public ConfiguracaoSiteId(String modulo, String padaces) {
        this.modulo = modulo;
        this.padaces = padaces;
    }

    @Column(name = "MODULO", nullable = false, length = 50)
    public String getModulo() {
        return this.modulo;
    }

    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    @Column(name = "PADACES", nullable = false, length = 20)
    public String getPadaces() {
        return this.padaces;
    }

    public void setPadaces(String padaces) {
        this.padaces = padaces;
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof ConfiguracaoSiteId)) return false;
        ConfiguracaoSiteId castOther = (ConfiguracaoSiteId) other;

        // Both parts use the same null-aware test: same reference, or both non-null and equal;
        // modulo is checked first and short-circuits the result.
        return ( (this.getModulo() == castOther.getModulo()) || (this.getModulo() != null && castOther.getModulo() != null && this.getModulo().equals(castOther.getModulo()) ) )
                && ( (this.getPadaces() == castOther.getPadaces()) || (this.getPadaces() != null && castOther.getPadaces() != null && this.getPadaces().equals(castOther.getPadaces()) ) );
    }

    public int hashCode() {
        int result = 17;

        // Order matters: swapping the modulo and padaces values usually gives a different hash,
        // because the first part is multiplied by 37 one more time.
        result = 37 * result + (getModulo() == null ? 0 : this.getModulo().hashCode() );
        result = 37 * result + (getPadaces() == null ? 0 : this.getPadaces().hashCode() );
        return result;
    }

}
