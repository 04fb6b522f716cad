/*
 * Maps one row of LY_TABELA_SERVICOS to a Hibernate/JPA entity keyed by the SERVICO string, with
 * its scalar columns and its links to many other entities. The @Id sits on a getter, so mapping
 * uses property access: the getters and setters, not the fields, decide what is read and written,
 * and queries use each getter's property name. Every one-to-many and one-to-one relation here is
 * the inverse side (mappedBy "servicoSecretaria"), so those foreign keys are written only from the
 * related entities. The one owning link is the many-to-one to CodigoLancamento. All relations load
 * lazily and need an open session on first access.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

import org.hibernate.annotations.Type;

/**
 * No cascade is declared on any relation, so saving or deleting this entity never saves or deletes
 * related rows; each related entity must be persisted on its own.
 */
@Entity
@Table(name = "LY_TABELA_SERVICOS")
public class ServicoSecretaria implements Serializable
{

   /**
    * Fixed value so serialized instances stay readable across compatible changes to the class.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Primary key value with no generator, so the caller must set it before saving;
    * ServicoValidacao copies it as its own key.
    */
   private String servico;
   /**
    * Held in a field named codigoLancamento but exposed as the property codLanc, which is the name
    * queries must use.
    */
   private CodigoLancamento codigoLancamento;
   private String descricao;
   private BigDecimal custoUnitario;
   private Short numSolicitNaoPagas;
   private Boolean solicitavel;
   private Boolean solicitavelWeb;
   private String sistema;
   private String grupoRelatorio;
   private String relatorio;
   private Boolean revisaoProva;
   /**
    * Primitive, so it holds 0 rather than null when never set, and a value is always written to
    * the non-null PRAZO_ENTREGA column.
    */
   private short prazoEntrega;
   private Boolean pagamentoPreExecucao;
   private Boolean imprimeViaWeb;
   private String tipoServico;
   /**
    * Wrapper types such as this Short and numSolicitNaoPagas let null reach the nullable column
    * unchanged.
    */
   private Short maxQtdeSolic;
   private Boolean exigeAutorizacao;
   private Boolean refazContrato;
   private Boolean aluno;
   private Boolean docente;
   private Boolean obsVisivel;
   private Boolean visualizacaoSetor;
   /**
    * Each collection starts as an empty HashSet with initial capacity 0, so a new unsaved instance
    * can be iterated without null checks; on load Hibernate puts its own lazy sets in through the
    * setters.
    */
   private Set<ServicosExtras> servicosExtrases = new HashSet<ServicosExtras>(0);
   private Set<ServicoObservacao> servicoObservacaos = new HashSet<ServicoObservacao>(0);
   /**
    * Single references for the one-to-one partners ObsServOnline, ServicoOnline and
    * ServicoValidacao; they start null.
    */
   private ObsServOnline obsServOnline;
   private Set<ServicoRestrito> servicoRestritos = new HashSet<ServicoRestrito>(0);
   private Set<ParametrosServicos> parametrosServicoses = new HashSet<ParametrosServicos>(0);
   private Set<ValorServPeriodo> valorServPeriodos = new HashSet<ValorServPeriodo>(0);
   private Set<FluxoDeAndamento> fluxoDeAndamentos = new HashSet<FluxoDeAndamento>(0);
   private Set<Disciplina> disciplinas = new HashSet<Disciplina>(0);
   private Set<Serie> series = new HashSet<Serie>(0);
   private ServicoOnline servicoOnline;
   private Set<ItemSolicitacaoServico> itemSolicitacaoServicos = new HashSet<ItemSolicitacaoServico>(0);
   private ServicoValidacao servicoValidacao;
   private Set<GrupoServPeriodo> grupoServPeriodos = new HashSet<GrupoServPeriodo>(0);
   private Set<KitServicos> kitServicoses = new HashSet<KitServicos>(0);
   private Set<AlunoServico> alunoServicos = new HashSet<AlunoServico>(0);
   private Set<DocumentosNecessarios> documentosNecessarios = new HashSet<DocumentosNecessarios>(0);
   private Set<Curriculo> curriculos = new HashSet<Curriculo>(0);

   /**
    * No-argument constructor that JPA needs to build instances when rows are loaded; every field
    * keeps its default.
    */
   public ServicoSecretaria()
   {
   }

