/*
 * Holds the three-part key of Ly_ajuste_cob_curso in plain fields. Its equals and hashCode compare
 * by value, so two instances built from the same chave, curso and ordem are equal.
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
public class Ly_ajuste_cob_cursoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long chave;
    private String curso;
    private Long ordem;

    /**
     * Sets all three parts at once. The no-argument constructor below serves code that fills the
     * parts through the setters.
     */
    public Ly_ajuste_cob_cursoId(Long chave, String curso, Long ordem) {
        this.chave = chave;
        this.curso = curso;
        this.ordem = ordem;
    }

    public Ly_ajuste_cob_cursoId() {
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

    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "ORDEM", nullable = false, precision = 10)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getOrdem() {
        return ordem;
    }

    public void setOrdem(Long ordem) {
        this.ordem = ordem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_ajuste_cob_cursoId)) {
            return false;
        }
        Ly_ajuste_cob_cursoId castOther = (Ly_ajuste_cob_cursoId) other;
        // Objects.equals treats two nulls as equal, so keys with a missing part still match when
        // the other parts agree. The instanceof check returns false for null.
        return Objects.equals(chave, castOther.chave)
                && Objects.equals(curso, castOther.curso)
                && Objects.equals(ordem, castOther.ordem);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys hash alike.
        // Objects.hash starts at 1 and multiplies by 31 for each part, so an all-null key hashes
        // to 29791.
        return Objects.hash(chave, curso, ordem);
    }
}
