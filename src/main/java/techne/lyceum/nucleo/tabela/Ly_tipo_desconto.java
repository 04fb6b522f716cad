/*
 * Maps LY_TIPO_DESCONTO, a code table keyed by the TIPODESCONTO string with an optional DESCRICAO
 * of up to 100 characters. Both are held in the inherited Entidade store under lowercase column
 * names and are read and written by JPA through the annotated getters.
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
@Table(name = "LY_TIPO_DESCONTO")
public class Ly_tipo_desconto extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
    /**
     * The caller assigns this key before saving; it must be non-null and at most 20 characters.
     */
    @Id
    @Column(name = "TIPODESCONTO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipodesconto()
    {
        return super.getString("tipodesconto");
    }

    public void setTipodesconto(String tipodesconto)
    {
        super.put("tipodesconto", tipodesconto);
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
        return getTipodesconto();
    }

}
