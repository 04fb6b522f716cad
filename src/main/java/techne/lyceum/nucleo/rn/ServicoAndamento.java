package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.AndamentoServicoTD;

/**
 * Operations that move a requested item through its service flow steps, including recording
 * andamentos and the debts tied to them.
 */
public interface ServicoAndamento {

	List<DataMap> listarFrasesPadroes();

	DataMap obterProximoPassoDoItemDaSolicitacao(Long codigoSolicitacao, Long codigoItem, String codigoPassoAtual);

	void validaPendenciasDoItemParaEfetuarAndamento(String codigoServico, Long codigoSolicitacao, Long codigoItem,
			String codigoPassoAtual, String codigoAluno);

	/**
	 * Step codes are Short here but String in the methods above.
	 */
	DataMap obtemDadosDoPassoDoFluxoDeAndamento(String codigoServico, Short codigoPassoAtual);

	List<DataMap> listarUsuariosDoProximoPasso(String codigoServico, Short codigoPassoAtual, String codigoAluno);

	DataMap efetuarAndamento(DataMap dadosAndamentoDataMap);

	void defineEnvioDeEmailOuAvisoDoPassoIncluso(DataMap dadosAndamentoDataMap);

	void removerAndamentoSeNaoGerouDivida(Long codigoAndamento);

	boolean verificaSeGeraDividaNaInclusaoDoAndamento(DataMap dadosAndamentoDataMap);

	Long efetuarAndamentoEGerarDividaOnLine(AndamentoServicoTD dadosAndamentoServicoTD, Short passoAnterior,
			Date dataAndamento, Byte ano, Short periodo);

	void efetuarAndamentoEGerarDividaQuandoNecessario(DataMap dadosAndamentoDataMap, Boolean atendeCritica);

	Boolean verificaSeItemSolicitadoPossuiPassoIndeferido(Long codigoSolicitacao, Long codigoItem);

	void alterarAndamento(DataMap dadosAlteracaoDataMap);

	void validaPendenciaDoItemParaAlterarAndamentoDeDeferimento(String codigoServico, Long codigoSolicitacao,
			Long codigoItem, String codigoPassoAtual, String codigoPasso, Long codigoAndamento);

	List<DataMap> listarFluxoUsuarios(String codigoServico, Short codigoPasso, String perfilUsuario);

	List<DataMap> listarGestoresServico(String codigoServico, Character tipoGestor, Character tipoUsuario);

	void RemoverAndamentoItemSolicitacao(Long codigoSolicitacao, Long codigoItemSolicitacao, String codigoPassoAtual);
	
	Boolean verificaSeJaExistePassoDaSolicitação(DataMap passoMap);
}
