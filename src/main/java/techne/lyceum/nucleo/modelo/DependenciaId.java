/*
 * Composite primary key for Dependencia, pairing a faculdade code with a dependencia code. Value
 * equality over both strings makes two ids loaded separately match in sets, maps and the
 * persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DependenciaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String faculdade;
    private String dependencia;

    public DependenciaId() {
    }

    public DependenciaId(String faculdade, String dependencia) {
        this.faculdade = faculdade;
        this.dependencia = dependencia;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "DEPENDENCIA", nullable = false, length = 20)
    public String getDependencia() {
        return this.dependencia;
    }

    public void setDependencia(String dependencia) {
        this.dependencia = dependencia;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof DependenciaId)) {
            return false;
        }
        DependenciaId castOther = (DependenciaId) other;

        // Each field matches when both are null or both are equal strings, so two ids with null
        // fields are equal, and an id with one null field never equals one where that field is
        // set.
        return ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null && castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade()))) && ((this.getDependencia() == castOther.getDependencia()) || (this.getDependencia() != null && castOther.getDependencia() != null && this.getDependencia().equals(castOther.getDependencia())));
    }

    @Override
    public int hashCode() {
        // Folds both field hashes with seed 17 and multiplier 37, counting null as 0. For example,
        // both fields null gives 37 * (37 * 17 + 0) + 0 = 23273. Equal ids by equals always hash
        // the same.
        int result = 17;

        result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
        result = 37 * result + (getDependencia() == null ? 0 : this.getDependencia().hashCode());
        return result;
    }
}
