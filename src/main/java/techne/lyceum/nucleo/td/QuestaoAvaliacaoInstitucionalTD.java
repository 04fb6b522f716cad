/*
 * Describes one question of an institutional evaluation, together with who evaluates it and what
 * is evaluated. Unlike the map-backed classes in this package, it keeps every value in its own
 * private field with a plain getter and setter. There is no derived logic and no state shared
 * beyond the instance itself.
 */
package techne.lyceum.nucleo.td;

public class QuestaoAvaliacaoInstitucionalTD {
    
    private String aplicacao;
    private String tipoQuestionario;
    private String questionario;
    private String codAvaliador;
    private String tipoObjetoAvaliado;
    /**
     * The question code is the only numeric identifier here; every other code field, including the
     * evaluator and evaluated codes, is a String.
     */
    private Long codQuestao;
    private String tipoQuestao;
    /**
     * Five evaluated-object slots are kept as independent fields rather than a collection. Each
     * has its own accessor pair and none is filled from another, so code that needs all of them
     * must read each getter in turn.
     */
    private String codAvaliado;
    private String codAvaliado2;
    private String codAvaliado3;
    private String codAvaliado4;
    private String codAvaliado5;
    /**
     * This is a boxed Boolean, so the flag has three states: true, false, and null when never set.
     * Unboxing it into a boolean while it is null throws a NullPointerException.
     */
    private Boolean obrigatoria;
    private String tipoVisualizacaoQuestao;

    public String getAplicacao() {
        return aplicacao;
    }

    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    public String getTipoQuestionario() {
        return tipoQuestionario;
    }

    public void setTipoQuestionario(String tipoQuestionario) {
        this.tipoQuestionario = tipoQuestionario;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public String getCodAvaliador() {
        return codAvaliador;
    }

    public void setCodAvaliador(String codAvaliador) {
        this.codAvaliador = codAvaliador;
    }

    public String getTipoObjetoAvaliado() {
        return tipoObjetoAvaliado;
    }

    public void setTipoObjetoAvaliado(String tipoObjetoAvaliado) {
        this.tipoObjetoAvaliado = tipoObjetoAvaliado;
    }

    public Long getCodQuestao() {
        return codQuestao;
    }

    public void setCodQuestao(Long codQuestao) {
        this.codQuestao = codQuestao;
    }

    public String getTipoQuestao() {
        return tipoQuestao;
    }

    public void setTipoQuestao(String tipoQuestao) {
        this.tipoQuestao = tipoQuestao;
    }

    public String getCodAvaliado() {
        return codAvaliado;
    }

    public void setCodAvaliado(String codAvaliado) {
        this.codAvaliado = codAvaliado;
    }

    public String getCodAvaliado2() {
        return codAvaliado2;
    }

    public void setCodAvaliado2(String codAvaliado2) {
        this.codAvaliado2 = codAvaliado2;
    }

    public String getCodAvaliado3() {
        return codAvaliado3;
    }

    public void setCodAvaliado3(String codAvaliado3) {
        this.codAvaliado3 = codAvaliado3;
    }

    public String getCodAvaliado4() {
        return codAvaliado4;
    }

    public void setCodAvaliado4(String codAvaliado4) {
        this.codAvaliado4 = codAvaliado4;
    }

    public String getCodAvaliado5() {
        return codAvaliado5;
    }

    public void setCodAvaliado5(String codAvaliado5) {
        this.codAvaliado5 = codAvaliado5;
    }

    public String getTipoVisualizacaoQuestao() {
        return tipoVisualizacaoQuestao;
    }

    public void setTipoVisualizacaoQuestao(String tipoVisualizacaoQuestao) {
        this.tipoVisualizacaoQuestao = tipoVisualizacaoQuestao;
    }

    public Boolean getObrigatoria() {
        return obrigatoria;
    }

    public void setObrigatoria(Boolean obrigatoria) {
        this.obrigatoria = obrigatoria;
    }

}
