/*
 * Maps LY_TIPO_ATIV_COMPL, a code table keyed by the TIPO_ATIV_COMPL string with an optional
 * description. Both values are stored in the inherited Entidade store under lowercase column names
 * and reached through annotated getters, so JPA uses property access.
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
@Table(name = "LY_TIPO_ATIV_COMPL")
public class Ly_tipo_ativ_compl extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    /**
     * The key is assigned by the caller, not generated, and must be non-null and at most 20
     * characters.
     */
    @Id
    @Column(name = "TIPO_ATIV_COMPL", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_ativ_compl()
    {
        return super.getString("tipo_ativ_compl");
    }

    public void setTipo_ativ_compl(String tipo_ativ_compl)
    {
        super.put("tipo_ativ_compl", tipo_ativ_compl);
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
        return getTipo_ativ_compl();
    }

}
