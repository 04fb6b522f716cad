/*
 * Maps one row of LY_OFERTA_CURSO to a JPA entity through property access: the @Id sits on a
 * getter, so the provider reads and writes state through the getter and setter pairs, and every
 * mapping annotation must stay on getters. Seven many-to-one links point at parent rows through
 * foreign-key columns, some of them composite. Nine one-to-many sets are inverse sides, each owned
 * by an ofertaCurso property on its child type. The class only holds state; loading, saving and
 * linking children are done by the persistence context and its callers.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * No equals or hashCode is defined, so two instances compare equal only when they are the same
 * object, which JPA guarantees for one row within a single persistence context.
 */
@Entity
@Table(name = "LY_OFERTA_CURSO")
public class OfertaCurso implements Serializable {

	private static final long	serialVersionUID	= 1L;
	/**
	 * The primary key is a primitive long and its getter has no generator annotation. A new
	 * instance therefore starts at 0, and the caller must assign the key before persisting.
	 */
	private long				ofertaDeCurso;
	/**
	 * Shares the CONCURSO column with areaConcurso, and of the two only this link writes that
	 * column.
	 */
	private Concurso			concurso;
	private Conveniada			conveniada;
	/**
	 * Read-only link over the AREA and CONCURSO columns; nothing set here is written to the row.
	 */
	private AreaConcurso		areaConcurso;
	private SubGrupoOferta		subGrupoOferta;
	/**
	 * Joined through the three-column key CURSO, TURNO and CURRICULO.
	 */
	private Curriculo			curriculo;
	private PeriodoLetivo		periodoLetivo;
	private UnidadeFisica		unidadeFisica;
	private Date				dtini;
	private Date				dtfim;
	private String				descricaoAbrev;
	private String				descricaoCompl;
	private String				cursoOfertado;
	/**
	 * Wrapper types let nullable numeric columns load as null instead of failing on unboxing.
	 */
	private Long				vagas;
	private BigDecimal			minGrupo;
	private BigDecimal			percAjusteVagas;
	private String				tipoProcSeletivo;
	private String				tipooferta;
	private Short				ultimaChamada;
	private Short				serie;
	private Short				vagasRemanesc;
	private Character			exibeGrade;
	private String				mensagem;
	private Short				maxRespFinan;
	private BigDecimal			valorInscricao;
	private Date				dtiniInteresse;
	private Date				dtfimInteresse;
	private Character			matricTodasOpcoes;
	/**
	 * Each collection starts as an empty set, so a freshly built offer can be iterated without a
	 * null check. The full constructor and the setters replace it with whatever set they receive,
	 * null included.
	 */
	private Set<OpcoesOferta> opcoesOfertas = new HashSet<>(0);
	private Set<InfGeraisInscOnLine> infGeraisInscOnLines = new HashSet<>(0);
	private Set<PrematrInstrucoes> prematrInstrucoeses = new HashSet<>(0);
	private Set<OfertaCursoInteresse> ofertaCursoInteresses = new HashSet<>(0);
	private Set<ListaEspera> listaEsperas = new HashSet<>(0);
	private Set<PlanosOfertados> planosOfertadoses = new HashSet<>(0);
	private Set<BlocoInscOfertaCurso> blocoInscOfertaCursos = new HashSet<>(0);
	private Set<OfertaCursoDescr> ofertaCursoDescrs = new HashSet<>(0);
	private Set<OpcoesProcSeletivo> opcoesProcSeletivos = new HashSet<>(0);

	/**
	 * The JPA provider needs this no-argument constructor to create instances before filling them
	 * through the setters.
	 */
	public OfertaCurso() {
	}

	/**
	 * Sets only the key and the two associations whose join columns are declared non-null, which
	 * is the least state the mapping requires for an insert.
	 */
	public OfertaCurso(long ofertaDeCurso, SubGrupoOferta subGrupoOferta, Curriculo curriculo) {
		this.ofertaDeCurso = ofertaDeCurso;
		this.subGrupoOferta = subGrupoOferta;
		this.curriculo = curriculo;
	}