   /**
    * Sets the key and exactly the five other columns declared nullable = false (DESCRICAO,
    * SOLICITAVEL, SOLICITAVEL_WEB, REVISAO_PROVA, PRAZO_ENTREGA), the minimum an insert needs to
    * meet those constraints; every other field keeps its default.
    */
   public ServicoSecretaria (String servico, String descricao, Boolean solicitavel, Boolean solicitavelWeb, Boolean revisaoProva, short prazoEntrega)
   {
      this.servico = servico;
      this.descricao = descricao;
      this.solicitavel = solicitavel;
      this.solicitavelWeb = solicitavelWeb;
      this.revisaoProva = revisaoProva;
      this.prazoEntrega = prazoEntrega;
   }

   /**
    * Stores each argument as given, including the set references, which replace the empty default
    * sets; passing null for a set leaves that property null.
    */
   public ServicoSecretaria(String servico, CodigoLancamento codigoLancamento, String descricao,
         BigDecimal custoUnitario, Short numSolicitNaoPagas, Boolean solicitavel, Boolean solicitavelWeb, String sistema,
         String grupoRelatorio, String relatorio, Boolean revisaoProva, short prazoEntrega, Boolean pagamentoPreExecucao,
         Boolean imprimeViaWeb, String tipoServico, Short maxQtdeSolic, Boolean exigeAutorizacao, Boolean refazContrato,
         Boolean aluno, Boolean docente, Boolean obsVisivel, Boolean visualizacaoSetor, Set<ServicosExtras> servicosExtrases,
         Set<ServicoObservacao> servicoObservacaos, ObsServOnline obsServOnline, Set<ServicoRestrito> servicoRestritos,
         Set<ParametrosServicos> parametrosServicoses, Set<ValorServPeriodo> valorServPeriodos,
         Set<FluxoDeAndamento> fluxoDeAndamentos, Set<Disciplina> disciplinas, Set<Serie> series,
         ServicoOnline servicoOnline, Set<ItemSolicitacaoServico> itemSolicitacaoServicos,
         ServicoValidacao servicoValidacao, Set<GrupoServPeriodo> grupoServPeriodos, Set<KitServicos> kitServicoses,
         Set<AlunoServico> alunoServicos, Set<DocumentosNecessarios> documentosNecessarios, Set<Curriculo> curriculos)
   {
      this.servico = servico;
      this.codigoLancamento = codigoLancamento;
      this.descricao = descricao;
      this.custoUnitario = custoUnitario;
      this.numSolicitNaoPagas = numSolicitNaoPagas;
      this.solicitavel = solicitavel;
      this.solicitavelWeb = solicitavelWeb;
      this.sistema = sistema;
      this.grupoRelatorio = grupoRelatorio;
      this.relatorio = relatorio;
      this.revisaoProva = revisaoProva;
      this.prazoEntrega = prazoEntrega;
      this.pagamentoPreExecucao = pagamentoPreExecucao;
      this.imprimeViaWeb = imprimeViaWeb;
      this.tipoServico = tipoServico;
      this.maxQtdeSolic = maxQtdeSolic;
      this.exigeAutorizacao = exigeAutorizacao;
      this.refazContrato = refazContrato;
      this.aluno = aluno;
      this.docente = docente;
      this.obsVisivel = obsVisivel;
      this.visualizacaoSetor = visualizacaoSetor;
      this.servicosExtrases = servicosExtrases;
      this.servicoObservacaos = servicoObservacaos;
      this.obsServOnline = obsServOnline;
      this.servicoRestritos = servicoRestritos;
      this.parametrosServicoses = parametrosServicoses;
      this.valorServPeriodos = valorServPeriodos;
      this.fluxoDeAndamentos = fluxoDeAndamentos;
      this.disciplinas = disciplinas;
      this.series = series;
      this.servicoOnline = servicoOnline;
      this.itemSolicitacaoServicos = itemSolicitacaoServicos;
      this.servicoValidacao = servicoValidacao;
      this.grupoServPeriodos = grupoServPeriodos;
      this.kitServicoses = kitServicoses;
      this.alunoServicos = alunoServicos;
      this.documentosNecessarios = documentosNecessarios;
      this.curriculos = curriculos;
   }

   @Id
   @Column(name = "SERVICO", unique = true, nullable = false, length = 20)
   public String getServico()
   {
      return this.servico;
   }

