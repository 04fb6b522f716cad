/*
 * Maps one row of table LY_CONCURSO to a JPA entity keyed by a string of up to 20 characters. Its
 * configuration columns (single-character flags, counts, boleto settings, dates, texts) are plain
 * properties with no logic beyond get and set. Four many-to-one references point at parent rows.
 * The entity also exposes the inverse side of one-to-many and one-to-one links owned by child
 * entities. Mapping annotations sit on the getters, so the provider goes through the accessors
 * rather than the fields. NOT NULL columns use primitive types and nullable ones use wrapper
 * types, and the minimal constructor fills exactly the NOT NULL columns plus the required period.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * LyConcurso entities.
 */
@Entity
@Table(name="LY_CONCURSO")
public class Concurso  implements Serializable {


    // Fields    

     private String concurso;
     /**
      * Optional parent reference. Its GRUPO_ENCARGO join column carries no nullable=false, so null
      * here is stored as a NULL foreign key. The same holds for planoPgtoPadrao and
      * grupoDescontos; of the four parent references only periodoLetivo is required.
      */
     private GrupoEncargos grupoEncargos;
     /**
      * The only mandatory parent reference, mapped onto two NOT NULL columns. Null here leaves
      * both columns empty, which the table definition rejects, so it must be set before the first
      * insert; the minimal constructor takes it for that reason.
      */
     private PeriodoLetivo periodoLetivo;
     private PlanoPgtoPadrao planoPgtoPadrao;
     private GrupoDescontos grupoDescontos;
     private String descricao;
     /**
      * Free text of up to 15 characters in a NOT NULL column. The setter accepts any value,
      * including null, so the constraint is only met or broken when the row is written.
      */
     private String status;
     /**
      * Primitive short for a NOT NULL column. With the no-argument constructor it holds 0 until
      * set, and that 0 is what gets stored if nobody sets it.
      */
     private short numMaxOpcoes;
     private String tipoClassificacao;
     /**
      * Wrapper type because CHAMADA_ATUAL is nullable: null means no value and is distinct from 0,
      * which a primitive could not express.
      */
     private Short chamadaAtual;
     private char temBoleto;
     /**
      * Start of the boleto settings. Every one of them, like boletoConvenio and modeloBoleto
      * further down, maps to a nullable column, so all use wrapper or reference types and none is
      * set by the minimal constructor.
      */
     private Short boletoBanco;
     private String boletoAgencia;
     private String boletoContaBanco;
     private String boletoInstrucoes;
     /**
      * Date is mutable and is stored and returned by reference, so changing the object a caller
      * holds also changes this entity's value without going through the setter.
      */
     private Date boletoDiaVencimento;
     private String boletoCarteira;
     private String boletoEspecieDoc;
     private String boletoAceite;
     /**
      * BigDecimal keeps decimal amounts exact, with no binary rounding as with double.
      */
     private BigDecimal boletoValor;
     private String boletoEspecie;
     private char inscrAberta;
     private char publicResult;
     private char publicProva;
     /**
      * dtInicio and dtFim are independent. Nothing in this class checks that the start precedes
      * the end, and either may be null.
      */
     private Date dtInicio;
     private Date dtFim;
     private char publicSala;
     private Character entregaDocs;
     private String instrucoesConcurso;
     /**
      * Long wrapper for a nullable ten-digit column; null and 0 are distinct values here.
      */
     private Long NDiasVencBol;
     private char ignoraOrdemChamada;
     private short numDigCod;
     private String boletoConvenio;
     private char restringeLocalProva;
     private Date dtVest;
     private char exigirRespFinan;
     private String ingrMens;
     private Date ingrDtini;
     private Date ingrDtfim;
     private Date ingrBolDtVenc;
     private char disponivelWeb;
     private char simulado;
     private Character utilizaEnemVestib;
     private char temPreInscricao;
     private char agendado;
     private Short NDiasVencBolMatr;
     private Character matriculaAvulsa;
     private char temVagaRemanesc;
     private char geraCodLocalinsc;
     private BigDecimal minTotpontos;
     /**
      * Primitive long for a NOT NULL ten-digit column. It starts at 0 with the no-argument
      * constructor, and nothing in this class changes it apart from the constructors and the
      * setter.
      */
     private long lastnumcand;
     /**
      * Held as a plain string of up to 20 characters, not as an entity reference, so no join or
      * existence check happens for it. The same is true of unidadeResponsavel, faculdade,
      * tipoQuestionario, questionario, aplicacao and tipoIngresso.
      */
     private String colaboradorMeta;
     private String tipoConcurso;
     private char exigeDocingresso;
     private Short modeloBoleto;
     private Short idadeMinima;
     private Character imprimirRequerimento;
     private String msnEntrevista;
     private char ingrEnturmaPreMatr;
     private Character exigeLocalProva;
     private Character ingrEscolhePlano;
     private Short ingrMaxRespFinan;
     private Character agendamentoMesmoDia;
     private String unidadeResponsavel;
     private String faculdade;
     /**
      * Byte for a two-digit column: every value up to 99 fits both the column and the Java type,
      * whose maximum is 127.
      */
     private Byte subperiodo;
     private char ingrExigeRespLegal;
     private String tipoQuestionario;
     private String questionario;
     private String aplicacao;
     private Character ingrVerFinan;
     private String tipoIngresso;
     private Character agendamentoProva;
     private Character convManualOutroCurso;
     /**
      * Each collection starts as an empty HashSet of initial capacity 0. Getters on an instance
      * made by the no-argument or minimal constructor therefore return an empty set rather than
      * null. The full constructor replaces every one of them with whatever it is given.
      */
     private Set<ColaboradorVest> colaboradorVests = new HashSet<ColaboradorVest>(0);
     /**
      * ConcursoContinuo refers to this entity through two properties, so it needs two sets. This
      * one gathers the children whose concursoByConcursoParcial points here, and
      * concursoContinuosForConcurso gathers those whose concursoByConcurso does.
      */
     private Set<ConcursoContinuo> concursoContinuosForConcursoParcial = new HashSet<ConcursoContinuo>(0);
     private Set<ProvaGabarito> provaGabaritos = new HashSet<ProvaGabarito>(0);
     private Set<ConcursoContinuo> concursoContinuosForConcurso = new HashSet<ConcursoContinuo>(0);
     private Set<Candidato> candidatos = new HashSet<Candidato>(0);
     private Set<DescontoCurriculo> descontoCurriculos = new HashSet<DescontoCurriculo>(0);
     private Set<Avaliado> avaliados = new HashSet<Avaliado>(0);
     private Set<ConfigVestOnline> configVestOnlines = new HashSet<ConfigVestOnline>(0);
     /**
      * Single inverse references, not sets: ManualCandidato, IngressoInstruc and EditalConcurso
      * each keep the link in their own concurso property.
      */
     private ManualCandidato manualCandidato;
     private IngressoInstruc ingressoInstruc;
     private Set<DescEspecial> descEspecials = new HashSet<DescEspecial>(0);
     private Set<Simulado> simulados = new HashSet<Simulado>(0);
     /**
      * As with ConcursoContinuo, ConcursoVagas refers to this entity through two properties,
      * concursoByConcursoVagas and concursoByConcurso, and each gets its own set.
      */
     private Set<ConcursoVagas> concursoVagasesForConcursoVagas = new HashSet<ConcursoVagas>(0);
     private Set<ConcursoVagas> concursoVagasesForConcurso = new HashSet<ConcursoVagas>(0);
     private Set<AreaConcurso> areaConcursos = new HashSet<AreaConcurso>(0);
     private Set<SalaVest> salaVests = new HashSet<SalaVest>(0);
     private Set<ConcursoIngresso> concursoIngressos = new HashSet<ConcursoIngresso>(0);
     private Set<ConcursoParcelas> concursoParcelases = new HashSet<ConcursoParcelas>(0);
     private Set<OfertaCurso> ofertaCursos = new HashSet<OfertaCurso>(0);
     private Set<ConcursoAgenda> concursoAgendas = new HashSet<ConcursoAgenda>(0);
     private Set<ConcursoEtapa> concursoEtapas = new HashSet<ConcursoEtapa>(0);
     private Set<LocalinscConcurso> localinscConcursos = new HashSet<LocalinscConcurso>(0);
     private EditalConcurso editalConcurso;
      /**
       * Fixed at 1, so the serialized form keeps the same identifier across field changes. Fields
       * absent from an older stream take their Java defaults when read.
       */
      private static final long serialVersionUID = 1L;

