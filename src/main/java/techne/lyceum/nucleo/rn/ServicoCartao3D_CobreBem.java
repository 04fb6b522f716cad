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
		String nomePortadorCartao, String logStatus, String codigoAutorizado, String numeroDocumento, String resultadoCaptura,
		String token, String numParcelas, DataMap dadosAdicionaisMap);

	String capturarTransacao(String codTransacao);

	String cancelarTransacao(String codTransacao);

	String ExecRotinasPOST(String StrURL, String Parametros)
		throws IOException;

	void InserirRetornoVindoServlet(DataMap retornoVindoServlet);
}
