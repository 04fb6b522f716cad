/*
 * Five-part key class for Ly_participacao_quest, holding the same text parts with matching names
 * and column rules. It can be built empty and filled through setters, as getPK does, or in one
 * call through the five-argument constructor. equals compares every part and hashCode combines all
 * five, so the two stay consistent: equal keys always hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_participacao_questId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tipo_objeto;
    private String codigo;
    private String tipo_questionario;
    private String questionario;
    private String aplicacao;

    /**
     * The argument order is tipo_objeto, codigo, tipo_questionario, questionario, aplicacao; all
     * are Strings, so swapped arguments still compile but produce a different key.
     */
    public Ly_participacao_questId(String tipo_objeto, String codigo, String tipo_questionario, String questionario, String aplicacao) {
        this.tipo_objeto = tipo_objeto;
        this.codigo = codigo;
        this.tipo_questionario = tipo_questionario;
        this.questionario = questionario;
        this.aplicacao = aplicacao;
    }

    /**
     * The persistence provider needs this no-argument constructor to create the key class; all
     * five parts start as null.
     */
    public Ly_participacao_questId() {
    }

    @Column(name="TIPO_OBJETO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTipo_objeto() {
        return this.tipo_objeto;
    }

    public void setTipo_objeto(String tipo_objeto) {
        this.tipo_objeto = tipo_objeto;
    }
    @Column(name="CODIGO", nullable=false, length=80)
    @NotNull
    @Size(max=80, message="deve ter no máximo {max} caracteres")
    public String getCodigo() {
        return this.codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    @Column(name="TIPO_QUESTIONARIO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTipo_questionario() {
        return this.tipo_questionario;
    }

    public void setTipo_questionario(String tipo_questionario) {
        this.tipo_questionario = tipo_questionario;
    }
    @Column(name="QUESTIONARIO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getQuestionario() {
        return this.questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }
    @Column(name="APLICACAO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAplicacao() {
        return this.aplicacao;
    }

    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_participacao_questId)) {
            return false;
        }
        Ly_participacao_questId castOther = (Ly_participacao_questId) other;
        // Parts are checked left to right and checking stops at the first mismatch; null matches
        // only null, so a key with an unset part never equals one where that part is set.
        return Objects.equals(tipo_objeto, castOther.tipo_objeto)
                && Objects.equals(codigo, castOther.codigo)
                && Objects.equals(tipo_questionario, castOther.tipo_questionario)
                && Objects.equals(questionario, castOther.questionario)
                && Objects.equals(aplicacao, castOther.aplicacao);
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes the five values as an array, counting 0 for each null part, so
        // moving a value to another position usually changes the hash.
        return Objects.hash(tipo_objeto, codigo, tipo_questionario, questionario, aplicacao);
    }
}