    // Constructors

    /** default constructor */
    public Concurso() {
    }

	/** minimal constructor */
    public Concurso(String concurso, PeriodoLetivo periodoLetivo, String status, short numMaxOpcoes, char temBoleto, char inscrAberta, char publicResult, char publicProva, char publicSala, char ignoraOrdemChamada, short numDigCod, char restringeLocalProva, char exigirRespFinan, char disponivelWeb, char simulado, char temPreInscricao, char agendado, char temVagaRemanesc, char geraCodLocalinsc, long lastnumcand, char exigeDocingresso, char ingrEnturmaPreMatr, char ingrExigeRespLegal) {
        // Sets the key, the required period and every column declared nullable=false, and nothing
        // more. All optional columns stay null and every collection keeps its empty set, which is
        // the smallest state the table constraints accept.
        this.concurso = concurso;
        this.periodoLetivo = periodoLetivo;
        this.status = status;
        this.numMaxOpcoes = numMaxOpcoes;
        this.temBoleto = temBoleto;
        this.inscrAberta = inscrAberta;
        this.publicResult = publicResult;
        this.publicProva = publicProva;
        this.publicSala = publicSala;
        this.ignoraOrdemChamada = ignoraOrdemChamada;
        this.numDigCod = numDigCod;
        this.restringeLocalProva = restringeLocalProva;
        this.exigirRespFinan = exigirRespFinan;
        this.disponivelWeb = disponivelWeb;
        this.simulado = simulado;
        this.temPreInscricao = temPreInscricao;
        this.agendado = agendado;
        this.temVagaRemanesc = temVagaRemanesc;
        this.geraCodLocalinsc = geraCodLocalinsc;
        this.lastnumcand = lastnumcand;
        this.exigeDocingresso = exigeDocingresso;
        this.ingrEnturmaPreMatr = ingrEnturmaPreMatr;
        this.ingrExigeRespLegal = ingrExigeRespLegal;
    }
    
