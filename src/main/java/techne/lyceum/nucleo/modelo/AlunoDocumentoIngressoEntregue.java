/*
 * Entity for table LY_ALUNO_DOC_INGRESSO, keyed by the doc and aluno columns. Each key column also
 * serves as a lazy, read-only join to DocumentoIngresso and Aluno, so stored key values come only
 * from the id. The entity adds an optional status and comment plus a required quantity.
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

/**
 * AlunoDocumentoIngressoEntregue entity.
 */
@Entity
@Table(name = "LY_ALUNO_DOC_INGRESSO")
public class AlunoDocumentoIngressoEntregue implements Serializable {
    private static final long serialVersionUID = 1L;
    private AlunoDocumentoIngressoEntregueId id;
    private DocumentoIngresso documentoIngresso;
    private Aluno aluno;
    private String status;
    private String comentario;
    /**
     * Wrapper type although the column is non-null, so a null here is only caught when the row is
     * written.
     */
    private Long quantidade;


    public AlunoDocumentoIngressoEntregue() {
    }

    /**
     * Sets the key, both associations and the required quantidade; status and comentario stay
     * null.
     */
    public AlunoDocumentoIngressoEntregue(AlunoDocumentoIngressoEntregueId id,
            DocumentoIngresso documentoIngresso, Aluno aluno, Long quantidade) {
        this.id = id;
        this.documentoIngresso = documentoIngresso;
        this.aluno = aluno;
        this.quantidade = quantidade;
    }

    public AlunoDocumentoIngressoEntregue(AlunoDocumentoIngressoEntregueId id,
            DocumentoIngresso documentoIngresso, Aluno aluno, String status,
            String comentario, Long quantidade) {
        this.id = id;
        this.documentoIngresso = documentoIngresso;
        this.aluno = aluno;
        this.status = status;
        this.comentario = comentario;
        this.quantidade = quantidade;
    }

    @EmbeddedId
    @AttributeOverrides( {
            // Override names doc and aluno must match property names of
            // AlunoDocumentoIngressoEntregueId for the column mapping to apply.
            @AttributeOverride(name = "doc", column = @Column(name = "DOC", nullable = false, length = 20)),
            @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)) })
    public AlunoDocumentoIngressoEntregueId getId() {
        return this.id;
    }

    public void setId(AlunoDocumentoIngressoEntregueId id) {
        this.id = id;
    }

    /**
     * Read-only join on DOC; assigning a different DocumentoIngresso does not change the stored
     * DOC, which comes from the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "DOC", nullable = false, insertable = false, updatable = false)
    public DocumentoIngresso getDocumentoIngresso() {
        return this.documentoIngresso;
    }

    public void setDocumentoIngresso(DocumentoIngresso documentoIngresso) {
        this.documentoIngresso = documentoIngresso;
    }

    /**
     * Read-only join on ALUNO; the stored value comes from id.aluno.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Nullable text column of up to 50 characters.
     */
    @Column(name = "STATUS", length = 50)
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Nullable text column of up to 2000 characters.
     */
    @Column(name = "COMENTARIO", length = 2000)
    public String getComentario() {
        return this.comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Up to 10 digits, which always fits in a Long.
     */
    @Column(name = "QUANTIDADE", nullable = false, precision = 10, scale = 0)
    public Long getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(Long quantidade) {
        this.quantidade = quantidade;
    }

}
