/*
 * Maps a stored logo to table LY_LOGO_IMAGEM: a numeric key, the image bytes, a link and a name.
 * It also exposes two lazily loaded collections, of DocLogo and of Marca, that point back to it.
 * Both collections start as empty sets, so a freshly built instance never returns null for them.
 * The full constructor replaces them with whatever it is given, null included.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LOGO_IMAGEM")
public class LogoImagem implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chave;
	private byte[] imagemLogo;
	private String linkLogo;
	private String nome;
	/**
	 * The initial capacity of zero keeps an instance that never gains related rows from reserving
	 * table space.
	 */
	private Set<DocLogo> docLogos = new HashSet<DocLogo>(0);
	private Set<Marca> marcas = new HashSet<Marca>(0);

	public LogoImagem() {
	}

	public LogoImagem(long chave) {
		this.chave = chave;
	}

	public LogoImagem(long chave, byte[] imagemLogo, String linkLogo,
			String nome, Set<DocLogo> docLogos, Set<Marca> marcas) {
		this.chave = chave;
		this.imagemLogo = imagemLogo;
		this.linkLogo = linkLogo;
		this.nome = nome;
		this.docLogos = docLogos;
		this.marcas = marcas;
	}

	/**
	 * Placing the id annotation on a getter makes JPA read and write this entity through its
	 * getters and setters rather than through its fields.
	 */
	@Id
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "IMAGEM_LOGO")
	public byte[] getImagemLogo() {
		return this.imagemLogo;
	}

	public void setImagemLogo(byte[] imagemLogo) {
		this.imagemLogo = imagemLogo;
	}

	@Column(name = "LINK_LOGO", length = 100)
	public String getLinkLogo() {
		return this.linkLogo;
	}

	public void setLinkLogo(String linkLogo) {
		this.linkLogo = linkLogo;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Because of mappedBy, the foreign key is owned by the logoImagem property of DocLogo. Adding
	 * to or removing from this set alone does not change what is stored; the other side must be
	 * set as well.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "logoImagem")
	public Set<DocLogo> getDocLogos() {
		return this.docLogos;
	}

	public void setDocLogos(Set<DocLogo> docLogos) {
		this.docLogos = docLogos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "logoImagem")
	public Set<Marca> getMarcas() {
		return this.marcas;
	}

	public void setMarcas(Set<Marca> marcas) {
		this.marcas = marcas;
	}

}
