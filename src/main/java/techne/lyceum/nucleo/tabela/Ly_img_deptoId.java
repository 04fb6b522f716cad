/*
 * Holds the composite key of LY_IMG_DEPTO as a faculty code and a department code in plain fields.
 * equals and hashCode are built on both fields, so equal pairs act as one key in hash-based
 * collections and persistence lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_img_deptoId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields stay null after the default constructor until they are set.
     */
    private String faculdade;
    private String depto;

    /**
     * Full constructor.
     */
    public Ly_img_deptoId(String faculdade, String depto) {
        this.faculdade = faculdade;
        this.depto = depto;
    }

    /**
     * Default constructor.
     */
    public Ly_img_deptoId() {
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "DEPTO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDepto() {
        return this.depto;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_img_deptoId)) {
            return false;
        }
        Ly_img_deptoId castOther = (Ly_img_deptoId) other;
        // The String comparison is exact and case-sensitive, so ("F1","D1") and ("f1","D1") are
        // different keys, and null matches only null.
        return Objects.equals(faculdade, castOther.faculdade)
                && Objects.equals(depto, castOther.depto);
    }

    @Override
    public int hashCode() {
        // The hash covers the same two fields as equals, which keeps the two methods consistent.
        return Objects.hash(faculdade, depto);
    }
}
