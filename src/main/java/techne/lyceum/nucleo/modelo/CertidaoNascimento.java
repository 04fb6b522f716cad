/*
 * Groups six values (four strings for number, folha, livro and the two cartorio fields, plus an
 * emissao date) as a JPA embeddable that has no identity of its own. Its columns are stored in the
 * table of whichever entity embeds it. Each setter stores its value as given, with no checks, so
 * any field may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
public class CertidaoNascimento implements Serializable{
	private static final long serialVersionUID = 1L;
	private String numero;
	private String folha;
	private String livro;
	private Date emissao;
	private String cartorioUf;
	private String cartorioExpedidor;

	public CertidaoNascimento() {
	}
	
	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getNumero() {
		return this.numero;
	}

	public void setFolha(String folha) {
		this.folha = folha;
	}

	public String getFolha() {
		return this.folha;
	}

	public void setLivro(String livro) {
		this.livro = livro;
	}

	public String getLivro() {
		return this.livro;
	}

	public void setEmissao(Date emissao) {
		this.emissao = emissao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	public Date getEmissao() {
		return this.emissao;
	}

	public void setCartorioUf(String cartorioUf) {
		this.cartorioUf = cartorioUf;
	}

	public String getCartorioUf() {
		return this.cartorioUf;
	}

	public void setCartorioExpedidor(String cartorioExped) {
		this.cartorioExpedidor = cartorioExped;
	}

	public String getCartorioExpedidor() {
		return this.cartorioExpedidor;
	}
}
