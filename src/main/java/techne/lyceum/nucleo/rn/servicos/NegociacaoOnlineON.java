/*
 * Contract for the online negotiation service, covering reads of negotiation options with their
 * periods, rules, courses and units. It also lists agreements and charges by many filter values,
 * and creates, changes, removes or returns charge-negotiation history records. Filtered listings
 * return rows as DataMap and take a QueryAttributes argument that is handed on to the query.
 * Single lookups return table objects, and NegociacaoOnlineONImpl implements the contract by
 * delegating to DAO services.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.NegociacaoOnlineUsuarioTD;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_regras;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

public interface NegociacaoOnlineON {
	NegociacaoOnlineUsuarioTD obtemOpcaoNegociacaoUsuarioLogado();

	List<Ly_opcoes_negociacao> listarOpcoesNegociacao(Boolean consAtivas);

	Ly_opcoes_negociacao obterOpcoesNegociacao(Long opcao);

	List<DataMap> listarAcordosNaoEnviadosPorOpcao(Long opcaoNegociacao, String unidResp, String unidFisica,
			String curso, String conjAluno, Date dtIni, Date dtFim, BigDecimal valorMim, BigDecimal valorMax,
			Integer numDiasAtraso, Short tipoCobranca, String aluno, QueryAttributes q);

	/**
	 * Many neighbouring parameters share the String or Date type, and the compiler will not catch
	 * two swapped arguments, so keep this order in step with the implementation's DAO call.
	 */
	List<DataMap> listarAcordosEnviadosParaNegociacao(NegociacaoOnlineUsuarioTD dadosNegOnline, String unidResp,
			String unidFisica, String curso, String sitAluno, String periodo, String aluno, Short tipoCobranca,
			String responsavel, Date dtIni, Date dtFim, Boolean apenasVencidas, String conjAluno, BigDecimal valorIni,
			BigDecimal valorFim,Long acordo,Date dtInicialInclusaoAcordo, Date dtFinalInclusaoAcordo,String multiEmpresa, QueryAttributes q);

	void incluirNegociacaoHistCobranca(Ly_negociacao_hist_cobranca novo);

	void alterarNegociacaoHistCobranca(Ly_negociacao_hist_cobranca velho, Ly_negociacao_hist_cobranca novo);

	void removerNegociacaoHistCobranca(Ly_negociacao_hist_cobranca velho);

	void devolucaoCobranca(Ly_negociacao_hist_cobranca novo);

	public Ly_negociacao_hist_cobranca obterNegociacaoHistCobrancaAbertaPorCobrancaEmpresa(Long cobranca,
			String multiEmpresa);

	/**
	 * The shown implementation returns an empty list without querying when opcao is null.
	 * listarUnidOpcao does the same for a null id, but listarPeriodosOpcao has no such check.
	 */
	List<DataMap> listarCursosOpcao(Long opcao, String cod, String descricao);

	List<DataMap> listarPeriodosOpcao(Long opcao, Boolean somenteAtivos);

	List<DataMap> listarUnidOpcao(Long id, String cod, String descricao);

	/**
	 * The two arrays are handed by reference to the implementation's DAO, so any element it writes
	 * is visible to the caller afterwards.
	 */
	List<DataMap> listarRegrasPeriodo(Long opcao, Long periodo, Boolean novosAcordos, BigDecimal valorMaximoAcordo[],
			Date dtVencCobranca[]);
	
	List<DataMap> listarAcordosGerados(Long acordo, String multiEmpresa, String unidadeFinanceiraResp, String unidadeFisica,
			String curso, String aluno, String resp, Boolean acordoCancelado, String sitAlu, Short tpCobranca, Boolean vencidas,
			Date dtVencCobrancaInicial, Date dtVencCobrancaFinal, Date dtFinalizacaoInicial,Date dtFinalizacaoFinal, QueryAttributes queryAttributes);
	
	List<DataMap> listarCobrancasEnviadasPorPeriodoEmpresa(String multiEmpresa, Date dtIni, Date dtFim, Date subPeriodoIni, Date subPeriodoFim,
			String aluno, String curso, String unidadeEnsino,QueryAttributes queryAttributes);		

	Ly_opcoes_negoc_periodo obterOpcoesNegocPeriodo(Long opcao, Long periodo);

	Ly_opcoes_negoc_regras obterOpcoesNegocRegras(Long opcao, Long periodo, Long regra);

	Ly_negociacao_hist_cobranca obterCobrancaEmNegociacao(Long cobranca);

	/**
	 * Here periodo and regra are Short, whereas obterOpcoesNegocPeriodo and obterOpcoesNegocRegras
	 * take Long, so callers holding one type must convert.
	 */
	DataMap obterDocumentoOpcaoNegociacaoPorAcordo(Long acordo, Long opcao, Short periodo, Short regra, Boolean nova);

	public Ly_resp_finan obterRespFinan(String numRespFinan);
	
	public Ly_resp_finan obterEmailResp(String multiEmpresa);

}
