/*
 * Maps one document line of a correspondence in LY_CORRESPONDENCIA_DOCS, keyed by a protocol plus
 * a sequence number in CorrespondenciaDocsId. The protocol column is also the join column of the
 * correspondencia relation, which is read-only, so the key decides which parent row is stored. An
 * optional service-request link and a one-character receipt flag complete the row.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CORRESPONDENCIA_DOCS")
public class CorrespondenciaDocs implements Serializable {

    private static final long serialVersionUID = 1L;

    private CorrespondenciaDocsId id;
    private Correspondencia correspondencia;
    private SolicitacaoServico solicitacaoServico;
    private String documento;
    private String descricao;
    private Character recebido;

    public CorrespondenciaDocs() {
    }

    /**
     * Covers the non-null columns: key, parent correspondence, document and description. The
     * service request and the flag may stay null.
     */
    public CorrespondenciaDocs(CorrespondenciaDocsId id, Correspondencia correspondencia, String documento, String descricao) {
        this.id = id;
        this.correspondencia = correspondencia;
        this.documento = documento;
        this.descricao = descricao;
    }

    public CorrespondenciaDocs(CorrespondenciaDocsId id, Correspondencia correspondencia, SolicitacaoServico solicitacaoServico, String documento, String descricao, Character recebido) {
        this.id = id;
        this.correspondencia = correspondencia;
        this.solicitacaoServico = solicitacaoServico;
        this.documento = documento;
        this.descricao = descricao;
        this.recebido = recebido;
    }

    /**
     * Both key columns are restated here and take precedence over the column definitions inside
     * CorrespondenciaDocsId.
     */
    @EmbeddedId

    @AttributeOverrides({
        @AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", nullable = false, length = 20)),
        @AttributeOverride(name = "seqDoc", column = @Column(name = "SEQ_DOC", nullable = false, precision = 10, scale = 0))})
    public CorrespondenciaDocsId getId() {
        return this.id;
    }

    public void setId(CorrespondenciaDocsId id) {
        this.id = id;
    }

    /**
     * PROTOCOLO is written from id.protocolo, so this parent object must carry the same protocol.
     * Otherwise the stored link and the in-memory one differ.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PROTOCOLO", nullable = false, insertable = false, updatable = false)
    public Correspondencia getCorrespondencia() {
        return this.correspondencia;
    }

    public void setCorrespondencia(Correspondencia correspondencia) {
        this.correspondencia = correspondencia;
    }

    /**
     * SOLICITACAO is nullable and writable from this relation, so setting null clears the link on
     * update.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SOLICITACAO")
    public SolicitacaoServico getSolicitacaoServico() {
        return this.solicitacaoServico;
    }

    public void setSolicitacaoServico(SolicitacaoServico solicitacaoServico) {
        this.solicitacaoServico = solicitacaoServico;
    }

    @Column(name = "DOCUMENTO", nullable = false, length = 20)
    public String getDocumento() {
        return this.documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    @Column(name = "DESCRICAO", nullable = false, length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Uses Character rather than char so that the nullable column can read back as null.
     */
    @Column(name = "RECEBIDO", length = 1)
    public Character getRecebido() {
        return this.recebido;
    }

    public void setRecebido(Character recebido) {
        this.recebido = recebido;
    }

}
