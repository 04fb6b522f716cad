/*
 * Maps one row of LY_CONCURSO_DOCENTE to an object keyed by the CONCURSO code. It has a lazy link
 * to the PeriodoLetivo that the ANO and SEMESTRE columns point to, and lazy inverse sets of the
 * ConcursoDocHabilitacao, ConcursoDocTitulacoes and ConcursoDocExperiencia rows that reference it.
 * Because @Id sits on a getter, JPA reads and writes every column through the getter/setter pairs,
 * so the annotations on each getter define the mapping and the private fields only hold the
 * values. The short constructor fills exactly the columns declared non-nullable, while the long
 * one fills everything, including the three child sets.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * <p>● Entidade ConcursoDocente</p>
 * <p>● Tabela: LY_CONCURSO_DOCENTE</p>
 */
@Entity
@Table(name = "LY_CONCURSO_DOCENTE")
public class ConcursoDocente implements Serializable{

	// Atributos
	private static final long serialVersionUID = 1L; // CodigoPadrao

	/**
	 * Primary key value, at most 20 characters per the mapping on getConcurso; no generator is
	 * declared, so the caller must assign it before persisting.
	 */
	private String concurso;
	  private PeriodoLetivo periodoLetivo;
	  private String descricao;
	  private String status;
	  private Date dtInicio;
	  private Date dtFim;
	  private Date dtIniInscr;
	  private Date dtFimInscr;
	  private Date dtIniConsulta;
	  private Date dtFimConsulta;
	  private Date dtIniConvocacao;
	  private Date dtFimConvocacao;
	  private Date dtIniIngresso;
	  private Date dtFimIngresso;
	  /**
	   * Primitive short: an instance built without a value holds 0, and the column rejects null,
	   * so a number is always written.
	   */
	  private short nrDigitosCodigo;
	  /**
	   * The wrapper Short type matches a nullable column, so null here means no value is stored,
	   * unlike the primitive nrDigitosCodigo.
	   */
	  private Short qtDiasConvocacao;
	  private Short qtDiasReprovacao;
	  private String nrResolucao;
	  /**
	   * Backs a precision 15 column; any 15-digit integer fits in a long, whose maximum has 19
	   * digits.
	   */
	  private long pontuacaoMinima;
	  private String portaria;
	  private Date dtPublicacaoDo;
	  private Short restricaoanos;
	  private String observacao;
	  /**
	   * Starts as an empty set so that a new instance returns a non-null collection; the full
	   * constructor replaces it with whatever is passed, including null.
	   */
	  private Set<ConcursoDocHabilitacao> concursoDocHabilitacaos = new HashSet<>(0);
	  private Set<ConcursoDocTitulacoes> concursoDocTitulacoeses = new HashSet<>(0);
	  private Set<ConcursoDocExperiencia> concursoDocExperiencias = new HashSet<>(0);

	  /**
	   * No-argument constructor that JPA uses to instantiate the entity when loading rows; all
	   * fields keep their defaults and the three sets stay empty.
	   */
	  public ConcursoDocente() {
	  }

	  /**
	   * Covers exactly the columns mapped with nullable = false (CONCURSO, ANO/SEMESTRE through
	   * periodoLetivo, DESCRICAO, STATUS, DT_INICIO, DT_FIM, NR_DIGITOS_CODIGO, PONTUACAO_MINIMA),
	   * so the arguments passed here must be non-null for an insert to satisfy those constraints.
	   */
	  public ConcursoDocente(String concurso, PeriodoLetivo periodoLetivo,
	    String descricao, String status, Date dtInicio, Date dtFim,
	    short nrDigitosCodigo, long pontuacaoMinima) {
	   this.concurso = concurso;
	   this.periodoLetivo = periodoLetivo;
	   this.descricao = descricao;
	   this.status = status;
	   this.dtInicio = dtInicio;
	   this.dtFim = dtFim;
	   this.nrDigitosCodigo = nrDigitosCodigo;
	   this.pontuacaoMinima = pontuacaoMinima;
	  }