    /** full constructor */
    public Concurso(String concurso, GrupoEncargos grupoEncargos, PeriodoLetivo periodoLetivo, PlanoPgtoPadrao planoPgtoPadrao, GrupoDescontos grupoDescontos, String descricao, String status, short numMaxOpcoes, String tipoClassificacao, Short chamadaAtual, char temBoleto, Short boletoBanco, String boletoAgencia, String boletoContaBanco, String boletoInstrucoes, Date boletoDiaVencimento, String boletoCarteira, String boletoEspecieDoc, String boletoAceite, BigDecimal boletoValor, String boletoEspecie, char inscrAberta, char publicResult, char publicProva, Date dtInicio, Date dtFim, char publicSala, Character entregaDocs, String instrucoesConcurso, Long NDiasVencBol, char ignoraOrdemChamada, short numDigCod, String boletoConvenio, char restringeLocalProva, Date dtVest, char exigirRespFinan, String ingrMens, Date ingrDtini, Date ingrDtfim, Date ingrBolDtVenc, char disponivelWeb, char simulado, Character utilizaEnemVestib, char temPreInscricao,char agendado, Short NDiasVencBolMatr, Character matriculaAvulsa, char temVagaRemanesc, char geraCodLocalinsc, BigDecimal minTotpontos, long lastnumcand, String colaboradorMeta, String tipoConcurso, char exigeDocingresso, Short modeloBoleto, Short idadeMinima, Character imprimirRequerimento, String msnEntrevista, char ingrEnturmaPreMatr, Character exigeLocalProva, Character ingrEscolhePlano, Short ingrMaxRespFinan, Character agendamentoMesmoDia, String unidadeResponsavel, String faculdade, Byte subperiodo, char ingrExigeRespLegal, String tipoQuestionario, String questionario, String aplicacao, Character ingrVerFinan, String tipoIngresso, Character agendamentoProva, Character convManualOutroCurso, Set<ColaboradorVest> colaboradorVests, Set<ConcursoContinuo> concursoContinuosForConcursoParcial, Set<ProvaGabarito> provaGabaritos, Set<ConcursoContinuo> concursoContinuosForConcurso, Set<Candidato> candidatos, Set<DescontoCurriculo> descontoCurriculos, Set<Avaliado> avaliados, Set<ConfigVestOnline> configVestOnlines, ManualCandidato manualCandidato, IngressoInstruc ingressoInstruc, Set<DescEspecial> descEspecials, Set<Simulado> simulados, Set<ConcursoVagas> concursoVagasesForConcursoVagas, Set<ConcursoVagas> concursoVagasesForConcurso, Set<AreaConcurso> areaConcursos, Set<SalaVest> salaVests, Set<ConcursoIngresso> concursoIngressos, Set<ConcursoParcelas> concursoParcelases, Set<OfertaCurso> ofertaCursos, Set<ConcursoAgenda> concursoAgendas, Set<ConcursoEtapa> concursoEtapas, Set<LocalinscConcurso> localinscConcursos, EditalConcurso editalConcurso) {
        // Assigns every argument as given, with no checks or copies. Primitive flags come in as
        // values, while dates, decimals and sets are kept as the caller's own objects.
        this.concurso = concurso;
        this.grupoEncargos = grupoEncargos;
        this.periodoLetivo = periodoLetivo;
        this.planoPgtoPadrao = planoPgtoPadrao;
        this.grupoDescontos = grupoDescontos;
        this.descricao = descricao;
        this.status = status;
        this.numMaxOpcoes = numMaxOpcoes;
        this.tipoClassificacao = tipoClassificacao;
        this.chamadaAtual = chamadaAtual;
        this.temBoleto = temBoleto;
        this.boletoBanco = boletoBanco;
        this.boletoAgencia = boletoAgencia;
        this.boletoContaBanco = boletoContaBanco;
        this.boletoInstrucoes = boletoInstrucoes;
        this.boletoDiaVencimento = boletoDiaVencimento;
        this.boletoCarteira = boletoCarteira;
        this.boletoEspecieDoc = boletoEspecieDoc;
        this.boletoAceite = boletoAceite;
        this.boletoValor = boletoValor;
        this.boletoEspecie = boletoEspecie;
        this.inscrAberta = inscrAberta;
        this.publicResult = publicResult;
        this.publicProva = publicProva;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.publicSala = publicSala;
        this.entregaDocs = entregaDocs;
        this.instrucoesConcurso = instrucoesConcurso;
        this.NDiasVencBol = NDiasVencBol;
        this.ignoraOrdemChamada = ignoraOrdemChamada;
        this.numDigCod = numDigCod;
        this.boletoConvenio = boletoConvenio;
        this.restringeLocalProva = restringeLocalProva;
        this.dtVest = dtVest;
        this.exigirRespFinan = exigirRespFinan;
        this.ingrMens = ingrMens;
        this.ingrDtini = ingrDtini;
        this.ingrDtfim = ingrDtfim;
        this.ingrBolDtVenc = ingrBolDtVenc;
        this.disponivelWeb = disponivelWeb;
        this.simulado = simulado;
        this.utilizaEnemVestib = utilizaEnemVestib;
        this.temPreInscricao = temPreInscricao;
        this.agendado = agendado;
        this.NDiasVencBolMatr = NDiasVencBolMatr;
        this.matriculaAvulsa = matriculaAvulsa;
        this.temVagaRemanesc = temVagaRemanesc;
        this.geraCodLocalinsc = geraCodLocalinsc;
        this.minTotpontos = minTotpontos;
        this.lastnumcand = lastnumcand;
        this.colaboradorMeta = colaboradorMeta;
        this.tipoConcurso = tipoConcurso;
        this.exigeDocingresso = exigeDocingresso;
        this.modeloBoleto = modeloBoleto;
        this.idadeMinima = idadeMinima;
        this.imprimirRequerimento = imprimirRequerimento;
        this.msnEntrevista = msnEntrevista;
        this.ingrEnturmaPreMatr = ingrEnturmaPreMatr;
        this.exigeLocalProva = exigeLocalProva;
        this.ingrEscolhePlano = ingrEscolhePlano;
        this.ingrMaxRespFinan = ingrMaxRespFinan;
        this.agendamentoMesmoDia = agendamentoMesmoDia;
        this.unidadeResponsavel = unidadeResponsavel;
        this.faculdade = faculdade;
        this.subperiodo = subperiodo;
        this.ingrExigeRespLegal = ingrExigeRespLegal;
        this.tipoQuestionario = tipoQuestionario;
        this.questionario = questionario;
        this.aplicacao = aplicacao;
        this.ingrVerFinan = ingrVerFinan;
        this.tipoIngresso = tipoIngresso;
        this.agendamentoProva = agendamentoProva;
        this.convManualOutroCurso = convManualOutroCurso;
        // From here the collections are stored by reference. A set passed in is shared with the
        // caller, so later changes through either reference show in both. A null argument replaces
        // the empty HashSet from the field initialiser, after which that getter returns null.
        this.colaboradorVests = colaboradorVests;
        this.concursoContinuosForConcursoParcial = concursoContinuosForConcursoParcial;
        this.provaGabaritos = provaGabaritos;
        this.concursoContinuosForConcurso = concursoContinuosForConcurso;
        this.candidatos = candidatos;
        this.descontoCurriculos = descontoCurriculos;
        this.avaliados = avaliados;
        this.configVestOnlines = configVestOnlines;
        this.manualCandidato = manualCandidato;
        this.ingressoInstruc = ingressoInstruc;
        this.descEspecials = descEspecials;
        this.simulados = simulados;
        this.concursoVagasesForConcursoVagas = concursoVagasesForConcursoVagas;
        this.concursoVagasesForConcurso = concursoVagasesForConcurso;
        this.areaConcursos = areaConcursos;
        this.salaVests = salaVests;
        this.concursoIngressos = concursoIngressos;
        this.concursoParcelases = concursoParcelases;
        this.ofertaCursos = ofertaCursos;
        this.concursoAgendas = concursoAgendas;
        this.concursoEtapas = concursoEtapas;
        this.localinscConcursos = localinscConcursos;
        this.editalConcurso = editalConcurso;
    }

   
    // Property accessors
    @Id 
    
