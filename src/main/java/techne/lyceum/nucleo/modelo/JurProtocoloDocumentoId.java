/*
 * Composite key value for protocol documents. It is compared and hashed on all three parts, so it
 * works both as a hash-map key and as a JPA identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurProtocoloDocumentoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String protocolo;
    /**
     * A primitive long, so an unset value is 0, never null.
     */
    private long pessoa;
    private String numero;

    public JurProtocoloDocumentoId() {
    }

    public JurProtocoloDocumentoId(String protocolo, long pessoa, String numero) {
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
     * Two keys are equal when protocolo and numero are each both null or equal, and pessoa matches
     * exactly. The instanceof test lets instances of subclasses compare equal too.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof JurProtocoloDocumentoId)) {
            return false;
        }
        JurProtocoloDocumentoId castOther = (JurProtocoloDocumentoId) other;

        return ((this.getProtocolo() == castOther.getProtocolo()) || (this.getProtocolo() != null && castOther.getProtocolo() != null && this
                .getProtocolo().equals(castOther.getProtocolo())))
                && (this.getPessoa() == castOther.getPessoa())
                && ((this.getNumero() == castOther.getNumero()) || (this.getNumero() != null && castOther.getNumero() != null && this.getNumero()
                        .equals(castOther.getNumero())));
    }

    /**
     * Mixes the parts with 17 and 37. For protocolo null, pessoa 5 and numero null, the steps give
     * 629, then 23278, then 861286.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
        // The cast keeps only the low 32 bits of pessoa, so numbers that differ only above those
        // bits hash alike but are still unequal in equals.
        result = 37 * result + (int) this.getPessoa();
        result = 37 * result + (getNumero() == null ? 0 : this.getNumero().hashCode());
        return result;
    }

}
