/*
 * Maps one row of LY_AREA_CONCURSO, keyed by the pair of AREA and CONCURSO codes held in an
 * embedded id. The same two columns also back lazy many-to-one links to Area and Concurso. Those
 * links are read-only, so the id decides what is written and must be kept in step with the linked
 * objects. Two formula texts and a one-character flag are plain columns. Four lazy one-to-many
 * sets expose rows of other entities, and each of those entities owns the link through its own
 * areaConcurso property.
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

/**
 * Entidade utilizada para o processo seletivo.
 */
@Entity
@Table(name = "LY_AREA_CONCURSO")
public class AreaConcurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private AreaConcursoId id;
	private Area area;
	private Concurso concurso;
	private String formulaSemEnem;
	private String formulaComEnem;
	private Character atualTotalPontos;
	/**
	 * The four sets start empty rather than null, so a new instance can be iterated or added to
	 * before it is loaded or saved.
	 */
	private Set<ListaEspera> listaEsperas = new HashSet<ListaEspera>(0);
	private Set<ProvaConcurso> provaConcursos = new HashSet<ProvaConcurso>(0);
	private Set<Candidato> candidatos = new HashSet<Candidato>(0);
	private Set<OfertaCurso> ofertaCursos = new HashSet<OfertaCurso>(0);

	public AreaConcurso() {
	}

	public AreaConcurso(AreaConcursoId id, Area area, Concurso concurso) {
		this.id = id;
		this.area = area;
		this.concurso = concurso;
	}

	/**
	 * Unlike the field initialisers, this constructor stores whatever sets it receives, so passing
	 * null makes the matching getter return null.
	 */
	public AreaConcurso(AreaConcursoId id, Area area, Concurso concurso,
			String formulaSemEnem, String formulaComEnem,
			Character atualTotalPontos, Set<ListaEspera> listaEsperas,
			Set<ProvaConcurso> provaConcursos, Set<Candidato> candidatos,
			Set<OfertaCurso> ofertaCursos) {
		this.id = id;
		this.area = area;
		this.concurso = concurso;
		this.formulaSemEnem = formulaSemEnem;
		this.formulaComEnem = formulaComEnem;
		this.atualTotalPontos = atualTotalPontos;
		this.listaEsperas = listaEsperas;
		this.provaConcursos = provaConcursos;
		this.candidatos = candidatos;
		this.ofertaCursos = ofertaCursos;
	}

	/**
	 * The overrides tie the key's two parts to the required AREA and CONCURSO columns, 20
	 * characters each.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "area", column = @Column(name = "AREA", nullable = false, length = 20)),
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)) })
	public AreaConcursoId getId() {
		return this.id;
	}

	public void setId(AreaConcursoId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because AREA is already written through the id, so
	 * setting a different Area here does not change the stored key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AREA", nullable = false, insertable = false, updatable = false)
	public Area getArea() {
		return this.area;
	}

	public void setArea(Area area) {
		this.area = area;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO", nullable = false, insertable = false, updatable = false)
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	@Column(name = "FORMULA_SEM_ENEM", length = 500)
	public String getFormulaSemEnem() {
		return this.formulaSemEnem;
	}

	public void setFormulaSemEnem(String formulaSemEnem) {
		this.formulaSemEnem = formulaSemEnem;
	}

	@Column(name = "FORMULA_COM_ENEM", length = 500)
	public String getFormulaComEnem() {
		return this.formulaComEnem;
	}

	public void setFormulaComEnem(String formulaComEnem) {
		this.formulaComEnem = formulaComEnem;
	}

	/**
	 * Holds a single character in a one-character column, or null when unset.
	 */
	@Column(name = "ATUAL_TOTAL_PONTOS", length = 1)
	public Character getAtualTotalPontos() {
		return this.atualTotalPontos;
	}

	public void setAtualTotalPontos(Character atualTotalPontos) {
		this.atualTotalPontos = atualTotalPontos;
	}

	/**
	 * mappedBy makes this the inverse side. Adding or removing ListaEspera entries in this set
	 * alone does not change the database; only the areaConcurso property on each ListaEspera does.
	 * The same holds for the three sets below.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcurso")
	public Set<ListaEspera> getListaEsperas() {
		return this.listaEsperas;
	}

	public void setListaEsperas(Set<ListaEspera> listaEsperas) {
		this.listaEsperas = listaEsperas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcurso")
	public Set<ProvaConcurso> getProvaConcursos() {
		return this.provaConcursos;
	}

	public void setProvaConcursos(Set<ProvaConcurso> provaConcursos) {
		this.provaConcursos = provaConcursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcurso")
	public Set<Candidato> getCandidatos() {
		return this.candidatos;
	}

	public void setCandidatos(Set<Candidato> candidatos) {
		this.candidatos = candidatos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "areaConcurso")
	public Set<OfertaCurso> getOfertaCursos() {
		return this.ofertaCursos;
	}

	public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
		this.ofertaCursos = ofertaCursos;
	}

}