	/**
	 * Assigns every field, including the nine collections, by storing the given set references
	 * directly. Later changes to a caller's set are therefore seen through this entity.
	 */
	public OfertaCurso(long ofertaDeCurso, Concurso concurso, Conveniada conveniada, AreaConcurso areaConcurso, SubGrupoOferta subGrupoOferta, Curriculo curriculo, PeriodoLetivo periodoLetivo,
			UnidadeFisica unidadeFisica, Date dtini, Date dtfim, String descricaoAbrev, String descricaoCompl, String cursoOfertado, Long vagas, BigDecimal minGrupo, BigDecimal percAjusteVagas,
			String tipoProcSeletivo, String tipooferta, Short ultimaChamada, Short serie, Short vagasRemanesc, Character exibeGrade, String mensagem, Short maxRespFinan, BigDecimal valorInscricao,
			Date dtiniInteresse, Date dtfimInteresse, Character matricTodasOpcoes, Set<OpcoesOferta> opcoesOfertas, Set<InfGeraisInscOnLine> infGeraisInscOnLines,
			Set<PrematrInstrucoes> prematrInstrucoeses, Set<OfertaCursoInteresse> ofertaCursoInteresses, Set<ListaEspera> listaEsperas, Set<PlanosOfertados> planosOfertadoses,
			Set<BlocoInscOfertaCurso> blocoInscOfertaCursos, Set<OfertaCursoDescr> ofertaCursoDescrs, Set<OpcoesProcSeletivo> opcoesProcSeletivos) {
		this.ofertaDeCurso = ofertaDeCurso;
		this.concurso = concurso;
		this.conveniada = conveniada;
		this.areaConcurso = areaConcurso;
		this.subGrupoOferta = subGrupoOferta;
		this.curriculo = curriculo;
		this.periodoLetivo = periodoLetivo;
		this.unidadeFisica = unidadeFisica;
		this.dtini = dtini;
		this.dtfim = dtfim;
		this.descricaoAbrev = descricaoAbrev;
		this.descricaoCompl = descricaoCompl;
		this.cursoOfertado = cursoOfertado;
		this.vagas = vagas;
		this.minGrupo = minGrupo;
		this.percAjusteVagas = percAjusteVagas;
		this.tipoProcSeletivo = tipoProcSeletivo;
		this.tipooferta = tipooferta;
		this.ultimaChamada = ultimaChamada;
		this.serie = serie;
		this.vagasRemanesc = vagasRemanesc;
		this.exibeGrade = exibeGrade;
		this.mensagem = mensagem;
		this.maxRespFinan = maxRespFinan;
		this.valorInscricao = valorInscricao;
		this.dtiniInteresse = dtiniInteresse;
		this.dtfimInteresse = dtfimInteresse;
		this.matricTodasOpcoes = matricTodasOpcoes;
		this.opcoesOfertas = opcoesOfertas;
		this.infGeraisInscOnLines = infGeraisInscOnLines;
		this.prematrInstrucoeses = prematrInstrucoeses;
		this.ofertaCursoInteresses = ofertaCursoInteresses;
		this.listaEsperas = listaEsperas;
		this.planosOfertadoses = planosOfertadoses;
		this.blocoInscOfertaCursos = blocoInscOfertaCursos;
		this.ofertaCursoDescrs = ofertaCursoDescrs;
		this.opcoesProcSeletivos = opcoesProcSeletivos;
	}

	@Id
	@Column(name = "OFERTA_DE_CURSO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getOfertaDeCurso() {
		return this.ofertaDeCurso;
	}

	public void setOfertaDeCurso(long ofertaDeCurso) {
		this.ofertaDeCurso = ofertaDeCurso;
	}

