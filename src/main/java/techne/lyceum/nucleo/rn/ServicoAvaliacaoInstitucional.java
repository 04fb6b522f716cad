package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;

/**
 * Covers the institutional evaluation questionnaires: listing, paging through questions and
 * evaluated people, answering and sending them, for students, teachers, guardians and candidates.
 */
public interface ServicoAvaliacaoInstitucional {

	List<DataMap> listarQuestionariosAOnline(String curso, String ano, String semestre, String tipo);
	
	String obterCodAvaliadorDoQuestionarioAOnline(String codigo);

	List<DataMap> listarQuestionariosDOnline(String codigo, String ano, String semestre, Long seguranca);
	
	String obterCodAvaliadorDoQuestionarioDOnline(Long codigoQuestionario);
	
	/**
	 * pagina selects which page of the questionnaire is returned. The remaining arguments identify
	 * the questionnaire being answered.
	 */
	List<DataMap> listarAvaliadosDaPaginaAtualAOnline(int pagina,String codigoAvaliador, String ano, String semestre, String tipo);
	
	List<DataMap> listarAvaliadosDaPaginaAtual(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	/**
	 * Takes the same filters as obterTotalPaginasDoQuestionarioPorAvaliados. One lists the pages,
	 * the other returns only their count.
	 */
	List<DataMap> listarPaginasDoQuestionarioPorAvaliados(String codigoAvaliador, String ano, String semestre, String tipo, String avaliado);
	
	int obterTotalPaginasDoQuestionarioPorAvaliados (String codigoAvaliador, String ano, String semestre, String tipo, String avaliado);
	
	List<DataMap> listarPerguntasDaPaginaAtualAOnline(int pagina, String codigoPesquisa, String ano, String semestre, String tipo);

	List<DataMap> listarPerguntasDaPaginaAtualDOnline(int pagina, String codigoAvaliador, String ano, String semestre, String tipo);
	
	List<DataMap> listarPerguntasDaPaginaAtual(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	/**
	 * Takes the same filters as obterTotalPaginasDoQuestionarioPorPerguntas. One lists the pages,
	 * the other returns only their count.
	 */
	List<DataMap> listarPaginasDoQuestionarioPorPerguntas(String codigoAvaliador, String ano, String semestre, String tipo, String pergunta);
	
	int obterTotalPaginasDoQuestionarioPorPerguntas (String codigoAvaliador, String ano, String semestre, String tipo, String pergunta);
	
	void enviarQuestionarioAOnline(String ano, String semestre, String tipo, String codigoAvaliador);
	
	void enviarQuestionario(String ano, String semestre, String tipo, String avaliado,  String codigoAvaliador);
	
	List<DataMap> listarQuestionariosAluno(String ra, String curso, String semestre, String usuario);
	
	List<DataMap> listarQuestionariosAplicados(String deptogica, String ano, String semestre, String tipo, String profMin);
	
	List<DataMap> listarQuestoes(String conpresupl, String codigo, String ano, String semestre, String tipo);
	
	/**
	 * Receives the answered questions and returns a list of DataMap.
	 */
	List<DataMap> enviarRespostas(List<DataMap> questoes);
	
	List<DataMap> obterAlternativasDasQuestoesERepostasJaEfetuadas(QuestaoAvaliacaoInstitucionalTD questao);
		
	DataMap obterRespostaSubjetiva(QuestaoAvaliacaoInstitucionalTD questao);
	
	List<DataMap> listarQuestionariosPendentesDoAluno(String ra);
	
	/**
	 * Teachers are identified by the Long seguranca, not by a code string.
	 */
	List<DataMap> listarQuestionariosPendentesDoDocente(Long seguranca);
	
	/**
	 * Candidates are identified by ax_st together with ane_cod_s.
	 */
	List<DataMap> listarQuestionariosPendentesDoCandidato(String ax_st, String ane_cod_s);

	List<DataMap> listarNumeroDeQuestionariosDosAlunosDoResponsavel(List<DataMap> alunos);

	List<DataMap> listarNumeroDeQuestionariosDoDocente(Long seguranca);
	
	void atualizaRespostaDasQuestoes(QuestaoAvaliacaoInstitucionalTD questao,List<DataMap> respostas, String usuario);
	
	void verificaRespostasObrigatorias(String codigo, String ano, String semestre, String conptipo);
	
	void executaSPResponderQuestionario(String codigoAvaliador, String ano, String semestre, String tipo,String avaliado, String pergunta, String resposta);
	
	Boolean concursoPossuiQuestionario (String ane_cod_s);
	
	void geraAplicacaoQuestionarioCandidato(String usuario, String ane_cod_s);
	
	List <DataMap> obterQuestionarioCandidato(String ax_st, String ane_cod_s);
	
	String obterCodAvaliadorDoQuestionarioCandidato(String ax_st);
	
	/**
	 * The QSA, ASQ and ACG variants each pair a single-questionnaire lookup with a
	 * question-and-answer listing, and they share the same argument list.
	 */
	DataMap obterQuestionarioQSA(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	List<DataMap> listarPergRespDoQuestionarioQSA(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	DataMap obterQuestionarioASQ(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	List<DataMap> listarPergRespDoQuestionarioASQ(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	DataMap obterQuestionarioACG(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	List<DataMap> listarPergRespDoQuestionarioACG(int pagina, String codigoPesquisa, String ano, String semestre, String tipo, String avaliado);
	
	List<DataMap> listarQuestoesEAlternativasOrganizadas(String conpresupl, String codQuestionario, String ano, String semestre, String avaliado, String alternativas);

}
