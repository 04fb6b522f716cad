/*
 * Holds the ALUNO and ETAPA pair that identifies a LY_OCORRENCIAS_POS row, matching the entity's
 * two @Id getters by name and type.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_ocorrencias_posId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aluno;
    private String etapa;

    /**
     * Arguments are aluno then etapa; both are Strings, so swapped arguments still compile and
     * produce a different key.
     */
    public Ly_ocorrencias_posId(String aluno, String etapa) {
        this.aluno = aluno;
        this.etapa = etapa;
    }

    public Ly_ocorrencias_posId() {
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

    @Column(name = "ETAPA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEtapa() {
        return etapa;
    }

    public void setEtapa(String etapa) {
        this.etapa = etapa;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_ocorrencias_posId)) {
            return false;
        }
        Ly_ocorrencias_posId castOther = (Ly_ocorrencias_posId) other;
        // A null-safe comparison of both parts: two keys are equal only when ALUNO and ETAPA both
        // match, with two nulls counting as a match.
        return Objects.equals(aluno, castOther.aluno)
                && Objects.equals(etapa, castOther.etapa);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always produce equal hash
        // codes.
        return Objects.hash(aluno, etapa);
    }
}
