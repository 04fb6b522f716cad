/*
 * Maps one row of LY_MENU_CORES_PADRAO to a JPA entity keyed by the caller-assigned string
 * corPadrao. Each row holds a description, left and right image values, a CSS value, a hexadecimal
 * colour text and an optional timestamp. The mapping annotations sit on the getters, so the
 * provider reads and writes state through these accessors rather than the fields. The
 * configuracaoSites set is the inverse side of a one-to-many relationship that ConfiguracaoSite
 * owns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_MENU_CORES_PADRAO")
public class MenuCoresPadrao implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable across recompilations as long as the field
	 * layout does not change.
	 */
	private static final long serialVersionUID = 1L;
	private String corPadrao;
	private String descricao;
	private String imagemEsquerda;
	private String imagemDireita;
	private String css;
	private String corHexadecimal;
	private Date data;
	/**
	 * Starts as an empty set, so getConfiguracaoSites on a newly built entity returns a set rather
	 * than null. Only the eight-argument constructor or the setter can replace it, and either can
	 * set it to null.
	 */
	private Set<ConfiguracaoSite> configuracaoSites = new HashSet<ConfiguracaoSite>(
			0);

	public MenuCoresPadrao() {
	}

	/**
	 * Sets the key and every column declared nullable = false; data stays null and
	 * configuracaoSites keeps its empty default.
	 */
	public MenuCoresPadrao(String corPadrao, String descricao,
			String imagemEsquerda, String imagemDireita, String css,
			String corHexadecimal) {
		this.corPadrao = corPadrao;
		this.descricao = descricao;
		this.imagemEsquerda = imagemEsquerda;
		this.imagemDireita = imagemDireita;
		this.css = css;
		this.corHexadecimal = corHexadecimal;
	}

	public MenuCoresPadrao(String corPadrao, String descricao,
			String imagemEsquerda, String imagemDireita, String css,
			String corHexadecimal, Date data,
			Set<ConfiguracaoSite> configuracaoSites) {
		this.corPadrao = corPadrao;
		this.descricao = descricao;
		this.imagemEsquerda = imagemEsquerda;
		this.imagemDireita = imagemDireita;
		this.css = css;
		this.corHexadecimal = corHexadecimal;
		this.data = data;
		// Stores the caller's set itself, not a copy, so later changes made through either
		// reference are shared.
		this.configuracaoSites = configuracaoSites;
	}

	/**
	 * There is no generated-value annotation, so corPadrao must be assigned before persisting and
	 * must fit in 20 characters.
	 */
	@Id
	@Column(name = "COR_PADRAO", unique = true, nullable = false, length = 20)
	public String getCorPadrao() {
		return this.corPadrao;
	}

	public void setCorPadrao(String corPadrao) {
		this.corPadrao = corPadrao;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "IMAGEM_ESQUERDA", nullable = false, length = 100)
	public String getImagemEsquerda() {
		return this.imagemEsquerda;
	}

	public void setImagemEsquerda(String imagemEsquerda) {
		this.imagemEsquerda = imagemEsquerda;
	}

	@Column(name = "IMAGEM_DIREITA", nullable = false, length = 100)
	public String getImagemDireita() {
		return this.imagemDireita;
	}

	public void setImagemDireita(String imagemDireita) {
		this.imagemDireita = imagemDireita;
	}

	@Column(name = "CSS", nullable = false, length = 100)
	public String getCss() {
		return this.css;
	}

	public void setCss(String css) {
		this.css = css;
	}

	@Column(name = "COR_HEXADECIMAL", nullable = false, length = 50)
	public String getCorHexadecimal() {
		return this.corHexadecimal;
	}

	public void setCorHexadecimal(String corHexadecimal) {
		this.corHexadecimal = corHexadecimal;
	}

	/**
	 * DATA is the only optional scalar column; TIMESTAMP keeps the time of day as well as the
	 * date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * mappedBy makes ConfiguracaoSite.menuCoresPadrao the owning side, so adding an entry only to
	 * this set writes nothing; the related entity's field must be set too. LAZY lets the provider
	 * defer loading the set until it is first read.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "menuCoresPadrao")
	public Set<ConfiguracaoSite> getConfiguracaoSites() {
		return this.configuracaoSites;
	}

	public void setConfiguracaoSites(Set<ConfiguracaoSite> configuracaoSites) {
		this.configuracaoSites = configuracaoSites;
	}

}
