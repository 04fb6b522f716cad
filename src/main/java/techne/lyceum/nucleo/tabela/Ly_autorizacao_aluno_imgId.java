/*
 * Holds the composite key of LY_AUTORIZACAO_ALUNO_IMG as three plain fields: aluno, solicitacao
 * and item_solicitacao. It serves as the entity's @IdClass and is filled by getPK through the
 * no-argument constructor and setters. equals and hashCode both cover all three fields, so
 * separately built keys for the same row are interchangeable in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Primary key for entity stored in table "LY_AUTORIZACAO_ALUNO_IMG"
 */
@Embeddable
public class Ly_autorizacao_aluno_imgId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String aluno;
    private Long solicitacao;
    private Long item_solicitacao;

    public Ly_autorizacao_aluno_imgId(String aluno, Long solicitacao, Long item_solicitacao) {
        this.aluno = aluno;
        this.solicitacao = solicitacao;
        this.item_solicitacao = item_solicitacao;
    }

    /**
     * The public no-argument constructor lets JPA and getPK create an empty key before the setters
     * fill it.
     */
    public Ly_autorizacao_aluno_imgId() {
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getSolicitacao() {
        return solicitacao;
    }

    public void setSolicitacao(Long solicitacao) {
        this.solicitacao = solicitacao;
    }

    @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getItem_solicitacao() {
        return item_solicitacao;
    }

    public void setItem_solicitacao(Long item_solicitacao) {
        this.item_solicitacao = item_solicitacao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof returns false for null and for unrelated types, so both cases give false
        // without a cast.
        if (!(other instanceof Ly_autorizacao_aluno_imgId)) {
            return false;
        }
        Ly_autorizacao_aluno_imgId castOther = (Ly_autorizacao_aluno_imgId) other;
        // All three components must match; Objects.equals makes null equal only to null.
        return Objects.equals(aluno, castOther.aluno)
                && Objects.equals(solicitacao, castOther.solicitacao)
                && Objects.equals(item_solicitacao, castOther.item_solicitacao);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the fields compared in equals keeps equal keys on equal hash codes.
        // Changing a field after the key is stored in a hash-based collection strands it under its
        // old hash.
        return Objects.hash(aluno, solicitacao, item_solicitacao);
    }
}
