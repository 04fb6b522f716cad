/*
 * Maps one LY_CANDIDATO row to a JPA entity keyed by a contest code and a candidate code. Because
 * the id annotation sits on getId, JPA reads the whole mapping from annotations on the getters.
 * The CONCURSO column is shared by the id and by the contest, area and agenda joins, and only the
 * id writes it. The AREA and HORARIO_PROVA halves of the two composite joins are written by
 * getCodigoArea and getHorarioProva, which read them from the associated entities' ids when the
 * row is written; their setters drop whatever value is loaded. The collections and one-to-one
 * links at the end are inverse sides, owned by a candidato property on the other entity.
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

/**
 * JPA uses the no-arg constructor below to build instances when loading rows; the other two
 * constructors are for application code. Mapping comes from the getters, so any new getter and
 * setter pair in bean form becomes a mapped column unless it is marked transient.
 */
@Entity
@Table(name = "LY_CANDIDATO")
public class Candidato implements Serializable {

    /**
     * Kept at 1. Java serialization compares this value when reading, so a mismatch between the
     * writing and reading class fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Composite key of contest and candidate codes, mapped on getId. It is the only property
     * through which the CONCURSO column is ever written.
     */
    private CandidatoId id;
    private Instituicao instituicaoByOutraFaculdade;
    /**
     * Holds the contest entity, but its join column is read-only. The stored contest code comes
     * from id, so this field and id must name the same contest.
     */
    private Concurso concurso;
    private Aluno aluno;
    private AreaConcurso areaConcurso;
    private LinguaVest linguaVest;
    private Docente docente;
    private Curriculo curriculo;
    private UnidadeFisica unidadeFisica;
    private Instituicao instituicaoByInstituicaoAnterior;
    private ConcursoAgenda concursoAgenda;
    private Colaborador colaborador;
    private Pessoa pessoa;
    private String sala;
    private String nomeCompl;
    private String nomeAbrev;
    private Date dtNasc;
    private String municipioNasc;
    private String paisNasc;
    private String nacionalidade;
    private String nomePai;
    private String nomeMae;
    /**
     * Primitive char fields back the not-null one-character columns. They can never be null, and
     * an instance made with the no-arg constructor holds the char with code 0 until one is set.
     */
    private char sexo;
    private String estadoCivil;
    private String endereco;
    private String endNum;
    private String endCompl;
    private String bairro;
    private String municipio;
    private String cep;
    private String fone;
    private String rgNum;
    private String rgTipo;
    private String rgEmissor;
    private String rgUf;
    private Date rgDtexp;
    private Short anoconcl2g;
    private char cursoSuperior;
    private char fumante;
    private char canhoto;
    /**
     * Character wrapper fields back nullable one-character columns, so null here means the column
     * is empty.
     */
    private Character treineiro;
    private BigDecimal mediaPadronizada;
    private Long classificacao;
    private Long classifCurso;
    private Character desclassificado;
    private String motivoDesclassif;
    private BigDecimal totalPontos;
    private String EMail;
    private String registroEnem;
    private BigDecimal mediaSimples;
    private String unidade;
    private char inscrInternet;
    private BigDecimal notaFinal;
    private String salaEspecial;
    private String sitCandidatoVest;
    private String senhaWeb;
    private Character boletoPago;
    private Date boletoDtPagamento;
    private Short boletoVia;
    private Long boletoNossoNumero;
    private String boletoCodBarras;
    private String boletoIpte;
    private String foneComercial;
    private String foneCelular;
    private String foneRecado;
    private String dddFone;
    private String dddFoneComercial;
    private String dddFoneCelular;
    private String dddFoneRecado;
    private Character respQuestSocecon;
    private Character enviouDocsCorreio;
    private Date dtInscricao;
    private String cpf;
    private String origemInscricao;
    private Date bolDtVenc;
    private String autenticacao;
    private String necessidadeEspecial;
    private String corRaca;
    private BigDecimal boletoValor;
    private String obs;
    private String boletoTipoPagamento;
    private BigDecimal boletoValorPago;
    private String localInscricao;
    private String modoSelecao;
    private String modoSelecaoOrig;
    private Date dtAtendimento;
    private Character cpfProprio;
    private String tipoIngresso;
    private String formacaoPai;
    private String formacaoMae;
    private Short serieCursando;
    private Long classifConcurso;
    private String nrFicha;
    private char docEntregue;
    private char isento;
    private String isentoMotivo;
    private Short etapaIngresso;
    private String etapaSituacao;
    private String tipoCred;
    private String observacao;
    private Date dtProspecto;
    private EntrevistaCandidato entrevistaCandidato;
    /**
     * Every collection starts as an empty HashSet, so an instance from the no-arg constructor
     * returns empty sets rather than null. The capacity of 0 only sizes the initial table; the set
     * grows as elements are added.
     */
    private Set<NotasVest> notasVests = new HashSet<NotasVest>(0);
    private Set<AceitePrematImg> aceitePrematImgs = new HashSet<AceitePrematImg>(0);
    private Especial especial;
    private Set<BoletosCancelados> boletosCanceladoses = new HashSet<BoletosCancelados>(0);
    private Set<OpcoesProcSeletivo> opcoesProcSeletivos = new HashSet<OpcoesProcSeletivo>(0);
    private Set<AceitePrematInstr> aceitePrematInstrs = new HashSet<AceitePrematInstr>(0);
    private Set<SalaEtapaCand> salaEtapaCands = new HashSet<SalaEtapaCand>(0);
    private Set<ListaEspera> listaEsperas = new HashSet<ListaEspera>(0);
    private Set<Aluno> alunos = new HashSet<Aluno>(0);
    private Set<Avaliador> avaliadors = new HashSet<Avaliador>(0);
    private Set<ProvaGabarito> provaGabaritos = new HashSet<ProvaGabarito>(0);
    private Set<ClassifEtapaCand> classifEtapaCands = new HashSet<ClassifEtapaCand>(0);
    private Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos = new HashSet<AgendamentoProvaCandidato>(0);

    /**
     * This is the constructor JPA uses on load. It leaves every association null and every
     * collection empty.
     */
    public Candidato() {
    }

