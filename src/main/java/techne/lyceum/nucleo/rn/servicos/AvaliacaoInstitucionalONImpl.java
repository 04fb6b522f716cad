/*
 * Exposes the institutional evaluation operations as a Spring bean and hands nearly every call,
 * with its arguments unchanged and in the same order, to the single injected
 * ServicoAvaliacaoInstitucional, returning that service's result as is. No state is kept here
 * apart from that shared collaborator, so all results come from the delegate. The paging methods
 * take a page number alongside the questionnaire keys (type, questionnaire, application), and the
 * send and answer methods take the same keys plus an evaluator code.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAvaliacaoInstitucional;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;

/**
 * Registered under the bean name "AvaliacaoInstitucionalON", so anything that looks this bean up
 * by that name depends on the string staying as it is.
 */
@Service("AvaliacaoInstitucionalON")
public class AvaliacaoInstitucionalONImpl implements AvaliacaoInstitucionalON {

	/**
	 * Set by Spring field injection after construction; an instance built with new leaves it null,
	 * and every delegating method below would then throw NullPointerException.
	 */
	@Autowired
	private ServicoAvaliacaoInstitucional servicoAvaliacaoInstitucional;

	/**
	 * The student variant is keyed by a String student code, while the teacher variant below takes
	 * a Long teacher code; both forward to separate delegate methods.
	 */
	@Override
	public List<DataMap> listarQuestionariosAOnline(String tipoQuestionario, String questionario,
		String aplicacao, String codAluno) {
		return servicoAvaliacaoInstitucional.listarQuestionariosAOnline(tipoQuestionario, questionario, 
			aplicacao, codAluno);
	}

	/**
	 * The returned evaluator code is what callers pass as codAvaliador to the per-page question
	 * and send methods.
	 */
	@Override
	public String obterCodAvaliadorDoQuestionarioAOnline(String codAluno) {
		return servicoAvaliacaoInstitucional.obterCodAvaliadorDoQuestionarioAOnline(codAluno);
	}

	@Override
	public List<DataMap> listarQuestionariosDOnline(String tipoQuestionario, String questionario, 
		String aplicacao, Long codDocente) {
		return servicoAvaliacaoInstitucional.listarQuestionariosDOnline(tipoQuestionario, questionario, 
			aplicacao, codDocente);
	}

	@Override
	public String obterCodAvaliadorDoQuestionarioDOnline(Long codDocente) {
		return servicoAvaliacaoInstitucional.obterCodAvaliadorDoQuestionarioDOnline(codDocente);
	}

