/*
 * Composite key for LY_OPCOES_NEGOC_CURSO rows, made of an option number, a unidade_ens code and a
 * curso code. Its getter names and types mirror the entity's three @Id properties, which the
 * @IdClass pairing needs, and equals and hashCode both use all three parts, so two keys for the
 * same row are interchangeable in sets, maps and the persistence context.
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
public class Ly_opcoes_negoc_cursoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long opcao_negociacao;
    private String unidade_ens;
    private String curso;

    /**
     * Arguments go in key order: option, unidade_ens, curso; no null or length check is made here,
     * because those limits are enforced only when bean validation runs on the getters.
     */
    public Ly_opcoes_negoc_cursoId(Long opcaoNegociacao, String unidadeEns, String curso) {
        this.opcao_negociacao = opcaoNegociacao;
        this.unidade_ens = unidadeEns;
        this.curso = curso;
    }

    /**
     * No-argument constructor for the persistence provider, which creates the key empty and then
     * fills it through the setters.
     */
    public Ly_opcoes_negoc_cursoId() {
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

    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    /**
     * Parts are compared with Objects.equals, so null parts match each other; a mismatch in any
     * one of the three gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_opcoes_negoc_cursoId)) {
            return false;
        }
        Ly_opcoes_negoc_cursoId castOther = (Ly_opcoes_negoc_cursoId) other;
        return Objects.equals(opcao_negociacao, castOther.opcao_negociacao)
                && Objects.equals(unidade_ens, castOther.unidade_ens)
                && Objects.equals(curso, castOther.curso);
    }

    @Override
    public int hashCode() {
        return Objects.hash(opcao_negociacao, unidade_ens, curso);
    }
}
