package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

/**
 * Credit-card payments. Payment calls return their result in a DataMap, while capture and cancel
 * return a String.
 */
public interface ServicoCartao {


	DataMap pagarComCartaoCredito(String aluno, List<ItemCobrancaTD> itensCobranca, BigDecimal valorTotal, String bandeira,
			DataMap dadosCartao, String aluno_resp, Boolean origemReimpressao12);
	
	/**
	 * Same as above, but with no charge items to pay.
	 */
	DataMap pagarComCartaoCreditoSemCobranca(String aluno_resp, BigDecimal valorTotal, String bandeira,DataMap dadosCartao, String usuario, Boolean origemReimpressao12);

	String capturarTransacao(String mensagem, List<ItemCobrancaTD> itensCobranca, BigDecimal valorTotal, String status, DataMap dados);

	String cancelarTransacao(String mensagem, List<ItemCobrancaTD> itensCobranca, BigDecimal valorTotal, String status, DataMap dados);

	/**
	 * Picks the brand from the card number.
	 */
	String getBandeiraPeloNumCartao(String number);

	void luhnCheck(String num) ;

	List<DataMap> listarStatusTransacaoCartao (Date dataTransacao);
	
	DataMap execProcS_Altera_Config_Cartao(String MID, BigDecimal valor);

}
