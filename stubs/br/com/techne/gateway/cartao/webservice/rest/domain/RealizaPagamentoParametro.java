// Stand-in for the Techne card gateway request br.com.techne.gateway.cartao.webservice.rest.domain.RealizaPagamentoParametro
// (not served by any registry).
package br.com.techne.gateway.cartao.webservice.rest.domain;

public class RealizaPagamentoParametro {
	private String numCartao, anoValidadeCartao, mesValidadeCartao, bandeira, nomePortadorCartao, cvv, valorTotal, numParcelas,
			idCliente, chaveCliente, moeda, adquirente, ipCliente, numReferencia;
	private boolean parcelaComJuros, verificaFraude;

	public void setNumCartao(String v) { numCartao = v; }
	public void setAnoValidadeCartao(String v) { anoValidadeCartao = v; }
	public void setMesValidadeCartao(String v) { mesValidadeCartao = v; }
	public void setBandeira(String v) { bandeira = v; }
	public void setNomePortadorCartao(String v) { nomePortadorCartao = v; }
	public void setCvv(String v) { cvv = v; }
	public void setValorTotal(String v) { valorTotal = v; }
	public void setNumParcelas(String v) { numParcelas = v; }
	public void setParcelaComJuros(boolean v) { parcelaComJuros = v; }
	public void setIdCliente(String v) { idCliente = v; }
	public void setChaveCliente(String v) { chaveCliente = v; }
	public void setMoeda(String v) { moeda = v; }
	public void setAdquirente(String v) { adquirente = v; }
	public void setVerificaFraude(boolean v) { verificaFraude = v; }
	public void setIpCliente(String v) { ipCliente = v; }
	public void setNumReferencia(String v) { numReferencia = v; }

	public String getNumCartao() { return numCartao; }
	public String getAnoValidadeCartao() { return anoValidadeCartao; }
	public String getMesValidadeCartao() { return mesValidadeCartao; }
	public String getValorTotal() { return valorTotal; }
	public String getIdCliente() { return idCliente; }
	public String getChaveCliente() { return chaveCliente; }
	public String getNumReferencia() { return numReferencia; }
}
