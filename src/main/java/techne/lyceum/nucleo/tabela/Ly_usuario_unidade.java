/*
 * Maps the LY_USUARIO_UNIDADE table as a JPA entity whose rows are keyed by the pair of columns
 * USUARIO and FACULDADE. Its accessors keep values in the inherited Entidade store under lowercase
 * keys rather than in fields. getPK copies the two key values into a Ly_usuario_unidadeId, the
 * class that @IdClass names as the composite identifier.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * LY_USUARIO_UNIDADE
 */
@Entity
@IdClass(Ly_usuario_unidadeId.class)
@Table(name = "LY_USUARIO_UNIDADE")
public class Ly_usuario_unidade extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "USUARIO", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    /**
     * USUARIO
     */
    public String getUsuario() {
        return super.getString("usuario");
    }
    /**
     * USUARIO
     */
    public void setUsuario(String usuario) {
        super.put("usuario", usuario);
    }

    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * FACULDADE
     */
    public String getFaculdade() {
        return super.getString("faculdade");
    }
    /**
     * FACULDADE
     */
    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }

    @Transient
    public Serializable getPK() {
        // Builds a new key object on each call, so later setter calls on the entity do not alter a
        // key that was already returned.
        Ly_usuario_unidadeId pk = new Ly_usuario_unidadeId();
        pk.setUsuario(getUsuario());
        pk.setFaculdade(getFaculdade());
        return pk;
    }
}
