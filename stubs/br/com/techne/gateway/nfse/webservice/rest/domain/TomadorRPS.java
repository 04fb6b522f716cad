// Stand-in for the Techne NFS-e gateway item br.com.techne.gateway.nfse.webservice.rest.domain.TomadorRPS
// (not served by any registry).
package br.com.techne.gateway.nfse.webservice.rest.domain;

public class TomadorRPS {
	private String codMunicipio, municipio, uf, cpfCnpj, nomeRazaoSocial, inscricaoMunicipal, inscricaoEstadual, tipoLogradouro,
			logradouro, numero, complementoEndereco, tipoBairro, bairro, cep, ddd, telefone, email;

	public void setCodMunicipio(String v) { codMunicipio = v; }
	public void setMunicipio(String v) { municipio = v; }
	public void setUf(String v) { uf = v; }
	public void setCpfCnpj(String v) { cpfCnpj = v; }
	public void setNomeRazaoSocial(String v) { nomeRazaoSocial = v; }
	public void setInscricaoMunicipal(String v) { inscricaoMunicipal = v; }
	public void setInscricaoEstadual(String v) { inscricaoEstadual = v; }
	public void setTipoLogradouro(String v) { tipoLogradouro = v; }
	public void setLogradouro(String v) { logradouro = v; }
	public void setNumero(String v) { numero = v; }
	public void setComplementoEndereco(String v) { complementoEndereco = v; }
	public void setTipoBairro(String v) { tipoBairro = v; }
	public void setBairro(String v) { bairro = v; }
	public void setCep(String v) { cep = v; }
	public void setDdd(String v) { ddd = v; }
	public void setTelefone(String v) { telefone = v; }
	public void setEmail(String v) { email = v; }
	public String getCpfCnpj() { return cpfCnpj; }
	public String getNomeRazaoSocial() { return nomeRazaoSocial; }
}
