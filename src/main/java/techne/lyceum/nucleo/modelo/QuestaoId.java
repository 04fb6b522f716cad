/*
 * Composite key value for a question, made of the questionnaire type, the questionnaire code and
 * the question number, mapped to three columns. equals and hashCode read the same three fields, so
 * equal keys always hash alike, which hash-based collections and the persistence context depend on
 * when they look keys up.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class QuestaoId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String tipoQuestionario;
    private String questionario;
    private long questao;

    public QuestaoId() {
    }

    public QuestaoId(String tipoQuestionario, String questionario, long questao) {
        this.tipoQuestionario = tipoQuestionario;
        this.questionario = questionario;
        this.questao = questao;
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

    @Column(name = "QUESTAO", nullable = false, precision = 10, scale = 0)
    public long getQuestao() {
        return this.questao;
    }

    public void setQuestao(long questao) {
        this.questao = questao;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof QuestaoId)) {
            return false;
        }
        QuestaoId castOther = (QuestaoId) other;

        // A string matches when both sides are null or both are equal by value, and the question
        // number is compared as a primitive. A mismatch at any level falls through to false.
        if ((this.getTipoQuestionario() == castOther.getTipoQuestionario()) || (this.getTipoQuestionario() != null && castOther.getTipoQuestionario() != null && this.getTipoQuestionario().equals(castOther.getTipoQuestionario()))) {
            if ((this.getQuestionario() == castOther.getQuestionario()) || (this.getQuestionario() != null && castOther.getQuestionario() != null && this.getQuestionario().equals(castOther.getQuestionario()))) {
                if (this.getQuestao() == castOther.getQuestao()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode());
        result = 37 * result + (getQuestionario() == null ? 0 : this.getQuestionario().hashCode());
        // The cast keeps only the low 32 bits of the number. With both strings null and question 5
        // the steps are 17, 629 and 23273, then 37 × 23273 + 5 = 861106.
        result = 37 * result + (int) this.getQuestao();
        return result;
    }
}
