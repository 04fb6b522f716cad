/*
 * Holds the four-part primary key of Ly_Desc_Especial as a serializable value used through
 * @IdClass. Its four properties mirror the entity's @Id getters by name and type. equals and
 * hashCode compare all four, using a private null-safe helper.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária da tabela Ly_Desc_Especial
 */
@Embeddable
public class Ly_desc_especialId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String concurso;
    private String tipo_func;
    private String curso;
    private Long chave;

    public Ly_desc_especialId(String concurso, String tipo_func, String curso, Long chave) {
        this.concurso = concurso;
        this.tipo_func = tipo_func;
        this.curso = curso;
        this.chave = chave;
    }

    /**
     * Lets the persistence provider create the key and set each part afterwards.
     */
    public Ly_desc_especialId() {
    }

    @Column(name = "CONCURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConcurso() {
        return concurso;
    }

    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

    @Column(name = "TIPO_FUNC", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_func() {
        return tipo_func;
    }

    public void setTipo_func(String tipo_func) {
        this.tipo_func = tipo_func;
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

    @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getChave() {
        return chave;
    }

    public void setChave(Long chave) {
        this.chave = chave;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ly_desc_especialId)) {
            return false;
        }
        Ly_desc_especialId other = (Ly_desc_especialId) obj;
        // All four parts must match. chave is compared with Long.equals, so two distinct Long
        // objects both holding 5 count as equal.
        return eq(concurso, other.concurso) && eq(tipo_func, other.tipo_func)
                && eq(curso, other.curso) && eq(chave, other.chave);
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 31 and adds the field's hash, counting
        // null as 0. With all four fields null the result is 31 to the fourth power, 923521. The
        // fields are the same as in equals, so equal keys get equal hashes.
        int result = 1;
        result = 31 * result + (concurso == null ? 0 : concurso.hashCode());
        result = 31 * result + (tipo_func == null ? 0 : tipo_func.hashCode());
        result = 31 * result + (curso == null ? 0 : curso.hashCode());
        result = 31 * result + (chave == null ? 0 : chave.hashCode());
        return result;
    }

    /**
     * Treats two nulls as equal and a null against a non-null as different, without ever calling
     * equals on null.
     */
    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

}
