/*
 * Maps a lookup row, keyed by a string code of up to 20 characters and holding an optional
 * description, to a JPA entity. Because @Id sits on the getter, the provider reads and writes
 * state through the getters and setters rather than the fields. PessoaIdioma's tipoNivelIdioma
 * property owns the link, so changing the pessoaIdiomas set here writes nothing by itself.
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
@Table(name = "LY_TIPO_NIVEL_IDIOMA")
public class TipoNivelIdioma implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoNivelIdioma;
	private String descricao;
	/**
	 * Starts empty rather than null so a new instance can be iterated. The three-argument
	 * constructor and the setter replace it with whatever set they are given.
	 */
	private Set<PessoaIdioma> pessoaIdiomas = new HashSet<PessoaIdioma>(0);

	public TipoNivelIdioma() {
	}

	public TipoNivelIdioma(String tipoNivelIdioma) {
		this.tipoNivelIdioma = tipoNivelIdioma;
	}

	public TipoNivelIdioma(String tipoNivelIdioma, String descricao,
			Set<PessoaIdioma> pessoaIdiomas) {
		this.tipoNivelIdioma = tipoNivelIdioma;
		this.descricao = descricao;
		this.pessoaIdiomas = pessoaIdiomas;
	}

	@Id
	@Column(name = "TIPO_NIVEL_IDIOMA", unique = true, nullable = false, length = 20)
	public String getTipoNivelIdioma() {
		return this.tipoNivelIdioma;
	}

	public void setTipoNivelIdioma(String tipoNivelIdioma) {
		this.tipoNivelIdioma = tipoNivelIdioma;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "tipoNivelIdioma")
	public Set<PessoaIdioma> getPessoaIdiomas() {
		return this.pessoaIdiomas;
	}

	public void setPessoaIdiomas(Set<PessoaIdioma> pessoaIdiomas) {
		this.pessoaIdiomas = pessoaIdiomas;
	}

}
