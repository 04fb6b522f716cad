/*
 * Holds the composite key of LY_IMAGEM_DOC, made of a request number and an item number. equals
 * and hashCode both use the two fields, so keys with the same pair match in hash-based collections
 * and in the persistence layer's identity lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_imagem_docId implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are boxed Longs and stay null after the default constructor until they are set.
     */
    private Long solicitacao;
    private Long item_solicitacao;

    /**
     * Full constructor.
     */
    public Ly_imagem_docId(Long solicitacao, Long item_solicitacao) {
        this.solicitacao = solicitacao;
        this.item_solicitacao = item_solicitacao;
    }

    /**
     * Default constructor.
     */
    public Ly_imagem_docId() {
    }

    @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getSolicitacao() {
        return this.solicitacao;
    }

    public void setSolicitacao(Long solicitacao) {
        this.solicitacao = solicitacao;
    }

    @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getItem_solicitacao() {
        return this.item_solicitacao;
    }

    public void setItem_solicitacao(Long item_solicitacao) {
        this.item_solicitacao = item_solicitacao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This check rejects null and other types, while subclass instances can still compare
        // equal.
        if (!(other instanceof Ly_imagem_docId)) {
            return false;
        }
        Ly_imagem_docId castOther = (Ly_imagem_docId) other;
        // Both fields are compared with Objects.equals, so null matches null. The pairs (5, 1) and
        // (5, 2) are different keys.
        return Objects.equals(solicitacao, castOther.solicitacao)
                && Objects.equals(item_solicitacao, castOther.item_solicitacao);
    }

    @Override
    public int hashCode() {
        // The hash covers the same fields as equals, so equal keys always land in the same hash
        // bucket.
        return Objects.hash(solicitacao, item_solicitacao);
    }
}
