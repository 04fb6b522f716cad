/*
 * Maps one row of the LY_UNIDADE_ENSINO table to a JPA entity keyed by a string code that the
 * caller assigns, holding columns for names, address, contact, banking and registration data. The
 * mapping annotations sit on the getters, so the persistence provider reads and writes state
 * through the getter and setter pairs rather than through the fields. Four many-to-one references
 * are owned here through their own foreign-key columns. One one-to-one and thirty one-to-many
 * collections are inverse sides whose keys live in the other entities. Every accessor is a plain
 * read or write with no checks, so any constraint is stated only in the column annotations.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_UNIDADE_ENSINO")
public class UnidadeEnsino implements Serializable {

  /**
   * Fixed so the serialized version does not follow from the class shape. Adding or removing
   * fields keeps this value, and default deserialization fills fields missing from an older stream
   * with their defaults.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Primary key value. No generator is declared, so it must be assigned before the entity is
   * persisted, and its column allows at most 20 characters.
   */
  private String unidadeEns;
  /**
   * These four fields are the owning sides of the many-to-one links, each written through the
   * foreign-key column declared on its getter. A null reference writes null to that column.
   */
  private Instituicao instituicao;
  private Marca marca;
  private Nucleo nucleo;
  private GrupoUnidEns grupoUnidEns;
  private String nomeComp;
  private String nomeAbrev;
  private String endereco;
  private String endNum;
  private String endCompl;
  private String bairro;
  private String municipio;
  private String cep;
  private String caixaPostal;
  private String fone;
  private String fax;
  private String cgc;
  private String EMail;
  private Character turmapref;
  private String ccm;
  private String mnemonico;
  private Short banco;
  private String agencia;
  private String contaBanco;
  private String titular;
  private String webSite;
  private String inepFaculdade;
  private String inscrEstadual;
  /**
   * No code here refreshes this value automatically; it changes only through the setter or the
   * full constructor.
   */
  private Date stampAtualizacao;
  private String setor;
  private String tipo;
  private String dependenciaAdm;
  private String classificacao;
  /**
   * Every collection starts as an empty HashSet with initial capacity 0, so an instance built with
   * either of the first two constructors returns non-null sets. The full constructor and the
   * setters can replace them with null.
   */
  private Set<OpcoesFinanUnid> opcoesFinanUnids = new HashSet<OpcoesFinanUnid>(0);
  /**
   * Inverse side of a one-to-one: the foreign key is held by the Conveniada row, so setting this
   * field alone writes nothing to either table.
   */
  private Conveniada conveniada;
  private Set<UnidadeEnsinoSituacao> unidadeEnsinoSituacaos = new HashSet<UnidadeEnsinoSituacao>(0);
  private Set<FidelidadeParamCurso> fidelidadeParamCursos = new HashSet<FidelidadeParamCurso>(0);
  private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
  private Set<Lotacao> lotacaos = new HashSet<Lotacao>(0);
  private Set<CriterioAvalUnidadeCurso> criterioAvalUnidadeCursos = new HashSet<CriterioAvalUnidadeCurso>(0);
  private Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos = new HashSet<AlunoUnidadeEnsino>(0);
  private Set<ProvaUnidadeCurso> provaUnidadeCursos = new HashSet<ProvaUnidadeCurso>(0);
  private Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos = new HashSet<FidelidadeParamCurriculo>(0);
  private Set<TipoFaculdade> tipoFaculdades = new HashSet<TipoFaculdade>(0);
  private Set<HCurrAluno> HCurrAlunos = new HashSet<HCurrAluno>(0);
  private Set<DocenteFuncaoGlp> docenteFuncaoGlps = new HashSet<DocenteFuncaoGlp>(0);
  private Set<TipoBolsaUnidade> tipoBolsaUnidades = new HashSet<TipoBolsaUnidade>(0);
  private Set<RelatorioAvaliacao> relatorioAvaliacaos = new HashSet<RelatorioAvaliacao>(0);
  private Set<OpcoesAcordoUnidade> opcoesAcordoUnidades = new HashSet<OpcoesAcordoUnidade>(0);
  private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(0);
  private Set<Simulado> simulados = new HashSet<Simulado>(0);
  private Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases = new HashSet<UnidadeEnsinoProgramas>(0);
  private Set<DocenteDisponivelGlp> docenteDisponivelGlps = new HashSet<DocenteDisponivelGlp>(0);
  private Set<PeriodoUnidade> periodoUnidades = new HashSet<PeriodoUnidade>(0);
  private Set<DocLogo> docLogos = new HashSet<DocLogo>(0);
  private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses = new HashSet<DocenteAtividadesHorarios>(0);
  private Set<FidelidadeParamUnid> fidelidadeParamUnids = new HashSet<FidelidadeParamUnid>(0);
  private Set<AlunoCobranca> alunoCobrancas = new HashSet<AlunoCobranca>(0);
  private Set<OpcoesArrastoUnid> opcoesArrastoUnids = new HashSet<OpcoesArrastoUnid>(0);
  private Set<UnidadesAssociadas> unidadesAssociadases = new HashSet<UnidadesAssociadas>(0);
  private Set<Aluno> alunos = new HashSet<Aluno>(0);
  private Set<OpcoesOferta> opcoesOfertas = new HashSet<OpcoesOferta>(0);
  /**
   * Unlike the other collections, which use the children's unidadeEnsino attribute, these two are
   * keyed by the children's unidadeResponsavel attribute.
   */
  private Set<GradeSerie> gradesSerie = new HashSet<GradeSerie>(0);
  private Set<Turma> turmas = new HashSet<Turma>(0);

  /**
   * Public no-argument constructor that JPA needs in order to instantiate the entity when loading
   * rows. Every reference stays null and every set stays empty.
   */
  public UnidadeEnsino() {
  }

  /**
   * Sets exactly the six properties whose columns are declared nullable = false: the key plus
   * NOME_COMP, ENDERECO, END_NUM, MUNICIPIO and CEP. With non-null arguments, an instance built
   * here therefore fills every declared not-null column, while all other scalars and references
   * stay null and all sets stay empty.
   */
  public UnidadeEnsino(String unidadeEns, String nomeComp, String endereco, String endNum, String municipio, String cep) {
    this.unidadeEns = unidadeEns;
    this.nomeComp = nomeComp;
    this.endereco = endereco;
    this.endNum = endNum;
    this.municipio = municipio;
    this.cep = cep;
  }

  /**
   * Assigns every property, storing each passed Set by reference. Later changes made through the
   * caller's set are seen by this entity. A null argument replaces the empty default, so the
   * matching getter then returns null.
   */
  public UnidadeEnsino(String unidadeEns, Instituicao instituicao, Marca marca, Nucleo nucleo, GrupoUnidEns grupoUnidEns, String nomeComp, String nomeAbrev, String endereco, String endNum, String endCompl, String bairro, String municipio, String cep, String caixaPostal, String fone, String fax, String cgc, String EMail, Character turmapref, String ccm, String mnemonico, Short banco, String agencia, String contaBanco, String titular, String webSite, String inepFaculdade, String inscrEstadual, Date stampAtualizacao, String setor, String tipo, String dependenciaAdm, String classificacao, Set<OpcoesFinanUnid> opcoesFinanUnids, Conveniada conveniada, Set<UnidadeEnsinoSituacao> unidadeEnsinoSituacaos, Set<FidelidadeParamCurso> fidelidadeParamCursos, Set<CentroDeCusto> centroDeCustos, Set<Lotacao> lotacaos, Set<CriterioAvalUnidadeCurso> criterioAvalUnidadeCursos, Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos, Set<ProvaUnidadeCurso> provaUnidadeCursos, Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos, Set<TipoFaculdade> tipoFaculdades, Set<HCurrAluno> HCurrAlunos, Set<DocenteFuncaoGlp> docenteFuncaoGlps, Set<TipoBolsaUnidade> tipoBolsaUnidades, Set<RelatorioAvaliacao> relatorioAvaliacaos, Set<OpcoesAcordoUnidade> opcoesAcordoUnidades, Set<AssocGrupoCobranca> assocGrupoCobrancas, Set<Simulado> simulados, Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases, Set<DocenteDisponivelGlp> docenteDisponivelGlps, Set<PeriodoUnidade> periodoUnidades, Set<DocLogo> docLogos, Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses, Set<FidelidadeParamUnid> fidelidadeParamUnids, Set<AlunoCobranca> alunoCobrancas, Set<OpcoesArrastoUnid> opcoesArrastoUnids, Set<UnidadesAssociadas> unidadesAssociadases, Set<Aluno> alunos, Set<OpcoesOferta> opcoesOfertas, Set<GradeSerie> gradesSerie, Set<Turma> turmas) {
    this.unidadeEns = unidadeEns;
    this.instituicao = instituicao;
    this.marca = marca;
    this.nucleo = nucleo;
    this.grupoUnidEns = grupoUnidEns;
    this.nomeComp = nomeComp;
    this.nomeAbrev = nomeAbrev;
    this.endereco = endereco;
    this.endNum = endNum;
    this.endCompl = endCompl;
    this.bairro = bairro;
    this.municipio = municipio;
    this.cep = cep;
    this.caixaPostal = caixaPostal;
    this.fone = fone;
    this.fax = fax;
    this.cgc = cgc;
    this.EMail = EMail;
    this.turmapref = turmapref;
    this.ccm = ccm;
    this.mnemonico = mnemonico;
    this.banco = banco;
    this.agencia = agencia;
    this.contaBanco = contaBanco;
    this.titular = titular;
    this.webSite = webSite;
    this.inepFaculdade = inepFaculdade;
    this.inscrEstadual = inscrEstadual;
    this.stampAtualizacao = stampAtualizacao;
    this.setor = setor;
    this.tipo = tipo;
    this.dependenciaAdm = dependenciaAdm;
    this.classificacao = classificacao;
    this.opcoesFinanUnids = opcoesFinanUnids;
    this.conveniada = conveniada;
    this.unidadeEnsinoSituacaos = unidadeEnsinoSituacaos;
    this.fidelidadeParamCursos = fidelidadeParamCursos;
    this.centroDeCustos = centroDeCustos;
    this.lotacaos = lotacaos;
    this.criterioAvalUnidadeCursos = criterioAvalUnidadeCursos;
    this.alunoUnidadeEnsinos = alunoUnidadeEnsinos;
    this.provaUnidadeCursos = provaUnidadeCursos;
    this.fidelidadeParamCurriculos = fidelidadeParamCurriculos;
    this.tipoFaculdades = tipoFaculdades;
    this.HCurrAlunos = HCurrAlunos;
    this.docenteFuncaoGlps = docenteFuncaoGlps;
    this.tipoBolsaUnidades = tipoBolsaUnidades;
    this.relatorioAvaliacaos = relatorioAvaliacaos;
    this.opcoesAcordoUnidades = opcoesAcordoUnidades;
    this.assocGrupoCobrancas = assocGrupoCobrancas;
    this.simulados = simulados;
    this.unidadeEnsinoProgramases = unidadeEnsinoProgramases;
    this.docenteDisponivelGlps = docenteDisponivelGlps;
    this.periodoUnidades = periodoUnidades;
    this.docLogos = docLogos;
    this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    this.fidelidadeParamUnids = fidelidadeParamUnids;
    this.alunoCobrancas = alunoCobrancas;
    this.opcoesArrastoUnids = opcoesArrastoUnids;
    this.unidadesAssociadases = unidadesAssociadases;
    this.alunos = alunos;
    this.opcoesOfertas = opcoesOfertas;
    this.gradesSerie = gradesSerie;
    this.turmas = turmas;
  }

  /**
   * The key column is declared unique and not null with length 20. Under property access, this
   * getter is what the provider reads to learn the entity's identity.
   */
  @Id
  @Column(name = "UNIDADE_ENS", unique = true, nullable = false, length = 20)
  public String getUnidadeEns() {
    return this.unidadeEns;
  }

  /**
   * JPA does not support changing the key of an entity that is already managed, so call this only
   * before the entity is persisted.
   */
  public void setUnidadeEns(String unidadeEns) {
    this.unidadeEns = unidadeEns;
  }

