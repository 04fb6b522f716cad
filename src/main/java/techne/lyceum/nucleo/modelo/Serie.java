/*
 * Maps one row of LY_SERIE to a JPA entity keyed by the CURSO, TURNO, CURRICULO and SERIE columns,
 * with the mapping annotations on the getters so the provider reads and writes state through the
 * accessors. Three of those key columns are also the join columns of the Curriculo reference,
 * which only reads them, so the embedded id alone decides what is stored there. Each one-to-many
 * set is the inverse side of a property on the child entity, and that child owns the foreign key.
 * Every relation loads lazily, on first access while the persistence session is still open.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_SERIE")
public class Serie implements Serializable {

	/**
	 * Kept constant so serialized instances stay readable across compatible field changes; change
	 * it only when a change makes old serialized forms unusable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Composite key whose curso, turno and curriculo parts are the same columns the curriculo
	 * relation joins on, so this value, not curriculo, is what gets stored in them.
	 */
	private SerieId id;
	/**
	 * Read-only view of the owning Curriculo: assigning one with a different curso, turno or
	 * curriculo leaves the stored key columns unchanged, so keep it consistent with id by hand.
	 */
	private Curriculo curriculo;
	private ServicoSecretaria servicoSecretaria;
	private String descricao;
	private String codServicoCalculoCreditos;
	private Short numMaxDisciplinasRetidas;
	private String complemento1;
	private String complemento2;
	private Long idadeMinima;
	private Long diaLimiteAniversario;
	private Long mesLimiteAniversario;
	/**
	 * Null, true or false; the getter's type mapping turns it into a one-character column.
	 */
	private Boolean consolidada;
	private Date stampAtualizacao;
	private Date dataExtincao;
	/**
	 * Each collection starts as an empty HashSet with capacity 0, so a new instance never hands
	 * out a null set; the full constructor replaces these with whatever it receives, null
	 * included.
	 */
	private Set<Aluno> alunos = new HashSet<Aluno>(0);
	private Set<GradeSerie> gradeSeries = new HashSet<GradeSerie>(0);
	private Set<SerieSufixo> serieSufixos = new HashSet<SerieSufixo>(0);
	/**
	 * One of two GradeEletivas sets, told apart by which back-reference on GradeEletivas each
	 * follows; see the getters.
	 */
	private Set<GradeEletivas> gradeEletivasesForFkLyGradeSerieIdeLySerie = new HashSet<GradeEletivas>(0);
	/**
	 * Paired with the Orig set further down; both hold AlunoReclassificacao but follow different
	 * back-references.
	 */
	private Set<AlunoReclassificacao> alunoReclassificacaosForFkAlunoReclassCurso = new HashSet<AlunoReclassificacao>(0);
	private Set<BancoPrematrSerie> bancoPrematrSeries = new HashSet<BancoPrematrSerie>(0);
	private Set<GrupoEletivas> grupoEletivases = new HashSet<GrupoEletivas>(0);
	private Set<UnidadeEnsinoNotas> unidadeEnsinoNotases = new HashSet<UnidadeEnsinoNotas>(0);
	private Set<SerieGrpEletivas> serieGrpEletivases = new HashSet<SerieGrpEletivas>(0);
	private Set<AlunoSerie> alunoSeries = new HashSet<AlunoSerie>(0);
	private Set<CurriculoContrato> curriculoContratos = new HashSet<CurriculoContrato>(0);
	private Set<AlunoReclassificacao> alunoReclassificacaosForFkAlunoReclassCursoOrig = new HashSet<AlunoReclassificacao>(0);
	/**
	 * Paired with the second Grade set below; each follows a different property on Grade.
	 */
	private Set<Grade> gradesForFkLyGradeReqSerieLySerie = new HashSet<Grade>(0);
	private Set<Prematgrade> prematgrades = new HashSet<Prematgrade>(0);
	private Set<Grade> gradesForFkLyGradeSerieGraLySerie = new HashSet<Grade>(0);
	private Set<RelatorioAvaliacao> relatorioAvaliacaos = new HashSet<RelatorioAvaliacao>(0);
	private Set<HorOper> horOpers = new HashSet<HorOper>(0);
	private Set<GraEletAnoPer> graEletAnoPers = new HashSet<GraEletAnoPer>(0);
	private Set<ResponsavelSerie> responsavelSeries = new HashSet<ResponsavelSerie>(0);
	private Set<GradeEletivas> gradeEletivasesForFkLyGradeSeriePreLySerie = new HashSet<GradeEletivas>(0);

	/**
	 * No-argument constructor the JPA provider uses to create the entity before filling it through
	 * the setters.
	 */
	public Serie() {
	}

	/**
	 * Sets the key, the curriculo and descricao, the one non-key column declared non-null;
	 * curriculo should carry the same curso, turno and curriculo as id, since only id writes those
	 * columns.
	 */
	public Serie(final SerieId id, final Curriculo curriculo, final String descricao) {
		this.id = id;
		this.curriculo = curriculo;
		this.descricao = descricao;
	}

	/**
	 * Assigns every field as given, so the caller's set objects become this entity's collections,
	 * and any null argument leaves that collection null instead of the empty default.
	 */
	public Serie(final SerieId id, final Curriculo curriculo, final ServicoSecretaria servicoSecretaria,
			final String descricao, final String codServicoCalculoCreditos, final Short numMaxDisciplinasRetidas,
			final String complemento1, final String complemento2, final Long idadeMinima, final Long diaLimiteAniversario,
			final Long mesLimiteAniversario, final Boolean consolidada, final Date stampAtualizacao, final Date dataExtincao,
			final Set<Aluno> alunos, final Set<GradeSerie> gradeSeries, final Set<SerieSufixo> serieSufixos,
			final Set<GradeEletivas> gradeEletivasesForFkLyGradeSerieIdeLySerie,
			final Set<AlunoReclassificacao> alunoReclassificacaosForFkAlunoReclassCurso,
			final Set<BancoPrematrSerie> bancoPrematrSeries, final Set<GrupoEletivas> grupoEletivases,
			final Set<UnidadeEnsinoNotas> unidadeEnsinoNotases, final Set<SerieGrpEletivas> serieGrpEletivases,
			final Set<AlunoSerie> alunoSeries, final Set<CurriculoContrato> curriculoContratos,
			final Set<AlunoReclassificacao> alunoReclassificacaosForFkAlunoReclassCursoOrig,
			final Set<Grade> gradesForFkLyGradeReqSerieLySerie, final Set<Prematgrade> prematgrades,
			final Set<Grade> gradesForFkLyGradeSerieGraLySerie,
			final Set<RelatorioAvaliacao> relatorioAvaliacaos, final Set<HorOper> horOpers,
			final Set<GraEletAnoPer> graEletAnoPers, final Set<ResponsavelSerie> responsavelSeries,
			final Set<GradeEletivas> gradeEletivasesForFkLyGradeSeriePreLySerie) {
		this.id = id;
		this.curriculo = curriculo;
		this.servicoSecretaria = servicoSecretaria;
		this.descricao = descricao;
		this.codServicoCalculoCreditos = codServicoCalculoCreditos;
		this.numMaxDisciplinasRetidas = numMaxDisciplinasRetidas;
		this.complemento1 = complemento1;
		this.complemento2 = complemento2;
		this.idadeMinima = idadeMinima;
		this.diaLimiteAniversario = diaLimiteAniversario;
		this.mesLimiteAniversario = mesLimiteAniversario;
		this.consolidada = consolidada;
		this.stampAtualizacao = stampAtualizacao;
		this.dataExtincao = dataExtincao;
		this.alunos = alunos;
		this.gradeSeries = gradeSeries;
		this.serieSufixos = serieSufixos;
		this.gradeEletivasesForFkLyGradeSerieIdeLySerie = gradeEletivasesForFkLyGradeSerieIdeLySerie;
		this.alunoReclassificacaosForFkAlunoReclassCurso = alunoReclassificacaosForFkAlunoReclassCurso;
		this.bancoPrematrSeries = bancoPrematrSeries;
		this.grupoEletivases = grupoEletivases;
		this.unidadeEnsinoNotases = unidadeEnsinoNotases;
		this.serieGrpEletivases = serieGrpEletivases;
		this.alunoSeries = alunoSeries;
		this.curriculoContratos = curriculoContratos;
		this.alunoReclassificacaosForFkAlunoReclassCursoOrig = alunoReclassificacaosForFkAlunoReclassCursoOrig;
		this.gradesForFkLyGradeReqSerieLySerie = gradesForFkLyGradeReqSerieLySerie;
		this.prematgrades = prematgrades;
		this.gradesForFkLyGradeSerieGraLySerie = gradesForFkLyGradeSerieGraLySerie;
		this.relatorioAvaliacaos = relatorioAvaliacaos;
		this.horOpers = horOpers;
		this.graEletAnoPers = graEletAnoPers;
		this.responsavelSeries = responsavelSeries;
		this.gradeEletivasesForFkLyGradeSeriePreLySerie = gradeEletivasesForFkLyGradeSeriePreLySerie;
	}

	/**
	 * SERIE has precision 3 and scale 0, so it holds whole numbers of at most three digits; the
	 * other three parts are strings of up to 20 characters, and all four are non-null.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
		@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
		@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
		@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)) })
	public SerieId getId() {
		return this.id;
	}

	public void setId(final SerieId id) {
		this.id = id;
	}
	
	/**
	 * Joins on the three columns shared with the id; insertable and updatable false stop the
	 * provider from writing them from here, so each column has a single writer. Lazy fetching
	 * means the returned Curriculo may be a proxy whose data is loaded on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
		@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(final Curriculo curriculo) {
		this.curriculo = curriculo;
	}
	
	/**
	 * Optional reference in column SERVICO, which has no non-null flag, so this returns null when
	 * the column is empty; unlike curriculo it is writable, and setting it changes the stored
	 * foreign key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO")
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(final ServicoSecretaria servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}

	/**
	 * Declared non-null, so persisting a Serie without a descricao fails instead of storing an
	 * empty value.
	 */
	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(final String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "SERVICO_CRED", length = 20)
	public String getCodServicoCalculoCreditos() {
		return this.codServicoCalculoCreditos;
	}

	public void setCodServicoCalculoCreditos(final String codServicoCalculoCreditos) {
		this.codServicoCalculoCreditos = codServicoCalculoCreditos;
	}

	/**
	 * The column holds whole numbers of up to three digits, so although a Short reaches 32767,
	 * only values from -999 to 999 fit.
	 */
	@Column(name = "ATLZ_MAX_DISCIP", precision = 3, scale = 0)
	public Short getNumMaxDisciplinasRetidas() {
		return this.numMaxDisciplinasRetidas;
	}

	public void setNumMaxDisciplinasRetidas(final Short numMaxDisciplinasRetidas) {
		this.numMaxDisciplinasRetidas = numMaxDisciplinasRetidas;
	}

	@Column(name = "COMPLEMENTO1", length = 50)
	public String getComplemento1() {
		return this.complemento1;
	}

	public void setComplemento1(final String complemento1) {
		this.complemento1 = complemento1;
	}

	@Column(name = "COMPLEMENTO2", length = 50)
	public String getComplemento2() {
		return this.complemento2;
	}

	public void setComplemento2(final String complemento2) {
		this.complemento2 = complemento2;
	}

	@Column(name = "IDADE_MINIMA", precision = 10, scale = 0)
	public Long getIdadeMinima() {
		return this.idadeMinima;
	}

	public void setIdadeMinima(final Long idadeMinima) {
		this.idadeMinima = idadeMinima;
	}

	/**
	 * Day and month are separate nullable columns set exactly as given; checking that they form a
	 * real date is up to the caller.
	 */
	@Column(name = "DIA_ANIV", precision = 10, scale = 0)
	public Long getDiaLimiteAniversario() {
		return this.diaLimiteAniversario;
	}

	public void setDiaLimiteAniversario(final Long diaLimiteAniversario) {
		this.diaLimiteAniversario = diaLimiteAniversario;
	}

	@Column(name = "MES_ANIV", precision = 10, scale = 0)
	public Long getMesLimiteAniversario() {
		return this.mesLimiteAniversario;
	}

	public void setMesLimiteAniversario(final Long mesLimiteAniversario) {
		this.mesLimiteAniversario = mesLimiteAniversario;
	}

	/**
	 * The Hibernate type registered as sim_nao converts between this Boolean and the one-character
	 * CONSOLIDADA column.
	 */
	@Column(name = "CONSOLIDADA", length = 1)
	@Type(type="sim_nao")
	public Boolean getConsolidada() {
		return this.consolidada;
	}

	public void setConsolidada(final Boolean consolidada) {
		this.consolidada = consolidada;
	}

	/**
	 * TIMESTAMP keeps both date and time of day; the getter returns the field's own Date, so
	 * changing it in place changes the entity without a setter call.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(final Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * Same timestamp mapping as stampAtualizacao.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_EXTINCAO", length = 23)
	public Date getDataExtincao() {
		return this.dataExtincao;
	}

	public void setDataExtincao(final Date dataExtincao) {
		this.dataExtincao = dataExtincao;
	}
	
	/**
	 * Inverse side of Aluno.serie: Aluno writes the foreign key, so adding an Aluno here alone
	 * stores nothing, and its serie must be set too. Every OneToMany below follows the same rule.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="serie")
	public Set<Aluno> getAlunos() {
		return this.alunos;
	}

	public void setAlunos(final Set<Aluno> alunos) {
		this.alunos = alunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<GradeSerie> getGradeSeries() {
		return this.gradeSeries;
	}

	public void setGradeSeries(final Set<GradeSerie> gradeSeries) {
		this.gradeSeries = gradeSeries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<SerieSufixo> getSerieSufixos() {
		return this.serieSufixos;
	}

	public void setSerieSufixos(final Set<SerieSufixo> serieSufixos) {
		this.serieSufixos = serieSufixos;
	}

	/**
	 * Holds GradeEletivas whose serieByFkLyGradeSerieIdeLySerie is this Serie; the last getter
	 * follows serieByFkLyGradeSeriePreLySerie instead, so one GradeEletivas can appear in both
	 * sets.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy="serieByFkLyGradeSerieIdeLySerie")
	public Set<GradeEletivas> getGradeEletivasesForFkLyGradeSerieIdeLySerie() {
		return this.gradeEletivasesForFkLyGradeSerieIdeLySerie;
	}

	public void setGradeEletivasesForFkLyGradeSerieIdeLySerie(final Set<GradeEletivas> gradeEletivasesForFkLyGradeSerieIdeLySerie) {
		this.gradeEletivasesForFkLyGradeSerieIdeLySerie = gradeEletivasesForFkLyGradeSerieIdeLySerie;
	}

	/**
	 * Follows serieByFkAlunoReclassCurso; the Orig getter below follows
	 * serieByFkAlunoReclassCursoOrig, so one Serie collects two separate groups of
	 * AlunoReclassificacao.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy="serieByFkAlunoReclassCurso")
	public Set<AlunoReclassificacao> getAlunoReclassificacaosForFkAlunoReclassCurso() {
		return this.alunoReclassificacaosForFkAlunoReclassCurso;
	}

	public void setAlunoReclassificacaosForFkAlunoReclassCurso(final Set<AlunoReclassificacao> alunoReclassificacaosForFkAlunoReclassCurso) {
		this.alunoReclassificacaosForFkAlunoReclassCurso = alunoReclassificacaosForFkAlunoReclassCurso;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<BancoPrematrSerie> getBancoPrematrSeries() {
		return this.bancoPrematrSeries;
	}

	public void setBancoPrematrSeries(final Set<BancoPrematrSerie> bancoPrematrSeries) {
		this.bancoPrematrSeries = bancoPrematrSeries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<GrupoEletivas> getGrupoEletivases() {
		return this.grupoEletivases;
	}

	public void setGrupoEletivases(final Set<GrupoEletivas> grupoEletivases) {
		this.grupoEletivases = grupoEletivases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<UnidadeEnsinoNotas> getUnidadeEnsinoNotases() {
		return this.unidadeEnsinoNotases;
	}

	public void setUnidadeEnsinoNotases(final Set<UnidadeEnsinoNotas> unidadeEnsinoNotases) {
		this.unidadeEnsinoNotases = unidadeEnsinoNotases;
	}

	/**
	 * Link rows pairing this Serie with a GrupoEletivas; SerieGrpEletivas.serie maps them back
	 * over the shared key columns.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<SerieGrpEletivas> getSerieGrpEletivases() {
		return this.serieGrpEletivases;
	}

	public void setSerieGrpEletivases(final Set<SerieGrpEletivas> serieGrpEletivases) {
		this.serieGrpEletivases = serieGrpEletivases;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<AlunoSerie> getAlunoSeries() {
		return this.alunoSeries;
	}

	public void setAlunoSeries(final Set<AlunoSerie> alunoSeries) {
		this.alunoSeries = alunoSeries;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<CurriculoContrato> getCurriculoContratos() {
		return this.curriculoContratos;
	}

	public void setCurriculoContratos(final Set<CurriculoContrato> curriculoContratos) {
		this.curriculoContratos = curriculoContratos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy="serieByFkAlunoReclassCursoOrig")
	public Set<AlunoReclassificacao> getAlunoReclassificacaosForFkAlunoReclassCursoOrig() {
		return this.alunoReclassificacaosForFkAlunoReclassCursoOrig;
	}

	public void setAlunoReclassificacaosForFkAlunoReclassCursoOrig(
			final Set<AlunoReclassificacao> alunoReclassificacaosForFkAlunoReclassCursoOrig) {
		this.alunoReclassificacaosForFkAlunoReclassCursoOrig = alunoReclassificacaosForFkAlunoReclassCursoOrig;
	}

	/**
	 * Follows serieByFkLyGradeReqSerieLySerie on Grade; the other Grade set follows serieIdeal.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serieByFkLyGradeReqSerieLySerie")
	public Set<Grade> getGradesForFkLyGradeReqSerieLySerie() {
		return this.gradesForFkLyGradeReqSerieLySerie;
	}

	public void setGradesForFkLyGradeReqSerieLySerie(final Set<Grade> gradesForFkLyGradeReqSerieLySerie) {
		this.gradesForFkLyGradeReqSerieLySerie = gradesForFkLyGradeReqSerieLySerie;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<Prematgrade> getPrematgrades() {
		return this.prematgrades;
	}

	public void setPrematgrades(final Set<Prematgrade> prematgrades) {
		this.prematgrades = prematgrades;
	}

	/**
	 * The mappedBy here is serieIdeal, which the field and method names do not reflect; go by the
	 * mappedBy when tracing which Grade rows land in this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serieIdeal")
	public Set<Grade> getGradesForFkLyGradeSerieGraLySerie() {
		return this.gradesForFkLyGradeSerieGraLySerie;
	}

	public void setGradesForFkLyGradeSerieGraLySerie(final Set<Grade> gradesForFkLyGradeSerieGraLySerie) {
		this.gradesForFkLyGradeSerieGraLySerie = gradesForFkLyGradeSerieGraLySerie;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<RelatorioAvaliacao> getRelatorioAvaliacaos() {
		return this.relatorioAvaliacaos;
	}

	public void setRelatorioAvaliacaos(final Set<RelatorioAvaliacao> relatorioAvaliacaos) {
		this.relatorioAvaliacaos = relatorioAvaliacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<HorOper> getHorOpers() {
		return this.horOpers;
	}

	public void setHorOpers(final Set<HorOper> horOpers) {
		this.horOpers = horOpers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<GraEletAnoPer> getGraEletAnoPers() {
		return this.graEletAnoPers;
	}

	public void setGraEletAnoPers(final Set<GraEletAnoPer> graEletAnoPers) {
		this.graEletAnoPers = graEletAnoPers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "serie")
	public Set<ResponsavelSerie> getResponsavelSeries() {
		return this.responsavelSeries;
	}

	public void setResponsavelSeries(final Set<ResponsavelSerie> responsavelSeries) {
		this.responsavelSeries = responsavelSeries;
	}

	/**
	 * Second GradeEletivas set, following serieByFkLyGradeSeriePreLySerie rather than the property
	 * used by the first.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy="serieByFkLyGradeSeriePreLySerie")
	public Set<GradeEletivas> getGradeEletivasesForFkLyGradeSeriePreLySerie() {
		return this.gradeEletivasesForFkLyGradeSeriePreLySerie;
	}

	public void setGradeEletivasesForFkLyGradeSeriePreLySerie(
			final Set<GradeEletivas> gradeEletivasesForFkLyGradeSeriePreLySerie) {
		this.gradeEletivasesForFkLyGradeSeriePreLySerie = gradeEletivasesForFkLyGradeSeriePreLySerie;
	}

}
