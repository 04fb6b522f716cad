// Stand-in for the Techne card gateway answer br.com.techne.gateway.cartao.webservice.rest.domain.RealizaPagamentoRetorno
// (not served by any registry).
package br.com.techne.gateway.cartao.webservice.rest.domain;

public class RealizaPagamentoRetorno {
	private final String codResposta, msgResposta, numReferencia, codSqn, codAutorizacao, idTransacao;

	public RealizaPagamentoRetorno(String codResposta, String msgResposta, String numReferencia, String codSqn, String codAutorizacao, String idTransacao) {
		this.codResposta = codResposta;
		this.msgResposta = msgResposta;
		this.numReferencia = numReferencia;
		this.codSqn = codSqn;
		this.codAutorizacao = codAutorizacao;
		this.idTransacao = idTransacao;
	}

	public String getCodResposta() { return codResposta; }
	public String getMsgResposta() { return msgResposta; }
	public String getNumReferencia() { return numReferencia; }
	public String getCodSqn() { return codSqn; }
	public String getCodAutorizacao() { return codAutorizacao; }
	public String getIdTransacao() { return idTransacao; }

	@Override
	public String toString() {
		return "{\"codResposta\":\"" + codResposta + "\",\"msgResposta\":\"" + msgResposta + "\",\"numReferencia\":\"" + numReferencia
				+ "\",\"codSqn\":\"" + codSqn + "\",\"codAutorizacao\":\"" + codAutorizacao + "\",\"idTransacao\":\"" + idTransacao + "\"}";
	}
}
