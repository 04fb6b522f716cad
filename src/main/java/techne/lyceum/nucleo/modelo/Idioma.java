/*
 * Maps LY_IDIOMA rows keyed by the IDIOMA string, each with an optional description of up to 100
 * characters and the inverse set of PessoaIdioma rows that reference it.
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
@Table(name = "LY_IDIOMA")
public class Idioma implements Serializable {

	private static final long serialVersionUID = 1L;

	private String idioma;
	private String descricao;
	/**
	 * Starts empty so the no-arg and one-argument constructors give a non-null set; the
	 * three-argument constructor keeps the set it is passed.
	 */
	private Set<PessoaIdioma> pessoaIdiomas = new HashSet<PessoaIdioma>(0);

	public Idioma() {
	}

	public Idioma(String idioma) {
		this.idioma = idioma;
	}

	public Idioma(String idioma, String descricao,
			Set<PessoaIdioma> pessoaIdiomas) {
		this.idioma = idioma;
		this.descricao = descricao;
		this.pessoaIdiomas = pessoaIdiomas;
	}

	@Id
	@Column(name = "IDIOMA", unique = true, nullable = false, length = 20)
	public String getIdioma() {
		return this.idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side owned by PessoaIdioma.idioma, so changes made only to this set are not written;
	 * it loads lazily on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "idioma")
	public Set<PessoaIdioma> getPessoaIdiomas() {
		return this.pessoaIdiomas;
	}

	public void setPessoaIdiomas(Set<PessoaIdioma> pessoaIdiomas) {
		this.pessoaIdiomas = pessoaIdiomas;
	}

}
