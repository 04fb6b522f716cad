/*
 * Composite key of FluxoDeAndamento made of a SERVICO string and a numeric PASSO. equals and
 * hashCode cover both values, so the key behaves consistently in hash-based collections and in
 * persistence lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FluxoDeAndamentoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String servico;
    private short passo;

    /**
     * No-argument constructor required by JPA for embeddables.
     */
    public FluxoDeAndamentoId() {
    }

    public FluxoDeAndamentoId(String servico, short passo) {
        this.servico = servico;
        this.passo = passo;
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

    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof FluxoDeAndamentoId)) return false;
        FluxoDeAndamentoId castOther = (FluxoDeAndamentoId) other;

        // servico is compared null-safely, so two nulls count as equal, and passo is compared by
        // value.
        return ((this.getServico() == castOther.getServico()) || (this.getServico() != null && castOther.getServico() != null && this.getServico().equals(castOther.getServico()))) && (this.getPasso() == castOther.getPasso());
    }

    @Override
    public int hashCode() {
        // Worked example: servico null and passo 2 give 17, then 629, then 37*629+2 = 23275.
        int result = 17;

        result = 37 * result + (getServico() == null ? 0 : this.getServico().hashCode());
        result = 37 * result + this.getPasso();
        return result;
    }

}
