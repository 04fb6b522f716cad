/*
 * Holds the two-column primary key of LY_DEPENDENCIA as a serializable value; the entity uses it
 * through @IdClass and builds it in getPK. Its property names and column mappings mirror the
 * entity's two @Id getters. equals and hashCode compare both strings by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária da tabela LY_DEPENDENCIA
 */
@Embeddable
public class Ly_dependenciaId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String faculdade;
    private String dependencia;

    public Ly_dependenciaId(String faculdade, String dependencia) {
        this.faculdade = faculdade;
        this.dependencia = dependencia;
    }

    /**
     * Lets the persistence provider create the key and then fill it through the setters.
     */
    public Ly_dependenciaId() {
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

    @Column(name = "DEPENDENCIA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDependencia() {
        return dependencia;
    }

    public void setDependencia(String dependencia) {
        this.dependencia = dependencia;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_dependenciaId)) {
            return false;
        }
        Ly_dependenciaId castOther = (Ly_dependenciaId) other;
        // Objects.equals treats a null faculdade on both sides as equal, so two keys with the same
        // null part still match.
        return Objects.equals(faculdade, castOther.faculdade)
                && Objects.equals(dependencia, castOther.dependencia);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys share a hash in hash-based
        // collections.
        return Objects.hash(faculdade, dependencia);
    }
}
