/*
 * Maps LY_TIPO_ENDERECO rows, keyed by TIPO_ENDERECO, to an entity with an optional description.
 * It also holds the lazily loaded EndConveniado rows that refer to it through tipoEndereco. The
 * getters carry the mapping.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_TIPO_ENDERECO")
public class TipoEndereco implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipoEndereco;
    private String descricao;
    private Set<EndConveniado> endConveniados = new HashSet<EndConveniado>(0);

    public TipoEndereco()
    {
    }

    /**
     * Sets only the key, which is the one required column.
     */
    public TipoEndereco(String tipoEndereco)
    {
        this.tipoEndereco = tipoEndereco;
    }

    /**
     * Keeps a reference to the caller's set, so later changes to that set show through this
     * entity.
     */
    public TipoEndereco(String tipoEndereco, String descricao, Set<EndConveniado> endConveniados)
    {
        this.tipoEndereco = tipoEndereco;
        this.descricao = descricao;
        this.endConveniados = endConveniados;
    }

    @Id
    @Column(name = "TIPO_ENDERECO", unique = true, nullable = false, length = 20)
    public String getTipoEndereco()
    {
        return this.tipoEndereco;
    }

    public void setTipoEndereco(String tipoEndereco)
    {
        this.tipoEndereco = tipoEndereco;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    /**
     * Inverse and lazy: persisted links come from EndConveniado.tipoEndereco, not from changes to
     * this set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEndereco")
    public Set<EndConveniado> getEndConveniados()
    {
        return this.endConveniados;
    }

    public void setEndConveniados(Set<EndConveniado> endConveniados)
    {
        this.endConveniados = endConveniados;
    }

}
