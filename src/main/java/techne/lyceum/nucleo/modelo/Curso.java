/*
 * Maps one row of the LY_CURSO table to a JPA entity keyed by the string column CURSO. It holds
 * the row's own scalar columns, four many-to-one links read from foreign-key columns of the same
 * row, and the inverse side of many one-to-many links plus one one-to-one link whose foreign keys
 * sit on the other entities. The mapping annotations are on the getters, so the persistence
 * provider reads and writes every value through the get/set pairs, and those pairs define the
 * persistent property names. No method here computes anything; building, loading and keeping both
 * sides of each link in step are left to callers and the provider. Every association is fetched
 * lazily, so it must be read while the session that loaded the entity is still open.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_CURSO")
public class Curso implements Serializable {

    /**
     * Fixed at 1L so the JVM does not derive a version from the class shape; adding or removing
     * fields then does not by itself make older serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    // Fields
    private String curso;
    /**
     * Required link to the department row; its foreign key is the pair FACULDADE plus DEPTO, so
     * the referenced Depto is identified by two columns, not one.
     */
    private Depto depto;
    /**
     * Optional teacher reference held through NUM_FUNC; null leaves that column empty.
     */
    private Docente docente;
    /**
     * Single group this course points to through its own GRUPO_CURSO column; distinct from the
     * grupoCursos set below, which lists GrupoCurso rows that point back at this course.
     */
    private GrupoCurso grupoCurso;
    private ModalidadeCurso modalidadeCurso;
    /**
     * Short code limited to 6 characters by the column definition and required, as is titulo.
     */
    private String mnemonico;
    private String nome;
    private String habilitacao;
    private String titulo;
    private String decreto;
    /**
     * Boolean wrappers, not primitives, so an object built with the default constructor holds null
     * here; unboxing such a value into a boolean throws NullPointerException, and the columns for
     * ativo, formatura, cobranDisc and valorCredAssocDisc refuse null on insert.
     */
    private Boolean ativo;
    private Boolean formatura;
    private String kit;
    private String tipo;
    /**
     * Calendar value kept with its time part, since the getter maps it as a timestamp.
     */
    private Date dtDou;
    private Boolean cobranDisc;
    /**
     * Whole-number capacity; precision 10 and scale 0 on the column allow up to ten digits.
     */
    private Long vagas;
    private Boolean valorCredAssocDisc;
    private Boolean usaSerieIdeal;
    /**
     * Start of the inep-prefixed columns. They are plain values with no logic attached: most text
     * columns allow up to 50 characters and the counts below are ten-digit whole numbers.
     */
    private Date inepDtinicio;
    private String inepAreaDeConhecimento;
    private String inepCurso;
    private String inepGrau;
    private String inepNivel;
    /**
     * Kept as a one-character String rather than a Boolean, so, unlike the sim_nao columns, no
     * conversion is applied and whatever character is stored is returned unchanged.
     */
    private String inepPresencial;
    private String inepTipocursoextensao;
    private String inepTipocursopos;
    private String inepTurno;
    /**
     * Counts stored as Long; the 10-digit precision can exceed int, whose largest value,
     * 2,147,483,647, is itself ten digits, so 9,999,999,999 would not fit in an int.
     */
    private Long inepExtAlunosconcluintes;
    private Long inepExtAlunosexecutivos;
    private Long inepExtAlunosgraduacao;
    private Long inepExtAlunosmatriculados;
    private Long inepExtAlunosoutrasies;
    private Long inepExtAlunosposgraduacao;
    private Long inepExtAlunosprofedbasica;
    private Long inepExtAlunosprofliberais;
    /**
     * Only count with precision 18 instead of 10.
     */
    private Long inepExtCargaHoraria;
    private Long inepExtDocentesies;
    private Long inepExtDocentesoutrasies;
    private Long inepExtPessoascomunidade;
    private Long inepExtPessoasoutrasies;
    private Long inepExtServidoresies;
    /**
     * Three parallel groups follow, suffixed Criacao, Rec and Renov; each pairs a document type
     * and number with timestamp columns, and Rec and Renov add a validity text. The groups are
     * independent fields, so nothing keeps their dates in order or requires one group before
     * another.
     */
    private String inepTipodocCriacao;
    private String inepNumdespachoCriacao;
    private Date inepDtdespachoCriacao;
    private String inepTipodocRec;
    private String inepNumdocRec;
    private Date inepDtpublRec;
    private String inepValidadeRec;
    private String inepNumdespachoRec;
    private Date inepDtdespachoRec;
    /**
     * The one Boolean in the Rec group, mapped through sim_nao like the other flags but nullable.
     */
    private Boolean inepDiplomaRec;
    private Date inepDtfinalRec;
    private String inepTipodocRenov;
    private String inepNumdocRenov;
    private Date inepDtpublRenov;
    private String inepValidadeRenov;
    private String inepNumdespachoRenov;
    private Date inepDtdespachoRenov;
    /**
     * Three free-text columns of up to 100 characters each.
     */
    private String inepQ01;
    private String inepQ02;
    private String inepQ03;
    private String inepOcde;
    /**
     * Widest text column in the entity at 500 characters.
     */
    private String inepDiplomas;
    private String inepTurnooferta;
    private String inepRegime;
    /**
     * These two 20-character strings match the length of the CURSO key, but no association is
     * mapped for them, so no Curso or other entity is loaded or navigated through them; callers
     * get the raw text.
     */
    private String cursoAssociado;
    private String faculdadeAssociada;
    /**
     * Name, 15-character RG number and portaria text for two roles; stored as independent strings
     * with no relationship mapping.
     */
    private String nomeSecretaria;
    private String rgNumSecretaria;
    private String portariaSecretaria;
    private String nomeDiretor;
    private String rgNumDiretor;
    private String portariaDiretor;
    /**
     * Timestamp that no method in this class sets; it changes only when a caller calls the setter
     * or passes it to the full constructor.
     */
    private Date stampAtualizacao;
    /**
     * Every collection starts as an empty HashSet with initial capacity 0, so a Curso made by the
     * default or minimal constructor never returns a null collection. When the provider loads a
     * row it replaces these sets through the setters with its own lazily filled collections.
     */
    private Set<ProvaoMecCurso> provaoMecCursos = new HashSet<ProvaoMecCurso>(0);
    private Set<DescEspecial> descEspecials = new HashSet<DescEspecial>(0);
    private Set<Habilitacoes> habilitacoeses = new HashSet<Habilitacoes>(0);
    private Set<DescontoPlanoPgto> descontoPlanoPgtos = new HashSet<DescontoPlanoPgto>(0);
    private Set<DocLogo> docLogos = new HashSet<DocLogo>(0);
    private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
    private Set<CoordenadorCurso> coordenadorCursos = new HashSet<CoordenadorCurso>(0);
    private Set<SalaVest> salaVests = new HashSet<SalaVest>(0);
    private Set<TurmaUnidFisica> turmaUnidFisicas = new HashSet<TurmaUnidFisica>(0);
    private Set<PadacesTurma> padacesTurmas = new HashSet<PadacesTurma>(0);
    private Set<ValidMatrCurso> validMatrCursos = new HashSet<ValidMatrCurso>(0);
    private Set<OpcoesAcordoCurso> opcoesAcordoCursos = new HashSet<OpcoesAcordoCurso>(0);
    private Set<DocumentoRestritoCurso> documentosRestritosCurso = new HashSet<DocumentoRestritoCurso>(0);
    private Set<GruposCobranca> gruposCobrancas = new HashSet<GruposCobranca>(0);
    private Set<EventoCurso> eventoCursos = new HashSet<EventoCurso>(0);
    private Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas = new HashSet<CurriculoUnidadeFisica>(0);
    private Set<CriterioAvalUnidadeCurso> criterioAvalUnidadeCursos = new HashSet<CriterioAvalUnidadeCurso>(0);
    private Set<Simulado> simulados = new HashSet<Simulado>(0);
    private Set<Aviso> avisos = new HashSet<Aviso>(0);
    private Set<CotasPrograma> cotasProgramas = new HashSet<CotasPrograma>(0);
    private Set<TurmaCurso> turmaCursos = new HashSet<TurmaCurso>(0);
    private Set<HorOper> horOpers = new HashSet<HorOper>(0);
    private Set<ServicoRestrito> servicoRestritos = new HashSet<ServicoRestrito>(0);
    private Set<OpcoesCurso> opcoesCursos = new HashSet<OpcoesCurso>(0);
    /**
     * Collection of GrupoCurso rows whose curso property refers here; not the same link as the
     * single grupoCurso field above.
     */
    private Set<GrupoCurso> grupoCursos = new HashSet<GrupoCurso>(0);
    private Set<AlunoCobranca> alunoCobrancas = new HashSet<AlunoCobranca>(0);
    private Set<BancoPrematr> bancoPrematrs = new HashSet<BancoPrematr>(0);
    /**
     * Single inverse one-to-one reference, placed among the sets; null until set or loaded, with
     * no empty default like the collections.
     */
    private OpcoesParcelaCobr opcoesParcelaCobr;
    private Set<ProvaUnidadeCurso> provaUnidadeCursos = new HashSet<ProvaUnidadeCurso>(0);
    private Set<UsuarioCursos> usuarioCursoses = new HashSet<UsuarioCursos>(0);
    private Set<SalaSerie> salaSeries = new HashSet<SalaSerie>(0);
    private Set<AssociacaoTurmaMestre> associacaoTurmaMestres = new HashSet<AssociacaoTurmaMestre>(0);
    private Set<ConfiguracaoSite> configuracaoSites = new HashSet<ConfiguracaoSite>(0);
    private Set<Avaliado> avaliados = new HashSet<Avaliado>(0);
    private Set<Curriculo> curriculos = new HashSet<Curriculo>(0);
    private Set<Atividade> atividades = new HashSet<Atividade>(0);
    private Set<ReqMatricula> reqMatriculas = new HashSet<ReqMatricula>(0);
    private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(0);
    private Set<AssociacaoTurmaTurma> associacaoTurmaTurmas = new HashSet<AssociacaoTurmaTurma>(0);
    private Set<TipoFaculdade> tipoFaculdades = new HashSet<TipoFaculdade>(0);
    private Set<ResponsavelCurso> responsavelCursos = new HashSet<ResponsavelCurso>(0);
    private Set<FeriadoCurso> feriadoCursos = new HashSet<FeriadoCurso>(0);
    private Set<ConcursoIngresso> concursoIngressos = new HashSet<ConcursoIngresso>(0);
    private Set<OpcoesFinanCurso> opcoesFinanCursos = new HashSet<OpcoesFinanCurso>(0);
    private Set<FidelidadeParamCurso> fidelidadeParamCursos = new HashSet<FidelidadeParamCurso>(0);
    private Set<AssociacaoTurmaDisc> associacaoTurmaDiscs = new HashSet<AssociacaoTurmaDisc>(0);
    private Set<OpcoesArrastoCurso> opcoesArrastoCursos = new HashSet<OpcoesArrastoCurso>(0);
    private Set<OpcoesMatricula> opcoesMatriculas = new HashSet<OpcoesMatricula>(0);
    private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses = new HashSet<DocenteAtividadesHorarios>(0);
    private Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses = new HashSet<UnidadeEnsinoCursos>(0);
    private Set<CursoDecreto> cursoDecretos = new HashSet<CursoDecreto>(0);
    private Set<ServMatricula> servMatriculas = new HashSet<ServMatricula>(0);
    /**
     * Last inverse collection; like the others it has no cascade, so saving this Curso does not
     * save the elements it holds.
     */
    private Set<ProvaoMecAux> provaoMecAuxes = new HashSet<ProvaoMecAux>(0);

    // Constructors
    /**
     * default constructor
     */
    public Curso() {
    }

    /**
     * minimal constructor
     */
    public Curso(String curso, Depto depto, String mnemonico, String titulo,
            Boolean ativo, Boolean formatura, Boolean cobranDisc,
            Boolean valorCredAssocDisc) {
        // Sets exactly the values whose columns are declared non-null: curso, depto (which fills
        // both FACULDADE and DEPTO), mnemonico, titulo and the four flags ativo, formatura,
        // cobranDisc and valorCredAssocDisc. Every other scalar and link stays null and every
        // collection keeps its empty default, which is enough for an insert to satisfy the
        // not-null columns, provided none of these arguments is null.
        this.curso = curso;
        this.depto = depto;
        this.mnemonico = mnemonico;
        this.titulo = titulo;
        this.ativo = ativo;
        this.formatura = formatura;
        this.cobranDisc = cobranDisc;
        this.valorCredAssocDisc = valorCredAssocDisc;
    }

    /**
     * full constructor
     */
    public Curso(String curso, Depto depto, Docente docente, GrupoCurso grupoCurso, ModalidadeCurso modalidadeCurso,
           String mnemonico, String nome, String habilitacao, String titulo, String decreto, Boolean ativo,
           Boolean formatura, String kit, String tipo, Date dtDou, Boolean cobranDisc, Long vagas, Boolean valorCredAssocDisc,
           Boolean usaSerieIdeal, Date inepDtinicio, String inepAreaDeConhecimento, String inepCurso, String inepGrau,
           String inepNivel, String inepPresencial, String inepTipocursoextensao, String inepTipocursopos, String inepTurno,
           Long inepExtAlunosconcluintes, Long inepExtAlunosexecutivos, Long inepExtAlunosgraduacao, Long inepExtAlunosmatriculados,
           Long inepExtAlunosoutrasies, Long inepExtAlunosposgraduacao, Long inepExtAlunosprofedbasica, Long inepExtAlunosprofliberais,
           Long inepExtCargaHoraria, Long inepExtDocentesies, Long inepExtDocentesoutrasies, Long inepExtPessoascomunidade,
           Long inepExtPessoasoutrasies, Long inepExtServidoresies, String inepTipodocCriacao, String inepNumdespachoCriacao,
           Date inepDtdespachoCriacao, String inepTipodocRec, String inepNumdocRec, Date inepDtpublRec, String inepValidadeRec,
           String inepNumdespachoRec, Date inepDtdespachoRec, Boolean inepDiplomaRec, Date inepDtfinalRec, String inepTipodocRenov,
           String inepNumdocRenov, Date inepDtpublRenov, String inepValidadeRenov, String inepNumdespachoRenov, Date inepDtdespachoRenov,
           String inepQ01, String inepQ02, String inepQ03, String inepOcde, String inepDiplomas, String inepTurnooferta,
           String inepRegime, String cursoAssociado, String faculdadeAssociada, String nomeSecretaria, String rgNumSecretaria,
           String portariaSecretaria, String nomeDiretor, String rgNumDiretor, String portariaDiretor, Date stampAtualizacao,
           Set<ProvaoMecCurso> provaoMecCursos, Set<DescEspecial> descEspecials, Set<Habilitacoes> habilitacoeses,
           Set<DescontoPlanoPgto> descontoPlanoPgtos, Set<DocLogo> docLogos, Set<CentroDeCusto> centroDeCustos,
           Set<CoordenadorCurso> coordenadorCursos, Set<SalaVest> salaVests, Set<TurmaUnidFisica> turmaUnidFisicas,
           Set<PadacesTurma> padacesTurmas, Set<ValidMatrCurso> validMatrCursos, Set<OpcoesAcordoCurso> opcoesAcordoCursos,
           Set<DocumentoRestritoCurso> documentosRestritosCurso,
           Set<GruposCobranca> gruposCobrancas, Set<EventoCurso> eventoCursos, Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas,
           Set<CriterioAvalUnidadeCurso> criterioAvalUnidadeCursos, Set<Simulado> simulados, Set<Aviso> avisos,
           Set<CotasPrograma> cotasProgramas, Set<TurmaCurso> turmaCursos, Set<HorOper> horOpers,
           Set<ServicoRestrito> servicoRestritos, Set<OpcoesCurso> opcoesCursos, Set<GrupoCurso> grupoCursos,
           Set<AlunoCobranca> alunoCobrancas,
           Set<BancoPrematr> bancoPrematrs,
           OpcoesParcelaCobr opcoesParcelaCobr,
           Set<ProvaUnidadeCurso> provaUnidadeCursos,
           Set<UsuarioCursos> usuarioCursoses, Set<SalaSerie> salaSeries,
           Set<AssociacaoTurmaMestre> associacaoTurmaMestres,
           Set<ConfiguracaoSite> configuracaoSites, Set<Avaliado> avaliados,
           Set<Curriculo> curriculos,
           Set<Atividade> atividades, Set<ReqMatricula> reqMatriculas,
           Set<AssocGrupoCobranca> assocGrupoCobrancas,
           Set<AssociacaoTurmaTurma> associacaoTurmaTurmas,
           Set<TipoFaculdade> tipoFaculdades,
           Set<ResponsavelCurso> responsavelCursos,
           Set<FeriadoCurso> feriadoCursos,
           Set<ConcursoIngresso> concursoIngressos,
           Set<OpcoesFinanCurso> opcoesFinanCursos,
           Set<FidelidadeParamCurso> fidelidadeParamCursos,
           Set<AssociacaoTurmaDisc> associacaoTurmaDiscs,
           Set<OpcoesArrastoCurso> opcoesArrastoCursos,
           Set<OpcoesMatricula> opcoesMatriculas,
           Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses,
           Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses,
           Set<CursoDecreto> cursoDecretos,
           Set<ServMatricula> servMatriculas,
           Set<ProvaoMecAux> provaoMecAuxes) {
       // Copies each argument straight into its field in declaration order. Many neighbouring
       // parameters share a type, for example mnemonico, nome, habilitacao, titulo and decreto are
       // all Strings, so swapping two arguments still compiles and silently stores values in the
       // wrong columns.
       this.curso = curso;
       this.depto = depto;
       this.docente = docente;
       this.grupoCurso = grupoCurso;
       this.modalidadeCurso = modalidadeCurso;
       this.mnemonico = mnemonico;
       this.nome = nome;
       this.habilitacao = habilitacao;
       this.titulo = titulo;
       this.decreto = decreto;
       this.ativo = ativo;
       this.formatura = formatura;
       this.kit = kit;
       this.tipo = tipo;
       this.dtDou = dtDou;
       this.cobranDisc = cobranDisc;
       this.vagas = vagas;
       this.valorCredAssocDisc = valorCredAssocDisc;
       this.usaSerieIdeal = usaSerieIdeal;
       this.inepDtinicio = inepDtinicio;
       this.inepAreaDeConhecimento = inepAreaDeConhecimento;
       this.inepCurso = inepCurso;
       this.inepGrau = inepGrau;
       this.inepNivel = inepNivel;
       this.inepPresencial = inepPresencial;
       this.inepTipocursoextensao = inepTipocursoextensao;
       this.inepTipocursopos = inepTipocursopos;
       this.inepTurno = inepTurno;
       this.inepExtAlunosconcluintes = inepExtAlunosconcluintes;
       this.inepExtAlunosexecutivos = inepExtAlunosexecutivos;
       this.inepExtAlunosgraduacao = inepExtAlunosgraduacao;
       this.inepExtAlunosmatriculados = inepExtAlunosmatriculados;
       this.inepExtAlunosoutrasies = inepExtAlunosoutrasies;
       this.inepExtAlunosposgraduacao = inepExtAlunosposgraduacao;
       this.inepExtAlunosprofedbasica = inepExtAlunosprofedbasica;
       this.inepExtAlunosprofliberais = inepExtAlunosprofliberais;
       this.inepExtCargaHoraria = inepExtCargaHoraria;
       this.inepExtDocentesies = inepExtDocentesies;
       this.inepExtDocentesoutrasies = inepExtDocentesoutrasies;
       this.inepExtPessoascomunidade = inepExtPessoascomunidade;
       this.inepExtPessoasoutrasies = inepExtPessoasoutrasies;
       this.inepExtServidoresies = inepExtServidoresies;
       this.inepTipodocCriacao = inepTipodocCriacao;
       this.inepNumdespachoCriacao = inepNumdespachoCriacao;
       this.inepDtdespachoCriacao = inepDtdespachoCriacao;
       this.inepTipodocRec = inepTipodocRec;
       this.inepNumdocRec = inepNumdocRec;
       this.inepDtpublRec = inepDtpublRec;
       this.inepValidadeRec = inepValidadeRec;
       this.inepNumdespachoRec = inepNumdespachoRec;
       this.inepDtdespachoRec = inepDtdespachoRec;
       this.inepDiplomaRec = inepDiplomaRec;
       this.inepDtfinalRec = inepDtfinalRec;
       this.inepTipodocRenov = inepTipodocRenov;
       this.inepNumdocRenov = inepNumdocRenov;
       this.inepDtpublRenov = inepDtpublRenov;
       this.inepValidadeRenov = inepValidadeRenov;
       this.inepNumdespachoRenov = inepNumdespachoRenov;
       this.inepDtdespachoRenov = inepDtdespachoRenov;
       this.inepQ01 = inepQ01;
       this.inepQ02 = inepQ02;
       this.inepQ03 = inepQ03;
       this.inepOcde = inepOcde;
       this.inepDiplomas = inepDiplomas;
       this.inepTurnooferta = inepTurnooferta;
       this.inepRegime = inepRegime;
       this.cursoAssociado = cursoAssociado;
       this.faculdadeAssociada = faculdadeAssociada;
       this.nomeSecretaria = nomeSecretaria;
       this.rgNumSecretaria = rgNumSecretaria;
       this.portariaSecretaria = portariaSecretaria;
       this.nomeDiretor = nomeDiretor;
       this.rgNumDiretor = rgNumDiretor;
       this.portariaDiretor = portariaDiretor;
       this.stampAtualizacao = stampAtualizacao;
       // Collections are stored by reference: the caller's set becomes the entity's set, and later
       // changes through either reference affect both. Passing null here replaces the empty
       // default, so the getter then returns null.
       this.provaoMecCursos = provaoMecCursos;
       this.descEspecials = descEspecials;
       this.habilitacoeses = habilitacoeses;
       this.descontoPlanoPgtos = descontoPlanoPgtos;
       this.docLogos = docLogos;
       this.centroDeCustos = centroDeCustos;
       this.coordenadorCursos = coordenadorCursos;
       this.salaVests = salaVests;
       this.turmaUnidFisicas = turmaUnidFisicas;
       this.padacesTurmas = padacesTurmas;
       this.validMatrCursos = validMatrCursos;
       this.opcoesAcordoCursos = opcoesAcordoCursos;
       this.documentosRestritosCurso = documentosRestritosCurso;
       this.gruposCobrancas = gruposCobrancas;
       this.eventoCursos = eventoCursos;
       this.curriculoUnidadeFisicas = curriculoUnidadeFisicas;
       this.criterioAvalUnidadeCursos = criterioAvalUnidadeCursos;
       this.simulados = simulados;
       this.avisos = avisos;
       this.cotasProgramas = cotasProgramas;
       this.turmaCursos = turmaCursos;
       this.horOpers = horOpers;
       this.servicoRestritos = servicoRestritos;
       this.opcoesCursos = opcoesCursos;
       this.grupoCursos = grupoCursos;
       this.alunoCobrancas = alunoCobrancas;
       this.bancoPrematrs = bancoPrematrs;
       // The one-to-one reference is assigned in the middle of the collections, matching its
       // position in the parameter list.
       this.opcoesParcelaCobr = opcoesParcelaCobr;
       this.provaUnidadeCursos = provaUnidadeCursos;
       this.usuarioCursoses = usuarioCursoses;
       this.salaSeries = salaSeries;
       this.associacaoTurmaMestres = associacaoTurmaMestres;
       this.configuracaoSites = configuracaoSites;
       this.avaliados = avaliados;
       this.curriculos = curriculos;
       this.atividades = atividades;
       this.reqMatriculas = reqMatriculas;
       this.assocGrupoCobrancas = assocGrupoCobrancas;
       this.associacaoTurmaTurmas = associacaoTurmaTurmas;
       this.tipoFaculdades = tipoFaculdades;
       this.responsavelCursos = responsavelCursos;
       this.feriadoCursos = feriadoCursos;
       this.concursoIngressos = concursoIngressos;
       this.opcoesFinanCursos = opcoesFinanCursos;
       this.fidelidadeParamCursos = fidelidadeParamCursos;
       this.associacaoTurmaDiscs = associacaoTurmaDiscs;
       this.opcoesArrastoCursos = opcoesArrastoCursos;
       this.opcoesMatriculas = opcoesMatriculas;
       this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
       this.unidadeEnsinoCursoses = unidadeEnsinoCursoses;
       this.cursoDecretos = cursoDecretos;
       this.servMatriculas = servMatriculas;
       this.provaoMecAuxes = provaoMecAuxes;
    }
    // Property accessors

    @Id
    @Column(name = "CURSO", unique = true, nullable = false, length = 20)
     public String getCurso() {
        // Primary key value; it is assigned by the caller, since no generator is declared, and
        // must be set before the entity is persisted.
        return this.curso;
    }

    /**
     * Key of up to 20 characters that must be unique and non-null. Changing it on an entity that
     * Hibernate already manages is rejected at flush, so a different key means a new row, not an
     * update of this one.
     */
    public void setCurso(String curso) {
        this.curso = curso;
    }

    /**
     * Lazy many-to-one over a two-column foreign key; both join columns reference the same-named
     * columns in the department table and both must be non-null. The getter may return a Hibernate
     * proxy whose class is a generated subclass, so getClass comparisons on it can fail, and
     * reading its fields after the session closes throws LazyInitializationException.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns(value = {
        @JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false)
        ,
    @JoinColumn(name = "DEPTO", referencedColumnName = "DEPTO", nullable = false)})
     public Depto getDepto() {
        return this.depto;
    }

    /**
     * Setting depto is the only way to fill FACULDADE and DEPTO; both values come from the given
     * Depto, so null here leaves both required columns empty and the insert fails.
     */
    public void setDepto(Depto depto) {
        this.depto = depto;
    }

    /**
     * Lazy optional link through NUM_FUNC; no nullable=false, so null stores an empty column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "NUM_FUNC")
     public Docente getDocente() {
        return this.docente;
    }

    /**
     * This side owns the NUM_FUNC column, so the value set here is what gets written on flush.
     */
    public void setDocente(Docente docente) {
        this.docente = docente;
    }

    /**
     * Lazy optional link through GRUPO_CURSO, owned by this entity; changing it updates this row
     * only, not the GrupoCurso's own collections.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GRUPO_CURSO")
     public GrupoCurso getGrupoCurso() {
        return this.grupoCurso;
    }

    public void setGrupoCurso(GrupoCurso grupoCurso) {
        this.grupoCurso = grupoCurso;
    }

    /**
     * Lazy optional link through the MODALIDADE column.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "MODALIDADE")
     public ModalidadeCurso getModalidadeCurso() {
        return this.modalidadeCurso;
    }

    public void setModalidadeCurso(ModalidadeCurso modalidadeCurso) {
        this.modalidadeCurso = modalidadeCurso;
    }

    /**
     * At most 6 characters. The length attribute describes the column; the setter does not check
     * it, so a longer value is only stopped by the database on write.
     */
    @Column(name = "MNEMONICO", nullable = false, length = 6)
    
    public String getMnemonico() {
        return this.mnemonico;
    }

    public void setMnemonico(String mnemonico) {
        this.mnemonico = mnemonico;
    }

    /**
     * Optional name of up to 300 characters.
     */
    @Column(name = "NOME", length = 300)
    
    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * No length is given, so the default JPA column length of 255 applies to generated schema.
     */
    @Column(name = "HABILITACAO")
    
    public String getHabilitacao() {
        return this.habilitacao;
    }

    public void setHabilitacao(String habilitacao) {
        this.habilitacao = habilitacao;
    }

    /**
     * Required and up to 50 characters; null fails on insert.
     */
    @Column(name = "TITULO", nullable = false, length = 50)
    
    public String getTitulo() {
        return this.titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Column(name = "DECRETO")
    
    public String getDecreto() {
        return this.decreto;
    }

    public void setDecreto(String decreto) {
        this.decreto = decreto;
    }

    /**
     * Stored through the Hibernate type named sim_nao in a one-character, non-null column, so the
     * Boolean is converted to that type's character form on write and back on read. The same
     * pairing is used for formatura, cobranDisc, valorCredAssocDisc, usaSerieIdeal and
     * inepDiplomaRec.
     */
    @Column(name = "ATIVO", nullable = false, length = 1)
    @Type(type="sim_nao")
    public Boolean getAtivo() {
        return this.ativo;
    }

    /**
     * Accepts null in memory even though the column does not; the failure appears only when the
     * row is flushed.
     */
    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    @Column(name = "FORMATURA", nullable = false, length = 1)
    @Type(type="sim_nao")
    public Boolean getFormatura() {
        return this.formatura;
    }

    public void setFormatura(Boolean formatura) {
        this.formatura = formatura;
    }

    /**
     * Optional codes of up to 20 characters each, mapped as plain text with no lookup.
     */
    @Column(name = "KIT", length = 20)    
    public String getKit() {
        return this.kit;
    }

    public void setKit(String kit) {
        this.kit = kit;
    }

    @Column(name = "TIPO", length = 20)    
    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * TIMESTAMP keeps date and time; length 23 fits a text form such as 2000-01-31 23:59:59.999,
     * which is 10 date characters, a space, 8 time characters, a dot and 3 millisecond digits. The
     * same mapping is repeated for every Date property in this class.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_DOU", length = 23)
    public Date getDtDou() {
        return this.dtDou;
    }

    /**
     * Stores the caller's Date object itself; since java.util.Date is mutable, later changes to
     * that object by the caller also change this entity's value.
     */
    public void setDtDou(Date dtDou) {
        this.dtDou = dtDou;
    }

    /**
     * Required sim_nao flag, like ativo and formatura.
     */
    @Column(name = "COBRAN_DISC", nullable = false, length = 1)
    @Type(type="sim_nao")
    public Boolean getCobranDisc() {
        return this.cobranDisc;
    }

    public void setCobranDisc(Boolean cobranDisc) {
        this.cobranDisc = cobranDisc;
    }

    /**
     * Ten-digit whole number; null is allowed, so a missing value is null rather than 0.
     */
    @Column(name = "VAGAS", precision = 10, scale = 0)
    public Long getVagas() {
        return this.vagas;
    }

    public void setVagas(Long vagas) {
        this.vagas = vagas;
    }

    /**
     * Required flag in a one-character column, mapped through sim_nao.
     */
    @Column(name = "VALOR_CRED_ASSOC_DISC", nullable = false, length = 1)
    @Type(type="sim_nao")
    public Boolean getValorCredAssocDisc() {
        return this.valorCredAssocDisc;
    }

    public void setValorCredAssocDisc(Boolean valorCredAssocDisc) {
        this.valorCredAssocDisc = valorCredAssocDisc;
    }

    /**
     * The only general flag among the non-inep columns that is nullable, so null, true and false
     * are all distinct stored states.
     */
    @Column(name = "USA_SERIE_IDEAL", length = 1)
    @Type(type="sim_nao")
    public Boolean getUsaSerieIdeal() {
        return this.usaSerieIdeal;
    }

    public void setUsaSerieIdeal(Boolean usaSerieIdeal) {
        this.usaSerieIdeal = usaSerieIdeal;
    }

    /**
     * First inep timestamp; nullable, like every inep column.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTINICIO", length = 23)
    public Date getInepDtinicio() {
        return this.inepDtinicio;
    }

    public void setInepDtinicio(Date inepDtinicio) {
        this.inepDtinicio = inepDtinicio;
    }

    @Column(name = "INEP_AREA_DE_CONHECIMENTO", length = 50)    
    public String getInepAreaDeConhecimento() {
        return this.inepAreaDeConhecimento;
    }

    public void setInepAreaDeConhecimento(String inepAreaDeConhecimento) {
        this.inepAreaDeConhecimento = inepAreaDeConhecimento;
    }

    @Column(name = "INEP_CURSO", length = 50)    
    public String getInepCurso() {
        return this.inepCurso;
    }

    public void setInepCurso(String inepCurso) {
        this.inepCurso = inepCurso;
    }

    @Column(name = "INEP_GRAU", length = 50)    
    public String getInepGrau() {
        return this.inepGrau;
    }

    public void setInepGrau(String inepGrau) {
        this.inepGrau = inepGrau;
    }

    @Column(name = "INEP_NIVEL", length = 50)    
    public String getInepNivel() {
        return this.inepNivel;
    }

    public void setInepNivel(String inepNivel) {
        this.inepNivel = inepNivel;
    }

    /**
     * Plain one-character text column; no type conversion is applied, unlike the sim_nao flags.
     */
    @Column(name = "INEP_PRESENCIAL", length = 1)    
    public String getInepPresencial() {
        return this.inepPresencial;
    }

    public void setInepPresencial(String inepPresencial) {
        this.inepPresencial = inepPresencial;
    }

    @Column(name = "INEP_TIPOCURSOEXTENSAO", length = 50)    
    public String getInepTipocursoextensao() {
        return this.inepTipocursoextensao;
    }

    public void setInepTipocursoextensao(String inepTipocursoextensao) {
        this.inepTipocursoextensao = inepTipocursoextensao;
    }

    @Column(name = "INEP_TIPOCURSOPOS", length = 50)    
    public String getInepTipocursopos() {
        return this.inepTipocursopos;
    }

    public void setInepTipocursopos(String inepTipocursopos) {
        this.inepTipocursopos = inepTipocursopos;
    }

    @Column(name = "INEP_TURNO", length = 50)    
    public String getInepTurno() {
        return this.inepTurno;
    }

    public void setInepTurno(String inepTurno) {
        this.inepTurno = inepTurno;
    }

    /**
     * Each INEP_EXT count has precision 10 and scale 0, so only whole numbers up to ten digits are
     * stored; null means no value rather than zero.
     */
    @Column(name = "INEP_EXT_ALUNOSCONCLUINTES", precision = 10, scale = 0)
    public Long getInepExtAlunosconcluintes() {
        return this.inepExtAlunosconcluintes;
    }

    public void setInepExtAlunosconcluintes(Long inepExtAlunosconcluintes) {
        this.inepExtAlunosconcluintes = inepExtAlunosconcluintes;
    }

    @Column(name = "INEP_EXT_ALUNOSEXECUTIVOS", precision = 10, scale = 0)
    public Long getInepExtAlunosexecutivos() {
        return this.inepExtAlunosexecutivos;
    }

    public void setInepExtAlunosexecutivos(Long inepExtAlunosexecutivos) {
        this.inepExtAlunosexecutivos = inepExtAlunosexecutivos;
    }

    @Column(name = "INEP_EXT_ALUNOSGRADUACAO", precision = 10, scale = 0)
    public Long getInepExtAlunosgraduacao() {
        return this.inepExtAlunosgraduacao;
    }

    public void setInepExtAlunosgraduacao(Long inepExtAlunosgraduacao) {
        this.inepExtAlunosgraduacao = inepExtAlunosgraduacao;
    }

    @Column(name = "INEP_EXT_ALUNOSMATRICULADOS", precision = 10, scale = 0)
    public Long getInepExtAlunosmatriculados() {
        return this.inepExtAlunosmatriculados;
    }

    public void setInepExtAlunosmatriculados(Long inepExtAlunosmatriculados) {
        this.inepExtAlunosmatriculados = inepExtAlunosmatriculados;
    }

    @Column(name = "INEP_EXT_ALUNOSOUTRASIES", precision = 10, scale = 0)
    public Long getInepExtAlunosoutrasies() {
        return this.inepExtAlunosoutrasies;
    }

    public void setInepExtAlunosoutrasies(Long inepExtAlunosoutrasies) {
        this.inepExtAlunosoutrasies = inepExtAlunosoutrasies;
    }

    @Column(name = "INEP_EXT_ALUNOSPOSGRADUACAO", precision = 10, scale = 0)
    public Long getInepExtAlunosposgraduacao() {
        return this.inepExtAlunosposgraduacao;
    }

    public void setInepExtAlunosposgraduacao(Long inepExtAlunosposgraduacao) {
        this.inepExtAlunosposgraduacao = inepExtAlunosposgraduacao;
    }

    @Column(name = "INEP_EXT_ALUNOSPROFEDBASICA", precision = 10, scale = 0)
    public Long getInepExtAlunosprofedbasica() {
        return this.inepExtAlunosprofedbasica;
    }

    public void setInepExtAlunosprofedbasica(Long inepExtAlunosprofedbasica) {
        this.inepExtAlunosprofedbasica = inepExtAlunosprofedbasica;
    }

    @Column(name = "INEP_EXT_ALUNOSPROFLIBERAIS", precision = 10, scale = 0)
    public Long getInepExtAlunosprofliberais() {
        return this.inepExtAlunosprofliberais;
    }

    public void setInepExtAlunosprofliberais(Long inepExtAlunosprofliberais) {
        this.inepExtAlunosprofliberais = inepExtAlunosprofliberais;
    }

    /**
     * Precision 18 stays within Long, whose largest value, 9,223,372,036,854,775,807, has 19
     * digits, so any 18-digit value fits.
     */
    @Column(name = "INEP_EXT_CARGA_HORARIA", precision = 18, scale = 0)
    public Long getInepExtCargaHoraria() {
        return this.inepExtCargaHoraria;
    }

    public void setInepExtCargaHoraria(Long inepExtCargaHoraria) {
        this.inepExtCargaHoraria = inepExtCargaHoraria;
    }

    @Column(name = "INEP_EXT_DOCENTESIES", precision = 10, scale = 0)
    public Long getInepExtDocentesies() {
        return this.inepExtDocentesies;
    }

    public void setInepExtDocentesies(Long inepExtDocentesies) {
        this.inepExtDocentesies = inepExtDocentesies;
    }

    @Column(name = "INEP_EXT_DOCENTESOUTRASIES", precision = 10, scale = 0)
    public Long getInepExtDocentesoutrasies() {
        return this.inepExtDocentesoutrasies;
    }

    public void setInepExtDocentesoutrasies(Long inepExtDocentesoutrasies) {
        this.inepExtDocentesoutrasies = inepExtDocentesoutrasies;
    }

    @Column(name = "INEP_EXT_PESSOASCOMUNIDADE", precision = 10, scale = 0)
    public Long getInepExtPessoascomunidade() {
        return this.inepExtPessoascomunidade;
    }

    public void setInepExtPessoascomunidade(Long inepExtPessoascomunidade) {
        this.inepExtPessoascomunidade = inepExtPessoascomunidade;
    }

    @Column(name = "INEP_EXT_PESSOASOUTRASIES", precision = 10, scale = 0)
    public Long getInepExtPessoasoutrasies() {
        return this.inepExtPessoasoutrasies;
    }

    public void setInepExtPessoasoutrasies(Long inepExtPessoasoutrasies) {
        this.inepExtPessoasoutrasies = inepExtPessoasoutrasies;
    }

    @Column(name = "INEP_EXT_SERVIDORESIES", precision = 10, scale = 0)
    public Long getInepExtServidoresies() {
        return this.inepExtServidoresies;
    }

    public void setInepExtServidoresies(Long inepExtServidoresies) {
        this.inepExtServidoresies = inepExtServidoresies;
    }

    /**
     * Creation group: document type and despacho number as text of up to 50 characters, with its
     * date mapped below as a timestamp.
     */
    @Column(name = "INEP_TIPODOC_CRIACAO", length = 50)    
    public String getInepTipodocCriacao() {
        return this.inepTipodocCriacao;
    }

    public void setInepTipodocCriacao(String inepTipodocCriacao) {
        this.inepTipodocCriacao = inepTipodocCriacao;
    }

    @Column(name = "INEP_NUMDESPACHO_CRIACAO", length = 50)    
    public String getInepNumdespachoCriacao() {
        return this.inepNumdespachoCriacao;
    }

    public void setInepNumdespachoCriacao(String inepNumdespachoCriacao) {
        this.inepNumdespachoCriacao = inepNumdespachoCriacao;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTDESPACHO_CRIACAO", length = 23)
    public Date getInepDtdespachoCriacao() {
        return this.inepDtdespachoCriacao;
    }

    public void setInepDtdespachoCriacao(Date inepDtdespachoCriacao) {
        this.inepDtdespachoCriacao = inepDtdespachoCriacao;
    }

    /**
     * Rec group: document type, number, publication date, validity text, despacho number and date,
     * and a final date; each is set independently.
     */
    @Column(name = "INEP_TIPODOC_REC", length = 50)    
    public String getInepTipodocRec() {
        return this.inepTipodocRec;
    }

    public void setInepTipodocRec(String inepTipodocRec) {
        this.inepTipodocRec = inepTipodocRec;
    }

    @Column(name = "INEP_NUMDOC_REC", length = 50)    
    public String getInepNumdocRec() {
        return this.inepNumdocRec;
    }

    public void setInepNumdocRec(String inepNumdocRec) {
        this.inepNumdocRec = inepNumdocRec;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTPUBL_REC", length = 23)
    public Date getInepDtpublRec() {
        return this.inepDtpublRec;
    }

    public void setInepDtpublRec(Date inepDtpublRec) {
        this.inepDtpublRec = inepDtpublRec;
    }

    @Column(name = "INEP_VALIDADE_REC", length = 50)    
    public String getInepValidadeRec() {
        return this.inepValidadeRec;
    }

    public void setInepValidadeRec(String inepValidadeRec) {
        this.inepValidadeRec = inepValidadeRec;
    }

    @Column(name = "INEP_NUMDESPACHO_REC", length = 50)    
    public String getInepNumdespachoRec() {
        return this.inepNumdespachoRec;
    }

    public void setInepNumdespachoRec(String inepNumdespachoRec) {
        this.inepNumdespachoRec = inepNumdespachoRec;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTDESPACHO_REC", length = 23)
    public Date getInepDtdespachoRec() {
        return this.inepDtdespachoRec;
    }

    public void setInepDtdespachoRec(Date inepDtdespachoRec) {
        this.inepDtdespachoRec = inepDtdespachoRec;
    }

    /**
     * Nullable sim_nao flag inside the Rec group.
     */
    @Column(name = "INEP_DIPLOMA_REC", length = 1)
    @Type(type="sim_nao")
    public Boolean getInepDiplomaRec() {
        return this.inepDiplomaRec;
    }

    public void setInepDiplomaRec(Boolean inepDiplomaRec) {
        this.inepDiplomaRec = inepDiplomaRec;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTFINAL_REC", length = 23)
    public Date getInepDtfinalRec() {
        return this.inepDtfinalRec;
    }

    public void setInepDtfinalRec(Date inepDtfinalRec) {
        this.inepDtfinalRec = inepDtfinalRec;
    }

    /**
     * Renov group, repeating the Rec layout without the flag and final date.
     */
    @Column(name = "INEP_TIPODOC_RENOV", length = 50)    
    public String getInepTipodocRenov() {
        return this.inepTipodocRenov;
    }

    public void setInepTipodocRenov(String inepTipodocRenov) {
        this.inepTipodocRenov = inepTipodocRenov;
    }

    @Column(name = "INEP_NUMDOC_RENOV", length = 50)    
    public String getInepNumdocRenov() {
        return this.inepNumdocRenov;
    }

    public void setInepNumdocRenov(String inepNumdocRenov) {
        this.inepNumdocRenov = inepNumdocRenov;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTPUBL_RENOV", length = 23)
    public Date getInepDtpublRenov() {
        return this.inepDtpublRenov;
    }

    public void setInepDtpublRenov(Date inepDtpublRenov) {
        this.inepDtpublRenov = inepDtpublRenov;
    }

    @Column(name = "INEP_VALIDADE_RENOV", length = 50)    
    public String getInepValidadeRenov() {
        return this.inepValidadeRenov;
    }

    public void setInepValidadeRenov(String inepValidadeRenov) {
        this.inepValidadeRenov = inepValidadeRenov;
    }

    @Column(name = "INEP_NUMDESPACHO_RENOV", length = 50)    
    public String getInepNumdespachoRenov() {
        return this.inepNumdespachoRenov;
    }

    public void setInepNumdespachoRenov(String inepNumdespachoRenov) {
        this.inepNumdespachoRenov = inepNumdespachoRenov;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "INEP_DTDESPACHO_RENOV", length = 23)
    public Date getInepDtdespachoRenov() {
        return this.inepDtdespachoRenov;
    }

    public void setInepDtdespachoRenov(Date inepDtdespachoRenov) {
        this.inepDtdespachoRenov = inepDtdespachoRenov;
    }

    /**
     * Free text of up to 100 characters, matching inepQ02 and inepQ03.
     */
    @Column(name = "INEP_Q01", length = 100)    
    public String getInepQ01() {
        return this.inepQ01;
    }

    public void setInepQ01(String inepQ01) {
        this.inepQ01 = inepQ01;
    }

    @Column(name = "INEP_Q02", length = 100)    
    public String getInepQ02() {
        return this.inepQ02;
    }

    public void setInepQ02(String inepQ02) {
        this.inepQ02 = inepQ02;
    }

    @Column(name = "INEP_Q03", length = 100)    
    public String getInepQ03() {
        return this.inepQ03;
    }

    public void setInepQ03(String inepQ03) {
        this.inepQ03 = inepQ03;
    }

    @Column(name = "INEP_OCDE", length = 50)    
    public String getInepOcde() {
        return this.inepOcde;
    }

    public void setInepOcde(String inepOcde) {
        this.inepOcde = inepOcde;
    }

    /**
     * Up to 500 characters, the widest text column here.
     */
    @Column(name = "INEP_DIPLOMAS", length = 500)    
    public String getInepDiplomas() {
        return this.inepDiplomas;
    }

    public void setInepDiplomas(String inepDiplomas) {
        this.inepDiplomas = inepDiplomas;
    }

    @Column(name = "INEP_TURNOOFERTA", length = 50)    
    public String getInepTurnooferta() {
        return this.inepTurnooferta;
    }

    public void setInepTurnooferta(String inepTurnooferta) {
        this.inepTurnooferta = inepTurnooferta;
    }

    @Column(name = "INEP_REGIME", length = 50)    
    public String getInepRegime() {
        return this.inepRegime;
    }

    public void setInepRegime(String inepRegime) {
        this.inepRegime = inepRegime;
    }

    /**
     * Text reference of up to 20 characters with no association, so setting it does not check that
     * a matching course exists in this entity.
     */
    @Column(name = "CURSO_ASSOCIADO", length = 20)    
    public String getCursoAssociado() {
        return this.cursoAssociado;
    }

    public void setCursoAssociado(String cursoAssociado) {
        this.cursoAssociado = cursoAssociado;
    }

    /**
     * Same 20-character plain-text form as cursoAssociado.
     */
    @Column(name = "FACULDADE_ASSOCIADA", length = 20)    
    public String getFaculdadeAssociada() {
        return this.faculdadeAssociada;
    }

    public void setFaculdadeAssociada(String faculdadeAssociada) {
        this.faculdadeAssociada = faculdadeAssociada;
    }

    /**
     * Up to 100 characters; the paired RG number columns allow 15.
     */
    @Column(name = "NOME_SECRETARIA", length = 100)    
    public String getNomeSecretaria() {
        return this.nomeSecretaria;
    }

    public void setNomeSecretaria(String nomeSecretaria) {
        this.nomeSecretaria = nomeSecretaria;
    }

    @Column(name = "RG_NUM_SECRETARIA", length = 15)    
    public String getRgNumSecretaria() {
        return this.rgNumSecretaria;
    }

    public void setRgNumSecretaria(String rgNumSecretaria) {
        this.rgNumSecretaria = rgNumSecretaria;
    }

    /**
     * No length given, so the 255-character JPA default applies to generated schema, as for
     * PORTARIA_DIRETOR.
     */
    @Column(name = "PORTARIA_SECRETARIA")    
    public String getPortariaSecretaria() {
        return this.portariaSecretaria;
    }

    public void setPortariaSecretaria(String portariaSecretaria) {
        this.portariaSecretaria = portariaSecretaria;
    }

    @Column(name = "NOME_DIRETOR", length = 100)    
    public String getNomeDiretor() {
        return this.nomeDiretor;
    }

    public void setNomeDiretor(String nomeDiretor) {
        this.nomeDiretor = nomeDiretor;
    }

    @Column(name = "RG_NUM_DIRETOR", length = 15)    
    public String getRgNumDiretor() {
        return this.rgNumDiretor;
    }

    public void setRgNumDiretor(String rgNumDiretor) {
        this.rgNumDiretor = rgNumDiretor;
    }

    @Column(name = "PORTARIA_DIRETOR")    
    public String getPortariaDiretor() {
        return this.portariaDiretor;
    }

    public void setPortariaDiretor(String portariaDiretor) {
        this.portariaDiretor = portariaDiretor;
    }

    /**
     * Timestamp column that this entity never fills by itself; callers set it when they want it
     * recorded.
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
     * Inverse side of a one-to-many whose foreign key is owned by the curso property of
     * ProvaoMecCurso. Adding or removing elements here changes nothing in the database; the link
     * is written only when the child's curso is set. The set is loaded on first access, which must
     * happen inside an open session. Each collection below follows the same rules.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ProvaoMecCurso> getProvaoMecCursos() {
        return provaoMecCursos;
    }

    /**
     * Replacing the set only changes what this object holds in memory; because the mapping is
     * inverse, no foreign key is written or cleared by it.
     */
    public void setProvaoMecCursos(Set<ProvaoMecCurso> provaoMecCursos) {
        this.provaoMecCursos = provaoMecCursos;
    }
    
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<DescEspecial> getDescEspecials() {
        return this.descEspecials;
    }

    public void setDescEspecials(Set<DescEspecial> descEspecials) {
        this.descEspecials = descEspecials;
    }
    /**
     * Inverse collection filled by the provider from rows whose curso refers to this course.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<Habilitacoes> getHabilitacoeses() {        
        return this.habilitacoeses;
    }

    public void setHabilitacoeses(Set<Habilitacoes> habilitacoeses) {
        this.habilitacoeses = habilitacoeses;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<DescontoPlanoPgto> getDescontoPlanoPgtos() {        
        return this.descontoPlanoPgtos;
    }

    public void setDescontoPlanoPgtos(Set<DescontoPlanoPgto> descontoPlanoPgtos) {
        this.descontoPlanoPgtos = descontoPlanoPgtos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<DocLogo> getDocLogos() {        
        return this.docLogos;
    }

    public void setDocLogos(Set<DocLogo> docLogos) {
        this.docLogos = docLogos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<CentroDeCusto> getCentroDeCustos() {        
        return this.centroDeCustos;
    }

    public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
        this.centroDeCustos = centroDeCustos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<CoordenadorCurso> getCoordenadorCursos() {        
        return this.coordenadorCursos;
    }

    public void setCoordenadorCursos(Set<CoordenadorCurso> coordenadorCursos) {
        this.coordenadorCursos = coordenadorCursos;
    }
    /**
     * Lazily loaded; iterating it on a detached entity that was never initialized throws
     * LazyInitializationException.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<SalaVest> getSalaVests() {        
        return this.salaVests;
    }

    public void setSalaVests(Set<SalaVest> salaVests) {
        this.salaVests = salaVests;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<TurmaUnidFisica> getTurmaUnidFisicas() {        
        return this.turmaUnidFisicas;
    }

    public void setTurmaUnidFisicas(Set<TurmaUnidFisica> turmaUnidFisicas) {
        this.turmaUnidFisicas = turmaUnidFisicas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<PadacesTurma> getPadacesTurmas() {        
        return this.padacesTurmas;
    }

    public void setPadacesTurmas(Set<PadacesTurma> padacesTurmas) {
        this.padacesTurmas = padacesTurmas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ValidMatrCurso> getValidMatrCursos() {        
        return this.validMatrCursos;
    }

    public void setValidMatrCursos(Set<ValidMatrCurso> validMatrCursos) {
        this.validMatrCursos = validMatrCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<OpcoesAcordoCurso> getOpcoesAcordoCursos() {        
        return this.opcoesAcordoCursos;
    }

    public void setOpcoesAcordoCursos(Set<OpcoesAcordoCurso> opcoesAcordoCursos) {
        this.opcoesAcordoCursos = opcoesAcordoCursos;
    }
    /**
     * Property name is documentosRestritosCurso, taken from the getter; queries must use that
     * name.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<DocumentoRestritoCurso> getDocumentosRestritosCurso() {        
        return this.documentosRestritosCurso;
    }

    public void setDocumentosRestritosCurso(Set<DocumentoRestritoCurso> documentosRestritosCurso) {
        this.documentosRestritosCurso = documentosRestritosCurso;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<GruposCobranca> getGruposCobrancas() {        
        return this.gruposCobrancas;
    }

    public void setGruposCobrancas(Set<GruposCobranca> gruposCobrancas) {
        this.gruposCobrancas = gruposCobrancas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<EventoCurso> getEventoCursos() {        
        return this.eventoCursos;
    }

    public void setEventoCursos(Set<EventoCurso> eventoCursos) {
        this.eventoCursos = eventoCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<CurriculoUnidadeFisica> getCurriculoUnidadeFisicas() {        
        return this.curriculoUnidadeFisicas;
    }

    public void setCurriculoUnidadeFisicas(Set<CurriculoUnidadeFisica> curriculoUnidadeFisicas) {
        this.curriculoUnidadeFisicas = curriculoUnidadeFisicas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<CriterioAvalUnidadeCurso> getCriterioAvalUnidadeCursos() {        
        return this.criterioAvalUnidadeCursos;
    }

    public void setCriterioAvalUnidadeCursos(Set<CriterioAvalUnidadeCurso> criterioAvalUnidadeCursos) {
        this.criterioAvalUnidadeCursos = criterioAvalUnidadeCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<Simulado> getSimulados() {        
        return this.simulados;
    }

    public void setSimulados(Set<Simulado> simulados) {
        this.simulados = simulados;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<Aviso> getAvisos() {        
        return this.avisos;
    }

    public void setAvisos(Set<Aviso> avisos) {
        this.avisos = avisos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<CotasPrograma> getCotasProgramas() {        
        return this.cotasProgramas;
    }

    public void setCotasProgramas(Set<CotasPrograma> cotasProgramas) {
        this.cotasProgramas = cotasProgramas;
    }
    /**
     * Inverse, lazily loaded; keeping both sides in step is up to the caller, who must also set
     * the child's curso.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<TurmaCurso> getTurmaCursos() {        
        return this.turmaCursos;
    }

    public void setTurmaCursos(Set<TurmaCurso> turmaCursos) {
        this.turmaCursos = turmaCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<HorOper> getHorOpers() {        
        return this.horOpers;
    }

    public void setHorOpers(Set<HorOper> horOpers) {
        this.horOpers = horOpers;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ServicoRestrito> getServicoRestritos() {        
        return this.servicoRestritos;
    }

    public void setServicoRestritos(Set<ServicoRestrito> servicoRestritos) {
        this.servicoRestritos = servicoRestritos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<OpcoesCurso> getOpcoesCursos() {
        return this.opcoesCursos;
    }

    public void setOpcoesCursos(Set<OpcoesCurso> opcoesCursos) {
        this.opcoesCursos = opcoesCursos;
    }
    /**
     * Lists GrupoCurso rows whose own curso property points here; separate from getGrupoCurso,
     * which reads this row's GRUPO_CURSO column.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<GrupoCurso> getGrupoCursos() {        
        return this.grupoCursos;
    }

    public void setGrupoCursos(Set<GrupoCurso> grupoCursos) {
        this.grupoCursos = grupoCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<AlunoCobranca> getAlunoCobrancas() {        
        return this.alunoCobrancas;
    }

    public void setAlunoCobrancas(Set<AlunoCobranca> alunoCobrancas) {
        this.alunoCobrancas = alunoCobrancas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<BancoPrematr> getBancoPrematrs() {        
        return this.bancoPrematrs;
    }

    public void setBancoPrematrs(Set<BancoPrematr> bancoPrematrs) {
        this.bancoPrematrs = bancoPrematrs;
    }
    /**
     * Inverse one-to-one: the foreign key lives in the OpcoesParcelaCobr row, through its curso
     * property. Null means no such row was set or found.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "curso")
    public OpcoesParcelaCobr getOpcoesParcelaCobr() {        
        return this.opcoesParcelaCobr;
    }

    /**
     * Setting this does not write anything for the link; the OpcoesParcelaCobr's curso must be set
     * for the association to be stored.
     */
    public void setOpcoesParcelaCobr(OpcoesParcelaCobr opcoesParcelaCobr) {
        this.opcoesParcelaCobr = opcoesParcelaCobr;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ProvaUnidadeCurso> getProvaUnidadeCursos() {        
        return this.provaUnidadeCursos;
    }

    public void setProvaUnidadeCursos(Set<ProvaUnidadeCurso> provaUnidadeCursos) {
        this.provaUnidadeCursos = provaUnidadeCursos;
    }
    /**
     * Inverse collection; elements added here without setting their curso are not saved as linked.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<UsuarioCursos> getUsuarioCursoses() {        
        return this.usuarioCursoses;
    }

    public void setUsuarioCursoses(Set<UsuarioCursos> usuarioCursoses) {
        this.usuarioCursoses = usuarioCursoses;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<SalaSerie> getSalaSeries() {        
        return this.salaSeries;
    }

    public void setSalaSeries(Set<SalaSerie> salaSeries) {
        this.salaSeries = salaSeries;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<AssociacaoTurmaMestre> getAssociacaoTurmaMestres() {        
        return this.associacaoTurmaMestres;
    }

    public void setAssociacaoTurmaMestres(Set<AssociacaoTurmaMestre> associacaoTurmaMestres) {
        this.associacaoTurmaMestres = associacaoTurmaMestres;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ConfiguracaoSite> getConfiguracaoSites() {        
        return this.configuracaoSites;
    }

    public void setConfiguracaoSites(Set<ConfiguracaoSite> configuracaoSites) {
        this.configuracaoSites = configuracaoSites;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<Avaliado> getAvaliados() {        
        return this.avaliados;
    }

    public void setAvaliados(Set<Avaliado> avaliados) {
        this.avaliados = avaliados;
    }
    /**
     * Inverse lazily loaded collection of Curriculo rows referring to this course.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<Curriculo> getCurriculos() {        
        return this.curriculos;
    }

    public void setCurriculos(Set<Curriculo> curriculos) {
        this.curriculos = curriculos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<Atividade> getAtividades() {        
        return this.atividades;
    }

    public void setAtividades(Set<Atividade> atividades) {
        this.atividades = atividades;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ReqMatricula> getReqMatriculas() {        
        return this.reqMatriculas;
    }

    public void setReqMatriculas(Set<ReqMatricula> reqMatriculas) {
        this.reqMatriculas = reqMatriculas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {        
        return this.assocGrupoCobrancas;
    }

    public void setAssocGrupoCobrancas(Set<AssocGrupoCobranca> assocGrupoCobrancas) {
        this.assocGrupoCobrancas = assocGrupoCobrancas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<AssociacaoTurmaTurma> getAssociacaoTurmaTurmas() {        
        return this.associacaoTurmaTurmas;
    }

    public void setAssociacaoTurmaTurmas(Set<AssociacaoTurmaTurma> associacaoTurmaTurmas) {
        this.associacaoTurmaTurmas = associacaoTurmaTurmas;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<TipoFaculdade> getTipoFaculdades() {        
        return this.tipoFaculdades;
    }

    public void setTipoFaculdades(Set<TipoFaculdade> tipoFaculdades) {
        this.tipoFaculdades = tipoFaculdades;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ResponsavelCurso> getResponsavelCursos() {        
        return this.responsavelCursos;
    }

    public void setResponsavelCursos(Set<ResponsavelCurso> responsavelCursos) {
        this.responsavelCursos = responsavelCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<FeriadoCurso> getFeriadoCursos() {        
        return this.feriadoCursos;
    }

    public void setFeriadoCursos(Set<FeriadoCurso> feriadoCursos) {
        this.feriadoCursos = feriadoCursos;
    }
    /**
     * Inverse, lazily loaded on first access inside an open session.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ConcursoIngresso> getConcursoIngressos() {        
        return this.concursoIngressos;
    }

    public void setConcursoIngressos(Set<ConcursoIngresso> concursoIngressos) {
        this.concursoIngressos = concursoIngressos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<OpcoesFinanCurso> getOpcoesFinanCursos() {        
        return this.opcoesFinanCursos;
    }

    public void setOpcoesFinanCursos(Set<OpcoesFinanCurso> opcoesFinanCursos) {
        this.opcoesFinanCursos = opcoesFinanCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<FidelidadeParamCurso> getFidelidadeParamCursos() {        
        return this.fidelidadeParamCursos;
    }

    public void setFidelidadeParamCursos(Set<FidelidadeParamCurso> fidelidadeParamCursos) {
        this.fidelidadeParamCursos = fidelidadeParamCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<AssociacaoTurmaDisc> getAssociacaoTurmaDiscs() {        
        return this.associacaoTurmaDiscs;
    }

    public void setAssociacaoTurmaDiscs(Set<AssociacaoTurmaDisc> associacaoTurmaDiscs) {
        this.associacaoTurmaDiscs = associacaoTurmaDiscs;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<OpcoesArrastoCurso> getOpcoesArrastoCursos() {        
        return this.opcoesArrastoCursos;
    }

    public void setOpcoesArrastoCursos(Set<OpcoesArrastoCurso> opcoesArrastoCursos) {
        this.opcoesArrastoCursos = opcoesArrastoCursos;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<OpcoesMatricula> getOpcoesMatriculas() {        
        return this.opcoesMatriculas;
    }

    public void setOpcoesMatriculas(Set<OpcoesMatricula> opcoesMatriculas) {
        this.opcoesMatriculas = opcoesMatriculas;
    }
    /**
     * Inverse collection whose property name is docenteAtividadesHorarioses, taken from the
     * getter.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioses() {        
        return this.docenteAtividadesHorarioses;
    }

    public void setDocenteAtividadesHorarioses(Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
        this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<UnidadeEnsinoCursos> getUnidadeEnsinoCursoses() {        
        return this.unidadeEnsinoCursoses;
    }

    public void setUnidadeEnsinoCursoses(Set<UnidadeEnsinoCursos> unidadeEnsinoCursoses) {
        this.unidadeEnsinoCursoses = unidadeEnsinoCursoses;
    }
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<CursoDecreto> getCursoDecretos() {        
        return this.cursoDecretos;
    }

    public void setCursoDecretos(Set<CursoDecreto> cursoDecretos) {
        this.cursoDecretos = cursoDecretos;
    }
    /**
     * With property access the persistent property name comes from this getter, so it is
     * servicoMatriculas, not the field name servMatriculas; queries and criteria must use
     * servicoMatriculas.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ServMatricula> getServicoMatriculas() {        
        return this.servMatriculas;
    }

    /**
     * Writes the servMatriculas field; the setter name matches the getter, so the pair forms one
     * property.
     */
    public void setServicoMatriculas(Set<ServMatricula> servMatriculas) {
        this.servMatriculas = servMatriculas;
    }
    /**
     * Last inverse collection; like the others it has no cascade, so its elements are saved or
     * removed on their own.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "curso")
    public Set<ProvaoMecAux> getProvaoMecAuxes() {
        return this.provaoMecAuxes;
    }

    public void setProvaoMecAuxes(Set<ProvaoMecAux> provaoMecAuxes) {
        this.provaoMecAuxes = provaoMecAuxes;
    }

}
