/*
 * Three-part composite key of FluxoDeUsuarios, made of the same SERVICO and PASSO columns as
 * FluxoDeAndamentoId plus a USUARIO string. equals and hashCode cover all three values, so the key
 * behaves consistently in hash-based collections and in persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FluxoDeUsuariosId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String servico;
    private short passo;
    private String usuario;

    /**
     * No-argument constructor required by JPA for embeddables.
     */
    public FluxoDeUsuariosId() {
    }

    public FluxoDeUsuariosId(String servico, short passo, String usuario) {
        this.servico = servico;
        this.passo = passo;
        this.usuario = usuario;
    }

    @Column(name = "SERVICO", nullable = false, length = 20)
    public String getServico() {
        return this.servico;
    }

    public void setServico(String servico) {
        this.servico = servico;
    }

    @Column(name = "PASSO", nullable = false, precision = 3, scale = 0)
    public short getPasso() {
        return this.passo;
    }

    public void setPasso(short passo) {
        this.passo = passo;
    }

    @Column(name = "USUARIO", nullable = false, length = 15)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof FluxoDeUsuariosId)) return false;
        FluxoDeUsuariosId castOther = (FluxoDeUsuariosId) other;

        // Both strings are compared null-safely, with two nulls counting as equal, and passo is
        // compared by value. The instanceof test lets a subclass instance compare equal.
        return ((this.getServico() == castOther.getServico()) || (this.getServico() != null && castOther.getServico() != null && this.getServico().equals(castOther.getServico()))) && (this.getPasso() == castOther.getPasso()) && ((this.getUsuario() == castOther.getUsuario()) || (this.getUsuario() != null && castOther.getUsuario() != null && this.getUsuario().equals(castOther.getUsuario())));
    }

    @Override
    public int hashCode() {
        // Field order matters, since swapping servico and usuario changes the hash. Worked
        // example: with both strings null and passo 1, result goes 17, 629, 23274, 861138.
        int result = 17;

        result = 37 * result + (getServico() == null ? 0 : this.getServico().hashCode());
        result = 37 * result + this.getPasso();
        result = 37 * result + (getUsuario() == null ? 0 : this.getUsuario().hashCode());
        return result;
    }

}
