/*
 * Maps one row of the LY_ALUNO table to a Java object through JPA and Hibernate annotations placed
 * on the getters, so the persistence provider reads and writes every column and association
 * through the getter and setter pairs rather than the fields. Columns and foreign keys stored in
 * LY_ALUNO sit beside many inverse collections and one-to-one links whose foreign keys live in
 * other tables and point back here through a property named aluno. No method holds logic; state
 * lives only in the fields. The assigned key and every non-nullable column must be filled before
 * the entity is persisted, and the short constructor covers exactly those.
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

import techne.lyceum.nucleo.constantes.SituacaoAluno;

@Entity
@Table(name = "LY_ALUNO")
public class Aluno implements Serializable {

	/**
	 * Kept at 1L, so Java serialization still reads instances written before fields were added or
	 * removed; fields missing from the stream are left at their default values.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primary key value. It has no generator, so a caller must assign it before persisting, and
	 * the ALUNO column limits it to 20 characters.
	 */
	private String codAluno;
	private Conveniada conveniada;
	/**
	 * Self-reference stored in REF_ALUNO_ANT. The reverse side is alunosPosteriores, so one Aluno
	 * can be the predecessor of many others.
	 */
	private Aluno alunoAnterior;
	private AreaCnpq areaCnpq;
	/**
	 * Reached through a four-column composite foreign key; see getSerie.
	 */
	private Serie serie;
	private Candidato candidato;
	private Instituicao instituicao;
	private GrupoAluno grupoAluno;
	private UnidadeEnsino unidadeEnsino;
	private TipoIngresso tipoIngresso;
	private Pessoa pessoa;
	private String nomeCompleto;
	private String nomeAbreviado;
	private Short anoConclusao2Grau;
	private Short anoIngresso;
	private Byte semestreIngresso;
	/**
	 * Converted by a Hibernate type registered under the name situacao_aluno rather than by a
	 * plain enum mapping; see getSituacaoAluno.
	 */
	private SituacaoAluno situacaoAluno;
	/**
	 * This flag and disciplinasOutraSerie, situacaoAprovado and representanteTurma each map to a
	 * length-1 column. This class puts no limit on which character they hold.
	 */
	private Character creditoEducativo;
	private String turmaPreferencial;
	private Character disciplinasOutraSerie;
	private Character situacaoAprovado;
	private String codCartao;
	private Date dataIngresso;
	private String eMailInterno;
	/**
	 * Long rather than Integer because NUM_CHAMADA has precision 10. Its largest value,
	 * 9,999,999,999, is above Integer.MAX_VALUE, which is 2,147,483,647.
	 */
	private Long numChamada;
	private String cursoAnterior;
	private String unidadeFisica;
	private String nomeConjuge;
	private String obsTelRes;
	private String obsTelCom;
	private String outraFaculdade;
	private String cidadeConclusao2Grau;
	private String paisConclusao2Grau;
	/**
	 * Short is wide enough for the three-digit CREDITOS column: at most 999, against a Short
	 * maximum of 32,767.
	 */
	private Short creditos;
	private String obsFinanceiraDoAluno;
	private Character representanteTurma;
	private String tipoAluno;
	private Date stampAtualizacao;
	private String classifAluno;
	/**
	 * Precision 15 allows values up to 999,999,999,999,999, far beyond int, so the field needs
	 * Long.
	 */
	private Long distAlunoUnidade;
	/**
	 * Each collection starts as an empty HashSet with initial capacity 0. Getters on a new,
	 * unsaved Aluno therefore return an empty set rather than null, and callers can add to it
	 * without a null check. Once the entity is loaded or persisted, Hibernate installs its own
	 * collection through the setter.
	 */
	private Set<CompImagem> compImagems = new HashSet<CompImagem>(0);
	private Set<LogConexoes> logConexoess = new HashSet<LogConexoes>(0);
	private Set<ContratoRemovido> contratoRemovidos = new HashSet<ContratoRemovido>(0);
	private Set<AvisoServico> avisoServicos = new HashSet<AvisoServico>(0);
	private Set<LancamentoDebito> lancamentosDebito = new HashSet<LancamentoDebito>(0);
	private Set<Vestibular> vestibulars = new HashSet<Vestibular>(0);
	/**
	 * Aluno defines no equals or hashCode, so membership in this set uses Object identity. Within
	 * one session Hibernate hands out one instance per row, so there identity matches row
	 * identity.
	 */
	private Set<Aluno> alunosPosteriores = new HashSet<Aluno>(0);
	private Set<CursoExternoConcluido> cursoExternoConcluidos = new HashSet<CursoExternoConcluido>(0);
	private Set<Qualificacao> qualificacoes = new HashSet<Qualificacao>(0);
	private Set<ContratoAluno> contratoAlunos = new HashSet<ContratoAluno>(0);
	private Set<Prematgrade> prematgrades = new HashSet<Prematgrade>(0);
	private Set<AlunoReclassificacao> alunoReclassificacaos = new HashSet<AlunoReclassificacao>(0);
	private Set<Patrocinadores> patrocinadoress = new HashSet<Patrocinadores>(0);
	/**
	 * This link and posGraduacao, trabalhoConclusao, dadosHist and alunoCobranca are single-valued
	 * inverse links. Each is null until Hibernate loads it or a setter fills it.
	 */
	private AlunoBloqueadoMatriculaWeb alunoBloqueadoMatriculaWeb;
	private Set<PlanoEstudo> planoEstudos = new HashSet<PlanoEstudo>(0);
	private Set<AlunoEtapas> alunoEtapass = new HashSet<AlunoEtapas>(0);
	private PosGraduacao posGraduacao;
	private Set<MatriculaDocalu> matriculaDocalus = new HashSet<MatriculaDocalu>(0);
	private Set<AlunoBloqEntrada> alunoBloqEntradas = new HashSet<AlunoBloqEntrada>(0);
	private Set<ChequeAluno> chequeAlunos = new HashSet<ChequeAluno>(0);
	private Set<Ocorrencia> ocorrencias = new HashSet<Ocorrencia>(0);
	private Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos = new HashSet<AlunoUnidadeEnsino>(0);
	private Set<Aviso> avisos = new HashSet<Aviso>(0);
	private Set<Bolsa> bolsas = new HashSet<Bolsa>(0);
	private Set<Orientadores> orientadores = new HashSet<Orientadores>(0);
	private Set<OcorrenciasPos> ocorrenciasPoss = new HashSet<OcorrenciasPos>(0);
	private Set<Avaliador> avaliadors = new HashSet<Avaliador>(0);
	private Set<AlunoRelatorio> alunoRelatorios = new HashSet<AlunoRelatorio>(0);
	private Set<Candidato> candidatos = new HashSet<Candidato>(0);
	private Set<AlunoProgramas> alunoProgramass = new HashSet<AlunoProgramas>(0);
	private Set<Proficiencia> proficiencias = new HashSet<Proficiencia>(0);
	private Set<AlunoCursoProximo> alunoCursoProximos = new HashSet<AlunoCursoProximo>(0);
	private Set<AproveitamentoCredito> aproveitamentoCreditos = new HashSet<AproveitamentoCredito>(0);
	private Set<TurmaTransf> turmaTransfs = new HashSet<TurmaTransf>(0);
	private Set<MatriculaGrade> matriculaGrades = new HashSet<MatriculaGrade>(0);
	private Set<FidelidadeAluno> fidelidadeAlunos = new HashSet<FidelidadeAluno>(0);
	private Set<AgendaAluno> agendaAlunos = new HashSet<AgendaAluno>(0);
	private Set<Matricula> matriculas = new HashSet<Matricula>(0);
	private Set<Avaliado> avaliados = new HashSet<Avaliado>(0);
	private TrabalhoConclusao trabalhoConclusao;
	private Set<HCurrAluno> hCurrAlunos = new HashSet<HCurrAluno>(0);
	private Set<IndiceAluno> indiceAlunos = new HashSet<IndiceAluno>(0);
	private DadosHist dadosHist;
	private Set<Atendimento> atendimentos = new HashSet<Atendimento>(0);
	private Set<CursoConcluido> cursoConcluidos = new HashSet<CursoConcluido>(0);
	private Set<RelacNomeOficial> relacNomeOficials = new HashSet<RelacNomeOficial>(0);
	private Set<CompLista> compListas = new HashSet<CompLista>(0);
	private Set<AvaliacaoDescritiva> avaliacaoDescritivas = new HashSet<AvaliacaoDescritiva>(0);
	private Set<Carteirinha> carteirinhas = new HashSet<Carteirinha>(0);
	private Set<AlunoSerie> alunoSeries = new HashSet<AlunoSerie>(0);
	private Set<Defesa> dadosDefesas = new HashSet<Defesa>(0);
	private AlunoCobranca alunoCobranca;
	private Set<HistFaculdade> histFaculdades = new HashSet<HistFaculdade>(0);
	private Set<AutorizacaoAluno> autorizacaoAlunos = new HashSet<AutorizacaoAluno>(0);
	private Set<Intercambio> intercambios = new HashSet<Intercambio>(0);
	private Set<Cobranca> cobrancas = new HashSet<Cobranca>(0);
	private Set<AlunoCursoSubsequente> alunoCursoSubsequentes = new HashSet<AlunoCursoSubsequente>(0);
	private Set<Trancamento> trancamentos = new HashSet<Trancamento>(0);
	private Set<ServicosExtras> servicosExtrass = new HashSet<ServicosExtras>(0);
	private Set<AlunoDocumentoIngressoEntregue> alunoDocumentoIngressoEntregues = new HashSet<AlunoDocumentoIngressoEntregue>(0);
	private Set<BolsaPesquisa> bolsaPesquisas = new HashSet<BolsaPesquisa>(0);
	private Set<SolicitacaoServico> solicitacaoServicos = new HashSet<SolicitacaoServico>(0);
	private Set<PreMatricula> preMatriculas = new HashSet<PreMatricula>(0);
	private Set<PlanoPgtoPeriodo> planoPgtoPeriodos = new HashSet<PlanoPgtoPeriodo>(0);
	private Set<AlunosCedidos> alunosCedidoss = new HashSet<AlunosCedidos>(0);
	private Set<TrancIntervData> trancIntervDatas = new HashSet<TrancIntervData>(0);
	private Set<ConjuntoAlunos> conjuntoAlunos = new HashSet<ConjuntoAlunos>(0);
	private Set<AlunoSemValidaAutom> alunoSemValidaAutoms = new HashSet<AlunoSemValidaAutom>(0);
	private Set<AlunoArea> alunoAreas = new HashSet<AlunoArea>(0);
	private Set<AtividadeComplementar> atividadesComplementares = new HashSet<AtividadeComplementar>(0);
	private Set<AreaTrabalhoConclusao> areasTrabalhoConclusao = new HashSet<AreaTrabalhoConclusao>(0);
	private Set<MatriculaProvao> matriculaProvaos = new HashSet<MatriculaProvao>(0);
	private Set<AltMatricula> altMatriculas = new HashSet<AltMatricula>(0);
	private Set<ProvaInstitucional> provaInstitucionals = new HashSet<ProvaInstitucional>(0);
	private Set<BeneficioAluno> beneficioAlunos = new HashSet<BeneficioAluno>(0);
	private Set<AlunoCredComp> alunoCredComps = new HashSet<AlunoCredComp>(0);
	private Set<AlunoMatricula> alunoMatriculas = new HashSet<AlunoMatricula>(0);

	/**
	 * No-argument constructor that JPA requires so Hibernate can create the object before filling
	 * it through the setters. It leaves every scalar and single-valued property null and every
	 * collection empty.
	 */
	public Aluno() {
	}

	/**
	 * Fills exactly the properties whose columns are declared nullable=false: the ALUNO key, the
	 * four Serie join columns, TIPO_INGRESSO, NOME_COMPL, ANOCONCL_2G, ANO_INGRESSO, SEM_INGRESSO
	 * and SIT_ALUNO. An instance built this way covers every non-null column mapped in this class.
	 * Optional associations stay null and collections keep their empty defaults.
	 */
	public Aluno(String pCodAluno, Serie pSerie, TipoIngresso pTipoIngresso,
			String nomeCompl, Short anoconcl2g, Short anoIngresso,
			Byte semIngresso, SituacaoAluno sitAluno) {
		this.codAluno = pCodAluno;
		this.serie = pSerie;
		this.tipoIngresso = pTipoIngresso;
		this.nomeCompleto = nomeCompl;
		this.anoConclusao2Grau = anoconcl2g;
		this.anoIngresso = anoIngresso;
		this.semestreIngresso = semIngresso;
		this.situacaoAluno = sitAluno;
	}

	/**
	 * Sets every mapped property at once, in field declaration order. Each Set argument is stored
	 * by reference, not copied, so later changes made through either the caller's reference or the
	 * getter are shared. Passing null replaces the empty default with null. alunoAnterior has no
	 * parameter, so it stays null until setAlunoAnterior is called.
	 */
	public Aluno(String aluno, Conveniada conveniada, AreaCnpq areaCnpq,
			Serie serie, Candidato candidato, Instituicao instituicao,
			GrupoAluno grupoAluno, UnidadeEnsino unidadeEnsino,
			TipoIngresso tipoIngresso, Pessoa pessoa, String nomeCompl,
			String nomeAbrev, Short anoconcl2g, Short anoIngresso,
			Byte semIngresso, SituacaoAluno sitAluno, Character credEducativo,
			String turmaPref, Character discipoutraserie,
			Character sitAprov, String codCartao, Date dtIngresso,
			String EMailInterno, Long numChamada, String cursoAnt,
			String unidadeFisica, String nomeConjuge, String obsTelRes,
			String obsTelCom, String outraFaculdade, String cidade2g,
			String pais2g, Short creditos, String obsAlunoFinan,
			Character representanteTurma, String tipoAluno,
			Date stampAtualizacao, String classifAluno, Long distAlunoUnidade,
			Set<CompImagem> compImagems, Set<LogConexoes> logConexoess,
			Set<ContratoRemovido> contratoRemovidos, Set<AvisoServico> avisoServicos,
			Set<LancamentoDebito> lancamentosDebito, Set<Vestibular> vestibulars,
			Set<Aluno> alunos, Set<CursoExternoConcluido> CursoExternoConcluidos,
			Set<Qualificacao> qualificacaos, Set<ContratoAluno> contratoAlunos,
			Set<Prematgrade> prematgrades, Set<AlunoReclassificacao> alunoReclassificacaos,
			Set<Patrocinadores> patrocinadoress, AlunoBloqueadoMatriculaWeb alunoBloqueadoMatriculaWeb,
			Set<PlanoEstudo> planoEstudos, Set<AlunoEtapas> alunoEtapass,
			PosGraduacao posGraduacao, Set<MatriculaDocalu> matriculaDocalus,
			Set<AlunoBloqEntrada> alunoBloqEntradas, Set<ChequeAluno> chequeAlunos,
			Set<Ocorrencia> ocorrencias, Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos,
			Set<Aviso> avisos, Set<Bolsa> bolsas, Set<Orientadores> orientadoress,
			Set<OcorrenciasPos> ocorrenciasPoss,Set<Avaliador> avaliadors, 
			Set<AlunoRelatorio> alunoRelatorios, Set<Candidato> candidatos, 
			Set<AlunoProgramas> alunoProgramass, Set<Proficiencia> dadosProficiencias, 
			Set<AlunoCursoProximo> alunoCursoProximos, Set<AproveitamentoCredito> aproveitamentoCreditos,
			Set<TurmaTransf> turmaTransfs, Set<MatriculaGrade> matriculaGrades, 
			Set<FidelidadeAluno> fidelidadeAlunos, Set<AgendaAluno> agendaAlunos, 
			Set<Matricula> matriculas, Set<Avaliado> avaliados, 
			TrabalhoConclusao dadosTrabConcl, Set<HCurrAluno> HCurrAlunos, 
			Set<IndiceAluno> indiceAlunos, DadosHist dadosHist , 
			Set<Atendimento> atendimentos, Set<CursoConcluido> CursoConcluidos, 
			Set<RelacNomeOficial> relacNomeOficials, Set<CompLista> compListas, 
			Set<AvaliacaoDescritiva> avaliacaoDescritivas, Set<Carteirinha> carteirinhas, 
			Set<AlunoSerie> alunoSeries, Set<Defesa> dadosDefesas, 
			AlunoCobranca alunoCobranca, Set<HistFaculdade> histFaculdades,
			Set<AutorizacaoAluno> autorizacaoAlunos, Set<Intercambio> intercambios,
			Set<Cobranca> cobrancas, Set<AlunoCursoSubsequente> alunoCursoSubsequentes,
			Set<Trancamento> trancamentos, Set<ServicosExtras> servicosExtrass,
			Set<AlunoDocumentoIngressoEntregue> alunoDocumentoIngressoEntregues, 
			Set<BolsaPesquisa> bolsaPesquisas, Set<SolicitacaoServico> solicitacaoServicos,
			Set<PreMatricula> preMatriculas, Set<PlanoPgtoPeriodo> planoPgtoPeriodos,
			Set<AlunosCedidos> alunosCedidoss, Set<TrancIntervData> trancIntervDatas, 
			Set<ConjuntoAlunos> conjuntoAlunos, Set<AlunoSemValidaAutom> alunoSemValidaAutoms, 
			Set<AlunoArea> alunoAreas, Set<AtividadeComplementar> atividadeComplementars, 
			Set<AreaTrabalhoConclusao> areaTrabConcls, Set<MatriculaProvao> matriculaProvaos, 
			Set<AltMatricula> altMatriculas, Set<ProvaInstitucional> provaInstitucionals,
			Set<BeneficioAluno> beneficioAlunos, Set<AlunoCredComp> alunoCredComps,
			Set<AlunoMatricula> alunoMatriculas) {
		// The key parameter is named after its column, aluno, and fills codAluno.
		this.codAluno = aluno;
		this.conveniada = conveniada;
		this.areaCnpq = areaCnpq;
		this.serie = serie;
		this.candidato = candidato;
		this.instituicao = instituicao;
		this.grupoAluno = grupoAluno;
		this.unidadeEnsino = unidadeEnsino;
		this.tipoIngresso = tipoIngresso;
		this.pessoa = pessoa;
		this.nomeCompleto = nomeCompl;
		this.nomeAbreviado = nomeAbrev;
		this.anoConclusao2Grau = anoconcl2g;
		this.anoIngresso = anoIngresso;
		this.semestreIngresso = semIngresso;
		this.situacaoAluno = sitAluno;
		this.creditoEducativo = credEducativo;
		this.turmaPreferencial = turmaPref;
		this.disciplinasOutraSerie = discipoutraserie;
		this.situacaoAprovado = sitAprov;
		this.codCartao = codCartao;
		this.dataIngresso = dtIngresso;
		this.eMailInterno = EMailInterno;
		this.numChamada = numChamada;
		this.cursoAnterior = cursoAnt;
		this.unidadeFisica = unidadeFisica;
		this.nomeConjuge = nomeConjuge;
		this.obsTelRes = obsTelRes;
		this.obsTelCom = obsTelCom;
		this.outraFaculdade = outraFaculdade;
		this.cidadeConclusao2Grau = cidade2g;
		this.paisConclusao2Grau = pais2g;
		this.creditos = creditos;
		this.obsFinanceiraDoAluno = obsAlunoFinan;
		this.representanteTurma = representanteTurma;
		this.tipoAluno = tipoAluno;
		this.stampAtualizacao = stampAtualizacao;
		this.classifAluno = classifAluno;
		this.distAlunoUnidade = distAlunoUnidade;
		// From here on the collections are assigned directly. This overwrites the empty HashSet
		// defaults, because field initializers run before the constructor body.
		this.compImagems = compImagems;
		this.logConexoess = logConexoess;
		this.contratoRemovidos = contratoRemovidos;
		this.avisoServicos = avisoServicos;
		this.lancamentosDebito = lancamentosDebito;
		this.vestibulars = vestibulars;
		// The parameter alunos fills alunosPosteriores, the inverse of alunoAnterior.
		this.alunosPosteriores = alunos;
		this.cursoExternoConcluidos = CursoExternoConcluidos;
		this.qualificacoes = qualificacaos;
		this.contratoAlunos = contratoAlunos;
		this.prematgrades = prematgrades;
		this.alunoReclassificacaos = alunoReclassificacaos;
		this.patrocinadoress = patrocinadoress;
		this.alunoBloqueadoMatriculaWeb = alunoBloqueadoMatriculaWeb;
		this.planoEstudos = planoEstudos;
		this.alunoEtapass = alunoEtapass;
		this.posGraduacao = posGraduacao;
		this.matriculaDocalus = matriculaDocalus;
		this.alunoBloqEntradas = alunoBloqEntradas;
		this.chequeAlunos = chequeAlunos;
		this.ocorrencias = ocorrencias;
		this.alunoUnidadeEnsinos = alunoUnidadeEnsinos;
		this.avisos = avisos;
		this.bolsas = bolsas;
		// The parameter orientadoress fills the field orientadores. Several parameters differ from
		// their fields in spelling, so follow the assignments, not the parameter names, when
		// mapping arguments.
		this.orientadores = orientadoress;
		this.ocorrenciasPoss = ocorrenciasPoss;
		this.avaliadors = avaliadors;
		this.alunoRelatorios = alunoRelatorios;
		this.candidatos = candidatos;
		this.alunoProgramass = alunoProgramass;
		// dadosProficiencias fills proficiencias.
		this.proficiencias = dadosProficiencias;
		this.alunoCursoProximos = alunoCursoProximos;
		this.aproveitamentoCreditos = aproveitamentoCreditos;
		this.turmaTransfs = turmaTransfs;
		this.matriculaGrades = matriculaGrades;
		this.fidelidadeAlunos = fidelidadeAlunos;
		this.agendaAlunos = agendaAlunos;
		this.matriculas = matriculas;
		this.avaliados = avaliados;
		// dadosTrabConcl fills the single trabalhoConclusao link, not a collection.
		this.trabalhoConclusao = dadosTrabConcl;
		this.hCurrAlunos = HCurrAlunos;
		this.indiceAlunos = indiceAlunos;
		this.dadosHist = dadosHist;
		this.atendimentos = atendimentos;
		this.cursoConcluidos = CursoConcluidos;
		this.relacNomeOficials = relacNomeOficials;
		this.compListas = compListas;
		this.avaliacaoDescritivas = avaliacaoDescritivas;
		this.carteirinhas = carteirinhas;
		this.alunoSeries = alunoSeries;
		this.dadosDefesas = dadosDefesas;
		this.alunoCobranca = alunoCobranca;
		this.histFaculdades = histFaculdades;
		this.autorizacaoAlunos = autorizacaoAlunos;
		this.intercambios = intercambios;
		this.cobrancas = cobrancas;
		this.alunoCursoSubsequentes = alunoCursoSubsequentes;
		this.trancamentos = trancamentos;
		this.servicosExtrass = servicosExtrass;
		this.alunoDocumentoIngressoEntregues = alunoDocumentoIngressoEntregues;
		this.bolsaPesquisas = bolsaPesquisas;
		this.solicitacaoServicos= solicitacaoServicos;
		this.preMatriculas = preMatriculas;
		this.planoPgtoPeriodos = planoPgtoPeriodos;
		this.alunosCedidoss = alunosCedidoss;
		this.trancIntervDatas = trancIntervDatas;
		this.conjuntoAlunos = conjuntoAlunos;
		this.alunoSemValidaAutoms = alunoSemValidaAutoms;
		this.alunoAreas = alunoAreas;
		// atividadeComplementars and, on the next line, areaTrabConcls fill
		// atividadesComplementares and areasTrabalhoConclusao.
		this.atividadesComplementares = atividadeComplementars;
		this.areasTrabalhoConclusao = areaTrabConcls;
		this.matriculaProvaos = matriculaProvaos;
		this.altMatriculas = altMatriculas;
		this.provaInstitucionals = provaInstitucionals;
		this.beneficioAlunos = beneficioAlunos;
		this.alunoCredComps = alunoCredComps;
		this.alunoMatriculas = alunoMatriculas;
	}

	@Id
	@Column(name = "ALUNO", unique = true, nullable = false, length = 20)
	public String getCodAluno() {
		return this.codAluno;
	}

	/**
	 * Hibernate treats the identifier of a managed entity as fixed, so set the key only before the
	 * entity is first persisted.
	 */
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	/**
	 * Lazy many-to-one, so the getter may return an uninitialized proxy. Reading that proxy's data
	 * after its session has closed raises Hibernate's lazy initialization error, and the same
	 * holds for every LAZY association in this class. Null leaves FACULDADE_CONVENIADA empty,
	 * which this mapping allows.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE_CONVENIADA")
	public Conveniada getConveniada() {
		return this.conveniada;
	}

	public void setConveniada(Conveniada conveniada) {
		this.conveniada = conveniada;
	}

	/**
	 * REF_ALUNO_ANT references LY_ALUNO itself, and this side owns the link. Setting it writes the
	 * column; adding to alunosPosteriores alone writes nothing.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "REF_ALUNO_ANT")
	public Aluno getAlunoAnterior() {
		return this.alunoAnterior;
	}

	/**
	 * To keep the in-memory objects consistent, also add this Aluno to the other Aluno's
	 * alunosPosteriores. Nothing in this class does that automatically.
	 */
	public void setAlunoAnterior(Aluno alunoAnterior) {
		this.alunoAnterior = alunoAnterior;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AREACNPQ")
	public AreaCnpq getAreaCnpq() {
		return this.areaCnpq;
	}

	public void setAreaCnpq(AreaCnpq areaCnpq) {
		this.areaCnpq = areaCnpq;
	}

	/**
	 * Serie has a composite key, so four columns of LY_ALUNO together point to one Serie row, each
	 * matched to the same-named column on the Serie side. All four are declared non-null, so an
	 * Aluno needs a Serie. Changing the Serie rewrites all four columns together, since no other
	 * property here maps them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { 
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false)
	})
	public Serie getSerie() {
		return this.serie;
	}

	/**
	 * Passing null leaves four columns declared nullable=false without a value.
	 */
	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	/**
	 * Candidato is joined by the pair CONCURSO and CANDIDATO. Unlike the Serie columns, both may
	 * be null, so an Aluno need not be linked to a Candidato.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = { 
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO"),
			@JoinColumn(name = "CANDIDATO", referencedColumnName = "CANDIDATO")
	})
	public Candidato getCandidato() {
		return this.candidato;
	}

	public void setCandidato(Candidato candidato) {
		this.candidato = candidato;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "INSTITUICAO")
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO")
	public GrupoAluno getGrupoAluno() {
		return this.grupoAluno;
	}

	public void setGrupoAluno(GrupoAluno grupoAluno) {
		this.grupoAluno = grupoAluno;
	}

	/**
	 * This foreign key is independent of the alunoUnidadeEnsinos collection further down, which
	 * holds rows pointing back here. Nothing here keeps the two in step.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENSINO")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	/**
	 * TIPO_INGRESSO is the only single-column foreign key declared non-null in this class. The
	 * short constructor takes it along with the other required values.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_INGRESSO", nullable = false)
	public TipoIngresso getTipoIngresso() {
		return this.tipoIngresso;
	}

	public void setTipoIngresso(TipoIngresso tipoIngresso) {
		this.tipoIngresso = tipoIngresso;
	}

	/**
	 * Optional link through PESSOA. The name columns below remain separate columns of LY_ALUNO, so
	 * this class copies nothing from Pessoa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA")
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * Required and up to 100 characters; nomeAbreviado below is the optional 50-character column.
	 */
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	public String getNomeCompleto() {
		return this.nomeCompleto;
	}

	public void setNomeCompleto(String nomeCompl) {
		this.nomeCompleto = nomeCompl;
	}

	@Column(name = "NOME_ABREV", length = 50)
	public String getNomeAbreviado() {
		return this.nomeAbreviado;
	}

	public void setNomeAbreviado(String nomeAbrev) {
		this.nomeAbreviado = nomeAbrev;
	}

	/**
	 * Precision 4 bounds the value to four digits, at most 9999, which fits in a Short whose
	 * maximum is 32,767.
	 */
	@Column(name = "ANOCONCL_2G", nullable = false, precision = 4, scale = 0)
	public Short getAnoConclusao2Grau() {
		return this.anoConclusao2Grau;
	}

	public void setAnoConclusao2Grau(Short anoconcl2g) {
		this.anoConclusao2Grau = anoconcl2g;
	}

	@Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)
	public Short getAnoIngresso() {
		return this.anoIngresso;
	}

	public void setAnoIngresso(Short anoIngresso) {
		this.anoIngresso = anoIngresso;
	}

	/**
	 * Precision 2 allows at most 99, which fits in a Byte whose maximum is 127.
	 */
	@Column(name = "SEM_INGRESSO", nullable = false, precision = 2, scale = 0)
	public Byte getSemestreIngresso() {
		return this.semestreIngresso;
	}

	public void setSemestreIngresso(Byte semIngresso) {
		this.semestreIngresso = semIngresso;
	}

	/**
	 * Hibernate looks up a type registered under the exact name situacao_aluno to convert between
	 * the 15-character SIT_ALUNO column and SituacaoAluno. If no type is registered under that
	 * name, the mapping cannot be built.
	 */
	@Column(name = "SIT_ALUNO", nullable = false, length = 15)
	@Type(type = "situacao_aluno")
	public SituacaoAluno getSituacaoAluno() {
		return this.situacaoAluno;
	}

	public void setSituacaoAluno(SituacaoAluno sitAluno) {
		this.situacaoAluno = sitAluno;
	}

	/**
	 * A Character maps to the one-character column; a null column value comes back as a null
	 * Character.
	 */
	@Column(name = "CRED_EDUCATIVO", length = 1)
	public Character getCreditoEducativo() {
		return this.creditoEducativo;
	}

	public void setCreditoEducativo(Character credEducativo) {
		this.creditoEducativo = credEducativo;
	}

	@Column(name = "TURMA_PREF", length = 20)
	public String getTurmaPreferencial() {
		return this.turmaPreferencial;
	}

	public void setTurmaPreferencial(String turmaPref) {
		this.turmaPreferencial = turmaPref;
	}

	@Column(name = "DISCIPOUTRASERIE", length = 1)
	public Character getDisciplinasOutraSerie() {
		return this.disciplinasOutraSerie;
	}

	public void setDisciplinasOutraSerie(Character discipoutraserie) {
		this.disciplinasOutraSerie = discipoutraserie;
	}

	@Column(name = "SIT_APROV", length = 1)
	public Character getSituacaoAprovado() {
		return this.situacaoAprovado;
	}

	public void setSituacaoAprovado(Character sitAprov) {
		this.situacaoAprovado = sitAprov;
	}

	@Column(name = "COD_CARTAO", length = 20)
	public String getCodCartao() {
		return this.codCartao;
	}

	public void setCodCartao(String codCartao) {
		this.codCartao = codCartao;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. Length 23 equals the character count of
	 * the pattern yyyy-MM-dd HH:mm:ss.SSS: 10 for the date, 1 for the space, 8 for the time and 4
	 * for the milliseconds.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INGRESSO", length = 23)
	public Date getDataIngresso() {
		return this.dataIngresso;
	}

	public void setDataIngresso(Date dtIngresso) {
		this.dataIngresso = dtIngresso;
	}

	/**
	 * Up to 100 characters; nothing in this class checks its format.
	 */
	@Column(name = "E_MAIL_INTERNO", length = 100)
	public String getEMailInterno() {
		return this.eMailInterno;
	}

	public void setEMailInterno(String EMailInterno) {
		this.eMailInterno = EMailInterno;
	}

	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
	public Long getNumChamada() {
		return this.numChamada;
	}

	public void setNumChamada(Long numChamada) {
		this.numChamada = numChamada;
	}

	/**
	 * A free-text column, not an association to a course entity.
	 */
	@Column(name = "CURSO_ANT", length = 100)
	public String getCursoAnterior() {
		return this.cursoAnterior;
	}

	public void setCursoAnterior(String cursoAnt) {
		this.cursoAnterior = cursoAnt;
	}

	/**
	 * A plain 20-character string, unrelated to the unidadeEnsino association.
	 */
	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "NOME_CONJUGE", length = 50)
	public String getNomeConjuge() {
		return this.nomeConjuge;
	}

	public void setNomeConjuge(String nomeConjuge) {
		this.nomeConjuge = nomeConjuge;
	}

	@Column(name = "OBS_TEL_RES", length = 100)
	public String getObsTelRes() {
		return this.obsTelRes;
	}

	public void setObsTelRes(String obsTelRes) {
		this.obsTelRes = obsTelRes;
	}

	@Column(name = "OBS_TEL_COM", length = 100)
	public String getObsTelCom() {
		return this.obsTelCom;
	}

	public void setObsTelCom(String obsTelCom) {
		this.obsTelCom = obsTelCom;
	}

	@Column(name = "OUTRA_FACULDADE", length = 100)
	public String getOutraFaculdade() {
		return this.outraFaculdade;
	}

	public void setOutraFaculdade(String outraFaculdade) {
		this.outraFaculdade = outraFaculdade;
	}

	@Column(name = "CIDADE_2G", length = 50)
	public String getCidadeConclusao2Grau() {
		return this.cidadeConclusao2Grau;
	}

	public void setCidadeConclusao2Grau(String cidade2g) {
		this.cidadeConclusao2Grau = cidade2g;
	}

	@Column(name = "PAIS_2G", length = 50)
	public String getPaisConclusao2Grau() {
		return this.paisConclusao2Grau;
	}

	public void setPaisConclusao2Grau(String pais2g) {
		this.paisConclusao2Grau = pais2g;
	}

	@Column(name = "CREDITOS", precision = 3, scale = 0)
	public Short getCreditos() {
		return this.creditos;
	}

	public void setCreditos(Short creditos) {
		this.creditos = creditos;
	}

	/**
	 * The widest text column here at 3000 characters. This class does no truncation, so longer
	 * values reach the database as given.
	 */
	@Column(name = "OBS_ALUNO_FINAN", length = 3000)
	public String getObsFinanceiraDoAluno() {
		return this.obsFinanceiraDoAluno;
	}

	public void setObsFinanceiraDoAluno(String obsAlunoFinan) {
		this.obsFinanceiraDoAluno = obsAlunoFinan;
	}

	@Column(name = "REPRESENTANTE_TURMA", length = 1)
	public Character getRepresentanteTurma() {
		return this.representanteTurma;
	}

	public void setRepresentanteTurma(Character representanteTurma) {
		this.representanteTurma = representanteTurma;
	}

	@Column(name = "TIPO_ALUNO", length = 50)
	public String getTipoAluno() {
		return this.tipoAluno;
	}

	public void setTipoAluno(String tipoAluno) {
		this.tipoAluno = tipoAluno;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "CLASSIF_ALUNO", length = 40)
	public String getClassifAluno() {
		return this.classifAluno;
	}

	public void setClassifAluno(String classifAluno) {
		this.classifAluno = classifAluno;
	}

	@Column(name = "DIST_ALUNO_UNIDADE", precision = 15, scale = 0)
	public Long getDistAlunoUnidade() {
		return this.distAlunoUnidade;
	}

	public void setDistAlunoUnidade(Long distAlunoUnidade) {
		this.distAlunoUnidade = distAlunoUnidade;
	}

	/**
	 * Inverse one-to-many: the foreign key lives in CompImagem's table and is written from
	 * CompImagem's aluno property. Adding an element only to this set changes nothing in the
	 * database, so set the child's aluno as well. Every later collection mapped with mappedBy
	 * "aluno" follows the same rule and loads on first access within a session.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<CompImagem> getCompImagems() {
		return this.compImagems;
	}

	/**
	 * Under property access, Hibernate also calls this setter to install its own persistent set
	 * when the entity is loaded or saved. All the collection setters below behave the same way.
	 */
	public void setCompImagems(Set<CompImagem> compImagems) {
		this.compImagems = compImagems;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<LogConexoes> getLogConexoess() {
		return this.logConexoess;
	}

	public void setLogConexoess(Set<LogConexoes> logConexoess) {
		this.logConexoess = logConexoess;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<ContratoRemovido> getContratoRemovidos() {
		return this.contratoRemovidos;
	}

	public void setContratoRemovidos(Set<ContratoRemovido> contratoRemovidos) {
		this.contratoRemovidos = contratoRemovidos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AvisoServico> getAvisoServicos() {
		return this.avisoServicos;
	}

	public void setAvisoServicos(Set<AvisoServico> avisoServicos) {
		this.avisoServicos = avisoServicos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<LancamentoDebito> getLancamentosDebito() {
		return this.lancamentosDebito;
	}

	public void setLancamentosDebito(Set<LancamentoDebito> lancamentosDebito) {
		this.lancamentosDebito = lancamentosDebito;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Vestibular> getVestibulars() {
		return this.vestibulars;
	}

	public void setVestibulars(Set<Vestibular> vestibulars) {
		this.vestibulars = vestibulars;
	}

	/**
	 * The only collection mapped by the self-reference alunoAnterior instead of a child's aluno
	 * property. It lists the Aluno rows whose REF_ALUNO_ANT equals this row's ALUNO.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "alunoAnterior")
	public Set<Aluno> getAlunosPosteriores() {
		return this.alunosPosteriores;
	}

	/**
	 * Replaces only this side's view. Each listed Aluno must have its own alunoAnterior set for
	 * the database to change.
	 */
	public void setAlunosPosteriores(Set<Aluno> alunos) {
		this.alunosPosteriores = alunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<CursoExternoConcluido> getCursoExternoConcluidos() {
		return this.cursoExternoConcluidos;
	}

	public void setCursoExternoConcluidos(Set<CursoExternoConcluido> CursoExternoConcluidos) {
		this.cursoExternoConcluidos = CursoExternoConcluidos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Qualificacao> getQualificacoes() {
		return this.qualificacoes;
	}

	public void setQualificacoes(Set<Qualificacao> qualificacoes) {
		this.qualificacoes = qualificacoes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<ContratoAluno> getContratoAlunos() {
		return this.contratoAlunos;
	}

	public void setContratoAlunos(Set<ContratoAluno> contratoAlunos) {
		this.contratoAlunos = contratoAlunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Prematgrade> getPrematgrades() {
		return this.prematgrades;
	}

	public void setPrematgrades(Set<Prematgrade> prematgrades) {
		this.prematgrades = prematgrades;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoReclassificacao> getAlunoReclassificacaos() {
		return this.alunoReclassificacaos;
	}

	public void setAlunoReclassificacaos(Set<AlunoReclassificacao> alunoReclassificacaos) {
		this.alunoReclassificacaos = alunoReclassificacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Patrocinadores> getPatrocinadoress() {
		return this.patrocinadoress;
	}

	public void setPatrocinadoress(Set<Patrocinadores> patrocinadoress) {
		this.patrocinadoress = patrocinadoress;
	}

	/**
	 * The persistent property name comes from this getter, alunoBloqMatrweb, not from the field
	 * alunoBloqueadoMatriculaWeb, so HQL and criteria queries must use alunoBloqMatrweb. Inverse
	 * one-to-one: the AlunoBloqueadoMatriculaWeb side holds the link through its aluno property.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "aluno")
	public AlunoBloqueadoMatriculaWeb getAlunoBloqMatrweb() {
		return this.alunoBloqueadoMatriculaWeb;
	}

	/**
	 * Must keep this name to pair with getAlunoBloqMatrweb, because Hibernate writes the property
	 * through it.
	 */
	public void setAlunoBloqMatrweb(AlunoBloqueadoMatriculaWeb alunoBloqueadoMatriculaWeb) {
		this.alunoBloqueadoMatriculaWeb = alunoBloqueadoMatriculaWeb;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<PlanoEstudo> getPlanoEstudos() {
		return this.planoEstudos;
	}

	public void setPlanoEstudos(Set<PlanoEstudo> planoEstudos) {
		this.planoEstudos = planoEstudos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoEtapas> getAlunoEtapass() {
		return this.alunoEtapass;
	}

	public void setAlunoEtapass(Set<AlunoEtapas> alunoEtapass) {
		this.alunoEtapass = alunoEtapass;
	}

	/**
	 * One-to-one owned by PosGraduacao's aluno property; this side writes no column.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "aluno")
	public PosGraduacao getPosGraduacao() {
		return this.posGraduacao;
	}

	public void setPosGraduacao(PosGraduacao dadosPos) {
		this.posGraduacao = dadosPos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<MatriculaDocalu> getMatriculaDocalus() {
		return this.matriculaDocalus;
	}

	public void setMatriculaDocalus(Set<MatriculaDocalu> matriculaDocalus) {
		this.matriculaDocalus = matriculaDocalus;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoBloqEntrada> getAlunoBloqEntradas() {
		return this.alunoBloqEntradas;
	}

	public void setAlunoBloqEntradas(Set<AlunoBloqEntrada> alunoBloqEntradas) {
		this.alunoBloqEntradas = alunoBloqEntradas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<ChequeAluno> getChequeAlunos() {
		return this.chequeAlunos;
	}

	public void setChequeAlunos(Set<ChequeAluno> chequeAlunos) {
		this.chequeAlunos = chequeAlunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Ocorrencia> getOcorrencias() {
		return this.ocorrencias;
	}

	public void setOcorrencias(Set<Ocorrencia> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoUnidadeEnsino> getAlunoUnidadeEnsinos() {
		return this.alunoUnidadeEnsinos;
	}

	public void setAlunoUnidadeEnsinos(Set<AlunoUnidadeEnsino> alunoUnidadeEnsinos) {
		this.alunoUnidadeEnsinos = alunoUnidadeEnsinos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Aviso> getAvisos() {
		return this.avisos;
	}

	public void setAvisos(Set<Aviso> avisos) {
		this.avisos = avisos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Bolsa> getBolsas() {
		return this.bolsas;
	}

	public void setBolsas(Set<Bolsa> bolsas) {
		this.bolsas = bolsas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Orientadores> getOrientadores() {
		return this.orientadores;
	}

	public void setOrientadores(Set<Orientadores> orientadoress) {
		this.orientadores = orientadoress;
	}


	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<OcorrenciasPos> getOcorrenciasPoss() {
		return this.ocorrenciasPoss;
	}

	public void setOcorrenciasPoss(Set<OcorrenciasPos> ocorrenciasPoss) {
		this.ocorrenciasPoss = ocorrenciasPoss;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Avaliador> getAvaliadors() {
		return this.avaliadors;
	}

	public void setAvaliadors(Set<Avaliador> avaliadors) {
		this.avaliadors = avaliadors;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoRelatorio> getAlunoRelatorios() {
		return this.alunoRelatorios;
	}

	public void setAlunoRelatorios(Set<AlunoRelatorio> alunoRelatorios) {
		this.alunoRelatorios = alunoRelatorios;
	}
	
	/**
	 * Candidato rows whose own aluno property points here. This is separate from the candidato
	 * property above, which follows CONCURSO and CANDIDATO stored in LY_ALUNO, and the two need
	 * not refer to the same rows.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Candidato> getCandidatos() {
		return this.candidatos;
	}

	public void setCandidatos(Set<Candidato> candidatos) {
		this.candidatos = candidatos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoProgramas> getAlunoProgramass() {
		return this.alunoProgramass;
	}

	public void setAlunoProgramass(Set<AlunoProgramas> alunoProgramass) {
		this.alunoProgramass = alunoProgramass;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Proficiencia> getProficiencias() {
		return this.proficiencias;
	}

	public void setProficiencias(Set<Proficiencia> dadosProficiencias) {
		this.proficiencias = dadosProficiencias;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoCursoProximo> getAlunoCursoProximos() {
		return this.alunoCursoProximos;
	}

	public void setAlunoCursoProximos(Set<AlunoCursoProximo> alunoCursoProximos) {
		this.alunoCursoProximos = alunoCursoProximos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AproveitamentoCredito> getAproveitamentoCreditos() {
		return this.aproveitamentoCreditos;
	}

	public void setAproveitamentoCreditos(Set<AproveitamentoCredito> aproveitamentoCreditos) {
		this.aproveitamentoCreditos = aproveitamentoCreditos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<TurmaTransf> getTurmaTransfs() {
		return this.turmaTransfs;
	}

	public void setTurmaTransfs(Set<TurmaTransf> turmaTransfs) {
		this.turmaTransfs = turmaTransfs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<MatriculaGrade> getMatriculaGrades() {
		return this.matriculaGrades;
	}

	public void setMatriculaGrades(Set<MatriculaGrade> matriculaGrades) {
		this.matriculaGrades = matriculaGrades;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<FidelidadeAluno> getFidelidadeAlunos() {
		return this.fidelidadeAlunos;
	}

	public void setFidelidadeAlunos(Set<FidelidadeAluno> fidelidadeAlunos) {
		this.fidelidadeAlunos = fidelidadeAlunos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AgendaAluno> getAgendaAlunos() {
		return this.agendaAlunos;
	}

	public void setAgendaAlunos(Set<AgendaAluno> agendaAlunos) {
		this.agendaAlunos = agendaAlunos;
	}
	
	/**
	 * Matricula rows linked through their aluno property. matriculaGrades, preMatriculas and
	 * alunoMatriculas are separate entity types, each with its own back-reference.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Matricula> getMatriculas() {
		return this.matriculas;
	}

	public void setMatriculas(Set<Matricula> matriculas) {
		this.matriculas = matriculas;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Avaliado> getAvaliados() {
		return this.avaliados;
	}

	public void setAvaliados(Set<Avaliado> avaliados) {
		this.avaliados = avaliados;
	}
	
	/**
	 * A single TrabalhoConclusao linked by its aluno property. areasTrabalhoConclusao further down
	 * is a separate collection.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "aluno")
	public TrabalhoConclusao getTrabalhoConclusao() {
		return this.trabalhoConclusao;
	}

	public void setTrabalhoConclusao(TrabalhoConclusao dadosTrabConcl) {
		this.trabalhoConclusao = dadosTrabConcl;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<HCurrAluno> getHCurrAlunos() {
		return this.hCurrAlunos;
	}

	public void setHCurrAlunos(Set<HCurrAluno> HCurrAlunos) {
		this.hCurrAlunos = HCurrAlunos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<IndiceAluno> getIndiceAlunos() {
		return this.indiceAlunos;
	}

	public void setIndiceAlunos(Set<IndiceAluno> indiceAlunos) {
		this.indiceAlunos = indiceAlunos;
	}
	
	/**
	 * One-to-one through DadosHist's aluno property; null until loaded or set, like the other
	 * single-valued inverse links.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "aluno")
	public DadosHist getDadosHist() {
		return this.dadosHist;
	}

	public void setDadosHist(DadosHist dadosHist) {
		this.dadosHist = dadosHist;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Atendimento> getAtendimentos() {
		return this.atendimentos;
	}

	public void setAtendimentos(Set<Atendimento> atendimentos) {
		this.atendimentos = atendimentos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<CursoConcluido> getCursoConcluidos() {
		return this.cursoConcluidos;
	}

	public void setCursoConcluidos(Set<CursoConcluido> CursoConcluidos) {
		this.cursoConcluidos = CursoConcluidos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<RelacNomeOficial> getRelacNomeOficials() {
		return this.relacNomeOficials;
	}

	public void setRelacNomeOficials(Set<RelacNomeOficial> relacNomeOficials) {
		this.relacNomeOficials = relacNomeOficials;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<CompLista> getCompListas() {
		return this.compListas;
	}

	public void setCompListas(Set<CompLista> compListas) {
		this.compListas = compListas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AvaliacaoDescritiva> getAvaliacaoDescritivas() {
		return this.avaliacaoDescritivas;
	}

	public void setAvaliacaoDescritivas(Set<AvaliacaoDescritiva> avaliacaoDescritivas) {
		this.avaliacaoDescritivas = avaliacaoDescritivas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Carteirinha> getCarteirinhas() {
		return this.carteirinhas;
	}

	public void setCarteirinhas(Set<Carteirinha> carteirinhas) {
		this.carteirinhas = carteirinhas;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoSerie> getAlunoSeries() {
		return this.alunoSeries;
	}

	public void setAlunoSeries(Set<AlunoSerie> alunoSeries) {
		this.alunoSeries = alunoSeries;
	}
	
	/**
	 * The property is named dadosDefesas after this getter, while the element type is Defesa.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Defesa> getDadosDefesas(){
		return this.dadosDefesas;
	}
	
	public void setDadosDefesas(Set<Defesa> dadosDefesas){
		this.dadosDefesas = dadosDefesas;
	}

	/**
	 * AlunoCobranca is a single linked row, separate from the cobrancas collection below. Each has
	 * its own aluno back-reference.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "aluno")
	public AlunoCobranca getAlunoCobranca() {
		return this.alunoCobranca;
	}

	public void setAlunoCobranca(AlunoCobranca alunoCobranca) {
		this.alunoCobranca = alunoCobranca;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<HistFaculdade> getHistFaculdades() {
		return this.histFaculdades;
	}

	public void setHistFaculdades(Set<HistFaculdade> histFaculdades) {
		this.histFaculdades = histFaculdades;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AutorizacaoAluno> getAutorizacaoAlunos() {
		return this.autorizacaoAlunos;
	}

	public void setAutorizacaoAlunos(Set<AutorizacaoAluno> autorizacaoAlunos) {
		this.autorizacaoAlunos = autorizacaoAlunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Intercambio> getIntercambios() {
		return this.intercambios;
	}

	public void setIntercambios(Set<Intercambio> intercambios) {
		this.intercambios = intercambios;
	}

	/**
	 * A set of Cobranca rows, independent of the single alunoCobranca link above.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Cobranca> getCobrancas() {
		return this.cobrancas;
	}
	
	public void setCobrancas(Set<Cobranca> cobrancas) {
		this.cobrancas = cobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoCursoSubsequente> getAlunoCursoSubsequentes() {
		return this.alunoCursoSubsequentes;
	}
	
	public void setAlunoCursoSubsequentes(Set<AlunoCursoSubsequente> alunoCursoSubsequentes) {
		this.alunoCursoSubsequentes = alunoCursoSubsequentes;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<Trancamento> getTrancamentos() {
		return this.trancamentos;
	}

	public void setTrancamentos(Set<Trancamento> trancamentos) {
		this.trancamentos = trancamentos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<ServicosExtras> getServicosExtrass() {
		return this.servicosExtrass;
	}
	
	public void setServicosExtrass(Set<ServicosExtras> servicosExtrass) {
		this.servicosExtrass = servicosExtrass;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoDocumentoIngressoEntregue> getAlunoDocumentoIngressoEntregues() {
		return this.alunoDocumentoIngressoEntregues;
	}
	
	public void setAlunoDocumentoIngressoEntregues(Set<AlunoDocumentoIngressoEntregue> alunoDocumentoIngressoEntregues) {
		this.alunoDocumentoIngressoEntregues = alunoDocumentoIngressoEntregues;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<BolsaPesquisa> getBolsaPesquisas() {
		return this.bolsaPesquisas;
	}
	
	public void setBolsaPesquisas(Set<BolsaPesquisa> bolsaPesquisas) {
		this.bolsaPesquisas = bolsaPesquisas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<SolicitacaoServico> getSolicitacaoServicos() {
		return this.solicitacaoServicos;
	}
	
	public void setSolicitacaoServicos(Set<SolicitacaoServico> solicitacaoServicos) {
		this.solicitacaoServicos = solicitacaoServicos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<PreMatricula> getPreMatriculas() {
		return this.preMatriculas;
	}
	
	public void setPreMatriculas(Set<PreMatricula> preMatriculas) {
		this.preMatriculas = preMatriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<PlanoPgtoPeriodo> getPlanoPgtoPeriodos() {
		return this.planoPgtoPeriodos;
	}
	
	public void setPlanoPgtoPeriodos(Set<PlanoPgtoPeriodo> planoPgtoPeriodos) {
		this.planoPgtoPeriodos = planoPgtoPeriodos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunosCedidos> getAlunosCedidoss() {
		return this.alunosCedidoss;
	}
	
	public void setAlunosCedidoss(Set<AlunosCedidos> alunosCedidoss) {
		this.alunosCedidoss = alunosCedidoss;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<TrancIntervData> getTrancIntervDatas() {
		return this.trancIntervDatas;
	}
	
	public void setTrancIntervDatas(Set<TrancIntervData> trancIntervDatas) {
		this.trancIntervDatas = trancIntervDatas;
	}

	/**
	 * The property is named conjAlunos after this getter while the field is conjuntoAlunos.
	 * Queries and any mappedBy that refers to this side must use conjAlunos.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<ConjuntoAlunos> getConjAlunos() {
		return this.conjuntoAlunos;
	}
	
	/**
	 * Paired by name with getConjAlunos; renaming one without the other breaks the property.
	 */
	public void setConjAlunos(Set<ConjuntoAlunos> conjuntoAlunos) {
		this.conjuntoAlunos = conjuntoAlunos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoSemValidaAutom> getAlunoSemValidaAutoms() {
		return this.alunoSemValidaAutoms;
	}
	
	public void setAlunoSemValidaAutoms(Set<AlunoSemValidaAutom> alunoSemValidaAutoms) {
		this.alunoSemValidaAutoms = alunoSemValidaAutoms;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoArea> getAlunoAreas() {
		return this.alunoAreas;
	}

	public void setAlunoAreas(Set<AlunoArea> alunoAreas) {
		this.alunoAreas = alunoAreas;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AtividadeComplementar> getAtividadesComplementares() {
		return this.atividadesComplementares;
	}
	
	public void setAtividadesComplementares(Set<AtividadeComplementar> atividadeComplementars) {
		this.atividadesComplementares = atividadeComplementars;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AreaTrabalhoConclusao> getAreasTrabalhoConclusao() {
		return this.areasTrabalhoConclusao;
	}
	
	public void setAreasTrabalhoConclusao(Set<AreaTrabalhoConclusao> areaTrabConcls) {
		this.areasTrabalhoConclusao = areaTrabConcls;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<MatriculaProvao> getMatriculaProvaos() {
		return this.matriculaProvaos;
	}

	public void setMatriculaProvaos(Set<MatriculaProvao> matriculaProvaos) {
		this.matriculaProvaos = matriculaProvaos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AltMatricula> getAltMatriculas() {
		return this.altMatriculas;
	}

	public void setAltMatriculas(Set<AltMatricula> altMatriculas) {
		this.altMatriculas = altMatriculas;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<ProvaInstitucional> getProvaInstitucionals() {
		return this.provaInstitucionals;
	}

	public void setProvaInstitucionals(Set<ProvaInstitucional> provaInstitucionals) {
		this.provaInstitucionals = provaInstitucionals;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<BeneficioAluno> getBeneficioAlunos() {
		return this.beneficioAlunos;
	}

	public void setBeneficioAlunos(Set<BeneficioAluno> beneficioAlunos) {
		this.beneficioAlunos = beneficioAlunos;
	}
	
	/**
	 * Returns the live set, not a copy, so changes the caller makes alter the entity's collection.
	 * Every other collection getter here behaves the same way.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "aluno")
	public Set<AlunoCredComp> getAlunoCredComps() {
		return alunoCredComps;
	}

	public void setAlunoCredComps(Set<AlunoCredComp> alunoCredComps) {
		this.alunoCredComps = alunoCredComps;
	}
	
	/**
	 * The last inverse collection. A new one follows the same pattern: a field starting as an
	 * empty HashSet, a getter whose mappedBy names the child's Aluno-typed property, and a
	 * matching setter. To keep the full constructor complete, it also needs a parameter and an
	 * assignment there.
	 */
	@OneToMany(fetch=FetchType.LAZY, mappedBy="aluno")
	public Set<AlunoMatricula> getAlunoMatriculas() {
		return alunoMatriculas;
	}

	public void setAlunoMatriculas(Set<AlunoMatricula> alunoMatriculas) {
		this.alunoMatriculas = alunoMatriculas;
	}
	
	
}
