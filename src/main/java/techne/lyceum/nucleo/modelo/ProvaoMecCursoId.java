/*
 * Embeddable key for ProvaoMecCurso made of prova, area and curso; the first two are the pair that
 * ProvaoMecId holds. equals and hashCode use the same three properties in the same order, so equal
 * keys hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaoMecCursoId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String prova;
    private String area;
    private String curso;

    /**
     * No-argument constructor that JPA needs; all three parts stay null until the setters run.
     */
    public ProvaoMecCursoId() {
    }

    public ProvaoMecCursoId(String prova, String area, String curso) {
        this.prova = prova;
        this.area = area;
        this.curso = curso;
    }

    @Column(name = "PROVA", nullable = false, length = 20)
    public String getProva() {
        return this.prova;
    }

    public void setProva(String prova) {
        this.prova = prova;
    }

    @Column(name = "AREA", nullable = false, length = 40)
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Column(name = "CURSO", nullable = false, length = 20)
    public String getCurso() {
        return this.curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    // equals method
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ProvaoMecCursoId)) {
            return false;
        }

        final ProvaoMecCursoId castOther = (ProvaoMecCursoId) other;
        // Null-tolerant comparison: a part matches when both sides are null, or when both are
        // non-null and equal. Any mismatch returns false at once, so later parts are not checked.
        if ((this.getProva() == castOther.getProva())
                || ((this.getProva() != null) 
                        && (castOther.getProva() != null)
                        && this.getProva().equals(castOther.getProva()))) {
        } else {
            return false;
        }
        if ((this.getArea() == castOther.getArea())
                || ((this.getArea() != null) 
                        && (castOther.getArea() != null)
                        && this.getArea().equals(castOther.getArea()))) {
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

        return true;
    }

    // hashCode method
    @Override
    public int hashCode() {
        // The hash starts at 17 and folds each part as 37 * result + its hash, using 0 for null;
        // with all three parts null it goes 629, 23273 and ends at 861101.
        int result = 17;
        result = 37 * result + (this.getProva() == null
                ? 0 : this.getProva().hashCode());
        result = 37 * result + (this.getArea() == null 
                ? 0 : this.getArea().hashCode());
        result = 37 * result + (this.getCurso() == null
                ? 0 : this.getCurso().hashCode());

        return result;
    }

}
