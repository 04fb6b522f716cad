/*
 * Composite primary key of three values: a numeric id, a decimal duration and a short period
 * number, each mapped to a non-null column. The persistence layer reads and writes the key through
 * its getters. equals and hashCode compare all three values, so two key objects naming the same
 * row match in hashed collections and in identity lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FidelidadeParamTempoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long fidelidade;
    private BigDecimal duracaoCurso;
    private short numPeriodo;

    public FidelidadeParamTempoId() {
    }

    public FidelidadeParamTempoId(long fidelidade, BigDecimal duracaoCurso, short numPeriodo) {
        this.fidelidade = fidelidade;
        this.duracaoCurso = duracaoCurso;
        this.numPeriodo = numPeriodo;
    }

    @Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)
    public long getFidelidade() {
        return this.fidelidade;
    }

    public void setFidelidade(long fidelidade) {
        this.fidelidade = fidelidade;
    }

    @Column(name = "DURACAO_CURSO", nullable = false, precision = 10)
    public BigDecimal getDuracaoCurso() {
        return this.duracaoCurso;
    }

    public void setDuracaoCurso(BigDecimal duracaoCurso) {
        this.duracaoCurso = duracaoCurso;
    }

    @Column(name = "NUM_PERIODO", nullable = false, precision = 3, scale = 0)
    public short getNumPeriodo() {
        return this.numPeriodo;
    }

    public void setNumPeriodo(short numPeriodo) {
        this.numPeriodo = numPeriodo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof FidelidadeParamTempoId)) {
            return false;
        }
        FidelidadeParamTempoId castOther = (FidelidadeParamTempoId) other;

        // Two null durations count as equal. BigDecimal.equals also weighs scale, so durations 2.0
        // and 2.00 make different keys, and BigDecimal.hashCode follows the same rule.
        return (this.getFidelidade() == castOther.getFidelidade())
                && ((this.getDuracaoCurso() == castOther.getDuracaoCurso())
                || (this.getDuracaoCurso() != null && castOther.getDuracaoCurso() != null && this.getDuracaoCurso().equals(castOther.getDuracaoCurso())))
                && (this.getNumPeriodo() == castOther.getNumPeriodo());

     }
    
    @Override
    public int hashCode() {
        int result = 17;

        // The cast keeps only the low 32 bits of the id, so ids differing only above bit 31 share
        // a hash, though equals still tells them apart. Example: id 5, null duration, period 2
        // gives 17*37+5=634, then 634*37+0=23458, then 23458*37+2=867948.
        result = 37 * result + (int) this.getFidelidade();
        result = 37 * result + (getDuracaoCurso() == null ? 0 : this.getDuracaoCurso().hashCode());
        result = 37 * result + this.getNumPeriodo();
        return result;
    }


}