	/**
	 * The last parameter is named codAvaliador here but codAluno in the interface; Java binds by
	 * position, so the caller's value still reaches the delegate in fifth place.
	 */
	@Override
	public List<DataMap> listarAvaliadosDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario,
		String questionario, String aplicacao, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarAvaliadosDaPaginaAtualAOnline(paginaAtual, tipoQuestionario, 
			questionario, aplicacao, codAvaliador);
	}

	/**
	 * Unlike the online variant above, the caller supplies the evaluator object type explicitly,
	 * and it is forwarded just before the evaluator code.
	 */
	@Override
	public List<DataMap> listarAvaliadosDaPaginaAtual(int paginaAtual, String tipoQuestionario,
		String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarAvaliadosDaPaginaAtual(paginaAtual, tipoQuestionario, 
			questionario, aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	@Override
	public List<DataMap> listarPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario,
		String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarPaginasDoQuestionarioPorAvaliados(tipoQuestionario, questionario, 
			aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	/**
	 * The total is meant to be used with the two page-listing methods to build a paginator, so all
	 * three should receive the same five keys.
	 */
	@Override
	public int obterTotalPaginasDoQuestionarioPorAvaliados(String tipoQuestionario, String questionario,
		String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		return servicoAvaliacaoInstitucional.obterTotalPaginasDoQuestionarioPorAvaliados(tipoQuestionario, questionario, 
			aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	@Override
	public List<DataMap> listarPerguntasDaPaginaAtualAOnline(int paginaAtual, String tipoQuestionario,
		String questionario, String aplicacao, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarPerguntasDaPaginaAtualAOnline(paginaAtual, tipoQuestionario, 
			questionario, aplicacao, codAvaliador);
	}

	@Override
	public List<DataMap> listarPerguntasDaPaginaAtual(int paginaAtual, String tipoQuestionario,
		String questionario, String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarPerguntasDaPaginaAtual(paginaAtual, tipoQuestionario, 
			questionario, aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	@Override
	public List<DataMap> listarPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario,
		String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarPaginasDoQuestionarioPorPerguntas(tipoQuestionario, questionario, 
			aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	/**
	 * Question-based counterpart of the avaliados total above; mixing the two totals with the
	 * other kind's page list would page over different sets.
	 */
	@Override
	public int obterTotalPaginasDoQuestionarioPorPerguntas(String tipoQuestionario, String questionario,
		String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		return servicoAvaliacaoInstitucional.obterTotalPaginasDoQuestionarioPorPerguntas(tipoQuestionario, questionario, 
			aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	/**
	 * Nothing here catches exceptions, so any failure raised by the delegate while sending reaches
	 * the caller directly.
	 */
	@Override
	public void enviarQuestionarioAOnline(String tipoQuestionario, String questionario, 
		String aplicacao, String codAvaliador) {
		servicoAvaliacaoInstitucional.enviarQuestionarioAOnline(tipoQuestionario, questionario, 
			aplicacao, codAvaliador);
	}

	@Override
	public void enviarQuestionario(String tipoQuestionario, String questionario, 
		String aplicacao, String tipoObjetoAvaliador, String codAvaliador) {
		servicoAvaliacaoInstitucional.enviarQuestionario(tipoQuestionario, questionario, 
			aplicacao, tipoObjetoAvaliador, codAvaliador);
	}

	/**
	 * The student code comes first here, unlike listarQuestionariosAOnline where it is last; the
	 * order is kept when forwarding.
	 */
	@Override
	public List<DataMap> listarQuestionariosAluno(String codAluno, String tipoQuestionario, String questionario,
		String aplicacao) {
		return servicoAvaliacaoInstitucional.listarQuestionariosAluno(codAluno, tipoQuestionario, 
			questionario, aplicacao);
	}

	@Override
	public List<DataMap> listarQuestoes(String tipoQuestionario, String questionario, 
		String aplicacao, String tipoObjeto, String codAvaliador) {
		return servicoAvaliacaoInstitucional.listarQuestoes(tipoQuestionario, questionario, aplicacao, 
			tipoObjeto, codAvaliador);
	}

	@Override
	public List<DataMap> listarResumoDoQuestionario(String avaliador) {
		return null;
	}

	public List<DataMap> enviarRespostas(List<DataMap> resposta) {
		return null;
	}

	@Override
	public List<DataMap> listarQuestionariosPendentesDoAluno(String codAluno) {
		return servicoAvaliacaoInstitucional.listarQuestionariosPendentesDoAluno(codAluno);
	}

	@Override
	public List<DataMap> listarQuestionariosPendentesDoDocente(Long codDocente) {
		return servicoAvaliacaoInstitucional.listarQuestionariosPendentesDoDocente(codDocente);
	}

	@Override
	public List<DataMap> listarQuestionariosPendentesDoCandidato(String candidato, String concurso) {
		return servicoAvaliacaoInstitucional.listarQuestionariosPendentesDoCandidato(candidato, concurso);
	}

	@Override
	public List<DataMap> listarNumeroDeQuestionariosDosAlunosDoResponsavel(List<DataMap> alunosDoResponsavel) {
		return servicoAvaliacaoInstitucional.listarNumeroDeQuestionariosDosAlunosDoResponsavel(alunosDoResponsavel);
	}

	@Override
	public List<DataMap> listarNumeroDeQuestionariosDoDocente(Long codDocente) {
		return servicoAvaliacaoInstitucional.listarNumeroDeQuestionariosDoDocente(codDocente);
	}

	/**
	 * Reads the stored subjective answer for the question identified by questaoTD.
	 */
	@Override
	public DataMap obterRespostaSubjetiva(QuestaoAvaliacaoInstitucionalTD questaoTD) {
		return servicoAvaliacaoInstitucional.obterRespostaSubjetiva(questaoTD);
	}

	/**
	 * Returns the question's alternatives together with answers already given, which a caller can
	 * show before saving changes through atualizaRespostaDasQuestoes.
	 */
	@Override
	public List<DataMap> obterAlternativasDasQuestoesERepostasJaEfetuadas(QuestaoAvaliacaoInstitucionalTD questaoTD) {
		return servicoAvaliacaoInstitucional.obterAlternativasDasQuestoesERepostasJaEfetuadas(questaoTD);
	}

	/**
	 * Saves the chosen alternatives and the free-text answer for one question in a single delegate
	 * call.
	 */
	@Override
	public void atualizaRespostaDasQuestoes(QuestaoAvaliacaoInstitucionalTD questaoTD, 
		List<DataMap> respostasDaQuestao, String respostaSubjetiva) {
		servicoAvaliacaoInstitucional.atualizaRespostaDasQuestoes(questaoTD, respostasDaQuestao, 
			respostaSubjetiva);
	}

	/**
	 * The evaluator code comes first here, whereas the send methods take it last; swapping them
	 * still compiles because every parameter is a String.
	 */
	@Override
	public void verificaRespostasObrigatorias(String codAvaliador, String aplicacao, String tipoQuestionario,
		String questionario) {
		servicoAvaliacaoInstitucional.verificaRespostasObrigatorias(codAvaliador, aplicacao, 
			tipoQuestionario, questionario);
	}

	/**
	 * All seven arguments are Strings passed by position, so a swapped pair (for example avaliado
	 * and avaliador codes) compiles without warning and reaches the delegate as given.
	 */
	@Override
	public void executaSPResponderQuestionario(String aplicacao, String tipoQuestionario,
		String questionario, String tipoAvaliado, String codAvaliado, String tipoAvaliador,
		String codAvaliador) {
		servicoAvaliacaoInstitucional.executaSPResponderQuestionario(aplicacao, tipoQuestionario, 
			questionario, tipoAvaliado, codAvaliado, tipoAvaliador, codAvaliador);
	}

}
