// Stand-in for the Techne Gateway card web service (SOAP, namespace http://servicos.cartao.techne/) that
// techne.lyceum.nucleo.rn.ServicoCartao2D_TechneGatewayImpl calls through the JAX-WS client
// techne.lyceum.proxy.cartaogateway.ServicoCartao_Service at the card configuration's techneGatewayURLWebService
// + "/ServicoCartao?wsdl". It implements the endpoint interface ServicoCartao; main publishes it at
// http://127.0.0.1:<port>/ServicoCartao (setting techneGateway.stub.porta, default 8077). No operator is reached:
// the request's fields are decrypted as the client encrypts them (CriptografiaLyceumNG); one without card number,
// expiry, total, order id or a known operator gets the service's fault; a well-formed one is answered not
// authorised in its operator's codes (CIELO 05, REDECARD 1) unless a test calls setAprovarParaTestes(true)
// (CIELO 00 with confirmation 6, REDECARD 0 with 0).
package techne.cartao.servicos;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import techne.lyceum.proxy.cartaogateway.PagamentoCartaoCreditoDto;
import techne.lyceum.proxy.cartaogateway.PagarComCartaoCreditoFault;
import techne.lyceum.proxy.cartaogateway.RetornoPagamentoCartaoCreditoDto;
import techne.lyceum.proxy.cartaogateway.ServicoCartao;
import techne.lyceum.proxy.cartaogateway.TechneServiceException;
import techne.lyceum.util.CriptografiaLyceumNG;

@WebService(endpointInterface = "techne.lyceum.proxy.cartaogateway.ServicoCartao", targetNamespace = "http://servicos.cartao.techne/",
		serviceName = "ServicoCartao", portName = "ServicoCartaoPort")
public class ServicoCartaoTechneGateway implements ServicoCartao {
	private static volatile boolean aprovar;

	/** For tests only: makes the stand-in approve well-formed payments. */
	public static void setAprovarParaTestes(boolean aprova) { aprovar = aprova; }

	/** Publishes the service at http://127.0.0.1:porta/ServicoCartao. */
	public static Endpoint publicar(int porta) {
		return Endpoint.publish("http://127.0.0.1:" + porta + "/ServicoCartao", new ServicoCartaoTechneGateway());
	}

	public static void main(String[] args) {
		publicar(Integer.getInteger("techneGateway.stub.porta", 8077));
		System.out.println("ServicoCartao em http://127.0.0.1:" + Integer.getInteger("techneGateway.stub.porta", 8077) + "/ServicoCartao?wsdl");
	}

	public RetornoPagamentoCartaoCreditoDto pagarComCartaoCredito(PagamentoCartaoCreditoDto pagamento) throws PagarComCartaoCreditoFault {
		String operadora = aberto(pagamento.getOperadora());
		String ordem = aberto(pagamento.getOrdemId());
		String total = aberto(pagamento.getTotal());
		if (vazio(aberto(pagamento.getNumCartao())) || vazio(aberto(pagamento.getMesValidadeCartao())) || vazio(aberto(pagamento.getAnoValidadeCartao()))
				|| vazio(total) || vazio(ordem) || !("CIELO".equalsIgnoreCase(operadora) || "REDECARD".equalsIgnoreCase(operadora))) {
			TechneServiceException erro = new TechneServiceException();
			erro.setCodigo("dados_invalidos");
			erro.setMensagem("Dados do pagamento incompletos ou operadora desconhecida.");
			throw new PagarComCartaoCreditoFault("dados_invalidos", erro);
		}
		List<String> cobrancas = new ArrayList<String>();
		for (String cobranca : pagamento.getListaCobrancas())
			cobrancas.add(aberto(cobranca));
		boolean cielo = "CIELO".equalsIgnoreCase(operadora);
		RetornoPagamentoCartaoCreditoDto retorno = new RetornoPagamentoCartaoCreditoDto();
		retorno.setNumPedido(ordem);
		retorno.setData(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
		retorno.setCodRetorno(aprovar ? (cielo ? "00" : "0") : (cielo ? "05" : "1"));
		retorno.setCodConfirmacaoAutomatica(aprovar ? (cielo ? "6" : "0") : null);
		retorno.setDescricaoRetorno(aprovar ? "Autorizada" : "Não autorizada");
		if (aprovar)
			retorno.setNumAutorizacao(String.valueOf(Math.abs((ordem + total).hashCode()) % 1000000));
		retorno.setRetornoXml("<transacao><pedido>" + ordem + "</pedido><operadora>" + operadora.toUpperCase() + "</operadora><valor>" + total
				+ "</valor><cobrancas>" + String.join(",", cobrancas) + "</cobrancas><codigo>" + retorno.getCodRetorno() + "</codigo></transacao>");
		return retorno;
	}

	private static String aberto(String campo) {
		return CriptografiaLyceumNG.descriptografarBase64(campo);
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
