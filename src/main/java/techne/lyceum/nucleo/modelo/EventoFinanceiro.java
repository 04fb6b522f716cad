/*
 * Maps the LY_EVENTO_FINANCEIRO table as a JPA entity keyed by a caller-assigned code of at most
 * 20 characters, with an optional description and a one-character padrao value. Two lazy inverse
 * collections list the ItemLancamento and ItemCredito rows whose eventoFinanceiro property points
 * here. Both are written only from those owning sides. The mapping annotations sit on getters, so
 * property names come from the accessor names, which makes the ItemCredito collection's property
 * itemCreds.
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
@Table(name = "LY_EVENTO_FINANCEIRO")
public class EventoFinanceiro implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------------------------------------------------------------
    // ENTITY PRIMARY KEY ( SIMPLE (NOT COMPOSED) PRIMARY KEY )
    //----------------------------------------------------------------------
    private String evento;

    //----------------------------------------------------------------------
    // ENTITY ATTRIBUTES 
    //----------------------------------------------------------------------
    private String descricao;

    /**
     * Character wrapper, so an empty PADRAO column loads as null; the column holds one character.
     */
    private Character padrao;

    //----------------------------------------------------------------------
    // ENTITY LINKS ( RELATIONSHIP )
    //----------------------------------------------------------------------
    private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);

    private Set<ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);

    //----------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //----------------------------------------------------------------------
    public EventoFinanceiro() {
        super();
    }

    /**
     * Key-only instance, enough to be set as the eventoFinanceiro of an item.
     */
    public EventoFinanceiro(String evento) {
        super();
        this.evento = evento;
    }

    /**
     * Sets are kept as passed, so a null argument replaces the empty default.
     */
    public EventoFinanceiro(String evento, String descricao, Character padrao, Set<ItemLancamento> itemLancamentos, Set<ItemCredito> itemCreditos) {
        super();
        this.evento = evento;
        this.descricao = descricao;
        this.padrao = padrao;
        this.itemLancamentos = itemLancamentos;
        this.itemCreditos = itemCreditos;
    }

    //----------------------------------------------------------------------
    // GETTER & SETTER FOR THE KEY FIELD
    //----------------------------------------------------------------------
    @Id
    @Column(name = "EVENTO", unique = true, nullable = false, length = 20)
    public String getEvento() {
        // No generator is declared, so the code must be assigned before persisting.
        return this.evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE FIELDS
    //----------------------------------------------------------------------
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name = "PADRAO", length = 1)
    public Character getPadrao() {
        return this.padrao;
    }

    public void setPadrao(Character padrao) {
        this.padrao = padrao;
    }

    //----------------------------------------------------------------------
    // GETTERS & SETTERS FOR THE LINKS
    //----------------------------------------------------------------------
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "eventoFinanceiro")
    public Set<ItemLancamento> getItemLancamentos() {
        // Adding to this set does not link an ItemLancamento; set the item's eventoFinanceiro
        // instead.
        return this.itemLancamentos;
    }

    public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
        this.itemLancamentos = itemLancamentos;
    }

    /**
     * The property is named itemCreds, not itemCreditos, because under property access the name
     * comes from getItemCreds. Queries must use itemCreds, and the backing field's name plays no
     * part.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "eventoFinanceiro")
    public Set<ItemCredito> getItemCreds() {
        return this.itemCreditos;
    }

    /**
     * Pairs with getItemCreds by name, so renaming one without the other breaks the property
     * mapping.
     */
    public void setItemCreds(Set<ItemCredito> itemCreditos) {
        this.itemCreditos = itemCreditos;
    }

}
