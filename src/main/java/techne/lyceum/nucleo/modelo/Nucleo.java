/*
 * Maps one row of LY_NUCLEO to a JPA entity keyed by the NUCLEO code. It carries address and
 * contact columns plus four lazily loaded one-to-many collections whose elements point back to it
 * through their own nucleo property. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through these accessors rather than the fields. The
 * minimal constructor fills exactly the three non-null columns, and the collections start empty
 * unless the full constructor or a setter replaces them.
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

@Entity
@Table(name = "LY_NUCLEO")
public class Nucleo implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	/**
	 * Application-assigned key of at most 20 characters: no generator is declared, so it must be
	 * set before the entity is persisted.
	 */
	private String nucleo;
	private String descricao;
	/**
	 * Declared non-null in the mapping, like descricao; the minimal constructor takes both.
	 */
	private String resp;
	private String endereco;
	private String endNum;
	private String endCompl;
	private String bairro;
	private String cep;
	private String municipio;
	private String setor;
	private String classificacao;
	private String fone;
	/**
	 * With the getter named getEMail, JavaBeans rules keep the property name as EMail, since its
	 * first two letters are capitals; queries must use that spelling.
	 */
	private String EMail;
	/**
	 * Mapped as TIMESTAMP, so both the date and the time of day are stored.
	 */
	private Date stampAtualizacao;
	/**
	 * Each collection starts as an empty set so callers can add to it without a null check;
	 * capacity 0 only sizes the initial table, and the set still grows.
	 */
	private Set<DocenteDisponivelGlp> docenteDisponivelGlps = new HashSet<DocenteDisponivelGlp>(0);
	private Set<ConcursoDocHabilitacao> concursoDocHabilitacaos = new HashSet<ConcursoDocHabilitacao>(0);
	private Set<UnidadeEnsino> unidadeEnsinos = new HashSet<UnidadeEnsino>(0);
	private Set<Lotacao> lotacaos = new HashSet<Lotacao>(0);

	// Constructors

	/** default constructor */
	public Nucleo() {
	}

	/** minimal constructor */
	public Nucleo(String nucleo, String descricao, String resp) {
		// Sets only the three columns mapped as non-null; every other column stays null and the
		// collections stay empty.
		this.nucleo = nucleo;
		this.descricao = descricao;
		this.resp = resp;
	}

	/** full constructor */
	public Nucleo(String nucleo, String descricao, String resp, String endereco, String endNum, String endCompl, String bairro, String cep, String municipio, String setor, String classificacao, String fone,
			String EMail, Date stampAtualizacao, Set<DocenteDisponivelGlp> docenteDisponivelGlps, Set<ConcursoDocHabilitacao> concursoDocHabilitacaos, Set<UnidadeEnsino> unidadeEnsinos, Set<Lotacao> lotacaos) {
		this.nucleo = nucleo;
		this.descricao = descricao;
		this.resp = resp;
		this.endereco = endereco;
		this.endNum = endNum;
		this.endCompl = endCompl;
		this.bairro = bairro;
		this.cep = cep;
		this.municipio = municipio;
		this.setor = setor;
		this.classificacao = classificacao;
		this.fone = fone;
		this.EMail = EMail;
		this.stampAtualizacao = stampAtualizacao;
		// The given sets are stored by reference, not copied: a null argument leaves that
		// collection null, and later changes to the caller's set show up here.
		this.docenteDisponivelGlps = docenteDisponivelGlps;
		this.concursoDocHabilitacaos = concursoDocHabilitacaos;
		this.unidadeEnsinos = unidadeEnsinos;
		this.lotacaos = lotacaos;
	}

	// Property accessors
	@Id
	@Column(name = "NUCLEO", unique = true, nullable = false, length = 20)
	public String getNucleo() {
		// Because this is the identifier, JPA does not allow changing it on a managed instance; a
		// different code means a different row.
		return this.nucleo;
	}

	public void setNucleo(String nucleo) {
		this.nucleo = nucleo;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "ENDERECO", length = 100)
	public String getEndereco() {
		return this.endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	@Column(name = "END_NUM", length = 50)
	public String getEndNum() {
		return this.endNum;
	}

	public void setEndNum(String endNum) {
		this.endNum = endNum;
	}

	@Column(name = "END_COMPL", length = 50)
	public String getEndCompl() {
		return this.endCompl;
	}

	public void setEndCompl(String endCompl) {
		this.endCompl = endCompl;
	}

	@Column(name = "BAIRRO", length = 50)
	public String getBairro() {
		return this.bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	@Column(name = "CEP", length = 9)
	public String getCep() {
		return this.cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	@Column(name = "MUNICIPIO", length = 20)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	@Column(name = "SETOR", length = 15)
	public String getSetor() {
		return this.setor;
	}

	public void setSetor(String setor) {
		this.setor = setor;
	}

	@Column(name = "CLASSIFICACAO", length = 40)
	public String getClassificacao() {
		return this.classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	@Column(name = "FONE", length = 30)
	public String getFone() {
		return this.fone;
	}

	public void setFone(String fone) {
		this.fone = fone;
	}

	@Column(name = "E_MAIL", length = 100)
	public String getEMail() {
		return this.EMail;
	}

	public void setEMail(String EMail) {
		this.EMail = EMail;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "nucleo")
	public Set<DocenteDisponivelGlp> getDocenteDisponivelGlps() {
		// mappedBy makes each element's nucleo property the owner of the link, so adding to or
		// removing from this set alone does not change what is stored; set the element's nucleo as
		// well. LAZY fetches the elements on first access.
		return this.docenteDisponivelGlps;
	}

	public void setDocenteDisponivelGlps(Set<DocenteDisponivelGlp> docenteDisponivelGlps) {
		this.docenteDisponivelGlps = docenteDisponivelGlps;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "nucleo")
	public Set<ConcursoDocHabilitacao> getConcursoDocHabilitacaos() {
		return this.concursoDocHabilitacaos;
	}

	public void setConcursoDocHabilitacaos(Set<ConcursoDocHabilitacao> concursoDocHabilitacaos) {
		this.concursoDocHabilitacaos = concursoDocHabilitacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "nucleo")
	public Set<UnidadeEnsino> getUnidadeEnsinos() {
		// Same rules as getDocenteDisponivelGlps: the element's nucleo owns the link, and loading
		// waits until first access.
		return this.unidadeEnsinos;
	}

	public void setUnidadeEnsinos(Set<UnidadeEnsino> unidadeEnsinos) {
		this.unidadeEnsinos = unidadeEnsinos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "nucleo")
	public Set<Lotacao> getLotacaos() {
		return this.lotacaos;
	}

	public void setLotacaos(Set<Lotacao> lotacaos) {
		this.lotacaos = lotacaos;
	}

}
