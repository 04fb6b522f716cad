// Stand-in for the Techne NFS-e gateway answer br.com.techne.gateway.nfse.webservice.rest.domain.EnviaRPSRetorno
// (not served by any registry).
package br.com.techne.gateway.nfse.webservice.rest.domain;

public class EnviaRPSRetorno {
	private final String mensagemAutorizacao, mensagemException;
	private final Integer numeroLote;
	private final Long numeroNFSe;

	public EnviaRPSRetorno(String mensagemAutorizacao, String mensagemException, Integer numeroLote, Long numeroNFSe) {
		this.mensagemAutorizacao = mensagemAutorizacao;
		this.mensagemException = mensagemException;
		this.numeroLote = numeroLote;
		this.numeroNFSe = numeroNFSe;
	}

	public String getMensagemAutorizacao() { return mensagemAutorizacao; }
	public String getMensagemException() { return mensagemException; }
	public Integer getNumeroLote() { return numeroLote; }
	public Long getNumeroNFSe() { return numeroNFSe; }
}
