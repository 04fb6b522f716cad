/*
 * Maps LY_OPERADORAS, one row per operadora code, with a required description and two optional
 * establishment affiliation values. Column values sit in the inherited Entidade store under
 * lowercase keys, and getPK returns the operadora code itself as the single-column key.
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
@Table(name = "LY_OPERADORAS")
public class Ly_operadoras extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
    @Column(name = "OPERADORA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getOperadora() 
    {
        return super.getString ("operadora");
    }

    public void setOperadora (String operadora) 
    {
        super.put ("operadora", operadora);
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    @NotNull
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() 
    {
        return super.getString ("descricao");
    }

    public void setDescricao (String descricao) 
    {
        super.put ("descricao", descricao);
    }

    /**
     * Both affiliation columns are optional; the code is capped at 50 characters and the chave at
     * 100, so null passes validation but a longer value fails.
     */
    @Column(name = "COD_FILIACAO_ESTABELECIMENTO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getCod_filiacao_estabelecimento() 
    {
        return super.getString ("cod_filiacao_estabelecimento");
    }

    public void setCod_filiacao_estabelecimento (String cod_filiacao_estabelecimento) 
    {
        super.put ("cod_filiacao_estabelecimento", cod_filiacao_estabelecimento);
    }

    @Column(name = "CHAVE_FILIACAO_ESTABELECIMENTO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getChave_filiacao_estabelecimento() 
    {
        return super.getString ("chave_filiacao_estabelecimento");
    }

    public void setChave_filiacao_estabelecimento (String chave_filiacao_estabelecimento) 
    {
        super.put ("chave_filiacao_estabelecimento", chave_filiacao_estabelecimento);
    }

	@Transient
	@Override
	public Serializable getPK ()
	{
		return getOperadora ();
	}
}