   public void setServico(String servico)
   {
      this.servico = servico;
   }

   /**
    * The only owning association: this entity writes the CODIGO_LANC foreign key itself, and the
    * CodigoLancamento is loaded on first access, which needs an open session.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "CODIGO_LANC")
   public CodigoLancamento getCodLanc()
   {
      return this.codigoLancamento;
   }

   public void setCodLanc(CodigoLancamento codigoLancamento)
   {
      this.codigoLancamento = codigoLancamento;
   }

   /**
    * Required, at most 100 characters.
    */
   @Column(name = "DESCRICAO", nullable = false, length = 100)
   public String getDescricao()
   {
      return this.descricao;
   }

   public void setDescricao(String descricao)
   {
      this.descricao = descricao;
   }

   /**
    * Fourteen digits in all, six of them after the point, so at most eight before it:
    * 12345678.123456 fits, but 123456789.0 needs nine integer digits and does not.
    */
   @Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
   public BigDecimal getCustoUnitario()
   {
      return this.custoUnitario;
   }

   public void setCustoUnitario(BigDecimal custoUnitario)
   {
      this.custoUnitario = custoUnitario;
   }

   /**
    * Precision 3 with scale 0 means the column holds up to three digits, for example 999 but not
    * 1000, although a Java Short accepts values up to 32767.
    */
   @Column(name = "NUM_SOLICIT_NAO_PAGAS", precision = 3, scale = 0)
   public Short getNumSolicitNaoPagas()
   {
      return this.numSolicitNaoPagas;
   }

   public void setNumSolicitNaoPagas(Short numSolicitNaoPagas)
   {
      this.numSolicitNaoPagas = numSolicitNaoPagas;
   }

   /**
    * Stored through the Hibernate type registered as sim_nao in a one-character column, as is
    * every Boolean flag in this class; this flag, SOLICITAVEL_WEB and REVISAO_PROVA are the only
    * required ones.
    */
   @Column(name = "SOLICITAVEL", nullable = false, length = 1)
   @Type(type = "sim_nao")
   public Boolean getSolicitavel()
   {
      return this.solicitavel;
   }

   public void setSolicitavel(Boolean solicitavel)
   {
      this.solicitavel = solicitavel;
   }

   @Column(name = "SOLICITAVEL_WEB", nullable = false, length = 1)
   @Type(type = "sim_nao")
   public Boolean getSolicitavelWeb()
   {
      return this.solicitavelWeb;
   }

   public void setSolicitavelWeb(Boolean solicitavelWeb)
   {
      this.solicitavelWeb = solicitavelWeb;
   }

   /**
    * Optional text of up to 12 characters, with no fixed set of values enforced here.
    */
   @Column(name = "SISTEMA", length = 12)
   public String getSistema()
   {
      return this.sistema;
   }

   public void setSistema(String sistema)
   {
      this.sistema = sistema;
   }

   /**
    * GRUPO_RELATORIO and RELATORIO are both optional, up to 50 characters each, and are not
    * checked against each other here.
    */
   @Column(name = "GRUPO_RELATORIO", length = 50)
   public String getGrupoRelatorio()
   {
      return this.grupoRelatorio;
   }

   public void setGrupoRelatorio(String grupoRelatorio)
   {
      this.grupoRelatorio = grupoRelatorio;
   }

   @Column(name = "RELATORIO", length = 50)
   public String getRelatorio()
   {
      return this.relatorio;
   }

   public void setRelatorio(String relatorio)
   {
      this.relatorio = relatorio;
   }

   @Column(name = "REVISAO_PROVA", nullable = false, length = 1)
   @Type(type = "sim_nao")
   public Boolean getRevisaoProva()
   {
      return this.revisaoProva;
   }

   public void setRevisaoProva(Boolean revisaoProva)
   {
      this.revisaoProva = revisaoProva;
   }

   /**
    * The column declares three digits, so values above 999 exceed it even though the short type
    * allows them.
    */
   @Column(name = "PRAZO_ENTREGA", nullable = false, precision = 3, scale = 0)
   public short getPrazoEntrega()
   {
      return this.prazoEntrega;
   }

   public void setPrazoEntrega(short prazoEntrega)
   {
      this.prazoEntrega = prazoEntrega;
   }

