/*
 * Serves institutional-evaluation questionnaires to an evaluator (a student, teacher or exam
 * candidate), keeps draft answers and turns them into final answers on submission. Almost every
 * flow first maps the person to an evaluator code in LY_AVALIADOR, then filters questionnaires,
 * pages and questions in LY_QUESTAO_APLICADA by that code. Draft answers live in LY_RESPOSTA_AUX
 * and LY_CONCEITO_RESPOSTA_AUX, keyed by evaluator, question and up to five evaluated-object codes
 * whose meaning depends on TIPO_OBJETO. Submission checks participation and mandatory questions,
 * reserves the next RESPOSTA number under a lock, copies drafts into LY_RESPOSTA and
 * LY_CONCEITO_RESPOSTA, then stamps DATA_PART. The display builders decorate query rows in place
 * with widget flags, IDs, saved answers and captions, grouped either by question or by evaluated
 * object.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_responder_questionario;
import techne.lyceum.nucleo.tabela.Ly_conceito_resposta_aux;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_resposta_aux;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Spring service bean registered under the name "ServicoAvaliacaoInstitucional". Its only fields
 * are the three injected collaborators, so each method works from its arguments and the database
 * alone.
 */
@Service("ServicoAvaliacaoInstitucional")
public class ServicoAvaliacaoInstitucionalImpl implements ServicoAvaliacaoInstitucional {

	/**
	 * Runs every SQL statement and entity lookup in this class. Named parameters are passed as
	 * maps, and the map keys must match the :names in each query text exactly, including case.
	 */
	@Autowired
	public Repositorio repositorio;

	/**
	 * Source of the current date-time. It is used for the questionnaire validity window, the
	 * draft-answer timestamp and the DATA_PART stamp written on submission.
	 */
	@Autowired
	public ServicoData servicoData;

	/**
	 * Supplies the current database session id. That id tags the staging rows that
	 * geraAplicacaoQuestionarioCandidato writes and then removes.
	 */
	@Autowired
	public DatabaseUtil databaseUtil;

	/**
	 * Student entry point that resolves the student's evaluator code, then lists the open
	 * questionnaires for it. A student with no LY_AVALIADOR row of type ALUNO gets an empty list,
	 * and listarQuestionariosAplicados is not called with a blank code.
	 */
	@Override
	public List<DataMap> listarQuestionariosAOnline(String tipoQuestionario, String questionario, String aplicacao,
			String codAluno) {

		String tipoObjetoAvaliador = "ALUNO";
		String codAvaliador = obterCodAvaliadorDoQuestionarioAOnline(codAluno);

		// ehNullOuVazio covers both cases: no evaluator row (null) and a blank CODIGO.
		if (!Validacoes.ehNullOuVazio(codAvaliador)) {
			return listarQuestionariosAplicados(tipoObjetoAvaliador, codAvaliador, tipoQuestionario, questionario,
					aplicacao);
		}

		return new ArrayList<DataMap>();
	}

	/**
	 * Finds a student's evaluator code: the CODIGO of the LY_AVALIADOR row whose TIPO_OBJETO is
	 * 'ALUNO' and whose ALUNO column equals the given code. Returns null when no row matches.
	 */
	@Override
	public String obterCodAvaliadorDoQuestionarioAOnline(String codAluno) {

		String tipoObjetoAvaliador = "ALUNO";

		String consulta = "SELECT CODIGO FROM LY_AVALIADOR WHERE " + "TIPO_OBJETO = :tipoObjetoAvaliador "
				+ "AND ALUNO = :codAluno";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
		pars.put("tipoObjetoAvaliador", tipoObjetoAvaliador);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// buscaResultadoUnicoSql yields null when no row is found, and this null check turns "not
		// registered" into a null code for the caller.
		return resultado == null ? null : resultado.getString("CODIGO");
	}

	/**
	 * Teacher counterpart of listarQuestionariosAOnline. It is keyed by the numeric docente code
	 * and uses DOCENTE as the evaluator type.
	 */
	@Override
	public List<DataMap> listarQuestionariosDOnline(String tipoQuestionario, String questionario, String aplicacao,
			Long codDocente) {

		String tipoObjetoAvaliador = "DOCENTE";
		String codAvaliador = obterCodAvaliadorDoQuestionarioDOnline(codDocente);

		if (!Validacoes.ehNullOuVazio(codAvaliador)) {
			return listarQuestionariosAplicados(tipoObjetoAvaliador, codAvaliador, tipoQuestionario, questionario,
					aplicacao);
		}

		return new ArrayList<DataMap>();
	}

	@Override
	public String obterCodAvaliadorDoQuestionarioDOnline(Long codDocente) {

		String tipoObjetoAvaliador = "DOCENTE";

		String consulta = "SELECT CODIGO FROM LY_AVALIADOR WHERE " + "TIPO_OBJETO = :tipoObjetoAvaliador "
				+ "AND DOCENTE = :codDocente";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDocente", codDocente);
		pars.put("tipoObjetoAvaliador", tipoObjetoAvaliador);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta, pars);

