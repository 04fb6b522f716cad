/*
 * Maps one row of the LY_GRUPO_BOLSA table, keyed by the grupo_bolsa code, with a required
 * description and an optional one-character financiamento value. Each accessor reads or writes the
 * inherited Entidade key-value store under the lowercase column name, so the class declares no
 * instance fields of its own.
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

/**
 * Annotations sit on the getters, so JPA maps this entity through these accessors rather than
 * through fields.
 */
@Entity
@Table(name="LY_GRUPO_BOLSA")
public class Ly_grupo_bolsa extends techne.data.Entidade 
    implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name="GRUPO_BOLSA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getGrupo_bolsa() {
        return super.getString("grupo_bolsa");
    }
    public void setGrupo_bolsa(String grupo_bolsa) {
        super.put("grupo_bolsa", grupo_bolsa);
    }

    @Column(name="DESCRICAO", nullable=false, length=100)
    @NotNull
    @Size(max=100, message="deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }
    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }

    @Column(name="FINANCIAMENTO", length=1)
    @Size(max=1, message="deve ter no máximo {max} caracteres")
    public String getFinanciamento() {
        return super.getString("financiamento");
    }
    public void setFinanciamento(String financiamento) {
        super.put("financiamento", financiamento);
    }

    @Transient
    public Serializable getPK() {
        // The key is a single column, so the grupo_bolsa string itself serves as the primary key.
        return getGrupo_bolsa();
    }

}
