/*
 * Maps LY_GRUPO_DESCONTOS, a discount group keyed by a code of up to 20 characters, to an entity
 * that is the target of eight lazily loaded inverse collections, each owned by a grupoDescontos
 * property on the related entity. Its description is optional, so the one-argument constructor is
 * enough to build a row that the table accepts. The mappings sit on the getters, so the persistent
 * property names come from the accessor pairs, not from the fields.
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

/**
 * Grupo de descontos
 */
@Entity
@Table(name = "LY_GRUPO_DESCONTOS")
public class GrupoDescontos implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key and the only state the short constructor sets.
	 */
	private String grupoDesconto;
	private String descricao;
	private Set<OpcoesAcordo> opcoesAcordos = new HashSet<OpcoesAcordo>(0);
	private Set<Concurso> concursos = new HashSet<Concurso>(0);
	private Set<OpcoesCobranca> opcoesCobrancas = new HashSet<OpcoesCobranca>(0);
	private Set<GruposCobranca> gruposCobrancas = new HashSet<GruposCobranca>(0);
	private Set<Descontos> descontoses = new HashSet<Descontos>(0);
	private Set<ConcursoIngresso> concursoIngressos = new HashSet<ConcursoIngresso>(
			0);
	private Set<ServMatricula> servMatriculas = new HashSet<ServMatricula>(
			0);
	private Set<OpcoesParcelaCobr> opcoesParcelaCobrs = new HashSet<OpcoesParcelaCobr>(
			0);

	public GrupoDescontos() {
	}

	/**
	 * Enough for a persistable row because DESCRICAO allows null; all collections keep their empty
	 * defaults.
	 */
	public GrupoDescontos(String grupoDesconto) {
		this.grupoDesconto = grupoDesconto;
	}

	/**
	 * Every set is stored by reference as passed; a null argument leaves that collection null, and
	 * its getter will then return null.
	 */
	public GrupoDescontos(String grupoDesconto, String descricao,
			Set<OpcoesAcordo> opcoesAcordos, Set<Concurso> concursos,
			Set<OpcoesCobranca> opcoesCobrancas,
			Set<GruposCobranca> gruposCobrancas, Set<Descontos> descontoses,
			Set<ConcursoIngresso> concursoIngressos,
			Set<ServMatricula> servMatriculas,
			Set<OpcoesParcelaCobr> opcoesParcelaCobrs) {
		this.grupoDesconto = grupoDesconto;
		this.descricao = descricao;
		this.opcoesAcordos = opcoesAcordos;
		this.concursos = concursos;
		this.opcoesCobrancas = opcoesCobrancas;
		this.gruposCobrancas = gruposCobrancas;
		this.descontoses = descontoses;
		this.concursoIngressos = concursoIngressos;
		this.servMatriculas = servMatriculas;
		this.opcoesParcelaCobrs = opcoesParcelaCobrs;
	}

	@Id
	@Column(name = "GRUPO_DESCONTO", unique = true, nullable = false, length = 20)
	public String getGrupoDesconto() {
		return this.grupoDesconto;
	}

	public void setGrupoDesconto(String grupoDesconto) {
		this.grupoDesconto = grupoDesconto;
	}

	/**
	 * No nullable=false here, so a null description is stored as NULL; the 100-character limit is
	 * not checked by the setter.
	 */
	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side: the foreign key is held by the grupoDescontos property of OpcoesAcordo, so
	 * adding to this set alone does not link a row; the element's property must be set too. The
	 * same holds for every set below.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<OpcoesAcordo> getOpcoesAcordos() {
		return this.opcoesAcordos;
	}

	public void setOpcoesAcordos(Set<OpcoesAcordo> opcoesAcordos) {
		this.opcoesAcordos = opcoesAcordos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<Concurso> getConcursos() {
		return this.concursos;
	}

	public void setConcursos(Set<Concurso> concursos) {
		this.concursos = concursos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<OpcoesCobranca> getOpcoesCobrancas() {
		return this.opcoesCobrancas;
	}

	public void setOpcoesCobrancas(Set<OpcoesCobranca> opcoesCobrancas) {
		this.opcoesCobrancas = opcoesCobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<GruposCobranca> getGruposCobrancas() {
		return this.gruposCobrancas;
	}

	public void setGruposCobrancas(Set<GruposCobranca> gruposCobrancas) {
		this.gruposCobrancas = gruposCobrancas;
	}

	/**
	 * Owned by Descontos' grupoDescontos property; the set is loaded only when first accessed.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<Descontos> getDescontoses() {
		return this.descontoses;
	}

	public void setDescontoses(Set<Descontos> descontoses) {
		this.descontoses = descontoses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<ConcursoIngresso> getConcursoIngressos() {
		return this.concursoIngressos;
	}

	public void setConcursoIngressos(Set<ConcursoIngresso> concursoIngressos) {
		this.concursoIngressos = concursoIngressos;
	}

	/**
	 * Property access takes the name from this getter and setter pair, so the persistent property
	 * is servicoMatriculas even though the backing field is servMatriculas; query paths must use
	 * the accessor-derived name.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<ServMatricula> getServicoMatriculas() {
		return this.servMatriculas;
	}

	public void setServicoMatriculas(Set<ServMatricula> servicoMatriculas) {
		this.servMatriculas = servicoMatriculas;
	}

	/**
	 * Last inverse collection, owned by OpcoesParcelaCobr's grupoDescontos property and loaded
	 * lazily like the others.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoDescontos")
	public Set<OpcoesParcelaCobr> getOpcoesParcelaCobrs() {
		return this.opcoesParcelaCobrs;
	}

	public void setOpcoesParcelaCobrs(Set<OpcoesParcelaCobr> opcoesParcelaCobrs) {
		this.opcoesParcelaCobrs = opcoesParcelaCobrs;
	}

}
