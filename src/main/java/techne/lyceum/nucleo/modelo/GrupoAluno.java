/*
 * Maps one row of the LY_GRUPO_ALUNO table, keyed by a group code of up to 20 characters, to a JPA
 * entity. The mapping annotations sit on the getters, so the persistence provider reads and writes
 * state through the accessors rather than the fields. Besides the code and a required description,
 * the entity exposes seven lazily loaded inverse collections, each tied to a grupoAluno property
 * on the related entity, which owns the foreign key. Instances from the first two constructors
 * start with empty sets, while the full constructor keeps whatever set references it receives.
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
 * Grupo de Aluno
 */
@Entity
@Table(name = "LY_GRUPO_ALUNO")
public class GrupoAluno implements Serializable {

	/**
	 * Fixed serial version; Java serialization rejects a stream whose recorded value differs from
	 * this one.
	 */
	private static final long serialVersionUID = 1L;

	private String grupo;
	private String descricao;
	/**
	 * Every collection starts as an empty HashSet with zero initial capacity, so instances built
	 * by the no-arg or two-argument constructor return an empty set rather than null.
	 */
	private Set<OfertaDiscGrupo> ofertaDiscGrupos = new HashSet<OfertaDiscGrupo>(
			0);
	private Set<ConcursoParcelas> concursoParcelases = new HashSet<ConcursoParcelas>(
			0);
	private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
	private Set<AlunoServico> alunoServicos = new HashSet<AlunoServico>(0);
	private Set<Aluno> alunos = new HashSet<Aluno>(0);
	private Set<GrupoServPeriodo> grupoServPeriodos = new HashSet<GrupoServPeriodo>(
			0);
	private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(
			0);

	public GrupoAluno() {
	}

	/**
	 * Sets only the two columns declared non-null; all seven sets keep their empty defaults.
	 */
	public GrupoAluno(String grupo, String descricao) {
		this.grupo = grupo;
		this.descricao = descricao;
	}

	/**
	 * The sets are stored as given and not copied, so later changes made by the caller show
	 * through this entity, and a null argument leaves that collection null.
	 */
	public GrupoAluno(String grupo, String descricao,
			Set<OfertaDiscGrupo> ofertaDiscGrupos,
			Set<ConcursoParcelas> concursoParcelases,
			Set<CentroDeCusto> centroDeCustos, Set<AlunoServico> alunoServicos,
			Set<Aluno> alunos, Set<GrupoServPeriodo> grupoServPeriodos,
			Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.grupo = grupo;
		this.descricao = descricao;
		this.ofertaDiscGrupos = ofertaDiscGrupos;
		this.concursoParcelases = concursoParcelases;
		this.centroDeCustos = centroDeCustos;
		this.alunoServicos = alunoServicos;
		this.alunos = alunos;
		this.grupoServPeriodos = grupoServPeriodos;
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}

	@Id
	@Column(name = "GRUPO", unique = true, nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side: mappedBy means the foreign key is held by the grupoAluno property of
	 * OfertaDiscGrupo, so adding to this set alone is not written; that property must be set on
	 * each element too. LAZY loads the set on first access, not with the group row.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<OfertaDiscGrupo> getOfertaDiscGrupos() {
		return this.ofertaDiscGrupos;
	}

	public void setOfertaDiscGrupos(Set<OfertaDiscGrupo> ofertaDiscGrupos) {
		this.ofertaDiscGrupos = ofertaDiscGrupos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<ConcursoParcelas> getConcursoParcelases() {
		return this.concursoParcelases;
	}

	public void setConcursoParcelases(Set<ConcursoParcelas> concursoParcelases) {
		this.concursoParcelases = concursoParcelases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<CentroDeCusto> getCentroDeCustos() {
		return this.centroDeCustos;
	}

	public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
		this.centroDeCustos = centroDeCustos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<AlunoServico> getAlunoServicos() {
		return this.alunoServicos;
	}

	public void setAlunoServicos(Set<AlunoServico> alunoServicos) {
		this.alunoServicos = alunoServicos;
	}

	/**
	 * Same inverse, lazy pattern as the other sets: a student's membership in the group is stored
	 * through Aluno's grupoAluno property, not through this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<Aluno> getAlunos() {
		return this.alunos;
	}

	public void setAlunos(Set<Aluno> alunos) {
		this.alunos = alunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<GrupoServPeriodo> getGrupoServPeriodos() {
		return this.grupoServPeriodos;
	}

	public void setGrupoServPeriodos(Set<GrupoServPeriodo> grupoServPeriodos) {
		this.grupoServPeriodos = grupoServPeriodos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAluno")
	public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
		return this.assocGrupoCobrancas;
	}

	public void setAssocGrupoCobrancas(
			Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}

}
