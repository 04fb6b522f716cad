/*
 * Embeddable two-column key for Vinculo, a person number plus an order number, with equals and
 * hashCode over both so keys can be matched in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VinculoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long pessoa;
    private long ordem;

    public VinculoId() {
    }

    public VinculoId(long pessoa, long ordem) {
        this.pessoa = pessoa;
        this.ordem = ordem;
    }

    @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
    public long getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(long pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
    public long getOrdem() {
        return this.ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof VinculoId)) {
            return false;
        }
        VinculoId castOther = (VinculoId) other;

        // Both parts are primitives, so plain == is enough and there is no null case.
        return (this.getPessoa() == castOther.getPessoa())
                && (this.getOrdem() == castOther.getOrdem());
    }

    @Override
    public int hashCode() {
        int result = 17;

        // The cast keeps only the low 32 bits, so ten-digit values beyond int range can share a
        // hash while equals still separates them. Example: pessoa 5 and ordem 1 give 17*37+5=634,
        // then 634*37+1=23459.
        result = 37 * result + (int) this.getPessoa();
        result = 37 * result + (int) this.getOrdem();
        return result;
    }
}
