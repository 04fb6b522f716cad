package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_agrega_item_cobrancaId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String            grupo;
    private Long              chave;

    public Ly_agrega_item_cobrancaId(String grupo, Long chave) {
        this.grupo = grupo;
        this.chave = chave;
    }

    public Ly_agrega_item_cobrancaId() {
    }

    @Column(name = "GRUPO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo() {
        return this.grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return this.chave;
    }

    public void setChave(Long chave) {
        this.chave = chave;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_agrega_item_cobrancaId)) {
            return false;
        }
        Ly_agrega_item_cobrancaId castOther = (Ly_agrega_item_cobrancaId) other;
        return Objects.equals(grupo, castOther.grupo)
                && Objects.equals(chave, castOther.chave);
    }

    @Override
    public int hashCode() {
        return Objects.hash(grupo, chave);
    }
}
