/*
 * Two-part key for a questionnaire, made of its type and its code. equals and hashCode use the
 * same two fields, so equal keys always produce equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class QuestionarioId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String tipoQuestionario;
    private String questionario;

    public QuestionarioId() {
    }

    public QuestionarioId(String tipoQuestionario, String questionario) {
        this.tipoQuestionario = tipoQuestionario;
        this.questionario = questionario;
    }

    @Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
    public String getTipoQuestionario() {
        return this.tipoQuestionario;
    }

    public void setTipoQuestionario(String tipoQuestionario) {
        this.tipoQuestionario = tipoQuestionario;
    }

    @Column(name = "QUESTIONARIO", nullable = false, length = 20)
    public String getQuestionario() {
        return this.questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof QuestionarioId)) {
            return false;
        }
        QuestionarioId castOther = (QuestionarioId) other;

        // Each string matches when both sides are null or both are equal by value; a null on only
        // one side makes the keys unequal.
        return ((this.getTipoQuestionario() == castOther.getTipoQuestionario()) || (this.getTipoQuestionario() != null && castOther.getTipoQuestionario() != null && this.getTipoQuestionario().equals(castOther.getTipoQuestionario()))) && ((this.getQuestionario() == castOther.getQuestionario()) || (this.getQuestionario() != null && castOther.getQuestionario() != null && this.getQuestionario().equals(castOther.getQuestionario())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // With both parts null the result is 37 × 17 = 629 after the first part, then 37 × 629 =
        // 23273.
        result = 37 * result + (getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode());
        result = 37 * result + (getQuestionario() == null ? 0 : this.getQuestionario().hashCode());
        return result;
    }
}
