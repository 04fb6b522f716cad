/*
 * Maps LY_TIPO_ATIVIDADE, a code table with a caller-assigned string key TIPO_ATIVIDADE and an
 * optional DESCRICAO. Both are held in the inherited Entidade store under lowercase column names,
 * and annotations on the getters make JPA use property access through these accessors.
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

import techne.data.Entidade;

@Entity
@Table(name = "LY_TIPO_ATIVIDADE")
public class Ly_tipo_atividade extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    @Id
    @Column(name = "TIPO_ATIVIDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_atividade()
    {
        return super.getString("tipo_atividade");
    }

    public void setTipo_atividade(String tipo_atividade)
    {
        super.put("tipo_atividade", tipo_atividade);
    }

    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao()
    {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao)
    {
        super.put("descricao", descricao);
    }

    @Transient
    public Serializable getPK()
    {
        return getTipo_atividade();
    }

}
