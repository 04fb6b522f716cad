// Stand-in for the Braspag answer braspag.PagamentoRetorno (not served by any registry).
package braspag;

import java.util.ArrayList;
import java.util.List;

public class PagamentoRetorno {
	String orderId, correlationId, mensagemErro;
	final List<DadosPagamentoRetorno> listaDadosPagamentoRetorno = new ArrayList<DadosPagamentoRetorno>();

	public String getOrderId() { return orderId; }
	public String getMensagemErro() { return mensagemErro; }
	public List<DadosPagamentoRetorno> getListaDadosPagamentoRetorno() { return listaDadosPagamentoRetorno; }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<AuthorizeTransactionResponse><CorrelationId>").append(correlationId)
				.append("</CorrelationId><OrderId>").append(orderId).append("</OrderId>");
		if (mensagemErro != null) sb.append("<ErrorReport>").append(mensagemErro).append("</ErrorReport>");
		for (DadosPagamentoRetorno d : listaDadosPagamentoRetorno) sb.append(d);
		return sb.append("</AuthorizeTransactionResponse>").toString();
	}
}
