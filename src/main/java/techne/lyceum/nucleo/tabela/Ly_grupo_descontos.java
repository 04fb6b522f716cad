/*
 * Maps LY_GRUPO_DESCONTOS rows keyed by the grupo_desconto code; the description is optional, and
 * values are kept in the inherited Entidade store under lowercase keys.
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
@Table(name="LY_GRUPO_DESCONTOS")
public class Ly_grupo_descontos extends techne.data.Entidade 
    implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="GRUPO_DESCONTO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo_desconto() {
        return super.getString("grupo_desconto");
    }
    public void setGrupo_desconto(String grupo_desconto) {
        super.put("grupo_desconto", grupo_desconto);
    }

    @Column(name="DESCRICAO", length=100)
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Transient
    public Serializable getPK() {
        // The primary key is the grupo_desconto string itself.
        return getGrupo_desconto();
    }

}
