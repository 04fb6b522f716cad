package techne.lyceum.nucleo.rn;

import java.net.URL;
import java.util.Date;
import java.util.List;

import techne.lyceum.nucleo.td.ItemCarrinhoTD;

public abstract interface ServicoCartao3D_PagSeguro
{
	public abstract URL iniciarPagamento(List<ItemCarrinhoTD> itensCarrinho, String emailVendedor, String tokenVendedor, 
		String referencia, String urlRetorno, String urlNotificacao);

	public abstract void solicitarDadosTransacao(String codTransacao);

	public abstract void solicitarDadosTransacaoPorData(Date dataInicial, Date dataFinal);
}
