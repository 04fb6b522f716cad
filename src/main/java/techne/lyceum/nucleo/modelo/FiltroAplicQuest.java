/*
 * Entity for table LY_FILTRO_APLIC_QUEST. Each row is identified by a three-part key made of two
 * object-type codes and a filter code, and carries an optional description and a query text. Two
 * lazy TipoObjeto associations reuse the key's type columns read-only. The FaplicQuestAplic rows
 * referring to this filter are exposed as an inverse one-to-many set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_FILTRO_APLIC_QUEST")
public class FiltroAplicQuest implements Serializable {

    private static final long serialVersionUID = 1L;
    private FiltroAplicQuestId id;
    /**
     * Both fields reference TipoObjeto but through different columns. This one follows
     * TIPO_OBJETO_AVAL, and the next one follows TIPO_OBJETO.
     */
    private TipoObjeto tipoObjetoByTipoObjetoAval;
    private TipoObjeto tipoObjetoByTipoObjeto;
    private String descricao;
    private String query;
    /**
     * Starts empty rather than null, so callers can iterate over it or add to it before the row is
     * saved.
     */
    private Set<FaplicQuestAplic> faplicQuestAplics = new HashSet<>(0);

    public FiltroAplicQuest() {
    }

    /**
     * Minimal constructor covering the key and the two required references. The description and
     * query stay null, and the child set stays empty.
     */
    public FiltroAplicQuest(FiltroAplicQuestId id, TipoObjeto tipoObjetoByTipoObjetoAval, TipoObjeto tipoObjetoByTipoObjeto) {
        this.id = id;
        this.tipoObjetoByTipoObjetoAval = tipoObjetoByTipoObjetoAval;
        this.tipoObjetoByTipoObjeto = tipoObjetoByTipoObjeto;
    }

    /**
     * Keeps the given set itself rather than a copy, so passing null replaces the empty default
     * with null.
     */
    public FiltroAplicQuest(FiltroAplicQuestId id, TipoObjeto tipoObjetoByTipoObjetoAval, TipoObjeto tipoObjetoByTipoObjeto, String descricao, String query, Set<FaplicQuestAplic> faplicQuestAplics) {
        this.id = id;
        this.tipoObjetoByTipoObjetoAval = tipoObjetoByTipoObjetoAval;
        this.tipoObjetoByTipoObjeto = tipoObjetoByTipoObjeto;
        this.descricao = descricao;
        this.query = query;
        this.faplicQuestAplics = faplicQuestAplics;
    }

    /**
     * The override names must match the key class's property names. These overrides take
     * precedence over that class's own column mappings.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "tipoObjetoAval", column = @Column(name = "TIPO_OBJETO_AVAL", nullable = false, length = 20)),
        @AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
        @AttributeOverride(name = "filtroAplicQuest", column = @Column(name = "FILTRO_APLIC_QUEST", nullable = false, length = 20))})
    public FiltroAplicQuestId getId() {
        return this.id;
    }

    public void setId(FiltroAplicQuestId id) {
        this.id = id;
    }

    /**
     * This association is read-only, so the stored TIPO_OBJETO_AVAL comes from the key. Setting a
     * different TipoObjeto here without changing the key changes nothing in the database.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_OBJETO_AVAL", nullable = false, insertable = false, updatable = false)
    public TipoObjeto getTipoObjetoByTipoObjetoAval() {
        return this.tipoObjetoByTipoObjetoAval;
    }

    public void setTipoObjetoByTipoObjetoAval(TipoObjeto tipoObjetoByTipoObjetoAval) {
        this.tipoObjetoByTipoObjetoAval = tipoObjetoByTipoObjetoAval;
    }

    /**
     * Also read-only. TIPO_OBJETO is written only through the key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false)
    public TipoObjeto getTipoObjetoByTipoObjeto() {
        return this.tipoObjetoByTipoObjeto;
    }

    public void setTipoObjetoByTipoObjeto(TipoObjeto tipoObjetoByTipoObjeto) {
        this.tipoObjetoByTipoObjeto = tipoObjetoByTipoObjeto;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Kept as plain text of up to 2000 characters. Nothing in this class validates or runs it.
     */
    @Column(name = "QUERY", length = 2000)
    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Inverse side: mappedBy means the filtroAplicQuest property of FaplicQuestAplic owns the
     * foreign key. Adding a child to this set alone stores nothing, so set the child's reference
     * as well.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "filtroAplicQuest")
    public Set<FaplicQuestAplic> getFaplicQuestAplics() {
        return this.faplicQuestAplics;
    }

    public void setFaplicQuestAplics(Set<FaplicQuestAplic> faplicQuestAplics) {
        this.faplicQuestAplics = faplicQuestAplics;
    }

}
