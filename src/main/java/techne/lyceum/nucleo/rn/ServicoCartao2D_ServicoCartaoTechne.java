package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

/**
 * Card payment through the gateway with an extra complemento string, which is passed to both the
 * payment and the logging methods. The other parameters appear in the same order as in the Maxi
 * Pago service.
 */
public interface ServicoCartao2D_ServicoCartaoTechne {
	/**
	 * Recebe os dados para pagamento via gateway do cartão de crédito.
	 * 
	 * @param codResponsavel
	 * @param listaItensCobrancasTD
	 * @param valorTotal
	 * @param nomePortadorCartao
	 * @param dadosAdicionaisMap
	 * @param offline
	 * @param complemento
	 * @return DataMap
	 * @throws LyceumException
	 */
	DataMap pagarComCartaoCreditoEBaixarCobrancas(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, 
			BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, Boolean offline, String complemento);

	/**
	 * Gera logs de cartão.
	 * 
	 * @param codResponsavel
	 * @param listaItensCobrancasTD
	 * @param valorTotal
	 * @param nomePortadorCartao
	 * @param logStatus
	 * @param operacao
	 * @param bandeira
	 * @param operadora
	 * @param numParcelas
	 * @param numCartao
	 * @param retornoPagamentoMap
	 * @param complemento
	 * @throws LyceumException
	 */
	void gerarLogsCartao(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal,
			String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora, 
			String numParcelas, String numCartao, DataMap retornoPagamentoMap, String complemento);
}