	/**
	 * LAZY lets the provider defer loading the parent row until first access, so this getter may
	 * hand back an uninitialized proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CONCURSO")
	public Concurso getConcurso() {
		return this.concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE_CONVENIADA")
	public Conveniada getConveniada() {
		return this.conveniada;
	}

	public void setConveniada(Conveniada conveniada) {
		this.conveniada = conveniada;
	}

	/**
	 * Both join columns are insertable=false and updatable=false because the concurso mapping
	 * already writes CONCURSO, and a column may have only one writable mapping. So setAreaConcurso
	 * changes only the in-memory link, and this class never writes AREA. If concurso holds a
	 * different value than the CONCURSO part of areaConcurso, the row points at an area under
	 * another CONCURSO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(
			{ @JoinColumn(name = "AREA", referencedColumnName = "AREA", insertable = false, updatable = false),
					@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", insertable = false, updatable = false) })
	public AreaConcurso getAreaConcurso() {
		return this.areaConcurso;
	}

	public void setAreaConcurso(AreaConcurso areaConcurso) {
		this.areaConcurso = areaConcurso;
	}

	/**
	 * The join column is declared NOT NULL, so a null subGrupoOferta breaks the row at insert or
	 * update.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_SUB_GRUPO_OFERTA", nullable = false)
	public SubGrupoOferta getSubGrupoOferta() {
		return this.subGrupoOferta;
	}

	public void setSubGrupoOferta(SubGrupoOferta subGrupoOferta) {
		this.subGrupoOferta = subGrupoOferta;
	}

	/**
	 * All three key columns are non-null, so curriculo must be set before a flush. The referenced
	 * Curriculo must be keyed by CURSO, TURNO and CURRICULO in that combination.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(
			{ @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
					@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
					@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * ANO_INGRESSO maps to the referenced ANO and PER_INGRESSO to PERIODO. Both are nullable, so
	 * an offer may have no PeriodoLetivo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(
			{ @JoinColumn(name = "ANO_INGRESSO", referencedColumnName = "ANO"),
					@JoinColumn(name = "PER_INGRESSO", referencedColumnName = "PERIODO") })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day; dtfim and the two interest dates are
	 * mapped the same way. Nothing in this class checks that a start precedes its end.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI", length = 23)
	public Date getDtini() {
		return this.dtini;
	}

	public void setDtini(Date dtini) {
		this.dtini = dtini;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	@Column(name = "DESCRICAO_ABREV", length = 100)
	public String getDescricaoAbrev() {
		return this.descricaoAbrev;
	}

	public void setDescricaoAbrev(String descricaoAbrev) {
		this.descricaoAbrev = descricaoAbrev;
	}

	@Column(name = "DESCRICAO_COMPL", length = 2000)
	public String getDescricaoCompl() {
		return this.descricaoCompl;
	}

	public void setDescricaoCompl(String descricaoCompl) {
		this.descricaoCompl = descricaoCompl;
	}

	@Column(name = "CURSO_OFERTADO", length = 20)
	public String getCursoOfertado() {
		return this.cursoOfertado;
	}

	public void setCursoOfertado(String cursoOfertado) {
		this.cursoOfertado = cursoOfertado;
	}

	/**
	 * VAGAS has precision 10 and scale 0 to match Long. The precision-3 Short columns below hold
	 * at most 999 in magnitude, well inside the Short range.
	 */
	@Column(name = "VAGAS", precision = 10, scale = 0)
	public Long getVagas() {
		return this.vagas;
	}

	public void setVagas(Long vagas) {
		this.vagas = vagas;
	}

	/**
	 * No scale is given, so JPA's default scale of 0 applies when the schema is generated from
	 * these annotations. Under that default, percAjusteVagas at precision 5 holds whole numbers up
	 * to 99999.
	 */
	@Column(name = "MIN_GRUPO", precision = 3)
	public BigDecimal getMinGrupo() {
		return this.minGrupo;
	}

	public void setMinGrupo(BigDecimal minGrupo) {
		this.minGrupo = minGrupo;
	}

	@Column(name = "PERC_AJUSTE_VAGAS", precision = 5)
	public BigDecimal getPercAjusteVagas() {
		return this.percAjusteVagas;
	}

	public void setPercAjusteVagas(BigDecimal percAjusteVagas) {
		this.percAjusteVagas = percAjusteVagas;
	}

	@Column(name = "TIPO_PROC_SELETIVO", length = 40)
	public String getTipoProcSeletivo() {
		return this.tipoProcSeletivo;
	}

	public void setTipoProcSeletivo(String tipoProcSeletivo) {
		this.tipoProcSeletivo = tipoProcSeletivo;
	}

	@Column(name = "TIPOOFERTA", length = 40)
	public String getTipooferta() {
		return this.tipooferta;
	}

	public void setTipooferta(String tipooferta) {
		this.tipooferta = tipooferta;
	}

	@Column(name = "ULTIMA_CHAMADA", precision = 3, scale = 0)
	public Short getUltimaChamada() {
		return this.ultimaChamada;
	}

