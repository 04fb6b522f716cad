/*
 * Embeddable two-part key, prova and area, that identifies a ProvaoMec. equals and hashCode
 * compare the same two properties, treating null as a value of its own.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ProvaoMecId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String prova;
    private String area;

    public ProvaoMecId() {
    }

    public ProvaoMecId(String prova, String area) {
        this.prova = prova;
        this.area = area;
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

    // equals method
    @Override
    public boolean equals(final Object other) {
        // Subclass instances pass the instanceof check and are then compared through their
        // getters.
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof ProvaoMecId)) {
            return false;
        }
        
        final ProvaoMecId castOther = (ProvaoMecId) other;
        // Both sides null counts as a match; exactly one null returns false.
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

        return true;
    }

    // hashCode method
    @Override
    public int hashCode() {
        // Starts at 17 and folds each part as 37 * result + hash, using 0 for null; two null parts
        // give 17*37=629 and then 629*37=23273.
        int result = 17;
        result = 37 * result + (this.getProva() == null
                ? 0 : this.getProva().hashCode());
        result = 37 * result + (this.getArea() == null 
                ? 0 : this.getArea().hashCode());

        return result;
    }

}
