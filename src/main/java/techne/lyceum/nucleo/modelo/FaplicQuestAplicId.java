/*
 * Holds the six-string composite key of FaplicQuestAplic as an embeddable value object. Three
 * parts select a FiltroAplicQuest and the other three select an AplicQuestionario. equals and
 * hashCode treat all six Strings alike, comparing them in declaration order with null-safe checks.
 * That lets two separately built keys with the same text find the same entity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Every part is a String, so unset parts are null rather than a default number.
 */
@Embeddable
public class FaplicQuestAplicId implements Serializable {

    private static final long serialVersionUID = 1L;
    private String tipoObjetoAval;
    private String tipoObjeto;
    private String filtroAplicQuest;
    private String tipoQuestionario;
    private String questionario;
    private String aplicacao;

    public FaplicQuestAplicId() {
    }

    /**
     * The parameter order matches the field order, not the order of the entity's JoinColumns. Keep
     * that in mind when building a key by position.
     */
    public FaplicQuestAplicId(String tipoObjetoAval, String tipoObjeto, String filtroAplicQuest, String tipoQuestionario, String questionario, String aplicacao) {
        this.tipoObjetoAval = tipoObjetoAval;
        this.tipoObjeto = tipoObjeto;
        this.filtroAplicQuest = filtroAplicQuest;
        this.tipoQuestionario = tipoQuestionario;
        this.questionario = questionario;
        this.aplicacao = aplicacao;
    }

   
    @Column(name = "TIPO_OBJETO_AVAL", nullable = false, length = 20)
    public String getTipoObjetoAval() {
        return this.tipoObjetoAval;
    }

    public void setTipoObjetoAval(String tipoObjetoAval) {
        this.tipoObjetoAval = tipoObjetoAval;
    }

    @Column(name = "TIPO_OBJETO", nullable = false, length = 20)
    public String getTipoObjeto() {
        return this.tipoObjeto;
    }

    public void setTipoObjeto(String tipoObjeto) {
        this.tipoObjeto = tipoObjeto;
    }

    @Column(name = "FILTRO_APLIC_QUEST", nullable = false, length = 20)
    public String getFiltroAplicQuest() {
        return this.filtroAplicQuest;
    }

    public void setFiltroAplicQuest(String filtroAplicQuest) {
        this.filtroAplicQuest = filtroAplicQuest;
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

    @Column(name = "APLICACAO", nullable = false, length = 20)
    public String getAplicacao() {
        return this.aplicacao;
    }

    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    /**
     * Returns true only when all six parts match. Any subclass instance passes the instanceof
     * check.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof FaplicQuestAplicId)) {
            return false;
        }
        FaplicQuestAplicId castOther = (FaplicQuestAplicId) other;

        // Each condition accepts two nulls or two equal Strings. A null on one side only fails
        // that part. The nested ifs stop at the first mismatch and fall through to return false.
        if ((this.getTipoObjetoAval() == castOther.getTipoObjetoAval()) || (this.getTipoObjetoAval() != null && castOther.getTipoObjetoAval() != null && this.getTipoObjetoAval().equals(castOther.getTipoObjetoAval())))
            if ((this.getTipoObjeto() == castOther.getTipoObjeto()) || (this.getTipoObjeto() != null && castOther.getTipoObjeto() != null && this.getTipoObjeto().equals(castOther.getTipoObjeto())))
                if ((this.getFiltroAplicQuest() == castOther.getFiltroAplicQuest()) || (this.getFiltroAplicQuest() != null && castOther.getFiltroAplicQuest() != null && this.getFiltroAplicQuest().equals(castOther.getFiltroAplicQuest())))
                    if ((this.getTipoQuestionario() == castOther.getTipoQuestionario()) || (this.getTipoQuestionario() != null && castOther.getTipoQuestionario() != null && this.getTipoQuestionario().equals(castOther.getTipoQuestionario())))
                        if ((this.getQuestionario() == castOther.getQuestionario()) || (this.getQuestionario() != null && castOther.getQuestionario() != null && this.getQuestionario().equals(castOther.getQuestionario())))
                            if ((this.getAplicacao() == castOther.getAplicacao()) || (this.getAplicacao() != null && castOther.getAplicacao() != null && this.getAplicacao().equals(castOther.getAplicacao())))
                                return true;
        return false;
    }

    /**
     * Mixes the same six parts equals compares, so keys equal under equals always share a hash.
     */
    @Override
    public int hashCode() {
        int result = 17;

        // A null part adds 0. Example: when all six parts are null, result goes 17, 629, 23273,
        // 861101, 31860737, 1178847269. The last step overflows int and wraps to 667675993.
        result = 37 * result + (getTipoObjetoAval() == null ? 0 : this.getTipoObjetoAval().hashCode());
        result = 37 * result + (getTipoObjeto() == null ? 0 : this.getTipoObjeto().hashCode());
        result = 37 * result + (getFiltroAplicQuest() == null ? 0 : this.getFiltroAplicQuest().hashCode());
        result = 37 * result + (getTipoQuestionario() == null ? 0 : this.getTipoQuestionario().hashCode());
        result = 37 * result + (getQuestionario() == null ? 0 : this.getQuestionario().hashCode());
        result = 37 * result + (getAplicacao() == null ? 0 : this.getAplicacao().hashCode());
        return result;
    }
}