		return resultado == null ? null : resultado.getString("CODIGO");
	}

	/**
	 * Student shortcut for listarAvaliadosDaPaginaAtual, with the evaluator type fixed to ALUNO.
	 */
	@Override
	public List<DataMap> listarAvaliadosDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario,
			String questionario, String aplicacao, String codAvaliador) {
		String tipoObjetoAvaliador = "ALUNO";
		return listarAvaliadosDaPaginaAtual(paginaAtual, tipoQuestionario, questionario, aplicacao, tipoObjetoAvaliador,
				codAvaliador);
	}

	/**
	 * Returns the question rows for one page. A page is one distinct evaluated object (TIPO_OBJETO
	 * plus CODIGO..CODIGO4) that LY_QUESTAO_APLICADA assigns to the evaluator. The page list is
	 * re-read on every call and indexed by paginaAtual, so callers should take the count from
	 * obterTotalPaginasDoQuestionarioPorPerguntas and pass 0-based indexes below it.
	 */
	@Override
	public List<DataMap> listarAvaliadosDaPaginaAtual(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPaginasMap = listarPaginasDoQuestionarioPorPerguntas(tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		// An index past the end yields an empty list instead of an exception; with 3 pages,
		// paginaAtual 3 returns an empty list. A negative index is not caught here, and get
		// throws.
		if (paginaAtual >= listaPaginasMap.size()) {
			return new ArrayList<DataMap>();
		}

		DataMap paginaAtualMap = listaPaginasMap.get(paginaAtual);

		String codigo = paginaAtualMap.getString("CODIGO");
		String codigo1 = paginaAtualMap.getString("CODIGO1");
		String codigo2 = paginaAtualMap.getString("CODIGO2");
		String codigo3 = paginaAtualMap.getString("CODIGO3");
		String codigo4 = paginaAtualMap.getString("CODIGO4");
		String tipoObjetoAvaliado = paginaAtualMap.getString("TIPO_OBJETO");

		// A page row without TIPO_OBJETO cannot select a query branch, so it is treated as an
		// empty page.
		if (tipoObjetoAvaliado == null) {
			return new ArrayList<DataMap>();
		}

		// Parameters shared by every branch. Each branch then adds only the CODIGO keys that its
		// own SQL names.
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("TIPO_OBJETO", tipoObjetoAvaliador);
		pars.put("PAR_CODIGO", codAvaliador);
		pars.put("TIPO_QUESTIONARIO", tipoQuestionario);
		pars.put("QUESTIONARIO", questionario);
		pars.put("APLICACAO", aplicacao);

		String consulta = "";

		// SUBDISCIPLINA objects are keyed by CODIGO (the discipline) and CODIGO1 (the
		// subdiscipline), matched against LY_AVALIADO.DISCIPLINA and SUBDISCIPLINA. CODIGO1 is
		// also returned under the alias SUBDISCIPLINA.
		if (tipoObjetoAvaliado.equals("SUBDISCIPLINA")) {

			consulta = " SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO,  Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO,  A.DESCRICAO,  QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14,  'N' RESPONDIDA, "
					+ " QA.CODIGO1 SUBDISCIPLINA " + " FROM LY_QUESTAO_APLICADA QA (nolock),"
					+ "     LY_QUESTAO Q (nolock)," + "     LY_TIPO_QUESTAO TQ (nolock),"
					+ "     LY_AVALIADO A (nolock)," + "     LY_ASPECTO ASPEC (nolock) "
					+ " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO " + " AND Q.QUESTIONARIO = QA.QUESTIONARIO "
					+ " AND Q.QUESTAO = QA.QUESTAO " + " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.SUBDISCIPLINA = QA.CODIGO1 "
					+ " AND A.DISCIPLINA = QA.CODIGO " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);

		} else if (tipoObjetoAvaliado.equals("TURMA")) {

			// TURMA objects use four codes: CODIGO is matched to ANO, CODIGO1 to PERIODO, CODIGO2
			// to DISCIPLINA and CODIGO3 to TURMA. The aliases PERIODO, DISCIPLINA and TURMA expose
			// the same values by name.
			consulta = "SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO,  Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO,  A.DESCRICAO,  QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14,  'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock) " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND A.ANO = QA.CODIGO "
					+ " AND A.PERIODO = QA.CODIGO1 " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 "
					+ "     AND QA.CODIGO2 = :CODIGO2 " + " " + "     AND QA.CODIGO3 = :CODIGO3 " + "     " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
		} else if (tipoObjetoAvaliado.equals("TURMA-SUBDISCIPLINA")) {

			// TURMA-SUBDISCIPLINA adds CODIGO4 as the subdiscipline on top of the four class
			// codes, so all five codes must match.
			consulta = " SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO, Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO, A.DESCRICAO, QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, 'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA, QA.CODIGO4 SUBDISCIPLINA "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock) " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND A.ANO = QA.CODIGO "
					+ " AND A.PERIODO = QA.CODIGO1 " + " AND A.SUBDISCIPLINA = QA.CODIGO4 "
					+ " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO " + " AND QA.QUESTIONARIO = :QUESTIONARIO "
					+ " AND QA.APLICACAO = :APLICACAO " + " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO "
					+ " AND QA.PAR_CODIGO = :PAR_CODIGO " + "     AND QA.CODIGO = :CODIGO "
					+ "     AND QA.CODIGO1 = :CODIGO1 " + "     AND QA.CODIGO2 = :CODIGO2 " + "     "
					+ "     AND QA.CODIGO3 = :CODIGO3 " + "     " + "     AND QA.CODIGO4 = :CODIGO4 " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
			pars.put("CODIGO4", codigo4);
		} else if (tipoObjetoAvaliado.equals("TURMA-ALUNO")) {

			// TURMA-ALUNO also joins LY_DISCIPLINA to return the discipline name NOME_COMPL, and
			// exposes CODIGO4 as ALUNO. Only CODIGO..CODIGO3 are bound here, so the rows of every
			// student of that class and discipline in this application match.
			consulta = "SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO, Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO, A.DESCRICAO, QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, 'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA, '' Subdisciplina, QA.CODIGO4 ALUNO, D.NOME_COMPL "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock)," + "     LY_DISCIPLINA D " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND D.DISCIPLINA = A.DISCIPLINA "
					+ " AND A.ANO = QA.CODIGO " + " AND A.PERIODO = QA.CODIGO1 "
					+ " AND A.ALUNO = QA.CODIGO4 " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 "
					+ "  AND QA.CODIGO2 = :CODIGO2 " + "  AND QA.CODIGO3 = :CODIGO3 "

					+ "     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);

		} else if (tipoObjetoAvaliado.equals("TURMA-DOCENTE")) {

			// TURMA-DOCENTE has the same shape as TURMA-ALUNO with CODIGO4 exposed as DOCENTE.
			// Here CODIGO4 is also bound, so only the page's own teacher matches.
			consulta = " SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO, Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO, A.DESCRICAO, QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, 'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA, '' Subdisciplina, QA.CODIGO4 DOCENTE, D.NOME_COMPL "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock)," + "     LY_DISCIPLINA D " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND D.DISCIPLINA = A.DISCIPLINA "
					+ " AND A.ANO = QA.CODIGO " + " AND A.PERIODO = QA.CODIGO1 "
					+ " AND A.DOCENTE = QA.CODIGO4 " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 "
					+ "     AND QA.CODIGO2 = :CODIGO2 " + "     AND QA.CODIGO3 = :CODIGO3 "
					+ " " + "     AND QA.CODIGO4 = :CODIGO4 " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
			pars.put("CODIGO4", codigo4);
		} else {

			// Every other type is keyed by CODIGO alone, matched against LY_AVALIADO.CODIGO.
			// CODIGO1..CODIGO4 are still selected from the applied-question row.
			consulta = "SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO,  Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO,  A.DESCRICAO,  QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, " + " QA.CODIGO1,    "
					+ " QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4,    " + " 'N' RESPONDIDA, Null, Null, Null, Null "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock) " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.CODIGO = QA.CODIGO "
					+ " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO " + " AND QA.QUESTIONARIO = :QUESTIONARIO "
					+ " AND QA.APLICACAO = :APLICACAO " + " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO "
					+ " AND QA.PAR_CODIGO = :PAR_CODIGO " + "     AND QA.CODIGO = :CODIGO " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
		}

		// Rows are returned ordered by question number (ORDER BY Q.QUESTAO).
		return repositorio.buscarSqlMap(consulta, pars);
	}

	/**
	 * Page list for the question-first layout. It returns one row per distinct QUESTAO applied to
	 * the evaluator, so the page count equals the number of distinct questions.
	 */
	@Override
	public List<DataMap> listarPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		String consulta = "SELECT DISTINCT QUESTAO " + "                                                               "
				+ " FROM LY_QUESTAO_APLICADA (nolock)" + "                                                             "
				+ " WHERE TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO " + "                                                    "
				+ " AND QUESTIONARIO = :QUESTIONARIO " + "                                                              "
				+ " AND APLICACAO = :APLICACAO " + "                                                                    "
				+ " AND PAR_TIPO_OBJETO = :PAR_TIPO_OBJETO " + "                                                        "
				+ " AND PAR_CODIGO = :PAR_CODIGO " + "                                                                "
				+ "                                                                ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("TIPO_QUESTIONARIO", tipoQuestionario);
		pars.put("QUESTIONARIO", questionario);
		pars.put("APLICACAO", aplicacao);
		pars.put("PAR_CODIGO", codAvaliador);
		pars.put("PAR_TIPO_OBJETO", tipoObjetoAvaliador);

		return repositorio.buscarSqlMap(consulta, pars);
	}

	@Override
	public int obterTotalPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaMap = listarPaginasDoQuestionarioPorAvaliados(tipoQuestionario, questionario, aplicacao,
				tipoObjetoAvaliador, codAvaliador);

		// A null or empty result counts as 0 pages; otherwise the count is the number of distinct
		// questions. For example, applied questions 1, 2 and 5 give 3 pages.
		return (listaMap != null && !listaMap.isEmpty()) ? listaMap.size() : 0;
	}

	/**
	 * Student shortcut for listarPerguntasDaPaginaAtual, with the evaluator type fixed to ALUNO.
	 */
	@Override
	public List<DataMap> listarPerguntasDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario,
			String questionario, String aplicacao, String codAvaliador) {
		String tipoObjetoAvaliador = "ALUNO";
		return listarPerguntasDaPaginaAtual(paginaAtual, tipoQuestionario, questionario, aplicacao, tipoObjetoAvaliador,
				codAvaliador);
	}

	/**
	 * Teacher shortcut for listarPerguntasDaPaginaAtual, with the evaluator type fixed to DOCENTE.
	 */
	@Override
	public List<DataMap> listarPerguntasDaPaginaAtualDOnline(int paginaAtual, String tipoQuestionario,
			String questionario, String aplicacao, String codAvaliador) {
		String tipoObjetoAvaliador = "DOCENTE";
		return listarPerguntasDaPaginaAtual(paginaAtual, tipoQuestionario, questionario, aplicacao, tipoObjetoAvaliador,
				codAvaliador);
	}

	/**
	 * Uses the same page resolution and per-type SQL as listarAvaliadosDaPaginaAtual. It is the
	 * data source for the three question builders (QSA, ASQ, ACG) and for the candidate flow, and
	 * it returns one row per applied question for the page's evaluated object, ordered by
	 * question.
	 */
	@Override
	public List<DataMap> listarPerguntasDaPaginaAtual(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPaginasMap = listarPaginasDoQuestionarioPorPerguntas(tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		// An index past the end gives an empty page; the builders then produce an empty list or an
		// empty map.
		if (paginaAtual >= listaPaginasMap.size()) {
			return new ArrayList<DataMap>();
		}

		DataMap paginaAtualMap = listaPaginasMap.get(paginaAtual);

		String codigo = paginaAtualMap.getString("CODIGO");
		String codigo1 = paginaAtualMap.getString("CODIGO1");
		String codigo2 = paginaAtualMap.getString("CODIGO2");
		String codigo3 = paginaAtualMap.getString("CODIGO3");
		String codigo4 = paginaAtualMap.getString("CODIGO4");
		String tipoObjetoAvaliado = paginaAtualMap.getString("TIPO_OBJETO");

		// A page row without a type cannot select a query branch and is treated as empty.
		if (tipoObjetoAvaliado == null) {
			return new ArrayList<DataMap>();
		}

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("TIPO_OBJETO", tipoObjetoAvaliador);
		pars.put("PAR_CODIGO", codAvaliador);
		pars.put("TIPO_QUESTIONARIO", tipoQuestionario);
		pars.put("QUESTIONARIO", questionario);
		pars.put("APLICACAO", aplicacao);

		String consulta = "";

		if (tipoObjetoAvaliado.equals("SUBDISCIPLINA")) {

			consulta = " SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO,  Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO,  A.DESCRICAO,  QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14,  'N' RESPONDIDA, "
					+ " QA.CODIGO1 SUBDISCIPLINA " + " FROM LY_QUESTAO_APLICADA QA (nolock),"
					+ "     LY_QUESTAO Q (nolock)," + "     LY_TIPO_QUESTAO TQ (nolock),"
					+ "     LY_AVALIADO A (nolock)," + "     LY_ASPECTO ASPEC (nolock) "
					+ " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO " + " AND Q.QUESTIONARIO = QA.QUESTIONARIO "
					+ " AND Q.QUESTAO = QA.QUESTAO " + " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.SUBDISCIPLINA = QA.CODIGO1 "
					+ " AND A.DISCIPLINA = QA.CODIGO " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);

		} else if (tipoObjetoAvaliado.equals("TURMA")) {

			consulta = "SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO,  Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO,  A.DESCRICAO,  QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14,  'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock) " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND A.ANO = QA.CODIGO "
					+ " AND A.PERIODO = QA.CODIGO1 " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 "
					+ "     AND QA.CODIGO2 = :CODIGO2 " + " " + "     AND QA.CODIGO3 = :CODIGO3 " + "     " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
		} else if (tipoObjetoAvaliado.equals("TURMA-SUBDISCIPLINA")) {

			consulta = " SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO, Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO, A.DESCRICAO, QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, 'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA, QA.CODIGO4 SUBDISCIPLINA "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock) " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND A.ANO = QA.CODIGO "
					+ " AND A.PERIODO = QA.CODIGO1 " + " AND A.SUBDISCIPLINA = QA.CODIGO4 "
					+ " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO " + " AND QA.QUESTIONARIO = :QUESTIONARIO "
					+ " AND QA.APLICACAO = :APLICACAO " + " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO "
					+ " AND QA.PAR_CODIGO = :PAR_CODIGO " + "     AND QA.CODIGO = :CODIGO "
					+ "     AND QA.CODIGO1 = :CODIGO1 " + "     AND QA.CODIGO2 = :CODIGO2 " + "     "
					+ "     AND QA.CODIGO3 = :CODIGO3 " + "     " + "     AND QA.CODIGO4 = :CODIGO4 " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
			pars.put("CODIGO4", codigo4);
		} else if (tipoObjetoAvaliado.equals("TURMA-ALUNO")) {

			// In this method the TURMA-ALUNO branch also binds CODIGO4 as the student code, so
			// each page is narrowed to a single student of the class.
			consulta = "SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO, Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO, A.DESCRICAO, QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, 'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA, '' Subdisciplina, QA.CODIGO4 ALUNO, D.NOME_COMPL "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock)," + "     LY_DISCIPLINA D " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND D.DISCIPLINA = A.DISCIPLINA "
					+ " AND A.ANO = QA.CODIGO " + " AND A.PERIODO = QA.CODIGO1 "
					+ " AND A.ALUNO = QA.CODIGO4 " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 "
					+ "  AND QA.CODIGO2 = :CODIGO2 " + "  AND QA.CODIGO3 = :CODIGO3 "

					+ "  AND QA.CODIGO4 = :CODIGO4 " + "     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
			pars.put("CODIGO4", codigo4);

		} else if (tipoObjetoAvaliado.equals("TURMA-DOCENTE")) {

			consulta = " SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO, Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO, A.DESCRICAO, QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, 'N' RESPONDIDA, "
					+ " QA.CODIGO1,    QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4 "
					+ "   ,QA.CODIGO1 PERIODO, QA.CODIGO2 DISCIPLINA, QA.CODIGO3 TURMA, '' Subdisciplina, QA.CODIGO4 DOCENTE, D.NOME_COMPL "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock)," + "     LY_DISCIPLINA D " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.TURMA = QA.CODIGO3 "
					+ " AND A.DISCIPLINA = QA.CODIGO2 " + " AND D.DISCIPLINA = A.DISCIPLINA "
					+ " AND A.ANO = QA.CODIGO " + " AND A.PERIODO = QA.CODIGO1 "
					+ " AND A.DOCENTE = QA.CODIGO4 " + " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
					+ " AND QA.QUESTIONARIO = :QUESTIONARIO " + " AND QA.APLICACAO = :APLICACAO "
					+ " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO " + " AND QA.PAR_CODIGO = :PAR_CODIGO "
					+ "     AND QA.CODIGO = :CODIGO " + "     AND QA.CODIGO1 = :CODIGO1 "
					+ "     AND QA.CODIGO2 = :CODIGO2 " + "     AND QA.CODIGO3 = :CODIGO3 "
					+ " " + "     AND QA.CODIGO4 = :CODIGO4 " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
			pars.put("CODIGO1", codigo1);
			pars.put("CODIGO2", codigo2);
			pars.put("CODIGO3", codigo3);
			pars.put("CODIGO4", codigo4);
		} else {

			consulta = "SELECT Q.QUESTAO, Q.TIPO, TQ.TIPO_AVALIACAO,  Q.ASPECTO, Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
					+ " QA.TIPO_OBJETO, QA.CODIGO,  A.DESCRICAO,  QA.APLICACAO, QA.OBRIGATORIA, QA.TIPO_QUESTIONARIO, "
					+ " QA.QUESTIONARIO, ASPEC.DESCRICAO DESCR_ASPECTO, NULL CAMPO14, " + " QA.CODIGO1,    "
					+ " QA.CODIGO2,    QA.CODIGO3,    QA.CODIGO4,    " + " 'N' RESPONDIDA, Null, Null, Null, Null "
					+ " FROM LY_QUESTAO_APLICADA QA (nolock)," + "     LY_QUESTAO Q (nolock),"
					+ "     LY_TIPO_QUESTAO TQ (nolock)," + "     LY_AVALIADO A (nolock),"
					+ "     LY_ASPECTO ASPEC (nolock) " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
					+ " AND Q.QUESTIONARIO = QA.QUESTIONARIO " + " AND Q.QUESTAO = QA.QUESTAO "
					+ " AND Q.TIPO = TQ.TIPO "
					+ " AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO AND ASPEC.ASPECTO = Q.ASPECTO "
					+ " AND A.TIPO_OBJETO = QA.TIPO_OBJETO " + " AND A.CODIGO = QA.CODIGO "
					+ " AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO " + " AND QA.QUESTIONARIO = :QUESTIONARIO "
					+ " AND QA.APLICACAO = :APLICACAO " + " AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO "
					+ " AND QA.PAR_CODIGO = :PAR_CODIGO " + "     AND QA.CODIGO = :CODIGO " +

					"     ORDER BY Q.QUESTAO ";

			pars.put("CODIGO", codigo);
		}

		return repositorio.buscarSqlMap(consulta, pars);

	}

	/**
	 * Page list for the evaluated-object layout. Each distinct tuple of TIPO_OBJETO and
	 * CODIGO..CODIGO4 applied to the evaluator is one page. The selected columns are exactly those
	 * the page methods read back to choose their query branch and bind their codes.
	 */
	@Override
	public List<DataMap> listarPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		String consulta = "SELECT DISTINCT TIPO_OBJETO, CODIGO, CODIGO1, CODIGO2, CODIGO3, CODIGO4 "
				+ "               " + " FROM LY_QUESTAO_APLICADA (nolock)" + "                                                             "
				+ " WHERE TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO " + "                                                    "
				+ " AND QUESTIONARIO = :QUESTIONARIO " + "                                                              "
				+ " AND APLICACAO = :APLICACAO " + "                                                                    "
				+ " AND PAR_TIPO_OBJETO = :PAR_TIPO_OBJETO " + "                                                        "
				+ " AND PAR_CODIGO = :PAR_CODIGO " + "                                                                "
				+ "                                                                ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("TIPO_QUESTIONARIO", tipoQuestionario);
		pars.put("QUESTIONARIO", questionario);
		pars.put("APLICACAO", aplicacao);
		pars.put("PAR_CODIGO", codAvaliador);
		pars.put("PAR_TIPO_OBJETO", tipoObjetoAvaliador);

		return repositorio.buscarSqlMap(consulta, pars);
	}

	@Override
	public int obterTotalPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		List<DataMap> listaMap = listarPaginasDoQuestionarioPorPerguntas(tipoQuestionario, questionario, aplicacao,
				tipoObjetoAvaliador, codAvaliador);

		// A null or empty result counts as 0; otherwise the count is the number of distinct
		// evaluated objects. For example, two classes plus one subdiscipline give 3 pages.
		return (listaMap != null && !listaMap.isEmpty()) ? listaMap.size() : 0;
	}

	/**
	 * Student submission. It wraps enviarQuestionario with evaluator type ALUNO inside its own
	 * transaction; the inner call is a plain self-call and runs in that same transaction.
	 */
	@Override
	@Transactional
	public void enviarQuestionarioAOnline(String tipoQuestionario, String questionario, String aplicacao,
			String codAvaliador) {
		String tipoObjetoAvaliador = "ALUNO";
		enviarQuestionario(tipoQuestionario, questionario, aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	/**
	 * Submission pipeline, and the step order matters. Validation runs first, so nothing is
	 * written for an invalid submission. The RESPOSTA number is reserved before any insert because
	 * both inserts stamp it. The concept copy must follow the answer copy, since it joins the
	 * LY_RESPOSTA rows just written to get CHAVE_RESP. DATA_PART is set last, which removes the
	 * application from listarQuestionariosAplicados. One transaction spans all the steps and also
	 * holds the lock taken while reading the last number.
	 */
	@Override
	@Transactional
	public void enviarQuestionario(String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codAvaliador) {
		validaEnvioDoQuestionario(codAvaliador, tipoObjetoAvaliador, aplicacao, tipoQuestionario, questionario);
		boolean questIdentificado = verificarQuestionarioIdentificado(tipoQuestionario, questionario, aplicacao);
		Long ordemDeEnvio = definirCodigoProximoEnvioDeQuestionario(aplicacao, tipoQuestionario, questionario);
		cadastrarRespostasDoQuestionario(aplicacao, tipoQuestionario, questionario, codAvaliador, tipoObjetoAvaliador,
				ordemDeEnvio, questIdentificado);
		cadastrarRespostasPorConceitosDoQuestionario(aplicacao, tipoQuestionario, questionario, codAvaliador,
				tipoObjetoAvaliador, ordemDeEnvio, questIdentificado);
		incluiDataDeParticipacaoDoAvaliador(codAvaliador, tipoObjetoAvaliador, aplicacao, tipoQuestionario,
				questionario);
	}

	/**
	 * Reads the IDENTIFICADO flag of the application. A missing LY_APLIC_QUESTIONARIO row counts
	 * as not identified, so answers are then stored without the evaluator's identity.
	 */
	private boolean verificarQuestionarioIdentificado(String tipoQuestionario, String questionario, String aplicacao) {

		String consulta = "SELECT IDENTIFICADO as identificado " + "FROM LY_APLIC_QUESTIONARIO "
				+ "        WHERE TIPO_QUESTIONARIO = :tipoQuestionario AND QUESTIONARIO = :questionario "
				+ "   AND APLICACAO = :aplicacao " + "                " + "                ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);

		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		return itemMap == null ? false : itemMap.getBoolean("identificado");
	}

	/**
	 * Pending questionnaires for a student. The three null filters disable the type, questionnaire
	 * and application conditions in the SQL, so every open application is listed.
	 */
	@Override
	public List<DataMap> listarQuestionariosPendentesDoAluno(String codAluno) {
		return listarQuestionariosAluno(codAluno, null, null, null);
	}

	/**
	 * Teacher version of the pending list; it also passes null for all three filters.
	 */
	@Override
	public List<DataMap> listarQuestionariosPendentesDoDocente(Long codDocente) {
		return listarQuestionariosDocente(codDocente, null, null, null);
	}

	/**
	 * Candidate version. Here the questionnaire, type and application come from the concurso
	 * rather than from filters.
	 */
	@Override
	public List<DataMap> listarQuestionariosPendentesDoCandidato(String candidato, String concurso) {
		return listarQuestionariosCandidato(candidato, concurso);
	}

	/**
	 * Builds one summary map per child of a guardian, in input order. Each input map must carry
	 * codigoAluno and nomeCompletoAluno.
	 */
	@Override
	public List<DataMap> listarNumeroDeQuestionariosDosAlunosDoResponsavel(List<DataMap> alunosDoResponsavel) {
		List<DataMap> listaTotalQuestionarios = new ArrayList<DataMap>();

		for (DataMap umAluno : alunosDoResponsavel) {

			DataMap totalDesteAluno = definirTotaisDeCadaAluno(umAluno);
			listaTotalQuestionarios.add(totalDesteAluno);

		}

		return listaTotalQuestionarios;
	}

	/**
	 * Summary for one student: the number of open questionnaires and how many of them are
	 * mandatory. For example, three questionnaires with OBRIGATORIA values S, N and s give
	 * totalQuestionarios 3 and totalObrigatorios 2, because the comparison ignores case. Every row
	 * must carry a non-null OBRIGATORIA.
	 */
	private DataMap definirTotaisDeCadaAluno(DataMap umAluno) {
		List<DataMap> listaDeQuestionarios = listarQuestionariosAluno(umAluno.getString("codigoAluno"), null, null,
				null);

		DataMap totalDesteAluno = new DataMap();
		totalDesteAluno.put("codAluno", umAluno.getString("codigoAluno"));
		totalDesteAluno.put("nome", umAluno.getString("nomeCompletoAluno"));
		totalDesteAluno.put("totalQuestionarios", (listaDeQuestionarios != null ? listaDeQuestionarios.size() : 0));
		Integer totalQuestionariosObrigatorios = 0;
		if (listaDeQuestionarios != null) {
			for (DataMap umQuestionario : listaDeQuestionarios) {
				if (umQuestionario.getString("OBRIGATORIA").equalsIgnoreCase("S")) {
					totalQuestionariosObrigatorios += 1;
				}
			}
		}
		totalDesteAluno.put("totalObrigatorios", totalQuestionariosObrigatorios);
		return totalDesteAluno;
	}

	/**
	 * Teacher summary, returned as a single-element list that mirrors the per-student maps. The
	 * name comes from the LY_DOCENTE row read by primary key, and that teacher is expected to
	 * exist.
	 */
	@Override
	public List<DataMap> listarNumeroDeQuestionariosDoDocente(Long codDocente) {
		List<DataMap> listaTotalQuestionarios = new ArrayList<DataMap>();
		List<DataMap> listaDeQuestionarios = listarQuestionariosDocente(codDocente, null, null, null);
		Ly_docente dadosDocente = (Ly_docente) repositorio.buscarPorPK(codDocente, Ly_docente.class);

		DataMap totalDocente = new DataMap();
		totalDocente.put("codDocente", codDocente);
		totalDocente.put("nome", dadosDocente.getNome_compl());
		totalDocente.put("totalQuestionarios", (listaDeQuestionarios != null ? listaDeQuestionarios.size() : 0));
		Integer totalQuestionariosObrigatorios = 0;
		if (listaDeQuestionarios != null) {
			for (DataMap umQuestionario : listaDeQuestionarios) {
				if (umQuestionario.getString("OBRIGATORIA").equalsIgnoreCase("S")) {
					totalQuestionariosObrigatorios += 1;
				}
			}
		}
		totalDocente.put("totalObrigatorios", totalQuestionariosObrigatorios);

		listaTotalQuestionarios.add(totalDocente);
		return listaTotalQuestionarios;
	}

	/**
	 * Resolves the student's evaluator code inline, then lists the matching open questionnaires.
	 * The last three arguments are optional filters, where null means any. Returns an empty list
	 * when the student has no evaluator row.
	 */
	@Override
	public List<DataMap> listarQuestionariosAluno(String codAluno, String tipoQuestionario, String questionario,
			String Aplicacao) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		StringBuilder consulta = new StringBuilder(
				" SELECT CODIGO FROM LY_AVALIADOR WHERE TIPO_OBJETO = 'ALUNO' AND ALUNO = :codAluno ");

		DataMap pars = new DataMap();
		pars.put("codAluno", codAluno);
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);

		if (resultado == null) {
			return new ArrayList<DataMap>();
		}

		String codigoAvaliador = resultado.getString("CODIGO");
		return listarQuestionariosAplicados("ALUNO", codigoAvaliador, tipoQuestionario, questionario, Aplicacao);
	}

	/**
	 * Teacher version of listarQuestionariosAluno. It looks up the evaluator by the numeric
	 * DOCENTE code and has the same empty-list rule.
	 */
	public List<DataMap> listarQuestionariosDocente(Long codDocente, String tipoQuestionario, String questionario,
			String Aplicacao) {
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");

		StringBuilder consulta = new StringBuilder(
				" SELECT CODIGO FROM LY_AVALIADOR WHERE TIPO_OBJETO = 'DOCENTE' AND DOCENTE = :codDocente ");

		DataMap pars = new DataMap();
		pars.put("codDocente", codDocente);
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);

		if (resultado == null) {
			return new ArrayList<DataMap>();
		}

		String codigoAvaliador = resultado.getString("CODIGO");
		return listarQuestionariosAplicados("DOCENTE", codigoAvaliador, tipoQuestionario, questionario, Aplicacao);
	}

	/**
	 * Candidate version. Both codes are required, and the evaluator is looked up by CANDIDATO
	 * only. The questionnaire type, questionnaire and application come from the LY_CONCURSO row,
	 * which must exist or a LyceumException is thrown.
	 */
	public List<DataMap> listarQuestionariosCandidato(String candidato, String concurso) {
		Validacoes.validarCampoObrigatorio(candidato, "Código do Candidato");
		Validacoes.validarCampoObrigatorio(concurso, "Código do Concurso");

		StringBuilder consulta = new StringBuilder(
				" SELECT CODIGO FROM LY_AVALIADOR WHERE TIPO_OBJETO = 'CANDIDATO' AND CANDIDATO = :candidato ");

		DataMap pars = new DataMap();
		pars.put("candidato", candidato);
		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);

		if (resultado == null) {
			return new ArrayList<DataMap>();
		}

		String codigoAvaliador = resultado.getString("CODIGO");
		// The concurso is read only after an evaluator is found, so a candidate with no evaluator
		// gets an empty list even when the concurso code is unknown.
		Ly_concurso dadosConcurso = (Ly_concurso) repositorio.buscarPorId(concurso, Ly_concurso.class);
		if (dadosConcurso == null) {
			throw new LyceumException("Concurso não encontrado.");
		}
		return listarQuestionariosAplicados("CANDIDATO", codigoAvaliador, dadosConcurso.getTipo_questionario(),
				dadosConcurso.getQuestionario(), dadosConcurso.getAplicacao());
	}

	/**
	 * Core listing of open questionnaire applications for an evaluator. An application qualifies
	 * when it is active (ativo 'S'), :now lies between dt_inicio and dt_fim, the evaluator has a
	 * LY_PARTICIPACAO_QUEST row with DATA_PART still null, and at least one applied question has
	 * the evaluator as PAR_CODIGO. The three filters are optional, because binding null makes ":x
	 * is null" true. Mandatory applications come first ('S' sorts above 'N' in DESC), then
	 * earliest end date, earliest start date and application code.
	 */
	@Override
	@Transactional
	public List<DataMap> listarQuestionariosAplicados(String tipoObjetoAvaliador, String codigoAvaliador,
			String tipoQuestionario, String questionario, String aplicacao) {

		Validacoes.validarCampoObrigatorio(codigoAvaliador, "Código do Avaliador");
		Validacoes.validarCampoObrigatorio(tipoObjetoAvaliador, "Tipo do objeto avaliador");

		StringBuilder consulta = new StringBuilder(" SELECT a.tipo_questionario,    a.questionario,    a.aplicacao, "
				+ "   a.titulo,    a.dt_inicio,    a.dt_fim,    a.identificado,    'N' aberto,    a.ativo,    "
				+ "   'S' confirmado,    a.resposta_obrigatoria OBRIGATORIA, "
				+ "   a.forma_exibicao,    a.resposta_obrigatoria,    a.EXIBE_PAG_RESUMO,    a.MSG_FINAL" + " FROM      ly_aplic_questionario a" + "  WHERE     a.ativo = 'S'"
				+ "  "
				+ "  AND a.dt_inicio <=:now  AND a.dt_fim >=:now  "
				+ "    AND EXISTS" + "        (" + "         SELECT tipo_objeto FROM ly_participacao_quest p"
				+ "          WHERE p.tipo_questionario = a.tipo_questionario" + "          AND p.questionario = a.questionario"
				+ "          AND p.aplicacao = a.aplicacao" + "          AND p.tipo_objeto = :tipo_objeto"
				+ "          AND p.codigo = :codigo_objeto" + "          AND p.data_part IS NULL" + "       )" + "  "
				+ "  AND EXISTS" + "       (" + "          SELECT chave FROM ly_questao_aplicada"
				+ "         WHERE tipo_questionario = a.tipo_questionario" + "          AND questionario = a.questionario"
				+ "          AND aplicacao = a.aplicacao" + "          AND par_codigo = :codigo_objeto" + "        )"
				+ "  " + "    and (:tipo_questionario is null or a.tipo_questionario = :tipo_questionario)"
				+ "    and (:questionario is null or a.questionario = :questionario)"
				+ "   and (:aplicacao is null or a.aplicacao = :aplicacao )" + " ORDER  BY a.resposta_obrigatoria DESC"
				+ ",a.dt_fim ASC, a.dt_inicio ASC, a.aplicacao ASC ");

		DataMap pars = new DataMap();
		pars.put("tipo_objeto", tipoObjetoAvaliador);
		pars.put("codigo_objeto", codigoAvaliador);
		pars.put("tipo_questionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);

		// The current time is formatted with DiaMesAnoCompleto and parsed back, so :now keeps only
		// what that format keeps. The same value serves as both bounds of the validity window.
		String dataNowString = Formatador.obterDataFormatada(servicoData.getDataHoraCorrenteDate(),
				Formatador.FormatDateEnum.DiaMesAnoCompleto);
		Date dataNow = Formatador.obterDataFormatada(dataNowString, Formatador.FormatDateEnum.DiaMesAnoCompleto);
		pars.put("now", dataNow);

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Loads every applied question for the evaluator in one query, covering all object types. Each
	 * OR branch joins LY_AVALIADO on the codes that identify its type, with the same code meanings
	 * as listarPerguntasDaPaginaAtual, and ANO is cast to text before it is compared with CODIGO.
	 * LY_DISCIPLINA is left-joined, so NOME_COMPL is null for objects without a discipline. The
	 * ORDER BY keeps all rows of one evaluated object adjacent and sorted by Q.ORDEM, which
	 * listarAvaliadoSeguidoDasQuestoes depends on to split groups.
	 */
	@Override
	public List<DataMap> listarQuestoes(String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codigoAvaliador) {

		StringBuilder consulta = new StringBuilder(
				" SELECT  Q.QUESTAO,  Q.TIPO,  TQ.TIPO_AVALIACAO,  Q.ASPECTO,  Q.QUESTAO_OBJETIVA, Q.QUESTAO_SUBJETIVA, "
						+ " QA.TIPO_OBJETO,  QA.CODIGO,   QA.APLICACAO,  QA.OBRIGATORIA,  QA.TIPO_QUESTIONARIO,  "
						+ "   QA.QUESTIONARIO,  QA.CODIGO1,  QA.CODIGO2,  QA.CODIGO3,  QA.CODIGO4,  A.DESCRICAO,  ASPEC.DESCRICAO as DESCR_ASPECTO, "
						+ " D.NOME_COMPL " + " FROM LY_QUESTAO_APLICADA QA, LY_QUESTAO Q, LY_TIPO_QUESTAO TQ, "
						+ "       LY_AVALIADO A left join LY_DISCIPLINA D on A.DISCIPLINA = D.DISCIPLINA, "
						+ "       LY_ASPECTO ASPEC " + " Where Q.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO "
						+ "             AND Q.QUESTIONARIO = QA.QUESTIONARIO " + "             AND Q.QUESTAO = QA.QUESTAO "
						+ "             AND Q.TIPO = TQ.TIPO "
						+ "             AND ASPEC.TIPO_OBJETO = Q.TIPO_OBJETO "
						+ "             AND ASPEC.ASPECTO = Q.ASPECTO "
						+ "             AND A.TIPO_OBJETO = QA.TIPO_OBJETO "
						+ "             AND QA.TIPO_QUESTIONARIO = :TIPO_QUESTIONARIO "
						+ "             AND QA.QUESTIONARIO = :QUESTIONARIO "
						+ "             AND QA.APLICACAO = :APLICACAO "
						+ "             AND QA.PAR_TIPO_OBJETO = :TIPO_OBJETO "
						+ "             AND QA.PAR_CODIGO = :CODIGO " + "              AND " + "              ( "
						+ "                   ( " + "                         A.CODIGO = QA.CODIGO "
						+ " AND                         QA.TIPO_OBJETO not in('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE')"
						+ "                  ) " + "             OR "
						+ "             ( "
						+ "                   (QA.TIPO_OBJETO = 'SUBDISCIPLINA' "
						+ "                    AND A.SUBDISCIPLINA = QA.CODIGO1  "
						+ " AND A.DISCIPLINA = QA.CODIGO" + ") " + "                   OR "
						+ "                   (QA.TIPO_OBJETO = 'TURMA' AND A.TURMA = QA.CODIGO3  AND A.DISCIPLINA = QA.CODIGO2  AND CAST(A.ANO  AS VARCHAR) = QA.CODIGO  AND A.PERIODO = QA.CODIGO1 ) "
						+ "                   OR "
						+ "                   (QA.TIPO_OBJETO = 'TURMA-SUBDISCIPLINA' AND A.TURMA = QA.CODIGO3  AND A.DISCIPLINA = QA.CODIGO2 AND CAST(A.ANO  AS VARCHAR) = QA.CODIGO  AND A.PERIODO = QA.CODIGO1 AND A.SUBDISCIPLINA = QA.CODIGO4 ) "
						+ "                   OR " + "                    (QA.TIPO_OBJETO = 'TURMA-ALUNO' "
						+ " AND A.TURMA = QA.CODIGO3  AND A.DISCIPLINA = QA.CODIGO2 AND CAST(A.ANO  AS VARCHAR) = QA.CODIGO  AND A.PERIODO = QA.CODIGO1 AND A.ALUNO = QA.CODIGO4) "
						+ "                   OR " + "                   (QA.TIPO_OBJETO = 'TURMA-DOCENTE' "
						+ " AND A.TURMA = QA.CODIGO3 AND A.DISCIPLINA = QA.CODIGO2 AND CAST(A.ANO  AS VARCHAR) = QA.CODIGO AND A.PERIODO = QA.CODIGO1 AND A.DOCENTE = QA.CODIGO4) "
						+ "             ) " +
						"      ) " + 
						"   ORDER BY QA.TIPO_OBJETO, QA.CODIGO, QA.CODIGO1, QA.CODIGO2, QA.CODIGO3, QA.CODIGO4,"
						+ " Q.ORDEM ");

		DataMap pars = new DataMap();
		pars.put("TIPO_OBJETO", tipoObjetoAvaliador);
		pars.put("CODIGO", codigoAvaliador);
		pars.put("TIPO_QUESTIONARIO", tipoQuestionario);
		pars.put("QUESTIONARIO", questionario);
		pars.put("APLICACAO", aplicacao);

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	@Override
	public List<DataMap> enviarRespostas(List<DataMap> resposta) {
		return null;
	}

	/**
	 * Lists every concept (alternative) of the question's type from LY_CONCEITOS_QUEST in CONCEITO
	 * order. RESPONDIDO is 'S' when a draft concept row exists for this evaluator, question and
	 * evaluated object, and NULL otherwise. For example, concepts 1 to 5 with a draft saved for
	 * concept 4 give RESPONDIDO null, null, null, 'S', null. The question type is required, since
	 * it selects the concept set.
	 */
	@Override
	public List<DataMap> obterAlternativasDasQuestoesERepostasJaEfetuadas(QuestaoAvaliacaoInstitucionalTD questaoTD) {
		validarCamposObrigatorios(questaoTD);
		Validacoes.validarCampoObrigatorio(questaoTD.getTipoQuestao(), "Tipo da questão");

		// The evaluated object is matched as in the draft tables. TURMA compares
		// AVALIADO..AVALIADO4, the three class-composite types also compare AVALIADO5,
		// SUBDISCIPLINA compares AVALIADO and AVALIADO2, and every other type compares AVALIADO
		// alone.
		StringBuilder consulta = new StringBuilder("  SELECT CONCEITO, DESCRICAO, VALOR,"
				+ "        (SELECT  'S'" + "           FROM LY_CONCEITO_RESPOSTA_AUX CRA"
				+ "           WHERE AVALIADOR = :codAvaliador AND TIPO_QUESTIONARIO = :tipoQuestionario "
				+ "           AND QUESTIONARIO = :questionario AND APLICACAO = :aplicacao "
				+ "           AND TIPO_OBJETO = :tipoObjetoAvaliado AND QUESTAO = :codQuestao "
				+ "           AND TIPO_QUESTAO = LY_CONCEITOS_QUEST.TIPO "
				+ "           AND CONCEITO = LY_CONCEITOS_QUEST.CONCEITO " + "           AND " + "           ( "
				+ "             ( "
				+ "               CRA.AVALIADO = :codAvaliado AND CRA.TIPO_OBJETO not in('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE')"
				+ "           ) " + "            OR "
				+ "            ( "
				+ "             (CRA.TIPO_OBJETO = 'SUBDISCIPLINA' AND CRA.AVALIADO = :codAvaliado AND CRA.AVALIADO2 = :codAvaliado2)"
				+ "                 OR "
				+ "               (CRA.TIPO_OBJETO = 'TURMA' AND CRA.AVALIADO2 = :codAvaliado2 AND CRA.AVALIADO3 = :codAvaliado3"
				+ "                   AND CAST(CRA.AVALIADO  AS VARCHAR) = :codAvaliado  AND CRA.AVALIADO4 = :codAvaliado4)"
				+ "               OR "
				+ "               (CRA.TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE') "
				+ " AND CRA.AVALIADO2 = :codAvaliado2 AND CRA.AVALIADO3 = :codAvaliado3"
				+ "                   AND CAST(CRA.AVALIADO  AS VARCHAR) = :codAvaliado  AND CRA.AVALIADO4 = :codAvaliado4"
				+ " AND CRA.AVALIADO5 = :codAvaliado5 " + "             ) " + "           ) " + "         ) ) AS RESPONDIDO " + "  "
				+ " FROM LY_CONCEITOS_QUEST" + "  WHERE TIPO = :tipoQuestao" + " ORDER BY CONCEITO ");

		// All eleven key values are bound on every call, because the SQL text names each of them
		// whichever branch ends up matching.
		DataMap pars = new DataMap();
		pars.put("codAvaliador", questaoTD.getCodAvaliador());
		pars.put("tipoQuestionario", questaoTD.getTipoQuestionario());
		pars.put("questionario", questaoTD.getQuestionario());
		pars.put("aplicacao", questaoTD.getAplicacao());
		pars.put("tipoObjetoAvaliado", questaoTD.getTipoObjetoAvaliado());
		pars.put("codQuestao", questaoTD.getCodQuestao());
		pars.put("codAvaliado", questaoTD.getCodAvaliado());
		pars.put("codAvaliado2", questaoTD.getCodAvaliado2());
		pars.put("codAvaliado3", questaoTD.getCodAvaliado3());
		pars.put("codAvaliado4", questaoTD.getCodAvaliado4());
		pars.put("codAvaliado5", questaoTD.getCodAvaliado5());
		pars.put("tipoQuestao", questaoTD.getTipoQuestao());

		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	/**
	 * Reads the saved draft text and its CHAVE from LY_RESPOSTA_AUX for one question and evaluated
	 * object, or returns null when there is none. Concept answers also create a LY_RESPOSTA_AUX
	 * row, so this read finds drafts written by either path of atualizaRespostaDasQuestoes.
	 */
	@Override
	@Transactional
	public DataMap obterRespostaSubjetiva(QuestaoAvaliacaoInstitucionalTD questaoTD) {
		validarCamposObrigatorios(questaoTD);

		StringBuilder consulta = new StringBuilder(" SELECT     CHAVE, RESPOSTA_SUBJETIVA  " + "  FROM LY_RESPOSTA_AUX RA  "
				+ "  WHERE     AVALIADOR = :codAvaliador"
				+ "     AND TIPO_QUESTIONARIO = :tipoQuestionario" + "     AND QUESTIONARIO = :questionario"
				+ "     AND QUESTAO = :codQuestao" + "     AND TIPO_OBJETO = :tipoObjetoAvaliado"
				+ "     AND APLICACAO = :aplicacao" + "  AND  " + "    ("
				+ "    (RA.AVALIADO = :codAvaliado AND RA.TIPO_OBJETO not in "
				+ "             ('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE') "
				+ " )" + "   OR " + "   ( " + "     (RA.TIPO_OBJETO = 'SUBDISCIPLINA' AND RA.AVALIADO = :codAvaliado AND RA.AVALIADO2 = :codAvaliado2) "
				+ "     OR " + "    (RA.TIPO_OBJETO = 'TURMA' AND RA.AVALIADO2 = :codAvaliado2 AND RA.AVALIADO3 = :codAvaliado3 "
				+ " AND CAST(RA.AVALIADO  AS VARCHAR) = :codAvaliado  AND RA.AVALIADO4 = :codAvaliado4)" + "    OR "
				+ "     (RA.TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE') AND RA.AVALIADO2 = :codAvaliado2 AND RA.AVALIADO3 = :codAvaliado3"
				+ " AND CAST(RA.AVALIADO  AS VARCHAR) = :codAvaliado" + "                AND RA.AVALIADO4 = :codAvaliado4 AND RA.AVALIADO5 = :codAvaliado5)" + "    ) " + " ) ");

		DataMap pars = new DataMap();
		pars.put("codAvaliador", questaoTD.getCodAvaliador());
		pars.put("tipoQuestionario", questaoTD.getTipoQuestionario());
		pars.put("questionario", questaoTD.getQuestionario());
		pars.put("aplicacao", questaoTD.getAplicacao());
		pars.put("tipoObjetoAvaliado", questaoTD.getTipoObjetoAvaliado());
		pars.put("codQuestao", questaoTD.getCodQuestao());
		pars.put("codAvaliado", questaoTD.getCodAvaliado());
		pars.put("codAvaliado2", questaoTD.getCodAvaliado2());
		pars.put("codAvaliado3", questaoTD.getCodAvaliado3());
		pars.put("codAvaliado4", questaoTD.getCodAvaliado4());
		pars.put("codAvaliado5", questaoTD.getCodAvaliado5());

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	/**
	 * Saves the draft answer for one question. A question whose getTipoVisualizacaoQuestao is
	 * "Subjective" (ignoring case) must have non-empty text when mandatory, and its draft is
	 * inserted or updated. Any other kind is rewritten in full from the given concept list, with
	 * the text stored alongside.
	 */
	@Override
	public void atualizaRespostaDasQuestoes(QuestaoAvaliacaoInstitucionalTD questaoTD,
			List<DataMap> respostasDaQuestao, String respostaSubjetiva) {
		validarCamposObrigatorios(questaoTD);
		// The 2000-character limit applies to both kinds of question. A 2001-character text is
		// rejected even for an objective question, where the text would be stored on the concept
		// draft row.
		if (!Validacoes.ehNullOuVazio(respostaSubjetiva) && respostaSubjetiva.length() > 2000) {
			throw new LyceumException(MensagemLyceum
					.get("aoline.avaliacaoInstitucional.resposta.subjetiva.qtd.caracteres.maior.permitido"));
		}

		// getTipoVisualizacaoQuestao must be non-null at this point.
		if (questaoTD.getTipoVisualizacaoQuestao().equalsIgnoreCase("Subjective")) {
			if (questaoTD.getObrigatoria() && Validacoes.ehNullOuVazio(respostaSubjetiva)) {
				throw new LyceumException(
						MensagemLyceum.get("aoline.avaliacaoInstitucional.existem.questoes.subjetivas.obrigatorias.nao.respondidas"));
			}

			defineAtualizacaoResposta(questaoTD, respostaSubjetiva);

		} else {

			defineAtualizacaoRespostasPorConceitos(questaoTD, respostasDaQuestao, respostaSubjetiva);
		}

	}

	/**
	 * Insert-or-update for a subjective draft. With no saved row, a new LY_RESPOSTA_AUX row is
	 * inserted and its CHAVE returned. When a row exists, that row's CHAVE is the one used for any
	 * update, and the method returns null.
	 */
	private Long defineAtualizacaoResposta(QuestaoAvaliacaoInstitucionalTD questaoTD, String respostaSubjetivaNew) {

		DataMap respostaSubjetivaOldMap = obterRespostaSubjetiva(questaoTD);
		Long codResposta = null;

		if (respostaSubjetivaOldMap == null) {
			codResposta = incluiRespostaTemporaria(questaoTD, respostaSubjetivaNew);
		} else if (respostaSubjetivaOldMap.getString("RESPOSTA_SUBJETIVA") != respostaSubjetivaNew) {
			alteraRespostaTemporaria(respostaSubjetivaOldMap.getString("CHAVE"), respostaSubjetivaNew);
		}

		return codResposta;
	}

	/**
	 * Concept answers are replaced, never merged. All concept rows and the draft row for this
	 * question and object are deleted first; then one new draft row is inserted and each selected
	 * concept is attached to its CHAVE. A null or empty list just clears the answer. For example,
	 * choosing concepts 2 and 4 leaves one LY_RESPOSTA_AUX row with key K and two
	 * LY_CONCEITO_RESPOSTA_AUX rows with CHAVE K.
	 */
	private void defineAtualizacaoRespostasPorConceitos(QuestaoAvaliacaoInstitucionalTD questaoTD,
			List<DataMap> conceitosResposta, String respostaSubjetiva) {

		removeRespostaDeQuestoesComConceitos(questaoTD);

		if (conceitosResposta == null || conceitosResposta.isEmpty()) {
			return;
		}

		Long codResposta = incluiRespostaTemporaria(questaoTD, respostaSubjetiva);
		for (DataMap conceitoMap : conceitosResposta) {
			// Entries without a CONCEITO value are skipped. A list made only of such entries
			// therefore still leaves a draft row with no concepts attached.
			if (!Validacoes.ehNullOuVazio(conceitoMap.getShort("CONCEITO"))) {
				incluiConceitoRespostaTemporaria(questaoTD, conceitoMap, codResposta);
			}
		}
	}

	/**
	 * Inserts one draft row built from the TD fields and stamped with the current time. The entity
	 * returned by repositorio.inserir supplies the CHAVE that the concept rows point to.
	 */
	private Long incluiRespostaTemporaria(QuestaoAvaliacaoInstitucionalTD questaoTD, String respostaSubjetiva) {
		validarCamposObrigatorios(questaoTD);

		Ly_resposta_aux lyRespostaAux = new Ly_resposta_aux();
		lyRespostaAux.setAplicacao(questaoTD.getAplicacao());
		lyRespostaAux.setAvaliado(questaoTD.getCodAvaliado());
		lyRespostaAux.setAvaliador(questaoTD.getCodAvaliador());
		lyRespostaAux.setAvaliado2(questaoTD.getCodAvaliado2());
		lyRespostaAux.setAvaliado3(questaoTD.getCodAvaliado3());
		lyRespostaAux.setAvaliado4(questaoTD.getCodAvaliado4());
		lyRespostaAux.setAvaliado5(questaoTD.getCodAvaliado5());
		lyRespostaAux.setData(servicoData.getDataHoraCorrenteDate());
		lyRespostaAux.setQuestao(questaoTD.getCodQuestao());
		lyRespostaAux.setQuestionario(questaoTD.getQuestionario());
		lyRespostaAux.setResposta_subjetiva(Formatador.vaziaSeNull(respostaSubjetiva));
		lyRespostaAux.setTipo_objeto(questaoTD.getTipoObjetoAvaliado());
		lyRespostaAux.setTipo_questionario(questaoTD.getTipoQuestionario());

		Ly_resposta_aux novo = (Ly_resposta_aux) repositorio.inserir(lyRespostaAux);

		return novo.getChave();
	}

	/**
	 * Inserts one draft concept row linked to codResposta. Besides the shared key fields it needs
	 * the question type, stored as TIPO_QUESTAO, which
	 * obterAlternativasDasQuestoesERepostasJaEfetuadas matches against LY_CONCEITOS_QUEST.TIPO.
	 */
	private void incluiConceitoRespostaTemporaria(QuestaoAvaliacaoInstitucionalTD questaoTD, DataMap conceitoResposta,
			Long codResposta) {

		validarCamposObrigatorios(questaoTD);
		Validacoes.validarCampoObrigatorio(questaoTD.getTipoQuestao(), "Tipo da questão");

		Ly_conceito_resposta_aux lyConceitoRespostaAux = new Ly_conceito_resposta_aux();
		lyConceitoRespostaAux.setAplicacao(questaoTD.getAplicacao());
		lyConceitoRespostaAux.setAvaliado(questaoTD.getCodAvaliado());
		lyConceitoRespostaAux.setAvaliador(questaoTD.getCodAvaliador());
		lyConceitoRespostaAux.setAvaliado2(questaoTD.getCodAvaliado2());
		lyConceitoRespostaAux.setAvaliado3(questaoTD.getCodAvaliado3());
		lyConceitoRespostaAux.setAvaliado4(questaoTD.getCodAvaliado4());
		lyConceitoRespostaAux.setAvaliado5(questaoTD.getCodAvaliado5());
		lyConceitoRespostaAux.setQuestao(questaoTD.getCodQuestao());
		lyConceitoRespostaAux.setQuestionario(questaoTD.getQuestionario());
		lyConceitoRespostaAux.setTipo_objeto(questaoTD.getTipoObjetoAvaliado());
		lyConceitoRespostaAux.setTipo_questionario(questaoTD.getTipoQuestionario());
		lyConceitoRespostaAux.setTipo_questao(questaoTD.getTipoQuestao());
		lyConceitoRespostaAux.setConceito(conceitoResposta.getShort("CONCEITO"));
		lyConceitoRespostaAux.setChave(codResposta);

		repositorio.inserir(lyConceitoRespostaAux);

	}

	/**
	 * Rewrites the text of one draft row, found by its CHAVE. The key arrives as the String read
	 * by obterRespostaSubjetiva.
	 */
	private void alteraRespostaTemporaria(String codResposta, String respostaSubjetiva) {
		Validacoes.validarCampoObrigatorio(codResposta, "Código da resposta");

		StringBuilder comandoSQL = new StringBuilder(" Update LY_RESPOSTA_AUX "
				+ "set RESPOSTA_SUBJETIVA = :respostaSubjetiva" + "                Where CHAVE = :chave ");

		DataMap pars = new DataMap();
		pars.put("respostaSubjetiva", Formatador.vaziaSeNull(respostaSubjetiva));
		pars.put("chave", codResposta);

		repositorio.executaSQL(comandoSQL.toString(), pars);
	}

	private DataMap obterConceitoRespondido(QuestaoAvaliacaoInstitucionalTD questaoTD) {

		StringBuilder consulta = new StringBuilder(" SELECT  RA.CHAVE, CRA.CONCEITO, RA.RESPOSTA_SUBJETIVA  "
				+ " FROM LY_RESPOSTA_AUX RA, LY_CONCEITO_RESPOSTA_AUX CRA   " + "    WHERE     " + "          RA.CHAVE = CRA.CHAVE"
				+ "          AND RA.AVALIADOR = :codAvaliador" + "          AND RA.TIPO_QUESTIONARIO = :tipoQuestionario"
				+ "          AND RA.QUESTIONARIO = :questionario " + "          AND RA.QUESTAO = :codQuestao "
				+ "          AND RA.TIPO_OBJETO = :tipoObjetoAvaliado" + "          AND RA.APLICACAO = :aplicacao "
				+ "        AND  " + "       ( "
				+ "         (RA.AVALIADO = :codAvaliado AND RA.TIPO_OBJETO not in "
				+ "                    ('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE') "
				+ "  )" + "      OR " + "       ( "
				+ "           (RA.TIPO_OBJETO = 'SUBDISCIPLINA' AND RA.AVALIADO = :codAvaliado AND RA.AVALIADO2 = :codAvaliado2) "
				+ "          OR " + "         (RA.TIPO_OBJETO = 'TURMA' AND RA.AVALIADO2 = :codAvaliado2 AND RA.AVALIADO3 = :codAvaliado3 "
				+ "  AND CAST(RA.AVALIADO  AS VARCHAR) = :codAvaliado  AND RA.AVALIADO4 = :codAvaliado4)" + "          OR "
				+ "          (RA.TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE') AND RA.AVALIADO2 = :codAvaliado2 AND RA.AVALIADO3 = :codAvaliado3"
				+ "  AND CAST(RA.AVALIADO  AS VARCHAR) = :codAvaliado " + "                   AND RA.AVALIADO4 = :codAvaliado4 AND RA.AVALIADO5 = :codAvaliado5)"
				+ "          ) " + "       ) ");

		DataMap pars = new DataMap();
		pars.put("codAvaliador", questaoTD.getCodAvaliador());
		pars.put("tipoQuestionario", questaoTD.getTipoQuestionario());
		pars.put("questionario", questaoTD.getQuestionario());
		pars.put("aplicacao", questaoTD.getAplicacao());
		pars.put("tipoObjetoAvaliado", questaoTD.getTipoObjetoAvaliado());
		pars.put("codQuestao", questaoTD.getCodQuestao());
		pars.put("codAvaliado", questaoTD.getCodAvaliado());
		pars.put("codAvaliado2", questaoTD.getCodAvaliado2());
		pars.put("codAvaliado3", questaoTD.getCodAvaliado3());
		pars.put("codAvaliado4", questaoTD.getCodAvaliado4());
		pars.put("codAvaliado5", questaoTD.getCodAvaliado5());

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	/**
	 * Concept rows are deleted before the draft row, so no concept row is left referring to a
	 * CHAVE that no longer exists.
	 */
	private void removeRespostaDeQuestoesComConceitos(QuestaoAvaliacaoInstitucionalTD questaoTD) {

		removerConceitosRespondidosDaQuestao(questaoTD);
		removerRespostaDaQuestao(questaoTD);

	}

	/**
	 * Deletes the draft concept rows for this evaluator, question and evaluated object, using the
	 * same per-type code rules as the reads.
	 */
	private void removerConceitosRespondidosDaQuestao(QuestaoAvaliacaoInstitucionalTD questaoTD) {

		StringBuilder query = new StringBuilder(" DELETE FROM LY_CONCEITO_RESPOSTA_AUX " + "    WHERE AVALIADOR = :codAvaliador"
				+ "     AND TIPO_QUESTIONARIO = :tipoQuestionario" + "     AND QUESTIONARIO = :questionario"
				+ "     AND QUESTAO = :codQuestao" + "     AND TIPO_OBJETO = :tipoObjetoAvaliado"
				+ "     AND APLICACAO = :aplicacao" + "  AND  " + "    ("
				+ "    (AVALIADO = :codAvaliado AND TIPO_OBJETO not in " + "             ('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE') "
				+ " )" + "   OR " + "   ( " + "     (TIPO_OBJETO = 'SUBDISCIPLINA' AND AVALIADO = :codAvaliado AND AVALIADO2 = :codAvaliado2) "
				+ "     OR " + "    (TIPO_OBJETO = 'TURMA' AND AVALIADO2 = :codAvaliado2 AND AVALIADO3 = :codAvaliado3 "
				+ " AND CAST(AVALIADO  AS VARCHAR) = :codAvaliado  AND AVALIADO4 = :codAvaliado4)" + "    OR "
				+ "     (TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE') AND AVALIADO2 = :codAvaliado2 AND AVALIADO3 = :codAvaliado3"
				+ " AND CAST(AVALIADO  AS VARCHAR) = :codAvaliado" + "                AND AVALIADO4 = :codAvaliado4 AND AVALIADO5 = :codAvaliado5)" + "    ) " + " ) ");

		DataMap pars = new DataMap();
		pars.put("codAvaliador", questaoTD.getCodAvaliador());
		pars.put("tipoQuestionario", questaoTD.getTipoQuestionario());
		pars.put("questionario", questaoTD.getQuestionario());
		pars.put("aplicacao", questaoTD.getAplicacao());
		pars.put("tipoObjetoAvaliado", questaoTD.getTipoObjetoAvaliado());
		pars.put("codQuestao", questaoTD.getCodQuestao());
		pars.put("codAvaliado", questaoTD.getCodAvaliado());
		pars.put("codAvaliado2", questaoTD.getCodAvaliado2());
		pars.put("codAvaliado3", questaoTD.getCodAvaliado3());
		pars.put("codAvaliado4", questaoTD.getCodAvaliado4());
		pars.put("codAvaliado5", questaoTD.getCodAvaliado5());

		repositorio.executaSQL(query.toString(), pars);

	}

	/**
	 * Deletes the matching LY_RESPOSTA_AUX rows. The filter does not look at the answer kind, so
	 * any draft text for the same question and object goes as well.
	 */
	private void removerRespostaDaQuestao(QuestaoAvaliacaoInstitucionalTD questaoTD) {

		StringBuilder query = new StringBuilder(" DELETE FROM LY_RESPOSTA_AUX" + "     WHERE AVALIADOR = :codAvaliador"
				+ "     AND TIPO_QUESTIONARIO = :tipoQuestionario " + "     AND QUESTIONARIO = :questionario"
				+ "     AND QUESTAO = :codQuestao" + "     AND TIPO_OBJETO = :tipoObjetoAvaliado"
				+ "     AND APLICACAO = :aplicacao" + "     AND " + "     ( "
				+ "         (AVALIADO = :codAvaliado AND TIPO_OBJETO not in('SUBDISCIPLINA', 'TURMA',  "
				+ "                       'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE'))" + "      OR "
				+ "         ( " + "            (TIPO_OBJETO = 'SUBDISCIPLINA' AND AVALIADO = :codAvaliado AND AVALIADO2 = :codAvaliado2) "
				+ "             OR " + "            (TIPO_OBJETO = 'TURMA' AND AVALIADO2 = :codAvaliado2 AND AVALIADO3 = :codAvaliado3 "
				+ " AND CAST(AVALIADO  AS VARCHAR) = :codAvaliado  AND AVALIADO4 = :codAvaliado4) " + "            OR "
				+ "           (TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE') "
				+ "            AND AVALIADO2 = :codAvaliado2 AND AVALIADO3 = :codAvaliado3"
				+ " AND CAST(AVALIADO  AS VARCHAR) = :codAvaliado"
				+ "             AND AVALIADO4 = :codAvaliado4 AND AVALIADO5 = :codAvaliado5)" + "         ) " + "      ) ");

		DataMap pars = new DataMap();
		pars.put("codAvaliador", questaoTD.getCodAvaliador());
		pars.put("tipoQuestionario", questaoTD.getTipoQuestionario());
		pars.put("questionario", questaoTD.getQuestionario());
		pars.put("aplicacao", questaoTD.getAplicacao());
		pars.put("tipoObjetoAvaliado", questaoTD.getTipoObjetoAvaliado());
		pars.put("codQuestao", questaoTD.getCodQuestao());
		pars.put("codAvaliado", questaoTD.getCodAvaliado());
		pars.put("codAvaliado2", questaoTD.getCodAvaliado2());
		pars.put("codAvaliado3", questaoTD.getCodAvaliado3());
		pars.put("codAvaliado4", questaoTD.getCodAvaliado4());
		pars.put("codAvaliado5", questaoTD.getCodAvaliado5());

		repositorio.executaSQL(query.toString(), pars);

	}

	/**
	 * Both checks throw LyceumException on failure. Participation is checked first, so an
	 * evaluator without a participation row never receives a list of unanswered questions.
	 */
	private void validaEnvioDoQuestionario(String codAvaliador, String tipoObjetoAvaliador, String aplicacao,
			String tipoQuestionario, String questionario) {
		verificaParticipacaoDoAvaliador(codAvaliador, tipoObjetoAvaliador, aplicacao, tipoQuestionario, questionario);
		verificaRespostasObrigatorias(codAvaliador, aplicacao, tipoQuestionario, questionario);
	}

	/**
	 * The evaluator must have a LY_PARTICIPACAO_QUEST row for this application. The error message
	 * carries the evaluator type and code.
	 */
	private void verificaParticipacaoDoAvaliador(String codAvaliador, String tipoObjetoAvaliador, String aplicacao,
			String tipoQuestionario, String questionario) {
		DataMap participacaoMap = obterParticipacaoDoAvaliadorNoQuestionario(codAvaliador, tipoObjetoAvaliador,
				aplicacao, tipoQuestionario, questionario);

		if (participacaoMap == null) {
			throw new LyceumException(MensagemLyceum.getReplace("aoline.avaliacaoInstitucional.avaliador.nao.definido",
					tipoObjetoAvaliador, codAvaliador));
		}
	}

	/**
	 * Throws one message that lists every mandatory question still lacking a draft answer, one
	 * entry per question and evaluated object. An entry looks like "Questão : 7 do(a)
	 * SUBDISCIPLINA: MAT01, LAB<br>". An empty result passes without effect.
	 */
	@Override
	public void verificaRespostasObrigatorias(String codAvaliador, String aplicacao, String tipoQuestionario,
			String questionario) {
		List<DataMap> obrigatoriasNaoRespondidas = listarQuestoesObrigatoriasNaoRespondidas(aplicacao, tipoQuestionario,
				questionario, codAvaliador);

		if (!Validacoes.ehNullOuVazio(obrigatoriasNaoRespondidas)) {
			StringBuilder erro = new StringBuilder();

			for (DataMap umaQuestao : obrigatoriasNaoRespondidas) {
				erro.append("Questão : ");
				erro.append(umaQuestao.getString("QUESTAO"));
				erro.append(" do(a) " + umaQuestao.getString("TIPO_OBJETO") + ": ");

				String codigoDoAvaliadoConcatenado = obterCodigoDoAvaliadoConcatenado(umaQuestao);
				erro.append(codigoDoAvaliadoConcatenado);

			}

			throw new LyceumException(MensagemLyceum
					.getReplace("aoline.avaliacaoInstitucional.existem.questoes.obrigatorias.nao.respondidas", erro));
		}
	}

	/**
	 * Formats the evaluated object's codes for that message, each entry ending with an HTML line
	 * break. SUBDISCIPLINA shows CODIGO and CODIGO1; TURMA and the three class-composite types
	 * show all five codes; any other type shows CODIGO alone.
	 */
	private String obterCodigoDoAvaliadoConcatenado(DataMap questaoMap) {

		String tipoObjeto = questaoMap.getString("TIPO_OBJETO");

		StringBuilder codigoDoAvaliado = new StringBuilder();

		if (tipoObjeto.equalsIgnoreCase("SUBDISCIPLINA")) {
			codigoDoAvaliado.append(questaoMap.getString("CODIGO") + ", " + questaoMap.getString("CODIGO1") + "<br>");
		} else if (tipoObjeto.equalsIgnoreCase("TURMA")) {
			codigoDoAvaliado.append(questaoMap.getString("CODIGO") + ", " + questaoMap.getString("CODIGO1") + ", "
					+ questaoMap.getString("CODIGO2") + ", " + questaoMap.getString("CODIGO3") + ", "
					+ questaoMap.getString("CODIGO4") + "<br>");
		} else if (tipoObjeto.equalsIgnoreCase("TURMA-SUBDISCIPLINA") || tipoObjeto.equalsIgnoreCase("TURMA-ALUNO")
				|| tipoObjeto.equalsIgnoreCase("TURMA-DOCENTE")) {
			codigoDoAvaliado.append(questaoMap.getString("CODIGO") + ", " + questaoMap.getString("CODIGO1") + ", "
					+ questaoMap.getString("CODIGO2") + ", " + questaoMap.getString("CODIGO3") + ", "
					+ questaoMap.getString("CODIGO4") + "<br>");
		} else {
			codigoDoAvaliado.append(questaoMap.getString("CODIGO") + "<br>");
		}

		return codigoDoAvaliado.toString();

	}

	/**
	 * Next submission number for the application: the last RESPOSTA plus 1, or 1 when none exists.
	 * For example, existing values 1 to 41 give 42. MAX always returns exactly one row, so only
	 * its value can be null, never the map.
	 */
	private Long definirCodigoProximoEnvioDeQuestionario(String aplicacao, String tipoQuestionario,
			String questionario) {
		DataMap ultimaRespostaMap = obterUltimaRespostaDoQuestionario(aplicacao, tipoQuestionario, questionario);

		Long ordemDeEnvio = 1L;
		if (ultimaRespostaMap.getLong("ULTIMA_RESPOSTA") != null) {
			ordemDeEnvio = ultimaRespostaMap.getLong("ULTIMA_RESPOSTA") + 1;
		}

		return ordemDeEnvio;
	}

	/**
	 * Reads the highest RESPOSTA number already used by this application.
	 */
	private DataMap obterUltimaRespostaDoQuestionario(String aplicacao, String tipoQuestionario, String questionario) {
		// UPDLOCK and HOLDLOCK are SQL Server hints that keep the scanned range locked until the
		// transaction ends. Two concurrent submissions for the same application therefore cannot
		// read the same maximum and reuse a number.
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT MAX(RESPOSTA) as ULTIMA_RESPOSTA FROM LY_RESPOSTA WITH (UPDLOCK, HOLDLOCK) WHERE TIPO_QUESTIONARIO = :tipoQuestionario "
						+ "      AND QUESTIONARIO = :questionario "
						+ "      AND APLICACAO = :aplicacao ");

		DataMap pars = new DataMap();
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);

		return repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), pars);

	}

	/**
	 * Returns the mandatory questions applied to this evaluator (matched by PAR_CODIGO) that have
	 * no LY_RESPOSTA_AUX draft for the same question and evaluated object. Codes match
	 * positionally: AVALIADO to CODIGO, AVALIADO2 to CODIGO1, and so on. TURMA compares four
	 * codes, the composite types five, SUBDISCIPLINA two and other types one.
	 */
	private List<DataMap> listarQuestoesObrigatoriasNaoRespondidas(String aplicacao, String tipoQuestionario,
			String questionario, String codAvaliador) {

		StringBuilder consultaSQL = new StringBuilder(" SELECT QUESTAO, CODIGO, CODIGO1, CODIGO2, CODIGO3, CODIGO4, TIPO_OBJETO "
				+ " FROM ly_questao_aplicada QA " + "   WHERE OBRIGATORIA = 'S' AND APLICACAO = :aplicacao "
				+ " AND TIPO_QUESTIONARIO = :tipoQuestionario " + " AND QUESTIONARIO = :questionario "
				+ " AND PAR_CODIGO = :codAvaliador" + " AND NOT EXISTS" + "    (SELECT * FROM LY_RESPOSTA_AUX RA"
				+ "        WHERE RA.AVALIADOR = :codAvaliador" + "        AND  RA.QUESTAO = QA.QUESTAO"
				+ "        AND RA.APLICACAO = QA.APLICACAO"
				+ "        AND RA.TIPO_QUESTIONARIO = QA.TIPO_QUESTIONARIO"
				+ "        AND RA.QUESTIONARIO = QA.QUESTIONARIO" + "        AND "
				+ "                (" + "                     (RA.AVALIADO = QA.CODIGO AND QA.TIPO_OBJETO not in"
				+ "              ('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE')"
				+ "           ) " + "            OR " + "               ( "
				+ "                     "
				+ " (QA.TIPO_OBJETO = 'SUBDISCIPLINA' AND " + "                        RA.AVALIADO = QA.CODIGO and "
				+ "                           RA.AVALIADO2 = QA.CODIGO1) "
				+ "                    OR               " + "                                        "
				+ " (QA.TIPO_OBJETO = 'TURMA'  and RA.AVALIADO = QA.CODIGO "
				+ "                        and RA.AVALIADO2 = QA.CODIGO1"
				+ "                                       and RA.AVALIADO3 = QA.CODIGO2"
				+ "                                       and RA.AVALIADO4 = QA.CODIGO3)  "
				+ "                            OR " + "                                        "
				+ " (QA.TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE')"
				+ "                        and RA.AVALIADO = QA.CODIGO and "
				+ "                               RA.AVALIADO2 = QA.CODIGO1 and "
				+ "                                 RA.AVALIADO3 = QA.CODIGO2 and "
				+ "                                 RA.AVALIADO4 = QA.CODIGO3 and "
				+ "                                 RA.AVALIADO5 = QA.CODIGO4) " + "                           )"
				+ "          )    " + " ) " + "");

		DataMap pars = new DataMap();
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);
		pars.put("codAvaliador", codAvaliador);

		return repositorio.buscarSqlMap(consultaSQL.toString(), pars);
	}

	/**
	 * Copies every draft row of the evaluator for this application into LY_RESPOSTA, tagging each
	 * with the submission number as RESPOSTA. AVALIADO becomes CODIGO, and AVALIADO2..AVALIADO5
	 * become AVA_CODIGO1..AVA_CODIGO4.
	 */
	private void cadastrarRespostasDoQuestionario(String aplicacao, String tipoQuestionario, String questionario,
			String codAvaliador, String tipoObjetoAvaliador, Long ordemDeEnvio, Boolean questionarioIdentificado) {
		String codAvaliadorIdentificado = null;
		String objetoAvaliadorIdentificado = null;
		// Only identified questionnaires record who answered. Otherwise AVA_TIPO_OBJETO and
		// AVA_CODIGO are stored as null.
		if (questionarioIdentificado) {
			codAvaliadorIdentificado = codAvaliador;
			objetoAvaliadorIdentificado = tipoObjetoAvaliador;
		}
		StringBuilder comandoSQL = new StringBuilder(
				" INSERT INTO LY_RESPOSTA " + "       (TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, CODIGO, "
						+ "        APLICACAO, RESPOSTA, DATA, RESPOSTA_SUBJETIVA, AVA_TIPO_OBJETO, "
						+ "        AVA_CODIGO, AVA_CODIGO1, AVA_CODIGO2, AVA_CODIGO3, AVA_CODIGO4) "
						+ " SELECT TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, AVALIADO, "
						+ "        APLICACAO, :ordemDeEnvio" + ", DATA, RESPOSTA_SUBJETIVA, :objetoAvaliadorIdentificado, "
						+ "        :codAvaliadorIdentificado"
						+ ", AVALIADO2, AVALIADO3, AVALIADO4, AVALIADO5 " + "    FROM LY_RESPOSTA_AUX "
						+ "    WHERE AVALIADOR = :codAvaliador " + "      AND TIPO_QUESTIONARIO = :tipoQuestionario "
						+ "      AND QUESTIONARIO = :questionario " + "      AND APLICACAO = :aplicacao ");

		DataMap pars = new DataMap();
		pars.put("ordemDeEnvio", ordemDeEnvio);
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);
		pars.put("codAvaliador", codAvaliador);
		pars.put("codAvaliadorIdentificado", codAvaliadorIdentificado);
		pars.put("objetoAvaliadorIdentificado", objetoAvaliadorIdentificado);

		repositorio.executaSQL(comandoSQL.toString(), pars);
	}

	/**
	 * Copies the draft concept rows into LY_CONCEITO_RESPOSTA, taking CHAVE_RESP from the
	 * LY_RESPOSTA row just written for the same question and evaluated object. Limiting r.resposta
	 * to this submission number keeps concepts from attaching to earlier submissions. The code
	 * columns follow the same shift as the answer copy, so r.ava_codigo1 holds AVALIADO2, and so
	 * on.
	 */
	private void cadastrarRespostasPorConceitosDoQuestionario(String aplicacao, String tipoQuestionario,
			String questionario, String codAvaliador, String tipoObjetoAvaliador, Long ordemDeEnvio,
			Boolean questionarioIdentificado) {
		StringBuilder comandoSQL = new StringBuilder(" INSERT INTO LY_CONCEITO_RESPOSTA "
				+ "         (CHAVE_RESP, TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, CODIGO, "
				+ "          APLICACAO, RESPOSTA, TIPO, CONCEITO, CODIGO1, CODIGO2, CODIGO3, CODIGO4) "
				+ "   SELECT        " + "        distinct r.CHAVE_RESP, cra.TIPO_QUESTIONARIO, cra.QUESTIONARIO, cra.QUESTAO, "
				+ "          cra.TIPO_OBJETO, cra.AVALIADO, cra.APLICACAO,  :ordemDeEnvio"
				+ " , cra.TIPO_QUESTAO, " + "        cra.CONCEITO, cra.AVALIADO2, cra.AVALIADO3 , cra.AVALIADO4, cra.AVALIADO5 "
				+ "          FROM LY_CONCEITO_RESPOSTA_AUX CRA "
				+ "                                                          join ly_resp"
				+ "osta R on cra.TIPO_QUESTIONARIO = r.TIPO_QUESTIONARIO and"
				+ "                                        cra.QUESTIONARIO = r.QUESTIONARIO and"
				+ "                                                  cra.aplicacao = r.aplicacao"
				+ "                                "
				+ " WHERE cra.AVALIADOR = :codAvaliador AND" + "                                                     "
				+ " cra.TIPO_QUESTIONARIO = :tipoQuestionario AND" + "                                         "
				+ " cra.QUESTIONARIO = :questionario AND" + "                                                  "
				+ " cra.APLICACAO = :aplicacao and" + "                                                        "
				+ " cra.questao = r.questao and" + "                                                           "
				+ " cra.tipo_objeto = r.tipo_objeto and                                                    "
				+ " r.resposta=  :ordemDeEnvio" + "                                                          AND"
				+ "                                                                                    ("
				+ "                                                                                         ("
				+ "cra.AVALIADO = r.codigo AND CRA.TIPO_OBJETO not in"
				+ "                                       ('SUBDISCIPLINA', 'TURMA',  'TURMA-SUBDISCIPLINA',  'TURMA-ALUNO',  'TURMA-DOCENTE')"
				+ "             )" + "                                                                                      OR"
				+ "                                                                                     "
				+ " (" + "                                                                                        "
				+ " (CRA.TIPO_OBJETO = 'SUBDISCIPLINA' AND                                                           "
				+ " cra.AVALIADO = r.codigo and                                                            "
				+ "cra.AVALIADO2 = r.ava_codigo1)                                               OR          "
				+ "                                                                           "
				+ " (CRA.TIPO_OBJETO = 'TURMA'  and cra.AVALIADO = r.codigo                                          "
				+ "and cra.AVALIADO2 = r.ava_codigo1                                                      "
				+ "and cra.AVALIADO3 = r.ava_codigo2                                                      "
				+ "and cra.AVALIADO4 = r.ava_codigo3 )                                          OR                "
				+ "                                                                     (CRA.TIPO_OBJETO in ('TURMA-SUBDISCIPLINA', 'TURMA-ALUNO', 'TURMA-DOCENTE')      "
				+ "                    and cra.AVALIADO = r.codigo and                                                        "
				+ "cra.AVALIADO2 = r.ava_codigo1 and                                                      "
				+ "cra.AVALIADO3 = r.ava_codigo2 and                                                      "
				+ "cra.AVALIADO4 = r.ava_codigo3 and                                                      "
				+ "cra.AVALIADO5 = r.ava_codigo4)                                                "
				+ "                                                                               )   "
				+ "                                                                            )");

		// For identified questionnaires the LY_RESPOSTA rows also carry the evaluator code, so the
		// join is narrowed further to this evaluator. The clause is appended after the closing
		// parenthesis, so it is ANDed with the whole WHERE.
		if (questionarioIdentificado) {
			comandoSQL.append(" AND r.ava_codigo = :codAvaliador ");
		}

		DataMap pars = new DataMap();
		pars.put("ordemDeEnvio", ordemDeEnvio);
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);
		pars.put("codAvaliador", codAvaliador);

		repositorio.executaSQL(comandoSQL.toString(), pars);

	}

	/**
	 * Returns the evaluator's participation row for the application, or null when there is none.
	 */
	private DataMap obterParticipacaoDoAvaliadorNoQuestionario(String codAvaliador, String tipoObjetoAvaliador,
			String aplicacao, String tipoQuestionario, String questionario) {
		StringBuilder consulta = new StringBuilder(
				" SELECT TIPO_OBJETO, CODIGO, TIPO_QUESTIONARIO, " + "        APLICACAO, QUESTIONARIO, DATA_PART, OBRIGATORIA "
						+ "  FROM LY_PARTICIPACAO_QUEST " + "     WHERE TIPO_QUESTIONARIO = :tipoQuestionario "
						+ "     AND QUESTIONARIO = :questionario " + "     AND APLICACAO =   :aplicacao "
						+ "     AND TIPO_OBJETO =   :objetoAvaliador " + "     AND CODIGO =   :codAvaliador ");

		DataMap pars = new DataMap();
		pars.put("codAvaliador", codAvaliador);
		pars.put("objetoAvaliador", tipoObjetoAvaliador);
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	private DataMap obterDadosDoQuestionario(String codAvaliador, String aplicacao, String tipoQuestionario,
			String questionario) {

		StringBuilder consulta = new StringBuilder(" SELECT DISTINCT ly_aplic_questionario.*, "
				+ "             ly_resposta_aux.tipo_objeto tipoObjetoDoAvaliado " + " FROM   ly_aplic_questionario  "
				+ "        LEFT OUTER JOIN ly_resposta_aux ON "
				+ "            ly_aplic_questionario.tipo_questionario = ly_resposta_aux.tipo_questionario "
				+ "            AND ly_aplic_questionario.questionario = ly_resposta_aux.questionario "
				+ "             AND ly_aplic_questionario.aplicacao = ly_resposta_aux.aplicacao "
				+ "             AND ly_resposta_aux.avaliador = :codAvaliador   WHERE ly_aplic_questionario.tipo_questionario = :tipoQuestionario "
				+ "       AND ly_aplic_questionario.questionario = :questionario "
				+ "       AND ly_aplic_questionario.aplicacao = :aplicacao ");

		DataMap pars = new DataMap();
		pars.put("codAvaliador", codAvaliador);
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);

		return repositorio.buscaResultadoUnicoSql(consulta.toString(), pars);
	}

	/**
	 * Stamps DATA_PART with the current time. After this, listarQuestionariosAplicados no longer
	 * lists the application for this evaluator.
	 */
	private void incluiDataDeParticipacaoDoAvaliador(String codAvaliador, String tipoObjetoAvaliador, String aplicacao,
			String tipoQuestionario, String questionario) {
		String comandoSQL = " UPDATE LY_PARTICIPACAO_QUEST set DATA_PART = :now "
				+ "      WHERE TIPO_QUESTIONARIO = :tipoQuestionario " + "           AND QUESTIONARIO = :questionario "
				+ "                  AND APLICACAO =   :aplicacao "
				+ "                      AND TIPO_OBJETO =   :objetoAvaliador " + "              AND CODIGO =   :codigoAvaliador    "
				+ "      ";

		DataMap pars = new DataMap();
		pars.put("tipoQuestionario", tipoQuestionario);
		pars.put("questionario", questionario);
		pars.put("aplicacao", aplicacao);
		pars.put("objetoAvaliador", tipoObjetoAvaliador);
		pars.put("codigoAvaliador", codAvaliador);
		pars.put("now", servicoData.getDataHoraCorrenteDate());
		repositorio.executaSQL(comandoSQL.toString(), pars);
	}

	private DataMap listarResumoQuestionarioObjetivas() {

		return null;
	}

	private DataMap listarResumoQuestionarioSubjetivas() {
		return null;
	}

	/**
	 * Shared precondition check for anything keyed by a question and an evaluated object. The six
	 * common fields are always required. The required codes then depend on the object type: two
	 * for SUBDISCIPLINA, four for TURMA, five for the three composite types, and one otherwise.
	 */
	private void validarCamposObrigatorios(QuestaoAvaliacaoInstitucionalTD questaoTD) {
		Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliador(), "Código do Avaliador");
		Validacoes.validarCampoObrigatorio(questaoTD.getTipoQuestionario(), "Tipo do Questionário");
		Validacoes.validarCampoObrigatorio(questaoTD.getAplicacao(), "Aplicação do questionário");
		Validacoes.validarCampoObrigatorio(questaoTD.getQuestionario(), "Questionário");
		Validacoes.validarCampoObrigatorio(questaoTD.getCodQuestao(), "Código da questão");
		Validacoes.validarCampoObrigatorio(questaoTD.getTipoObjetoAvaliado(), "Tipo do Objeto Avaliado");

		if (questaoTD.getTipoObjetoAvaliado().equalsIgnoreCase("SUBDISCIPLINA")) {
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado2(), "Subdisciplina");
		} else if (questaoTD.getTipoObjetoAvaliado().equalsIgnoreCase("TURMA")) {
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado(), "Ano");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado2(), "Disciplina");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado3(), "Período");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado4(), "Turma");
		} else if (questaoTD.getTipoObjetoAvaliado().equalsIgnoreCase("TURMA-SUBDISCIPLINA")) {
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado(), "Ano");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado2(), "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado3(), "Período");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado4(), "Turma");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado5(), "Subdisciplina");
		} else if (questaoTD.getTipoObjetoAvaliado().equalsIgnoreCase("TURMA-ALUNO")) {
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado(), "Ano");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado2(), "Disciplina");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado3(), "Período");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado4(), "Turma");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado5(), "Código do Aluno");
		} else if (questaoTD.getTipoObjetoAvaliado().equalsIgnoreCase("TURMA-DOCENTE")) {
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado(), "Ano");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado2(), "Disciplina");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado3(), "Período");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado4(), "Turma");
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado5(), "Código do Docente");
		} else {
			Validacoes.validarCampoObrigatorio(questaoTD.getCodAvaliado(), "Código de quem será Avaliado");

		}

	}

	/**
	 * Runs the A_responder_questionario stored procedure through the repository with the given
	 * questionnaire, evaluated-object and evaluator identifiers. Nothing is read back.
	 */
	@Override
	public void executaSPResponderQuestionario(String aplicacao, String tipoQuestionario, String questionario,
			String tipoAvaliado, String codAvaliado, String tipoAvaliador, String codAvaliador) {
		A_responder_questionario.Params params = new A_responder_questionario.Params();
		params.setAplicacao(aplicacao);
		params.setCodavaliador(codAvaliador);
		params.setCodigoavaliado(codAvaliado);
		params.setQuestionario(questionario);
		params.setTipoobjetoavaliado(tipoAvaliado);
		params.setTipoobjetoavaliador(tipoAvaliador);
		params.setTipoquestionario(tipoQuestionario);
		A_responder_questionario.execute(repositorio, params);
	}

	/**
	 * Returns true only when the concurso exists and its questionnaire type, questionnaire and
	 * application are all filled. An unknown concurso throws instead of returning false.
	 */
	@Override
	public Boolean concursoPossuiQuestionario(String concurso) {
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");

		Ly_concurso dadosConcurso = (Ly_concurso) repositorio.buscarPorId(concurso, Ly_concurso.class);
		if (dadosConcurso == null) {
			throw new LyceumException("Concurso não encontrado.");
		}

		if (Validacoes.ehNullOuVazio(dadosConcurso.getTipo_questionario())
				|| Validacoes.ehNullOuVazio(dadosConcurso.getQuestionario())
				|| Validacoes.ehNullOuVazio(dadosConcurso.getAplicacao())) {
			return false;
		}

		return true;
	}

	/**
	 * Enrols a candidate in the concurso's questionnaire through a chain of inserts. Each
	 * permanent insert skips rows that already exist, so repeating the call for the same pair adds
	 * no duplicates. The staging rows are keyed by the session id, which only holds steady if
	 * every step runs on the same connection, as the transaction ensures.
	 */
	@Override
	@Transactional
	public void geraAplicacaoQuestionarioCandidato(String concurso, String candidato) {
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(candidato, "Candidato");

		Ly_concurso dadosConcurso = (Ly_concurso) repositorio.buscarPorId(concurso, Ly_concurso.class);
		if (dadosConcurso == null) {
			throw new LyceumException("Concurso não encontrado.");
		}

		if (Validacoes.ehNullOuVazio(dadosConcurso.getTipo_questionario())
				|| Validacoes.ehNullOuVazio(dadosConcurso.getQuestionario())
				|| Validacoes.ehNullOuVazio(dadosConcurso.getAplicacao())) {
			throw new LyceumException("Questionário não configurado para o concurso informado.");
		}

		// Creates the evaluated object for the concurso itself: type CONCURSO, with the code equal
		// to the concurso code. The description is converted to VARCHAR(50) and trimmed. The
		// insert is skipped when any LY_AVALIADO row already has this concurso.
		String sqlAvaliado = " INSERT INTO ly_avaliado (tipo_objeto, codigo, concurso, descricao) "
				+ " SELECT 'CONCURSO', concurso, concurso, RTRIM(LTRIM(CONVERT(VARCHAR(50),descricao))) "
				+ " FROM ly_concurso " + " WHERE NOT EXISTS (SELECT 1 FROM ly_avaliado WHERE concurso = ly_concurso.concurso) "
				+ "   AND concurso = :concurso ";

		Map<String, Object> params1 = new HashMap<String, Object>();
		params1.put("concurso", concurso);
		repositorio.executaInsert(sqlAvaliado, params1);

		// Creates the candidate's evaluator, whose code is the concurso code followed by the
		// candidate code; concurso "C01" and candidato "123" give "C01123". The name is cut to 50
		// characters. IN (:concCand) receives a single value here.
		String sqlAvaliadores = " INSERT INTO ly_avaliador(tipo_objeto, codigo, concurso, candidato, descricao) "
				+ " SELECT 'CANDIDATO',{fn CONCAT(concurso,candidato)}, concurso, candidato, {fn LEFT(nome_compl,50)} "
				+ " FROM ly_candidato " + " WHERE {fn CONCAT(concurso,candidato)} IN (:concCand) "
				+ "   AND {fn CONCAT(concurso,candidato)} NOT IN (SELECT {fn CONCAT(concurso,candidato)} FROM ly_avaliador WHERE tipo_objeto = 'CANDIDATO') ";

		Map<String, Object> paramsAvaliadores = new HashMap<String, Object>();
		paramsAvaliadores.put("concCand", concurso + candidato);
		repositorio.executaInsert(sqlAvaliadores, paramsAvaliadores);

		// Registers mandatory participation ('S', DATA_PART null) for that evaluator in the
		// concurso's application, unless the code already has a row for it.
		String sqlPartQuest = " INSERT INTO LY_PARTICIPACAO_QUEST (TIPO_OBJETO, CODIGO, TIPO_QUESTIONARIO, QUESTIONARIO, APLICACAO, DATA_PART, OBRIGATORIA) "
				+ " SELECT 'CANDIDATO', CODIGO, :tipoQuest, :questionario, :aplicacao, NULL, 'S' " + " FROM LY_AVALIADOR "
				+ " WHERE {fn CONCAT(CONCURSO,CANDIDATO)} IN (:concCand) "
				+ "   AND CODIGO NOT IN (SELECT CODIGO FROM LY_PARTICIPACAO_QUEST" + "                      WHERE TIPO_QUESTIONARIO = :tipoQuest "
				+ "                        AND QUESTIONARIO = :questionario " + "                        AND APLICACAO = :aplicacao) ";

		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put("tipoQuest", dadosConcurso.getTipo_questionario());
		params2.put("questionario", dadosConcurso.getQuestionario());
		params2.put("aplicacao", dadosConcurso.getAplicacao());
		params2.put("concCand", concurso + candidato);
		repositorio.executaInsert(sqlPartQuest, params2);

		// Stages one row pairing the concurso object with the candidate evaluator. The row is
		// tagged with the current session id, so staging rows from other sessions are never picked
		// up.
		String sqlAvaliadoAux = " INSERT INTO ly_avaliado_aux (conexao_id, codigo, tipo_objeto, codigo_ava, tipo_objeto_ava) "
				+ " SELECT :spid, concurso, 'CONCURSO', :concCand, 'CANDIDATO' " + " FROM ly_concurso " + " WHERE concurso = :concurso ";

		Map<String, Object> params3 = new HashMap<String, Object>();
		params3.put("spid", databaseUtil.getCurrentSPID());
		params3.put("concCand", concurso + candidato);
		params3.put("concurso", concurso);
		repositorio.executaInsert(sqlAvaliadoAux, params3);

		// Applies to the candidate every question of the questionnaire whose TIPO_OBJETO matches
		// the staged object, copying OBRIGATORIA from the question. NOT EXISTS skips questions
		// already applied with the same keys.
		String sqlQuestAplicada = " INSERT INTO ly_questao_aplicada (tipo_questionario, questionario, questao, tipo_objeto, codigo, aplicacao, par_tipo_objeto, par_codigo, obrigatoria) "
				+ " SELECT q.tipo_questionario, q.questionario, q.questao, q.tipo_objeto, a.codigo, :aplicacao, a.tipo_objeto_ava, a.codigo_ava, q.obrigatoria "
				+ " FROM ly_questao q WITH (nolock),  " + "     ly_avaliado_aux a WITH (nolock) "
				+ " WHERE q.tipo_objeto = a.tipo_objeto " + "   AND a.conexao_id = :spid " + "   AND q.tipo_questionario = :tipoQuest "
				+ "   AND q.questionario = :questionario " + "   AND NOT EXISTS (SELECT 1 "
				+ "                   FROM ly_questao_aplicada WITH (nolock) " + "                   WHERE questao = q.questao "
				+ "                     AND tipo_objeto = a.tipo_objeto " + "                     AND codigo = a.codigo "
				+ "                     AND aplicacao = :aplicacao " + "                     AND par_tipo_objeto = a.tipo_objeto_ava "
				+ "                     AND par_codigo = a.codigo_ava " + "                     AND tipo_questionario = :tipoQuest "
				+ "                     AND questionario = :questionario " + ") ";

		Map<String, Object> params4 = new HashMap<String, Object>();
		params4.put("spid", databaseUtil.getCurrentSPID());
		params4.put("tipoQuest", dadosConcurso.getTipo_questionario());
		params4.put("questionario", dadosConcurso.getQuestionario());
		params4.put("aplicacao", dadosConcurso.getAplicacao());
		repositorio.executaInsert(sqlQuestAplicada, params4);

		// Removes this session's staging rows; executaInsert is what runs the DELETE.
		String sqlDelAux = "DELETE FROM ly_avaliado_aux WHERE conexao_id = :spid";
		Map<String, Object> params5 = new HashMap<String, Object>();
		params5.put("spid", databaseUtil.getCurrentSPID());
		repositorio.executaInsert(sqlDelAux, params5);

		return;
	}

	/**
	 * Builds page 0 of a candidate's questionnaire in the layout named by forma_exibicao of the
	 * first open application returned. It throws when the concurso, the evaluator or an open
	 * application cannot be found, and for any layout text other than the three recognised ones
	 * (compared ignoring case).
	 */
	@Override
	public List<DataMap> obterQuestionarioCandidato(String concurso, String candidato) {
		Ly_concurso dadosConcurso = (Ly_concurso) repositorio.buscarPorId(concurso, Ly_concurso.class);
		if (dadosConcurso == null) {
			throw new LyceumException("Concurso não encontrado.");
		}

		String tipoObjetoAvaliador = "CANDIDATO";
		String codAvaliador = obterCodAvaliadorDoQuestionarioCandidato(candidato);
		if (Validacoes.ehNullOuVazio(codAvaliador)) {
			throw new LyceumException("Avaliador não encontrado para o candidato informado.");
		}

		List<DataMap> listaQuestionariosAplicados = listarQuestionariosAplicados(tipoObjetoAvaliador, codAvaliador,
				dadosConcurso.getTipo_questionario(), dadosConcurso.getQuestionario(), dadosConcurso.getAplicacao());
		if (Validacoes.ehNullOuVazio(listaQuestionariosAplicados)) {
			throw new LyceumException(
					"Não foi encontrado nenhum questionário aplicado para o concurso e candidato informados.");
		}
		DataMap questionarioAplicado = listaQuestionariosAplicados.get(0);

		String formaExibicao = Formatador.vaziaSeNull(questionarioAplicado.getString("forma_exibicao"));
		if (formaExibicao.equalsIgnoreCase("Questões seguidas dos avaliados")) {
			return listarPergRespDoQuestionarioQSA(0, dadosConcurso.getTipo_questionario(),
					dadosConcurso.getQuestionario(), dadosConcurso.getAplicacao(), tipoObjetoAvaliador, codAvaliador);
		} else if (formaExibicao.equalsIgnoreCase("Avaliado seguido das questões")) {
			List<DataMap> listaPergRespMap = listarPergRespDoQuestionarioASQ(0, dadosConcurso.getTipo_questionario(),
					dadosConcurso.getQuestionario(), dadosConcurso.getAplicacao(), tipoObjetoAvaliador, codAvaliador);
			if (listaPergRespMap != null && !listaPergRespMap.isEmpty()) {
				String codigoAtual = listaPergRespMap.get(0).getString("CODIGO");
				String codigo1Atual = listaPergRespMap.get(0).getString("CODIGO1");
				String codigo2Atual = listaPergRespMap.get(0).getString("CODIGO2");
				String codigo3Atual = listaPergRespMap.get(0).getString("CODIGO3");
				String codigo4Atual = listaPergRespMap.get(0).getString("CODIGO4");
				String tipoObjetoAtual = listaPergRespMap.get(0).getString("TIPO_OBJETO");
				String descricaoAtual = listaPergRespMap.get(0).getString("DESCRICAO");
				String nomeDisciplinaAtual = listaPergRespMap.get(0).getString("NOME_COMPL");

				// Only the first row receives descricaoAvaliando, because all rows of a page
				// belong to the same evaluated object.
				listaPergRespMap.get(0).put("descricaoAvaliando", defineDescricaoAvaliando(codigoAtual, codigo1Atual,
						codigo2Atual, codigo3Atual, codigo4Atual, tipoObjetoAtual, nomeDisciplinaAtual, descricaoAtual));
				return listaPergRespMap;
			}
			return listaPergRespMap;
		} else if (formaExibicao.equalsIgnoreCase("Avaliação em Caixas de Grupos")) {
			List<DataMap> listaPergRespMap = listarPergRespDoQuestionarioACG(0, dadosConcurso.getTipo_questionario(),
					dadosConcurso.getQuestionario(), dadosConcurso.getAplicacao(), tipoObjetoAvaliador, codAvaliador);
			if (listaPergRespMap != null && !listaPergRespMap.isEmpty()) {
				String codigoAtual = listaPergRespMap.get(0).getString("CODIGO");
				String codigo1Atual = listaPergRespMap.get(0).getString("CODIGO1");
				String codigo2Atual = listaPergRespMap.get(0).getString("CODIGO2");
				String codigo3Atual = listaPergRespMap.get(0).getString("CODIGO3");
				String codigo4Atual = listaPergRespMap.get(0).getString("CODIGO4");
				String tipoObjetoAtual = listaPergRespMap.get(0).getString("TIPO_OBJETO");
				String descricaoAtual = listaPergRespMap.get(0).getString("DESCRICAO");
				String nomeDisciplinaAtual = listaPergRespMap.get(0).getString("NOME_COMPL");

				listaPergRespMap.get(0).put("descricaoAvaliando", defineDescricaoAvaliando(codigoAtual, codigo1Atual,
						codigo2Atual, codigo3Atual, codigo4Atual, tipoObjetoAtual, nomeDisciplinaAtual, descricaoAtual));
				return listaPergRespMap;
			}
			return listaPergRespMap;
		} else {
			throw new LyceumException("Forma de exibição inválida: " + formaExibicao + ".");
		}
	}

	/**
	 * Candidate evaluator lookup by the CANDIDATO column and type CANDIDATO. Returns null when the
	 * candidate is not registered.
	 */
	@Override
	public String obterCodAvaliadorDoQuestionarioCandidato(String candidato) {

		String tipoObjetoAvaliador = "CANDIDATO";

		String consulta = "SELECT CODIGO FROM LY_AVALIADOR WHERE " + "TIPO_OBJETO = :tipoObjetoAvaliador "
				+ "AND CANDIDATO = :codCandidato";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codCandidato", candidato);
		pars.put("tipoObjetoAvaliador", tipoObjetoAvaliador);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(consulta, pars);

		return resultado == null ? null : resultado.getString("CODIGO");
	}

	/**
	 * Builds the question-first list from page 0 and returns its entry at paginaAtual. Returns an
	 * empty map when nothing is applied.
	 */
	@Override
	public DataMap obterQuestionarioQSA(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPergRespMap = listarPergRespDoQuestionarioQSA(0, tipoQuestionario, questionario, aplicacao,
				tipoObjetoAvaliador, codAvaliador);

		if (listaPergRespMap != null && !listaPergRespMap.isEmpty()) {
			return listaPergRespMap.get(paginaAtual);
		}

		return new DataMap();
	}

	/**
	 * Question-first layout. It groups the page's rows by QUESTAO and decorates each row (one per
	 * evaluated object) with widget flags, ID "Q_<questao>", a caption and the saved answer. Each
	 * group is then wrapped in a map numbered from 1. naoRespondeuObrigatoria is set on every
	 * unanswered row, whatever its OBRIGATORIA value.
	 */
	@Override
	public List<DataMap> listarPergRespDoQuestionarioQSA(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPergResp = listarPerguntasDaPaginaAtual(paginaAtual, tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		int numQuestao = 1;
		List<DataMap> listaOrganizada = new ArrayList<DataMap>();
		List<List<DataMap>> listaGroupBy = DataMap.groupBy(listaPergResp, "QUESTAO");

		for (List<DataMap> umaQuestaoComAvaliados : listaGroupBy) {
			for (DataMap umAvaliado : umaQuestaoComAvaliados) {

				definirTipoDeVisualizacao(umAvaliado);
				umAvaliado.put("codAvaliador", codAvaliador);
				umAvaliado.put("ID", "Q_" + umAvaliado.getString("QUESTAO"));

				umAvaliado.put("descricaoAvaliando",
						defineDescricaoAvaliando(umAvaliado.getString("CODIGO"), umAvaliado.getString("CODIGO1"),
								umAvaliado.getString("CODIGO2"), umAvaliado.getString("CODIGO3"),
								umAvaliado.getString("CODIGO4"), umAvaliado.getString("TIPO_OBJETO"),
								umAvaliado.getString("NOME_COMPL"), umAvaliado.getString("DESCRICAO")));

				QuestaoAvaliacaoInstitucionalTD questaoTD = criaQuestaoTD(tipoQuestionario, questionario, aplicacao,
						codAvaliador, umAvaliado);

				// Relies on definirTipoDeVisualizacao having just set the "subjective" flag.
				if (umAvaliado.getBoolean("subjective")) {

					DataMap respostaSubjetiva = obterRespostaSubjetiva(questaoTD);
					if (!Validacoes.ehNullOuVazio(respostaSubjetiva)) {
						umAvaliado.put("RESPOSTA_SUBJETIVA", respostaSubjetiva.getString("RESPOSTA_SUBJETIVA"));
					} else {
						umAvaliado.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
					}

				} else {

					List<DataMap> respostasAlternativas = obterAlternativasDasQuestoesERepostasJaEfetuadas(questaoTD);

					int cont = 0;
					Boolean respondeu = false;
					// Alternatives get IDs "Q_<questao>_<index>", so the third alternative of
					// question 12 is "Q_12_2". Any alternative marked RESPONDIDO makes the row
					// count as answered.
					for (DataMap alternativa : respostasAlternativas) {
						alternativa.put("ID", "Q_" + umAvaliado.getString("QUESTAO") + "_" + cont);
						alternativa.put("ID_QUESTAO", umAvaliado.getString("QUESTAO"));
						cont++;

						if (Formatador.stringToBoolean(alternativa.getString("RESPONDIDO"))) {
							umAvaliado.put("respondeu", respondeu = true);
							respondeu = true;
						}

					}

					if (!respondeu) {
						umAvaliado.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
					}

					umAvaliado.put("respostaAlternativas", respostasAlternativas);
				}

			}

			DataMap questao = new DataMap();
			// The statement texts and OBRIGATORIA come from the group's first row, since every row
			// in a group is the same question.
			String enunciadoSubjetiva = umaQuestaoComAvaliados.get(0).getString("QUESTAO_SUBJETIVA");
			String enunciadoObjetiva = umaQuestaoComAvaliados.get(0).getString("QUESTAO_OBJETIVA");
			String obrigatoria = umaQuestaoComAvaliados.get(0).getString("OBRIGATORIA");

			questao.put("numQuestao", numQuestao);
			questao.put("obrigatoria", obrigatoria);
			questao.put("enunciadoSubjetiva", enunciadoSubjetiva);
			questao.put("enunciadoObjetiva", enunciadoObjetiva);

			questao.put("listaAvaliados", umaQuestaoComAvaliados);

			listaOrganizada.add(questao);

			numQuestao++;
		}

		return listaOrganizada;
	}

	/**
	 * Evaluated-object-first layout for one page. It wraps the page's question rows with the
	 * caption and the five codes of the page's object, read from the first row because all rows of
	 * a page share them.
	 */
	@Override
	public DataMap obterQuestionarioASQ(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPergRespMap = listarPergRespDoQuestionarioASQ(paginaAtual, tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		if (listaPergRespMap != null && !listaPergRespMap.isEmpty()) {

			String codigoAtual = listaPergRespMap.get(0).getString("CODIGO");
			String codigo1Atual = listaPergRespMap.get(0).getString("CODIGO1");
			String codigo2Atual = listaPergRespMap.get(0).getString("CODIGO2");
			String codigo3Atual = listaPergRespMap.get(0).getString("CODIGO3");
			String codigo4Atual = listaPergRespMap.get(0).getString("CODIGO4");
			String tipoObjetoAtual = listaPergRespMap.get(0).getString("TIPO_OBJETO");
			String descricaoAtual = listaPergRespMap.get(0).getString("DESCRICAO");
			String nomeDisciplinaAtual = listaPergRespMap.get(0).getString("NOME_COMPL");

			DataMap questionarioMap = new DataMap();
			questionarioMap.put("descricaoAvaliando",
					defineDescricaoAvaliando(codigoAtual, codigo1Atual, codigo2Atual, codigo3Atual, codigo4Atual,
							tipoObjetoAtual, nomeDisciplinaAtual, descricaoAtual));
			questionarioMap.put("CODIGO", codigoAtual);
			questionarioMap.put("CODIGO1", codigo1Atual);
			questionarioMap.put("CODIGO2", codigo2Atual);
			questionarioMap.put("CODIGO3", codigo3Atual);
			questionarioMap.put("CODIGO4", codigo4Atual);
			questionarioMap.put("listaQuestoes", listaPergRespMap);

			return questionarioMap;
		}

		return new DataMap();
	}

	/**
	 * Decorates each question row of the page in place and numbers them 1 to n in question order.
	 * Subjective questions get their saved text; the others get their alternatives with RESPONDIDO
	 * marks. Both kinds set naoRespondeuObrigatoria when nothing is saved.
	 */
	@Override
	public List<DataMap> listarPergRespDoQuestionarioASQ(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPergResp = listarPerguntasDaPaginaAtual(paginaAtual, tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		int numQuestao = 1;

		for (DataMap perguntaMap : listaPergResp) {

			QuestaoAvaliacaoInstitucionalTD questaoTD = criaQuestaoTD(tipoQuestionario, questionario, aplicacao,
					codAvaliador, perguntaMap);
			perguntaMap.put("codAvaliador", codAvaliador);
			perguntaMap.put("numQuestao", numQuestao);
			numQuestao++;

			definirTipoDeVisualizacao(perguntaMap);
			perguntaMap.put("ID", "Q_" + perguntaMap.getString("QUESTAO"));

			String tipoAvaliacao = perguntaMap.getString("TIPO_AVALIACAO");
			// TIPO_AVALIACAO must be non-null. This check agrees with the "subjective" flag that
			// definirTipoDeVisualizacao sets.
			if (tipoAvaliacao.equalsIgnoreCase("subjective")) {

				DataMap respostaSubjetiva = obterRespostaSubjetiva(questaoTD);
				if (!Validacoes.ehNullOuVazio(respostaSubjetiva)) {
					perguntaMap.put("RESPOSTA_SUBJETIVA", respostaSubjetiva.getString("RESPOSTA_SUBJETIVA"));
				} else {
					perguntaMap.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
				}

			} else {

				List<DataMap> respostasAlternativas = obterAlternativasDasQuestoesERepostasJaEfetuadas(questaoTD);

				int cont = 0;
				Boolean respondeu = false;
				for (DataMap alternativa : respostasAlternativas) {
					alternativa.put("ID", "Q_" + perguntaMap.getString("QUESTAO") + "_" + cont);
					alternativa.put("ID_QUESTAO", perguntaMap.getString("QUESTAO"));
					cont++;

					if (Formatador.stringToBoolean(alternativa.getString("RESPONDIDO"))) {
						perguntaMap.put("respondeu", respondeu = true);
						respondeu = true;
					}

				}

				if (!respondeu) {
					perguntaMap.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
				}

				perguntaMap.put("respostaAlternativas", respostasAlternativas);

			}

		}

		return listaPergResp;

	}

	/**
	 * Same wrapping as obterQuestionarioASQ, plus a legend built from the alternatives of the
	 * first objective question on the page.
	 */
	@Override
	public DataMap obterQuestionarioACG(int paginaAtual, String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPergRespMap = listarPergRespDoQuestionarioACG(paginaAtual, tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		if (listaPergRespMap != null && !listaPergRespMap.isEmpty()) {

			String codigoAtual = listaPergRespMap.get(0).getString("CODIGO");
			String codigo1Atual = listaPergRespMap.get(0).getString("CODIGO1");
			String codigo2Atual = listaPergRespMap.get(0).getString("CODIGO2");
			String codigo3Atual = listaPergRespMap.get(0).getString("CODIGO3");
			String codigo4Atual = listaPergRespMap.get(0).getString("CODIGO4");
			String tipoObjetoAtual = listaPergRespMap.get(0).getString("TIPO_OBJETO");
			String descricaoAtual = listaPergRespMap.get(0).getString("DESCRICAO");
			String nomeDisciplinaAtual = listaPergRespMap.get(0).getString("NOME_COMPL");

			DataMap questionarioMap = new DataMap();
			questionarioMap.put("descricaoAvaliando",
					defineDescricaoAvaliando(codigoAtual, codigo1Atual, codigo2Atual, codigo3Atual, codigo4Atual,
							tipoObjetoAtual, nomeDisciplinaAtual, descricaoAtual));
			questionarioMap.put("CODIGO", codigoAtual);
			questionarioMap.put("CODIGO1", codigo1Atual);
			questionarioMap.put("CODIGO2", codigo2Atual);
			questionarioMap.put("CODIGO3", codigo3Atual);
			questionarioMap.put("CODIGO4", codigo4Atual);
			questionarioMap.put("listaQuestoes", listaPergRespMap);

			List<DataMap> legenda = obterLegendaDoQuestionario(listaPergRespMap);

			questionarioMap.put("tituloLegenda",
					"Ao fazer sua avaliação, marque o conceito que melhor reflete sua opinião.");
			questionarioMap.put("legenda", legenda);

			return questionarioMap;
		}

		return new DataMap();
	}

	/**
	 * Decorates the rows exactly as listarPergRespDoQuestionarioASQ does; only the wrapper built
	 * by obterQuestionarioACG differs.
	 */
	@Override
	public List<DataMap> listarPergRespDoQuestionarioACG(int paginaAtual, String tipoQuestionario, String questionario,
			String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaPergResp = listarPerguntasDaPaginaAtual(paginaAtual, tipoQuestionario, questionario,
				aplicacao, tipoObjetoAvaliador, codAvaliador);

		int numQuestao = 1;
		for (DataMap perguntaMap : listaPergResp) {

			QuestaoAvaliacaoInstitucionalTD questaoTD = criaQuestaoTD(tipoQuestionario, questionario, aplicacao,
					codAvaliador, perguntaMap);
			perguntaMap.put("codAvaliador", codAvaliador);
			perguntaMap.put("numQuestao", numQuestao);
			numQuestao++;

			definirTipoDeVisualizacao(perguntaMap);
			perguntaMap.put("ID", "Q_" + perguntaMap.getString("QUESTAO"));

			String tipoAvaliacao = perguntaMap.getString("TIPO_AVALIACAO");
			if (tipoAvaliacao.equalsIgnoreCase("subjective")) {

				perguntaMap.put("ID", "Q_" + perguntaMap.getString("QUESTAO"));
				DataMap respostaSubjetiva = obterRespostaSubjetiva(questaoTD);
				if (!Validacoes.ehNullOuVazio(respostaSubjetiva)) {
					perguntaMap.put("RESPOSTA_SUBJETIVA", respostaSubjetiva.getString("RESPOSTA_SUBJETIVA"));
				} else {
					perguntaMap.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
				}

			} else {

				List<DataMap> respostasAlternativas = obterAlternativasDasQuestoesERepostasJaEfetuadas(questaoTD);

				int cont = 0;
				Boolean respondeu = false;
				for (DataMap alternativa : respostasAlternativas) {
					alternativa.put("ID", "Q_" + perguntaMap.getString("QUESTAO") + "_" + cont);
					alternativa.put("ID_QUESTAO", perguntaMap.getString("QUESTAO"));
					cont++;

					if (Formatador.stringToBoolean(alternativa.getString("RESPONDIDO"))) {
						perguntaMap.put("respondeu", respondeu = true);
						respondeu = true;
					}

				}

				if (!respondeu) {
					perguntaMap.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
				}

				perguntaMap.put("respostaAlternativas", respostasAlternativas);
			}

		}

		return listaPergResp;
	}

	/**
	 * Whole-questionnaire variant, not paged. It loads and decorates every applied question, then
	 * reshapes the list according to the display form. Any form text other than the three
	 * recognised ones returns null.
	 */
	@Override
	public List<DataMap> listarQuestoesEAlternativasOrganizadas(String formaExibicao, String tipoQuestionario,
			String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaQuestoes = listarQuestoesEAlternativas(tipoQuestionario, questionario, aplicacao,
				tipoObjetoAvaliador, codAvaliador);

		if (formaExibicao.equalsIgnoreCase("Questões seguidas dos avaliados")) {
			return listarQuestaoSeguidaDosAvaliados(listaQuestoes);
		} else if (formaExibicao.equalsIgnoreCase("Avaliado seguido das questões")
				|| formaExibicao.equalsIgnoreCase("Avaliação em Caixas de Grupos")) {
			return listarAvaliadoSeguidoDasQuestoes(listaQuestoes, formaExibicao);
		}

		return null;
	}

	/**
	 * Groups decorated rows by QUESTAO and prefixes IDs per evaluated object, so one question can
	 * appear once per object with distinct IDs. For example, the second object under question 12
	 * gets ID "A2_Q_12", its first alternative gets "A2Q_12_0", and its alternatives' ID_QUESTAO
	 * becomes 2. Groups are numbered from 1.
	 */
	private List<DataMap> listarQuestaoSeguidaDosAvaliados(List<DataMap> listaQuestoes) {

		List<List<DataMap>> listaGroupBy = DataMap.groupBy(listaQuestoes, "QUESTAO");

		List<DataMap> listaOrganizada = new ArrayList<DataMap>();
		int numQuestao = 0;
		for (List<DataMap> umaQuestaoComAvaliados : listaGroupBy) {
			int idAvaliado = 0;
			for (DataMap umAvaliado : umaQuestaoComAvaliados) {
				idAvaliado++;

				umAvaliado.put("descricaoAvaliando",
						defineDescricaoAvaliando(umAvaliado.getString("CODIGO"), umAvaliado.getString("CODIGO1"),
								umAvaliado.getString("CODIGO2"), umAvaliado.getString("CODIGO3"),
								umAvaliado.getString("CODIGO4"), umAvaliado.getString("TIPO_OBJETO"),
								umAvaliado.getString("NOME_COMPL"), umAvaliado.getString("DESCRICAO")));
				umAvaliado.put("ID", "A" + idAvaliado + "_" + umAvaliado.getString("ID"));

				if (!umAvaliado.getBoolean("subjective")) {

					// Every objective row must already carry respostaAlternativas, as set by
					// listarQuestoesEAlternativas.
					List<DataMap> respostasAlternativas = (List<DataMap>) umAvaliado.get("respostaAlternativas");

					for (DataMap umaAlternativa : respostasAlternativas) {
						umaAlternativa.put("ID", "A" + idAvaliado + umaAlternativa.getString("ID"));
						umaAlternativa.put("ID_QUESTAO", idAvaliado);
					}

				}

			}

			// The statement texts and OBRIGATORIA are taken from the group's first row.
			DataMap questao = new DataMap();
			String enunciadoSubjetiva = umaQuestaoComAvaliados.get(0).getString("QUESTAO_SUBJETIVA");
			String enunciadoObjetiva = umaQuestaoComAvaliados.get(0).getString("QUESTAO_OBJETIVA");
			String obrigatoria = umaQuestaoComAvaliados.get(0).getString("OBRIGATORIA");

			numQuestao++;
			questao.put("numQuestao", numQuestao);
			questao.put("obrigatoria", obrigatoria);

			questao.put("enunciadoSubjetiva", enunciadoSubjetiva);
			questao.put("enunciadoObjetiva", enunciadoObjetiva);
			questao.put("listaAvaliados", umaQuestaoComAvaliados);

			listaOrganizada.add(questao);
		}

		return listaOrganizada;
	}

	/**
	 * Splits the flat, ordered question list into one map per evaluated object by comparing each
	 * row's codes with the current group's codes. It depends on the ORDER BY in listarQuestoes
	 * keeping each object's rows adjacent. Trace with rows A, A, B: the two A rows become
	 * questions 1 and 2; B closes group A and opens group B as question 1; being the last row, B
	 * also closes its own group, giving two maps. The list must not be empty, because the first
	 * row seeds the current key.
	 */
	private List<DataMap> listarAvaliadoSeguidoDasQuestoes(List<DataMap> listaQuestoes, String formaDeExibicao) {

		List<DataMap> listaOrganizada = new ArrayList<DataMap>();

		String codigoAtual = listaQuestoes.get(0).getString("CODIGO");
		String codigo1Atual = listaQuestoes.get(0).getString("CODIGO1");
		String codigo2Atual = listaQuestoes.get(0).getString("CODIGO2");
		String codigo3Atual = listaQuestoes.get(0).getString("CODIGO3");
		String codigo4Atual = listaQuestoes.get(0).getString("CODIGO4");
		String tipoObjetoAtual = listaQuestoes.get(0).getString("TIPO_OBJETO");
		String descricaoAtual = listaQuestoes.get(0).getString("DESCRICAO");
		String nomeDisciplinaAtual = listaQuestoes.get(0).getString("NOME_COMPL");

		List<DataMap> questoesDoAvaliado = new ArrayList<DataMap>();
		Integer numQuestao = 0;
		for (DataMap umaQuestao : listaQuestoes) {

			String codigoCorrente = umaQuestao.getString("CODIGO");
			String codigo1Corrente = umaQuestao.getString("CODIGO1");
			String codigo2Corrente = umaQuestao.getString("CODIGO2");
			String codigo3Corrente = umaQuestao.getString("CODIGO3");
			String codigo4Corrente = umaQuestao.getString("CODIGO4");

			// Codes that are null in the current group are not compared, and CODIGO4 is compared
			// only when CODIGO3 is non-null. codigoAtual itself must be non-null.
			if (codigoAtual.equalsIgnoreCase(codigoCorrente)
					&& (codigo1Atual == null || codigo1Atual.equalsIgnoreCase(codigo1Corrente))
					&& (codigo2Atual == null || codigo2Atual.equalsIgnoreCase(codigo2Corrente))
					&& (codigo3Atual == null || (codigo3Atual.equalsIgnoreCase(codigo3Corrente)
							&& (codigo4Atual == null || (codigo4Atual.equalsIgnoreCase(codigo4Corrente)))))) {

				// numQuestao counts from 1 within the current group.
				umaQuestao.put("numQuestao", numQuestao += 1);
				questoesDoAvaliado.add(umaQuestao);

				// indexOf locates the row through equals, and a match on the final position
				// flushes the last group.
				if (listaQuestoes.indexOf(umaQuestao) == listaQuestoes.size() - 1) {
					criaMapAvaliadoComQuestoesEAdicionaNaListagem(listaOrganizada, codigoAtual, codigo1Atual,
							codigo2Atual, codigo3Atual, codigo4Atual, tipoObjetoAtual, descricaoAtual,
							nomeDisciplinaAtual, questoesDoAvaliado, formaDeExibicao);
				}

			} else {

				criaMapAvaliadoComQuestoesEAdicionaNaListagem(listaOrganizada, codigoAtual, codigo1Atual, codigo2Atual,
						codigo3Atual, codigo4Atual, tipoObjetoAtual, descricaoAtual, nomeDisciplinaAtual,
						questoesDoAvaliado, formaDeExibicao);

				// A fresh list starts the new group; the previous list stays in the map just
				// added.
				questoesDoAvaliado = new ArrayList<DataMap>();

				numQuestao = 0;
				umaQuestao.put("numQuestao", numQuestao += 1);
				questoesDoAvaliado.add(umaQuestao);

				codigoAtual = umaQuestao.getString("CODIGO");
				codigo1Atual = umaQuestao.getString("CODIGO1");
				codigo2Atual = umaQuestao.getString("CODIGO2");
				codigo3Atual = umaQuestao.getString("CODIGO3");
				codigo4Atual = umaQuestao.getString("CODIGO4");
				tipoObjetoAtual = umaQuestao.getString("TIPO_OBJETO");
				descricaoAtual = umaQuestao.getString("DESCRICAO");
				nomeDisciplinaAtual = umaQuestao.getString("NOME_COMPL");

				// a última questão pode iniciar um novo avaliado; o grupo dela também precisa ser incluído
				if (listaQuestoes.indexOf(umaQuestao) == listaQuestoes.size() - 1) {
					criaMapAvaliadoComQuestoesEAdicionaNaListagem(listaOrganizada, codigoAtual, codigo1Atual,
							codigo2Atual, codigo3Atual, codigo4Atual, tipoObjetoAtual, descricaoAtual,
							nomeDisciplinaAtual, questoesDoAvaliado, formaDeExibicao);
				}
			}

		}

		return listaOrganizada;
	}

	/**
	 * Wraps one group with its questions, caption and five codes. For the grouped-box form it also
	 * adds a legend and a fixed instruction title.
	 */
	private void criaMapAvaliadoComQuestoesEAdicionaNaListagem(List<DataMap> listaOrganizada, String codigoAtual,
			String codigo1Atual, String codigo2Atual, String codigo3Atual, String codigo4Atual, String tipoObjetoAtual,
			String descricaoAtual, String nomeDisciplinaAtual, List<DataMap> questoesDoAvaliado,
			String formaDeExibicao) {
		DataMap avaliadoMap = new DataMap();

		if (formaDeExibicao != null && formaDeExibicao.equalsIgnoreCase("Avaliação em Caixas de Grupos")) {
			List<DataMap> legenda = obterLegendaDoQuestionario(questoesDoAvaliado);

			avaliadoMap.put("tituloLegenda",
					"Ao fazer sua avaliação, marque o conceito que melhor reflete sua opinião.");
			avaliadoMap.put("legenda", legenda);
		}

		avaliadoMap.put("listaQuestoes", questoesDoAvaliado);
		avaliadoMap.put("descricaoAvaliando",
				defineDescricaoAvaliando(codigoAtual, codigo1Atual, codigo2Atual, codigo3Atual, codigo4Atual,
						tipoObjetoAtual, nomeDisciplinaAtual, descricaoAtual));
		avaliadoMap.put("CODIGO", codigoAtual);
		avaliadoMap.put("CODIGO1", codigo1Atual);
		avaliadoMap.put("CODIGO2", codigo2Atual);
		avaliadoMap.put("CODIGO3", codigo3Atual);
		avaliadoMap.put("CODIGO4", codigo4Atual);
		listaOrganizada.add(avaliadoMap);
	}

	/**
	 * Builds the legend from the first objective question that has alternatives, with one
	 * "CONCEITO - DESCRICAO" entry per alternative; concept 3 described "Bom" gives "3 - Bom".
	 * Objective questions without alternatives are passed over, and a list with only subjective
	 * questions gives an empty legend.
	 */
	private List<DataMap> obterLegendaDoQuestionario(List<DataMap> questoesDoAvaliado) {
		List<DataMap> legenda = new ArrayList<DataMap>();
		for (DataMap umaQuestao : questoesDoAvaliado) {
			if (!umaQuestao.getBoolean("subjective")) {

				List<DataMap> alternativas = (List<DataMap>) umaQuestao.get("respostaAlternativas");

				for (DataMap umaAlternativa : alternativas) {
					DataMap descricaoConceito = new DataMap();
					descricaoConceito.put("descricaoConceito",
							umaAlternativa.getString("CONCEITO") + " - " + umaAlternativa.getString("DESCRICAO"));
					legenda.add(descricaoConceito);
				}

				if (!legenda.isEmpty()) {
					break;
				}

			}

		}
		return legenda;
	}

	/**
	 * Builds the human-readable caption of the evaluated object from its codes. For example, TURMA
	 * with CODIGO3 "T1" and discipline "Física" gives "Avaliado (Turma) - Turma: T1 - Disciplina:
	 * Física"; TURMA-DOCENTE adds the teacher description and "Ano/Sem: CODIGO/CODIGO1". The
	 * SUBDISCIPLINA text is used only when no discipline name is present; with a name, that type
	 * falls through to the generic "Avaliando (<type>) - <descricao>". tipoObjeto must be
	 * non-null.
	 */
	private String defineDescricaoAvaliando(String codigo, String codigo1, String codigo2, String codigo3,
			String codigo4, String tipoObjeto, String nomeDisciplina, String descricao) {
		if (Validacoes.ehNullOuVazio(nomeDisciplina) && tipoObjeto.equalsIgnoreCase("SUBDISCIPLINA")) {
			return "Avaliado (SubDisciplina) - Subdisciplina: " + codigo1
					+ (Validacoes.ehNullOuVazio(nomeDisciplina) ? " "
							: " - Disciplina: " + nomeDisciplina);

		} else if (tipoObjeto.equalsIgnoreCase("TURMA")) {
			return "Avaliado (Turma) - Turma: " + codigo3 + (Validacoes.ehNullOuVazio(nomeDisciplina) ? " "
					: " - Disciplina: " + nomeDisciplina);

		}

		else if (tipoObjeto.equalsIgnoreCase("TURMA-SUBDISCIPLINA")) {
			return "Avaliado (Turma-Subdisciplina) - Turma: " + codigo3 + " - Subdisciplina: " + codigo4
					+ (Validacoes.ehNullOuVazio(nomeDisciplina) ? " "
							: " - Disciplina: " + nomeDisciplina);
		}

		else if (tipoObjeto.equalsIgnoreCase("TURMA-ALUNO")) {
			return "Avaliado (Turma-Aluno) - Aluno: " + descricao
					+ (Validacoes.ehNullOuVazio(nomeDisciplina) ? " "
							: " - Disciplina: " + nomeDisciplina)
					+ " - Turma: " + codigo3 + " - Ano/Sem: " + codigo + "/" + codigo1;
		}

		else if (tipoObjeto.equalsIgnoreCase("TURMA-DOCENTE")) {
			return "Avaliado (Turma-Docente) - Docente: " + descricao
					+ (Validacoes.ehNullOuVazio(nomeDisciplina) ? " "
							: " - Disciplina: " + nomeDisciplina)
					+ " - Turma: " + codigo3 + " - Ano/Sem: " + codigo + "/" + codigo1;
		}

		else if (tipoObjeto.equalsIgnoreCase("OUTROS")) {
			return "Avaliado: " + codigo;
		}

		return "Avaliando (" + tipoObjeto + ") - " + descricao;
	}

	/**
	 * Decorates every applied question with widget flags, an ID and any saved draft text, and adds
	 * alternatives with answer marks for objective questions. The draft-text lookup runs for every
	 * row, so an objective question with a draft row also gets RESPOSTA_SUBJETIVA.
	 */
	private List<DataMap> listarQuestoesEAlternativas(String tipoQuestionario, String questionario, String aplicacao,
			String tipoObjetoAvaliador, String codAvaliador) {

		List<DataMap> listaQuestoes = listarQuestoes(tipoQuestionario, questionario, aplicacao, tipoObjetoAvaliador,
				codAvaliador);

		for (DataMap umaQuestao : listaQuestoes) {

			QuestaoAvaliacaoInstitucionalTD questaoTD = criaQuestaoTD(tipoQuestionario, questionario, aplicacao,
					codAvaliador, umaQuestao);

			definirTipoDeVisualizacao(umaQuestao);
			umaQuestao.put("ID", "Q_" + umaQuestao.getString("QUESTAO"));

			DataMap respostaSubjetiva = obterRespostaSubjetiva(questaoTD);
			if (respostaSubjetiva != null) {
				umaQuestao.put("RESPOSTA_SUBJETIVA", respostaSubjetiva.getString("RESPOSTA_SUBJETIVA"));
			} else if (umaQuestao.getBoolean("subjective")) {
				umaQuestao.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
			}

			if (!umaQuestao.getBoolean("subjective")) {

				List<DataMap> respostasAlternativas = obterAlternativasDasQuestoesERepostasJaEfetuadas(questaoTD);

				int cont = 0;
				Boolean respondeu = false;
				for (DataMap alternativa : respostasAlternativas) {
					alternativa.put("ID", "Q_" + umaQuestao.getString("QUESTAO") + "_" + cont);
					alternativa.put("ID_QUESTAO", umaQuestao.getString("QUESTAO"));
					cont++;

					// Here, answered means RESPONDIDO equals "S" ignoring case, checked directly
					// rather than through Formatador.stringToBoolean.
					if (alternativa.getString("RESPONDIDO") != null
							&& alternativa.getString("RESPONDIDO").equalsIgnoreCase("S")) {
						umaQuestao.put("respondeu", true);
						respondeu = true;
					}

				}

				if (!respondeu) {
					umaQuestao.put("naoRespondeuObrigatoria", "É obrigatória a resposta desta questão!");
				}

				umaQuestao.put("respostaAlternativas", respostasAlternativas);

			}

		}

		return listaQuestoes;
	}

	/**
	 * Sets four boolean flags from TIPO_AVALIACAO, compared ignoring case. At most one flag is
	 * true, and all four are false for any other value. TIPO_AVALIACAO must be non-null.
	 */
	private void definirTipoDeVisualizacao(DataMap umaQuestao) {
		if (umaQuestao.getString("TIPO_AVALIACAO").equalsIgnoreCase("CheckBox")) {
			umaQuestao.put("checkbox", true);
		} else {
			umaQuestao.put("checkbox", false);
		}

		if (umaQuestao.getString("TIPO_AVALIACAO").equalsIgnoreCase("ComboBox")) {
			umaQuestao.put("combobox", true);
		} else {
			umaQuestao.put("combobox", false);
		}

		if (umaQuestao.getString("TIPO_AVALIACAO").equalsIgnoreCase("OptionButton")) {
			umaQuestao.put("optionbutton", true);
		} else {
			umaQuestao.put("optionbutton", false);
		}

		if (umaQuestao.getString("TIPO_AVALIACAO").equalsIgnoreCase("Subjective")) {
			umaQuestao.put("subjective", true);
		} else {
			umaQuestao.put("subjective", false);
		}
	}

	/**
	 * Maps a question row into the key object used by the draft-answer methods. The codes shift by
	 * one: CODIGO becomes codAvaliado, CODIGO1 becomes codAvaliado2, and so on up to CODIGO4 as
	 * codAvaliado5, matching AVALIADO..AVALIADO5 in the draft tables. QUESTAO is read as a Long,
	 * and TIPO becomes the question type.
	 */
	private QuestaoAvaliacaoInstitucionalTD criaQuestaoTD(String tipoQuestionario, String questionario,
			String aplicacao, String codAvaliador, DataMap umaQuestao) {
		QuestaoAvaliacaoInstitucionalTD questaoTD = new QuestaoAvaliacaoInstitucionalTD();
		questaoTD.setCodAvaliador(codAvaliador);
		questaoTD.setTipoQuestionario(tipoQuestionario);
		questaoTD.setQuestionario(questionario);
		questaoTD.setAplicacao(aplicacao);
		questaoTD.setTipoObjetoAvaliado(umaQuestao.getString("TIPO_OBJETO"));
		questaoTD.setCodQuestao(umaQuestao.getLong("QUESTAO"));
		questaoTD.setTipoQuestao(umaQuestao.getString("TIPO"));
		questaoTD.setCodAvaliado(umaQuestao.getString("CODIGO"));
		questaoTD.setCodAvaliado2(umaQuestao.getString("CODIGO1"));
		questaoTD.setCodAvaliado3(umaQuestao.getString("CODIGO2"));
		questaoTD.setCodAvaliado4(umaQuestao.getString("CODIGO3"));
		questaoTD.setCodAvaliado5(umaQuestao.getString("CODIGO4"));
		return questaoTD;
	}


}
