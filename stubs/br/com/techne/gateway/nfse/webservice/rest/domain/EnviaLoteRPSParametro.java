// Stand-in for the Techne NFS-e gateway request br.com.techne.gateway.nfse.webservice.rest.domain.EnviaLoteRPSParametro
// (not served by any registry).
package br.com.techne.gateway.nfse.webservice.rest.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class EnviaLoteRPSParametro {
	private String cpfCnpjRemetente, inscricaoMunicipalRemetente, razaoSocialRemetente, codigoCidadeRemetente, nomeCidadeRemetente, chaveSecreta;
	private Date dataInicio, dataFim;
	private Integer numeroLote, idCliente;
	private List<RPS> listaRPS;
	private BigDecimal valorTotalServicos, valorTotalDeducoes, valorTotalBaseCalculo;

	public void setCpfCnpjRemetente(String v) { cpfCnpjRemetente = v; }
	public void setInscricaoMunicipalRemetente(String v) { inscricaoMunicipalRemetente = v; }
	public void setRazaoSocialRemetente(String v) { razaoSocialRemetente = v; }
	public void setCodigoCidadeRemetente(String v) { codigoCidadeRemetente = v; }
	public void setNomeCidadeRemetente(String v) { nomeCidadeRemetente = v; }
	public void setChaveSecreta(String v) { chaveSecreta = v; }
	public void setDataInicio(Date v) { dataInicio = v; }
	public void setDataFim(Date v) { dataFim = v; }
	public void setNumeroLote(Integer v) { numeroLote = v; }
	public void setIdCliente(Integer v) { idCliente = v; }
	public void setListaRPS(List<RPS> v) { listaRPS = v; }
	public void setValorTotalServicos(BigDecimal v) { valorTotalServicos = v; }
	public void setValorTotalDeducoes(BigDecimal v) { valorTotalDeducoes = v; }
	public void setValorTotalBaseCalculo(BigDecimal v) { valorTotalBaseCalculo = v; }

	public String getCpfCnpjRemetente() { return cpfCnpjRemetente; }
	public String getChaveSecreta() { return chaveSecreta; }
	public Integer getNumeroLote() { return numeroLote; }
	public Integer getIdCliente() { return idCliente; }
	public List<RPS> getListaRPS() { return listaRPS; }
	public BigDecimal getValorTotalServicos() { return valorTotalServicos; }
}