    @Column(name="CONCURSO", unique=true, nullable=false, length=20)

    public String getConcurso() {
        // Because @Id sits on this getter, the whole entity uses property access. The provider
        // loads and saves state through these getters and setters, so logic added to any accessor
        // also runs on load and flush, and mapping annotations placed on the fields would be
        // ignored.
        return this.concurso;
    }
    
    /**
     * JPA expects the identifier not to change once the entity is persistent. This setter does not
     * stop it, so call it only before the first persist.
     */
    public void setConcurso(String concurso) {
        this.concurso = concurso;
    }

/**
 * LAZY lets the provider defer loading the parent until it is first read. JPA treats this as a
 * hint, so the reference may also arrive already loaded. Reading a deferred reference after its
 * persistence context has closed can fail, depending on the provider.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="GRUPO_ENCARGO")

    public GrupoEncargos getGrupoEncargos() {
        return this.grupoEncargos;
    }
    
    public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
        this.grupoEncargos = grupoEncargos;
    }

/**
 * The period is identified by two columns, so the join needs both. The list pairs each local
 * column with the column it references in the PeriodoLetivo table, and both are NOT NULL.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( {
        // ANO matches ANO directly, while the local SEMESTRE column holds the referenced PERIODO
        // value. A row therefore joins the period whose ANO equals its ANO and whose PERIODO
        // equals its SEMESTRE.
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false), 
        @JoinColumn(name="SEMESTRE", referencedColumnName="PERIODO", nullable=false) } )

    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }
    
    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PLANOPAG")

    public PlanoPgtoPadrao getPlanoPgtoPadrao() {
        return this.planoPgtoPadrao;
    }
    
    public void setPlanoPgtoPadrao(PlanoPgtoPadrao planoPgtoPadrao) {
        this.planoPgtoPadrao = planoPgtoPadrao;
    }

@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="GRUPO_DESCONTO")

    public GrupoDescontos getGrupoDescontos() {
        return this.grupoDescontos;
    }
    
    public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
        this.grupoDescontos = grupoDescontos;
    }

    
    /**
     * length only sizes the column in a generated schema; the setter does not trim or check the
     * text. This holds for every length attribute in this class, including the 2000-character text
     * columns.
     */
    @Column(name="DESCRICAO", length=100)

    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    
    @Column(name="STATUS", nullable=false, length=15)

    public String getStatus() {
        return this.status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }

    
    /**
     * precision=3 and scale=0 describe a whole number of at most three digits, so stored values
     * run up to 999 even though a short reaches 32767.
     */
    @Column(name="NUM_MAX_OPCOES", nullable=false, precision=3, scale=0)

    public short getNumMaxOpcoes() {
        return this.numMaxOpcoes;
    }
    
    public void setNumMaxOpcoes(short numMaxOpcoes) {
        this.numMaxOpcoes = numMaxOpcoes;
    }

    
    @Column(name="TIPO_CLASSIFICACAO", length=30)

    public String getTipoClassificacao() {
        return this.tipoClassificacao;
    }
    
    public void setTipoClassificacao(String tipoClassificacao) {
        this.tipoClassificacao = tipoClassificacao;
    }

    
    /**
     * Nullable column, so a row whose CHAMADA_ATUAL is NULL loads as null. Unboxing that into a
     * short throws NullPointerException, so callers must check first.
     */
    @Column(name="CHAMADA_ATUAL", precision=3, scale=0)

    public Short getChamadaAtual() {
        return this.chamadaAtual;
    }
    
    public void setChamadaAtual(Short chamadaAtual) {
        this.chamadaAtual = chamadaAtual;
    }

    
    /**
     * The value is not tied to the boleto fields in this class: setting it does not clear or
     * require any of them, and any character is accepted.
     */
    @Column(name="TEM_BOLETO", nullable=false, length=1)

    public char getTemBoleto() {
        return this.temBoleto;
    }
    
    public void setTemBoleto(char temBoleto) {
        this.temBoleto = temBoleto;
    }

    
    @Column(name="BOLETO_BANCO", precision=3, scale=0)

    public Short getBoletoBanco() {
        return this.boletoBanco;
    }
    
    public void setBoletoBanco(Short boletoBanco) {
        this.boletoBanco = boletoBanco;
    }

    
    /**
     * Held as text rather than a number, so leading zeros in the stored value are kept as written.
     */
    @Column(name="BOLETO_AGENCIA", length=7)

    public String getBoletoAgencia() {
        return this.boletoAgencia;
    }
    
    public void setBoletoAgencia(String boletoAgencia) {
        this.boletoAgencia = boletoAgencia;
    }

    
    @Column(name="BOLETO_CONTA_BANCO", length=15)

    public String getBoletoContaBanco() {
        return this.boletoContaBanco;
    }
    
    public void setBoletoContaBanco(String boletoContaBanco) {
        this.boletoContaBanco = boletoContaBanco;
    }

    
    @Column(name="BOLETO_INSTRUCOES", length=2000)

    public String getBoletoInstrucoes() {
        return this.boletoInstrucoes;
    }
    
    public void setBoletoInstrucoes(String boletoInstrucoes) {
        this.boletoInstrucoes = boletoInstrucoes;
    }
/**
 * TIMESTAMP keeps the time of day along with the date. Two values on the same day but at different
 * times are therefore not equal, and comparisons by day must drop the time first.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="BOLETO_DIA_VENCIMENTO", length=23)

    public Date getBoletoDiaVencimento() {
        return this.boletoDiaVencimento;
    }
    
    public void setBoletoDiaVencimento(Date boletoDiaVencimento) {
        this.boletoDiaVencimento = boletoDiaVencimento;
    }

    
    @Column(name="BOLETO_CARTEIRA", length=10)

    public String getBoletoCarteira() {
        return this.boletoCarteira;
    }
    
    public void setBoletoCarteira(String boletoCarteira) {
        this.boletoCarteira = boletoCarteira;
    }

    
    @Column(name="BOLETO_ESPECIE_DOC", length=10)

    public String getBoletoEspecieDoc() {
        return this.boletoEspecieDoc;
    }
    
    public void setBoletoEspecieDoc(String boletoEspecieDoc) {
        this.boletoEspecieDoc = boletoEspecieDoc;
    }

    
    @Column(name="BOLETO_ACEITE", length=10)

    public String getBoletoAceite() {
        return this.boletoAceite;
    }
    
    public void setBoletoAceite(String boletoAceite) {
        this.boletoAceite = boletoAceite;
    }

    
    /**
     * precision=10 caps the total number of digits the column holds for the amount.
     */
    @Column(name="BOLETO_VALOR", precision=10)

