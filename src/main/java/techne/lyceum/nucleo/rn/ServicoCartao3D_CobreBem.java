/*
 * Declares the CobreBem card contract. A payment call takes a student, the charge items, a total
 * and the cardholder name, and returns a DataMap. Other calls log attempts, capture or cancel a
 * transaction by its tid, post raw parameters to a URL, and store a returned DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

@SuppressWarnings({ "rawtypes" })
public interface ServicoCartao3D_CobreBem
{
	DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, 
		String nomePortadorCartao, DataMap dadosAdicionaisMap);

	void gerarLogsCartao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, 
		String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora,
		String numParcelas, String numCartao, DataMap retornoMap);

	String capturarTransacao(String tid);

	String cancelarTransacao(String tid);

	String ExecRotinasPOST(String sURL, String sParametros)
		throws IOException;

	void InserirRetornoVindoServlet(DataMap dadosRetorno);
}
