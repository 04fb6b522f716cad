/*
 * Maps a research-area row of LY_AREA_PESQUISA, keyed by a string code of at most 20 characters,
 * with an optional description of up to 2000 characters. It also holds two lazily loaded
 * collections of the Defesa and LinhaPesquisa rows that point back at it. The mapping annotations
 * sit on the getters, so the persistence provider reads and writes state through these getters and
 * setters.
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
@Table(name = "LY_AREA_PESQUISA")
public class AreaPesquisa implements Serializable {

	private static final long serialVersionUID = 1L;
	private String areaPesquisa;
	private String descricao;
	/**
	 * Starts as an empty set, so a newly built instance returns an empty collection instead of
	 * null; the full constructor replaces it with whatever set it is given, including null.
	 */
	private Set<Defesa> dadosDefesas = new HashSet<Defesa>(0);
	private Set<LinhaPesquisa> linhaPesquisas = new HashSet<LinhaPesquisa>(0);

	public AreaPesquisa() {}

	public AreaPesquisa(String areaPesquisa) {
		this.areaPesquisa = areaPesquisa;
	}

	public AreaPesquisa(String areaPesquisa, String descricao, Set<Defesa> dadosDefesas, Set<LinhaPesquisa> linhaPesquisas) {
		this.areaPesquisa = areaPesquisa;
		this.descricao = descricao;
		this.dadosDefesas = dadosDefesas;
		this.linhaPesquisas = linhaPesquisas;
	}

	@Id

	@Column(name = "AREA_PESQUISA", unique = true, nullable = false, length = 20)
	public String getAreaPesquisa() {
		return this.areaPesquisa;
	}

	public void setAreaPesquisa(String areaPesquisa) {
		this.areaPesquisa = areaPesquisa;
	}

	@Column(name = "DESCRICAO", length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side: the foreign key belongs to the areaPesquisa property of Defesa, so adding to
	 * this set alone writes nothing to the database; the same holds for linhaPesquisas and
	 * LinhaPesquisa.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "areaPesquisa")
	public Set<Defesa> getDadosDefesas() {
		return this.dadosDefesas;
	}

	public void setDadosDefesas(Set<Defesa> dadosDefesas) {
		this.dadosDefesas = dadosDefesas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "areaPesquisa")
	public Set<LinhaPesquisa> getLinhaPesquisas() {
		return this.linhaPesquisas;
	}

	public void setLinhaPesquisas(Set<LinhaPesquisa> linhaPesquisas) {
		this.linhaPesquisas = linhaPesquisas;
	}

}
