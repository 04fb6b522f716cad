/*
 * Lookup entity for LY_NIVEL_IDIOMA. It is keyed by a level code of up to 20 characters and has an
 * optional description. A lazily loaded inverse set lists the PessoaIdioma rows that reference
 * this level through their nivelIdioma property. The one-argument constructor suffices because
 * only the key is non-null.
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
@Table(name = "LY_NIVEL_IDIOMA")
public class NivelIdioma implements Serializable {

	private static final long serialVersionUID = 1L;
	private String nivel;
	private String descricao;
	/**
	 * Starts as an empty set so the getter returns a collection even before the provider populates
	 * it.
	 */
	private Set<PessoaIdioma> pessoaIdiomas = new HashSet<PessoaIdioma>(0);

	public NivelIdioma() {
	}

	public NivelIdioma(String nivel) {
		this.nivel = nivel;
	}

	public NivelIdioma(String nivel, String descricao,
			Set<PessoaIdioma> pessoaIdiomas) {
		this.nivel = nivel;
		this.descricao = descricao;
		this.pessoaIdiomas = pessoaIdiomas;
	}

	@Id
	@Column(name = "NIVEL", unique = true, nullable = false, length = 20)
	public String getNivel() {
		return this.nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * PessoaIdioma owns the foreign key; changing only this set does not alter the stored link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "nivelIdioma")
	public Set<PessoaIdioma> getPessoaIdiomas() {
		return this.pessoaIdiomas;
	}

	public void setPessoaIdiomas(Set<PessoaIdioma> pessoaIdiomas) {
		this.pessoaIdiomas = pessoaIdiomas;
	}

}
