/*
 * Maps one row of the LY_CURRICULO table to a JPA entity keyed by the composite CurriculoId, which
 * holds the course, shift and curriculum columns. Every mapping annotation sits on a getter, so
 * the persistence provider reads and writes state through the getter/setter pairs rather than the
 * fields, and each property name comes from its getter. Scalar columns hold limits, dates and
 * flags. Many-to-one links point to the course, shift, qualification, academic period and
 * secretariat service. Lazy one-to-many sets expose the child rows that refer back to this
 * curriculum; the children own those foreign keys, so a link is stored only when the child is
 * given this curriculum.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

import org.hibernate.annotations.Type;

/**
 * Implements Serializable, so every field takes part when an instance is serialized, including any
 * child sets that were loaded. Apart from the constructors, each method is a plain accessor, so no
 * invariant is enforced here; the column constraints in the annotations are checked by the
 * database only.
 */
@Entity
@Table(name = "LY_CURRICULO")
public class Curriculo implements Serializable {

    /**
     * Fixed at 1. Changing it stops instances serialized under the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Composite key. Its curso and turno parts are the only mappings that write the CURSO and
     * TURNO columns, because the associations on those columns are declared insertable=false and
     * updatable=false.
     */
    private CurriculoId id;
    /**
     * Read-only mirror of the TURNO key column. Assigning another Turno here changes the in-memory
     * object only; the stored column follows the id.
     */
    private Turno turno;
    /**
     * Loaded through CURSO plus HABILINEP. Both join columns are read-only in this mapping, so
     * setting this field never writes either column.
     */
    private Habilitacoes habilitacoes;
    private Curso curso;
    /**
     * The academic period is the only required many-to-one whose join columns (ANO_INI, SEM_INI)
     * this entity actually writes.
     */
    private PeriodoLetivo periodoLetivo;
    private ServicoSecretaria servicoSecretaria;
    /**
     * Required homologation timestamp. The getter returns this same mutable Date instance, so
     * changing it in place changes the entity state.
     */
    private Date dtHomolog;
    private Date dtExtincao;
    private String regime;
    private BigDecimal aulasPrevistas;
    private BigDecimal creditos;
    private short prazoIdeal;
    private short prazoMax;
    private BigDecimal credminMatr;
    private short trancMax;
    private short trancConsMax;
    private short trancMaxDiscip;
    private short cancMaxDiscip;
    private short atlzMaxDiscip;
    /**
     * Wrapper type because RETEM_SERIE is nullable; null and 0 stay distinct here.
     */
    private Short retemSerie;
    private String obs;
    private char ratearMens;
    /**
     * Character wrappers such as this one map nullable one-letter columns, so they can be null
     * besides holding a letter.
     */
    private Character permiteCancelamento;
    private Character excecaoTrancamento;
    private Integer prazoMaxAdap;
    private String unidPrazoMaxAdap;
    private Character matrObrigTodasDiscipSerie;
    private BigDecimal credminForagrade;
    private BigDecimal credmaxForagrade;
    private String modalidade;
    private BigDecimal ativComplCh;
    private BigDecimal ativComplCreditos;
    private BigDecimal credmaxMatr;
    private Character trancaPrimeiroPeriodo;
    private BigDecimal percChPres;
    private BigDecimal percChSemiPres;
    private BigDecimal percChNaoPres;
    private Character ratearDesc;
    private char trancIntervData;
    private String classificacao;
    private String codigoSecundario;
    private String nomeSecundario;
    private Long minAlunos;
    private Boolean teseDissertacao;
    private Boolean pesquisa;
    private String tipoPrazoConcl;
    private Long prazoConcPrev;
    private String tipoPrazoOrien;
    private Long prazoDesigOrien;
    private String empContato;
    private String empEndereco;
    private String empEndNum;
    private String empEndCompl;
    private String empBairro;
    private String empMunicipio;
    private String empCep;
    private String empCnpj;
    private String empFone;
    private Short serieMaxOrient;
    /**
     * Starts with a capital letter. The getter and setter use the same spelling, so the property
     * is reached through getNMaxDiasTranc and setNMaxDiasTranc.
     */
    private Short NMaxDiasTranc;
    private String indice;
    private String valor;
    private Date stampAtualizacao;
    /**
     * Each collection starts as an empty HashSet with initial capacity 0. A freshly built instance
     * therefore returns non-null sets until a setter or the full constructor stores null.
     */
    private Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas = new HashSet<CurriculoUnidadeFisica>(0);
    private Set<Candidato> candidatos = new HashSet<Candidato>(0);
    private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(0);
    private Set<Serie> series = new HashSet<Serie>(0);
    /**
     * Capitalised field name; the property is exposed through getCursoConcluidos.
     */
    private Set<CursoConcluido> CursoConcluidos = new HashSet<CursoConcluido>(0);
    private Set<AssociacaoTurmaTurma> associacaoTurmaTurmas = new HashSet<AssociacaoTurmaTurma>(0);
    private Set<AlunoCursoSubsequente> alunoCursoSubsequentes = new HashSet<AlunoCursoSubsequente>(0);
    private Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses = new HashSet<UnidadeEnsinoCursos>(0);
    private Set<OfertaDiscGrupo> ofertaDiscGrupos = new HashSet<OfertaDiscGrupo>(0);
    private Set<AssociacaoTurmaDisc> associacaoTurmaDiscs = new HashSet<AssociacaoTurmaDisc>(0);
    private Set<GrupoEletivas> gruposEletivas = new HashSet<GrupoEletivas>(0);
    /**
     * Capitalised field name; the property is exposed through getHCurrAlunos.
     */
    private Set<HCurrAluno> HCurrAlunos = new HashSet<HCurrAluno>(0);
    private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);
    private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
    private Set<AlunoCursoProximo> alunoCursoProximos = new HashSet<AlunoCursoProximo>(0);
    private Set<OfertaCurso> ofertaCursos = new HashSet<OfertaCurso>(0);
    private Set<Cobranca> cobrancas = new HashSet<Cobranca>(0);
    private Set<Grade> grades = new HashSet<Grade>(0);
    /**
     * First of two CurriculoSeq sets. CurriculoSeq refers to Curriculo through two separate
     * properties, and this set gathers the rows whose curriculoByFkLyCurriLyCurriSeq points here.
     */
    private Set<CurriculoSeq> curriculoSeqsForFkLyCurriLyCurriSeq = new HashSet<CurriculoSeq>(0);
    /**
     * Stored under the field name itemCreditos, but its accessors are getItemCreds and
     * setItemCreds. With property access the mapped property is therefore itemCreds, and queries
     * must use that name.
     */
    private Set <ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);
    private Set<ReqBolsaCurr> reqBolsaCurrs = new HashSet<>(0);
    private Set<CurriculoEtapas> curriculoEtapases = new HashSet<>(0);
    /**
     * Single related details row rather than a set, mapped as the inverse side of a one-to-one.
     */
    private DetalhesCurriculo detalhesCurriculo;
    private Set<TurmaAssociada> turmasAssociadases = new HashSet<>(0);
    private Set<AtividadeComplementarCargaHoraria> atividadeComplementarCargaHorarias = new HashSet<>(0);
    private Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos = new HashSet<>(0);
    private Set<GruposCobranca> gruposCobrancas = new HashSet<>(0);
    private Set<AssociacaoTurmaMestre> associacaoTurmaMestres = new HashSet<>(0);
    /**
     * Second CurriculoSeq set. It gathers the rows whose curriculoByFkLyCurriCurriculoLyCurri
     * points here, so a CurriculoSeq row may appear in this set, in the first set, or in both, for
     * different curricula.
     */
    private Set<CurriculoSeq> curriculoSeqsForFkLyCurriCurriculoLyCurri = new HashSet<CurriculoSeq>(0);
    private Set<HorOper> horOpers = new HashSet<>(0);
    private Set<DescontoCurriculo> descontoCurriculos = new HashSet<>(0);
    private Set<ConcursoParcelas> concursoParcelases = new HashSet<>(0);

    public Curriculo() {
    }

    /**
     * Takes exactly the values for columns declared nullable=false, plus the read-only turno,
     * curso and habilitacoes associations. An instance built this way covers every non-null column
     * before it is persisted, although the HABILINEP column is reached only through habilitacoes.
     */
    public Curriculo(CurriculoId id, Turno turno, Habilitacoes habilitacoes, Curso curso,
            PeriodoLetivo periodoLetivo, Date dtHomolog, String regime, BigDecimal aulasPrevistas,
            BigDecimal creditos, short prazoIdeal, short prazoMax, BigDecimal credminMatr,
            short trancMax, short trancConsMax, short trancMaxDiscip, short cancMaxDiscip,
            short atlzMaxDiscip, char ratearMens, BigDecimal credmaxMatr, char trancIntervData) {
        // Values are stored as given, with no null or range checks. A null id or periodoLetivo is
        // only caught when the database applies its constraints.
        this.id = id;
        this.turno = turno;
        this.habilitacoes = habilitacoes;
        this.curso = curso;
        this.periodoLetivo = periodoLetivo;
        this.dtHomolog = dtHomolog;
        this.regime = regime;
        this.aulasPrevistas = aulasPrevistas;
        this.creditos = creditos;
        this.prazoIdeal = prazoIdeal;
        this.prazoMax = prazoMax;
        this.credminMatr = credminMatr;
        this.trancMax = trancMax;
        this.trancConsMax = trancConsMax;
        this.trancMaxDiscip = trancMaxDiscip;
        this.cancMaxDiscip = cancMaxDiscip;
        this.atlzMaxDiscip = atlzMaxDiscip;
        this.ratearMens = ratearMens;
        this.credmaxMatr = credmaxMatr;
        this.trancIntervData = trancIntervData;
    }

    /**
     * Sets every field, including all collections. The set arguments are stored as references,
     * without copying, so the caller's set objects become the entity's collections. A null
     * argument replaces the empty default with null, which later iteration would then have to
     * handle.
     */
    public Curriculo(CurriculoId id, Turno turno, Habilitacoes habilitacoes, Curso curso,
            PeriodoLetivo periodoLetivo, ServicoSecretaria servicoSecretaria, Date dtHomolog,
            Date dtExtincao, String regime, BigDecimal aulasPrevistas, BigDecimal creditos,
            short prazoIdeal, short prazoMax, BigDecimal credminMatr, short trancMax,
            short trancConsMax, short trancMaxDiscip, short cancMaxDiscip, short atlzMaxDiscip,
            Short retemSerie, String obs, char ratearMens, Character permiteCancelamento,
            Character excecaoTrancamento, Integer prazoMaxAdap, String unidPrazoMaxAdap,
            Character matrObrigTodasDiscipSerie, BigDecimal credminForagrade,
            BigDecimal credmaxForagrade, String modalidade, BigDecimal ativComplCh,
            BigDecimal ativComplCreditos, BigDecimal credmaxMatr, Character trancaPrimeiroPeriodo,
            BigDecimal percChPres, BigDecimal percChSemiPres, BigDecimal percChNaoPres,
            Character ratearDesc, char trancIntervData, String classificacao, String codigoSecundario, String nomeSecundario,
            Long minAlunos, Boolean teseDissertacao, Boolean pesquisa, String tipoPrazoConcl,
            Long prazoConcPrev, String tipoPrazoOrien, Long prazoDesigOrien, String empContato,
            String empEndereco, String empEndNum, String empEndCompl, String empBairro,
            String empMunicipio, String empCep, String empCnpj, String empFone,
            Short serieMaxOrient, Short NMaxDiasTranc, String indice, String valor,
            Date stampAtualizacao, Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas,
            Set<Candidato> candidatos, Set<AssocGrupoCobranca> assocGrupoCobrancas,
            Set<Serie> series, Set<CursoConcluido> CursoConcluidos,
            Set<AssociacaoTurmaTurma> associacaoTurmaTurmas,
            Set<AlunoCursoSubsequente> alunoCursoSubsequentes,
            Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses,
            Set<OfertaDiscGrupo> ofertaDiscGrupos,
            Set<AssociacaoTurmaDisc> associacaoTurmaDiscs,
            Set <GrupoEletivas> grupoEletivases,
            Set<HCurrAluno> HCurrAlunos,
            Set<ItemLancamento> itemLancamentos,
            Set<CentroDeCusto> centroDeCustos,
            Set<AlunoCursoProximo> alunoCursoProximos,
            Set<OfertaCurso> ofertaCursos,
            Set<Cobranca> cobrancas,
            Set<Grade> grades,
            Set<CurriculoSeq> curriculoSeqsForFkLyCurriLyCurriSeq,
            Set <ItemCredito> itemCreditos,
            Set <ReqBolsaCurr> reqBolsaCurrs,
            Set <CurriculoEtapas> curriculoEtapases,
            DetalhesCurriculo detalhesCurriculo,
            Set<TurmaAssociada> turmasAssociadases,
            Set<AtividadeComplementarCargaHoraria> atividadeComplementarCargaHorarias,
            Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos,
            Set<GruposCobranca> gruposCobrancas,
            Set<AssociacaoTurmaMestre> associacaoTurmaMestres,
            Set<CurriculoSeq> curriculoSeqsForFkLyCurriCurriculoLyCurri,
            Set<HorOper> horOpers,
            Set<DescontoCurriculo> descontoCurriculos,
            Set<ConcursoParcelas>concursoParcelases
    ) {
        this.id = id;
        this.turno = turno;
        this.habilitacoes = habilitacoes;
        this.curso = curso;
        this.periodoLetivo = periodoLetivo;
        this.servicoSecretaria = servicoSecretaria;
        this.dtHomolog = dtHomolog;
        this.dtExtincao = dtExtincao;
        this.regime = regime;
        this.aulasPrevistas = aulasPrevistas;
        this.creditos = creditos;
        this.prazoIdeal = prazoIdeal;
        this.prazoMax = prazoMax;
        this.credminMatr = credminMatr;
        this.trancMax = trancMax;
        this.trancConsMax = trancConsMax;
        this.trancMaxDiscip = trancMaxDiscip;
        this.cancMaxDiscip = cancMaxDiscip;
        this.atlzMaxDiscip = atlzMaxDiscip;
        // Optional scalars from here on may be null; primitive parameters such as ratearMens and
        // trancIntervData cannot be.
        this.retemSerie = retemSerie;
        this.obs = obs;
        this.ratearMens = ratearMens;
        this.permiteCancelamento = permiteCancelamento;
        this.excecaoTrancamento = excecaoTrancamento;
        this.prazoMaxAdap = prazoMaxAdap;
        this.unidPrazoMaxAdap = unidPrazoMaxAdap;
        this.matrObrigTodasDiscipSerie = matrObrigTodasDiscipSerie;
        this.credminForagrade = credminForagrade;
        this.credmaxForagrade = credmaxForagrade;
        this.modalidade = modalidade;
        this.ativComplCh = ativComplCh;
        this.ativComplCreditos = ativComplCreditos;
        this.credmaxMatr = credmaxMatr;
        this.trancaPrimeiroPeriodo = trancaPrimeiroPeriodo;
        this.percChPres = percChPres;
        this.percChSemiPres = percChSemiPres;
        this.percChNaoPres = percChNaoPres;
        this.ratearDesc = ratearDesc;
        this.trancIntervData = trancIntervData;
        this.classificacao = classificacao;
        this.codigoSecundario = codigoSecundario;
        this.nomeSecundario = nomeSecundario;
        this.minAlunos = minAlunos;
        this.teseDissertacao = teseDissertacao;
        this.pesquisa = pesquisa;
        this.tipoPrazoConcl = tipoPrazoConcl;
        this.prazoConcPrev = prazoConcPrev;
        this.tipoPrazoOrien = tipoPrazoOrien;
        this.prazoDesigOrien = prazoDesigOrien;
        this.empContato = empContato;
        this.empEndereco = empEndereco;
        this.empEndNum = empEndNum;
        this.empEndCompl = empEndCompl;
        this.empBairro = empBairro;
        this.empMunicipio = empMunicipio;
        this.empCep = empCep;
        this.empCnpj = empCnpj;
        this.empFone = empFone;
        this.serieMaxOrient = serieMaxOrient;
        this.NMaxDiasTranc = NMaxDiasTranc;
        this.indice = indice;
        this.valor = valor;
        this.stampAtualizacao = stampAtualizacao;
        // From here the caller's set instances are kept directly. Later changes the caller makes
        // to those sets are visible through this entity.
        this.curriculoUnidadeFisicas = curriculoUnidadeFisicas;
        this.candidatos = candidatos;
        this.assocGrupoCobrancas = assocGrupoCobrancas;
        this.series = series;
        this.CursoConcluidos = CursoConcluidos;
        this.associacaoTurmaTurmas = associacaoTurmaTurmas;
        this.alunoCursoSubsequentes = alunoCursoSubsequentes;
        this.unidadeEnsinoCursoses = unidadeEnsinoCursoses;
        this.ofertaDiscGrupos = ofertaDiscGrupos;
        this.associacaoTurmaDiscs = associacaoTurmaDiscs;
        // The parameter is named grupoEletivases but fills the gruposEletivas field. The exposed
        // property follows the getter name, gruposEletivas.
        this.gruposEletivas = grupoEletivases;
        this.HCurrAlunos = HCurrAlunos;
        this.itemLancamentos = itemLancamentos;
        this.centroDeCustos = centroDeCustos;
        this.alunoCursoProximos = alunoCursoProximos;
        this.ofertaCursos = ofertaCursos;
        this.cobrancas = cobrancas;
        this.grades = grades;
        this.curriculoSeqsForFkLyCurriLyCurriSeq = curriculoSeqsForFkLyCurriLyCurriSeq;
        this.itemCreditos = itemCreditos;
        this.reqBolsaCurrs = reqBolsaCurrs;
        this.curriculoEtapases = curriculoEtapases;
        this.detalhesCurriculo = detalhesCurriculo;
        this.turmasAssociadases = turmasAssociadases;
        this.atividadeComplementarCargaHorarias = atividadeComplementarCargaHorarias;
        this.fidelidadeParamCurriculos = fidelidadeParamCurriculos;
        this.gruposCobrancas = gruposCobrancas;
        this.associacaoTurmaMestres = associacaoTurmaMestres;
        this.curriculoSeqsForFkLyCurriCurriculoLyCurri = curriculoSeqsForFkLyCurriCurriculoLyCurri;
        this.horOpers = horOpers;
        this.descontoCurriculos = descontoCurriculos;
        this.concursoParcelases = concursoParcelases;
    }

    @EmbeddedId

    @AttributeOverrides({
        // Maps each component of CurriculoId to a required column of up to 20 characters. For
        // example, the curso component is written to CURSO, and the read-only curso and
        // habilitacoes associations reuse that same column.
        @AttributeOverride(name = "curso", column =
                @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "turno", column =
                @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curriculo", column =
                @Column(name = "CURRICULO", nullable = false, length = 20))})
    public CurriculoId getId() {
        return this.id;
    }

    public void setId(CurriculoId id) {
        this.id = id;
    }

    /**
     * Lazy many-to-one on TURNO. Because the column belongs to the key, this mapping only reads
     * it; the Turno is loaded on first access inside an open session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TURNO", nullable = false, insertable = false, updatable = false)
    public Turno getTurno() {
        return this.turno;
    }

    public void setTurno(Turno turno) {
        this.turno = turno;
    }

    /**
     * Joins on two columns. CURSO comes from the key, and HABILINEP is the second join column.
     * Both are read-only here, so the Habilitacoes row is looked up from whatever values the row
     * already stores.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "HABILINEP", referencedColumnName = "HABILINEP", nullable = false, insertable = false, updatable = false)})
    public Habilitacoes getHabilitacoes() {
        return this.habilitacoes;
    }

    public void setHabilitacoes(Habilitacoes habilitacoes) {
        this.habilitacoes = habilitacoes;
    }

    /**
     * Read-only like getTurno. To point the curriculum at another course, change the id's curso
     * component; a new key identifies a different row.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    /**
     * The two join columns match the period's ANO and PERIODO columns in order, ANO_INI to ANO and
     * SEM_INI to PERIODO. This association is writable and required, so persisting with a null
     * period violates the non-null columns.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "ANO_INI", referencedColumnName = "ANO", nullable = false),
        @JoinColumn(name = "SEM_INI", referencedColumnName = "PERIODO", nullable = false)})
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }
    
    /**
     * Optional association on SERVICO. Storing null leaves the column empty, and it is both
     * insertable and updatable.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICO")
    public ServicoSecretaria getServicoSecretaria() {
        return this.servicoSecretaria;
    }

    public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
        this.servicoSecretaria = servicoSecretaria;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date. The length of 23 matters only when the
     * schema is generated.
     */
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_HOMOLOG", nullable = false, length = 23)
    public Date getDtHomolog() {
        return this.dtHomolog;
    }

    public void setDtHomolog(Date dtHomolog) {
        this.dtHomolog = dtHomolog;
    }

    /**
     * Same timestamp mapping as the homologation date, but nullable, so a curriculum can be saved
     * without this value.
     */
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_EXTINCAO", length = 23)
    public Date getDtExtincao() {
        return this.dtExtincao;
    }

    public void setDtExtincao(Date dtExtincao) {
        this.dtExtincao = dtExtincao;
    }

    /**
     * Required text of at most 10 characters. Nothing here checks the length or the allowed values
     * before the database does.
     */
    @Column(name = "REGIME", nullable = false, length = 10)
    public String getRegime() {
        return this.regime;
    }

    public void setRegime(String regime) {
        this.regime = regime;
    }

    /**
     * Precision 12 with scale 4 allows eight integer digits and four decimals, for example
     * 12345678.1234. More decimals are rounded or rejected by the database, not by this class.
     */
    @Column(name = "AULAS_PREVISTAS", nullable = false, precision = 12, scale = 4)
    public BigDecimal getAulasPrevistas() {
        return this.aulasPrevistas;
    }

    public void setAulasPrevistas(BigDecimal aulasPrevistas) {
        this.aulasPrevistas = aulasPrevistas;
    }

    /**
     * Precision 10 with no scale given, so JPA's default scale of 0 applies when the schema is
     * generated. That gives whole numbers of up to ten digits.
     */
    @Column(name = "CREDITOS", nullable = false, precision = 10)
    public BigDecimal getCreditos() {
        return this.creditos;
    }

    public void setCreditos(BigDecimal creditos) {
        this.creditos = creditos;
    }

    /**
     * Precision 3 with scale 0 allows up to 999, which fits in the short used here. A short can
     * also hold values up to 32767, which the column would refuse.
     */
    @Column(name = "PRAZO_IDEAL", nullable = false, precision = 3, scale = 0)
    public short getPrazoIdeal() {
        return this.prazoIdeal;
    }

    public void setPrazoIdeal(short prazoIdeal) {
        this.prazoIdeal = prazoIdeal;
    }

    /**
     * Same 3-digit limit as PRAZO_IDEAL. This class sets no order between the ideal term and the
     * maximum term.
     */
    @Column(name = "PRAZO_MAX", nullable = false, precision = 3, scale = 0)
    public short getPrazoMax() {
        return this.prazoMax;
    }

    public void setPrazoMax(short prazoMax) {
        this.prazoMax = prazoMax;
    }

    /**
     * Required minimum for enrolment. This class does not compare it with credmaxMatr, so keeping
     * the minimum at or below the maximum is left to callers.
     */
    @Column(name = "CREDMIN_MATR", nullable = false, precision = 10)
    public BigDecimal getCredminMatr() {
        return this.credminMatr;
    }

    public void setCredminMatr(BigDecimal credminMatr) {
        this.credminMatr = credminMatr;
    }

    /**
     * This and the following four counters, up to atlzMaxDiscip, share one pattern: a non-null
     * 3-digit column held in a primitive short. They can never be null and start at 0 on a new
     * instance.
     */
    @Column(name = "TRANC_MAX", nullable = false, precision = 3, scale = 0)
    public short getTrancMax() {
        return this.trancMax;
    }

    public void setTrancMax(short trancMax) {
        this.trancMax = trancMax;
    }

    @Column(name = "TRANC_CONS_MAX", nullable = false, precision = 3, scale = 0)
    public short getTrancConsMax() {
        return this.trancConsMax;
    }

    public void setTrancConsMax(short trancConsMax) {
        this.trancConsMax = trancConsMax;
    }

    @Column(name = "TRANC_MAX_DISCIP", nullable = false, precision = 3, scale = 0)
    public short getTrancMaxDiscip() {
        return this.trancMaxDiscip;
    }

    public void setTrancMaxDiscip(short trancMaxDiscip) {
        this.trancMaxDiscip = trancMaxDiscip;
    }

    @Column(name = "CANC_MAX_DISCIP", nullable = false, precision = 3, scale = 0)
    public short getCancMaxDiscip() {
        return this.cancMaxDiscip;
    }

    public void setCancMaxDiscip(short cancMaxDiscip) {
        this.cancMaxDiscip = cancMaxDiscip;
    }

    @Column(name = "ATLZ_MAX_DISCIP", nullable = false, precision = 3, scale = 0)
    public short getAtlzMaxDiscip() {
        return this.atlzMaxDiscip;
    }

    public void setAtlzMaxDiscip(short atlzMaxDiscip) {
        this.atlzMaxDiscip = atlzMaxDiscip;
    }

    /**
     * Nullable counterpart of the counters above, same 3-digit range, held in a wrapper so an
     * unset value reads as null.
     */
    @Column(name = "RETEM_SERIE", precision = 3, scale = 0)
    public Short getRetemSerie() {
        return this.retemSerie;
    }

    public void setRetemSerie(Short retemSerie) {
        this.retemSerie = retemSerie;
    }

    /**
     * Free text of up to 500 characters; longer values reach the database unchanged.
     */
    @Column(name = "OBS", length = 500)
    public String getObs() {
        return this.obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * One-letter required flag. The char primitive cannot represent a missing value, so the column
     * must always hold a letter.
     */
    @Column(name = "RATEAR_MENS", nullable = false, length = 1)
    public char getRatearMens() {
        return this.ratearMens;
    }

    public void setRatearMens(char ratearMens) {
        this.ratearMens = ratearMens;
    }

    /**
     * Nullable one-letter flag, so there are three states: null and any letter stored.
     */
    @Column(name = "PERMITE_CANCELAMENTO", length = 1)
    public Character getPermiteCancelamento() {
        return this.permiteCancelamento;
    }

    public void setPermiteCancelamento(Character permiteCancelamento) {
        this.permiteCancelamento = permiteCancelamento;
    }

    @Column(name = "EXCECAO_TRANCAMENTO", length = 1)
    public Character getExcecaoTrancamento() {
        return this.excecaoTrancamento;
    }

    public void setExcecaoTrancamento(Character excecaoTrancamento) {
        this.excecaoTrancamento = excecaoTrancamento;
    }

    /**
     * Numeric maximum stored without its unit. The unit is kept separately in unidPrazoMaxAdap,
     * and this class never combines the two.
     */
    @Column(name = "PRAZO_MAX_ADAP")
    public Integer getPrazoMaxAdap() {
        return this.prazoMaxAdap;
    }

    public void setPrazoMaxAdap(Integer prazoMaxAdap) {
        this.prazoMaxAdap = prazoMaxAdap;
    }

    /**
     * Up to 10 characters naming the unit of prazoMaxAdap. Either one can be set without the
     * other.
     */
    @Column(name = "UNID_PRAZO_MAX_ADAP", length = 10)
    public String getUnidPrazoMaxAdap() {
        return this.unidPrazoMaxAdap;
    }

    public void setUnidPrazoMaxAdap(String unidPrazoMaxAdap) {
        this.unidPrazoMaxAdap = unidPrazoMaxAdap;
    }

    @Column(name = "MATR_OBRIG_TODAS_DISCIP_SERIE", length = 1)
    public Character getMatrObrigTodasDiscipSerie() {
        return this.matrObrigTodasDiscipSerie;
    }

    public void setMatrObrigTodasDiscipSerie(Character matrObrigTodasDiscipSerie) {
        this.matrObrigTodasDiscipSerie = matrObrigTodasDiscipSerie;
    }

    /**
     * Optional minimum outside the grid, with the same precision as the enrolment credit limits.
     * It is not compared with credmaxForagrade.
     */
    @Column(name = "CREDMIN_FORAGRADE", precision = 10)
    public BigDecimal getCredminForagrade() {
        return this.credminForagrade;
    }

    public void setCredminForagrade(BigDecimal credminForagrade) {
        this.credminForagrade = credminForagrade;
    }

    @Column(name = "CREDMAX_FORAGRADE", precision = 10)
    public BigDecimal getCredmaxForagrade() {
        return this.credmaxForagrade;
    }

    public void setCredmaxForagrade(BigDecimal credmaxForagrade) {
        this.credmaxForagrade = credmaxForagrade;
    }

    @Column(name = "MODALIDADE", length = 100)
    public String getModalidade() {
        return this.modalidade;
    }

    public void setModalidade(String modalidade) {
        this.modalidade = modalidade;
    }

    /**
     * Precision 9 rather than 10, unlike the credit columns, so the generated column allows one
     * digit fewer.
     */
    @Column(name = "ATIV_COMPL_CH", precision = 9)
    public BigDecimal getAtivComplCh() {
        return this.ativComplCh;
    }

    public void setAtivComplCh(BigDecimal ativComplCh) {
        this.ativComplCh = ativComplCh;
    }

    /**
     * Complementary-activity credits, kept separately from the workload in ATIV_COMPL_CH; nothing
     * here converts one into the other.
     */
    @Column(name = "ATIV_COMPL_CREDITOS", precision = 10)
    public BigDecimal getAtivComplCreditos() {
        return this.ativComplCreditos;
    }

    public void setAtivComplCreditos(BigDecimal ativComplCreditos) {
        this.ativComplCreditos = ativComplCreditos;
    }

    /**
     * Required maximum paired with credminMatr. It is one of the values the short constructor
     * demands.
     */
    @Column(name = "CREDMAX_MATR", nullable = false, precision = 10)
    public BigDecimal getCredmaxMatr() {
        return this.credmaxMatr;
    }

    public void setCredmaxMatr(BigDecimal credmaxMatr) {
        this.credmaxMatr = credmaxMatr;
    }

    @Column(name = "TRANCA_PRIMEIRO_PERIODO", length = 1)
    public Character getTrancaPrimeiroPeriodo() {
        return this.trancaPrimeiroPeriodo;
    }

    public void setTrancaPrimeiroPeriodo(Character trancaPrimeiroPeriodo) {
        this.trancaPrimeiroPeriodo = trancaPrimeiroPeriodo;
    }

    /**
     * Precision 3 with the default scale 0 gives whole values up to 999 in a generated schema. No
     * check here ties the three percentage columns to each other or to a total.
     */
    @Column(name = "PERC_CH_PRES", precision = 3)
    public BigDecimal getPercChPres() {
        return this.percChPres;
    }

    public void setPercChPres(BigDecimal percChPres) {
        this.percChPres = percChPres;
    }

    @Column(name = "PERC_CH_SEMI_PRES", precision = 3)
    public BigDecimal getPercChSemiPres() {
        return this.percChSemiPres;
    }

    public void setPercChSemiPres(BigDecimal percChSemiPres) {
        this.percChSemiPres = percChSemiPres;
    }

    /**
     * Third percentage of the group, with the same mapping and the same lack of cross-checks.
     */
    @Column(name = "PERC_CH_NAO_PRES", precision = 3)
    public BigDecimal getPercChNaoPres() {
        return this.percChNaoPres;
    }

    public void setPercChNaoPres(BigDecimal percChNaoPres) {
        this.percChNaoPres = percChNaoPres;
    }

    @Column(name = "RATEAR_DESC", length = 1)
    public Character getRatearDesc() {
        return this.ratearDesc;
    }

    public void setRatearDesc(Character ratearDesc) {
        this.ratearDesc = ratearDesc;
    }

    /**
     * Required one-letter flag held in a primitive char, like RATEAR_MENS. It is included in the
     * short constructor for that reason.
     */
    @Column(name = "TRANC_INTERV_DATA", nullable = false, length = 1)
    public char getTrancIntervData() {
        return this.trancIntervData;
    }

    public void setTrancIntervData(char trancIntervData) {
        this.trancIntervData = trancIntervData;
    }

    @Column(name = "CLASSIFICACAO", length = 40)
    public String getClassificacao() {
        return this.classificacao;
    }

    public void setClassificacao(String classificacao) {
        this.classificacao = classificacao;
    }

    @Column(name = "CODIGO_SECUNDARIO", length = 20)
    public String getCodigoSecundario() {
        return this.codigoSecundario;
    }

    public void setCodigoSecundario(String codigoSecundario) {
        this.codigoSecundario = codigoSecundario;
    }

    /**
     * No length is given, so a generated schema uses JPA's default of 255 characters.
     */
    @Column(name = "NOME_SECUNDARIO")
    public String getNomeSecundario() {
        return this.nomeSecundario;
    }

    public void setNomeSecundario(String nomeSecundario) {
        this.nomeSecundario = nomeSecundario;
    }

    /**
     * Precision 10 with scale 0 allows up to ten digits. The Long type can hold larger values,
     * which the column would refuse.
     */
    @Column(name = "MIN_ALUNOS", precision = 10, scale = 0)
    public Long getMinAlunos() {
        return this.minAlunos;
    }

    public void setMinAlunos(Long minAlunos) {
        this.minAlunos = minAlunos;
    }

    /**
     * Uses the Hibernate custom type registered under the name sim_nao to convert between this
     * Boolean and a one-character column. The exact letters come from that type, not from this
     * class.
     */
    @Column(name = "TESE_DISSERTACAO", length = 1)
    @Type(type="sim_nao")
    public Boolean getTeseDissertacao() {
        return this.teseDissertacao;
    }

    public void setTeseDissertacao(Boolean teseDissertacao) {
        this.teseDissertacao = teseDissertacao;
    }

    /**
     * Same one-character Boolean conversion as TESE_DISSERTACAO, and nullable, so null, true and
     * false are all possible.
     */
    @Column(name = "PESQUISA", length = 1)
    @Type(type="sim_nao")
    public Boolean getPesquisa() {
        return this.pesquisa;
    }

    public void setPesquisa(Boolean pesquisa) {
        this.pesquisa = pesquisa;
    }

    /**
     * A type string paired with the numeric prazoConcPrev. The two are stored in separate columns
     * and are not checked against each other.
     */
    @Column(name = "TIPO_PRAZO_CONCL", length = 15)
    public String getTipoPrazoConcl() {
        return this.tipoPrazoConcl;
    }

    public void setTipoPrazoConcl(String tipoPrazoConcl) {
        this.tipoPrazoConcl = tipoPrazoConcl;
    }

    @Column(name = "PRAZO_CONC_PREV", precision = 10, scale = 0)
    public Long getPrazoConcPrev() {
        return this.prazoConcPrev;
    }

    public void setPrazoConcPrev(Long prazoConcPrev) {
        this.prazoConcPrev = prazoConcPrev;
    }

    /**
     * Same pairing as above, this time between tipoPrazoOrien and prazoDesigOrien.
     */
    @Column(name = "TIPO_PRAZO_ORIEN", length = 15)
    public String getTipoPrazoOrien() {
        return this.tipoPrazoOrien;
    }

    public void setTipoPrazoOrien(String tipoPrazoOrien) {
        this.tipoPrazoOrien = tipoPrazoOrien;
    }

    @Column(name = "PRAZO_DESIG_ORIEN", precision = 10, scale = 0)
    public Long getPrazoDesigOrien() {
        return this.prazoDesigOrien;
    }

    public void setPrazoDesigOrien(Long prazoDesigOrien) {
        this.prazoDesigOrien = prazoDesigOrien;
    }

    /**
     * The EMP_ columns that follow hold one company contact and address as separate optional
     * strings, each with its own length limit that is enforced only by the database.
     */
    @Column(name = "EMP_CONTATO", length = 100)
    public String getEmpContato() {
        return this.empContato;
    }

    public void setEmpContato(String empContato) {
        this.empContato = empContato;
    }

    @Column(name = "EMP_ENDERECO", length = 50)
    public String getEmpEndereco() {
        return this.empEndereco;
    }

    public void setEmpEndereco(String empEndereco) {
        this.empEndereco = empEndereco;
    }

    @Column(name = "EMP_END_NUM", length = 15)
    public String getEmpEndNum() {
        return this.empEndNum;
    }

    public void setEmpEndNum(String empEndNum) {
        this.empEndNum = empEndNum;
    }

    @Column(name = "EMP_END_COMPL", length = 50)
    public String getEmpEndCompl() {
        return this.empEndCompl;
    }

    public void setEmpEndCompl(String empEndCompl) {
        this.empEndCompl = empEndCompl;
    }

    @Column(name = "EMP_BAIRRO", length = 50)
    public String getEmpBairro() {
        return this.empBairro;
    }

    public void setEmpBairro(String empBairro) {
        this.empBairro = empBairro;
    }

    /**
     * Limited to 20 characters, shorter than the street and district columns.
     */
    @Column(name = "EMP_MUNICIPIO", length = 20)
    public String getEmpMunicipio() {
        return this.empMunicipio;
    }

    public void setEmpMunicipio(String empMunicipio) {
        this.empMunicipio = empMunicipio;
    }

    /**
     * Length 9 leaves room for a formatted value with a separator. The string is stored exactly as
     * given, with no formatting or validation here.
     */
    @Column(name = "EMP_CEP", length = 9)
    public String getEmpCep() {
        return this.empCep;
    }

    public void setEmpCep(String empCep) {
        this.empCep = empCep;
    }

    /**
     * Stored as text of up to 19 characters with whatever punctuation the caller supplies; no
     * check-digit validation takes place in this class.
     */
    @Column(name = "EMP_CNPJ", length = 19)
    public String getEmpCnpj() {
        return this.empCnpj;
    }

    public void setEmpCnpj(String empCnpj) {
        this.empCnpj = empCnpj;
    }

    @Column(name = "EMP_FONE", length = 30)
    public String getEmpFone() {
        return this.empFone;
    }

    public void setEmpFone(String empFone) {
        this.empFone = empFone;
    }

    @Column(name = "SERIE_MAX_ORIENT", precision = 3, scale = 0)
    public Short getSerieMaxOrient() {
        return this.serieMaxOrient;
    }

    public void setSerieMaxOrient(Short serieMaxOrient) {
        this.serieMaxOrient = serieMaxOrient;
    }

    /**
     * Property name matches the capitalised field. With property access it is this getter and
     * setter pair that the provider calls.
     */
    @Column(name = "N_MAX_DIAS_TRANC", precision = 3, scale = 0)
    public Short getNMaxDiasTranc() {
        return this.NMaxDiasTranc;
    }

    public void setNMaxDiasTranc(Short NMaxDiasTranc) {
        this.NMaxDiasTranc = NMaxDiasTranc;
    }

    /**
     * INDICE and VALOR are both text of up to 20 characters. VALOR is therefore not numeric here,
     * and any arithmetic needs parsing by the caller.
     */
    @Column(name = "INDICE", length = 20)
    public String getIndice() {
        return this.indice;
    }

    public void setIndice(String indice) {
        this.indice = indice;
    }

    @Column(name = "VALOR", length = 20)
    public String getValor() {
        return this.valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * Nothing in this class fills or refreshes this timestamp automatically; it changes only
     * through the setter or the full constructor.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }

    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

    /**
     * Inverse side: mappedBy names the curriculo property on CurriculoUnidadeFisica, which owns
     * the foreign key. Adding an element only to this set writes nothing. The set is filled lazily
     * on first access and needs an open session at that moment.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<CurriculoUnidadeFisica> getCurriculoUnidadeFisicas() {
        return this.curriculoUnidadeFisicas;
    }

    public void setCurriculoUnidadeFisicas(Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas) {
        this.curriculoUnidadeFisicas = curriculoUnidadeFisicas;
    }

    /**
     * Same inverse, lazy pattern as getCurriculoUnidadeFisicas. Every one-to-many below that names
     * curriculo follows it, and the two CurriculoSeq sets follow it through their own properties.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<Candidato> getCandidatos() {
        return this.candidatos;
    }

    public void setCandidatos(Set<Candidato> candidatos) {
        this.candidatos = candidatos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
        return this.assocGrupoCobrancas;
    }

    public void setAssocGrupoCobrancas(Set<AssocGrupoCobranca> assocGrupoCobrancas) {
        this.assocGrupoCobrancas = assocGrupoCobrancas;
    }

    /**
     * Series of this curriculum, read from the Serie rows whose curriculo points here. Replacing
     * the set through the setter does not detach the existing rows.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<Serie> getSeries() {
        return this.series;
    }

    public void setSeries(Set<Serie> series) {
        this.series = series;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<CursoConcluido> getCursoConcluidos() {
        return this.CursoConcluidos;
    }

    public void setCursoConcluidos(Set<CursoConcluido> CursoConcluidos) {
        this.CursoConcluidos = CursoConcluidos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AssociacaoTurmaTurma> getAssociacaoTurmaTurmas() {
        return this.associacaoTurmaTurmas;
    }

    public void setAssociacaoTurmaTurmas(Set<AssociacaoTurmaTurma> associacaoTurmaTurmas) {
        this.associacaoTurmaTurmas = associacaoTurmaTurmas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AlunoCursoSubsequente> getAlunoCursoSubsequentes() {
        return this.alunoCursoSubsequentes;
    }

    public void setAlunoCursoSubsequentes(Set<AlunoCursoSubsequente> alunoCursoSubsequentes) {
        this.alunoCursoSubsequentes = alunoCursoSubsequentes;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<UnidadeEnsinoCursos> getUnidadeEnsinoCursoses() {
        return this.unidadeEnsinoCursoses;
    }

    public void setUnidadeEnsinoCursoses(Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses) {
        this.unidadeEnsinoCursoses = unidadeEnsinoCursoses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<OfertaDiscGrupo> getOfertaDiscGrupos() {
        return this.ofertaDiscGrupos;
    }

    public void setOfertaDiscGrupos(Set<OfertaDiscGrupo> ofertaDiscGrupos) {
        this.ofertaDiscGrupos = ofertaDiscGrupos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AssociacaoTurmaDisc> getAssociacaoTurmaDiscs() {
        return this.associacaoTurmaDiscs;
    }

    public void setAssociacaoTurmaDiscs(Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
        this.associacaoTurmaDiscs = associacaoTurmaDiscs;
    }

    /**
     * The property name is gruposEletivas, taken from this getter, while the setter parameter
     * keeps the name grupoEletivases.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<GrupoEletivas> getGruposEletivas() {
        return this.gruposEletivas;
    }

    public void setGruposEletivas(Set<GrupoEletivas> grupoEletivases) {
        this.gruposEletivas = grupoEletivases;
    }

    /**
     * The capitalised getter name exposes the HCurrAlunos field; queries and mappedBy references
     * use the name derived from this getter.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<HCurrAluno> getHCurrAlunos() {
        return this.HCurrAlunos;
    }

    public void setHCurrAlunos(Set<HCurrAluno> HCurrAlunos) {
        this.HCurrAlunos = HCurrAlunos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<ItemLancamento> getItemLancamentos() {
        return this.itemLancamentos;
    }

    public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
        this.itemLancamentos = itemLancamentos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<CentroDeCusto> getCentroDeCustos() {
        return this.centroDeCustos;
    }

    public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
        this.centroDeCustos = centroDeCustos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AlunoCursoProximo> getAlunoCursoProximos() {
        return this.alunoCursoProximos;
    }

    public void setAlunoCursoProximos(Set<AlunoCursoProximo> alunoCursoProximos) {
        this.alunoCursoProximos = alunoCursoProximos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<OfertaCurso> getOfertaCursos() {
        return this.ofertaCursos;
    }

    public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
        this.ofertaCursos = ofertaCursos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<Cobranca> getCobrancas() {
        return this.cobrancas;
    }

    public void setCobrancas(Set<Cobranca> cobrancas) {
        this.cobrancas = cobrancas;
    }

    /**
     * Loaded from the Grade rows that reference this curriculum, with the same inverse, lazy rules
     * as the other sets.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<Grade> getGrades() {
        return this.grades;
    }

    public void setGrades(Set<Grade> grades) {
        this.grades = grades;
    }

    /**
     * First CurriculoSeq relationship, mapped by curriculoByFkLyCurriLyCurriSeq. Changing the
     * wrong one of the two sets has no effect, because each is filled from a different property of
     * CurriculoSeq.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculoByFkLyCurriLyCurriSeq")
    public Set<CurriculoSeq> getCurriculoSeqsForFkLyCurriLyCurriSeq() {
        return this.curriculoSeqsForFkLyCurriLyCurriSeq;
    }

    public void setCurriculoSeqsForFkLyCurriLyCurriSeq(Set<CurriculoSeq> curriculoSeqsForFkLyCurriLyCurriSeq) {
        this.curriculoSeqsForFkLyCurriLyCurriSeq = curriculoSeqsForFkLyCurriLyCurriSeq;
    }

    /**
     * Returns the itemCreditos field under the property name itemCreds. Renaming these accessors
     * changes the mapped property name, and with it any queries that use it.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<ItemCredito> getItemCreds() {
        return itemCreditos;
    }

    public void setItemCreds(Set<ItemCredito> itemCreditos) {
        this.itemCreditos = itemCreditos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<ReqBolsaCurr> getReqBolsaCurrs() {
        return reqBolsaCurrs;
    }

    public void setReqBolsaCurrs(Set<ReqBolsaCurr> reqBolsaCurrs) {
        this.reqBolsaCurrs = reqBolsaCurrs;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<CurriculoEtapas> getCurriculoEtapases() {
        return this.curriculoEtapases;
    }

    public void setCurriculoEtapases(Set<CurriculoEtapas> curriculoEtapases) {
        this.curriculoEtapases = curriculoEtapases;
    }

    /**
     * Inverse one-to-one: DetalhesCurriculo owns the join through its curriculo property, so
     * setting this field alone does not store a link.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public DetalhesCurriculo getDetalhesCurriculo() {
        return this.detalhesCurriculo;
    }

    public void setDetalhesCurriculo(DetalhesCurriculo detalhesCurriculo) {
        this.detalhesCurriculo = detalhesCurriculo;
    }

    /**
     * Related TurmaAssociada rows, mapped by their curriculo property and loaded lazily like the
     * other sets.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<TurmaAssociada> getTurmasAssociadases() {
        return turmasAssociadases;
    }

    public void setTurmasAssociadases(Set<TurmaAssociada> turmasAssociadases) {
        this.turmasAssociadases = turmasAssociadases;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AtividadeComplementarCargaHoraria> getAtividadeComplementarCargaHorarias() {
        return atividadeComplementarCargaHorarias;
    }

    public void setAtividadeComplementarCargaHorarias(Set<AtividadeComplementarCargaHoraria> atividadeComplementarCargaHorarias) {
        this.atividadeComplementarCargaHorarias = atividadeComplementarCargaHorarias;
    }


    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<FidelidadeParamCurriculo> getFidelidadeParamCurriculos() {
        return this.fidelidadeParamCurriculos;
    }

    public void setFidelidadeParamCurriculos(Set<FidelidadeParamCurriculo> fidelidadeParamCurriculos) {
        this.fidelidadeParamCurriculos = fidelidadeParamCurriculos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<GruposCobranca> getGruposCobrancas() {
        return gruposCobrancas;
    }


    public void setGruposCobrancas(Set<GruposCobranca> gruposCobrancas) {
        this.gruposCobrancas = gruposCobrancas;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<AssociacaoTurmaMestre> getAssociacaoTurmaMestres() {
        return associacaoTurmaMestres;
    }

    public void setAssociacaoTurmaMestres(Set<AssociacaoTurmaMestre> associacaoTurmaMestres) {
        this.associacaoTurmaMestres = associacaoTurmaMestres;
    }

    /**
     * Second CurriculoSeq relationship, mapped by curriculoByFkLyCurriCurriculoLyCurri. It is the
     * counterpart of getCurriculoSeqsForFkLyCurriLyCurriSeq above.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculoByFkLyCurriCurriculoLyCurri")
    public Set<CurriculoSeq> getCurriculoSeqsForFkLyCurriCurriculoLyCurri() {
        return curriculoSeqsForFkLyCurriCurriculoLyCurri;
    }

    public void setCurriculoSeqsForFkLyCurriCurriculoLyCurri(Set<CurriculoSeq> curriculoSeqsForFkLyCurriCurriculoLyCurri) {
        this.curriculoSeqsForFkLyCurriCurriculoLyCurri = curriculoSeqsForFkLyCurriCurriculoLyCurri;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<HorOper> getHorOpers() {
        return horOpers;
    }

    public void setHorOpers(Set<HorOper> horOpers) {
        this.horOpers = horOpers;
    }
    
    /**
     * Discounts linked to this curriculum, read through DescontoCurriculo's curriculo property;
     * adding to this set writes no row.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")
    public Set<DescontoCurriculo> getDescontoCurriculos() {
        return descontoCurriculos;
    }

    public void setDescontoCurriculos(Set<DescontoCurriculo> descontoCurriculos) {
        this.descontoCurriculos = descontoCurriculos;
    }

    /**
     * Last inverse set. Like the others, it stays empty on a new instance and is loaded on first
     * access for a persisted one.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curriculo")    
    public Set<ConcursoParcelas> getConcursoParcelases() {
        return concursoParcelases;
    }

    public void setConcursoParcelases(Set<ConcursoParcelas> concursoParcelases) {
        this.concursoParcelases = concursoParcelases;
    }

}
