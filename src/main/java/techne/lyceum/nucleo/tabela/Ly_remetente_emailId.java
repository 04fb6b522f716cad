/*
 * Holds the two-part primary key of LY_REMETENTE_EMAIL, which the entity uses through @IdClass and
 * builds in getPK. Its property names and types match the entity's @Id getters, as JPA requires
 * when it pairs the two. equals and hashCode compare both parts, so two keys with the same values
 * count as the same key in lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Classe para chave primaria da tabela Ly_remetente_email
 * 
 */
@Embeddable
public class Ly_remetente_emailId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String usuario;
    private String remetente_email;

    public Ly_remetente_emailId(String usuario, String remetente_email) {
        this.usuario = usuario;
        this.remetente_email = remetente_email;
    }

    /**
     * The no-argument constructor lets JPA and getPK create an empty key and fill it through the
     * setters.
     */
    public Ly_remetente_emailId() {
    }

    @Column(name = "USUARIO", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getUsuario() {
        return usuario;
    }
    
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Column(name = "REMETENTE_EMAIL", nullable = false, length = 100)
    @NotNull @Size(max = 100, message="deve ter no máximo {max} caracteres")
    public String getRemetente_email() {
        return remetente_email;
    }
    
    public void setRemetente_email(String remetente_email) {
        this.remetente_email = remetente_email;
    }

    /**
     * Both parts are compared with Objects.equals, so two keys whose usuario is null are equal
     * when their remetente_email matches. hashCode hashes the same two fields, so equal keys
     * always produce equal hashes.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_remetente_emailId)) {
            return false;
        }
        Ly_remetente_emailId castOther = (Ly_remetente_emailId) other;
        return Objects.equals(usuario, castOther.usuario)
                && Objects.equals(remetente_email, castOther.remetente_email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(usuario, remetente_email);
    }
}
