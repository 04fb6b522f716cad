/*
 * Pairs an authorization record with an image, stored as a String, and a hash code. It is a
 * serializable bean; its link to the authorization and the authorization's link back are set
 * independently.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

/**
 * Java serialization follows the reference to the authorization record, which can point back here,
 * and handles that cycle through shared object references.
 */
public class AutorizacaoAlunoImagemTD implements Serializable {
	
	/**
	 * Setting this does not set the reverse link on the authorization record.
	 */
	private AutorizacaoAlunoTD autorizacaoAluno;
	private String imagem;
	private String codigoHash;
	
	public AutorizacaoAlunoImagemTD() {
	}
	
	/**
	 * Stores the three references as given, with no checks.
	 */
	public AutorizacaoAlunoImagemTD(
			AutorizacaoAlunoTD autorizacaoAluno,
			String imagem,
			String codigoHash) {
		this.autorizacaoAluno=autorizacaoAluno;
		this.imagem = imagem;
		this.codigoHash = codigoHash;
	}

	
	public AutorizacaoAlunoTD getAutorizacaoAluno() {
		return this.autorizacaoAluno;
	}
	
	public void setAutorizacaoAluno(AutorizacaoAlunoTD autorizacaoAluno) {
		this.autorizacaoAluno = autorizacaoAluno;
	}
	public String getImagem() {
		return this.imagem;
	}
	
	public void setImagem(String imagem) {
		this.imagem = imagem;
	}
	
	public String getCodigoHash() {
		return this.codigoHash;
	}
	
	public void setCodigoHash(String codigoHash) {
		this.codigoHash = codigoHash;
	}
}
