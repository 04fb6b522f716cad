/*
 * Holds the two-column composite key of LY_USUARIO_UNIDADE in plain fields, so keys can be built,
 * compared and hashed apart from the map-backed entity. equals and hashCode use the same two
 * fields, so equal keys also hash alike in maps.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * LY_USUARIO_UNIDADE
 */
@Embeddable
public class Ly_usuario_unidadeId implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * USUARIO
     */
    private String usuario;

    /**
     * FACULDADE
     */
    private String faculdade;

    /**
     * Fills both key parts at once, whereas Ly_usuario_unidade.getPK uses the empty constructor
     * followed by the setters.
     */
    public Ly_usuario_unidadeId(String usuario, String faculdade) {
        this.usuario = usuario;
        this.faculdade = faculdade;
    }

    /**
     * JPA needs a public no-argument constructor to instantiate the id class, and both parts start
     * as null.
     */
    public Ly_usuario_unidadeId() {
    }

    @Column(name = "USUARIO", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    /**
     * USUARIO
     */
    public String getUsuario() {
        return usuario;
    }
    /**
     * USUARIO
     */
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * FACULDADE
     */
    public String getFaculdade() {
        return faculdade;
    }
    /**
     * FACULDADE
     */
    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof Ly_usuario_unidadeId)) {
            return false;
        }
        Ly_usuario_unidadeId castOther = (Ly_usuario_unidadeId) other;
        // Objects.equals treats two null parts as equal, so two keys whose parts are both null
        // compare equal.
        return Objects.equals(usuario, castOther.usuario)
                && Objects.equals(faculdade, castOther.faculdade);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls and combines the same fields that equals compares, in the
        // same order.
        return Objects.hash(usuario, faculdade);
    }
}
