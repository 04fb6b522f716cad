/*
 * JPA entity for one row of LY_DETALHES_SOLICIT, holding the text value given to one service
 * parameter on one item of a request. Its primary key is the embedded DetalheSolicitacaoId, whose
 * four columns are also reused as read-only join columns by the two lazy many-to-one associations.
 * Because the associations are read-only, the id is the only part that writes SERVICO, PARAMETRO,
 * SOLICITACAO and ITEM_SOLICITACAO. Callers must therefore keep the id and the associated objects
 * pointing at the same rows. The mapping annotations sit on the getters, so the properties are
 * read and written through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Detalhes de uma solicitação
 *
 */
@Entity
@Table(name = "LY_DETALHES_SOLICIT")
public class DetalheSolicitacao implements Serializable{

    private static final long serialVersionUID = 1L;
	
    private DetalheSolicitacaoId id;
    private ParametrosServicos parametrosServicos;
    private ItemSolicitacaoServico itemSolicitacaoServico;
    private String valor;

    public DetalheSolicitacao() {
    }

    /**
     * The id is not derived from the two associated objects, so the caller must pass an id whose
     * service, parameter, request and item values match them.
     */
    public DetalheSolicitacao(DetalheSolicitacaoId id, ParametrosServicos parametrosServicos, ItemSolicitacaoServico itemSolicitacaoServico, String valor) {
       this.id = id;
       this.parametrosServicos = parametrosServicos;
       this.itemSolicitacaoServico = itemSolicitacaoServico;
       this.valor = valor;
    }

    /**
     * The overrides restate the four key columns with the same names the join columns below use,
     * so each database column is mapped once as writable, here, and twice more as read-only.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
        @AttributeOverride(name = "parametro", column = @Column(name = "PARAMETRO", nullable = false, length = 50)),
        @AttributeOverride(name = "solicitacao", column = @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "itemSolicitacao", column = @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)) } )
    public DetalheSolicitacaoId getId() {
        return this.id;
    }

    public void setId(DetalheSolicitacaoId id) {
        this.id = id;
    }

    /**
     * The join on SERVICO and PARAMETRO is loaded lazily, on first access. Because it is neither
     * insertable nor updatable, calling the setter does not change the stored columns; change the
     * id to move the row to another parameter.
     */
    @ManyToOne(fetch = FetchType.LAZY )
    @JoinColumns( {
        @JoinColumn(name = "SERVICO", referencedColumnName = "SERVICO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PARAMETRO", referencedColumnName = "PARAMETRO", nullable = false, insertable = false, updatable = false) } )
    public ParametrosServicos getParametrosServicos() {
        return this.parametrosServicos;
    }

    public void setParametrosServicos(ParametrosServicos parametrosServicos) {
        this.parametrosServicos = parametrosServicos;
    }

    /**
     * This join reads SOLICITACAO and ITEM_SOLICITACAO from the key, with the same read-only and
     * lazy rules as the parameter association above.
     */
    @ManyToOne(fetch = FetchType.LAZY )
    @JoinColumns( {
        @JoinColumn(name = "SOLICITACAO", referencedColumnName = "SOLICITACAO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ITEM_SOLICITACAO", referencedColumnName = "ITEM_SOLICITACAO", nullable = false, insertable = false, updatable = false) } )
    public ItemSolicitacaoServico getItemSolicitacaoServico() {
        return this.itemSolicitacaoServico;
    }

    public void setItemSolicitacaoServico(ItemSolicitacaoServico itemSolicitacaoServico) {
        this.itemSolicitacaoServico = itemSolicitacaoServico;
    }

    /**
     * The value is required and limited to 100 characters, and it is always stored as text.
     */
    @Column(name = "VALOR", nullable = false, length = 100)
    public String getValor() {
        return this.valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

}