    /**
     * Takes exactly the key, the three associations whose join columns are declared not null, and
     * the fourteen scalar columns declared nullable = false. An instance built with it therefore
     * has a value for each not-null column, and every other field keeps its default.
     */
    public Candidato(CandidatoId id, Concurso concurso,
                     AreaConcurso areaConcurso, ConcursoAgenda concursoAgenda,
                     String nomeCompl, char sexo, String estadoCivil,
                     String endereco, String endNum, String municipio,
                     String cep, char cursoSuperior, char fumante, char canhoto,
                     char inscrInternet, String sitCandidatoVest, char docEntregue,
                     char isento) {
        this.id = id;
        this.concurso = concurso;
        this.areaConcurso = areaConcurso;
        this.concursoAgenda = concursoAgenda;
        this.nomeCompl = nomeCompl;
        this.sexo = sexo;
        this.estadoCivil = estadoCivil;
        this.endereco = endereco;
        this.endNum = endNum;
        this.municipio = municipio;
        this.cep = cep;
        this.cursoSuperior = cursoSuperior;
        this.fumante = fumante;
        this.canhoto = canhoto;
        this.inscrInternet = inscrInternet;
        this.sitCandidatoVest = sitCandidatoVest;
        this.docEntregue = docEntregue;
        this.isento = isento;
    }

    /**
     * Assigns every field one to one, with no checks or copies. Parameters follow field
     * declaration order, so swapping two arguments of the same type, such as the two Instituicao
     * or the many String ones, compiles without error.
     */
    public Candidato(CandidatoId id, Instituicao instituicaoByOutraFaculdade,
                     Concurso concurso, Aluno aluno, AreaConcurso areaConcurso,
                     LinguaVest linguaVest, Docente docente, Curriculo curriculo,
                     UnidadeFisica unidadeFisica,
                     Instituicao instituicaoByInstituicaoAnterior,
                     ConcursoAgenda concursoAgenda, Colaborador colaborador,
                     Pessoa pessoa, String sala, String nomeCompl,
                     String nomeAbrev, Date dtNasc, String municipioNasc,
                     String paisNasc, String nacionalidade, String nomePai,
                     String nomeMae, char sexo, String estadoCivil,
                     String endereco, String endNum, String endCompl,
                     String bairro, String municipio, String cep, String fone,
                     String rgNum, String rgTipo, String rgEmissor, String rgUf,
                     Date rgDtexp, Short anoconcl2g, char cursoSuperior,
                     char fumante, char canhoto, Character treineiro,
                     BigDecimal mediaPadronizada, Long classificacao,
                     Long classifCurso, Character desclassificado,
                     String motivoDesclassif, BigDecimal totalPontos,
                     String EMail, String registroEnem,
                     BigDecimal mediaSimples, String unidade, char inscrInternet,
                     BigDecimal notaFinal, String salaEspecial,
                     String sitCandidatoVest, String senhaWeb,
                     Character boletoPago, Date boletoDtPagamento,
                     Short boletoVia, Long boletoNossoNumero,
                     String boletoCodBarras, String boletoIpte,
                     String foneComercial, String foneCelular,
                     String foneRecado, String dddFone,
                     String dddFoneComercial, String dddFoneCelular,
                     String dddFoneRecado, Character respQuestSocecon,
                     Character enviouDocsCorreio, Date dtInscricao,
                     String cpf, String origemInscricao, Date bolDtVenc,
                     String autenticacao, String necessidadeEspecial,
                     String corRaca, BigDecimal boletoValor, String obs,
                     String boletoTipoPagamento, BigDecimal boletoValorPago,
                     String localInscricao, String modoSelecao,
                     String modoSelecaoOrig, Date dtAtendimento,
                     Character cpfProprio, String tipoIngresso,
                     String formacaoPai, String formacaoMae,
                     Short serieCursando, Long classifConcurso,
                     String nrFicha, char docEntregue, char isento,
                     String isentoMotivo, Short etapaIngresso,
                     String etapaSituacao, String tipoCred, String observacao,
                     Date dtProspecto,
                     EntrevistaCandidato entrevistaCandidato,
                     Set<NotasVest> notasVests,
                     Set<AceitePrematImg> aceitePrematImgs, Especial especial,
                     Set<BoletosCancelados> boletosCanceladoses,
                     Set<OpcoesProcSeletivo> opcoesProcSeletivos,
                     Set<AceitePrematInstr> aceitePrematInstrs,
                     Set<SalaEtapaCand> salaEtapaCands,
                     Set<ListaEspera> listaEsperas, Set<Aluno> alunos, Set<Avaliador> avaliadors,
                     Set<ProvaGabarito> provaGabaritos,
                     Set<ClassifEtapaCand> classifEtapaCands,
                     Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos) {
        this.id = id;
        this.instituicaoByOutraFaculdade = instituicaoByOutraFaculdade;
        this.concurso = concurso;
        this.aluno = aluno;
        this.areaConcurso = areaConcurso;
        this.linguaVest = linguaVest;
        this.docente = docente;
        this.curriculo = curriculo;
        this.unidadeFisica = unidadeFisica;
        this.instituicaoByInstituicaoAnterior = instituicaoByInstituicaoAnterior;
        this.concursoAgenda = concursoAgenda;
        this.colaborador = colaborador;
        this.pessoa = pessoa;
        this.sala = sala;
        this.nomeCompl = nomeCompl;
        this.nomeAbrev = nomeAbrev;
        this.dtNasc = dtNasc;
        this.municipioNasc = municipioNasc;
        this.paisNasc = paisNasc;
        this.nacionalidade = nacionalidade;
        this.nomePai = nomePai;
        this.nomeMae = nomeMae;
        this.sexo = sexo;
        this.estadoCivil = estadoCivil;
        this.endereco = endereco;
        this.endNum = endNum;
        this.endCompl = endCompl;
        this.bairro = bairro;
        this.municipio = municipio;
        this.cep = cep;
        this.fone = fone;
        this.rgNum = rgNum;
        this.rgTipo = rgTipo;
        this.rgEmissor = rgEmissor;
        this.rgUf = rgUf;
        this.rgDtexp = rgDtexp;
        this.anoconcl2g = anoconcl2g;
        this.cursoSuperior = cursoSuperior;
        this.fumante = fumante;
        this.canhoto = canhoto;
        this.treineiro = treineiro;
        this.mediaPadronizada = mediaPadronizada;
        this.classificacao = classificacao;
        this.classifCurso = classifCurso;
        this.desclassificado = desclassificado;
        this.motivoDesclassif = motivoDesclassif;
        this.totalPontos = totalPontos;
        this.EMail = EMail;
        this.registroEnem = registroEnem;
        this.mediaSimples = mediaSimples;
        this.unidade = unidade;
        this.inscrInternet = inscrInternet;
        this.notaFinal = notaFinal;
        this.salaEspecial = salaEspecial;
        this.sitCandidatoVest = sitCandidatoVest;
        this.senhaWeb = senhaWeb;
        this.boletoPago = boletoPago;
        this.boletoDtPagamento = boletoDtPagamento;
        this.boletoVia = boletoVia;
        this.boletoNossoNumero = boletoNossoNumero;
        this.boletoCodBarras = boletoCodBarras;
        this.boletoIpte = boletoIpte;
        this.foneComercial = foneComercial;
        this.foneCelular = foneCelular;
        this.foneRecado = foneRecado;
        this.dddFone = dddFone;
        this.dddFoneComercial = dddFoneComercial;
        this.dddFoneCelular = dddFoneCelular;
        this.dddFoneRecado = dddFoneRecado;
        this.respQuestSocecon = respQuestSocecon;
        this.enviouDocsCorreio = enviouDocsCorreio;
        this.dtInscricao = dtInscricao;
        this.cpf = cpf;
        this.origemInscricao = origemInscricao;
        this.bolDtVenc = bolDtVenc;
        this.autenticacao = autenticacao;
        this.necessidadeEspecial = necessidadeEspecial;
        this.corRaca = corRaca;
        this.boletoValor = boletoValor;
        this.obs = obs;
        this.boletoTipoPagamento = boletoTipoPagamento;
        this.boletoValorPago = boletoValorPago;
        this.localInscricao = localInscricao;
        this.modoSelecao = modoSelecao;
        this.modoSelecaoOrig = modoSelecaoOrig;
        this.dtAtendimento = dtAtendimento;
        this.cpfProprio = cpfProprio;
        this.tipoIngresso = tipoIngresso;
        this.formacaoPai = formacaoPai;
        this.formacaoMae = formacaoMae;
        this.serieCursando = serieCursando;
        this.classifConcurso = classifConcurso;
        this.nrFicha = nrFicha;
        this.docEntregue = docEntregue;
        this.isento = isento;
        this.isentoMotivo = isentoMotivo;
        this.etapaIngresso = etapaIngresso;
        this.etapaSituacao = etapaSituacao;
        this.tipoCred = tipoCred;
        this.observacao = observacao;
        this.dtProspecto = dtProspecto;
        this.entrevistaCandidato = entrevistaCandidato;
        // From here on the given sets replace the empty defaults. A null argument overwrites a
        // collection with null, and its getter then returns null. A set passed in is stored by
        // reference, so later changes the caller makes to it show through this entity.
        this.notasVests = notasVests;
        this.aceitePrematImgs = aceitePrematImgs;
        this.especial = especial;
        this.boletosCanceladoses = boletosCanceladoses;
        this.opcoesProcSeletivos = opcoesProcSeletivos;
        this.aceitePrematInstrs = aceitePrematInstrs;
        this.salaEtapaCands = salaEtapaCands;
        this.listaEsperas = listaEsperas;
        this.alunos = alunos;
        this.avaliadors = avaliadors;
        this.provaGabaritos = provaGabaritos;
        this.classifEtapaCands = classifEtapaCands;
        this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
    }

