/*
 * Keeps the state of one institutional evaluation questionnaire session: application,
 * questionnaire type, code and title, evaluator, kind of evaluated object, display mode, paging
 * and summary and final-message options. The display mode string picks one of three layouts
 * through the predicates, and paging starts at page zero.
 */
package techne.lyceum.nucleo.td;

/**
 * Only paginaAtual has a starting value; every other field is null until set.
 */
public class AvaliacaoInstitucionalTD {

	private String aplicacao;
	private String tipoQuestionario;
	private String questionario;
	private String tituloQuestionario;
	private String codAvaliador;
	private String tipoObjetoAvaliado;
	/**
	 * Read by the three layout predicates; a value matching none of their labels makes all three
	 * return false.
	 */
	private String formaExibicaoQuestionario;
	/**
	 * Null means not set, which differs from false.
	 */
	private Boolean iniciouQuestionario;
	
	/**
	 * Starts at zero from the constructor.
	 */
	private Integer paginaAtual;
	/**
	 * Null until set, so a page check such as paginaAtual < totalDePaginas throws
	 * NullPointerException on auto-unboxing before it is set.
	 */
	private Integer totalDePaginas;
	
	private Boolean exibeResumo;
	private Boolean obrigatorio;
	private String msgFinal;
	
	/**
	 * Setting the first page here means callers can read the current page without a null check.
	 */
	public AvaliacaoInstitucionalTD() {
		this.paginaAtual=0;
	}

	/**
	 * Matches ignoring case, so "avaliação em caixas de grupos" is true, but accents must match:
	 * "Avaliacao em Caixas de Grupos" is false.
	 */
	public Boolean isAvaliacaoEmCaixasDeGrupo(){
		if (formaExibicaoQuestionario!=null && formaExibicaoQuestionario.equalsIgnoreCase("Avaliação em Caixas de Grupos")) return true;
		else return false;
	}
	
	/**
	 * The only predicate true when the mode is unset, making this layout the default.
	 */
	public Boolean isAvaliadoSeguidoDasQuestoes(){
		// Null mode: returns true here while the other two predicates return false.
		if (formaExibicaoQuestionario==null){
			return true;
		} else {
			// A set mode that differs from this label, such as "Questões seguidas dos avaliados",
			// makes this false.
			if (formaExibicaoQuestionario.equalsIgnoreCase("Avaliado seguido das questões")) return true;
			else return false;
		}
	}
	
	/**
	 * False for null and for any other label; true for "QUESTÕES SEGUIDAS DOS AVALIADOS" since
	 * case is ignored.
	 */
	public Boolean isQuestaoSeguidasDosAvaliados(){
		if (formaExibicaoQuestionario!=null && formaExibicaoQuestionario.equalsIgnoreCase("Questões seguidas dos avaliados")) return true;
		else return false;
	}
	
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
	public String getTituloQuestionario() {
		return tituloQuestionario;
	}
	public void setTituloQuestionario(String tituloQuestionario) {
		this.tituloQuestionario = tituloQuestionario;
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
	public String getFormaExibicaoQuestionario() {
		return formaExibicaoQuestionario;
	}
	public void setFormaExibicaoQuestionario(String formaExibicaoQuestionario) {
		this.formaExibicaoQuestionario = formaExibicaoQuestionario;
	}
	public Boolean getIniciouQuestionario() {
		return iniciouQuestionario;
	}
	public void setIniciouQuestionario(Boolean iniciouQuestionario) {
		this.iniciouQuestionario = iniciouQuestionario;
	}

	/**
	 * Never null on a new instance, but setPaginaAtual(null) can make it null.
	 */
	public Integer getPaginaAtual() {
		return paginaAtual;
	}

	public void setPaginaAtual(Integer paginaAtual) {
		this.paginaAtual = paginaAtual;
	}
	
	public Integer getTotalDePaginas() {
		return totalDePaginas;
	}

	public void setTotalDePaginas(Integer totalDePaginas) {
		this.totalDePaginas = totalDePaginas;
	}

	public Boolean getExibeResumo() {
		return exibeResumo;
	}

	public void setExibeResumo(Boolean exibeResumo) {
		this.exibeResumo = exibeResumo;
	}

	public Boolean getObrigatorio() {
		return obrigatorio;
	}

	public void setObrigatorio(Boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	/**
	 * Null until set; nothing fills a default message.
	 */
	public String getMsgFinal() {
		return msgFinal;
	}

	public void setMsgFinal(String msgFinal) {
		this.msgFinal = msgFinal;
	}
	
	
}
