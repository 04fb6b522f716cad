/*
 * Holds the composite key of Ly_opcoes_curso (curso, chave, faculdade) as plain private fields
 * with value-based equality. The persistence provider and hash-based collections use it to match
 * rows, comparing all three parts together.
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
public class Ly_opcoes_cursoId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * JPA requires a public no-argument constructor on key classes; the three-argument constructor
     * is a shortcut that sets all parts at once.
     */
    public Ly_opcoes_cursoId() {
    }

    public Ly_opcoes_cursoId(String curso, Integer chave, String faculdade) {
        this.curso = curso;
        this.chave = chave;
        this.faculdade = faculdade;
    }

    private String curso;

    private Integer chave;

    private String faculdade;

    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return curso;
    }

    public void setCurso(String curso) {
        this.curso = curso;
    }

    @Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)
    @NotNull
    @Digits(integer = 6, fraction = 0)
    public Integer getChave() {
        return chave;
    }

    public void setChave(Integer chave) {
        this.chave = chave;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    /**
     * Equal when all three parts are equal. Objects.equals treats two nulls as equal, so partially
     * filled keys compare without throwing.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_opcoes_cursoId)) {
            return false;
        }
        Ly_opcoes_cursoId castOther = (Ly_opcoes_cursoId) other;
        return Objects.equals(curso, castOther.curso)
                && Objects.equals(chave, castOther.chave)
                && Objects.equals(faculdade, castOther.faculdade);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys, such as two built from
        // ("ADM", 1, "F1"), always share a hash code.
        return Objects.hash(curso, chave, faculdade);
    }
}
