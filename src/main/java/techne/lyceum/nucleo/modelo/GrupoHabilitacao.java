/*
 * Maps a row of LY_GRUPO_HABILITACAO to a JPA entity keyed by the AGRUPAMENTO string, with a
 * required description and an optional update timestamp. Four lazily loaded one-to-many sets
 * expose rows of other entities that point back here through their grupoHabilitacao property. This
 * side owns none of those links, so adding to a set here writes no foreign key. The mapping
 * annotations sit on the getters, so the provider reads and writes state through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Agrupamentos de habilitações
 */
@Entity
@Table(name = "LY_GRUPO_HABILITACAO")
public class GrupoHabilitacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String agrupamento;
	private String descricao;
	private Date stampAtualizacao;
	/**
	 * Each set starts empty, so a new, unsaved instance returns an empty set rather than null. The
	 * capacity 0 only sizes the initial table.
	 */
	private Set<GrupoHabilitacaoDoc> grupoHabilitacaoDocs = new HashSet<GrupoHabilitacaoDoc>(0);
	private Set<GrupoHabilitacaoDisc> grupoHabilitacaoDiscs = new HashSet<GrupoHabilitacaoDisc>(0);
	private Set<ConcursoDocHabilitacao> concursoDocHabilitacaos = new HashSet<ConcursoDocHabilitacao>(0);
	private Set<DocenteFuncaoGlp> docenteFuncaoGlps = new HashSet<DocenteFuncaoGlp>(0);

	public GrupoHabilitacao() {
	}

	/**
	 * Fills only the two non-null columns. The sets keep their empty defaults and the timestamp
	 * stays null.
	 */
	public GrupoHabilitacao(String agrupamento, String descricao) {
		this.agrupamento = agrupamento;
		this.descricao = descricao;
	}

	/**
	 * Replaces the empty default sets with the arguments as given, so passing null makes the
	 * matching getter return null.
	 */
	public GrupoHabilitacao(String agrupamento, String descricao, Date stampAtualizacao,
			Set<GrupoHabilitacaoDoc> grupoHabilitacaoDocs, Set<GrupoHabilitacaoDisc> grupoHabilitacaoDiscs,
			Set<ConcursoDocHabilitacao> concursoDocHabilitacaos, Set<DocenteFuncaoGlp> docenteFuncaoGlps) {
		this.agrupamento = agrupamento;
		this.descricao = descricao;
		this.stampAtualizacao = stampAtualizacao;
		this.grupoHabilitacaoDocs = grupoHabilitacaoDocs;
		this.grupoHabilitacaoDiscs = grupoHabilitacaoDiscs;
		this.concursoDocHabilitacaos = concursoDocHabilitacaos;
		this.docenteFuncaoGlps = docenteFuncaoGlps;
	}

	@Id
	@Column(name = "AGRUPAMENTO", unique = true, nullable = false, length = 50)
	public String getAgrupamento() {
		return this.agrupamento;
	}

	public void setAgrupamento(String agrupamento) {
		this.agrupamento = agrupamento;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 200)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * mappedBy makes GrupoHabilitacaoDoc.grupoHabilitacao the owning side. That side is read-only,
	 * so the link is really written through the AGRUPAMENTO part of the child's embedded id. Lazy
	 * loading happens on first access and needs an open persistence context.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoHabilitacao")
	public Set<GrupoHabilitacaoDoc> getGrupoHabilitacaoDocs() {
		return this.grupoHabilitacaoDocs;
	}

	public void setGrupoHabilitacaoDocs(Set<GrupoHabilitacaoDoc> grupoHabilitacaoDocs) {
		this.grupoHabilitacaoDocs = grupoHabilitacaoDocs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoHabilitacao")
	public Set<GrupoHabilitacaoDisc> getGrupoHabilitacaoDiscs() {
		return this.grupoHabilitacaoDiscs;
	}

	public void setGrupoHabilitacaoDiscs(Set<GrupoHabilitacaoDisc> grupoHabilitacaoDiscs) {
		this.grupoHabilitacaoDiscs = grupoHabilitacaoDiscs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoHabilitacao")
	public Set<ConcursoDocHabilitacao> getConcursoDocHabilitacaos() {
		return this.concursoDocHabilitacaos;
	}

	public void setConcursoDocHabilitacaos(Set<ConcursoDocHabilitacao> concursoDocHabilitacaos) {
		this.concursoDocHabilitacaos = concursoDocHabilitacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoHabilitacao")
	public Set<DocenteFuncaoGlp> getDocenteFuncaoGlps() {
		return this.docenteFuncaoGlps;
	}

	public void setDocenteFuncaoGlps(Set<DocenteFuncaoGlp> docenteFuncaoGlps) {
		this.docenteFuncaoGlps = docenteFuncaoGlps;
	}

}