	  /**
	   * Sets every field and stores the child sets by reference, so later changes the caller makes
	   * to those sets show here; a null set argument makes the matching getter return null.
	   */
	  public ConcursoDocente(String concurso, PeriodoLetivo periodoLetivo,
	    String descricao, String status, Date dtInicio, Date dtFim,
	    Date dtIniInscr, Date dtFimInscr, Date dtIniConsulta,
	    Date dtFimConsulta, Date dtIniConvocacao, Date dtFimConvocacao,
	    Date dtIniIngresso, Date dtFimIngresso, short nrDigitosCodigo,
	    Short qtDiasConvocacao, Short qtDiasReprovacao, String nrResolucao,
	    long pontuacaoMinima, String portaria, Date dtPublicacaoDo,
	    Short restricaoanos, String observacao, Set<ConcursoDocHabilitacao> concursoDocHabilitacaos,
	    Set<ConcursoDocTitulacoes> concursoDocTitulacoeses, Set<ConcursoDocExperiencia> concursoDocExperiencias) {
	   this.concurso = concurso;
	   this.periodoLetivo = periodoLetivo;
	   this.descricao = descricao;
	   this.status = status;
	   this.dtInicio = dtInicio;
	   this.dtFim = dtFim;
	   this.dtIniInscr = dtIniInscr;
	   this.dtFimInscr = dtFimInscr;
	   this.dtIniConsulta = dtIniConsulta;
	   this.dtFimConsulta = dtFimConsulta;
	   this.dtIniConvocacao = dtIniConvocacao;
	   this.dtFimConvocacao = dtFimConvocacao;
	   this.dtIniIngresso = dtIniIngresso;
	   this.dtFimIngresso = dtFimIngresso;
	   this.nrDigitosCodigo = nrDigitosCodigo;
	   this.qtDiasConvocacao = qtDiasConvocacao;
	   this.qtDiasReprovacao = qtDiasReprovacao;
	   this.nrResolucao = nrResolucao;
	   this.pontuacaoMinima = pontuacaoMinima;
	   this.portaria = portaria;
	   this.dtPublicacaoDo = dtPublicacaoDo;
	   this.restricaoanos = restricaoanos;
	   this.observacao = observacao;
	   this.concursoDocHabilitacaos = concursoDocHabilitacaos;
	   this.concursoDocTitulacoeses = concursoDocTitulacoeses;
	   this.concursoDocExperiencias = concursoDocExperiencias;
	  }

	  @Id
	  @Column(name = "CONCURSO", unique = true, nullable = false, length = 20)
	  public String getConcurso() {
	   return this.concurso;
	  }

	  public void setConcurso(String concurso) {
	   this.concurso = concurso;
	  }

	  /**
	   * Lazy, so the PeriodoLetivo is fetched on first access rather than with this row. The link
	   * uses two required columns: ANO matches the period's ANO, and SEMESTRE matches its PERIODO.
	   */
	  @ManyToOne(fetch = FetchType.LAZY)
	  @JoinColumns( {
	    @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
	    @JoinColumn(name = "SEMESTRE", referencedColumnName = "PERIODO", nullable = false) })
	  public PeriodoLetivo getPeriodoLetivo() {
	   return this.periodoLetivo;
	  }

