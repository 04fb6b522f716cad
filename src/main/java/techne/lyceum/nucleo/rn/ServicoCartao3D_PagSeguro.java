/*
 * Declares the PagSeguro contract: starting a payment for cart items returns a URL, and
 * transaction data is requested by code or by date range.
 */
package techne.lyceum.nucleo.rn;

import java.net.URL;
import java.util.Date;
import java.util.List;

import techne.lyceum.nucleo.td.ItemCarrinhoTD;

public abstract interface ServicoCartao3D_PagSeguro
{
	public abstract URL iniciarPagamento(List<ItemCarrinhoTD> itens, String referencia, String nomePessoa, 
		String emailPessoa, String ddd, String telefone);

	public abstract void solicitarDadosTransacao(String transactionCode);

	public abstract void solicitarDadosTransacaoPorData(Date dataInicial, Date dataFinal);
}
