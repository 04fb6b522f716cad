/*
 * Maps a row of LY_GRUPO_PROVAS that sits under a ProvaDiscip, keyed by DISCIPLINA, PROVA_OFICIAL
 * and GRUPO, with an optional formula text of up to 500 characters. The parent ProvaDiscip is
 * found through the first two key columns, which the embedded id alone writes. The ProvasPorGrupo
 * rows of the group are reached through a lazy inverse collection that this entity does not own.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Grupos de composição de provas de uma disciplina, com fórmula de cálculo
 */
@Entity
@Table(name = "LY_GRUPO_PROVAS")
public class GrupoProvas implements Serializable {

	private static final long serialVersionUID = 1L;
	private GrupoProvasId id;
	private ProvaDiscip provaDiscip;
	private String formula;
	private Set<ProvasPorGrupo> provasPorGrupos = new HashSet<ProvasPorGrupo>(0);

	public GrupoProvas() {
	}

	/**
	 * Sets only the key and the parent. The formula stays null and the collection keeps its empty
	 * default.
	 */
	public GrupoProvas(GrupoProvasId id, ProvaDiscip provaDiscip) {
		this.id = id;
		this.provaDiscip = provaDiscip;
	}

	public GrupoProvas(GrupoProvasId id, ProvaDiscip provaDiscip, String formula, Set<ProvasPorGrupo> provasPorGrupos) {
		this.id = id;
		this.provaDiscip = provaDiscip;
		this.formula = formula;
		this.provasPorGrupos = provasPorGrupos;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "provaOficial", column = @Column(name = "PROVA_OFICIAL", nullable = false, length = 10)),
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)) })
	public GrupoProvasId getId() {
		return this.id;
	}

	public void setId(GrupoProvasId id) {
		this.id = id;
	}

	/**
	 * Two join columns form the foreign key. DISCIPLINA matches the parent's DISCIPLINA, but
	 * PROVA_OFICIAL here matches the parent column named PROVA, so the column names differ between
	 * the tables. Both are read-only because the embedded id already writes them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PROVA_OFICIAL", referencedColumnName = "PROVA", nullable = false, insertable = false, updatable = false) })
	public ProvaDiscip getProvaDiscip() {
		return this.provaDiscip;
	}

	public void setProvaDiscip(ProvaDiscip provaDiscip) {
		this.provaDiscip = provaDiscip;
	}

	/**
	 * The formula is stored as plain text. Nothing in this entity parses or checks it.
	 */
	@Column(name = "FORMULA", length = 500)
	public String getFormula() {
		return this.formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * Owned by the grupoProvas property of ProvasPorGrupo, so membership is changed on those rows,
	 * not by editing this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoProvas")
	public Set<ProvasPorGrupo> getProvasPorGrupos() {
		return this.provasPorGrupos;
	}

	public void setProvasPorGrupos(Set<ProvasPorGrupo> provasPorGrupos) {
		this.provasPorGrupos = provasPorGrupos;
	}

}