   /**
    * From here on the flags have no nullable = false, so a null Boolean is allowed here, unlike
    * the three required flags above.
    */
   @Column(name = "PAGAMENTO_PRE_EXECUCAO", length = 1)
   @Type(type = "sim_nao")
   public Boolean getPagamentoPreExecucao()
   {
      return this.pagamentoPreExecucao;
   }

   public void setPagamentoPreExecucao(Boolean pagamentoPreExecucao)
   {
      this.pagamentoPreExecucao = pagamentoPreExecucao;
   }

   @Column(name = "IMPRIME_VIA_WEB", length = 1)
   @Type(type = "sim_nao")
   public Boolean getImprimeViaWeb()
   {
      return this.imprimeViaWeb;
   }

   public void setImprimeViaWeb(Boolean imprimeViaWeb)
   {
      this.imprimeViaWeb = imprimeViaWeb;
   }

   /**
    * Optional text of up to 20 characters, the same length as the key column.
    */
   @Column(name = "TIPO_SERVICO", length = 20)
   public String getTipoServico()
   {
      return this.tipoServico;
   }

   public void setTipoServico(String tipoServico)
   {
      this.tipoServico = tipoServico;
   }

   /**
    * Same three-digit limit as NUM_SOLICIT_NAO_PAGAS: up to 999 fits the column, and null means no
    * value is stored.
    */
   @Column(name = "MAX_QTDE_SOLIC", precision = 3, scale = 0)
   public Short getMaxQtdeSolic()
   {
      return this.maxQtdeSolic;
   }

   public void setMaxQtdeSolic(Short maxQtdeSolic)
   {
      this.maxQtdeSolic = maxQtdeSolic;
   }

   @Column(name = "EXIGE_AUTORIZACAO", length = 1)
   @Type(type = "sim_nao")
   public Boolean getExigeAutorizacao()
   {
      return this.exigeAutorizacao;
   }

   public void setExigeAutorizacao(Boolean exigeAutorizacao)
   {
      this.exigeAutorizacao = exigeAutorizacao;
   }

   @Column(name = "REFAZ_CONTRATO", length = 1)
   @Type(type = "sim_nao")
   public Boolean getRefazContrato()
   {
      return this.refazContrato;
   }

   public void setRefazContrato(Boolean refazContrato)
   {
      this.refazContrato = refazContrato;
   }

   /**
    * ALUNO and DOCENTE are independent optional flags; nothing here stops both from being true or
    * both null.
    */
   @Column(name = "ALUNO", length = 1)
   @Type(type = "sim_nao")
   public Boolean getAluno()
   {
      return this.aluno;
   }

   public void setAluno(Boolean aluno)
   {
      this.aluno = aluno;
   }

   @Column(name = "DOCENTE", length = 1)
   @Type(type = "sim_nao")
   public Boolean getDocente()
   {
      return this.docente;
   }

   public void setDocente(Boolean docente)
   {
      this.docente = docente;
   }

   @Column(name = "OBS_VISIVEL", length = 1)
   @Type(type = "sim_nao")
   public Boolean getObsVisivel()
   {
      return this.obsVisivel;
   }

   public void setObsVisivel(Boolean obsVisivel)
   {
      this.obsVisivel = obsVisivel;
   }

   @Column(name = "VISUALIZACAO_SETOR", length = 1)
   @Type(type = "sim_nao")
   public Boolean getVisualizacaoSetor()
   {
      return this.visualizacaoSetor;
   }

   public void setVisualizacaoSetor(Boolean visualizacaoSetor)
   {
      this.visualizacaoSetor = visualizacaoSetor;
   }

