/*
 * Embeddable four-part key for ProvaoMecAux, holding the column values for PROVAO, CURSO, DATA and
 * DESCRICAO. equals and hashCode both look at the same four properties through their getters, so
 * keys built separately from the same values match in hash-based sets and in the persistence
 * context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaoMecAuxId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String provao;
    private String curso;
    private Date data;
    private String descricao;

    public ProvaoMecAuxId() {
    }

    /**
     * Sets only provao and leaves the other three key parts null; equals treats a null part as
     * matching only another null.
     */
    public ProvaoMecAuxId(String provao) {
        this.provao = provao;
    }

    public ProvaoMecAuxId(String provao, String curso, Date data, String descricao) {
        this.provao = provao;
        this.curso = curso;
        this.data = data;
        this.descricao = descricao;
    }

    @Column(name = "PROVAO", nullable = false, length = 10)
    public String getProvao() {
        return this.provao;
    }

    public void setProvao(String provao) {
        this.provao = provao;
    }

    @Column(name = "CURSO", length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "DATA", length = 23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    // equals method
    @Override
    public boolean equals(final Object other) {
        // The same reference returns true at once. Null and non-ProvaoMecAuxId arguments give
        // false, but instances of subclasses pass the instanceof test.
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ProvaoMecAuxId)) {
            return false;
        }
        
        final ProvaoMecAuxId castOther = (ProvaoMecAuxId) other;
        // Each block accepts when both values are the same reference, which covers both being
        // null, or when both are non-null and equal. One null against one non-null falls to the
        // else branch and returns false. The empty then-branch only lets control move on to the
        // next property.
        if ((this.getProvao() == castOther.getProvao())
                || ((this.getProvao() != null) 
                        && (castOther.getProvao() != null)
                        && this.getProvao().equals(castOther.getProvao()))) {
        } else {
            return false;
        }
        if ((this.getCurso() == castOther.getCurso())
                || ((this.getCurso() != null) 
                        && (castOther.getCurso() != null)
                        && this.getCurso().equals(castOther.getCurso()))) {
        } else {
            return false;
        }
        // Date.equals compares the millisecond instant, so two dates on the same day but at
        // different times give unequal keys.
        if ((this.getData() == castOther.getData())
                || ((this.getData() != null) 
                        && (castOther.getData() != null)
                        && this.getData().equals(castOther.getData()))) {
        } else {
            return false;
        }
        if ((this.getDescricao() == castOther.getDescricao())
                || ((this.getDescricao() != null) 
                        && (castOther.getDescricao() != null)
                        && this.getDescricao().equals(castOther.getDescricao()))) {
        } else {
            return false;
        }

        return true;
    }

    // hashCode method
    @Override
    public int hashCode() {
        // Folds the four hashes as result = 37 * result + h, using 0 for a null part. With all
        // four parts null this gives 17*37=629, then 23273, 861101 and finally 31860737. Larger
        // totals wrap around in int arithmetic without error.
        int result = 17;
        result = 37 * result + (this.getProvao() == null
                ? 0 : this.getProvao().hashCode());
        result = 37 * result + (this.getCurso() == null 
                ? 0 : this.getCurso().hashCode());
        result = 37 * result + (this.getData() == null
                ? 0 : this.getData().hashCode());
        result = 37 * result + (this.getDescricao() == null
                ? 0 : this.getDescricao().hashCode());

        return result;
    }

}
