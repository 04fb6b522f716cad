/*
 * Spring service, bean "negociacaoOnlineON", that implements NegociacaoOnlineON by handing each
 * call to one of seven injected DAO services. Option data, unsent agreements and option documents
 * go to servicoOpcoesNegociacaoDAO. Sent and generated agreements, sent charges and history
 * records go to servicoNegociacaoHistCobrancaDAO, and the course, period, unit and rule listings
 * go to their own option DAOs. Only listarCursosOpcao and listarUnidOpcao add logic, returning an
 * empty list for a null key instead of querying. All other arguments and results pass through
 * unchanged, and the class keeps no state beyond its injected references.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.NegociacaoOnlineUsuarioTD;
import techne.lyceum.nucleo.rn.ServicoNegociacaoHistCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocRegrasDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegocUnidDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegociacaoDAO;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

@Service("negociacaoOnlineON")
public class NegociacaoOnlineONImpl implements NegociacaoOnlineON {

	/**
	 * None of these fields is set inside this class; Spring fills them after construction, so an
	 * instance created with new has them all null.
	 */
	@Autowired
	private ServicoNegociacaoHistCobrancaDAO servicoNegociacaoHistCobrancaDAO;
	@Autowired
	private ServicoOpcoesNegociacaoDAO servicoOpcoesNegociacaoDAO;
	@Autowired
	private ServicoOpcoesNegocCursoDAO servicoOpcoesNegocCursoDAO;
	@Autowired
	private ServicoOpcoesNegocPeriodoDAO servicoOpcoesNegocPeriodoDAO;
	@Autowired
	private ServicoOpcoesNegocUnidDAO servicoOpcoesNegocUnidDAO;
	@Autowired
	private ServicoOpcoesNegocRegrasDAO servicoOpcoesNegocRegrasDAO;
	@Autowired
	private ServicoRespFinanDAO servicoRespFinanDAO;

	@Override
	public NegociacaoOnlineUsuarioTD obtemOpcaoNegociacaoUsuarioLogado() {
		// Takes no arguments, so the user context is resolved inside servicoOpcoesNegociacaoDAO
		// and not supplied by the caller.
		return servicoOpcoesNegociacaoDAO.obtemOpcaoNegociacaoUsuarioLogado();
	}

	@Override
	public Ly_opcoes_negociacao obterOpcoesNegociacao(Long opcao) {
		return servicoOpcoesNegociacaoDAO.obter(opcao);
	}

	@Override
	public List<Ly_opcoes_negociacao> listarOpcoesNegociacao(Boolean consAtivas) {
		return servicoOpcoesNegociacaoDAO.listar(consAtivas);
	}

	@Override
	public List<DataMap> listarAcordosNaoEnviadosPorOpcao(Long opcaoNegociacao, String unidResp, String unidFisica,
			String curso, String conjAluno, Date dtIni, Date dtFim, BigDecimal valorMim, BigDecimal valorMax,
			Integer numDiasAtraso, Short tipoCobranca, String aluno, QueryAttributes q) {
		return servicoOpcoesNegociacaoDAO.listarAcordosNaoEnviadosPorOpcao(opcaoNegociacao, unidResp, unidFisica,
				curso, conjAluno, dtIni, dtFim, valorMim, valorMax, numDiasAtraso, tipoCobranca, aluno, q);
	}

	/**
	 * Twenty arguments are forwarded by position, many of the same String or Date type, and
	 * swapping two of them still compiles, so check the DAO signature whenever this list changes.
	 */
	@Override
	public List<DataMap> listarAcordosEnviadosParaNegociacao(NegociacaoOnlineUsuarioTD dadosNegOnline, String unidResp,
			String unidFisica, String curso, String sitAluno, String periodo, String aluno, Short tipoCobranca,
			String responsavel, Date dtIni, Date dtFim, Boolean apenasVencidas, String conjAluno, BigDecimal valorIni,
			BigDecimal valorFim, Long acordo,Date dtInicialInclusaoAcordo, Date dtFinalInclusaoAcordo, String multiEmpresa, QueryAttributes q) {
		return servicoNegociacaoHistCobrancaDAO.listarAcordosEnviadosParaNegociacao(dadosNegOnline, unidResp,
				unidFisica, curso, sitAluno, periodo, aluno, tipoCobranca, responsavel, dtIni, dtFim, apenasVencidas,
				conjAluno, valorIni, valorFim, acordo, dtInicialInclusaoAcordo, dtFinalInclusaoAcordo, multiEmpresa, q);
	}

	@Override
	public void incluirNegociacaoHistCobranca(Ly_negociacao_hist_cobranca novo) {
		servicoNegociacaoHistCobrancaDAO.incluir(novo);

	}

	/**
	 * The old record goes first and the new one second, the same order the DAO's alterar receives.
	 */
	@Override
	public void alterarNegociacaoHistCobranca(Ly_negociacao_hist_cobranca velho, Ly_negociacao_hist_cobranca novo) {
		servicoNegociacaoHistCobrancaDAO.alterar(velho, novo);
	}

	@Override
	public void removerNegociacaoHistCobranca(Ly_negociacao_hist_cobranca velho) {
		servicoNegociacaoHistCobrancaDAO.remover(velho);
	}

	@Override
	public void devolucaoCobranca(Ly_negociacao_hist_cobranca novo) {
		servicoNegociacaoHistCobrancaDAO.devolucaoCobranca(novo);
	}

	@Override
	public Ly_negociacao_hist_cobranca obterNegociacaoHistCobrancaAbertaPorCobrancaEmpresa(Long cobranca,
			String multiEmpresa) {
		return servicoNegociacaoHistCobrancaDAO.obterNegociacaoHistCobrancaAbertaPorCobrancaEmpresa(cobranca,
				multiEmpresa);
	}

	/**
	 * A null opcao short-circuits to a new, mutable empty ArrayList and ignores cod and descricao.
	 * For example, listarCursosOpcao(null, "A", "B") yields [] without touching the DAO.
	 */
	@Override
	public List<DataMap> listarCursosOpcao(Long opcao, String cod, String descricao) {
		if (opcao == null)
			return new ArrayList<>();

		return servicoOpcoesNegocCursoDAO.listarCursosOpcao(opcao, cod, descricao);
	}

	/**
	 * Unlike the two neighbouring list methods, this one does not intercept a null opcao, which
	 * reaches the DAO as is.
	 */
	@Override
	public List<DataMap> listarPeriodosOpcao(Long opcao, Boolean somenteAtivos) {
		return servicoOpcoesNegocPeriodoDAO.listarPeriodosOpcao(opcao, somenteAtivos);
	}

	/**
	 * Same guard as listarCursosOpcao, keyed on id: a null id returns a new empty list and skips
	 * the DAO query.
	 */
	@Override
	public List<DataMap> listarUnidOpcao(Long id, String cod, String descricao) {
		if (id == null)
			return new ArrayList<>();

		return servicoOpcoesNegocUnidDAO.listarUnidOpcao(id, cod, descricao);
	}

	/**
	 * The arrays are handed over as references and are not copied here, so elements the DAO sets
	 * are seen by the caller.
	 */
	@Override
	public List<DataMap> listarRegrasPeriodo(Long opcao, Long periodo, Boolean novosAcordos,
			BigDecimal valorMaximoAcordo[], Date dtVencCobranca[]) {
		return servicoOpcoesNegocRegrasDAO.listarRegrasPeriodo(opcao, periodo, novosAcordos, valorMaximoAcordo,
				dtVencCobranca);

	}

	/**
	 * Sixteen arguments are forwarded in the same order, and the two pairs of Date bounds sit side
	 * by side, where they are easy to transpose.
	 */
	@Override
	public List<DataMap> listarAcordosGerados(Long acordo, String multiEmpresa, String unidadeFinanceiraResp,
			String unidadeFisica, String curso, String aluno, String resp, Boolean acordoCancelado, String sitAlu,
			Short tpCobranca, Boolean vencidas, Date dtVencCobrancaInicial, Date dtVencCobrancaFinal,
			Date dtFinalizacaoInicial, Date dtFinalizacaoFinal, QueryAttributes queryAttributes) {
		return servicoNegociacaoHistCobrancaDAO.listarAcordosGerados(acordo, multiEmpresa, unidadeFinanceiraResp, unidadeFisica, curso,
				aluno, resp, acordoCancelado, sitAlu, tpCobranca, vencidas, dtVencCobrancaInicial, dtVencCobrancaFinal,
				dtFinalizacaoInicial, dtFinalizacaoFinal, queryAttributes);
	}

	@Override
	public List<DataMap> listarCobrancasEnviadasPorPeriodoEmpresa(String multiEmpresa, Date dtIni, Date dtFim,
			Date subPeriodoIni, Date subPeriodoFim, String aluno, String curso, String unidadeEnsino,
			QueryAttributes queryAttributes) {
		return servicoNegociacaoHistCobrancaDAO.listarCobrancasEnviadasPorPeriodoEmpresa(multiEmpresa, dtIni, dtFim,
				subPeriodoIni, subPeriodoFim, aluno, curso, unidadeEnsino, queryAttributes);
	}

	@Override
	public Ly_opcoes_negoc_periodo obterOpcoesNegocPeriodo(Long opcao, Long periodo) {
		return servicoOpcoesNegocPeriodoDAO.obter(opcao, periodo);
	}

	/**
	 * Composite lookup by option, period and rule. All three keys are Long here, though
	 * obterDocumentoOpcaoNegociacaoPorAcordo takes period and rule as Short.
	 */
	@Override
	public Ly_opcoes_negoc_regras obterOpcoesNegocRegras(Long opcao, Long periodo, Long regra) {
		return servicoOpcoesNegocRegrasDAO.obter(opcao, periodo, regra);
	}

	@Override
	public Ly_negociacao_hist_cobranca obterCobrancaEmNegociacao(Long cobranca) {
		return servicoNegociacaoHistCobrancaDAO.obterCobrancaEmNegociacao(cobranca);
	}

	@Override
	public DataMap obterDocumentoOpcaoNegociacaoPorAcordo(Long acordo, Long opcao, Short periodo, Short regra,
			Boolean nova) {
		return servicoOpcoesNegociacaoDAO.obterDocumentoOpcaoNegociacaoPorAcordo(acordo, opcao, periodo, regra, nova);
	}

	@Override
	public Ly_resp_finan obterRespFinan(String numRespFinan) {
		return servicoRespFinanDAO.obter(numRespFinan);
	}
	
	/**
	 * Returns a Ly_resp_finan like obterRespFinan, but this lookup is keyed by multiEmpresa
	 * instead of a responsible number, and the DAO alone chooses which record comes back.
	 */
	@Override
	public Ly_resp_finan obterEmailResp(String multiEmpresa) {
		return servicoRespFinanDAO.obterEmailResp(multiEmpresa);
	}
}
