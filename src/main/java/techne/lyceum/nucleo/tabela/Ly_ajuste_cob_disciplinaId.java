/*
 * Holds the two-part key of Ly_ajuste_cob_disciplina in plain fields. Its equals and hashCode
 * compare by value, so keys built separately from the same chave and disciplina are equal.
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
public class Ly_ajuste_cob_disciplinaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long chave;
    private String disciplina;

    /**
     * Fills both parts at once. The empty constructor below serves code that sets the parts one at
     * a time.
     */
    public Ly_ajuste_cob_disciplinaId(Long chave, String disciplina) {
        this.chave = chave;
        this.disciplina = disciplina;
    }

    public Ly_ajuste_cob_disciplinaId() {
    }

    @Column(name = "CHAVE", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return chave;
    }

    public void setChave(Long chave) {
        this.chave = chave;
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_ajuste_cob_disciplinaId)) {
            return false;
        }
        Ly_ajuste_cob_disciplinaId castOther = (Ly_ajuste_cob_disciplinaId) other;
        // Each part is compared null-safely, so two keys whose disciplina is null are equal when
        // chave matches. Because instanceof is used, an instance of a subclass can also match.
        return Objects.equals(chave, castOther.chave)
                && Objects.equals(disciplina, castOther.disciplina);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike. With both parts null the
        // result is 31 * (31 * 1) = 961.
        return Objects.hash(chave, disciplina);
    }
}
