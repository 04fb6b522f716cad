/*
 * Embeddable composite value of four non-nullable columns: SEQ_HIST, TIPO_ATIV, NUM_FUNC and DATA.
 * Equality and hash are built from all four getters, so two instances made with the same four
 * values match as map or set keys. The persistence provider can then pair a loaded row with a key
 * built in code.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistAtivDocenteAuxId implements Serializable {

    private static final long serialVersionUID = 1L;
    private long seqHist;
    private String tipoAtiv;
    private long numFunc;
    private Date data;

    /**
     * No-argument constructor, which JPA needs to create the embeddable before it fills the fields
     * through the setters.
     */
    public HistAtivDocenteAuxId() {
    }

    /**
     * The Date is stored by reference, so changing that Date later also changes this key and its
     * hash.
     */
    public HistAtivDocenteAuxId(long seqHist, String tipoAtiv, long numFunc, Date data) {
        this.seqHist = seqHist;
        this.tipoAtiv = tipoAtiv;
        this.numFunc = numFunc;
        this.data = data;
    }

    @Column(name = "SEQ_HIST", nullable = false, precision = 15, scale = 0)
    public long getSeqHist() {
        return this.seqHist;
    }

    public void setSeqHist(long seqHist) {
        this.seqHist = seqHist;
    }

    @Column(name = "TIPO_ATIV", nullable = false, length = 20)
    public String getTipoAtiv() {
        return this.tipoAtiv;
    }

    public void setTipoAtiv(String tipoAtiv) {
        this.tipoAtiv = tipoAtiv;
    }

    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    public long getNumFunc() {
        return this.numFunc;
    }

    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }

    @Column(name = "DATA", nullable = false, length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof HistAtivDocenteAuxId)) {
            return false;
        }
        HistAtivDocenteAuxId castOther = (HistAtivDocenteAuxId) other;

        // Primitive fields compare with ==. The string and the date match when both are null, or
        // when both are non-null and equal, so a null on only one side makes the keys differ.
        return (this.getSeqHist() == castOther.getSeqHist())
                && ((this.getTipoAtiv() == castOther.getTipoAtiv()) || (this.getTipoAtiv() != null && castOther.getTipoAtiv() != null && this.getTipoAtiv().equals(castOther.getTipoAtiv())))
                && (this.getNumFunc() == castOther.getNumFunc())
                && ((this.getData() == castOther.getData()) || (this.getData() != null && castOther.getData() != null && this.getData().equals(castOther.getData())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // The long is cast to int, which keeps only its low 32 bits. A seqHist of 4294967297 adds
        // 1, the same as a seqHist of 1. The two share a hash, but equals still tells them apart.
        result = 37 * result + (int) this.getSeqHist();
        result = 37 * result + (getTipoAtiv() == null ? 0 : this.getTipoAtiv().hashCode());
        result = 37 * result + (int) this.getNumFunc();
        result = 37 * result + (getData() == null ? 0 : this.getData().hashCode());
        return result;
    }
}
