/*
 * Entity for table LY_FILTRO_PUB_ALVO. Each row is keyed by an object-type code and a filter code,
 * and holds four optional key columns, a description and a query text. A lazy TipoObjeto
 * association reuses the key's type column read-only. The PubAlvoAplic rows that refer to this
 * filter appear as an inverse one-to-many set.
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
@Table(name = "LY_FILTRO_PUB_ALVO")
public class FiltroPubAlvo implements Serializable {

    private static final long serialVersionUID = 1L;
    private FiltroPubAlvoId id;
    private TipoObjeto tipoObjeto;
    private String chave1;
    private String chave2;
    private String chave3;
    private String chave4;
    private String descricao;
    private String query;
    /**
     * Starts empty rather than null, so callers can iterate over it or add to it before the row is
     * saved.
     */
    private Set<PubAlvoAplic> pubAlvoAplics = new HashSet<>(0);

    public FiltroPubAlvo() {
    }

    /**
     * Minimal constructor for the key and its required type reference. The four key columns, the
     * description and the query stay null, and the child set stays empty.
     */
    public FiltroPubAlvo(FiltroPubAlvoId id, TipoObjeto tipoObjeto) {
        this.id = id;
        this.tipoObjeto = tipoObjeto;
    }

    /**
     * Keeps the given set itself rather than a copy. Passing null replaces the empty default with
     * null.
     */
    public FiltroPubAlvo(FiltroPubAlvoId id, TipoObjeto tipoObjeto, String chave1, String chave2, String chave3, String chave4, String descricao, String query, Set<PubAlvoAplic> pubAlvoAplics) {
        this.id = id;
        this.tipoObjeto = tipoObjeto;
        this.chave1 = chave1;
        this.chave2 = chave2;
        this.chave3 = chave3;
        this.chave4 = chave4;
        this.descricao = descricao;
        this.query = query;
        this.pubAlvoAplics = pubAlvoAplics;
    }

    /**
     * The override names must match the property names of FiltroPubAlvoId, and these overrides
     * take precedence over that class's own column mappings.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "tipoObjeto", column = @Column(name = "TIPO_OBJETO", nullable = false, length = 20)),
        @AttributeOverride(name = "filtroPubAlvo", column = @Column(name = "FILTRO_PUB_ALVO", nullable = false, length = 20))})
    public FiltroPubAlvoId getId() {
        return this.id;
    }

    public void setId(FiltroPubAlvoId id) {
        this.id = id;
    }

    /**
     * Read-only: TIPO_OBJETO is stored from the key. To point the filter at another type, change
     * the key; this reference alone is never written.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_OBJETO", nullable = false, insertable = false, updatable = false)
    public TipoObjeto getTipoObjeto() {
        return this.tipoObjeto;
    }

    public void setTipoObjeto(TipoObjeto tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    /**
     * The four chave columns are optional and hold up to 20 characters each. Nothing in this class
     * relates them to the query or to one another.
     */
    @Column(name = "CHAVE1", length = 20)
    public String getChave1() {
        return this.chave1;
    }

    public void setChave1(String chave1) {
        this.chave1 = chave1;
    }

    @Column(name = "CHAVE2", length = 20)
    public String getChave2() {
        return this.chave2;
    }

    public void setChave2(String chave2) {
        this.chave2 = chave2;
    }

    @Column(name = "CHAVE3", length = 20)
    public String getChave3() {
        return this.chave3;
    }

    public void setChave3(String chave3) {
        this.chave3 = chave3;
    }

    @Column(name = "CHAVE4", length = 20)
    public String getChave4() {
        return this.chave4;
    }

    public void setChave4(String chave4) {
        this.chave4 = chave4;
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
     * Inverse side owned by the filtroPubAlvo property of PubAlvoAplic. Adding a child to this set
     * alone stores nothing, so set the child's reference as well.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "filtroPubAlvo")
    public Set<PubAlvoAplic> getPubAlvoAplics() {
        return this.pubAlvoAplics;
    }

    public void setPubAlvoAplics(Set<PubAlvoAplic> pubAlvoAplics) {
        this.pubAlvoAplics = pubAlvoAplics;
    }

}
