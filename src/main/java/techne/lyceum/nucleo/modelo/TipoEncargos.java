/*
 * Maps LY_TIPO_ENCARGOS rows, keyed by TIPO_ENCARGO, to an entity with a required category and
 * description, optional numeric PRIORIDADE and ORDEM, and a one-character PRE_CALCULADO value. It
 * also has five lazily loaded inverse collections of rows that point to it through their
 * tipoEncargos attribute. The provider reads and writes state through the annotated getters, so
 * renaming a getter renames the persistent property. Constructors and setters store values as
 * given, without checks.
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
@Table(name = "LY_TIPO_ENCARGOS")
public class TipoEncargos implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String tipoEncargo;
    private String categoria;
    private String descricao;
    /**
     * Boxed Short rather than short, so an empty PRIORIDADE or ORDEM column can be held as null.
     * Unboxing either into a primitive throws NullPointerException when the value is null.
     */
    private Short prioridade;
    private Short ordem;
    /**
     * Boxed Character for the same reason. The column holds one character, and the class does not
     * restrict which one.
     */
    private Character preCalculado;
    /**
     * All five sets start empty, so a transient instance has no null collections. The full
     * constructor overwrites them with the caller's sets, which may be null.
     */
    private Set<EncargosCobranca> encargosCobrancas = new HashSet<EncargosCobranca>(0);
    private Set<ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);
    private Set<TipoBolsa> tipoBolsas = new HashSet<TipoBolsa>(0);
    private Set<EncargosCobGerado> encargosCobGerados = new HashSet<EncargosCobGerado>(0);
    private Set<EncargosOpcoes> encargosOpcoeses = new HashSet<EncargosOpcoes>(0);

    public TipoEncargos()
    {
    }

    /**
     * Sets the three columns declared non-nullable (TIPO_ENCARGO, CATEGORIA, DESCRICAO). The
     * numeric and flag fields stay null and the sets stay empty.
     */
    public TipoEncargos(String tipoEncargo, String categoria, String descricao)
    {
        this.tipoEncargo = tipoEncargo;
        this.categoria = categoria;
        this.descricao = descricao;
    }

    public TipoEncargos(String tipoEncargo, String categoria, String descricao, Short prioridade, Short ordem,
                        Character preCalculado, Set<EncargosCobranca> encargosCobrancas, Set<ItemCredito> itemCreditos,
                        Set<TipoBolsa> tipoBolsas, Set<EncargosCobGerado> encargosCobGerados,
                        Set<EncargosOpcoes> encargosOpcoeses)
    {
        this.tipoEncargo = tipoEncargo;
        this.categoria = categoria;
        this.descricao = descricao;
        this.prioridade = prioridade;
        this.ordem = ordem;
        this.preCalculado = preCalculado;
        this.encargosCobrancas = encargosCobrancas;
        this.itemCreditos = itemCreditos;
        this.tipoBolsas = tipoBolsas;
        this.encargosCobGerados = encargosCobGerados;
        this.encargosOpcoeses = encargosOpcoeses;
    }

    @Id
    @Column(name = "TIPO_ENCARGO", unique = true, nullable = false, length = 20)
    public String getTipoEncargo()
    {
        return this.tipoEncargo;
    }

    public void setTipoEncargo(String tipoEncargo)
    {
        this.tipoEncargo = tipoEncargo;
    }

    /**
     * CATEGORIA allows at most 15 characters, fewer than the 20 of the key. The setter accepts
     * longer text and null alike.
     */
    @Column(name = "CATEGORIA", nullable = false, length = 15)
    public String getCategoria()
    {
        return this.categoria;
    }

    public void setCategoria(String categoria)
    {
        this.categoria = categoria;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao()
    {
        return this.descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    /**
     * precision = 3, scale = 0 describes a whole number of at most three digits, such as 999,
     * which fits easily in a Short (max 32767). The setter still accepts any Short, including
     * negatives and values above 999.
     */
    @Column(name = "PRIORIDADE", precision = 3, scale = 0)
    public Short getPrioridade()
    {
        return this.prioridade;
    }

    public void setPrioridade(Short prioridade)
    {
        this.prioridade = prioridade;
    }

    @Column(name = "ORDEM", precision = 3, scale = 0)
    public Short getOrdem()
    {
        return this.ordem;
    }

    public void setOrdem(Short ordem)
    {
        this.ordem = ordem;
    }

    @Column(name = "PRE_CALCULADO", length = 1)
    public Character getPreCalculado()
    {
        return this.preCalculado;
    }

    public void setPreCalculado(Character preCalculado)
    {
        this.preCalculado = preCalculado;
    }

    /**
     * Each of the five collections is an inverse side. Links are persisted only through the
     * tipoEncargos attribute on the other entity, and each set is fetched on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEncargos")
    public Set<EncargosCobranca> getEncargosCobrancas()
    {
        return this.encargosCobrancas;
    }

    public void setEncargosCobrancas(Set<EncargosCobranca> encargosCobrancas)
    {
        this.encargosCobrancas = encargosCobrancas;
    }

    /**
     * The getter name makes this persistent property itemCreds, and that is the name to use in
     * queries. ItemCredito refers to this class through tipoEncargos, separately from its
     * tipoDesconto link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEncargos")
    public Set<ItemCredito> getItemCreds()
    {
        return this.itemCreditos;
    }

    public void setItemCreds(Set<ItemCredito> itemCreditos)
    {
        this.itemCreditos = itemCreditos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEncargos")
    public Set<TipoBolsa> getTipoBolsas()
    {
        return this.tipoBolsas;
    }

    public void setTipoBolsas(Set<TipoBolsa> tipoBolsas)
    {
        this.tipoBolsas = tipoBolsas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEncargos")
    public Set<EncargosCobGerado> getEncargosCobGerados()
    {
        return this.encargosCobGerados;
    }

    public void setEncargosCobGerados(Set<EncargosCobGerado> encargosCobGerados)
    {
        this.encargosCobGerados = encargosCobGerados;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoEncargos")
    public Set<EncargosOpcoes> getEncargosOpcoeses()
    {
        return this.encargosOpcoeses;
    }

    public void setEncargosOpcoeses(Set<EncargosOpcoes> encargosOpcoeses)
    {
        this.encargosOpcoeses = encargosOpcoeses;
    }

}