    public BigDecimal getBoletoValor() {
        return this.boletoValor;
    }
    
    public void setBoletoValor(BigDecimal boletoValor) {
        this.boletoValor = boletoValor;
    }

    
    @Column(name="BOLETO_ESPECIE", length=2)

    public String getBoletoEspecie() {
        return this.boletoEspecie;
    }
    
    public void setBoletoEspecie(String boletoEspecie) {
        this.boletoEspecie = boletoEspecie;
    }

    
    /**
     * Like every NOT NULL flag in this class, it is an argument of the minimal constructor, so a
     * row built that way always carries an explicit value.
     */
    @Column(name="INSCR_ABERTA", nullable=false, length=1)

    public char getInscrAberta() {
        return this.inscrAberta;
    }
    
    public void setInscrAberta(char inscrAberta) {
        this.inscrAberta = inscrAberta;
    }

    
    @Column(name="PUBLIC_RESULT", nullable=false, length=1)

    public char getPublicResult() {
        return this.publicResult;
    }
    
    public void setPublicResult(char publicResult) {
        this.publicResult = publicResult;
    }

    
    @Column(name="PUBLIC_PROVA", nullable=false, length=1)

    public char getPublicProva() {
        return this.publicProva;
    }
    
    public void setPublicProva(char publicProva) {
        this.publicProva = publicProva;
    }
/**
 * Also a TIMESTAMP, so the start keeps its time of day; the same applies to DT_FIM, DT_VEST and
 * the INGR_ dates below.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_INICIO", length=23)

    public Date getDtInicio() {
        return this.dtInicio;
    }
    
    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_FIM", length=23)

    public Date getDtFim() {
        return this.dtFim;
    }
    
    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    
    @Column(name="PUBLIC_SALA", nullable=false, length=1)

    public char getPublicSala() {
        return this.publicSala;
    }
    
    public void setPublicSala(char publicSala) {
        this.publicSala = publicSala;
    }

    
    /**
     * Nullable Character, so this flag has a third state, null, beyond whatever characters are
     * stored. Code that unboxes it must check for null first.
     */
    @Column(name="ENTREGA_DOCS", length=1)

    public Character getEntregaDocs() {
        return this.entregaDocs;
    }
    
    public void setEntregaDocs(Character entregaDocs) {
        this.entregaDocs = entregaDocs;
    }

    
    @Column(name="INSTRUCOES_CONCURSO", length=2000)

    public String getInstrucoesConcurso() {
        return this.instrucoesConcurso;
    }
    
    public void setInstrucoesConcurso(String instrucoesConcurso) {
        this.instrucoesConcurso = instrucoesConcurso;
    }

    
    /**
     * An accessor pair named getNDiasVencBol gives, by JavaBeans naming, the property name
     * NDiasVencBol unchanged, because its first two letters are capitals. That full name, not
     * nDiasVencBol, is what queries must use. The same rule applies to NDiasVencBolMatr.
     */
    @Column(name="N_DIAS_VENC_BOL", precision=10, scale=0)

    public Long getNDiasVencBol() {
        return this.NDiasVencBol;
    }
    
    public void setNDiasVencBol(Long NDiasVencBol) {
        this.NDiasVencBol = NDiasVencBol;
    }

    
    @Column(name="IGNORA_ORDEM_CHAMADA", nullable=false, length=1)

    public char getIgnoraOrdemChamada() {
        return this.ignoraOrdemChamada;
    }
    
    public void setIgnoraOrdemChamada(char ignoraOrdemChamada) {
        this.ignoraOrdemChamada = ignoraOrdemChamada;
    }

    
    /**
     * NOT NULL three-digit column in a primitive short; the minimal constructor requires it and 0
     * is its starting value otherwise.
     */
    @Column(name="NUM_DIG_COD", nullable=false, precision=3, scale=0)

    public short getNumDigCod() {
        return this.numDigCod;
    }
    
    public void setNumDigCod(short numDigCod) {
        this.numDigCod = numDigCod;
    }

    
    @Column(name="BOLETO_CONVENIO", length=20)

    public String getBoletoConvenio() {
        return this.boletoConvenio;
    }
    
    public void setBoletoConvenio(String boletoConvenio) {
        this.boletoConvenio = boletoConvenio;
    }

    
    @Column(name="RESTRINGE_LOCAL_PROVA", nullable=false, length=1)

    public char getRestringeLocalProva() {
        return this.restringeLocalProva;
    }
    
    public void setRestringeLocalProva(char restringeLocalProva) {
        this.restringeLocalProva = restringeLocalProva;
    }
/**
 * Independent of dtInicio and dtFim; no ordering among these dates is kept here.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_VEST", length=23)

    public Date getDtVest() {
        return this.dtVest;
    }
    
    public void setDtVest(Date dtVest) {
        this.dtVest = dtVest;
    }

    
    @Column(name="EXIGIR_RESP_FINAN", nullable=false, length=1)

    public char getExigirRespFinan() {
        return this.exigirRespFinan;
    }
    
    public void setExigirRespFinan(char exigirRespFinan) {
        this.exigirRespFinan = exigirRespFinan;
    }

    
    @Column(name="INGR_MENS", length=2000)

    public String getIngrMens() {
        return this.ingrMens;
    }
    
    public void setIngrMens(String ingrMens) {
        this.ingrMens = ingrMens;
    }
/**
 * ingrDtini and ingrDtfim form a second date pair, separate from dtInicio and dtFim, and are
 * equally unchecked.
 */
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="INGR_DTINI", length=23)

    public Date getIngrDtini() {
        return this.ingrDtini;
    }
    
    public void setIngrDtini(Date ingrDtini) {
        this.ingrDtini = ingrDtini;
    }
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="INGR_DTFIM", length=23)

    public Date getIngrDtfim() {
        return this.ingrDtfim;
    }
    
    public void setIngrDtfim(Date ingrDtfim) {
        this.ingrDtfim = ingrDtfim;
    }