	public void setUltimaChamada(Short ultimaChamada) {
		this.ultimaChamada = ultimaChamada;
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	@Column(name = "VAGAS_REMANESC", precision = 3, scale = 0)
	public Short getVagasRemanesc() {
		return this.vagasRemanesc;
	}

	public void setVagasRemanesc(Short vagasRemanesc) {
		this.vagasRemanesc = vagasRemanesc;
	}

	/**
	 * A single-character flag; this class does not define which values are stored.
	 */
	@Column(name = "EXIBE_GRADE", length = 1)
	public Character getExibeGrade() {
		return this.exibeGrade;
	}

	public void setExibeGrade(Character exibeGrade) {
		this.exibeGrade = exibeGrade;
	}

	@Column(name = "MENSAGEM", length = 100)
	public String getMensagem() {
		return this.mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	@Column(name = "MAX_RESP_FINAN", precision = 3, scale = 0)
	public Short getMaxRespFinan() {
		return this.maxRespFinan;
	}

	public void setMaxRespFinan(Short maxRespFinan) {
		this.maxRespFinan = maxRespFinan;
	}

	/**
	 * Precision 10 with the default scale, as with minGrupo.
	 */
	@Column(name = "VALOR_INSCRICAO", precision = 10)
	public BigDecimal getValorInscricao() {
		return this.valorInscricao;
	}

	public void setValorInscricao(BigDecimal valorInscricao) {
		this.valorInscricao = valorInscricao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI_INTERESSE", length = 23)
	public Date getDtiniInteresse() {
		return this.dtiniInteresse;
	}

	public void setDtiniInteresse(Date dtiniInteresse) {
		this.dtiniInteresse = dtiniInteresse;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM_INTERESSE", length = 23)
	public Date getDtfimInteresse() {
		return this.dtfimInteresse;
	}

	public void setDtfimInteresse(Date dtfimInteresse) {
		this.dtfimInteresse = dtfimInteresse;
	}

	@Column(name = "MATRIC_TODAS_OPCOES", length = 1)
	public Character getMatricTodasOpcoes() {
		return this.matricTodasOpcoes;
	}

	public void setMatricTodasOpcoes(Character matricTodasOpcoes) {
		this.matricTodasOpcoes = matricTodasOpcoes;
	}

	/**
	 * mappedBy makes this the inverse side: adding an OpcoesOffer to this set writes no foreign
	 * key, so the child's own ofertaCurso must be set. No cascade is declared, so each child is
	 * persisted separately.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<OpcoesOferta> getOpcoesOfertas() {
		return this.opcoesOfertas;
	}

	public void setOpcoesOfertas(Set<OpcoesOferta> opcoesOfertas) {
		this.opcoesOfertas = opcoesOfertas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<InfGeraisInscOnLine> getInfGeraisInscOnLines() {
		return this.infGeraisInscOnLines;
	}

	public void setInfGeraisInscOnLines(Set<InfGeraisInscOnLine> infGeraisInscOnLines) {
		this.infGeraisInscOnLines = infGeraisInscOnLines;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<PrematrInstrucoes> getPrematrInstrucoeses() {
		return this.prematrInstrucoeses;
	}

	public void setPrematrInstrucoeses(Set<PrematrInstrucoes> prematrInstrucoeses) {
		this.prematrInstrucoeses = prematrInstrucoeses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<OfertaCursoInteresse> getOfertaCursoInteresses() {
		return this.ofertaCursoInteresses;
	}

	public void setOfertaCursoInteresses(Set<OfertaCursoInteresse> ofertaCursoInteresses) {
		this.ofertaCursoInteresses = ofertaCursoInteresses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<ListaEspera> getListaEsperas() {
		return this.listaEsperas;
	}

	public void setListaEsperas(Set<ListaEspera> listaEsperas) {
		this.listaEsperas = listaEsperas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<PlanosOfertados> getPlanosOfertadoses() {
		return this.planosOfertadoses;
	}

	public void setPlanosOfertadoses(Set<PlanosOfertados> planosOfertadoses) {
		this.planosOfertadoses = planosOfertadoses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<BlocoInscOfertaCurso> getBlocoInscOfertaCursos() {
		return this.blocoInscOfertaCursos;
	}

	public void setBlocoInscOfertaCursos(Set<BlocoInscOfertaCurso> blocoInscOfertaCursos) {
		this.blocoInscOfertaCursos = blocoInscOfertaCursos;
	}

	/**
	 * The owning side here is OfertaCursoDescr.getOfertaCurso over OFERTA_DE_CURSO. This Set has
	 * no order mapping, so elements do not come back sorted by ORDEM; callers that need ordered
	 * sections must sort by getOrdem.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<OfertaCursoDescr> getOfertaCursoDescrs() {
		return this.ofertaCursoDescrs;
	}

	public void setOfertaCursoDescrs(Set<OfertaCursoDescr> ofertaCursoDescrs) {
		this.ofertaCursoDescrs = ofertaCursoDescrs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "ofertaCurso")
	public Set<OpcoesProcSeletivo> getOpcoesProcSeletivos() {
		return this.opcoesProcSeletivos;
	}

	public void setOpcoesProcSeletivos(Set<OpcoesProcSeletivo> opcoesProcSeletivos) {
		this.opcoesProcSeletivos = opcoesProcSeletivos;
	}

}
