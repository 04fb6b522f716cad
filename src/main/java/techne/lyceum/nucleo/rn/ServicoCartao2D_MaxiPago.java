package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

/**
 * Card payment through the Maxi Pago gateway. The payment method returns a DataMap whose "sucesso"
 * flag says whether the gateway approved the sale. gerarLogsCartao records one request together
 * with whatever return data is given.
 */
public interface ServicoCartao2D_MaxiPago {
	/**
	 * Recebe os dados para pagamento via gateway do cartão de crédito da Maxi Pago.
	 * 
	 * @param codResponsavel
	 * @param listaItensCobrancasTD
	 * @param valorTotal
	 * @param nomePortadorCartao
	 * @param dadosAdicionaisMap
	 * @param offline quando verdadeiro, baixa as cobranças após a transação ser aprovada.
	 * @return DataMap
	 * @throws LyceumException
	 */
	DataMap pagarComCartaoCreditoEBaixarCobrancas(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, 
			BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, Boolean offline);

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
	 * @throws LyceumException
	 */
	void gerarLogsCartao(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal,
			String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora, 
			String numParcelas, String numCartao, DataMap retornoPagamentoMap);
}