    /**
     * Both key parts are columns of length 20 that may not be null. The overrides bind the
     * concurso and candidato properties of CandidatoId to CONCURSO and CANDIDATO.
     */
    @EmbeddedId

    @AttributeOverrides({@AttributeOverride(name = "concurso", column =
    @Column(name = "CONCURSO", nullable = false,
            length = 20)), @AttributeOverride(name = "candidato", column =
    @Column(name = "CANDIDATO",
            nullable =
            false, length = 20))})
    public CandidatoId getId() {
        return this.id;
    }

    /**
     * JPA forbids changing the primary key of an entity it already manages, so set the id before
     * the entity is persisted.
     */
    public void setId(CandidatoId id) {
        this.id = id;
    }

    /**
     * Optional link through OUTRA_FACULDADE to an Instituicao primary key. The other Instituicao
     * association uses INSTITUICAO_ANTERIOR, so the two are independent.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OUTRA_FACULDADE")
    public Instituicao getInstituicaoByOutraFaculdade() {
        return this.instituicaoByOutraFaculdade;
    }

    public void setInstituicaoByOutraFaculdade(
            Instituicao instituicaoByOutraFaculdade) {
        this.instituicaoByOutraFaculdade = instituicaoByOutraFaculdade;
    }

    /**
     * The join is read-only because insertable and updatable are false. This setter changes only
     * the loaded object, never the CONCURSO column, so keep it pointing at the contest named in
     * id, since both read the same column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CONCURSO", nullable = false, insertable = false,
            updatable = false)
    public Concurso getConcurso() {
        return this.concurso;
    }

    public void setConcurso(Concurso concurso) {
        this.concurso = concurso;
    }

    /**
     * Optional single Aluno linked through this table's ALUNO column. This link is separate from
     * the alunos set further down, which is filled from the Aluno side, and the two are not kept
     * in step.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO")
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Both join columns are read-only here, because CONCURSO is written through the id and a join
     * may not mix writable and read-only columns. AREA is written by getCodigoArea below, from the
     * AreaConcurso set here. The pair (AREA, CONCURSO) must name an existing AreaConcurso row when
     * it is loaded.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({@JoinColumn(name = "AREA", referencedColumnName = "AREA",
            nullable = false, insertable = false, updatable = false),
            @JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO",
                    nullable = false, insertable = false, updatable = false)})
    public AreaConcurso getAreaConcurso() {
        // Returns the object last set or loaded. getCodigoArea reads it when the row is written,
        // so replacing it changes the AREA stored on the next flush, while the CONCURSO half of
        // the pair still comes only from id.
        return this.areaConcurso;
    }

    public void setAreaConcurso(AreaConcurso areaConcurso) {
        this.areaConcurso = areaConcurso;
    }

    // AREA is written here, from the area set above, because a join may not mix writable and
    // read-only columns.
    @Column(name = "AREA", nullable = false, length = 20)
    public String getCodigoArea() {
        // Returns null when no area is set. AREA is declared nullable = false, so a candidate must
        // have its AreaConcurso set before it is persisted or flushed. Only the area half of the
        // AreaConcurso id is used; its contest half is never compared with this candidate's id.
        return this.areaConcurso == null ? null : this.areaConcurso.getId().getArea();
    }

    /**
     * Has no effect. The AREA value JPA passes in on load is dropped, so the area code can be read
     * only through the AreaConcurso association, and a call from application code changes nothing.
     */
    public void setCodigoArea(String codigoArea) {
    }

