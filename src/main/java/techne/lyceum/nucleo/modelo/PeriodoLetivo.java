/*
 * Maps one row of the LY_PERIODO_LETIVO table to a JPA entity identified by a composite key of ano
 * and periodo. Its scalar columns hold the period's dates, one-character flags and day limits.
 * Annotations sit on the getters, so the persistence provider reads and writes state through the
 * getter/setter pairs rather than the fields, and each mapped property name comes from its getter
 * name. One lazy many-to-one points to another PeriodoLetivo through PER_ANO/PER_PERIODO. Every
 * collection, and the single JurPeriodoLetivo reference, is an inverse side mapped by a property
 * named periodoLetivo in the related entity, and all of them are fetched lazily. The class only
 * stores and returns values: new instances start with empty sets, while the all-arguments
 * constructor replaces them with whatever references it is given.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_PERIODO_LETIVO")
public class PeriodoLetivo implements Serializable {

    /**
     * Fixed serial version for Serializable. Every non-transient field here is part of the
     * serialized form, so adding, removing or retyping a field changes what a serialized copy
     * contains, while this number still declares the two forms compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Composite key object. It stays null after the no-argument constructor until setId or the
     * provider fills it. Its ano and periodo parts reach the ANO and PERIODO columns through the
     * overrides on getId.
     */
    private PeriodoLetivoId id;
    /**
     * Reference to another PeriodoLetivo row, stored in PER_ANO and PER_PERIODO. This is the
     * owning side of the self-relation whose inverse is periodoLetivos, so setting this field is
     * what changes those two columns. Adding this entity to the other period's set does not change
     * them.
     */
    private PeriodoLetivo periodoLetivo;
    private Date dtInicio;
    private Date dtFim;
    private String idReduzida;
    private String descricao;
    private Character trancamentoCob; // 1 S ou * / 0 N
    private Character trancCobIntegral; // 1 Integral,  0 por Blocos
    /**
     * The trancamento, cancelamento and dispensa groups each repeat the same five-column layout: a
     * charge flag, an integral-versus-blocks flag, a limit date, a proportional flag and a limit
     * day code. This field is the limit date of the first group.
     */
    private Date dataLimiteTranc;
    private Character trancCobProporci; // 1 S ou * / 0 N
    private Short diaLimiteTranc;      //Código do Dia do Período Letivo que pode limitar o trancamento
    private Character cancelamentoCob; // 1 S ou * / 0 N
    private Character cancCobIntegral; // 1 Integral,  0 por Blocos
    private Date dataLimiteCanc;
    private Character cancCobProporci; // 1 S ou * / 0 N
    private Short diaLimiteCanc;      //Código do Dia do Período Letivo que pode limitar o cancelamento
    private Character dispensaCob; // 1 S ou * / 0 N
    private Character dispCobIntegral; // 1 Integral,  0 por Blocos
    private Date dataLimiteDisp;
    private Character dispCobProporci; // 1 S ou * / 0 N
    private Short diaLimiteDisp;    //Código do Dia do Período Letivo que pode limitar a dispensa
    /**
     * The class start and end dates form a pair separate from dtInicio/dtFim. This class does not
     * check that either pair is in order, or that one pair lies inside the other.
     */
    private Date dtInicioAula;
    private Date dtFimAula;
    /**
     * One-character flag in ACERTO_CREDITO. Unlike the charge flags above, it has no note of its
     * allowed values, and no code here restricts what it holds.
     */
    private Character acertoCredito;
    /**
     * Count stored in DIAS_LETIVOS with precision 3, so the column holds at most three digits
     * (999), which is well within Short's range. Nothing here computes it from the dates, so it is
     * stored exactly as set.
     */
    private Short diasLetivos;
    /**
     * A third start/end pair, stored in DATA_INICIO_DOCENTE and DATA_FIM_DOCENTE and independent
     * of the other two date pairs.
     */
    private Date dataInicioDocente;
    private Date dataFimDocente;
    /**
     * Each collection starts as an empty HashSet with initial capacity 0, so a newly built entity
     * can be iterated or added to without a null check. Whether an element is already a member
     * depends on that element's equals and hashCode.
     */
    private Set<DescontoCurriculo> descontoCurriculos = new HashSet<>(0);
    /**
     * Inverse side of the self-relation: the periods whose periodoLetivo points to this one.
     * Adding a period here without setting its periodoLetivo writes nothing to
     * PER_ANO/PER_PERIODO.
     */
    private Set<PeriodoLetivo> periodoLetivos = new HashSet<>(0);
    private Set<OpcoesParcelaCobr> opcoesParcelaCobrs = new HashSet<>(0);
    private Set<FidelidadeParamGeral> fidelidadeParamGerals = new HashSet<>(0);
    private Set<ValorServPeriodo> valorServPeriodos = new HashSet<>(0);
    private Set<PreMatricula> preMatriculas = new HashSet<>(0);
    private Set<MatriculaDocalu> matriculaDocalus = new HashSet<>(0);
    private Set<AlunoSerie> alunoSeries = new HashSet<>(0);
    private Set<PlanoEstudo> planoEstudos = new HashSet<>(0);
    private Set<ServMatricula> servMatriculas = new HashSet<>(0);
    private Set<PalmSemestre> palmSemestres = new HashSet<>(0);
    private Set<Trancamento> trancamentos = new HashSet<>(0);
    /**
     * Single inverse reference rather than a set. It is mapped as one-to-one by the periodoLetivo
     * property of JurPeriodoLetivo, so its starting value is null, not an empty set.
     */
    private JurPeriodoLetivo jurPeriodoLetivo;
    private Set<PlanoPgtoPeriodo> planoPgtoPeriodos = new HashSet<>(0);
    private Set<DisciplinasDispensadas> disciplinasDispensadases = new HashSet<>(0);
    private Set<Curriculo> curriculos = new HashSet<>(0);
    private Set<AtividadeComplementar> atividadeComplementares = new HashSet<>(0);
    private Set<AproveitamentoCredito> aproveitamentoCreditos = new HashSet<>(0);
    private Set<OfertaDiscGrupo> ofertaDiscGrupos = new HashSet<>(0);
    private Set<JurEquipe> jurEquipes = new HashSet<>(0);
    private Set<Turma> turmas = new HashSet<>(0);
    private Set<Prematgrade> prematgrades = new HashSet<>(0);
    private Set<UnidadeEnsinoNotas> unidadeEnsinoNotases = new HashSet<>(0);
    private Set<Intercambio> intercambios = new HashSet<>(0);
    private Set<HistoricoMatriculas> historicoMatriculas = new HashSet<>(0);
    private Set<ValidMatrCurso> validMatrCursos = new HashSet<>(0);
    private Set<ConcursoDocente> concursoDocentes = new HashSet<>(0);
    private Set<OfertaCurso> ofertaCursos = new HashSet<>(0);
    private Set<Concurso> concursos = new HashSet<>(0);
    private Set<SubperiodoLetivo> subperiodoLetivos = new HashSet<>(0);
    private Set<CentroDeCusto> centroDeCustos = new HashSet<>(0);
    private Set<FidelidadeAluno> fidelidadeAlunos = new HashSet<>(0);
    private Set<PeriodoUnidade> periodoUnidades = new HashSet<>(0);
    private Set<GraEletAnoPer> graEletAnoPers = new HashSet<>(0);
    private Set<Formandos> formandoses = new HashSet<>(0);
    private Set<GradeSerie> gradeSeries = new HashSet<>(0);
    private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses = new HashSet<>(0);
    private Set<LancamentoDebito> lancamentoDebitos = new HashSet<>(0);
    private Set<ContratoAluno> contratoAlunos = new HashSet<>(0);
    private Set<AlunoSemValidaAutom> alunoSemValidaAutoms = new HashSet<>(0);
    private Set<Vestibular> vestibulars = new HashSet<>(0);
    private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<>(0);
    private Set<AlunoMatricula> alunoMatriculas = new HashSet<>(0);
    private Set<OpcaoFinanceira> opcaoFinanceiras = new HashSet<>(0);
    private Set<GrupoServPeriodo> grupoServPeriodos = new HashSet<>(0);
    private Set<RelatorioAvaliacao> relatorioAvaliacaos = new HashSet<>(0);
    private Set<AlunoCursoProximo> alunoCursoProximos = new HashSet<>(0);
    private Set<ProvaInstitucional> provaInstitucionals = new HashSet<>(0);
    private Set<OpcoesAcordo> opcoesAcordos = new HashSet<>(0);
    private Set<ContratoRemovido> contratoRemovidos = new HashSet<>(0);
    private Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos = new HashSet<>(0);
    private Set<Opcoes> opcoeses = new HashSet<>(0);

    /**
     * No-argument constructor that JPA requires in order to instantiate an entity before filling
     * it through the setters. The id and every scalar field stay null here, and the sets keep
     * their empty initial values.
     */
    public PeriodoLetivo() {
    }

    /**
     * Builds an entity with only its ano/periodo key set. Every other field keeps its default:
     * null for the scalars and the parent link, and empty sets for the collections.
     */
    public PeriodoLetivo(PeriodoLetivoId id) {
        super();
        this.id = id;
    }

    /**
     * Each argument is assigned directly, so the sets passed in are shared with the caller rather
     * than copied, and a null set argument replaces the empty default with null. Many parameters
     * share a type (Date, Character, Short), so swapping two of them still compiles; the order
     * follows the field order of the class. The parameters servicoMatriculas, lancDebitos and
     * opcoesFinans are named after the getters, not after the fields they fill.
     */
    public PeriodoLetivo(PeriodoLetivoId id, PeriodoLetivo periodoLetivo, Date dtInicio, Date dtFim,
            String idReduzida, String descricao, Character trancamentoCob, Character trancCobIntegral,
            Date dataLimiteTranc, Character trancCobProporci, Short diaLimiteTranc, Character cancelamentoCob,
            Character cancCobIntegral, Date dataLimiteCanc, Character cancCobProporci, Short diaLimiteCanc,
            Character dispensaCob, Character dispCobIntegral, Date dataLimiteDisp, Character dispCobProporci,
            Short diaLimiteDisp, Date dtInicioAula, Date dtFimAula, Character acertoCredito, Short diasLetivos,
            Date dataInicioDocente, Date dataFimDocente, Set<DescontoCurriculo> descontoCurriculos,
            Set<PeriodoLetivo> periodoLetivos, Set<OpcoesParcelaCobr> opcoesParcelaCobrs,
            Set<FidelidadeParamGeral> fidelidadeParamGerals, Set<ValorServPeriodo> valorServPeriodos,
            Set<PreMatricula> preMatriculas, Set<MatriculaDocalu> matriculaDocalus, Set<AlunoSerie> alunoSeries,
            Set<PlanoEstudo> planoEstudos, Set<ServMatricula> servicoMatriculas, Set<PalmSemestre> palmSemestres,
            Set<Trancamento> trancamentos, JurPeriodoLetivo jurPeriodoLetivo, Set<PlanoPgtoPeriodo> planoPgtoPeriodos,
            Set<DisciplinasDispensadas> disciplinasDispensadases, Set<Curriculo> curriculos,
            Set<AtividadeComplementar> atividadeComplementares, Set<AproveitamentoCredito> aproveitamentoCreditos,
            Set<OfertaDiscGrupo> ofertaDiscGrupos, Set<JurEquipe> jurEquipes, Set<Turma> turmas,
            Set<Prematgrade> prematgrades, Set<UnidadeEnsinoNotas> unidadeEnsinoNotases, Set<Intercambio> intercambios,
            Set<HistoricoMatriculas> historicoMatriculas, Set<ValidMatrCurso> validMatrCursos,
            Set<ConcursoDocente> concursoDocentes, Set<OfertaCurso> ofertaCursos, Set<Concurso> concursos,
            Set<SubperiodoLetivo> subperiodoLetivos, Set<CentroDeCusto> centroDeCustos,
            Set<FidelidadeAluno> fidelidadeAlunos, Set<PeriodoUnidade> periodoUnidades,
            Set<GraEletAnoPer> graEletAnoPers, Set<Formandos> formandoses, Set<GradeSerie> gradeSeries,
            Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses, Set<LancamentoDebito> lancDebitos,
            Set<ContratoAluno> contratoAlunos, Set<AlunoSemValidaAutom> alunoSemValidaAutoms,
            Set<Vestibular> vestibulars, Set<AssocGrupoCobranca> assocGrupoCobrancas,
            Set<AlunoMatricula> alunoMatriculas, Set<OpcaoFinanceira> opcoesFinans,
            Set<GrupoServPeriodo> grupoServPeriodos, Set<RelatorioAvaliacao> relatorioAvaliacaos,
            Set<AlunoCursoProximo> alunoCursoProximos, Set<ProvaInstitucional> provaInstitucionals,
            Set<OpcoesAcordo> opcoesAcordos, Set<ContratoRemovido> contratoRemovidos,
            Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos, Set<Opcoes> opcoeses) {
        super();
        this.id = id;
        this.periodoLetivo = periodoLetivo;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.idReduzida = idReduzida;
        this.descricao = descricao;
        this.trancamentoCob = trancamentoCob;
        this.trancCobIntegral = trancCobIntegral;
        this.dataLimiteTranc = dataLimiteTranc;
        this.trancCobProporci = trancCobProporci;
        this.diaLimiteTranc = diaLimiteTranc;
        this.cancelamentoCob = cancelamentoCob;
        this.cancCobIntegral = cancCobIntegral;
        this.dataLimiteCanc = dataLimiteCanc;
        this.cancCobProporci = cancCobProporci;
        this.diaLimiteCanc = diaLimiteCanc;
        this.dispensaCob = dispensaCob;
        this.dispCobIntegral = dispCobIntegral;
        this.dataLimiteDisp = dataLimiteDisp;
        this.dispCobProporci = dispCobProporci;
        this.diaLimiteDisp = diaLimiteDisp;
        this.dtInicioAula = dtInicioAula;
        this.dtFimAula = dtFimAula;
        this.acertoCredito = acertoCredito;
        this.diasLetivos = diasLetivos;
        this.dataInicioDocente = dataInicioDocente;
        this.dataFimDocente = dataFimDocente;
        this.descontoCurriculos = descontoCurriculos;
        this.periodoLetivos = periodoLetivos;
        this.opcoesParcelaCobrs = opcoesParcelaCobrs;
        this.fidelidadeParamGerals = fidelidadeParamGerals;
        this.valorServPeriodos = valorServPeriodos;
        this.preMatriculas = preMatriculas;
        this.matriculaDocalus = matriculaDocalus;
        this.alunoSeries = alunoSeries;
        this.planoEstudos = planoEstudos;
        this.servMatriculas = servicoMatriculas;
        this.palmSemestres = palmSemestres;
        this.trancamentos = trancamentos;
        this.jurPeriodoLetivo = jurPeriodoLetivo;
        this.planoPgtoPeriodos = planoPgtoPeriodos;
        this.disciplinasDispensadases = disciplinasDispensadases;
        this.curriculos = curriculos;
        this.atividadeComplementares = atividadeComplementares;
        this.aproveitamentoCreditos = aproveitamentoCreditos;
        this.ofertaDiscGrupos = ofertaDiscGrupos;
        this.jurEquipes = jurEquipes;
        this.turmas = turmas;
        this.prematgrades = prematgrades;
        this.unidadeEnsinoNotases = unidadeEnsinoNotases;
        this.intercambios = intercambios;
        this.historicoMatriculas = historicoMatriculas;
        this.validMatrCursos = validMatrCursos;
        this.concursoDocentes = concursoDocentes;
        this.ofertaCursos = ofertaCursos;
        this.concursos = concursos;
        this.subperiodoLetivos = subperiodoLetivos;
        this.centroDeCustos = centroDeCustos;
        this.fidelidadeAlunos = fidelidadeAlunos;
        this.periodoUnidades = periodoUnidades;
        this.graEletAnoPers = graEletAnoPers;
        this.formandoses = formandoses;
        this.gradeSeries = gradeSeries;
        this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
        this.lancamentoDebitos = lancDebitos;
        this.contratoAlunos = contratoAlunos;
        this.alunoSemValidaAutoms = alunoSemValidaAutoms;
        this.vestibulars = vestibulars;
        this.assocGrupoCobrancas = assocGrupoCobrancas;
        this.alunoMatriculas = alunoMatriculas;
        this.opcaoFinanceiras = opcoesFinans;
        this.grupoServPeriodos = grupoServPeriodos;
        this.relatorioAvaliacaos = relatorioAvaliacaos;
        this.alunoCursoProximos = alunoCursoProximos;
        this.provaInstitucionals = provaInstitucionals;
        this.opcoesAcordos = opcoesAcordos;
        this.contratoRemovidos = contratoRemovidos;
        this.alunoUnidadeEnsinos = alunoUnidadeEnsinos;
        this.opcoeses = opcoeses;
    }

    /**
     * Composite key mapped as an embedded id. The property access that this placement selects
     * applies to every mapping below.
     */
    @EmbeddedId

    @AttributeOverrides({
        // These overrides bind the key's ano and periodo properties to ANO (up to 4 digits) and
        // PERIODO (up to 2 digits), both declared not null. PeriodoLetivoId needs properties with
        // exactly these names for the overrides to apply. For example, a four-digit ano fits its
        // column, but a periodo of 100 needs three digits and exceeds PERIODO.
        @AttributeOverride(name = "ano", column = @Column(name = "ANO",precision = 4, scale = 0,nullable = false)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO",precision = 2, scale = 0,nullable = false))})
    public PeriodoLetivoId getId() {
        return this.id;
    }

    /**
     * JPA requires that the application does not change the primary key of an entity once it is
     * managed. This setter is meant for new or detached instances.
     */
    public void setId(PeriodoLetivoId id) {
        this.id = id;
    }

    /**
     * Lazy many-to-one: the referenced period is loaded when its state is first read. Both join
     * columns are needed because the target key has two parts, with PER_ANO pairing with ANO and
     * PER_PERIODO with PERIODO. A row whose two columns are both null has no parent period.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "PER_ANO", referencedColumnName = "ANO"),
        @JoinColumn(name = "PER_PERIODO", referencedColumnName = "PERIODO")})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO", length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    /**
     * Nothing here keeps dtFim after dtInicio; an end earlier than the start is stored as given.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * The declared column length is 6. The setter neither trims nor checks the value, so a longer
     * string reaches the database unchanged, and the outcome depends on the column definition
     * there.
     */
    @Column(name = "ID_REDUZIDA", length = 6)
    public String getIdReduzida() {
        return this.idReduzida;
    }

    public void setIdReduzida(String idReduzida) {
        this.idReduzida = idReduzida;
    }

    /**
     * Declared length 100. As with ID_REDUZIDA, the setter passes any length through.
     */
    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Charge flag for the trancamento group. It is held as a Character, so it can be null as well
     * as one of the codes in the field note, and the setter accepts any character.
     */
    @Column(name = "TRANCAMENTO_COB", length = 1)
    public Character getTrancamentoCob() {
        return this.trancamentoCob;
    }

    public void setTrancamentoCob(Character trancamentoCob) {
        this.trancamentoCob = trancamentoCob;
    }

    /**
     * Integral-versus-blocks choice for the trancamento charge. It is stored in its own column,
     * apart from TRANC_COB_PROPORCI, and this class does not tie the two values together.
     */
    @Column(name = "TRANC_COB_INTEGRAL", length = 1)
    public Character getTrancCobIntegral() {
        return this.trancCobIntegral;
    }

    public void setTrancCobIntegral(Character trancCobIntegral) {
        this.trancCobIntegral = trancCobIntegral;
    }

    /**
     * Calendar limit for trancamento. It sits beside diaLimiteTranc, which holds a day code, and
     * no rule in this class decides which of the two applies.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_LIMITE_TRANC", length = 23)
    public Date getDataLimiteTranc() {
        return this.dataLimiteTranc;
    }

    public void setDataLimiteTranc(Date dataLimiteTranc) {
        this.dataLimiteTranc = dataLimiteTranc;
    }

    @Column(name = "TRANC_COB_PROPORCI", length = 1)
    public Character getTrancCobProporci() {
        return this.trancCobProporci;
    }

    public void setTrancCobProporci(Character trancCobProporci) {
        this.trancCobProporci = trancCobProporci;
    }

    /**
     * With precision 3 and scale 0, the column holds whole numbers of up to three digits, which
     * fit in a Short.
     */
    @Column(name = "DIA_LIMITE_TRANC", precision = 3, scale = 0)
    public Short getDiaLimiteTranc() {
        return this.diaLimiteTranc;
    }

    public void setDiaLimiteTranc(Short diaLimiteTranc) {
        this.diaLimiteTranc = diaLimiteTranc;
    }

    /**
     * The cancelamento group begins here. It mirrors the trancamento group column for column, with
     * CANC_ column names.
     */
    @Column(name = "CANCELAMENTO_COB", length = 1)
    public Character getCancelamentoCob() {
        return this.cancelamentoCob;
    }

    public void setCancelamentoCob(Character cancelamentoCob) {
        this.cancelamentoCob = cancelamentoCob;
    }

    @Column(name = "CANC_COB_INTEGRAL", length = 1)
    public Character getCancCobIntegral() {
        return this.cancCobIntegral;
    }

    public void setCancCobIntegral(Character cancCobIntegral) {
        this.cancCobIntegral = cancCobIntegral;
    }

    /**
     * Timestamp limit for cancelamento, kept apart from the day code in diaLimiteCanc just as in
     * the trancamento group.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_LIMITE_CANC", length = 23)
    public Date getDataLimiteCanc() {
        return this.dataLimiteCanc;
    }

    public void setDataLimiteCanc(Date dataLimiteCanc) {
        this.dataLimiteCanc = dataLimiteCanc;
    }

    @Column(name = "CANC_COB_PROPORCI", length = 1)
    public Character getCancCobProporci() {
        return this.cancCobProporci;
    }

    public void setCancCobProporci(Character cancCobProporci) {
        this.cancCobProporci = cancCobProporci;
    }

    /**
     * Same precision-3 whole-number column as DIA_LIMITE_TRANC.
     */
    @Column(name = "DIA_LIMITE_CANC", precision = 3, scale = 0)
    public Short getDiaLimiteCanc() {
        return this.diaLimiteCanc;
    }

    public void setDiaLimiteCanc(Short diaLimiteCanc) {
        this.diaLimiteCanc = diaLimiteCanc;
    }

    /**
     * The dispensa group begins here, the third copy of the same five-column layout, with DISP_
     * column names.
     */
    @Column(name = "DISPENSA_COB", length = 1)
    public Character getDispensaCob() {
        return this.dispensaCob;
    }

    public void setDispensaCob(Character dispensaCob) {
        this.dispensaCob = dispensaCob;
    }

    @Column(name = "DISP_COB_INTEGRAL", length = 1)
    public Character getDispCobIntegral() {
        return this.dispCobIntegral;
    }

    public void setDispCobIntegral(Character dispCobIntegral) {
        this.dispCobIntegral = dispCobIntegral;
    }

    /**
     * Timestamp limit for dispensa, stored next to the day code in diaLimiteDisp with no rule here
     * linking the two.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_LIMITE_DISP", length = 23)
    public Date getDataLimiteDisp() {
        return this.dataLimiteDisp;
    }

    public void setDataLimiteDisp(Date dataLimiteDisp) {
        this.dataLimiteDisp = dataLimiteDisp;
    }

    @Column(name = "DISP_COB_PROPORCI", length = 1)
    public Character getDispCobProporci() {
        return this.dispCobProporci;
    }

    public void setDispCobProporci(Character dispCobProporci) {
        this.dispCobProporci = dispCobProporci;
    }

    /**
     * Precision-3 whole-number column, matching the other two limit-day columns.
     */
    @Column(name = "DIA_LIMITE_DISP", precision = 3, scale = 0)
    public Short getDiaLimiteDisp() {
        return this.diaLimiteDisp;
    }

    public void setDiaLimiteDisp(Short diaLimiteDisp) {
        this.diaLimiteDisp = diaLimiteDisp;
    }

    /**
     * First half of the class date pair; its end is getDtFimAula below. It is stored with time of
     * day, like the other timestamps.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO_AULA", length = 23)
    public Date getDtInicioAula() {
        return this.dtInicioAula;
    }

    public void setDtInicioAula(Date dtInicioAula) {
        this.dtInicioAula = dtInicioAula;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM_AULA", length = 23)
    public Date getDtFimAula() {
        return this.dtFimAula;
    }

    public void setDtFimAula(Date dtFimAula) {
        this.dtFimAula = dtFimAula;
    }

    /**
     * Single-character column. Null is allowed, since the type is Character and the column is not
     * marked not-null.
     */
    @Column(name = "ACERTO_CREDITO", length = 1)
    public Character getAcertoCredito() {
        return this.acertoCredito;
    }

    public void setAcertoCredito(Character acertoCredito) {
        this.acertoCredito = acertoCredito;
    }

    /**
     * Precision 3 with scale 0, so only whole numbers of up to three digits are stored.
     */
    @Column(name = "DIAS_LETIVOS", precision = 3, scale = 0)
    public Short getDiasLetivos() {
        return this.diasLetivos;
    }

    public void setDiasLetivos(Short diasLetivos) {
        this.diasLetivos = diasLetivos;
    }

    /**
     * Start of the docente pair. Its end is DATA_FIM_DOCENTE, and neither value is compared with
     * the other date pairs.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_INICIO_DOCENTE", length = 23)
    public Date getDataInicioDocente() {
        return this.dataInicioDocente;
    }

    public void setDataInicioDocente(Date dataInicioDocente) {
        this.dataInicioDocente = dataInicioDocente;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_FIM_DOCENTE", length = 23)
    public Date getDataFimDocente() {
        return this.dataFimDocente;
    }

    public void setDataFimDocente(Date dataFimDocente) {
        this.dataFimDocente = dataFimDocente;
    }

    /**
     * Inverse one-to-many: mappedBy names the periodoLetivo property in DescontoCurriculo, which
     * owns the foreign key. This set only reflects that key. It is loaded lazily on first access,
     * which needs the persistence context to still be open.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<DescontoCurriculo> getDescontoCurriculos() {
        return this.descontoCurriculos;
    }

    /**
     * Under property access, the provider passes its own collection through this setter when it
     * loads the entity. Storing the argument as given keeps that collection in place; the same
     * holds for every collection setter below.
     */
    public void setDescontoCurriculos(Set<DescontoCurriculo> descontoCurriculos) {
        this.descontoCurriculos = descontoCurriculos;
    }

    /**
     * Inverse of getPeriodoLetivo above. It reads the same PER_ANO/PER_PERIODO columns from the
     * other direction to list the periods that reference this one.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<PeriodoLetivo> getPeriodoLetivos() {
        return this.periodoLetivos;
    }

    /**
     * Replacing this set does not change which periods point here; that is decided only by each
     * child's periodoLetivo.
     */
    public void setPeriodoLetivos(Set<PeriodoLetivo> periodoLetivos) {
        this.periodoLetivos = periodoLetivos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<OpcoesParcelaCobr> getOpcoesParcelaCobrs() {
        return this.opcoesParcelaCobrs;
    }

    public void setOpcoesParcelaCobrs(Set<OpcoesParcelaCobr> opcoesParcelaCobrs) {
        this.opcoesParcelaCobrs = opcoesParcelaCobrs;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<FidelidadeParamGeral> getFidelidadeParamGerals() {
        return this.fidelidadeParamGerals;
    }

    public void setFidelidadeParamGerals(Set<FidelidadeParamGeral> fidelidadeParamGerals) {
        this.fidelidadeParamGerals = fidelidadeParamGerals;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ValorServPeriodo> getValorServPeriodos() {
        return this.valorServPeriodos;
    }

    public void setValorServPeriodos(Set<ValorServPeriodo> valorServPeriodos) {
        this.valorServPeriodos = valorServPeriodos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<PreMatricula> getPreMatriculas() {
        return this.preMatriculas;
    }

    public void setPreMatriculas(Set<PreMatricula> preMatriculas) {
        this.preMatriculas = preMatriculas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<MatriculaDocalu> getMatriculaDocalus() {
        return this.matriculaDocalus;
    }

    public void setMatriculaDocalus(Set<MatriculaDocalu> matriculaDocalus) {
        this.matriculaDocalus = matriculaDocalus;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AlunoSerie> getAlunoSeries() {
        return this.alunoSeries;
    }

    public void setAlunoSeries(Set<AlunoSerie> alunoSeries) {
        this.alunoSeries = alunoSeries;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<PlanoEstudo> getPlanoEstudos() {
        return this.planoEstudos;
    }

    public void setPlanoEstudos(Set<PlanoEstudo> planoEstudos) {
        this.planoEstudos = planoEstudos;
    }

    /**
     * The mapped property name comes from the getter, so queries refer to it as servicoMatriculas,
     * not as the field name servMatriculas.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ServMatricula> getServicoMatriculas() {
        return this.servMatriculas;
    }

    public void setServicoMatriculas(Set<ServMatricula> servMatriculas) {
        this.servMatriculas = servMatriculas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<PalmSemestre> getPalmSemestres() {
        return this.palmSemestres;
    }

    public void setPalmSemestres(Set<PalmSemestre> palmSemestres) {
        this.palmSemestres = palmSemestres;
    }

    /**
     * Inverse collection like the others. A Trancamento is linked to this period only through its
     * own periodoLetivo property.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Trancamento> getTrancamentos() {
        return this.trancamentos;
    }

    public void setTrancamentos(Set<Trancamento> trancamentos) {
        this.trancamentos = trancamentos;
    }

    /**
     * Inverse one-to-one owned by the periodoLetivo property of JurPeriodoLetivo. The mapping
     * allows at most one such row for each period.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public JurPeriodoLetivo getJurPeriodoLetivo() {
        return this.jurPeriodoLetivo;
    }

    /**
     * Setting this reference without also setting the other side's periodoLetivo does not persist
     * the link.
     */
    public void setJurPeriodoLetivo(JurPeriodoLetivo jurPeriodoLetivo) {
        this.jurPeriodoLetivo = jurPeriodoLetivo;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<PlanoPgtoPeriodo> getPlanoPgtoPeriodos() {
        return this.planoPgtoPeriodos;
    }

    public void setPlanoPgtoPeriodos(Set<PlanoPgtoPeriodo> planoPgtoPeriodos) {
        this.planoPgtoPeriodos = planoPgtoPeriodos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<DisciplinasDispensadas> getDisciplinasDispensadases() {
        return this.disciplinasDispensadases;
    }

    public void setDisciplinasDispensadases(Set<DisciplinasDispensadas> disciplinasDispensadases) {
        this.disciplinasDispensadases = disciplinasDispensadases;
    }

    /**
     * Inverse collection of Curriculo rows whose periodoLetivo is this period, fetched lazily.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Curriculo> getCurriculos() {
        return this.curriculos;
    }

    public void setCurriculos(Set<Curriculo> curriculos) {
        this.curriculos = curriculos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AtividadeComplementar> getAtividadeComplementares() {
        return this.atividadeComplementares;
    }

    public void setAtividadeComplementares(Set<AtividadeComplementar> atividadeComplementares) {
        this.atividadeComplementares = atividadeComplementares;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AproveitamentoCredito> getAproveitamentoCreditos() {
        return this.aproveitamentoCreditos;
    }

    public void setAproveitamentoCreditos(Set<AproveitamentoCredito> aproveitamentoCreditos) {
        this.aproveitamentoCreditos = aproveitamentoCreditos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<OfertaDiscGrupo> getOfertaDiscGrupos() {
        return this.ofertaDiscGrupos;
    }

    public void setOfertaDiscGrupos(Set<OfertaDiscGrupo> ofertaDiscGrupos) {
        this.ofertaDiscGrupos = ofertaDiscGrupos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<JurEquipe> getJurEquipes() {
        return this.jurEquipes;
    }

    public void setJurEquipes(Set<JurEquipe> jurEquipes) {
        this.jurEquipes = jurEquipes;
    }

    /**
     * Inverse collection of Turma rows whose periodoLetivo is this period. As with every set here,
     * it is read only on first access.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Turma> getTurmas() {
        return this.turmas;
    }

    public void setTurmas(Set<Turma> turmas) {
        this.turmas = turmas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Prematgrade> getPrematgrades() {
        return this.prematgrades;
    }

    public void setPrematgrades(Set<Prematgrade> prematgrades) {
        this.prematgrades = prematgrades;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<UnidadeEnsinoNotas> getUnidadeEnsinoNotases() {
        return this.unidadeEnsinoNotases;
    }

    public void setUnidadeEnsinoNotases(Set<UnidadeEnsinoNotas> unidadeEnsinoNotases) {
        this.unidadeEnsinoNotases = unidadeEnsinoNotases;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Intercambio> getIntercambios() {
        return this.intercambios;
    }

    public void setIntercambios(Set<Intercambio> intercambios) {
        this.intercambios = intercambios;
    }

    /**
     * The getter name has a double s, so the mapped property is historicoMatriculass, not the
     * field name historicoMatriculas. Queries must use the getter-derived name.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<HistoricoMatriculas> getHistoricoMatriculass() {
        return this.historicoMatriculas;
    }

    public void setHistoricoMatriculass(Set<HistoricoMatriculas> historicoMatriculas) {
        this.historicoMatriculas = historicoMatriculas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ValidMatrCurso> getValidMatrCursos() {
        return this.validMatrCursos;
    }

    public void setValidMatrCursos(Set<ValidMatrCurso> validMatrCursos) {
        this.validMatrCursos = validMatrCursos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ConcursoDocente> getConcursoDocentes() {
        return this.concursoDocentes;
    }

    public void setConcursoDocentes(Set<ConcursoDocente> concursoDocentes) {
        this.concursoDocentes = concursoDocentes;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<OfertaCurso> getOfertaCursos() {
        return this.ofertaCursos;
    }

    public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
        this.ofertaCursos = ofertaCursos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Concurso> getConcursos() {
        return this.concursos;
    }

    public void setConcursos(Set<Concurso> concursos) {
        this.concursos = concursos;
    }

    /**
     * Inverse collection of SubperiodoLetivo rows. Their own periodoLetivo property holds the two
     * key columns that link them here.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<SubperiodoLetivo> getSubperiodoLetivos() {
        return this.subperiodoLetivos;
    }

    public void setSubperiodoLetivos(Set<SubperiodoLetivo> subperiodoLetivos) {
        this.subperiodoLetivos = subperiodoLetivos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<CentroDeCusto> getCentroDeCustos() {
        return this.centroDeCustos;
    }

    public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
        this.centroDeCustos = centroDeCustos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<FidelidadeAluno> getFidelidadeAlunos() {
        return this.fidelidadeAlunos;
    }

    public void setFidelidadeAlunos(Set<FidelidadeAluno> fidelidadeAlunos) {
        this.fidelidadeAlunos = fidelidadeAlunos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<PeriodoUnidade> getPeriodoUnidades() {
        return this.periodoUnidades;
    }

    public void setPeriodoUnidades(Set<PeriodoUnidade> periodoUnidades) {
        this.periodoUnidades = periodoUnidades;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<GraEletAnoPer> getGraEletAnoPers() {
        return this.graEletAnoPers;
    }

    public void setGraEletAnoPers(Set<GraEletAnoPer> graEletAnoPers) {
        this.graEletAnoPers = graEletAnoPers;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Formandos> getFormandoses() {
        return this.formandoses;
    }

    public void setFormandoses(Set<Formandos> formandoses) {
        this.formandoses = formandoses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<GradeSerie> getGradeSeries() {
        return this.gradeSeries;
    }

    public void setGradeSeries(Set<GradeSerie> gradeSeries) {
        this.gradeSeries = gradeSeries;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioses() {
        return this.docenteAtividadesHorarioses;
    }

    public void setDocenteAtividadesHorarioses(Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
        this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    }

    /**
     * The mapped property is lancDebitos, taken from this getter, while the value is held in the
     * field lancamentoDebitos.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<LancamentoDebito> getLancDebitos() {
        return this.lancamentoDebitos;
    }

    public void setLancDebitos(Set<LancamentoDebito> lancDebitos) {
        this.lancamentoDebitos = lancDebitos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ContratoAluno> getContratoAlunos() {
        return this.contratoAlunos;
    }

    public void setContratoAlunos(Set<ContratoAluno> contratoAlunos) {
        this.contratoAlunos = contratoAlunos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AlunoSemValidaAutom> getAlunoSemValidaAutoms() {
        return this.alunoSemValidaAutoms;
    }

    public void setAlunoSemValidaAutoms(Set<AlunoSemValidaAutom> alunoSemValidaAutoms) {
        this.alunoSemValidaAutoms = alunoSemValidaAutoms;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Vestibular> getVestibulars() {
        return this.vestibulars;
    }

    public void setVestibulars(Set<Vestibular> vestibulars) {
        this.vestibulars = vestibulars;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
        return this.assocGrupoCobrancas;
    }

    public void setAssocGrupoCobrancas(Set<AssocGrupoCobranca> assocGrupoCobrancas) {
        this.assocGrupoCobrancas = assocGrupoCobrancas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AlunoMatricula> getAlunoMatriculas() {
        return this.alunoMatriculas;
    }

    public void setAlunoMatriculas(Set<AlunoMatricula> alunoMatriculas) {
        this.alunoMatriculas = alunoMatriculas;
    }

    /**
     * The mapped property is opcoesFinans, taken from this getter, while the value is held in the
     * field opcaoFinanceiras.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<OpcaoFinanceira> getOpcoesFinans() {
        return this.opcaoFinanceiras;
    }

    public void setOpcoesFinans(Set<OpcaoFinanceira> opcoesFinans) {
        this.opcaoFinanceiras = opcoesFinans;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<GrupoServPeriodo> getGrupoServPeriodos() {
        return this.grupoServPeriodos;
    }

    public void setGrupoServPeriodos(Set<GrupoServPeriodo> grupoServPeriodos) {
        this.grupoServPeriodos = grupoServPeriodos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<RelatorioAvaliacao> getRelatorioAvaliacaos() {
        return this.relatorioAvaliacaos;
    }

    public void setRelatorioAvaliacaos(Set<RelatorioAvaliacao> relatorioAvaliacaos) {
        this.relatorioAvaliacaos = relatorioAvaliacaos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AlunoCursoProximo> getAlunoCursoProximos() {
        return this.alunoCursoProximos;
    }

    public void setAlunoCursoProximos(Set<AlunoCursoProximo> alunoCursoProximos) {
        this.alunoCursoProximos = alunoCursoProximos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ProvaInstitucional> getProvaInstitucionals() {
        return this.provaInstitucionals;
    }

    public void setProvaInstitucionals(Set<ProvaInstitucional> provaInstitucionals) {
        this.provaInstitucionals = provaInstitucionals;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<OpcoesAcordo> getOpcoesAcordos() {
        return this.opcoesAcordos;
    }

    public void setOpcoesAcordos(Set<OpcoesAcordo> opcoesAcordos) {
        this.opcoesAcordos = opcoesAcordos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<ContratoRemovido> getContratoRemovidos() {
        return this.contratoRemovidos;
    }

    public void setContratoRemovidos(Set<ContratoRemovido> contratoRemovidos) {
        this.contratoRemovidos = contratoRemovidos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<AlunoUnidadeEnsino> getAlunoUnidadeEnsinos() {
        return this.alunoUnidadeEnsinos;
    }

    public void setAlunoUnidadeEnsinos(Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos) {
        this.alunoUnidadeEnsinos = alunoUnidadeEnsinos;
    }

    /**
     * Last of the inverse collections, mapped like the rest by the periodoLetivo property of the
     * related entity and fetched lazily.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "periodoLetivo")
    public Set<Opcoes> getOpcoeses() {
        return this.opcoeses;
    }

    public void setOpcoeses(Set<Opcoes> opcoeses) {
        this.opcoeses = opcoeses;
    }
}
