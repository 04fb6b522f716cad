/*
 * Maps LY_DOCUMENTOS_ENTREGUES, keyed by four columns: SERVICO, DOCUMENTO, SOLICITACAO and
 * ITEM_SOLICITACAO. These key columns split into two read-only composite joins. SOLICITACAO with
 * ITEM_SOLICITACAO leads to ItemSolicitacaoServico, and SERVICO with DOCUMENTO leads to
 * DocumentosNecessarios. The row has no columns beyond its key.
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

@Entity
@Table(name = "LY_DOCUMENTOS_ENTREGUES")
public class DocumentosEntregues implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Sole writer of all four columns. Both associations must describe the same values, or the
     * loaded objects will disagree with the stored row.
     */
    private DocumentosEntreguesId id;
    private ItemSolicitacaoServico itemSolicitacaoServico;
    private DocumentosNecessarios documentosNecessarios;

    public DocumentosEntregues() {
    }

    /**
     * Every column is part of the key and non-null, so all three arguments are expected.
     */
    public DocumentosEntregues(DocumentosEntreguesId id, ItemSolicitacaoServico itemSolicitacaoServico, DocumentosNecessarios documentosNecessarios) {
        this.id = id;
        this.itemSolicitacaoServico = itemSolicitacaoServico;
        this.documentosNecessarios = documentosNecessarios;
    }

    /**
     * SOLICITACAO and ITEM_SOLICITACAO are 10-digit whole numbers held in long fields. SERVICO and
     * DOCUMENTO are text of up to 20 characters.
     */
    @EmbeddedId
    @AttributeOverrides({@AttributeOverride(name = "servico", column =
            @Column(name = "SERVICO", nullable = false, length = 20)),
            @AttributeOverride(name = "documento", column =
            @Column(name = "DOCUMENTO", nullable = false, length = 20)),
            @AttributeOverride(name = "solicitacao", column =
            @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)),
            @AttributeOverride(name = "itemSolicitacao", column =
            @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0))})
    public DocumentosEntreguesId getId() {
        return this.id;
    }

    public void setId(DocumentosEntreguesId id) {
        this.id = id;
    }

    /**
     * Both columns must match an ItemSolicitacaoServico row's SOLICITACAO and ITEM_SOLICITACAO.
     * insertable and updatable false keep Hibernate from writing them a second time alongside the
     * id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "SOLICITACAO", referencedColumnName = "SOLICITACAO",
                nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ITEM_SOLICITACAO", referencedColumnName = "ITEM_SOLICITACAO",
                nullable = false, insertable = false, updatable = false)})
    public ItemSolicitacaoServico getItemSolicitacaoServico() {
        return this.itemSolicitacaoServico;
    }

    public void setItemSolicitacaoServico(ItemSolicitacaoServico itemSolicitacaoServico) {
        this.itemSolicitacaoServico = itemSolicitacaoServico;
    }

    /**
     * Composite join on SERVICO and DOCUMENTO to DocumentosNecessarios, read-only for the same
     * reason and fetched lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "SERVICO", referencedColumnName = "SERVICO", nullable =
                false, insertable = false, updatable = false),
        @JoinColumn(name = "DOCUMENTO", referencedColumnName = "DOCUMENTO",
                nullable = false, insertable = false, updatable = false)})
    public DocumentosNecessarios getDocumentosNecessarios() {
        return this.documentosNecessarios;
    }
    
    public void setDocumentosNecessarios(DocumentosNecessarios documentosNecessarios) {
        this.documentosNecessarios = documentosNecessarios;
    }
    
}
