/*
 * Composite key of Ly_provao_mec, holding exam and area codes in plain fields that JPA maps
 * through the annotated getters. equals and hashCode both use exactly these two fields, so ids
 * with equal exam and area are interchangeable as map keys and in the persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Class Ly_provao_mecId
 *
 */
@Embeddable
public class Ly_provao_mecId implements Serializable {

    private static final long serialVersionUID = 1L;

    // Campos que compôem a identificação única da entidade

    private String prova;
    private String area;

    // Construtor parametrizado

    public Ly_provao_mecId(String prova, String area) {
        // Stores both arguments unchecked; the length and not-null rules on the getters apply only
        // when a validator runs.
        this.prova = prova;
        this.area  = area;
    }

    // Construtor padrão

    public Ly_provao_mecId() {
    }

    @Column(name = "PROVA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProva() {
        return this.prova;
    }

    public void setProva(String prova) {
        this.prova = prova;
    }

    @Column(name = "AREA", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same reference and false for null or any other type, then compares
        // both fields null-safely.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_provao_mecId)) {
            return false;
        }
        Ly_provao_mecId castOther = (Ly_provao_mecId) other;
        return Objects.equals(prova, castOther.prova)
                && Objects.equals(area, castOther.area);
    }

    @Override
    public int hashCode() {
        return Objects.hash(prova, area);
    }
}
