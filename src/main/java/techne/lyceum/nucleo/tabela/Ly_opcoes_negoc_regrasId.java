/*
 * Composite key of LY_OPCOES_NEGOC_REGRAS rows, made of an option number, a rule number and a
 * period number, with property names and types matching the entity's three @Id getters. Two keys
 * are equal only when all three parts agree, and hashCode uses the same three parts, so the key
 * stays consistent in hashed collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_opcoes_negoc_regrasId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long opcao_negociacao;
    private Short num_regra;
    private Short num_periodo;

    /**
     * Argument order is option, rule, period, matching getPK. Swapping the two Short arguments
     * still compiles and builds a different key.
     */
    public Ly_opcoes_negoc_regrasId(Long opcaoNegociacao, Short numRegra, Short numPeriodo) {
        this.opcao_negociacao = opcaoNegociacao;
        this.num_regra = numRegra;
        this.num_periodo = numPeriodo;
    }

    /**
     * Needed by the persistence provider, which creates an empty key and then fills the parts
     * through the setters.
     */
    public Ly_opcoes_negoc_regrasId() {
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

    @Column(name = "NUM_REGRA", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getNum_regra() {
        return num_regra;
    }

    public void setNum_regra(Short numRegra) {
        this.num_regra = numRegra;
    }

    @Column(name = "NUM_PERIODO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getNum_periodo() {
        return num_periodo;
    }

    public void setNum_periodo(Short numPeriodo) {
        this.num_periodo = numPeriodo;
    }

    /**
     * A key with num_regra 1 and num_periodo 2 does not equal one with num_regra 2 and num_periodo
     * 1, because each part is compared only with its own counterpart.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_opcoes_negoc_regrasId)) {
            return false;
        }
        Ly_opcoes_negoc_regrasId castOther = (Ly_opcoes_negoc_regrasId) other;
        return Objects.equals(opcao_negociacao, castOther.opcao_negociacao)
                && Objects.equals(num_regra, castOther.num_regra)
                && Objects.equals(num_periodo, castOther.num_periodo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(opcao_negociacao, num_regra, num_periodo);
    }
}