   /**
    * Inverse side: adding or removing elements here changes nothing in the database; the
    * ServicosExtras must have its own servicoSecretaria set. The same rule holds for every set
    * below.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<ServicosExtras> getServicosExtrases()
   {
      return this.servicosExtrases;
   }

   public void setServicosExtrases(Set<ServicosExtras> servicosExtrases)
   {
      this.servicosExtrases = servicosExtrases;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<ServicoObservacao> getServicoObservacaos()
   {
      return this.servicoObservacaos;
   }

   public void setServicoObservacaos(Set<ServicoObservacao> servicoObservacaos)
   {
      this.servicoObservacaos = servicoObservacaos;
   }

   /**
    * Inverse one-to-one: the ObsServOnline side holds the link, so assigning only this reference
    * is not persisted.
    */
   @OneToOne(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public ObsServOnline getObsServOnline()
   {
      return this.obsServOnline;
   }

   public void setObsServOnline(ObsServOnline obsServOnline)
   {
      this.obsServOnline = obsServOnline;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<ServicoRestrito> getServicoRestritos()
   {
      return this.servicoRestritos;
   }

   public void setServicoRestritos(Set<ServicoRestrito> servicoRestritos)
   {
      this.servicoRestritos = servicoRestritos;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<ParametrosServicos> getParametrosServicoses()
   {
      return this.parametrosServicoses;
   }

   public void setParametrosServicoses(Set<ParametrosServicos> parametrosServicoses)
   {
      this.parametrosServicoses = parametrosServicoses;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<ValorServPeriodo> getValorServPeriodos()
   {
      return this.valorServPeriodos;
   }

   public void setValorServPeriodos(Set<ValorServPeriodo> valorServPeriodos)
   {
      this.valorServPeriodos = valorServPeriodos;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<FluxoDeAndamento> getFluxoDeAndamentos()
   {
      return this.fluxoDeAndamentos;
   }

   public void setFluxoDeAndamentos(Set<FluxoDeAndamento> fluxoDeAndamentos)
   {
      this.fluxoDeAndamentos = fluxoDeAndamentos;
   }

   /**
    * Disciplina rows point back through their servicoSecretaria property; keep both sides in step
    * in memory, or this set stays stale until it is reloaded.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<Disciplina> getDisciplinas()
   {
      return this.disciplinas;
   }

   public void setDisciplinas(Set<Disciplina> disciplinas)
   {
      this.disciplinas = disciplinas;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<Serie> getSeries()
   {
      return this.series;
   }

   public void setSeries(Set<Serie> series)
   {
      this.series = series;
   }

   /**
    * Inverse one-to-one like obsServOnline; ServicoOnline's servicoSecretaria property holds the
    * link.
    */
   @OneToOne(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public ServicoOnline getServicoOnline()
   {
      return this.servicoOnline;
   }

   public void setServicoOnline(ServicoOnline servicoOnline)
   {
      this.servicoOnline = servicoOnline;
   }

   /**
    * Loaded in full on first access inside a session, so iterating it pulls every related
    * ItemSolicitacaoServico row at once.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<ItemSolicitacaoServico> getItemSolicitacaoServicos()
   {
      return this.itemSolicitacaoServicos;
   }

   public void setItemSolicitacaoServicos(Set<ItemSolicitacaoServico> itemSolicitacaoServicos)
   {
      this.itemSolicitacaoServicos = itemSolicitacaoServicos;
   }

   /**
    * ServicoValidacao takes its primary key from this entity, so set its servicoSecretaria, not
    * just this reference, before persisting it.
    */
   @OneToOne(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public ServicoValidacao getServicoValidacao()
   {
      return this.servicoValidacao;
   }

   public void setServicoValidacao(ServicoValidacao servicoValidacao)
   {
      this.servicoValidacao = servicoValidacao;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<GrupoServPeriodo> getGrupoServPeriodos()
   {
      return this.grupoServPeriodos;
   }

   public void setGrupoServPeriodos(Set<GrupoServPeriodo> grupoServPeriodos)
   {
      this.grupoServPeriodos = grupoServPeriodos;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<KitServicos> getKitServicoses()
   {
      return this.kitServicoses;
   }

   public void setKitServicoses(Set<KitServicos> kitServicoses)
   {
      this.kitServicoses = kitServicoses;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<AlunoServico> getAlunoServicos()
   {
      return this.alunoServicos;
   }

   public void setAlunoServicos(Set<AlunoServico> alunoServicos)
   {
      this.alunoServicos = alunoServicos;
   }

   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<DocumentosNecessarios> getDocumentosNecessarios()
   {
      return this.documentosNecessarios;
   }

   public void setDocumentosNecessarios(Set<DocumentosNecessarios> documentosNecessarios)
   {
      this.documentosNecessarios = documentosNecessarios;
   }

   /**
    * Last inverse set; like the others it is lazy and is written only from the Curriculo side.
    */
   @OneToMany(fetch = FetchType.LAZY, mappedBy = "servicoSecretaria")
   public Set<Curriculo> getCurriculos()
   {
      return this.curriculos;
   }

   public void setCurriculos(Set<Curriculo> curriculos)
   {
      this.curriculos = curriculos;
   }

}
