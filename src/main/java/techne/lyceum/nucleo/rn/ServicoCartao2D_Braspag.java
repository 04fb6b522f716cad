/*
 * Declares a card payment that also settles the given billing items in one call, keyed by the
 * financial responsible, and a log writer that records the transaction identifiers, status,
 * reprint URL and card data for those items.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

public interface ServicoCartao2D_Braspag {


	DataMap pagarComCartaoCreditoEBaixarCobrancas(String codResponsavel, List<ItemCobrancaTD> listaItensCobrancasTD,
			BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap, Boolean offline);
	
	void gerarLogsCartao(String aluno, List<ItemCobrancaTD> itensCobranca, BigDecimal valorTotal, String bandeira, String idTransacao,
											  String status, String urlReimpressao, String tid, String numUnicoTransacao,
											  String brandTid, DataMap dadosCartao, String origemCartao);
}