/**
 * Column OUTRA_FACULDADE holds the Instituicao key. With LAZY fetch, the related row is loaded
 * only when the reference is first used, not together with this entity.
 */
@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "OUTRA_FACULDADE")
  public Instituicao getInstituicao() {
    return this.instituicao;
  }

  /**
   * This side owns the link, so assigning here is what changes OUTRA_FACULDADE at the next flush.
   */
  public void setInstituicao(Instituicao instituicao) {
    this.instituicao = instituicao;
  }

@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "MARCA")
  public Marca getMarca() {
    return this.marca;
  }

  public void setMarca(Marca marca) {
    this.marca = marca;
  }

@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "NUCLEO")
  public Nucleo getNucleo() {
    return this.nucleo;
  }

  public void setNucleo(Nucleo nucleo) {
    this.nucleo = nucleo;
  }

/**
 * The group reference is stored only in column GRUPO; no collection on this class mirrors it.
 */
@ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "GRUPO")
  public GrupoUnidEns getGrupoUnidEns() {
    return this.grupoUnidEns;
  }

  public void setGrupoUnidEns(GrupoUnidEns grupoUnidEns) {
    this.grupoUnidEns = grupoUnidEns;
  }

  /**
   * Non-null column of up to 100 characters. The length only sizes the generated column; the
   * setter accepts text of any length.
   */
  @Column(name = "NOME_COMP", nullable = false, length = 100)
  public String getNomeComp() {
    return this.nomeComp;
  }

  public void setNomeComp(String nomeComp) {
    this.nomeComp = nomeComp;
  }

  @Column(name = "NOME_ABREV", length = 50)
  public String getNomeAbrev() {
    return this.nomeAbrev;
  }

  public void setNomeAbrev(String nomeAbrev) {
    this.nomeAbrev = nomeAbrev;
  }

  @Column(name = "ENDERECO", nullable = false, length = 50)
  public String getEndereco() {
    return this.endereco;
  }

  public void setEndereco(String endereco) {
    this.endereco = endereco;
  }

  @Column(name = "END_NUM", nullable = false, length = 15)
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

  /**
   * Declared non-null with only 20 characters, which is shorter than the 50 allowed for ENDERECO
   * and BAIRRO.
   */
  @Column(name = "MUNICIPIO", nullable = false, length = 20)
  public String getMunicipio() {
    return this.municipio;
  }

  public void setMunicipio(String municipio) {
    this.municipio = municipio;
  }

  /**
   * Nine-character non-null column. The setter does not check the length, so a longer value
   * reaches the database unchanged.
   */
  @Column(name = "CEP", nullable = false, length = 9)
  public String getCep() {
    return this.cep;
  }

  public void setCep(String cep) {
    this.cep = cep;
  }

  @Column(name = "CAIXA_POSTAL", length = 15)
  public String getCaixaPostal() {
    return this.caixaPostal;
  }

  public void setCaixaPostal(String caixaPostal) {
    this.caixaPostal = caixaPostal;
  }

  @Column(name = "FONE", length = 30)
  public String getFone() {
    return this.fone;
  }

  public void setFone(String fone) {
    this.fone = fone;
  }

  @Column(name = "FAX", length = 30)
  public String getFax() {
    return this.fax;
  }

  public void setFax(String fax) {
    this.fax = fax;
  }

  @Column(name = "CGC", length = 19)
  public String getCgc() {
    return this.cgc;
  }

  public void setCgc(String cgc) {
    this.cgc = cgc;
  }

  /**
   * The accessor name begins with two capitals, so JavaBeans naming keeps the property name as
   * EMail rather than lowering its first letter.
   */
  @Column(name = "E_MAIL", length = 100)
  public String getEMail() {
    return this.EMail;
  }

  public void setEMail(String EMail) {
    this.EMail = EMail;
  }

  /**
   * Length 1 matches the single Character; a null Character stores null rather than a blank.
   */
  @Column(name = "TURMAPREF", length = 1)
  public Character getTurmapref() {
    return this.turmapref;
  }

  public void setTurmapref(Character turmapref) {
    this.turmapref = turmapref;
  }

  @Column(name = "CCM", length = 20)
  public String getCcm() {
    return this.ccm;
  }

  public void setCcm(String ccm) {
    this.ccm = ccm;
  }

  @Column(name = "MNEMONICO", length = 2)
  public String getMnemonico() {
    return this.mnemonico;
  }

  public void setMnemonico(String mnemonico) {
    this.mnemonico = mnemonico;
  }

  /**
   * Precision 3 and scale 0 describe a whole number of up to three digits, so at most 999. A Short
   * accepts values up to 32767, so Java lets through numbers such as 1000 that do not fit the
   * declared column.
   */
  @Column(name = "BANCO", precision = 3, scale = 0)
  public Short getBanco() {
    return this.banco;
  }

  public void setBanco(Short banco) {
    this.banco = banco;
  }

  @Column(name = "AGENCIA", length = 15)
  public String getAgencia() {
    return this.agencia;
  }

  public void setAgencia(String agencia) {
    this.agencia = agencia;
  }

  @Column(name = "CONTA_BANCO", length = 15)
  public String getContaBanco() {
    return this.contaBanco;
  }

  public void setContaBanco(String contaBanco) {
    this.contaBanco = contaBanco;
  }

  @Column(name = "TITULAR", length = 50)
  public String getTitular() {
    return this.titular;
  }

  public void setTitular(String titular) {
    this.titular = titular;
  }

  @Column(name = "WEB_SITE", length = 100)
  public String getWebSite() {
    return this.webSite;
  }

  public void setWebSite(String webSite) {
    this.webSite = webSite;
  }

  @Column(name = "INEP_FACULDADE", length = 20)
  public String getInepFaculdade() {
    return this.inepFaculdade;
  }

  public void setInepFaculdade(String inepFaculdade) {
    this.inepFaculdade = inepFaculdade;
  }

  @Column(name = "INSCR_ESTADUAL", length = 50)
  public String getInscrEstadual() {
    return this.inscrEstadual;
  }

  public void setInscrEstadual(String inscrEstadual) {
    this.inscrEstadual = inscrEstadual;
  }

