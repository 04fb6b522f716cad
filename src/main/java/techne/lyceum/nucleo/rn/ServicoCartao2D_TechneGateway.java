/*
 * Declares a card-payment contract: one operation charges a card and returns a result map, and
 * another logs an attempt from status, operation, card details and such a map.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

public interface ServicoCartao2D_TechneGateway {

	DataMap pagarComCartaoCredito(String codAluno,
			List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal,
			String nomePortadorCartao, DataMap dadosAdicionaisMap);
	
	void gerarLogsCartao(
			String codAluno,
			List<ItemCobrancaTD> listaItensCobrancasTD,
			BigDecimal valorTotal,
			String nomePortadorCartao,
			String logStatus,
			String operacao, 
			String bandeira, 
			String operadora, 
			String numParcelas, 
			String numCartao,
			DataMap retornoPagamentoMap);

}
