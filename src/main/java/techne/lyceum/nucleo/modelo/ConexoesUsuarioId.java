/*
 * Embeddable composite key of ConexoesUsuario, holding a DSN and a user name of up to 20
 * characters each. equals and hashCode compare both parts by value, which the persistence provider
 * and hash-based collections need to recognise the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ConexoesUsuarioId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String dsn;
    private String usuario;

    public ConexoesUsuarioId() {
    }

    public ConexoesUsuarioId(String dsn, String usuario) {
        this.dsn = dsn;
        this.usuario = usuario;
    }

    @Column(name = "DSN", nullable = false, length = 20)
    public String getDsn() {
        return this.dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    @Column(name = "USUARIO", nullable = false, length = 20)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof ConexoesUsuarioId)) return false;
        ConexoesUsuarioId castOther = (ConexoesUsuarioId) other;

        // Each part matches when both are the same reference (including both null) or both are
        // non-null and equal; a null against a non-null value fails.
        return ( (this.getDsn() == castOther.getDsn()) || (this.getDsn() != null && castOther.getDsn() != null && this.getDsn().equals(castOther.getDsn()) ) )
                && ( (this.getUsuario() == castOther.getUsuario()) || (this.getUsuario() != null && castOther.getUsuario() != null && this.getUsuario().equals(castOther.getUsuario()) ) );
    }

    public int hashCode() {
        // Combines the parts as 37*(37*17 + h(dsn)) + h(usuario), with null hashing to 0, so a key
        // with both parts null gives 37*629 = 23273.
        int result = 17;

        result = 37 * result + (getDsn() == null ? 0 : this.getDsn().hashCode() );
        result = 37 * result + (getUsuario() == null ? 0 : this.getUsuario().hashCode() );
        return result;
    }

}