/**
 * TemporalType.TIMESTAMP keeps both the date and the time of day of the Date; length 23 only sizes
 * the generated column.
 */
@Temporal(TemporalType.TIMESTAMP)
  @Column(name = "STAMP_ATUALIZACAO", length = 23)
  public Date getStampAtualizacao() {
    return this.stampAtualizacao;
  }

  /**
   * Stores the caller's Date instance itself, and the getter returns that same instance, so
   * mutating the Date after this call changes the entity's state.
   */
  public void setStampAtualizacao(Date stampAtualizacao) {
    this.stampAtualizacao = stampAtualizacao;
  }

  @Column(name = "SETOR", length = 15)
  public String getSetor() {
    return this.setor;
  }

  public void setSetor(String setor) {
    this.setor = setor;
  }

  @Column(name = "TIPO", length = 40)
  public String getTipo() {
    return this.tipo;
  }

  public void setTipo(String tipo) {
    this.tipo = tipo;
  }

  @Column(name = "DEPENDENCIA_ADM", length = 100)
  public String getDependenciaAdm() {
    return this.dependenciaAdm;
  }

  public void setDependenciaAdm(String dependenciaAdm) {
    this.dependenciaAdm = dependenciaAdm;
  }

  @Column(name = "CLASSIFICACAO", length = 40)
  public String getClassificacao() {
    return this.classificacao;
  }

  public void setClassificacao(String classificacao) {
    this.classificacao = classificacao;
  }

