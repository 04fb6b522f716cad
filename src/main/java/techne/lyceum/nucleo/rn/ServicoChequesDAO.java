package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.td.FiltroChequesTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

public interface ServicoChequesDAO extends IServicoDAO<Ly_cheques> {

	DataMap verificarPagamentosComCheque(Long codCheque);

	List<DataMap> existemChequesSemFundoOuCancelado(Long codCheque);

	/**
	 * The cheque is given by bank code, branch, account and number plus its CMC7 code. The same
	 * five values recur in verificaExistenciaCheque and buscarValorUtilizadoCheque.
	 */
	BigDecimal buscarValorChequeSemFundo(Short codBanco, String agencia,
			String conta, String numeroCheque, String codCmc7);

	List<DataMap> obterListaChequesDevolvidos(FiltroResumoFinanceiroTD filtro);

	List<DataMap> listarAndamentoDeCheques(FiltroResumoFinanceiroTD filtro);

	void cadastrarChequeDevolvido(Ly_cheques mestre, Long codMotivo,
			Long codLancamento, String observacao, Boolean permiteReapresentar);

	void removerChequeDevolvido(Ly_cheques ly_cheques, Long codLancamento);

	List<Ly_cheques> listarCheques(FiltroChequesTD filtro);

	List<DataMap> listarPagamentosCheque(FiltroChequesTD filtro);

	List<DataMap> listarMotivosCancelamentoCheque();

	/**
	 * Overload of the filter-object version that takes separate criteria. The bank is a String
	 * here but a Short in the value lookups.
	 */
	List<Ly_cheques> listarCheques(String cmc7, String banco, String agencia,
			String conta, String nomeEmitente);

	List<Ly_cheques> listarChequesDisponiveisParaPagamento(String cmc7,
			String codBanco, String codAgencia,
			String conta, String nomeEmitente);

	List<Ly_cheques> listarChequesPorSituacao(FiltroChequesTD filtro);

	DataMap obterChequeDoLancCred(Long idLancCred);

	List<DataMap> listarSituacoesCheque();
	
	List<DataMap> listarMotivosDevolucaoCheque();

	Boolean verificarSeMotivoDevolucaoPermiteReapresentacao(String codMotivoDevolucao);

	Boolean verificaExistenciaCheque(Short codBanco, String agencia,
			String conta, String numCheque, String codCmc7);

	BigDecimal buscarValorUtilizadoCheque(Short codBanco, String agencia,
			String conta, String numCheque, String codCmc7);

	/**
	 * Returns a CMC7 string built from a previous cheque's CMC7 and the new cheque number.
	 */
	String criarChequeCMC7APartirDoAnterior(String cmc7AnteriorCheque,
			String novoNumeroDeCheque);

	Boolean validaChequeCMC7(String cmc7);

	DataMap obterDadosChequeDoCMC7(String cmc7);

}