    /**
     * Optional link through the LINGUA column to a LinguaVest primary key. It is lazily loaded,
     * like the other many-to-one links here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "LINGUA")
    public LinguaVest getLinguaVest() {
        return this.linguaVest;
    }

    public void setLinguaVest(LinguaVest linguaVest) {
        this.linguaVest = linguaVest;
    }

    /**
     * The Docente is stored in the ENTREVISTADOR column, which references the Docente primary key.
     * Queries use the property name docente, while SQL uses ENTREVISTADOR.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ENTREVISTADOR")
    public Docente getDocente() {
        return this.docente;
    }

    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    /**
     * Three-column join, in which CURSO, TURNO and CURRICULO together must match one Curriculo
     * row. The columns are writable, so setting a Curriculo writes all three and setting null
     * clears all three.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({@JoinColumn(name = "CURSO", referencedColumnName = "CURSO"),
            @JoinColumn(name = "TURNO", referencedColumnName = "TURNO"),
            @JoinColumn(name = "CURRICULO",
                    referencedColumnName = "CURRICULO")})
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * Optional link through UNIDADE_FISICA. It is independent of the plain unidade string column
     * further down, and nothing here keeps the two in step.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UNIDADE_FISICA")
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * Previous institution, joined on INSTITUICAO_ANTERIOR and independent of the OUTRA_FACULDADE
     * link above.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "INSTITUICAO_ANTERIOR")
    public Instituicao getInstituicaoByInstituicaoAnterior() {
        return this.instituicaoByInstituicaoAnterior;
    }

    public void setInstituicaoByInstituicaoAnterior(
            Instituicao instituicaoByInstituicaoAnterior) {
        this.instituicaoByInstituicaoAnterior = instituicaoByInstituicaoAnterior;
    }

    /**
     * Like the area association, this join is read-only: HORARIO_PROVA is written by
     * getHorarioProva below, from the ConcursoAgenda set here. CONCURSO here is the same column as
     * the id's, so the agenda always belongs to the candidate's own contest.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({@JoinColumn(name = "CONCURSO",
            referencedColumnName = "CONCURSO", nullable = false,
            insertable = false, updatable = false),
            @JoinColumn(name = "HORARIO_PROVA",
                    referencedColumnName = "HORARIO_PROVA", nullable = false,
                    insertable = false, updatable = false)})
    public ConcursoAgenda getConcursoAgenda() {
        // Returns the object last set or loaded. getHorarioProva reads its id when the row is
        // written, so replacing it changes the stored HORARIO_PROVA, while the contest half comes
        // from id only.
        return this.concursoAgenda;
    }

    public void setConcursoAgenda(ConcursoAgenda concursoAgenda) {
        this.concursoAgenda = concursoAgenda;
    }

    // HORARIO_PROVA is written here, from the agenda set above, because a join may not mix
    // writable and read-only columns.
    @Column(name = "HORARIO_PROVA", precision = 3, scale = 0)
    public Short getHorarioProva() {
        // Returns null when no agenda is set, which writes null into HORARIO_PROVA. Precision 3
        // with scale 0 allows whole numbers up to 999, well within the range of Short.
        return this.concursoAgenda == null ? null : this.concursoAgenda.getId().getHorarioProva();
    }

    /**
     * Has no effect, like setCodigoArea. The loaded HORARIO_PROVA value is dropped, so the time
     * slot can be read only through the ConcursoAgenda association.
     */
    public void setHorarioProva(Short horarioProva) {
    }

    /**
     * Optional link through COLABORADOR to a Colaborador primary key.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "COLABORADOR")
    public Colaborador getColaborador() {
        return this.colaborador;
    }

    public void setColaborador(Colaborador colaborador) {
        this.colaborador = colaborador;
    }

    /**
     * Optional link through PESSOA to a Pessoa primary key. The name, address and document fields
     * below are kept in this table's own columns and are not read from the Pessoa.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PESSOA")
    public Pessoa getPessoa() {
        return this.pessoa;
    }

    public void setPessoa(Pessoa pessoa) {
        this.pessoa = pessoa;
    }

    @Column(name = "SALA", length = 20)
    public String getSala() {
        return this.sala;
    }

    public void setSala(String sala) {
        this.sala = sala;
    }

    /**
     * One of the not-null columns the short constructor fills. Nothing here checks the length; the
     * limit of 100 comes only from the column definition.
     */
    @Column(name = "NOME_COMPL", nullable = false, length = 100)
    public String getNomeCompl() {
        return this.nomeCompl;
    }

    public void setNomeCompl(String nomeCompl) {
        this.nomeCompl = nomeCompl;
    }

    @Column(name = "NOME_ABREV", length = 50)
    public String getNomeAbrev() {
        return this.nomeAbrev;
    }

    public void setNomeAbrev(String nomeAbrev) {
        this.nomeAbrev = nomeAbrev;
    }

    /**
     * TIMESTAMP keeps both date and time, and the length attribute applies only to string columns.
     * The getter returns the stored Date itself, so a caller that mutates it changes this entity's
     * value without calling the setter; the same holds for every Date property here.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_NASC", length = 23)
    public Date getDtNasc() {
        return this.dtNasc;
    }

    public void setDtNasc(Date dtNasc) {
        this.dtNasc = dtNasc;
    }

    @Column(name = "MUNICIPIO_NASC", length = 20)
    public String getMunicipioNasc() {
        return this.municipioNasc;
    }

    public void setMunicipioNasc(String municipioNasc) {
        this.municipioNasc = municipioNasc;
    }

    @Column(name = "PAIS_NASC", length = 50)
    public String getPaisNasc() {
        return this.paisNasc;
    }

    public void setPaisNasc(String paisNasc) {
        this.paisNasc = paisNasc;
    }

    @Column(name = "NACIONALIDADE", length = 15)
    public String getNacionalidade() {
        return this.nacionalidade;
    }

    public void setNacionalidade(String nacionalidade) {
        this.nacionalidade = nacionalidade;
    }

    @Column(name = "NOME_PAI", length = 100)
    public String getNomePai() {
        return this.nomePai;
    }

    public void setNomePai(String nomePai) {
        this.nomePai = nomePai;
    }

    @Column(name = "NOME_MAE", length = 100)
    public String getNomeMae() {
        return this.nomeMae;
    }

    public void setNomeMae(String nomeMae) {
        this.nomeMae = nomeMae;
    }

    /**
     * A not-null one-character column read into a primitive char, so a row whose SEXO is null
     * cannot be loaded into it.
     */
    @Column(name = "SEXO", nullable = false, length = 1)
    public char getSexo() {
        return this.sexo;
    }

