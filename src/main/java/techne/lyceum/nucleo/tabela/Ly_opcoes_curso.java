/*
 * Maps LY_OPCOES_CURSO rows, each identified by course, key number and faculty together, plus an
 * optional responsible e-mail of up to 50 characters. Values live in the inherited Entidade store,
 * as with the other table classes. The three @Id getters must match the properties of
 * Ly_opcoes_cursoId in name and type, because @IdClass makes the provider build and compare keys
 * through that class. getPK assembles such a key from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_opcoes_cursoId.class)
@Table(name = "LY_OPCOES_CURSO")
public class Ly_opcoes_curso extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_opcoes_curso() {
    }

    @Id
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    /**
     * CHAVE here allows six digits (max 999999), which Ly_opcoes_cursoId declares the same way.
     */
    @Id
    @Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)
    @NotNull
    @Digits(integer = 6, fraction = 0)
    public Integer getChave() {
        return super.getInteger("chave");
    }

    public void setChave(Integer chave) {
        super.put("chave", chave);
    }

    @Id
    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }

    @Column(name = "EMAIL_RESP", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getEmail_resp() {
        return super.getString("email_resp");
    }

    public void setEmail_resp(String email_resp) {
        super.put("email_resp", email_resp);
    }

    @Transient
    public Serializable getPK() {
        
        // A new key object is built on each call, so changing the returned key never alters this
        // entity, and later changes to the entity are not reflected in an earlier key.
        Ly_opcoes_cursoId pk = new Ly_opcoes_cursoId();
        
        pk.setCurso(this.getCurso());
        pk.setChave(this.getChave());
        pk.setFaculdade(this.getFaculdade());
        
        return pk;
        
    }

}
