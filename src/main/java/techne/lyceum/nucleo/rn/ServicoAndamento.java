/*
 * Declares the operations on andamento records for solicitation items, which are keyed by a
 * service code, a solicitation number and an item number, with each step of a flow given as a
 * Short passo. Most methods take and return DataMap values rather than typed objects. The list
 * covers step and user lookups, pending-item checks, creating, altering and removing andamento
 * records, and creating one together with a debt.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.AndamentoServicoTD;

public interface ServicoAndamento {

	List<DataMap> listarFrasesPadroes();

	DataMap obterProximoPassoDoItemDaSolicitacao(Long codSolicitacao, Long codItemSolicitacao, String codServico);

	void validaPendenciasDoItemParaEfetuarAndamento(String codServico, Long codSolicitacao, Long codItemSolicitacao,
			String usuario, String prePago);

	DataMap obtemDadosDoPassoDoFluxoDeAndamento(String codServico, Short passo);

	List<DataMap> listarUsuariosDoProximoPasso(String codServico, Short passo, String codSetor);

	DataMap efetuarAndamento(DataMap andamentoMap);

	void defineEnvioDeEmailOuAvisoDoPassoIncluso(DataMap andamentoMap);

	void removerAndamentoSeNaoGerouDivida(Long codAndamento);

	boolean verificaSeGeraDividaNaInclusaoDoAndamento(DataMap andamentoMap);

	/**
	 * Unlike the DataMap methods, this takes a typed AndamentoServicoTD, plus an installment
	 * count, due date, period and year, and returns a Long.
	 */
	Long efetuarAndamentoEGerarDividaOnLine(AndamentoServicoTD dadosAndamento, Short numParcelas,
			Date dataVencimento, Byte periodo, Short ano);

	void efetuarAndamentoEGerarDividaQuandoNecessario(DataMap andamentoMap, Boolean geraBoleto);

	Boolean verificaSeItemSolicitadoPossuiPassoIndeferido(Long Solicitacao, Long itemSolicitacao);

	void alterarAndamento(DataMap andamentoMap);

	void validaPendenciaDoItemParaAlterarAndamentoDeDeferimento(String codServico, Long codSolicitacao,
			Long codItemSolicitacao, String usuario, String prePago, Long codAndamento);

	List<DataMap> listarFluxoUsuarios(String codServico, Short passo, String winUsuario);

	List<DataMap> listarGestoresServico(String codServico, Character passosAtraso, Character servicoAtraso);

	void RemoverAndamentoItemSolicitacao(Long lNumeroItem, Long lNumeroSolicitacao, String sEstrategiaEscolhida);
	
	Boolean verificaSeJaExistePassoDaSolicitação(DataMap andamento);
}