	  public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
	   this.periodoLetivo = periodoLetivo;
	  }

	  @Column(name = "DESCRICAO", nullable = false, length = 100)
	  public String getDescricao() {
	   return this.descricao;
	  }

	  public void setDescricao(String descricao) {
	   this.descricao = descricao;
	  }

	  @Column(name = "STATUS", nullable = false, length = 40)
	  public String getStatus() {
	   return this.status;
	  }

	  public void setStatus(String status) {
	   this.status = status;
	  }

	  /**
	   * TIMESTAMP keeps both the date and the time of day; length 23 fits a text form such as
	   * yyyy-MM-dd HH:mm:ss.SSS, which is 23 characters.
	   */
	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_INICIO", nullable = false, length = 23)
	  public Date getDtInicio() {
	   return this.dtInicio;
	  }

	  public void setDtInicio(Date dtInicio) {
	   this.dtInicio = dtInicio;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_FIM", nullable = false, length = 23)
	  public Date getDtFim() {
	   return this.dtFim;
	  }

	  public void setDtFim(Date dtFim) {
	   this.dtFim = dtFim;
	  }

	  /**
	   * Unlike DT_INICIO and DT_FIM, the inscription, consultation, convocation and ingress dates
	   * are nullable, so any start or end among them may be absent.
	   */
	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_INI_INSCR", length = 23)
	  public Date getDtIniInscr() {
	   return this.dtIniInscr;
	  }

	  public void setDtIniInscr(Date dtIniInscr) {
	   this.dtIniInscr = dtIniInscr;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_FIM_INSCR", length = 23)
	  public Date getDtFimInscr() {
	   return this.dtFimInscr;
	  }

	  public void setDtFimInscr(Date dtFimInscr) {
	   this.dtFimInscr = dtFimInscr;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_INI_CONSULTA", length = 23)
	  public Date getDtIniConsulta() {
	   return this.dtIniConsulta;
	  }

	  public void setDtIniConsulta(Date dtIniConsulta) {
	   this.dtIniConsulta = dtIniConsulta;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_FIM_CONSULTA", length = 23)
	  public Date getDtFimConsulta() {
	   return this.dtFimConsulta;
	  }

	  public void setDtFimConsulta(Date dtFimConsulta) {
	   this.dtFimConsulta = dtFimConsulta;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_INI_CONVOCACAO", length = 23)
	  public Date getDtIniConvocacao() {
	   return this.dtIniConvocacao;
	  }

	  public void setDtIniConvocacao(Date dtIniConvocacao) {
	   this.dtIniConvocacao = dtIniConvocacao;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_FIM_CONVOCACAO", length = 23)
	  public Date getDtFimConvocacao() {
	   return this.dtFimConvocacao;
	  }

	  public void setDtFimConvocacao(Date dtFimConvocacao) {
	   this.dtFimConvocacao = dtFimConvocacao;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_INI_INGRESSO", length = 23)
	  public Date getDtIniIngresso() {
	   return this.dtIniIngresso;
	  }

	  public void setDtIniIngresso(Date dtIniIngresso) {
	   this.dtIniIngresso = dtIniIngresso;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_FIM_INGRESSO", length = 23)
	  public Date getDtFimIngresso() {
	   return this.dtFimIngresso;
	  }

	  public void setDtFimIngresso(Date dtFimIngresso) {
	   this.dtFimIngresso = dtFimIngresso;
	  }

	  /**
	   * Precision 3 with scale 0 declares a column of at most three digits (up to 999), which a
	   * short holds; values above that fall outside the declared column range.
	   */
	  @Column(name = "NR_DIGITOS_CODIGO", nullable = false, precision = 3, scale = 0)
	  public short getNrDigitosCodigo() {
	   return this.nrDigitosCodigo;
	  }

	  public void setNrDigitosCodigo(short nrDigitosCodigo) {
	   this.nrDigitosCodigo = nrDigitosCodigo;
	  }

	  @Column(name = "QT_DIAS_CONVOCACAO", precision = 3, scale = 0)
	  public Short getQtDiasConvocacao() {
	   return this.qtDiasConvocacao;
	  }

	  public void setQtDiasConvocacao(Short qtDiasConvocacao) {
	   this.qtDiasConvocacao = qtDiasConvocacao;
	  }

	  @Column(name = "QT_DIAS_REPROVACAO", precision = 3, scale = 0)
	  public Short getQtDiasReprovacao() {
	   return this.qtDiasReprovacao;
	  }

	  public void setQtDiasReprovacao(Short qtDiasReprovacao) {
	   this.qtDiasReprovacao = qtDiasReprovacao;
	  }

	  @Column(name = "NR_RESOLUCAO", length = 20)
	  public String getNrResolucao() {
	   return this.nrResolucao;
	  }

	  public void setNrResolucao(String nrResolucao) {
	   this.nrResolucao = nrResolucao;
	  }

	  @Column(name = "PONTUACAO_MINIMA", nullable = false, precision = 15, scale = 0)
	  public long getPontuacaoMinima() {
	   return this.pontuacaoMinima;
	  }

	  public void setPontuacaoMinima(long pontuacaoMinima) {
	   this.pontuacaoMinima = pontuacaoMinima;
	  }

	  @Column(name = "PORTARIA", length = 100)
	  public String getPortaria() {
	   return this.portaria;
	  }

	  public void setPortaria(String portaria) {
	   this.portaria = portaria;
	  }

	  @Temporal(TemporalType.TIMESTAMP)
	  @Column(name = "DT_PUBLICACAO_DO", length = 23)
	  public Date getDtPublicacaoDo() {
	   return this.dtPublicacaoDo;
	  }

	  public void setDtPublicacaoDo(Date dtPublicacaoDo) {
	   this.dtPublicacaoDo = dtPublicacaoDo;
	  }

	  @Column(name = "RESTRICAOANOS", precision = 3, scale = 0)
	  public Short getRestricaoanos() {
	   return this.restricaoanos;
	  }

	  public void setRestricaoanos(Short restricaoanos) {
	   this.restricaoanos = restricaoanos;
	  }

	  @Column(name = "OBSERVACAO", length = 2000)
	  public String getObservacao() {
	   return this.observacao;
	  }

	  public void setObservacao(String observacao) {
	   this.observacao = observacao;
	  }

	  /**
	   * Inverse side: the concursoDocente property of ConcursoDocHabilitacao owns the foreign key,
	   * so adding or removing elements in this set alone does not change the database, and the
	   * child's concursoDocente must be set for the link to be stored.
	   */
	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoDocente")
	  public Set<ConcursoDocHabilitacao> getConcursoDocHabilitacaos() {
	   return this.concursoDocHabilitacaos;
	  }

	  public void setConcursoDocHabilitacaos(Set<ConcursoDocHabilitacao> concursoDocHabilitacaos) {
	   this.concursoDocHabilitacaos = concursoDocHabilitacaos;
	  }

	  /**
	   * Same inverse mapping as getConcursoDocHabilitacaos; the link is stored through the
	   * concursoDocente property of ConcursoDocTitulacoes.
	   */
	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoDocente")
	  public Set<ConcursoDocTitulacoes> getConcursoDocTitulacoeses() {
	   return this.concursoDocTitulacoeses;
	  }

	  public void setConcursoDocTitulacoeses(Set<ConcursoDocTitulacoes> concursoDocTitulacoeses) {
	   this.concursoDocTitulacoeses = concursoDocTitulacoeses;
	  }

	  /**
	   * Same inverse mapping; ConcursoDocExperiencia's concursoDocente property holds the link,
	   * and ConcursoExperiencia maps the other side of those same rows.
	   */
	  @OneToMany(fetch = FetchType.LAZY, mappedBy = "concursoDocente")
	  public Set<ConcursoDocExperiencia> getConcursoDocExperiencias() {
	   return this.concursoDocExperiencias;
	  }

	  public void setConcursoDocExperiencias(Set<ConcursoDocExperiencia> concursoDocExperiencias) {
	   this.concursoDocExperiencias = concursoDocExperiencias;
	  }

}
