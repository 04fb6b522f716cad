/*
 * Two-part key of protocolo and pessoa for JurProtocolo. Child rows refer to it through join
 * columns with the same names.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurProtocoloId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String protocolo;
    private long pessoa;

    public JurProtocoloId() {
    }

    public JurProtocoloId(String protocolo, long pessoa) {
        this.protocolo = protocolo;
        this.pessoa = pessoa;
    }

    @Column(name = "PROTOCOLO", nullable = false, length = 20)
    public String getProtocolo() {
        return this.protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    public long getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(long pessoa) {
        this.pessoa = pessoa;
    }

    /**
     * Null-safe on protocolo and exact on pessoa. Two keys with a null protocolo and the same
     * pessoa are equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof JurProtocoloId)) {
            return false;
        }
        JurProtocoloId castOther = (JurProtocoloId) other;

        return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null && castOther.getProtocolo() != null && this
                .getProtocolo().equals(castOther.getProtocolo())))
                && (this.getPessoa() == castOther.getPessoa());
    }

    /**
     * Uses the same 17/37 scheme as the other keys. For protocolo null and pessoa 5, 37*17 gives
     * 629, then 629*37 + 5 gives 23278.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
        result = 37 * result + (int) this.getPessoa();
        return result;
    }

}
