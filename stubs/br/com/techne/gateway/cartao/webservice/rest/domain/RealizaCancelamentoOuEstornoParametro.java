// Stand-in for the Techne card gateway request
// br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoParametro (not served by any registry).
package br.com.techne.gateway.cartao.webservice.rest.domain;

public class RealizaCancelamentoOuEstornoParametro {
	private String idCliente, chaveCliente, idTransacao;

	public void setIdCliente(String v) { idCliente = v; }
	public void setChaveCliente(String v) { chaveCliente = v; }
	public void setIdTransacao(String v) { idTransacao = v; }
	public String getIdCliente() { return idCliente; }
	public String getChaveCliente() { return chaveCliente; }
	public String getIdTransacao() { return idTransacao; }
}