@Temporal(TemporalType.TIMESTAMP)
    @Column(name="INGR_BOL_DT_VENC", length=23)

    public Date getIngrBolDtVenc() {
        return this.ingrBolDtVenc;
    }
    
    public void setIngrBolDtVenc(Date ingrBolDtVenc) {
        this.ingrBolDtVenc = ingrBolDtVenc;
    }

    
    @Column(name="DISPONIVEL_WEB", nullable=false, length=1)

    public char getDisponivelWeb() {
        return this.disponivelWeb;
    }
    
    public void setDisponivelWeb(char disponivelWeb) {
        this.disponivelWeb = disponivelWeb;
    }

    
    @Column(name="SIMULADO", nullable=false, length=1)

    public char getSimulado() {
        return this.simulado;
    }
    
    public void setSimulado(char simulado) {
        this.simulado = simulado;
    }

    
    /**
     * Nullable flag held as Character; a NULL column loads as null.
     */
    @Column(name="UTILIZA_ENEM_VESTIB", length=1)

    public Character getUtilizaEnemVestib() {
        return this.utilizaEnemVestib;
    }
    
    public void setUtilizaEnemVestib(Character utilizaEnemVestib) {
        this.utilizaEnemVestib = utilizaEnemVestib;
    }

  
    @Column(name="TEM_PRE_INSCRICAO", nullable=false, length=1)

    public char getTemPreInscricao() {
        return this.temPreInscricao;
    }
    
    public void setTemPreInscricao(char temPreInscricao) {
        this.temPreInscricao = temPreInscricao;
    }

   
    @Column(name="AGENDADO", nullable=false, length=1)
    public char getAgendado() {
        return this.agendado;
    }

    public void setAgendado(char agendado) {
        this.agendado = agendado;
    }
    
    /**
     * Nullable three-digit column in a Short, distinct from NDiasVencBol, which is a Long with ten
     * digits.
     */
    @Column(name="N_DIAS_VENC_BOL_MATR", precision=3, scale=0)

    public Short getNDiasVencBolMatr() {
        return this.NDiasVencBolMatr;
    }
    
    public void setNDiasVencBolMatr(Short NDiasVencBolMatr) {
        this.NDiasVencBolMatr = NDiasVencBolMatr;
    }

    
    @Column(name="MATRICULA_AVULSA", length=1)

    public Character getMatriculaAvulsa() {
        return this.matriculaAvulsa;
    }
    
    public void setMatriculaAvulsa(Character matriculaAvulsa) {
        this.matriculaAvulsa = matriculaAvulsa;
    }

    
    @Column(name="TEM_VAGA_REMANESC", nullable=false, length=1)

    public char getTemVagaRemanesc() {
        return this.temVagaRemanesc;
    }
    
    public void setTemVagaRemanesc(char temVagaRemanesc) {
        this.temVagaRemanesc = temVagaRemanesc;
    }

    
    @Column(name="GERA_COD_LOCALINSC", nullable=false, length=1)

    public char getGeraCodLocalinsc() {
        return this.geraCodLocalinsc;
    }
    
    public void setGeraCodLocalinsc(char geraCodLocalinsc) {
        this.geraCodLocalinsc = geraCodLocalinsc;
    }

    
    /**
     * precision=6 bounds the total digits. BigDecimal equals also compares scale, so 2.0 and 2.00
     * are unequal while compareTo returns 0; compare thresholds with compareTo.
     */
    @Column(name="MIN_TOTPONTOS", precision=6)

    public BigDecimal getMinTotpontos() {
        return this.minTotpontos;
    }
    
    public void setMinTotpontos(BigDecimal minTotpontos) {
        this.minTotpontos = minTotpontos;
    }

    
    /**
     * Ten digits fit easily in a long, whose range is far wider than the column.
     */
    @Column(name="LASTNUMCAND", nullable=false, precision=10, scale=0)

    public long getLastnumcand() {
        return this.lastnumcand;
    }
    
    public void setLastnumcand(long lastnumcand) {
        this.lastnumcand = lastnumcand;
    }

    
    @Column(name="COLABORADOR_META", length=20)

    public String getColaboradorMeta() {
        return this.colaboradorMeta;
    }
    
    public void setColaboradorMeta(String colaboradorMeta) {
        this.colaboradorMeta = colaboradorMeta;
    }

    
    @Column(name="TIPO_CONCURSO", length=40)

    public String getTipoConcurso() {
        return this.tipoConcurso;
    }
    
    public void setTipoConcurso(String tipoConcurso) {
        this.tipoConcurso = tipoConcurso;
    }

    
    @Column(name="EXIGE_DOCINGRESSO", nullable=false, length=1)

    public char getExigeDocingresso() {
        return this.exigeDocingresso;
    }
    
    public void setExigeDocingresso(char exigeDocingresso) {
        this.exigeDocingresso = exigeDocingresso;
    }

    
    @Column(name="MODELO_BOLETO", precision=3, scale=0)

    public Short getModeloBoleto() {
        return this.modeloBoleto;
    }
    
    public void setModeloBoleto(Short modeloBoleto) {
        this.modeloBoleto = modeloBoleto;
    }

    
    /**
     * Nullable Short, so a missing minimum reads as null, not 0.
     */
    @Column(name="IDADE_MINIMA", precision=3, scale=0)

    public Short getIdadeMinima() {
        return this.idadeMinima;
    }
    
    public void setIdadeMinima(Short idadeMinima) {
        this.idadeMinima = idadeMinima;
    }

    
    @Column(name="IMPRIMIR_REQUERIMENTO", length=1)

    public Character getImprimirRequerimento() {
        return this.imprimirRequerimento;
    }
    
    public void setImprimirRequerimento(Character imprimirRequerimento) {
        this.imprimirRequerimento = imprimirRequerimento;
    }

    
    @Column(name="MSN_ENTREVISTA", length=2000)

    public String getMsnEntrevista() {
        return this.msnEntrevista;
    }
    
    public void setMsnEntrevista(String msnEntrevista) {
        this.msnEntrevista = msnEntrevista;
    }

    
    @Column(name="INGR_ENTURMA_PRE_MATR", nullable=false, length=1)

    public char getIngrEnturmaPreMatr() {
        return this.ingrEnturmaPreMatr;
    }
    
    public void setIngrEnturmaPreMatr(char ingrEnturmaPreMatr) {
        this.ingrEnturmaPreMatr = ingrEnturmaPreMatr;
    }

    
    @Column(name="EXIGE_LOCAL_PROVA", length=1)

    public Character getExigeLocalProva() {
        return this.exigeLocalProva;
    }
    
    public void setExigeLocalProva(Character exigeLocalProva) {
        this.exigeLocalProva = exigeLocalProva;
    }

    
    @Column(name="INGR_ESCOLHE_PLANO", length=1)

    public Character getIngrEscolhePlano() {
        return this.ingrEscolhePlano;
    }
    
    public void setIngrEscolhePlano(Character ingrEscolhePlano) {
        this.ingrEscolhePlano = ingrEscolhePlano;
    }

    
    /**
     * Nullable three-digit value, separate from the NOT NULL flag exigirRespFinan.
     */
    @Column(name="INGR_MAX_RESP_FINAN", precision=3, scale=0)

    public Short getIngrMaxRespFinan() {
        return this.ingrMaxRespFinan;
    }
    
    public void setIngrMaxRespFinan(Short ingrMaxRespFinan) {
        this.ingrMaxRespFinan = ingrMaxRespFinan;
    }

    
    @Column(name="AGENDAMENTO_MESMO_DIA", length=1)
    
    public Character getAgendamentoMesmoDia() {
        return this.agendamentoMesmoDia;
    }
    
    public void setAgendamentoMesmoDia(Character agendamentoMesmoDia) {
        this.agendamentoMesmoDia = agendamentoMesmoDia;
    }

    
    @Column(name="UNIDADE_RESPONSAVEL", length=20)

    public String getUnidadeResponsavel() {
        return this.unidadeResponsavel;
    }
    
    public void setUnidadeResponsavel(String unidadeResponsavel) {
        this.unidadeResponsavel = unidadeResponsavel;
    }

    
    @Column(name="FACULDADE", length=20)

    public String getFaculdade() {
        return this.faculdade;
    }
    
    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }

    
    /**
     * The Byte type holds up to 127, above the column's two digits.
     */
    @Column(name="SUBPERIODO", precision=2, scale=0)

    public Byte getSubperiodo() {
        return this.subperiodo;
    }
    
    public void setSubperiodo(Byte subperiodo) {
        this.subperiodo = subperiodo;
    }

    
    @Column(name="INGR_EXIGE_RESP_LEGAL", nullable=false, length=1)

    public char getIngrExigeRespLegal() {
        return this.ingrExigeRespLegal;
    }
    
    public void setIngrExigeRespLegal(char ingrExigeRespLegal) {
        this.ingrExigeRespLegal = ingrExigeRespLegal;
    }

    
    @Column(name="TIPO_QUESTIONARIO", length=20)

    public String getTipoQuestionario() {
        return this.tipoQuestionario;
    }
    
    public void setTipoQuestionario(String tipoQuestionario) {
        this.tipoQuestionario = tipoQuestionario;
    }

    
    @Column(name="QUESTIONARIO", length=20)

    public String getQuestionario() {
        return this.questionario;
    }
    
    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    
    @Column(name="APLICACAO", length=20)

    public String getAplicacao() {
        return this.aplicacao;
    }
    
    public void setAplicacao(String aplicacao) {
        this.aplicacao = aplicacao;
    }

    
    @Column(name="INGR_VER_FINAN", length=1)

    public Character getIngrVerFinan() {
        return this.ingrVerFinan;
    }
    
    public void setIngrVerFinan(Character ingrVerFinan) {
        this.ingrVerFinan = ingrVerFinan;
    }

    
    @Column(name="TIPO_INGRESSO", length=20)

    public String getTipoIngresso() {
        return this.tipoIngresso;
    }
    
    public void setTipoIngresso(String tipoIngresso) {
        this.tipoIngresso = tipoIngresso;
    }

    
    @Column(name="AGENDAMENTO_PROVA", length=1)

    public Character getAgendamentoProva() {
        return this.agendamentoProva;
    }
    
    public void setAgendamentoProva(Character agendamentoProva) {
        this.agendamentoProva = agendamentoProva;
    }

    
    @Column(name="CONV_MANUAL_OUTRO_CURSO", length=1)

    public Character getConvManualOutroCurso() {
        return this.convManualOutroCurso;
    }
    
    public void setConvManualOutroCurso(Character convManualOutroCurso) {
        this.convManualOutroCurso = convManualOutroCurso;
    }

