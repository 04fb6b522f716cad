/*
 * Maps LY_GRUPO_DISCIPLINA_ESC rows keyed by a grupo code, with an optional description and an
 * optional one-character ativo value, all held in the inherited Entidade store.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity
@Table(name="LY_GRUPO_DISCIPLINA_ESC")
public class Ly_grupo_disciplina_esc extends techne.data.Entidade 
    implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="GRUPO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo() {
        return super.getString("grupo");
    }
    public void setGrupo(String grupo) {
        super.put("grupo", grupo);
    }

    @Column(name="DESCRICAO", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    /**
     * Only length is limited: any single character, or null, passes validation, since no list of
     * allowed values is enforced here.
     */
    @Column(name="ATIVO", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getAtivo() {
        return super.getString("ativo");
    }
    public void setAtivo(String ativo) {
        super.put("ativo", ativo);
    }

    @Transient
    public Serializable getPK() {
        // The grupo string alone is the primary key, so two rows cannot share a grupo.
        return getGrupo();
    }

}
