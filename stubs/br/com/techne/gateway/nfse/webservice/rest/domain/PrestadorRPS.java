// Stand-in for the Techne NFS-e gateway item br.com.techne.gateway.nfse.webservice.rest.domain.PrestadorRPS
// (not served by any registry).
package br.com.techne.gateway.nfse.webservice.rest.domain;

public class PrestadorRPS {
	private String cpfCnpj, razaoSocial, ddd, telefone, inscricaoMunicipal;

	public void setCpfCnpj(String v) { cpfCnpj = v; }
	public void setRazaoSocial(String v) { razaoSocial = v; }
	public void setDdd(String v) { ddd = v; }
	public void setTelefone(String v) { telefone = v; }
	public void setInscricaoMunicipal(String v) { inscricaoMunicipal = v; }
	public String getCpfCnpj() { return cpfCnpj; }
	public String getInscricaoMunicipal() { return inscricaoMunicipal; }
}
