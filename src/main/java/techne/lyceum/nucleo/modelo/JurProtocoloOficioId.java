/*
 * Key value for JurProtocoloOficio rows, built from protocolo, pessoa and numero. Its equals and
 * hashCode cover all three parts, so the provider can match identities.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurProtocoloOficioId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String protocolo;
    /**
     * Holds 0 when unset, since a primitive cannot be null.
     */
    private long pessoa;
    private String numero;

    public JurProtocoloOficioId() {
    }

    public JurProtocoloOficioId(String protocolo, long pessoa, String numero) {
        this.protocolo = protocolo;
        this.pessoa = pessoa;
        this.numero = numero;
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

    @Column(name = "NUMERO", nullable = false, length = 20)
    public String getNumero() {
        return this.numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    /**
     * Each string part matches when both are null or both are equal, and pessoa must match
     * exactly. For example, ("A", 1, null) equals ("A", 1, null) but not ("A", 1, "1").
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof JurProtocoloOficioId)) {
            return false;
        }
        JurProtocoloOficioId castOther = (JurProtocoloOficioId) other;

        return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null && castOther.getProtocolo() != null && this
                .getProtocolo().equals(castOther.getProtocolo())))
                && (this.getPessoa() == castOther.getPessoa())
                && ((this.getNumero() == castOther.getNumero()) || (this.getNumero() != null && castOther.getNumero() != null && this.getNumero()
                        .equals(castOther.getNumero())));
    }

    /**
     * Equal keys always produce the same hash, because the same three parts feed the hash in the
     * same order.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
        // Narrowing to int drops the high 32 bits of pessoa, so pessoa values 1 and 4294967297 add
        // the same amount.
        result = 37 * result + (int) this.getPessoa();
        result = 37 * result + (getNumero() == null ? 0 : this.getNumero().hashCode());
        return result;
    }

}