/**
 * Inverse side: the foreign key lives in ColaboradorVest's concurso property. Adding an element to
 * this set alone writes nothing to the database; the child's reference must be set too. The same
 * holds for every mappedBy collection below.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ColaboradorVest> getColaboradorVests() {
        return this.colaboradorVests;
    }
    
    /**
     * Replaces the set object itself; nothing from the previous set is kept or merged.
     */
    public void setColaboradorVests(Set<ColaboradorVest> colaboradorVests) {
        this.colaboradorVests = colaboradorVests;
    }

/**
 * Filled from children whose concursoByConcursoParcial points at this entity; the set below uses
 * concursoByConcurso instead.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="concursoByConcursoParcial")

    public Set<ConcursoContinuo> getConcursoContinuosForConcursoParcial() {
        return this.concursoContinuosForConcursoParcial;
    }
    
    public void setConcursoContinuosForConcursoParcial(Set<ConcursoContinuo> concursoContinuosForConcursoParcial) {
        this.concursoContinuosForConcursoParcial = concursoContinuosForConcursoParcial;
    }

/**
 * No cascade is declared on any relation in this class. Persisting or removing a Concurso
 * therefore does not persist or remove its children, which must be handled one by one.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ProvaGabarito> getProvaGabaritos() {
        return this.provaGabaritos;
    }
    
    public void setProvaGabaritos(Set<ProvaGabarito> provaGabaritos) {
        this.provaGabaritos = provaGabaritos;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concursoByConcurso")

    public Set<ConcursoContinuo> getConcursoContinuosForConcurso() {
        return this.concursoContinuosForConcurso;
    }
    
    public void setConcursoContinuosForConcurso(Set<ConcursoContinuo> concursoContinuosForConcurso) {
        this.concursoContinuosForConcurso = concursoContinuosForConcurso;
    }

/**
 * LAZY keeps the candidates out of an ordinary load; first iteration of the set triggers the
 * query.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<Candidato> getCandidatos() {
        return this.candidatos;
    }
    
    public void setCandidatos(Set<Candidato> candidatos) {
        this.candidatos = candidatos;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<DescontoCurriculo> getDescontoCurriculos() {
        return this.descontoCurriculos;
    }
    
    public void setDescontoCurriculos(Set<DescontoCurriculo> descontoCurriculos) {
        this.descontoCurriculos = descontoCurriculos;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<Avaliado> getAvaliados() {
        return this.avaliados;
    }
    
    public void setAvaliados(Set<Avaliado> avaliados) {
        this.avaliados = avaliados;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ConfigVestOnline> getConfigVestOnlines() {
        return this.configVestOnlines;
    }
    
    public void setConfigVestOnlines(Set<ConfigVestOnline> configVestOnlines) {
        this.configVestOnlines = configVestOnlines;
    }

/**
 * The link is held in ManualCandidato's concurso property; setting this reference alone does not
 * connect the rows. LAZY is only a hint here, as for the other relations.
 */
