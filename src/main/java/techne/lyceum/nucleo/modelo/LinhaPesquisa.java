/*
 * Maps LY_LINHA_PESQUISA: a research line within an AreaPesquisa, keyed by LinhaPesquisaId (area,
 * line). The area is reached read-only through the AREA_PESQUISA key column. The Defesa rows that
 * point at this line are exposed as a lazy inverse collection. Apart from the key, only descricao
 * is stored directly, and it may be null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LINHA_PESQUISA")
public class LinhaPesquisa implements Serializable {

	private static final long serialVersionUID = 1L;
	private LinhaPesquisaId id;
	private AreaPesquisa areaPesquisa;
	private String descricao;
	/**
	 * The set starts empty for objects built with the shorter constructors. The full constructor
	 * and setDefesas store the caller's set (named dadosDefesas) by reference, and it may be null.
	 */
	private Set<Defesa> defesas = new HashSet<Defesa>(0);

	public LinhaPesquisa() {
	}

	public LinhaPesquisa(LinhaPesquisaId id, AreaPesquisa areaPesquisa) {
		this.id = id;
		this.areaPesquisa = areaPesquisa;
	}

	public LinhaPesquisa(LinhaPesquisaId id, AreaPesquisa areaPesquisa, String descricao, Set<Defesa> dadosDefesas) {
		this.id = id;
		this.areaPesquisa = areaPesquisa;
		this.descricao = descricao;
		this.defesas = dadosDefesas;
	}

	@EmbeddedId

	@AttributeOverrides({
			// AREA_PESQUISA is both a key column and the join column below, so the area is fixed
			// by the id.
			@AttributeOverride(name = "areaPesquisa", column = @Column(name = "AREA_PESQUISA", nullable = false, length = 20)),
			@AttributeOverride(name = "linhaPesquisa", column = @Column(name = "LINHA_PESQUISA", nullable = false, length = 20)) })
	public LinhaPesquisaId getId() {
		return this.id;
	}

	public void setId(LinhaPesquisaId id) {
		this.id = id;
	}

	/**
	 * This join is read-only because the id already writes AREA_PESQUISA. Changing areaPesquisa
	 * without changing the id does not move the row to another area.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AREA_PESQUISA", nullable = false, insertable = false, updatable = false)
	public AreaPesquisa getAreaPesquisa() {
		return this.areaPesquisa;
	}

	public void setAreaPesquisa(AreaPesquisa areaPesquisa) {
		this.areaPesquisa = areaPesquisa;
	}

	/**
	 * Holds up to 2000 characters, and null is allowed.
	 */
	@Column(name = "DESCRICAO", length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Defesa.linhaPesquisa owns this link, so adding to this set alone writes nothing. The
	 * collection is loaded lazily on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "linhaPesquisa")
	public Set<Defesa> getDefesas() {
		return this.defesas;
	}

	public void setDefesas(Set<Defesa> dadosDefesas) {
		this.defesas = dadosDefesas;
	}

}
