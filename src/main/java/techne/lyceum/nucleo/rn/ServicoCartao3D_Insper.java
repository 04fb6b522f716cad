/*
 * Declares the Insper card contract that ServicoCartao3D_InsperImpl implements. It covers a
 * payment call that yields a DataMap, a log writer that takes one row's gateway results per
 * cobranca code, a brand lookup from a masked card number, and a decoder for the gateway token.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

@SuppressWarnings("rawtypes")
public interface ServicoCartao3D_Insper
{
	DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, 
		String nomePortadorCartao, DataMap dadosAdicionaisMap);

	void chamaEPInsperInsereCartaoLog(String codAluno, List<Long> listaCodCobrancas, String boleto, BigDecimal valorTotal, 
		String logStatus, Boolean transacaoAprovada, String cartaoMascarado, String codigoAutorizado, String numeroDocumento, 
		String resultadoCaptura, String resultadoSolicitacaoAprovacao, String token, String numParcelas, String ipClientePdv, 
		String deuBaixaLyceum, String msgErroBaixaLyceum);

	String descobrirBandeiraDoCartao(String cartaoMascarado);

	String descriptografarTokenInsper(String token);
}
