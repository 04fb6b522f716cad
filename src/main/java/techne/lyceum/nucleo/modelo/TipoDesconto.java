/*
 * Maps a row of LY_TIPO_DESCONTO, keyed by the TIPODESCONTO string, to an entity. The entity also
 * exposes three lazily loaded collections of rows that point back to it through their tipoDesconto
 * attribute. The annotations sit on the getters, so the persistence provider reads and writes
 * state through these accessors. The constructors and setters store values as given and check
 * nothing.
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
@Table(name = "LY_TIPO_DESCONTO")
public class TipoDesconto implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipodesconto;
    private String descricao;
    /**
     * These sets start empty so a new, unsaved instance can be iterated without a null check. The
     * full constructor and the setters replace them with whatever set the caller passes, null
     * included, and keep that same reference.
     */
    private Set<DescontoCobranca> descontoCobrancas = new HashSet<DescontoCobranca>(0);
    private Set<ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);
    private Set<Descontos> descontoses = new HashSet<Descontos>(0);

    public TipoDesconto()
    {
    }

    /**
     * Sets only the key, which is the one non-nullable column. The description stays null and the
     * collections stay empty.
     */
    public TipoDesconto(String tipodesconto)
    {
        this.tipodesconto = tipodesconto;
    }

    public TipoDesconto(String tipodesconto, String descricao, Set<DescontoCobranca> descontoCobrancas,
                        Set<ItemCredito> itemCreditos, Set<Descontos> descontoses)
    {
        this.tipodesconto = tipodesconto;
        this.descricao = descricao;
        this.descontoCobrancas = descontoCobrancas;
        this.itemCreditos = itemCreditos;
        this.descontoses = descontoses;
    }

    @Id
    @Column(name = "TIPODESCONTO", unique = true, nullable = false, length = 20)
    public String getTipodesconto()
    {
        return this.tipodesconto;
    }

    public void setTipodesconto(String tipodesconto)
    {
        this.tipodesconto = tipodesconto;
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
     * This is the inverse side, because DescontoCobranca.tipoDesconto owns the foreign key. Adding
     * to or removing from this set alone does not change the database. The set is fetched only
     * when first accessed.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoDesconto")
    public Set<DescontoCobranca> getDescontoCobrancas()
    {
        return this.descontoCobrancas;
    }

    public void setDescontoCobrancas(Set<DescontoCobranca> descontoCobrancas)
    {
        this.descontoCobrancas = descontoCobrancas;
    }

    /**
     * Because mapping follows the getters, this persistent property is named itemCreds rather than
     * itemCreditos, and queries must use that name. Like the other two sets, it is inverse and
     * lazy.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoDesconto")
    public Set<ItemCredito> getItemCreds()
    {
        return this.itemCreditos;
    }

    public void setItemCreds(Set<ItemCredito> itemCreditos)
    {
        this.itemCreditos = itemCreditos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoDesconto")
    public Set<Descontos> getDescontoses()
    {
        return this.descontoses;
    }

    public void setDescontoses(Set<Descontos> descontoses)
    {
        this.descontoses = descontoses;
    }

}
