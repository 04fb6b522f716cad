/*
 * Two-part numeric key (PESSOA, ORDEM) for Capacitacao, with equals and hashCode based on both
 * long values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CapacitacaoId implements Serializable {

    private static final long serialVersionUID = 1L;

    private long pessoa;

    private long ordem;

    /**
     * Both parts are 0 until set, since they are primitive longs.
     */
    public CapacitacaoId() {}

    public CapacitacaoId(long pessoa, long ordem) {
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

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CapacitacaoId))
            return false;
        CapacitacaoId castOther = (CapacitacaoId) other;

        return (this.getPessoa() == castOther.getPessoa())
               && (this.getOrdem() == castOther.getOrdem());
    }

    /**
     * Each long is cast to int, which keeps only its low 32 bits. For pessoa 1 and ordem 2 the
     * hash is (17·37+1)·37+2 = 23312. Keys that differ only in the high bits share a hash, but
     * equals still tells them apart.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (int) this.getPessoa();
        result = 37 * result + (int) this.getOrdem();
        return result;
    }

}
