// Stand-in for the Techne NFS-e gateway item br.com.techne.gateway.nfse.webservice.rest.domain.RPS (not
// served by any registry).
package br.com.techne.gateway.nfse.webservice.rest.domain;

import java.math.BigDecimal;
import java.util.Date;

public class RPS {
	private String serie, tipo, codigoItemListaServico, codigoCnae, codigoTributacaoMunicipio, discriminacaoServico;
	private Date dataEmissao;
	private Long numero;
	private Integer incetivadorCultural, optanteSimplesNacional, incentivoFiscal, situacao, exigibilidadeISS, tipoTributacao,
			naturezaTributacao, regimeEspecialTributacao;
	private BigDecimal descontoIncondicionado, descontoCondicionado, valorServico, valorDeducoes, valorPIS, valorCofins, valorINSS,
			valorIR, valorCSLL, valorISS, valorIssRetido, baseCalculo, valorLiquido, aliquotaCofins, aliquotaCsll, aliquotaInss,
			aliquotaIr, aliquotaISS, aliquotaPIS, percentualDeduzir, valorUnitarioServico;
	private boolean issRetido;
	private PrestadorRPS prestador;
	private TomadorRPS tomador;

	public void setSerie(String v) { serie = v; }
	public void setTipo(String v) { tipo = v; }
	public void setCodigoItemListaServico(String v) { codigoItemListaServico = v; }
	public void setCodigoCnae(String v) { codigoCnae = v; }
	public void setCodigoTributacaoMunicipio(String v) { codigoTributacaoMunicipio = v; }
	public void setDiscriminacaoServico(String v) { discriminacaoServico = v; }
	public void setDataEmissao(Date v) { dataEmissao = v; }
	public void setNumero(Long v) { numero = v; }
	public void setIncetivadorCultural(Integer v) { incetivadorCultural = v; }
	public void setOptanteSimplesNacional(Integer v) { optanteSimplesNacional = v; }
	public void setIncentivoFiscal(Integer v) { incentivoFiscal = v; }
	public void setSituacao(Integer v) { situacao = v; }
	public void setExigibilidadeISS(Integer v) { exigibilidadeISS = v; }
	public void setTipoTributacao(Integer v) { tipoTributacao = v; }
	public void setNaturezaTributacao(Integer v) { naturezaTributacao = v; }
	public void setRegimeEspecialTributacao(Integer v) { regimeEspecialTributacao = v; }
	public void setDescontoIncondicionado(BigDecimal v) { descontoIncondicionado = v; }
	public void setDescontoCondicionado(BigDecimal v) { descontoCondicionado = v; }
	public void setValorServico(BigDecimal v) { valorServico = v; }
	public void setValorDeducoes(BigDecimal v) { valorDeducoes = v; }
	public void setValorPIS(BigDecimal v) { valorPIS = v; }
	public void setValorCofins(BigDecimal v) { valorCofins = v; }
	public void setValorINSS(BigDecimal v) { valorINSS = v; }
	public void setValorIR(BigDecimal v) { valorIR = v; }
	public void setValorCSLL(BigDecimal v) { valorCSLL = v; }
	public void setValorISS(BigDecimal v) { valorISS = v; }
	public void setValorIssRetido(BigDecimal v) { valorIssRetido = v; }
	public void setBaseCalculo(BigDecimal v) { baseCalculo = v; }
	public void setValorLiquido(BigDecimal v) { valorLiquido = v; }
	public void setAliquotaCofins(BigDecimal v) { aliquotaCofins = v; }
	public void setAliquotaCsll(BigDecimal v) { aliquotaCsll = v; }
	public void setAliquotaInss(BigDecimal v) { aliquotaInss = v; }
	public void setAliquotaIr(BigDecimal v) { aliquotaIr = v; }
	public void setAliquotaISS(BigDecimal v) { aliquotaISS = v; }
	public void setAliquotaPIS(BigDecimal v) { aliquotaPIS = v; }
	public void setPercentualDeduzir(BigDecimal v) { percentualDeduzir = v; }
	public void setValorUnitarioServico(BigDecimal v) { valorUnitarioServico = v; }
	public void setIssRetido(boolean v) { issRetido = v; }
	public void setPrestador(PrestadorRPS v) { prestador = v; }
	public void setTomador(TomadorRPS v) { tomador = v; }

	public Long getNumero() { return numero; }
	public Date getDataEmissao() { return dataEmissao; }
	public Integer getSituacao() { return situacao; }
	public BigDecimal getValorServico() { return valorServico; }
	public String getDiscriminacaoServico() { return discriminacaoServico; }
	public PrestadorRPS getPrestador() { return prestador; }
	public TomadorRPS getTomador() { return tomador; }
}
