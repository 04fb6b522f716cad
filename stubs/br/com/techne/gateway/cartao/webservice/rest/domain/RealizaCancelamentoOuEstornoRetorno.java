// Stand-in for the Techne card gateway answer
// br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoRetorno (not served by any registry).
package br.com.techne.gateway.cartao.webservice.rest.domain;

public class RealizaCancelamentoOuEstornoRetorno {
	private final String msgResposta;

	public RealizaCancelamentoOuEstornoRetorno(String msgResposta) { this.msgResposta = msgResposta; }

	public String getMsgResposta() { return msgResposta; }
}
