/*
 * Entity mapped to LY_FLUXO_DE_USUARIOS and keyed by SERVICO, PASSO and USUARIO; each row ties one
 * USUARIO to one FluxoDeAndamento step. It is the owning side of FluxoDeAndamento's
 * fluxoDeUsuarioses set. Its join columns are also key columns, so the id decides which step a row
 * belongs to. No equals or hashCode is defined, so entries in that set compare by identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FLUXO_DE_USUARIOS")
public class FluxoDeUsuarios implements Serializable {

    private static final long serialVersionUID = 1L;
    private FluxoDeUsuariosId id;
    private FluxoDeAndamento fluxoDeAndamento;

    /**
     * No-argument constructor required by JPA.
     */
    public FluxoDeUsuarios() {
    }

    public FluxoDeUsuarios(FluxoDeUsuariosId id, FluxoDeAndamento fluxoDeAndamento) {
        this.id = id;
        this.fluxoDeAndamento = fluxoDeAndamento;
    }

    @EmbeddedId
    @AttributeOverrides({
            @AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
            @AttributeOverride(name = "passo", column = @Column(name = "PASSO", nullable = false, precision = 3, scale = 0)),
            @AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 15))})
    public FluxoDeUsuariosId getId() {
        return this.id;
    }

    public void setId(FluxoDeUsuariosId id) {
        this.id = id;
    }

    /**
     * Both join columns are read-only because the id writes them, so setting fluxoDeAndamento does
     * not move the row; to attach it to another step, change the id's servico and passo. Example:
     * id ('X', 3, 'u') joins the step whose key is ('X', 3).
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
            @JoinColumn(name = "SERVICO", referencedColumnName = "SERVICO", nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "PASSO", referencedColumnName = "PASSO", nullable = false, insertable = false, updatable = false)})
    public FluxoDeAndamento getFluxoDeAndamento() {
        return this.fluxoDeAndamento;
    }

    public void setFluxoDeAndamento(FluxoDeAndamento fluxoDeAndamento) {
        this.fluxoDeAndamento = fluxoDeAndamento;
    }

}
