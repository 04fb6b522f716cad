/*
 * Service contract for institutional evaluation questionnaires: listing available, pending and
 * applied questionnaires for students, teachers, a guardian's students and candidates, paging
 * through evaluated subjects and questions, recording answers and submitting a finished
 * questionnaire. Results travel as DataMap rows rather than typed entities. Most methods identify
 * one questionnaire application by tipoQuestionario, questionario and aplicacao, and the
 * respondent by tipoObjetoAvaliador with codAvaliador. The variants ending in AOnline or DOnline
 * take no tipoObjetoAvaliador.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;

public interface ServicoAvaliacaoInstitucional {

	List<DataMap> listarQuestionariosAOnline(String tipoQuestionario, String questionario, String aplicacao, String codAluno);
	
	String obterCodAvaliadorDoQuestionarioAOnline(String codAluno);

	List<DataMap> listarQuestionariosDOnline(String tipoQuestionario, String questionario, String aplicacao, Long codDocente);
	
	String obterCodAvaliadorDoQuestionarioDOnline(Long codDocente);
	
	/**
	 * Unlike the other page listings, this one takes the evaluator code with ano, semestre and
	 * tipo instead of the questionnaire trio.
	 */
	List<DataMap> listarAvaliadosDaPaginaAtualAOnline(int pagina,String codigoAvaliador, String ano, String semestre, String tipo);
	
	List<DataMap> listarAvaliadosDaPaginaAtual(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	/**
	 * This page listing and the total below take the same five keys as
	 * listarAvaliadosDaPaginaAtual without the page number, so a caller can page with one argument
	 * set.
	 */
	List<DataMap> listarPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	int obterTotalPaginasDoQuestionarioPorAvaliados (String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	List<DataMap> listarPerguntasDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String codAvaliador);

	List<DataMap> listarPerguntasDaPaginaAtualDOnline(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String codAvaliador);
	
	List<DataMap> listarPerguntasDaPaginaAtual(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	List<DataMap> listarPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	int obterTotalPaginasDoQuestionarioPorPerguntas (String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	void enviarQuestionarioAOnline(String tipoQuestionario, String questionario, String aplicacao, String codAvaliador);
	
	/**
	 * Key order varies between the write methods: here codAvaliador comes last, while
	 * verificaRespostasObrigatorias takes it first and executaSPResponderQuestionario starts with
	 * aplicacao.
	 */
	void enviarQuestionario(String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador,  String codAvaliador);
	
	List<DataMap> listarQuestionariosAluno(String codAluno, String tipoQuestionario, String questionario, String Aplicacao);
	
	List<DataMap> listarQuestionariosAplicados(String tipoObjetoAvaliador, String codigoAvaliador, String tipoQuestionario, String questionario, String aplicacao);
	
	List<DataMap> listarQuestoes(String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codigoAvaliador);
	
	List<DataMap> enviarRespostas(List<DataMap> resposta);
	
	List<DataMap> obterAlternativasDasQuestoesERepostasJaEfetuadas(QuestaoAvaliacaoInstitucionalTD questaoTD);
		
	DataMap obterRespostaSubjetiva(QuestaoAvaliacaoInstitucionalTD questaoTD);
	
	List<DataMap> listarQuestionariosPendentesDoAluno(String codAluno);
	
	List<DataMap> listarQuestionariosPendentesDoDocente(Long seguranca);
	
	List<DataMap> listarQuestionariosPendentesDoCandidato(String ax_st, String ane_cod_s);

	List<DataMap> listarNumeroDeQuestionariosDosAlunosDoResponsavel(List<DataMap> alunosDoResponsavel);

	List<DataMap> listarNumeroDeQuestionariosDoDocente(Long codDocente);
	
	/**
	 * Receives the question's key object, the chosen alternatives as DataMap rows and a separate
	 * free-text answer string.
	 */
	void atualizaRespostaDasQuestoes(QuestaoAvaliacaoInstitucionalTD questaoTD,List<DataMap> respostasDaQuestao, String respostaSubjetiva);
	
	void verificaRespostasObrigatorias(String codAvaliador, String aplicacao, String tipoQuestionario, String questionario);
	
	/**
	 * Besides the evaluator, this method also names the evaluated object through tipoAvaliado and
	 * codAvaliado.
	 */
	void executaSPResponderQuestionario(String aplicacao, String tipoQuestionario, String questionario, String tipoAvaliado,String codAvaliado, String tipoAvaliador, String codAvaliador);
	
	Boolean concursoPossuiQuestionario (String concurso);
	
	void geraAplicacaoQuestionarioCandidato(String concurso, String candidato);
	
	List <DataMap> obterQuestionarioCandidato(String concurso, String candidato);
	
	String obterCodAvaliadorDoQuestionarioCandidato(String candidato);
	
	/**
	 * Each of QSA, ASQ and ACG has an obter method returning one DataMap and a listarPergResp
	 * method returning rows, and both take the same six arguments with the page number first.
	 */
	DataMap obterQuestionarioQSA(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	List<DataMap> listarPergRespDoQuestionarioQSA(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	DataMap obterQuestionarioASQ(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	List<DataMap> listarPergRespDoQuestionarioASQ(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	DataMap obterQuestionarioACG(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	List<DataMap> listarPergRespDoQuestionarioACG(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);
	
	/**
	 * formaExibicao is an extra leading argument ahead of the usual questionnaire and evaluator
	 * keys.
	 */
	List<DataMap> listarQuestoesEAlternativasOrganizadas(String formaExibicao, String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador);

}
