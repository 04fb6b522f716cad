/*
 * Composite key value holding an option number and a faculdade code, compared and hashed by both
 * parts so it can identify one row or serve as a map key. The empty constructor lets a persistence
 * provider create it and then fill it through the setters.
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
public class Ly_opcoes_finan_unidId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long opcao;
    private String faculdade;

    /**
     * Takes the option number first and stores its second argument, called unidade here, in the
     * faculdade property.
     */
    public Ly_opcoes_finan_unidId(Long opcao, String unidade) {
        this.opcao = opcao;
        this.faculdade = unidade;
    }

    public Ly_opcoes_finan_unidId() {
    }

    @Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOpcao() {
        return opcao;
    }

    public void setOpcao(Long opcao) {
        this.opcao = opcao;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return faculdade;
    }

    public void setFaculdade(String unidade) {
        this.faculdade = unidade;
    }

    /**
     * Equal only when both parts match; two null parts count as matching, and instanceof lets
     * subclass instances compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_opcoes_finan_unidId)) {
            return false;
        }
        Ly_opcoes_finan_unidId castOther = (Ly_opcoes_finan_unidId) other;
        return Objects.equals(opcao, castOther.opcao)
                && Objects.equals(faculdade, castOther.faculdade);
    }

    /**
     * Hashes the same two parts that equals compares, so equal keys always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(opcao, faculdade);
    }
}
