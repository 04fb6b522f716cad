/*
 * Declares card payment operations: paying a student's billing items, or an amount with no
 * billings, by credit card, capturing and cancelling such transactions, finding the card brand
 * from its number, checking the number, listing transaction statuses for a date and changing a
 * student's card configuration for an amount.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

public interface ServicoCartao {


	DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao,
			DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline);
	
	DataMap pagarComCartaoCreditoSemCobranca(String codAluno, BigDecimal valorTotal, String nomePortadorCartao,DataMap dadosAdicionaisMap, String codResponsavel, Boolean offline);

	String capturarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap);

	String cancelarTransacao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap);

	String getBandeiraPeloNumCartao(String number);

	/**
	 * Luhn is the standard mod-10 check digit used by card numbers; the method returns nothing, so
	 * a failed check cannot be reported through a return value.
	 */
	void luhnCheck(String number) ;

	List<DataMap> listarStatusTransacaoCartao (Date data);
	
	DataMap execProcS_Altera_Config_Cartao(String aluno, BigDecimal valor);

}