@OneToOne(fetch=FetchType.LAZY, mappedBy="concurso")

    public ManualCandidato getManualCandidato() {
        return this.manualCandidato;
    }
    
    public void setManualCandidato(ManualCandidato manualCandidato) {
        this.manualCandidato = manualCandidato;
    }

/**
 * Same arrangement as manualCandidato: the child side holds the link and this reference only
 * mirrors it.
 */
@OneToOne(fetch=FetchType.LAZY, mappedBy="concurso")

    public IngressoInstruc getIngressoInstruc() {
        return this.ingressoInstruc;
    }
    
    public void setIngressoInstruc(IngressoInstruc ingressoInstruc) {
        this.ingressoInstruc = ingressoInstruc;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<DescEspecial> getDescEspecials() {
        return this.descEspecials;
    }
    
    public void setDescEspecials(Set<DescEspecial> descEspecials) {
        this.descEspecials = descEspecials;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<Simulado> getSimulados() {
        return this.simulados;
    }
    
    public void setSimulados(Set<Simulado> simulados) {
        this.simulados = simulados;
    }

/**
 * Filled from children whose concursoByConcursoVagas points here; the next set follows
 * concursoByConcurso.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="concursoByConcursoVagas")

    public Set<ConcursoVagas> getConcursoVagasesForConcursoVagas() {
        return this.concursoVagasesForConcursoVagas;
    }
    
    public void setConcursoVagasesForConcursoVagas(Set<ConcursoVagas> concursoVagasesForConcursoVagas) {
        this.concursoVagasesForConcursoVagas = concursoVagasesForConcursoVagas;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concursoByConcurso")

    public Set<ConcursoVagas> getConcursoVagasesForConcurso() {
        return this.concursoVagasesForConcurso;
    }
    
    public void setConcursoVagasesForConcurso(Set<ConcursoVagas> concursoVagasesForConcurso) {
        this.concursoVagasesForConcurso = concursoVagasesForConcurso;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<AreaConcurso> getAreaConcursos() {
        return this.areaConcursos;
    }
    
    public void setAreaConcursos(Set<AreaConcurso> areaConcursos) {
        this.areaConcursos = areaConcursos;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<SalaVest> getSalaVests() {
        return this.salaVests;
    }
    
    public void setSalaVests(Set<SalaVest> salaVests) {
        this.salaVests = salaVests;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ConcursoIngresso> getConcursoIngressos() {
        return this.concursoIngressos;
    }
    
    public void setConcursoIngressos(Set<ConcursoIngresso> concursoIngressos) {
        this.concursoIngressos = concursoIngressos;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ConcursoParcelas> getConcursoParcelases() {
        return this.concursoParcelases;
    }
    
    public void setConcursoParcelases(Set<ConcursoParcelas> concursoParcelases) {
        this.concursoParcelases = concursoParcelases;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<OfertaCurso> getOfertaCursos() {
        return this.ofertaCursos;
    }
    
    public void setOfertaCursos(Set<OfertaCurso> ofertaCursos) {
        this.ofertaCursos = ofertaCursos;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ConcursoAgenda> getConcursoAgendas() {
        return this.concursoAgendas;
    }
    
    public void setConcursoAgendas(Set<ConcursoAgenda> concursoAgendas) {
        this.concursoAgendas = concursoAgendas;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<ConcursoEtapa> getConcursoEtapas() {
        return this.concursoEtapas;
    }
    
    public void setConcursoEtapas(Set<ConcursoEtapa> concursoEtapas) {
        this.concursoEtapas = concursoEtapas;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="concurso")

    public Set<LocalinscConcurso> getLocalinscConcursos() {
        return this.localinscConcursos;
    }
    
    public void setLocalinscConcursos(Set<LocalinscConcurso> localinscConcursos) {
        this.localinscConcursos = localinscConcursos;
    }

/**
 * Last inverse one-to-one: EditalConcurso's concurso property holds the link, and this reference
 * only mirrors it.
 */
@OneToOne(fetch=FetchType.LAZY, mappedBy="concurso")

    public EditalConcurso getEditalConcurso() {
        return this.editalConcurso;
    }
    
    public void setEditalConcurso(EditalConcurso editalConcurso) {
        this.editalConcurso = editalConcurso;
    }
}