    public void setSexo(char sexo) {
        this.sexo = sexo;
    }

    @Column(name = "ESTADO_CIVIL", nullable = false, length = 30)
    public String getEstadoCivil() {
        return this.estadoCivil;
    }

    public void setEstadoCivil(String estadoCivil) {
        this.estadoCivil = estadoCivil;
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

    @Column(name = "MUNICIPIO", nullable = false, length = 20)
    public String getMunicipio() {
        return this.municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    /**
     * At most nine characters and not null. Nothing here checks the format of the value.
     */
    @Column(name = "CEP", nullable = false, length = 9)
    public String getCep() {
        return this.cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    @Column(name = "FONE", length = 30)
    public String getFone() {
        return this.fone;
    }

    public void setFone(String fone) {
        this.fone = fone;
    }

    @Column(name = "RG_NUM", length = 20)
    public String getRgNum() {
        return this.rgNum;
    }

    public void setRgNum(String rgNum) {
        this.rgNum = rgNum;
    }

    @Column(name = "RG_TIPO", length = 15)
    public String getRgTipo() {
        return this.rgTipo;
    }

    public void setRgTipo(String rgTipo) {
        this.rgTipo = rgTipo;
    }

    @Column(name = "RG_EMISSOR", length = 15)
    public String getRgEmissor() {
        return this.rgEmissor;
    }

    public void setRgEmissor(String rgEmissor) {
        this.rgEmissor = rgEmissor;
    }

    @Column(name = "RG_UF", length = 2)
    public String getRgUf() {
        return this.rgUf;
    }

    public void setRgUf(String rgUf) {
        this.rgUf = rgUf;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "RG_DTEXP", length = 23)
    public Date getRgDtexp() {
        return this.rgDtexp;
    }

    public void setRgDtexp(Date rgDtexp) {
        this.rgDtexp = rgDtexp;
    }

    /**
     * Precision 4 with scale 0 allows whole numbers up to 9999, within Short's maximum of 32767.
     */
    @Column(name = "ANOCONCL_2G", precision = 4, scale = 0)
    public Short getAnoconcl2g() {
        return this.anoconcl2g;
    }

    public void setAnoconcl2g(Short anoconcl2g) {
        this.anoconcl2g = anoconcl2g;
    }

    /**
     * CURSO_SUPERIOR, FUMANTE and CANHOTO are all not-null one-character flags held as primitive
     * char. Nothing here checks which characters are valid.
     */
    @Column(name = "CURSO_SUPERIOR", nullable = false, length = 1)
    public char getCursoSuperior() {
        return this.cursoSuperior;
    }

    public void setCursoSuperior(char cursoSuperior) {
        this.cursoSuperior = cursoSuperior;
    }

    @Column(name = "FUMANTE", nullable = false, length = 1)
    public char getFumante() {
        return this.fumante;
    }

    public void setFumante(char fumante) {
        this.fumante = fumante;
    }

    @Column(name = "CANHOTO", nullable = false, length = 1)
    public char getCanhoto() {
        return this.canhoto;
    }

    public void setCanhoto(char canhoto) {
        this.canhoto = canhoto;
    }

    /**
     * Nullable flag held as Character, so unlike the primitive flags above it can be left null.
     * DESCLASSIFICADO, BOLETO_PAGO and the other Character columns follow the same rule.
     */
    @Column(name = "TREINEIRO", length = 1)
    public Character getTreineiro() {
        return this.treineiro;
    }

    public void setTreineiro(Character treineiro) {
        this.treineiro = treineiro;
    }

    /**
     * Precision 7 with scale 4 leaves three digits before the point, so values run up to 999.9999.
     * A value such as 1000.0, or one with five decimals, does not fit the column as declared.
     */
    @Column(name = "MEDIA_PADRONIZADA", precision = 7, scale = 4)
    public BigDecimal getMediaPadronizada() {
        return this.mediaPadronizada;
    }

    public void setMediaPadronizada(BigDecimal mediaPadronizada) {
        this.mediaPadronizada = mediaPadronizada;
    }

    /**
     * Precision 10 reaches 9,999,999,999, beyond int's maximum of 2,147,483,647, so a Long holds
     * every value where an int could not. CLASSIF_CURSO and CLASSIF_CONCURSO have the same shape.
     */
    @Column(name = "CLASSIFICACAO", precision = 10, scale = 0)
    public Long getClassificacao() {
        return this.classificacao;
    }

    public void setClassificacao(Long classificacao) {
        this.classificacao = classificacao;
    }

    @Column(name = "CLASSIF_CURSO", precision = 10, scale = 0)
    public Long getClassifCurso() {
        return this.classifCurso;
    }

    public void setClassifCurso(Long classifCurso) {
        this.classifCurso = classifCurso;
    }

    @Column(name = "DESCLASSIFICADO", length = 1)
    public Character getDesclassificado() {
        return this.desclassificado;
    }

    public void setDesclassificado(Character desclassificado) {
        this.desclassificado = desclassificado;
    }

    @Column(name = "MOTIVO_DESCLASSIF", length = 15)
    public String getMotivoDesclassif() {
        return this.motivoDesclassif;
    }

    public void setMotivoDesclassif(String motivoDesclassif) {
        this.motivoDesclassif = motivoDesclassif;
    }

    /**
     * Precision 10, with the scale left at the annotation default of 0. As with NOTA_FINAL,
     * BOLETO_VALOR and BOLETO_VALOR_PAGO, this declared shape matters only when the schema is
     * generated from these annotations; the BigDecimal itself keeps whatever scale it is given.
     */
    @Column(name = "TOTAL_PONTOS", precision = 10)
    public BigDecimal getTotalPontos() {
        return this.totalPontos;
    }

    public void setTotalPontos(BigDecimal totalPontos) {
        this.totalPontos = totalPontos;
    }

    /**
     * Under JavaBeans naming, getEMail gives the property name EMail with both leading capitals
     * kept, so JPQL queries must refer to it as EMail and not eMail.
     */
    @Column(name = "E_MAIL", length = 100)
    public String getEMail() {
        return this.EMail;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    @Column(name = "REGISTRO_ENEM", length = 20)
    public String getRegistroEnem() {
        return this.registroEnem;
    }

    public void setRegistroEnem(String registroEnem) {
        this.registroEnem = registroEnem;
    }

    /**
     * Same shape as MEDIA_PADRONIZADA, so values run up to 999.9999.
     */
    @Column(name = "MEDIA_SIMPLES", precision = 7, scale = 4)
    public BigDecimal getMediaSimples() {
        return this.mediaSimples;
    }

    public void setMediaSimples(BigDecimal mediaSimples) {
        this.mediaSimples = mediaSimples;
    }

    @Column(name = "UNIDADE", length = 20)
    public String getUnidade() {
        return this.unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    /**
     * Not-null one-character flag held as primitive char, and required by the short constructor.
     */
    @Column(name = "INSCR_INTERNET", nullable = false, length = 1)
    public char getInscrInternet() {
        return this.inscrInternet;
    }

    public void setInscrInternet(char inscrInternet) {
        this.inscrInternet = inscrInternet;
    }

    @Column(name = "NOTA_FINAL", precision = 10)
    public BigDecimal getNotaFinal() {
        return this.notaFinal;
    }

    public void setNotaFinal(BigDecimal notaFinal) {
        this.notaFinal = notaFinal;
    }

    @Column(name = "SALA_ESPECIAL", length = 30)
    public String getSalaEspecial() {
        return this.salaEspecial;
    }

    public void setSalaEspecial(String salaEspecial) {
        this.salaEspecial = salaEspecial;
    }

    /**
     * Not-null status text of up to 20 characters, also required by the short constructor. Nothing
     * here restricts it to a fixed set of values.
     */
    @Column(name = "SIT_CANDIDATO_VEST", nullable = false, length = 20)
    public String getSitCandidatoVest() {
        return this.sitCandidatoVest;
    }

    public void setSitCandidatoVest(String sitCandidatoVest) {
        this.sitCandidatoVest = sitCandidatoVest;
    }

    @Column(name = "SENHA_WEB", length = 10)
    public String getSenhaWeb() {
        return this.senhaWeb;
    }

    public void setSenhaWeb(String senhaWeb) {
        this.senhaWeb = senhaWeb;
    }

    /**
     * Nullable flag. The payment date, amount and type are separate columns, and nothing here
     * derives BOLETO_PAGO from them.
     */
    @Column(name = "BOLETO_PAGO", length = 1)
    public Character getBoletoPago() {
        return this.boletoPago;
    }

    public void setBoletoPago(Character boletoPago) {
        this.boletoPago = boletoPago;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "BOLETO_DT_PAGAMENTO", length = 23)
    public Date getBoletoDtPagamento() {
        return this.boletoDtPagamento;
    }

    public void setBoletoDtPagamento(Date boletoDtPagamento) {
        this.boletoDtPagamento = boletoDtPagamento;
    }

    /**
     * Precision 3 allows whole numbers up to 999, well within Short.
     */
    @Column(name = "BOLETO_VIA", precision = 3, scale = 0)
    public Short getBoletoVia() {
        return this.boletoVia;
    }

    public void setBoletoVia(Short boletoVia) {
        this.boletoVia = boletoVia;
    }

    /**
     * Precision 18 reaches 999,999,999,999,999,999, still below Long's maximum of
     * 9,223,372,036,854,775,807, so every value the column can hold fits.
     */
    @Column(name = "BOLETO_NOSSO_NUMERO", precision = 18, scale = 0)
    public Long getBoletoNossoNumero() {
        return this.boletoNossoNumero;
    }

    public void setBoletoNossoNumero(Long boletoNossoNumero) {
        this.boletoNossoNumero = boletoNossoNumero;
    }

    @Column(name = "BOLETO_COD_BARRAS", length = 50)
    public String getBoletoCodBarras() {
        return this.boletoCodBarras;
    }

    public void setBoletoCodBarras(String boletoCodBarras) {
        this.boletoCodBarras = boletoCodBarras;
    }

    @Column(name = "BOLETO_IPTE", length = 100)
    public String getBoletoIpte() {
        return this.boletoIpte;
    }

    public void setBoletoIpte(String boletoIpte) {
        this.boletoIpte = boletoIpte;
    }

    @Column(name = "FONE_COMERCIAL", length = 30)
    public String getFoneComercial() {
        return this.foneComercial;
    }

    public void setFoneComercial(String foneComercial) {
        this.foneComercial = foneComercial;
    }

    @Column(name = "FONE_CELULAR", length = 30)
    public String getFoneCelular() {
        return this.foneCelular;
    }

    public void setFoneCelular(String foneCelular) {
        this.foneCelular = foneCelular;
    }

    @Column(name = "FONE_RECADO", length = 30)
    public String getFoneRecado() {
        return this.foneRecado;
    }

    public void setFoneRecado(String foneRecado) {
        this.foneRecado = foneRecado;
    }

    /**
     * The four DDD_* columns are separate from the matching FONE_* columns, and nothing here
     * combines a prefix with its number.
     */
    @Column(name = "DDD_FONE", length = 10)
    public String getDddFone() {
        return this.dddFone;
    }

    public void setDddFone(String dddFone) {
        this.dddFone = dddFone;
    }

    @Column(name = "DDD_FONE_COMERCIAL", length = 10)
    public String getDddFoneComercial() {
        return this.dddFoneComercial;
    }

    public void setDddFoneComercial(String dddFoneComercial) {
        this.dddFoneComercial = dddFoneComercial;
    }

    @Column(name = "DDD_FONE_CELULAR", length = 10)
    public String getDddFoneCelular() {
        return this.dddFoneCelular;
    }

    public void setDddFoneCelular(String dddFoneCelular) {
        this.dddFoneCelular = dddFoneCelular;
    }

    @Column(name = "DDD_FONE_RECADO", length = 10)
    public String getDddFoneRecado() {
        return this.dddFoneRecado;
    }

    public void setDddFoneRecado(String dddFoneRecado) {
        this.dddFoneRecado = dddFoneRecado;
    }

    @Column(name = "RESP_QUEST_SOCECON", length = 1)
    public Character getRespQuestSocecon() {
        return this.respQuestSocecon;
    }

    public void setRespQuestSocecon(Character respQuestSocecon) {
        this.respQuestSocecon = respQuestSocecon;
    }

    @Column(name = "ENVIOU_DOCS_CORREIO", length = 1)
    public Character getEnviouDocsCorreio() {
        return this.enviouDocsCorreio;
    }

    public void setEnviouDocsCorreio(Character enviouDocsCorreio) {
        this.enviouDocsCorreio = enviouDocsCorreio;
    }

    /**
     * Nothing here sets this automatically, so it stays null unless application code sets it.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INSCRICAO", length = 23)
    public Date getDtInscricao() {
        return this.dtInscricao;
    }

    public void setDtInscricao(Date dtInscricao) {
        this.dtInscricao = dtInscricao;
    }

    /**
     * Up to 14 characters. cpfProprio below is a separate nullable flag and is not derived from
     * this value.
     */
    @Column(name = "CPF", length = 14)
    public String getCpf() {
        return this.cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    @Column(name = "ORIGEM_INSCRICAO", length = 40)
    public String getOrigemInscricao() {
        return this.origemInscricao;
    }

    public void setOrigemInscricao(String origemInscricao) {
        this.origemInscricao = origemInscricao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "BOL_DT_VENC", length = 23)
    public Date getBolDtVenc() {
        return this.bolDtVenc;
    }

    public void setBolDtVenc(Date bolDtVenc) {
        this.bolDtVenc = bolDtVenc;
    }

    @Column(name = "AUTENTICACAO", length = 100)
    public String getAutenticacao() {
        return this.autenticacao;
    }

    public void setAutenticacao(String autenticacao) {
        this.autenticacao = autenticacao;
    }

    @Column(name = "NECESSIDADE_ESPECIAL", length = 50)
    public String getNecessidadeEspecial() {
        return this.necessidadeEspecial;
    }

    public void setNecessidadeEspecial(String necessidadeEspecial) {
        this.necessidadeEspecial = necessidadeEspecial;
    }

    @Column(name = "COR_RACA", length = 50)
    public String getCorRaca() {
        return this.corRaca;
    }

    public void setCorRaca(String corRaca) {
        this.corRaca = corRaca;
    }

    @Column(name = "BOLETO_VALOR", precision = 10)
    public BigDecimal getBoletoValor() {
        return this.boletoValor;
    }

    public void setBoletoValor(BigDecimal boletoValor) {
        this.boletoValor = boletoValor;
    }

    /**
     * OBS holds up to 500 characters and OBSERVACAO further down holds up to 100. They are
     * distinct columns, and neither is copied into the other.
     */
    @Column(name = "OBS", length = 500)
    public String getObs() {
        return this.obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    @Column(name = "BOLETO_TIPO_PAGAMENTO", length = 15)
    public String getBoletoTipoPagamento() {
        return this.boletoTipoPagamento;
    }

    public void setBoletoTipoPagamento(String boletoTipoPagamento) {
        this.boletoTipoPagamento = boletoTipoPagamento;
    }

    /**
     * Separate from BOLETO_VALOR. Nothing here compares the amount paid with the amount due.
     */
    @Column(name = "BOLETO_VALOR_PAGO", precision = 10)
    public BigDecimal getBoletoValorPago() {
        return this.boletoValorPago;
    }

    public void setBoletoValorPago(BigDecimal boletoValorPago) {
        this.boletoValorPago = boletoValorPago;
    }

    @Column(name = "LOCAL_INSCRICAO", length = 180)
    public String getLocalInscricao() {
        return this.localInscricao;
    }

    public void setLocalInscricao(String localInscricao) {
        this.localInscricao = localInscricao;
    }

    @Column(name = "MODO_SELECAO", length = 20)
    public String getModoSelecao() {
        return this.modoSelecao;
    }

    public void setModoSelecao(String modoSelecao) {
        this.modoSelecao = modoSelecao;
    }

    /**
     * Separate from MODO_SELECAO, and nothing here copies one into the other.
     */
    @Column(name = "MODO_SELECAO_ORIG", length = 20)
    public String getModoSelecaoOrig() {
        return this.modoSelecaoOrig;
    }

    public void setModoSelecaoOrig(String modoSelecaoOrig) {
        this.modoSelecaoOrig = modoSelecaoOrig;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ATENDIMENTO", length = 23)
    public Date getDtAtendimento() {
        return this.dtAtendimento;
    }

    public void setDtAtendimento(Date dtAtendimento) {
        this.dtAtendimento = dtAtendimento;
    }

    @Column(name = "CPF_PROPRIO", length = 1)
    public Character getCpfProprio() {
        return this.cpfProprio;
    }

    public void setCpfProprio(Character cpfProprio) {
        this.cpfProprio = cpfProprio;
    }

    @Column(name = "TIPO_INGRESSO", length = 20)
    public String getTipoIngresso() {
        return this.tipoIngresso;
    }

    public void setTipoIngresso(String tipoIngresso) {
        this.tipoIngresso = tipoIngresso;
    }

    @Column(name = "FORMACAO_PAI", length = 20)
    public String getFormacaoPai() {
        return this.formacaoPai;
    }

    public void setFormacaoPai(String formacaoPai) {
        this.formacaoPai = formacaoPai;
    }

    @Column(name = "FORMACAO_MAE", length = 20)
    public String getFormacaoMae() {
        return this.formacaoMae;
    }

    public void setFormacaoMae(String formacaoMae) {
        this.formacaoMae = formacaoMae;
    }

    /**
     * Precision 3 allows whole numbers up to 999, and ETAPA_INGRESSO has the same shape.
     */
    @Column(name = "SERIE_CURSANDO", precision = 3, scale = 0)
    public Short getSerieCursando() {
        return this.serieCursando;
    }

    public void setSerieCursando(Short serieCursando) {
        this.serieCursando = serieCursando;
    }

    @Column(name = "CLASSIF_CONCURSO", precision = 10, scale = 0)
    public Long getClassifConcurso() {
        return this.classifConcurso;
    }

    public void setClassifConcurso(Long classifConcurso) {
        this.classifConcurso = classifConcurso;
    }

    @Column(name = "NR_FICHA", length = 20)
    public String getNrFicha() {
        return this.nrFicha;
    }

    public void setNrFicha(String nrFicha) {
        this.nrFicha = nrFicha;
    }

    /**
     * DOC_ENTREGUE and ISENTO are the last two not-null flags the short constructor fills.
     * isentoMotivo below is nullable, and no check here ties it to isento.
     */
    @Column(name = "DOC_ENTREGUE", nullable = false, length = 1)
    public char getDocEntregue() {
        return this.docEntregue;
    }

    public void setDocEntregue(char docEntregue) {
        this.docEntregue = docEntregue;
    }

    @Column(name = "ISENTO", nullable = false, length = 1)
    public char getIsento() {
        return this.isento;
    }

    public void setIsento(char isento) {
        this.isento = isento;
    }

    @Column(name = "ISENTO_MOTIVO", length = 60)
    public String getIsentoMotivo() {
        return this.isentoMotivo;
    }

    public void setIsentoMotivo(String isentoMotivo) {
        this.isentoMotivo = isentoMotivo;
    }

    @Column(name = "ETAPA_INGRESSO", precision = 3, scale = 0)
    public Short getEtapaIngresso() {
        return this.etapaIngresso;
    }

    public void setEtapaIngresso(Short etapaIngresso) {
        this.etapaIngresso = etapaIngresso;
    }

    @Column(name = "ETAPA_SITUACAO", length = 20)
    public String getEtapaSituacao() {
        return this.etapaSituacao;
    }

    public void setEtapaSituacao(String etapaSituacao) {
        this.etapaSituacao = etapaSituacao;
    }

    @Column(name = "TIPO_CRED", length = 20)
    public String getTipoCred() {
        return this.tipoCred;
    }

    public void setTipoCred(String tipoCred) {
        this.tipoCred = tipoCred;
    }

    @Column(name = "OBSERVACAO", length = 100)
    public String getObservacao() {
        return this.observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_PROSPECTO", length = 23)
    public Date getDtProspecto() {
        return this.dtProspecto;
    }

    public void setDtProspecto(Date dtProspecto) {
        this.dtProspecto = dtProspecto;
    }

    /**
     * Inverse side of a one-to-one, where the EntrevistaCandidato's candidato property owns the
     * foreign key. Setting only this field writes nothing, so set the other side as well.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "candidato")
    public EntrevistaCandidato getEntrevistaCandidato() {
        return this.entrevistaCandidato;
    }

    public void setEntrevistaCandidato(
            EntrevistaCandidato entrevistaCandidato) {
        this.entrevistaCandidato = entrevistaCandidato;
    }

    /**
     * Inverse side owned by each NotasVest's candidato property. Adding to or removing from this
     * set is not written to the database; only changes on the NotasVest side are. The same holds
     * for every collection mapped below.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<NotasVest> getNotasVests() {
        return this.notasVests;
    }

    public void setNotasVests(Set<NotasVest> notasVests) {
        this.notasVests = notasVests;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<AceitePrematImg> getAceitePrematImgs() {
        return this.aceitePrematImgs;
    }

    public void setAceitePrematImgs(Set<AceitePrematImg> aceitePrematImgs) {
        this.aceitePrematImgs = aceitePrematImgs;
    }

    /**
     * Also an inverse one-to-one, owned by the Especial entity's candidato property, so only
     * changes made there are stored.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Especial getEspecial() {
        return this.especial;
    }

    public void setEspecial(Especial especial) {
        this.especial = especial;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<BoletosCancelados> getBoletosCanceladoses() {
        return this.boletosCanceladoses;
    }

    public void setBoletosCanceladoses(
            Set<BoletosCancelados> boletosCanceladoses) {
        this.boletosCanceladoses = boletosCanceladoses;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<OpcoesProcSeletivo> getOpcoesProcSeletivos() {
        return this.opcoesProcSeletivos;
    }

    public void setOpcoesProcSeletivos(
            Set<OpcoesProcSeletivo> opcoesProcSeletivos) {
        this.opcoesProcSeletivos = opcoesProcSeletivos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<AceitePrematInstr> getAceitePrematInstrs() {
        return this.aceitePrematInstrs;
    }

    public void setAceitePrematInstrs(
            Set<AceitePrematInstr> aceitePrematInstrs) {
        this.aceitePrematInstrs = aceitePrematInstrs;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<SalaEtapaCand> getSalaEtapaCands() {
        return this.salaEtapaCands;
    }

    public void setSalaEtapaCands(Set<SalaEtapaCand> salaEtapaCands) {
        this.salaEtapaCands = salaEtapaCands;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<ListaEspera> getListaEsperas() {
        return this.listaEsperas;
    }

    public void setListaEsperas(Set<ListaEspera> listaEsperas) {
        this.listaEsperas = listaEsperas;
    }

    /**
     * Holds each Aluno whose candidato points at this candidate, so it can have many entries while
     * this table's ALUNO column names at most one.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<Aluno> getAlunos() {
        return this.alunos;
    }

    public void setAlunos(Set<Aluno> alunos) {
        this.alunos = alunos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<Avaliador> getAvaliadors() {
        return this.avaliadors;
    }

    public void setAvaliadors(Set<Avaliador> avaliadors) {
        this.avaliadors = avaliadors;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<ProvaGabarito> getProvaGabaritos() {
        return this.provaGabaritos;
    }

    public void setProvaGabaritos(Set<ProvaGabarito> provaGabaritos) {
        this.provaGabaritos = provaGabaritos;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<ClassifEtapaCand> getClassifEtapaCands() {
        return this.classifEtapaCands;
    }

    public void setClassifEtapaCands(Set<ClassifEtapaCand> classifEtapaCands) {
        this.classifEtapaCands = classifEtapaCands;
    }

    /**
     * The last of the lazy inverse collections. As with every lazy association here, reading its
     * contents after the persistence context that loaded this candidate has closed can fail with
     * the provider's lazy-loading error.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "candidato")
    public Set<AgendamentoProvaCandidato> getAgendamentoProvaCandidatos() {
        return this.agendamentoProvaCandidatos;
    }

    public void setAgendamentoProvaCandidatos(
            Set<AgendamentoProvaCandidato> agendamentoProvaCandidatos) {
        this.agendamentoProvaCandidatos = agendamentoProvaCandidatos;
    }

}
