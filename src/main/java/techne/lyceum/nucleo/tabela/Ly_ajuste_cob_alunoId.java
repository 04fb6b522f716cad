package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ajuste_cob_alunoId implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long              chave;
    private String            aluno;

    public Ly_ajuste_cob_alunoId(Long chave, String aluno) {
        this.chave = chave;
        this.aluno = aluno;
    }

    public Ly_ajuste_cob_alunoId() {
    }

    /**
     * Ten digits can exceed int's limit of 2147483647, so the value is a Long.
     */
    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return this.chave;
    }

    public void setChave(Long chave) {
        this.chave = chave;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_ajuste_cob_alunoId)) {
            return false;
        }
        Ly_ajuste_cob_alunoId castOther = (Ly_ajuste_cob_alunoId) other;
        return Objects.equals(chave, castOther.chave)
                && Objects.equals(aluno, castOther.aluno);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chave, aluno);
    }
}
