package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;

/**
 * Contract for the institutional evaluation operations. Most methods identify a questionnaire by
 * tipoQuestionario, questionario and aplicacao, all Strings, so swapped arguments still compile
 * and only fail at run time.
 */
public interface AvaliacaoInstitucionalON {

	/**
	 * Lista as Pesquisas <strong>ONLINE</strong> do Aluno
	 * 
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param codAluno
	 * @return Lista<DataMap> detalha atributos da pesquisa.<br />
	 * 
	 */
	List<DataMap> listarQuestionariosAOnline(String tipoQuestionario, String questionario, String aplicacao,
			String codAluno);

	/**
	 * Obtém o CODAVALIADOR do questionário online do aluno, usado em
	 * <b>listarPerguntasDaPaginaAtualAOnline();</b> e
	 * <b>enviarQuestionarioAOnline();</b>
	 * 
	 */
	String obterCodAvaliadorDoQuestionarioAOnline(String codAluno);

	/**
	 * Same arguments as listarQuestionariosAOnline, except the last one is a Long codDocente
	 * instead of a String codAluno.
	 */
	List<DataMap> listarQuestionariosDOnline(String tipoQuestionario, String questionario, String aplicacao,
			Long codDocente);

	/**
	 * Counterpart of obterCodAvaliadorDoQuestionarioAOnline, keyed by the Long codDocente.
	 */
	String obterCodAvaliadorDoQuestionarioDOnline(Long codDocente);

	/**
	 * Lista os Avaliados por página
	 * 
	 * @param paginaAtual
	 * @param tipoQuestionario 
	 * @param questionario 
	 * @param aplicacao
	 * @param codAluno
	 * 
	 */

