/*
 * Carries the four key values of LY_OCORRENCIA (ALUNO, DATA, ORDEM, TIPO) as one comparable
 * object, serving as the id class named by Ly_ocorrencia's @IdClass. Its property names and types
 * must match the entity's @Id getters one to one. Equality and hashing use all four fields, so the
 * object can be used to look up an occurrence in maps or through the persistence API.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ocorrenciaId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    /**
     * setData stores the Date reference it is given, so mutating that Date afterwards changes this
     * key's equals and hashCode results.
     */
    private Date data;
    private Short ordem;
    private String tipo;

    public Ly_ocorrenciaId(String aluno, Date data, Short ordem, String tipo) {
        this.aluno = aluno;
        this.data = data;
        this.ordem = ordem;
        this.tipo = tipo;
    }

    public Ly_ocorrenciaId() {
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "DATA", nullable = false, length = 23)
    @NotNull
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    /**
     * Same three-digit limit as the entity's ORDEM.
     */
    @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getOrdem() {
        return ordem;
    }

    public void setOrdem(Short ordem) {
        this.ordem = ordem;
    }

    @Column(name = "TIPO", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_ocorrenciaId)) {
            return false;
        }
        Ly_ocorrenciaId castOther = (Ly_ocorrenciaId) other;
        // Date.equals compares millisecond values, so keys whose DATA values are 10:00:00.000 and
        // 10:00:00.500 are not equal.
        return Objects.equals(aluno, castOther.aluno)
                && Objects.equals(data, castOther.data)
                && Objects.equals(ordem, castOther.ordem)
                && Objects.equals(tipo, castOther.tipo);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal keys share a hash code.
        return Objects.hash(aluno, data, ordem, tipo);
    }
}
