/*
 * Serializable value holding the two-part primary key of LY_DEPTO. It is filled either by the
 * two-argument constructor or through the setters after the no-argument one, which the persistence
 * provider needs. equals and hashCode both use faculdade and depto, so keys with the same two
 * strings are interchangeable in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária da tabela LY_DEPTO
 */
@Embeddable
public class Ly_deptoId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String faculdade;
    private String depto;

    public Ly_deptoId(String faculdade, String depto) {
        this.faculdade = faculdade;
        this.depto = depto;
    }

    public Ly_deptoId() {
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Column(name = "DEPTO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDepto() {
        return depto;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test returns false for null and for any other key type, such as a
        // Ly_dependenciaId holding the same strings.
        if (!(other instanceof Ly_deptoId)) {
            return false;
        }
        Ly_deptoId castOther = (Ly_deptoId) other;
        return Objects.equals(faculdade, castOther.faculdade)
                && Objects.equals(depto, castOther.depto);
    }

    @Override
    public int hashCode() {
        return Objects.hash(faculdade, depto);
    }
}