	List<DataMap> listarAvaliadosDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String codAluno);

	/**
	 * 
	 * @param paginaAtual
	 * @param tipoQuestionario 
	 * @param questionario 
	 * @param aplicacao
	 * @param tipoObjetoAvaliador ex. SERVICOS, TURMA, etc,ETC ,ETC....<br />
	 * @param codAvaliador
	 * 
	 */
	List<DataMap> listarAvaliadosDaPaginaAtual(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador);

	/**
	 * Lista Paginas do Questionário de acordo com Avaliados
	 * 
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param tipoObjetoAvaliador SERVICOS, TURMA, etc,ETC ,ETC....<br />
	 * @param codAvaliador
	 * 
	 */

	List<DataMap> listarPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador);

	/**
	 * Obter número total de paginas do Questionário por Avaliados.
	 * 
	 * Obs: Utilize para Montar o paginator junto com: <b>listarAvaliadosDaPaginaAtual()</b>
	 * e <b>listarPaginasDoQuestionarioPorAvaliados();</b>
	 * 
	 * 
	 * @param tipoQuestionario 
	 * @param questionario
	 * @param aplicacao
	 * @param tipoObjetoAvaliador
	 * @param CodAvaliador
	 * @return número total de pagina do Questionário por Avaliados.
	 * 
	 */

	int obterTotalPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String CodAvaliador);

	/**
	 * Obter as Perguntas **ONLINE** da página atual do Questionário de
	 * Avaliação Institucional.
	 * @param paginaAtual
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param codAvaliador
	 * @return lista das perguntas de uma página do questionário.
	 * 
	 */

	List<DataMap> listarPerguntasDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String codAvaliador);

	/**
	 * Obter as Perguntas da página atual do Questionário de Avaliação
	 * Institucional.
	 * 
	 * @param paginaAtual
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param tipoObjetoAvaliador
	 * @param codAvaliador
	 * @return lista das perguntas a ser respondida no index.
	 * 
	 */

	List<DataMap> listarPerguntasDaPaginaAtual(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador);

	/**
	 * Lista Paginas do Questionário de acordo com Perguntas
	 * 
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param tipoObjetoAvaliador
	 * @param codAvaliador
	 * @return lista de paginas que existe no questionario.
	 * 
	 */
	List<DataMap> listarPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador);

	/**
	 * Obter número total de paginas do Questionário por Perguntas.
	 * 
	 * Obs: Utilize para Montar o paginator junto com: <b>listarPerguntasDaPaginaAtual()</b>
	 * e <b>listarPaginasDoQuestionarioPorPerguntas();</b>
	 * 
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param tipoObjetoAvaliador
	 * @param codAvaliador
	 * @return número total de pagina do Questionário por Perguntas.
	 * 
	 */

	int obterTotalPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codAvaliador);

	/**
	 * Enviar Questionário <strong>ONLINE</strong> de Avaliação Institucional.
	 * 
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param codAvaliador
	 * 
	 */

	void enviarQuestionarioAOnline(String tipoQuestionario, String questionario, String aplicacao, String codAvaliador);

	/**
	 * Enviar Questionário de Avaliação Institucional
	 * 
	 * @param tipoQuestionario
	 * @param questionario
	 * @param aplicacao
	 * @param tipoObjetoAvaliador
	 * @param codAvaliador
	 * 
	 */
	void enviarQuestionario(String tipoQuestionario, String questionario, String aplicacao, String tipoObjetoAvaliador,
			String codAvaliador);

	/**
	 * Here codAluno comes first, while listarQuestionariosAOnline takes it last, so calls moved
	 * between the two must be reordered.
	 */
	List<DataMap> listarQuestionariosAluno(String codAluno, String tipoQuestionario, String questionario,
			String aplicacao);

	/**
	 * Arguments follow the order of listarPerguntasDaPaginaAtual, without paginaAtual.
	 */
	List<DataMap> listarQuestoes(String tipoQuestionario, String questionario, String aplicacao, String tipoObjeto,
			String codAvaliador);

	List<DataMap> listarResumoDoQuestionario(String avaliador);

	List<DataMap> listarQuestionariosPendentesDoAluno(String codAluno);

	List<DataMap> listarQuestionariosPendentesDoDocente(Long codDocente);

	/**
	 * Both keys are Strings, with candidato before concurso.
	 */
	List<DataMap> listarQuestionariosPendentesDoCandidato(String candidato, String concurso);

	/**
	 * Takes the whole list of the responsavel's students in one call rather than one code at a
	 * time.
	 */
	List<DataMap> listarNumeroDeQuestionariosDosAlunosDoResponsavel(List<DataMap> alunosDoResponsavel);

	List<DataMap> listarNumeroDeQuestionariosDoDocente(Long codDocente);

	/**
	 * This method, obterAlternativasDasQuestoesERepostasJaEfetuadas and
	 * atualizaRespostaDasQuestoes all locate the question through the same
	 * QuestaoAvaliacaoInstitucionalTD.
	 */
	DataMap obterRespostaSubjetiva(QuestaoAvaliacaoInstitucionalTD questaoTD);

	List<DataMap> obterAlternativasDasQuestoesERepostasJaEfetuadas(QuestaoAvaliacaoInstitucionalTD questaoTD);

	void atualizaRespostaDasQuestoes(QuestaoAvaliacaoInstitucionalTD questaoTD, List<DataMap> respostasDaQuestao,
			String respostaSubjetiva);

	/**
	 * Argument order differs from the rest of the interface: codAvaliador comes first, and
	 * aplicacao comes before tipoQuestionario.
	 */
	void verificaRespostasObrigatorias(String codAvaliador, String aplicacao, String tipoQuestionario,
			String questionario);

	/**
	 * Takes seven Strings, with aplicacao first and separate tipo/cod pairs for avaliado and
	 * avaliador. Swapping a pair compiles without warning.
	 */
	void executaSPResponderQuestionario(String aplicacao, String tipoQuestionario, String questionario,
			String tipoAvaliado, String codAvaliado, String tipoAvaliador, String codAvaliador);

}