/**
 * mappedBy makes this the inverse side: the link is persisted from OpcoesFinanUnid's unidadeEnsino
 * attribute. Adding to this set without setting that attribute on the child therefore changes
 * nothing in the database. The same rule holds for every collection below.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<OpcoesFinanUnid> getOpcoesFinanUnids() {
    return this.opcoesFinanUnids;
  }

  /**
   * Replaces the whole set reference. Members of the old set are not unlinked from this unit,
   * because the owning attributes on those children are left untouched.
   */
  public void setOpcoesFinanUnids(Set<OpcoesFinanUnid> opcoesFinanUnids) {
    this.opcoesFinanUnids = opcoesFinanUnids;
  }

@OneToOne(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Conveniada getConveniada() {
    return this.conveniada;
  }

  public void setConveniada(Conveniada conveniada) {
    this.conveniada = conveniada;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<UnidadeEnsinoSituacao> getUnidadeEnsinoSituacaos() {
    return this.unidadeEnsinoSituacaos;
  }

  public void setUnidadeEnsinoSituacaos(Set<UnidadeEnsinoSituacao> unidadeEnsinoSituacaos) {
    this.unidadeEnsinoSituacaos = unidadeEnsinoSituacaos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<FidelidadeParamCurso> getFidelidadeParamCursos() {
    return this.fidelidadeParamCursos;
  }

  public void setFidelidadeParamCursos(Set<FidelidadeParamCurso> fidelidadeParamCursos) {
    this.fidelidadeParamCursos = fidelidadeParamCursos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<CentroDeCusto> getCentroDeCustos() {
    return this.centroDeCustos;
  }

  public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
    this.centroDeCustos = centroDeCustos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<Lotacao> getLotacaos() {
    return this.lotacaos;
  }

  public void setLotacaos(Set<Lotacao> lotacaos) {
    this.lotacaos = lotacaos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<CriterioAvalUnidadeCurso> getCriterioAvalUnidadeCursos() {
    return this.criterioAvalUnidadeCursos;
  }

  public void setCriterioAvalUnidadeCursos(Set<CriterioAvalUnidadeCurso> criterioAvalUnidadeCursos) {
    this.criterioAvalUnidadeCursos = criterioAvalUnidadeCursos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<AlunoUnidadeEnsino> getAlunoUnidadeEnsinos() {
    return this.alunoUnidadeEnsinos;
  }

  public void setAlunoUnidadeEnsinos(Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos) {
    this.alunoUnidadeEnsinos = alunoUnidadeEnsinos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<ProvaUnidadeCurso> getProvaUnidadeCursos() {
    return this.provaUnidadeCursos;
  }

  public void setProvaUnidadeCursos(Set<ProvaUnidadeCurso> provaUnidadeCursos) {
    this.provaUnidadeCursos = provaUnidadeCursos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<FidelidadeParamCurriculo> getFidelidadeParamCurriculos() {
    return this.fidelidadeParamCurriculos;
  }

  public void setFidelidadeParamCurriculos(Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos) {
    this.fidelidadeParamCurriculos = fidelidadeParamCurriculos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<TipoFaculdade> getTipoFaculdades() {
    return this.tipoFaculdades;
  }

  public void setTipoFaculdades(Set<TipoFaculdade> tipoFaculdades) {
    this.tipoFaculdades = tipoFaculdades;
  }

/**
 * As with EMail, the two leading capitals keep the JavaBeans property name as HCurrAlunos.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<HCurrAluno> getHCurrAlunos() {
    return this.HCurrAlunos;
  }

  public void setHCurrAlunos(Set<HCurrAluno> HCurrAlunos) {
    this.HCurrAlunos = HCurrAlunos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<DocenteFuncaoGlp> getDocenteFuncaoGlps() {
    return this.docenteFuncaoGlps;
  }

  public void setDocenteFuncaoGlps(Set<DocenteFuncaoGlp> docenteFuncaoGlps) {
    this.docenteFuncaoGlps = docenteFuncaoGlps;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<TipoBolsaUnidade> getTipoBolsaUnidades() {
    return this.tipoBolsaUnidades;
  }

  public void setTipoBolsaUnidades(Set<TipoBolsaUnidade> tipoBolsaUnidades) {
    this.tipoBolsaUnidades = tipoBolsaUnidades;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<RelatorioAvaliacao> getRelatorioAvaliacaos() {
    return this.relatorioAvaliacaos;
  }

  public void setRelatorioAvaliacaos(Set<RelatorioAvaliacao> relatorioAvaliacaos) {
    this.relatorioAvaliacaos = relatorioAvaliacaos;
  }

/**
 * The accessors are named OpcoesAcordoUnids while the field is opcoesAcordoUnidades. Under
 * property access the mapped attribute is opcoesAcordoUnids, taken from the getter, and queries
 * have to use that name.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<OpcoesAcordoUnidade> getOpcoesAcordoUnids() {
    return this.opcoesAcordoUnidades;
  }

  public void setOpcoesAcordoUnids(Set<OpcoesAcordoUnidade> opcoesAcordoUnidades) {
    this.opcoesAcordoUnidades = opcoesAcordoUnidades;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
    return this.assocGrupoCobrancas;
  }

  public void setAssocGrupoCobrancas(Set<AssocGrupoCobranca> assocGrupoCobrancas) {
    this.assocGrupoCobrancas = assocGrupoCobrancas;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<Simulado> getSimulados() {
    return this.simulados;
  }

  public void setSimulados(Set<Simulado> simulados) {
    this.simulados = simulados;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<UnidadeEnsinoProgramas> getUnidadeEnsinoProgramases() {
    return this.unidadeEnsinoProgramases;
  }

  public void setUnidadeEnsinoProgramases(Set<UnidadeEnsinoProgramas> unidadeEnsinoProgramases) {
    this.unidadeEnsinoProgramases = unidadeEnsinoProgramases;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<DocenteDisponivelGlp> getDocenteDisponivelGlps() {
    return this.docenteDisponivelGlps;
  }

  public void setDocenteDisponivelGlps(Set<DocenteDisponivelGlp> docenteDisponivelGlps) {
    this.docenteDisponivelGlps = docenteDisponivelGlps;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<PeriodoUnidade> getPeriodoUnidades() {
    return this.periodoUnidades;
  }

  public void setPeriodoUnidades(Set<PeriodoUnidade> periodoUnidades) {
    this.periodoUnidades = periodoUnidades;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<DocLogo> getDocLogos() {
    return this.docLogos;
  }

  public void setDocLogos(Set<DocLogo> docLogos) {
    this.docLogos = docLogos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioses() {
    return this.docenteAtividadesHorarioses;
  }

  public void setDocenteAtividadesHorarioses(Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
    this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<FidelidadeParamUnid> getFidelidadeParamUnids() {
    return this.fidelidadeParamUnids;
  }

  public void setFidelidadeParamUnids(Set<FidelidadeParamUnid> fidelidadeParamUnids) {
    this.fidelidadeParamUnids = fidelidadeParamUnids;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<AlunoCobranca> getAlunoCobrancas() {
    return this.alunoCobrancas;
  }

  public void setAlunoCobrancas(Set<AlunoCobranca> alunoCobrancas) {
    this.alunoCobrancas = alunoCobrancas;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<OpcoesArrastoUnid> getOpcoesArrastoUnids() {
    return this.opcoesArrastoUnids;
  }

  public void setOpcoesArrastoUnids(Set<OpcoesArrastoUnid> opcoesArrastoUnids) {
    this.opcoesArrastoUnids = opcoesArrastoUnids;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<UnidadesAssociadas> getUnidadesAssociadases() {
    return this.unidadesAssociadases;
  }

  public void setUnidadesAssociadases(Set<UnidadesAssociadas> unidadesAssociadases) {
    this.unidadesAssociadases = unidadesAssociadases;
  }

/**
 * Like the other inverse sets, this one is fetched lazily. The first iteration loads every linked
 * Aluno row for this unit at once.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<Aluno> getAlunos() {
    return this.alunos;
  }

  public void setAlunos(Set<Aluno> alunos) {
    this.alunos = alunos;
  }

@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeEnsino")
  public Set<OpcoesOferta> getOpcoesOfertas() {
    return this.opcoesOfertas;
  }

  public void setOpcoesOfertas(Set<OpcoesOferta> opcoesOfertas) {
    this.opcoesOfertas = opcoesOfertas;
  }

/**
 * Inverse side keyed by GradeSerie's unidadeResponsavel attribute. A GradeSerie appears here only
 * once that attribute refers to this unit.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeResponsavel")
  public Set<GradeSerie> getGradesSerie() {
    return this.gradesSerie;
  }

  public void setGradesSerie(Set<GradeSerie> gradesSerie) {
    this.gradesSerie = gradesSerie;
  }

/**
 * Same pattern as gradesSerie: each Turma whose unidadeResponsavel refers to this unit is loaded
 * into this set.
 */
@OneToMany(fetch = FetchType.LAZY, mappedBy = "unidadeResponsavel")
  public Set<Turma> getTurmas() {
    return this.turmas;
  }

  /**
   * Replaces the reference only. To move a Turma to another unit, change that Turma's
   * unidadeResponsavel, because this side does not write the link.
   */
  public void setTurmas(Set<Turma> turmas) {
    this.turmas = turmas;
  }

}
