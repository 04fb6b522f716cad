/*
 * Maps LY_GRUPO_ENCARGOS: a string primary key, a description, and eight lazy one-to-many
 * collections. In each collection, another entity refers back through a property named
 * grupoEncargos. Every collection is the inverse side, so links are saved by setting that property
 * on the child, not by adding to these sets. Because mapping annotations sit on the getters, the
 * JPA property names come from the getter names.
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
@Table(name = "LY_GRUPO_ENCARGOS")
public class GrupoEncargos implements Serializable {

	private static final long serialVersionUID = 1L;
	private String grupoEncargo;
	private String descricao;
	/**
	 * Every collection starts empty, so code can add to a new instance without a null check. Each
	 * stays lazy and loads on first access.
	 */
	private Set<GruposCobranca> gruposCobrancas = new HashSet<GruposCobranca>(0);
	private Set<Concurso> concursos = new HashSet<Concurso>(0);
	private Set<EncargosOpcoes> encargosOpcoeses = new HashSet<EncargosOpcoes>(0);
	private Set<OpcoesCobranca> opcoesCobrancas = new HashSet<OpcoesCobranca>(0);
	private Set<OpcoesParcelaCobr> opcoesParcelaCobrs = new HashSet<OpcoesParcelaCobr>(
			0);
	private Set<ServMatricula> servMatriculas = new HashSet<ServMatricula>(0);
	private Set<OpcoesAcordo> opcoesAcordos = new HashSet<OpcoesAcordo>(0);
	private Set<ConcursoIngresso> concursoIngressos = new HashSet<ConcursoIngresso>(
			0);

	public GrupoEncargos() {
	}

	/**
	 * Sets only the key. The description stays null and the collections stay empty.
	 */
	public GrupoEncargos(String grupoEncargo) {
		this.grupoEncargo = grupoEncargo;
	}

	/**
	 * Stores every set exactly as passed, so a null argument leaves that collection null.
	 */
	public GrupoEncargos(String grupoEncargo, String descricao,
			Set<GruposCobranca> gruposCobrancas, Set<Concurso> concursos,
			Set<EncargosOpcoes> encargosOpcoeses,
			Set<OpcoesCobranca> opcoesCobrancas,
			Set<OpcoesParcelaCobr> opcoesParcelaCobrs,
			Set<ServMatricula> servMatriculas, Set<OpcoesAcordo> opcoesAcordos,
			Set<ConcursoIngresso> concursoIngressos) {
		this.grupoEncargo = grupoEncargo;
		this.descricao = descricao;
		this.gruposCobrancas = gruposCobrancas;
		this.concursos = concursos;
		this.encargosOpcoeses = encargosOpcoeses;
		this.opcoesCobrancas = opcoesCobrancas;
		this.opcoesParcelaCobrs = opcoesParcelaCobrs;
		this.servMatriculas = servMatriculas;
		this.opcoesAcordos = opcoesAcordos;
		this.concursoIngressos = concursoIngressos;
	}

	/**
	 * The key has no generator, so grupoEncargo must be set before the entity is persisted. It
	 * allows up to 20 characters.
	 */
	@Id
	@Column(name = "GRUPO_ENCARGO", unique = true, nullable = false, length = 20)
	public String getGrupoEncargo() {
		return this.grupoEncargo;
	}

	public void setGrupoEncargo(String grupoEncargo) {
		this.grupoEncargo = grupoEncargo;
	}

	/**
	 * Allows up to 100 characters and may be null.
	 */
	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * mappedBy requires GruposCobranca to have a grupoEncargos property that holds the foreign
	 * key.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<GruposCobranca> getGruposCobrancas() {
		return this.gruposCobrancas;
	}

	public void setGruposCobrancas(Set<GruposCobranca> gruposCobrancas) {
		this.gruposCobrancas = gruposCobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<Concurso> getConcursos() {
		return this.concursos;
	}

	public void setConcursos(Set<Concurso> concursos) {
		this.concursos = concursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<EncargosOpcoes> getEncargosOpcoeses() {
		return this.encargosOpcoeses;
	}

	public void setEncargosOpcoeses(Set<EncargosOpcoes> encargosOpcoeses) {
		this.encargosOpcoeses = encargosOpcoeses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<OpcoesCobranca> getOpcoesCobrancas() {
		return this.opcoesCobrancas;
	}

	public void setOpcoesCobrancas(Set<OpcoesCobranca> opcoesCobrancas) {
		this.opcoesCobrancas = opcoesCobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<OpcoesParcelaCobr> getOpcoesParcelaCobrs() {
		return this.opcoesParcelaCobrs;
	}

	public void setOpcoesParcelaCobrs(Set<OpcoesParcelaCobr> opcoesParcelaCobrs) {
		this.opcoesParcelaCobrs = opcoesParcelaCobrs;
	}

	/**
	 * The property takes its name from this getter, servicoMatriculas, not from the field
	 * servMatriculas. Queries and mappedBy references must use the getter-derived name.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<ServMatricula> getServicoMatriculas() {
		return this.servMatriculas;
	}

	public void setServicoMatriculas(Set<ServMatricula> servMatriculas) {
		this.servMatriculas = servMatriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<OpcoesAcordo> getOpcoesAcordos() {
		return this.opcoesAcordos;
	}

	public void setOpcoesAcordos(Set<OpcoesAcordo> opcoesAcordos) {
		this.opcoesAcordos = opcoesAcordos;
	}

	/**
	 * ConcursoIngresso owns this link through its grupoEncargos property, the same as the other
	 * seven collections.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoEncargos")
	public Set<ConcursoIngresso> getConcursoIngressos() {
		return this.concursoIngressos;
	}

	public void setConcursoIngressos(Set<ConcursoIngresso> concursoIngressos) {
		this.concursoIngressos = concursoIngressos;
	}

}
