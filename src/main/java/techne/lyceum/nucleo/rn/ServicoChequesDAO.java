/*
 * Contract for the cheque service. Beyond the generic Ly_cheques DAO methods, it declares queries
 * over cheques, their payments, returns and cancellation reasons. It also declares registration
 * and removal of returned cheques tied to a credit entry, and helpers built around a cheque's CMC7
 * line.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

public interface ServicoChequesDAO extends IServicoDAO<Ly_cheques> {

	DataMap verificarPagamentosComCheque(Long cobranca);

	List<DataMap> existemChequesSemFundoOuCancelado(Long cobranca);

	/**
	 * This method takes numero before serie, while verificaExistenciaCheque and
	 * buscarValorUtilizadoCheque take serie before numero; all of these are Strings, so swapped
	 * arguments still compile.
	 */
	BigDecimal buscarValorChequeSemFundo(Short banco, String agencia,
			String contaBanco, String numero, String serie);

	List<DataMap> obterListaChequesDevolvidos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarAndamentoDeCheques(FiltroResumoFinanceiroTD filtro);

	void cadastrarChequeDevolvido(Ly_cheques mestre, Long codLancCredito,
			Long codCobranca, String usuario, Boolean geraDividaReapresentacao);

	void removerChequeDevolvido(Ly_cheques ly_cheques, Long codLancCredito);

	List<Ly_cheques> listarCheques(FiltroChequesTD filtro);

	List<DataMap> listarPagamentosCheque(FiltroChequesTD filtro);

	List<DataMap> listarMotivosCancelamentoCheque();

	/**
	 * Overload of listarCheques that filters by plain strings instead of FiltroChequesTD; banco is
	 * a String here, though it is a Short in the existence and value lookups.
	 */
	List<Ly_cheques> listarCheques(String titular, String cpf, String cgc,
			String banco, String agencia);

	List<Ly_cheques> listarChequesDisponiveisParaPagamento(String titular,
			String cpf, String cgc,
			String banco, String agencia);

	List<Ly_cheques> listarChequesPorSituacao(FiltroChequesTD filtro);

	DataMap obterChequeDoLancCred(Long codLancCredito);

	List<DataMap> listarSituacoesCheque();
	
	List<DataMap> listarMotivosDevolucaoCheque();

	Boolean verificarSeMotivoDevolucaoPermiteReapresentacao(String motivoDevolucao);

	Boolean verificaExistenciaCheque(Short banco, String agencia,
			String contaBanco, String serie, String numero);

	BigDecimal buscarValorUtilizadoCheque(Short banco, String agencia,
			String contaBanco, String serie, String numero);

	String criarChequeCMC7APartirDoAnterior(String cmc7Anterior,
			String numCheque);

	Boolean validaChequeCMC7(String cmc7);

	DataMap obterDadosChequeDoCMC7(String cmc7);

}
