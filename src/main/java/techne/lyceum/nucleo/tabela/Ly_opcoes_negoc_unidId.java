/*
 * Composite key of LY_OPCOES_NEGOC_UNID rows, pairing an option number with a unidade_ens code;
 * its property names and types match the entity's @Id getters. equals and hashCode both use the
 * two parts, so keys for the same row are interchangeable in maps and in the persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_opcoes_negoc_unidId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long opcao_negociacao;
    private String unidade_ens;

    /**
     * Stores both values unchecked; nullability and the 20-character limit are enforced only when
     * bean validation runs on the getters.
     */
    public Ly_opcoes_negoc_unidId(Long opcaoNegociacao, String unidadeEns) {
        this.opcao_negociacao = opcaoNegociacao;
        this.unidade_ens = unidadeEns;
    }

    public Ly_opcoes_negoc_unidId() {
    }

    @Column(name = "OPCAO_NEGOCIACAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOpcao_negociacao() {
        return opcao_negociacao;
    }

    public void setOpcao_negociacao(Long opcaoNegociacao) {
        this.opcao_negociacao = opcaoNegociacao;
    }

    @Column(name = "UNIDADE_ENS", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUnidade_ens() {
        return unidade_ens;
    }

    public void setUnidade_ens(String unidadeEns) {
        this.unidade_ens = unidadeEns;
    }

    /**
     * String parts compare by content and case through String.equals, so a unidade_ens that
     * differs only in letter case gives a different key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_opcoes_negoc_unidId)) {
            return false;
        }
        Ly_opcoes_negoc_unidId castOther = (Ly_opcoes_negoc_unidId) other;
        return Objects.equals(opcao_negociacao, castOther.opcao_negociacao)
                && Objects.equals(unidade_ens, castOther.unidade_ens);
    }

    /**
     * Consistent with equals, since it hashes exactly the two parts that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(opcao_negociacao, unidade_ens);
    }
}
