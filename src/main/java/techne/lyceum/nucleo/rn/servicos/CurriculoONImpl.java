/*
 * Gathers the curriculum, course, series, discipline, class (turma), timetable-association and
 * related operations behind the CurriculoON interface, and forwards each call to one injected
 * collaborator. Every method body is a single call. Read methods return the collaborator's List,
 * DataMap, String, boolean or table entity as it comes back. Insert, alter and remove methods pass
 * along the entity, or its prior and edited versions. The class holds no state of its own beyond
 * the Spring-injected service and DAO references, so filtering, querying and validation all happen
 * in those collaborators. A few methods reshape the call on the way through: they add null
 * arguments, reorder them, route an overload to a differently named target, or cast the returned
 * object.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoAreaConcentracao;
import techne.lyceum.nucleo.rn.ServicoAssocTurmaSubturmaDAO;
import techne.lyceum.nucleo.rn.ServicoAssociacaoTurmaDiscDAO;
import techne.lyceum.nucleo.rn.ServicoAssociacaoTurmaMestreDAO;
import techne.lyceum.nucleo.rn.ServicoAssociacaoTurmaTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoAtivComplCargaHorDAO;
import techne.lyceum.nucleo.rn.ServicoAtividade;
import techne.lyceum.nucleo.rn.ServicoAtividadesComplementaresDAO;
import techne.lyceum.nucleo.rn.ServicoAvaliadoDAO;
import techne.lyceum.nucleo.rn.ServicoColecaoLivrosDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculo;
import techne.lyceum.nucleo.rn.ServicoCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoSeqDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoUnidadeFisicaDAO;
import techne.lyceum.nucleo.rn.ServicoCurso;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDecretoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoOutraInstDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoDetalhesCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplina;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoDocente;
import techne.lyceum.nucleo.rn.ServicoDocenteAutorDAO;
import techne.lyceum.nucleo.rn.ServicoEmentaDiscipDAO;
import techne.lyceum.nucleo.rn.ServicoEntregaDiarioDAO;
import techne.lyceum.nucleo.rn.ServicoEventoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoFreqDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoFuncao;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoGradeEletivasDAO;
import techne.lyceum.nucleo.rn.ServicoGradeSerie;
import techne.lyceum.nucleo.rn.ServicoGrupoAssocDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoDisciplinaEscDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoEletivasDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoProvasDAO;
import techne.lyceum.nucleo.rn.ServicoHCurrAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoHabilitDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoHabilitacoesDAO;
import techne.lyceum.nucleo.rn.ServicoIndiceAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoKitDAO;
import techne.lyceum.nucleo.rn.ServicoModalidadeCursoDAO;
import techne.lyceum.nucleo.rn.ServicoNotaDAO;
import techne.lyceum.nucleo.rn.ServicoOfertaDiscGrupoDAO;
import techne.lyceum.nucleo.rn.ServicoOrientador;
import techne.lyceum.nucleo.rn.ServicoPeriodoCursosDAO;
import techne.lyceum.nucleo.rn.ServicoPlanDidatPedagDAO;
import techne.lyceum.nucleo.rn.ServicoPlanDidatPedagTDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoDidPedResTDAO;
import techne.lyceum.nucleo.rn.ServicoPreMatricula;
import techne.lyceum.nucleo.rn.ServicoPrematgradeDAO;
import techne.lyceum.nucleo.rn.ServicoProvaDiscipDAO;
import techne.lyceum.nucleo.rn.ServicoProvasPorGrupoDAO;
import techne.lyceum.nucleo.rn.ServicoRespCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelCursoDAO;
import techne.lyceum.nucleo.rn.ServicoResponsavelSerieDAO;
import techne.lyceum.nucleo.rn.ServicoSerie;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.rn.ServicoSerieGrpEletivasDAO;
import techne.lyceum.nucleo.rn.ServicoSubDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.ServicoTipoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaUnidFisicaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmasAssociadasDAO;
import techne.lyceum.nucleo.rn.ServicoTurno;
import techne.lyceum.nucleo.rn.ServicoTurnoDAO;
import techne.lyceum.nucleo.tabela.Ly_assoc_turma_subturma;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_disc;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_turma;
import techne.lyceum.nucleo.tabela.Ly_ativ_compl_carga_hor;
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares;
import techne.lyceum.nucleo.tabela.Ly_avaliado;
import techne.lyceum.nucleo.tabela.Ly_colecao_livros;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curriculo_seq;
import techne.lyceum.nucleo.tabela.Ly_curriculo_unidade_fisica;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_curso_decreto;
import techne.lyceum.nucleo.tabela.Ly_curso_outra_inst;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_detalhes_curriculo;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_entrega_diario;
import techne.lyceum.nucleo.tabela.Ly_evento_curso;
import techne.lyceum.nucleo.tabela.Ly_freq_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grupo_assoc_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grupo_curso;
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grupo_provas;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_habilitacoes;
import techne.lyceum.nucleo.tabela.Ly_kit;
import techne.lyceum.nucleo.tabela.Ly_modalidade_curso;
import techne.lyceum.nucleo.tabela.Ly_oferta_disc_grupo;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag_t;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_res_t;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;
import techne.lyceum.nucleo.tabela.Ly_provas_por_grupo;
import techne.lyceum.nucleo.tabela.Ly_resp_curriculo;
import techne.lyceum.nucleo.tabela.Ly_responsavel_curso;
import techne.lyceum.nucleo.tabela.Ly_responsavel_serie;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_serie_grp_eletivas;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.nucleo.tabela.Ly_turma_unid_fisica;
import techne.lyceum.nucleo.tabela.Ly_turmas_associadas;
import techne.lyceum.nucleo.tabela.Ly_turno;

/**
 * Registers the bean under the name curriculoON, so it can be fetched by that name as well as
 * injected by its CurriculoON type.
 */
@Service("curriculoON")
public class CurriculoONImpl implements CurriculoON {

	/**
	 * Every collaborator is set by field injection after construction. An instance created with
	 * new outside the Spring context keeps null references, and any method throws
	 * NullPointerException on its first call. Fields declared without private can also be assigned
	 * directly by classes in the same package.
	 */
	@Autowired
	ServicoCurso servicoCurso;
	
	/**
	 * servicoCurriculo serves the DataMap curriculum queries keyed by student or by course, shift
	 * and curriculum, including the fourteen-filter listarCurriculos and
	 * executaProcedureCalculoPrazoConcl. Ly_curriculo entity reads and writes go through
	 * servicoCurriculoDAO instead.
	 */
	@Autowired
	ServicoCurriculo servicoCurriculo; 
	
	/**
	 * servicoSerie answers the DataMap series queries per student, per course and per curriculum.
	 * Ly_serie inserts, changes and removals go only through servicoSerieDAO, never through this
	 * bean.
	 */
	@Autowired
	ServicoSerie servicoSerie;
	
	@Autowired
	ServicoOrientador servicoOrientador;
	
	/**
	 * servicoAtividade serves a student's activity reads and totals plus the activity, group and
	 * type searches. Writes of Ly_atividades_complementares go through
	 * servicoAtividadesComplementaresDAO.
	 */
	@Autowired
	ServicoAtividade servicoAtividade;
	
	@Autowired
	ServicoAtividadesComplementaresDAO servicoAtividadesComplementaresDAO;
	
	@Autowired
	ServicoAreaConcentracao servicoAreaConcentracao;
	
	@Autowired
	ServicoCursoOutraInstDAO servicoCursoOutraInstDAO;
	
	/**
	 * servicoPreMatricula only lists a student's pre-enrolled disciplines. The Ly_prematgrade
	 * entity reads and writes use servicoPrematgradeDAO.
	 */
	@Autowired
	ServicoPreMatricula servicoPreMatricula;
	
	@Autowired
	ServicoDisciplina servicoDisciplina;
	
	@Autowired
	ServicoHCurrAlunoDAO servicoHCurrAlunoDAO;
	
	/**
	 * servicoGradeSerie supplies the lookup lists used to filter series grades (units, docentes,
	 * years, periods, courses, curricula, turmas) and the grade listing itself.
	 */
	@Autowired 
	ServicoGradeSerie servicoGradeSerie;
	
	@Autowired
	ServicoPrematgradeDAO servicoPrematgradeDAO;
	
	/**
	 * servicoTurma is reached only from listarTurmasTodas. Every Ly_turma read and write, and the
	 * other turma queries, use servicoTurmaDAO.
	 */
	@Autowired
	ServicoTurma servicoTurma;
	
	@Autowired
	ServicoTurno servicoTurno;
	
	@Autowired
	ServicoSerieDAO servicoSerieDAO;
	
	@Autowired
	ServicoDetalhesCurriculoDAO servicoDetalhesCurriculoDAO;
	
	@Autowired
	ServicoPlanoDidPedResTDAO servicoPlanoDidPedResTDAO;
	
	@Autowired
	ServicoPlanDidatPedagTDAO servicoPlanDidatPedagTDAO;
	
	/**
	 * servicoCursoDAO carries the typed Ly_curso reads and writes plus the billing, linked-course
	 * and coordination queries. servicoCurso above returns DataMap rows for the broader course
	 * searches.
	 */
	@Autowired
	private ServicoCursoDAO servicoCursoDAO;
	@Autowired
	private ServicoDeptoDAO servicoDeptoDAO;
	@Autowired
	private ServicoGrupoCursoDAO servicoGrupoCursoDAO;
	@Autowired
	private ServicoModalidadeCursoDAO servicoModalidadeCursoDAO;
	@Autowired
	private ServicoKitDAO servicoKitDAO;
	@Autowired
	private ServicoHabilitacoesDAO servicoHabilitacoesDAO;
	@Autowired
	private ServicoCursoDecretoDAO servicoCursoDecretoDAO;
	@Autowired
	private ServicoResponsavelCursoDAO servicoResponsavelCursoDAO;
	@Autowired
	private ServicoFuncao servicoFuncao;
	@Autowired
	private ServicoDisciplinaDAO servicoDisciplinaDAO;
	@Autowired
	private ServicoPlanDidatPedagDAO servicoPlanDidatPedagDAO;
	@Autowired
	private ServicoHabilitDisciplinaDAO servicoHabilitDisciplinaDAO;
	@Autowired
	private ServicoProvaDiscipDAO servicoProvaDiscipDAO;
	@Autowired
	private ServicoFreqDisciplinaDAO servicoFreqDisciplinaDAO;
	@Autowired
	private ServicoEmentaDiscipDAO servicoEmentaDiscipDAO;
	@Autowired
	private ServicoSubDisciplinaDAO servicoSubDisciplinaDAO;
	@Autowired
	private ServicoGrupoProvasDAO servicoGrupoProvasDAO;
	@Autowired
	private ServicoProvasPorGrupoDAO servicoProvasPorGrupoDAO;
	@Autowired
	private ServicoDocenteAutorDAO servicoDocenteAutorDAO;
	/**
	 * servicoCurriculoDAO handles Ly_curriculo entities, while the DataMap curriculum queries
	 * above go through servicoCurriculo.
	 */
	@Autowired
	private ServicoCurriculoDAO servicoCurriculoDAO;
	@Autowired
	private ServicoTipoDisciplinaDAO servicoTipoDisciplinaDAO;
	@Autowired
	private ServicoIndiceAlunoDAO servicoIndiceAlunoDAO;
	@Autowired
	private ServicoResponsavelSerieDAO servicoResponsavelSerieDAO;
	@Autowired
	private ServicoCurriculoSeqDAO servicoCurriculoSeqDAO;
	@Autowired
	private ServicoColecaoLivrosDAO servicoColecaoLivrosDAO;
	@Autowired
	private ServicoGradeDAO servicoGradeDAO;	
	@Autowired
	private ServicoTabelaServicosDAO servicoTabelaServicosDAO;
	@Autowired
	ServicoRespCurriculoDAO servicoRespCurriculoDAO;	
	@Autowired
	private ServicoCurriculoUnidadeFisicaDAO servicoCurriculoUnidadeFisicaDAO;
	@Autowired
	private ServicoAtivComplCargaHorDAO servicoAtivComplCargaHorDAO;
	@Autowired
	private ServicoSerieGrpEletivasDAO servicoSerieGrpEletivasDAO;
	@Autowired
	private ServicoGrupoEletivasDAO servicoGrupoEletivasDAO;
	@Autowired
	private ServicoAvaliadoDAO servicoAvaliadoDAO;
	@Autowired
	ServicoNotaDAO servicoNotaDAO;
	/**
	 * servicoTurmaDAO is shared by the turma entity writes, both alterarTurma overloads, the level
	 * and student listings, and the diary-delivery turma list.
	 */
	@Autowired
	ServicoTurmaDAO servicoTurmaDAO;
	@Autowired
	ServicoDocente servicoDocente; 
	@Autowired
	ServicoTurnoDAO servicoTurnoDAO;
	@Autowired
	private ServicoGrupoDisciplinaEscDAO servicoGrupoDisciplinaEscDAO;
	@Autowired
	private ServicoGrupoAssocDisciplinaDAO servicoGrupoAssocDisciplinaDAO;
	@Autowired
	private ServicoEventoCursoDAO servicoEventoCursoDAO;
	@Autowired
	private ServicoTurmaDocenteDAO servicoTurmaDocenteDAO;
	@Autowired
	ServicoGradeEletivasDAO servicoGradeEletivasDAO;
	@Autowired
	ServicoEntregaDiarioDAO servicoEntregaDiarioDAO;
	@Autowired
	ServicoOfertaDiscGrupoDAO servicoOfertaDiscGrupoDAO;
	@Autowired
	ServicoPeriodoCursosDAO servicoPeriodoCursosDAO;
	@Autowired
	ServicoAssocTurmaSubturmaDAO servicoAssocTurmaSubturmaDAO;
	@Autowired
	ServicoTurmasAssociadasDAO servicoTurmasAssociadasDAO;
	@Autowired
	ServicoTurmaUnidFisicaDAO servicoTurmaUnidFisicaDAO;
	/**
	 * servicoAssociacaoTurmaMestreDAO backs the master associations, the principal and associated
	 * turma and discipline listings, and the verification and replication processes.
	 */
	@Autowired
	ServicoAssociacaoTurmaMestreDAO servicoAssociacaoTurmaMestreDAO;
	@Autowired
	ServicoAssociacaoTurmaTurmaDAO servicoAssociacaoTurmaTurmaDAO;
	@Autowired
	ServicoAssociacaoTurmaDiscDAO servicoAssociacaoTurmaDiscDAO;
	
		
	public List<DataMap> listarCursos( String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes) {
		return servicoCurso.listarCursos( codUnidadeResponsavel, codCurso, nomeCurso, ativo, codGrupoCurso, codUsuario, queryAttributes);
	}
	
	/**
	 * Widest curriculum search: fourteen filters, including three Booleans and six lists. Most are
	 * Strings or lists of Strings, so swapping two of them still compiles and silently hands
	 * values to the wrong parameter. Keep the order identical to
	 * servicoCurriculo.listarCurriculos.
	 */
	public List<DataMap> listarCurriculos(
			String codCurso,
			String codTurno,
			String codCurriculo,
			String codDisciplinaGrade,
			List<BigDecimal> listaAulasPrevistas,
			String codUsuario, List<String> listaCodGrupoCurso,
			List<String> listaInepOCDE,
			List<String> listaInepPresencial,
			List<String> listaModalidadesCurso,
			List<String> listaTiposCurso,
			Boolean ativo, Boolean teseDissertacao,Boolean isExtinto
	)
	{
		return servicoCurriculo.listarCurriculos(codCurso, codTurno, codCurriculo, codDisciplinaGrade, listaAulasPrevistas, codUsuario, listaCodGrupoCurso, listaInepOCDE, listaInepPresencial, listaModalidadesCurso, listaTiposCurso, ativo, teseDissertacao,isExtinto);
	}
	
	/**
	 * Named as a listing, but served by servicoCurriculo.obterCurriculoAluno. The idAluno String
	 * is passed unchanged.
	 */
	@Override
	public List<DataMap> listarCurriculoAluno(String idAluno) {
		return servicoCurriculo.obterCurriculoAluno(idAluno);
	}
	
	/**
	 * Sibling of listarCurriculoAluno. It asks servicoCurriculo for the complete curriculum of the
	 * same student id through a separate target method.
	 */
	@Override
	public List<DataMap> obterCurriculoCompletoAluno(String idAluno) {
		return servicoCurriculo.obterCurriculoCompletoAluno(idAluno);
	}
	
	public List<DataMap> listarAproveitamentosDeCredito(Long codPessoa, String codAluno) {
		return servicoCurriculo.listarAproveitamentosDeCredito(codPessoa, codAluno);
	}
	
	public DataMap obterCursoAluno(String codAluno){
		return servicoCurso.obterCursoAluno(codAluno);
	}

	/**
	 * Series updates of a student, keyed by the same codAluno that obterTurnoSerieAluno below uses
	 * on the same servicoSerie bean.
	 */
	@Override
	public List<DataMap> listarAtualizacoesDeSerie(String codAluno) {
		return servicoSerie.listarAtualizacoesDeSerie(codAluno);
	}
	
	/**
	 * The only method that reaches servicoOrientador.
	 */
	@Override
	public List<DataMap> listarOrientadores(String codAluno) {
		return servicoOrientador.listarOrientadores(codAluno);
	}

	/**
	 * Returns one DataMap of shift and series for the student, not a list.
	 */
	@Override
	public DataMap obterTurnoSerieAluno(String codAluno) {
		return servicoSerie.obterTurnoSerieAluno(codAluno);
	}

	/**
	 * Part of a group of student activity reads on servicoAtividade; the totals
	 * (obtemAtividadeCumpridaACumprirCreditos) and the detail list and detail totals further down
	 * use the same bean and the same codAluno key.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementares(String codAluno) {
		return servicoAtividade.listarAtividadesComplementares(codAluno);
	}
	
	/**
	 * Returns a single DataMap of activity totals for the student, not a list of rows.
	 */
	@Override
	public DataMap obtemAtividadeCumpridaACumprirCreditos(String codAluno) {
		return servicoAtividade.obtemAtividadeCumpridaACumprirCreditos(codAluno);
	}

	/**
	 * verMatriculadas is a primitive boolean, so unlike the Boolean filters elsewhere it cannot be
	 * null.
	 */
	@Override
	public List<DataMap> listarAreasDeConcentracaoPorAluno(String codAluno, boolean verMatriculadas) {
		return servicoAreaConcentracao.listarAreasDeConcentracaoPorAluno(codAluno, verMatriculadas);
	}

	/**
	 * Returns a primitive boolean from servicoCurriculo. The p-prefixed parameters keep curso,
	 * turno, curriculo order.
	 */
	@Override
	public boolean buscaTrancIntervData(String pCurso, String pTurno, String pCurriculo) {
		return servicoCurriculo.buscaTrancIntervData(pCurso, pTurno, pCurriculo);
	}
	
	/**
	 * Takes curriculo, curso, turno in that order, unlike most methods here that start with curso.
	 * It forwards them in that same order to servicoCurriculo.
	 */
	@Override
	public List<DataMap> listarSeriesDoCurriculo(String codCurriculo, String codCurso, String codTurno) {
		return servicoCurriculo.listarSeriesDoCurriculo(codCurriculo, codCurso, codTurno);
	}
	
	/**
	 * Docente-side counterpart of listarAreasDeConcentracaoPorAluno on the same
	 * servicoAreaConcentracao bean, keyed by a String docente code.
	 */
	@Override
	public List<DataMap> listarAreasDeConcentracaoDocente(String codDocente) {
		return servicoAreaConcentracao.listarAreasDeConcentracaoDocente(codDocente);
	}

	/**
	 * serie and ano are boxed Short and periodo is a boxed Byte, so any of them can be passed as
	 * null to servicoAtividadesComplementaresDAO along with the queryAttributes object.
	 */
	@Override
	public List<DataMap> listarAlunosComAtividadesComplementar(String codAluno, String codCurso, Short serie, Short ano, Byte periodo, String atividade, String grupo, String codFaculdade, QueryAttributes queryAttributes) {
		return servicoAtividadesComplementaresDAO.listarAlunosComAtividadesComplementar(codAluno, codCurso, serie, ano, periodo, atividade, grupo, codFaculdade, queryAttributes);
	}
	
	/**
	 * Course search for the secretaria screens. Its four-argument sibling is reached through the
	 * four-argument buscaCursos overload below.
	 */
	@Override
	public List<DataMap> buscaCursosSecretaria(String codCurso,	String nomeCurso, String codFaculdade) {
		return servicoCurso.buscaCursosSecretaria(codCurso, nomeCurso, codFaculdade);
	}
	
	/**
	 * The three-argument overload goes to servicoCurso.buscaCursos.
	 */
	@Override
	public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade) {
		return servicoCurso.buscaCursos(codCurso, nomeCurso, codFaculdade);
	}
	
	/**
	 * The four-argument overload calls servicoCurso.buscaCursosSecretaria with the extra ativos
	 * String, not buscaCursos. The two buscaCursos overloads therefore reach different service
	 * methods.
	 */
	@Override
	public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade,String ativos) {
		return servicoCurso.buscaCursosSecretaria(codCurso, nomeCurso, codFaculdade,ativos);
	}
	
	/**
	 * Series for a course and shift, without a curriculum filter, from servicoSerie.
	 */
	@Override
	public List<DataMap> listarSeriesPorCurso(String codCurso, String codTurno) {
		return servicoSerie.listarSeriesPorCurso(codCurso, codTurno);
	}

	public List<DataMap> buscarAtividades(String codAtividade, String nomeAtividade) {
		return servicoAtividade.buscarAtividades(codAtividade, nomeAtividade);
	}

	public List<DataMap> buscarGrupoAtividade(String codGrupoAtividade, String nomeGrupoAtividade) {
		return servicoAtividade.buscarGrupoAtividade(codGrupoAtividade, nomeGrupoAtividade);
	}

	public List<DataMap> buscarTipoAtividade(String codTipoAtividade, String nomeTipoAtividade) {
		return servicoAtividade.buscarTipoAtividade(codTipoAtividade, nomeTipoAtividade);
	}

	/**
	 * Takes no filter; returns whatever list servicoAtividade.listarDescricaoData builds.
	 */
	@Override
	public List<DataMap> listarDescricaoData() {
		return servicoAtividade.listarDescricaoData();
	}

	/**
	 * Takes no filter; the situation list comes from servicoAtividade.
	 */
	@Override
	public List<DataMap> listarSituacaoAtividade() {
		return servicoAtividade.listarSituacaoAtividade();
	}

	/**
	 * The only user of servicoCursoOutraInstDAO. It calls that DAO's listarLov and returns typed
	 * Ly_curso_outra_inst entities instead of DataMap rows.
	 */
	@Override
	public List<Ly_curso_outra_inst> listarCursosOutraInstituicao(String codCurso, String nomeCurso, String codOutraInst, QueryAttributes queryAttributes) {
		return this.servicoCursoOutraInstDAO.listarLov(codCurso, nomeCurso, codOutraInst, queryAttributes);
	}
	
	/**
	 * Insert of the write trio for Ly_atividades_complementares. The DAO's incluir result, if any,
	 * is not returned to the caller.
	 */
	@Override
	public void inserirAtividadeComplementar(Ly_atividades_complementares atividadeComplementar) {
		servicoAtividadesComplementaresDAO.incluir(atividadeComplementar);
	}

	/**
	 * Like every alter method in this class, takes the prior entity and the edited one as separate
	 * arguments and hands both over.
	 */
	@Override
	public void alterarAtividadeComplemetar(Ly_atividades_complementares velho, Ly_atividades_complementares novo) {
		servicoAtividadesComplementaresDAO.alterar(velho, novo);
	}

	@Override
	public void removerAtividadeComplementar(Ly_atividades_complementares atividadeComplementar) {
		servicoAtividadesComplementaresDAO.remover(atividadeComplementar);
	}

	/**
	 * Institution search by code and name, served by servicoAtividadesComplementaresDAO.
	 */
	@Override
	public List<DataMap> buscaInstituicoes(String codInstituicao, String nomeInstituicao) {
		return servicoAtividadesComplementaresDAO.buscaInstituicoes(codInstituicao, nomeInstituicao);
	}
	
	/**
	 * Detail rows per student; obtemTotaisDetalhesCargaHoraria below returns the matching totals
	 * as one DataMap.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementaresDetalhe(String codAluno) {
		return servicoAtividade.listarAtividadesComplementaresDetalhe(codAluno);
	}
	
	@Override
	public DataMap obtemTotaisDetalhesCargaHoraria(String codAluno) {
		return servicoAtividade.obtemTotaisDetalhesCargaHoraria(codAluno);
	}
	
	/**
	 * The only method that reaches servicoPreMatricula.
	 */
	@Override
	public List<DataMap> listarDisciplinasPreMatriculadas(String codAluno) {
		return servicoPreMatricula.listarDisciplinasPreMatriculadas(codAluno);
	}

	/**
	 * Served by servicoDisciplina. The other two servicoDisciplina calls are the
	 * listarDisciplinaPorCursosAtivos variants further down.
	 */
	@Override
	public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String codAluno) {
		return servicoDisciplina.listarDisciplinasMatriculadasOuTrancadasAluno(codAluno);
	}

	/**
	 * Curricula for a course and shift. The NObrigatorio variant further down takes the same two
	 * arguments but calls a different servicoCurriculo method.
	 */
	@Override
	public List<DataMap> listarCurriculosPorCursoETurno(String codCurso, String codTurno) {
		return servicoCurriculo.listarCurriculosPorCursoETurno(codCurso, codTurno);
	}
	
	/**
	 * The one-argument listarCursos goes to servicoCurso. The two-argument overload below goes to
	 * servicoGradeSerie, so overload resolution by arity picks a different backend.
	 */
	@Override
	public List<DataMap> listarCursos(String codUnidadeDeEnsino) {
		return servicoCurso.listarCursos(codUnidadeDeEnsino);
	}

	/**
	 * No-argument lookups, like listarUnidadesResponsaveis and listarAnos, served by
	 * servicoGradeSerie.
	 */
	@Override
	public List<DataMap> listarUnidadesFisicas() {
		return servicoGradeSerie.listarUnidadesFisicas();
	}

	@Override
	public List<DataMap> listarUnidadesResponsaveis() {
		return servicoGradeSerie.listarUnidadesResponsaveis();
	}

	/**
	 * Docentes filtered by teaching unit and physical unit, both plain Strings forwarded in that
	 * order.
	 */
	@Override
	public List<DataMap> listarDocentes(String unidadeEns, String unidadeFis) {
		return servicoGradeSerie.listarDocentes(unidadeEns, unidadeFis);
	}

	@Override
	public List<DataMap> listarAnos() {
		return servicoGradeSerie.listarAnos();
	}

	/**
	 * ano is a boxed Short. A null value is forwarded unchanged to
	 * servicoGradeSerie.listarPeriodos.
	 */
	@Override
	public List<DataMap> listarPeriodos(Short ano) {
		return servicoGradeSerie.listarPeriodos(ano);
	}

	/**
	 * Two-String overload of listarCursos, backed by servicoGradeSerie rather than servicoCurso.
	 */
	@Override
	public List<DataMap> listarCursos(String unidadeEns, String unidadeFis) {
		return servicoGradeSerie.listarCursos(unidadeEns, unidadeFis);
	}

	/**
	 * DataMap shift list from servicoTurno. listarTurnosDAO further down returns Ly_turno entities
	 * from servicoTurnoDAO.
	 */
	@Override
	public List<DataMap> listarTurnos(String codCurso) {
		return servicoTurno.listarTurnos(codCurso);
	}

	/**
	 * Served by servicoGradeSerie. A call on this class with null for both last arguments is
	 * ambiguous between this overload and the four-String listarCurriculos, so such callers must
	 * cast the nulls.
	 */
	@Override
	public List<DataMap> listarCurriculos(String unidadeEns, String unidadeFis, Short ano, Byte periodo) {
		return servicoGradeSerie.listarCurriculos(unidadeEns, unidadeFis, ano, periodo);
	}

	/**
	 * Series of one curriculum in curso, turno, curriculo order, from servicoSerie.
	 */
	@Override
	public List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo) {
		return servicoSerie.listarSeries(codCurso, codTurno, codCurriculo);
	}

	/**
	 * Nine filters, with docente as a Long and ano, periodo and serie as boxed numbers. All are
	 * forwarded positionally to servicoGradeSerie.listarTurmas.
	 */
	@Override
	public List<DataMap> listarTurmas(String unidadeEns, String unidadeFis, Long docente, Short ano, Byte periodo,
			String curso, String turno, String curriculo, Short serie) {
		return servicoGradeSerie.listarTurmas(unidadeEns, unidadeFis, docente, ano, periodo, curso, turno, curriculo, serie);
	}

	/**
	 * Forwards to servicoTurma.listarTurmasDistintas in the order unidade, unidadeFisica, curso,
	 * curriculo, turno, serie. curriculo goes before turno, the reverse of this method's own
	 * parameter order. Any change to either signature has to keep that mapping.
	 */
	@Override
	public List<DataMap> listarTurmasTodas(String unidade, String unidadeFisica, String curso, String turno,
			String curriculo, Short serie) {
		return servicoTurma.listarTurmasDistintas(unidade, unidadeFisica, curso, curriculo, turno, serie);
	}

	/**
	 * Passes all twenty-two parameters positionally and appends a null as the twenty-third
	 * argument of servicoGradeSerie.listarGradesSerie. For example, a call with
	 * tipoUnidadeEnsinoExato set to a value ends with that value followed by null.
	 */
	@Override
	public List<DataMap> listarGradesSerie(Long gradeId, String grade, String codCurso, String codTurno,
			String codCurriculo, Short codSerie, Short ano, Byte semestre, String unidadeResponsavel,
			Long codCoordenador, Date dtInicio, Date dtFim, String situacaoTurma, Boolean temHorario, String gradeLike,
			String codCurriculoLike, String unidadeResponsavelLike, String unidadeFisicaLike, String dependencia, List<String> listaGruposCursoExato, List<String> listaSituacoesTurma, String tipoUnidadeEnsinoExato) {
		return servicoGradeSerie.listarGradesSerie(gradeId, grade, codCurso, codTurno, codCurriculo, codSerie, ano, semestre, unidadeResponsavel, codCoordenador, dtInicio, dtFim, situacaoTurma, temHorario, gradeLike, 
				codCurriculoLike, 
				unidadeResponsavelLike, 
				unidadeFisicaLike, 
				dependencia, 
				listaGruposCursoExato, 
				listaSituacoesTurma, 
				tipoUnidadeEnsinoExato,
				null);		
	}

	/**
	 * Prematgrade write trio on servicoPrematgradeDAO. listarPrematgrade below reads back the
	 * entities for one student.
	 */
	@Override
	public void alterarPrematgrade(Ly_prematgrade velho, Ly_prematgrade novo) {
		servicoPrematgradeDAO.alterar(velho, novo);
	}

	@Override
	public void incluirPrematgrade(Ly_prematgrade novo) {
		servicoPrematgradeDAO.incluir(novo);
	}

	@Override
	public void removerPrematgrade(Ly_prematgrade velho) {
		servicoPrematgradeDAO.remover(velho);
	}

	/**
	 * Calls the DAO's generic listar with only the student code and returns typed Ly_prematgrade
	 * entities.
	 */
	@Override
	public List<Ly_prematgrade> listarPrematgrade(String aluno) {
		return servicoPrematgradeDAO.listar(aluno);
	}
	
	/**
	 * Same inputs as listarCurriculosPorCursoETurno, but it calls
	 * servicoCurriculo.listarCurriculosPorCursoETurnoNObrigatorio.
	 */
	@Override
	public List<DataMap> listarCurriculosPorCursoETurnoNObrigatorio(String codCurso, String codTurno) {
		return servicoCurriculo.listarCurriculosPorCursoETurnoNObrigatorio(codCurso, codTurno);
	}
	
	/**
	 * The singular name maps to servicoCurriculo.listarCurriculosSecretaria with three Strings and
	 * a Boolean. apenasNaoExtintos may be null because it is boxed.
	 */
	@Override
	public List<DataMap> listarCurriculoSecretaria(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos) {
		return servicoCurriculo.listarCurriculosSecretaria(codCurso, codTurno, codCurriculo,apenasNaoExtintos);
	}
	
	/**
	 * The singular listarCurriculo maps to the plural servicoCurriculo.listarCurriculos with the
	 * Boolean filter. A separate listarCurriculo overload further down goes to servicoCurriculoDAO
	 * and returns Ly_curriculo entities.
	 */
	@Override
	public List<DataMap> listarCurriculo(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos) {
		return servicoCurriculo.listarCurriculos(codCurso, codTurno, codCurriculo,apenasNaoExtintos);
	}

	/**
	 * cargaHoraria arrives as a String and is forwarded as such, together with descricao and
	 * grupo, to servicoAtividadesComplementaresDAO.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementarPorAluno(String codAluno, String descricao, String cargaHoraria,
			String grupo) {
		
		return servicoAtividadesComplementaresDAO.listarAtividadesComplementarPorAluno(codAluno,descricao,cargaHoraria,grupo);

	}
	
	/**
	 * Courses of a coordinator, keyed by a String docente code, from servicoCurso.
	 */
	@Override
	public List<DataMap> listarCursosCoordenador(String codDocente) {
		return servicoCurso.listarCursosCoordenador(codDocente);
	}
	
	/**
	 * Returns one DataMap from servicoCurriculo.executaProcedureCalculoPrazoConcl. It takes the
	 * student plus the target curso, turno, curriculo and serie; serieNova is a String, not a
	 * Short.
	 */
	@Override
	public DataMap executaProcedureCalculoPrazoConcl(String aluno, String cursoNovo, String turnoNovo,
			String curriculoNovo, String serieNova) {
		return servicoCurriculo.executaProcedureCalculoPrazoConcl(aluno, cursoNovo, turnoNovo, curriculoNovo, serieNova);
	}
	
	/**
	 * Returns a plain String from servicoCurso for the given course code.
	 */
	@Override
	public String obterInstituicaoCurso(String curso) {
		return servicoCurso.obterInstituicaoCurso(curso);
	}
	
	/**
	 * Returns a single DataMap for unidadeEnsino, curso, turno and curriculo.
	 */
	@Override
	public DataMap listarInformacoesCurriculares(String unidadeEnsino, String curso, String turno, String curriculo) {
		return servicoCurriculo.listarInformacoesCurriculares(unidadeEnsino, curso, turno, curriculo);
	}
	
	/**
	 * Four-String overload led by unidadeEnsino. It shares the target name with the
	 * three-String-plus-Boolean call made by listarCurriculoSecretaria above.
	 */
	@Override
	public List<DataMap> listarCurriculosSecretaria(String unidadeEnsino, String curso, String turno, String curriculo) {
		return servicoCurriculo.listarCurriculosSecretaria(unidadeEnsino, curso, turno, curriculo);
	}
	
	/**
	 * Four-String curriculum listing led by unidadeEnsino, forwarded to the matching four-argument
	 * servicoCurriculo.listarCurriculos.
	 */
	@Override
	public List<DataMap> listarCurriculos(String unidadeEnsino, String curso, String turno, String curriculo) {
		return servicoCurriculo.listarCurriculos(unidadeEnsino, curso, turno, curriculo);
	}

	/**
	 * Takes serie as a String, unlike obterSerie further down, which takes a Short.
	 */
	@Override
	public List<DataMap> listarDetalhesSeries(String codCurso, String codTurno, String codCurriculo, String serie) {
		return servicoSerie.listarDetalhesSeries(codCurso, codTurno, codCurriculo, serie);
	}
	
	/**
	 * Goes to servicoSerieDAO.incluir, the same call that inserirSeriesCurriculo further down
	 * makes, so the two entry points insert series identically.
	 */
	@Override
	public void incluirSerie(Ly_serie novo) {
		servicoSerieDAO.incluir(novo);
	}
	
	/**
	 * Same DAO call as alterarSeriesCurriculo further down.
	 */
	@Override
	public void alterarSerie(Ly_serie velho, Ly_serie novo) {
		servicoSerieDAO.alterar(velho, novo);
	}
	
	/**
	 * Same DAO call as removerSeriesCurriculo further down.
	 */
	@Override
	public void removerSerie(Ly_serie velho) {
		servicoSerieDAO.remover(velho);
	}
	
	/**
	 * With queryAttributes this overload calls the DAO's listar. The three-argument overload below
	 * calls listarSerie instead, so the two may return different sets.
	 */
	@Override
	public List<Ly_serie> listarSerie(String curso,String turno,String curriculo,QueryAttributes queryAttributes){
		return servicoSerieDAO.listar(curso, turno, curriculo, queryAttributes);
	}
	
	@Override
	public List<Ly_serie> listarSerie(String curso, String turno, String curriculo) {
		return servicoSerieDAO.listarSerie(curso, turno, curriculo);
	}					

	public List<Ly_detalhes_curriculo> listarDetalhesCurriculo(String curso,
			String turno,
			String curriculo,
			String flexField01,
			String flexField02, 
			String flexField03, 
			String flexField04, 
			String flexField05, 
			String flexField06, 
			String flexField07, 
			String flexField08, 
			String flexField09, 
			String flexField10){
		return servicoDetalhesCurriculoDAO.listarDetalhesCurriculo(curso, turno, curriculo, 
				flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, 
				flexField07, flexField08, flexField09, flexField10);
	}
	
	public void incluirDetalhesCurriculo(Ly_detalhes_curriculo novo){
		servicoDetalhesCurriculoDAO.incluir(novo);
	}
	
	public void alterarDetalhesCurriculo(Ly_detalhes_curriculo velho, Ly_detalhes_curriculo novo){
		servicoDetalhesCurriculoDAO.alterar(velho, novo);
	}
	
	public void removerDetalhesCurriculo(Ly_detalhes_curriculo velho){
		servicoDetalhesCurriculoDAO.remover(velho);
	}

	/**
	 * Returns a boxed Boolean. If the DAO yields null, a caller that unboxes it into a boolean
	 * throws NullPointerException.
	 */
	@Override
	public Boolean existeRegstro(String curso, String turno, String curriculo) {
		return servicoDetalhesCurriculoDAO.existeRegstro(curso, turno, curriculo);
	}
	
	/**
	 * Plain insert for Ly_plano_did_ped_res_t. The docente-aware alter and remove variants below
	 * take extra codDocente and curso arguments.
	 */
	@Override
	public void inserirPlanoDidPedResT(Ly_plano_did_ped_res_t novo) {
		servicoPlanoDidPedResTDAO.incluir(novo);
	}

	@Override
	public void alterarPlanoDidPedResT(Ly_plano_did_ped_res_t velho, Ly_plano_did_ped_res_t novo) {
		servicoPlanoDidPedResTDAO.alterar(velho, novo);
	}
	
	/**
	 * Forwards both entities plus the Long codDocente and curso to alterarComDocente on the DAO,
	 * instead of the plain alterar used by alterarPlanoDidPedResT.
	 */
	@Override
	public void alterarComDocente(Ly_plano_did_ped_res_t entidadeVelha, Ly_plano_did_ped_res_t entidadeNova,
			Long codDocente, String curso) {
		servicoPlanoDidPedResTDAO.alterarComDocente(entidadeVelha, entidadeNova, codDocente, curso);
	}

	/**
	 * Docente-aware removal. excluirPlanoDidPedResT below is the plain removal through the DAO's
	 * remover.
	 */
	@Override
	public void removerComDocente(Ly_plano_did_ped_res_t velho, Long codDocente, String curso) {
		servicoPlanoDidPedResTDAO.removerComDocente(velho, codDocente, curso);
	}

	/**
	 * Named excluir, but performs the same remover call that the other removal methods use.
	 */
	@Override
	public void excluirPlanoDidPedResT(Ly_plano_did_ped_res_t velho) {
		servicoPlanoDidPedResTDAO.remover(velho);
	}
	
	/**
	 * Returns DataMap rows; listarPlanosTurma below takes the same four keys and returns typed
	 * Ly_plan_didat_pedag_t entities.
	 */
	@Override
	public List<DataMap> listarPlanoDidatPedag(String disciplina, String turma, Short ano, Byte semestre) {
		return servicoPlanDidatPedagTDAO.listarPlanoDidatPedag(disciplina, turma, ano, semestre);
	}

	@Override
	public void inserirPlanDidatPedagT(Ly_plan_didat_pedag_t novo) {
		servicoPlanDidatPedagTDAO.incluir(novo);
	}

	@Override
	public void alterarPlanDidatPedagT(Ly_plan_didat_pedag_t velho, Ly_plan_didat_pedag_t novo) {
		servicoPlanDidatPedagTDAO.alterar(velho, novo);
	}

	@Override
	public void removerPlanDidatPedagT(Ly_plan_didat_pedag_t velho) {
		servicoPlanDidatPedagTDAO.remover(velho);
	}
	
	/**
	 * Fetches a single entity keyed by disciplina, turma, ano, semestre and aula, the same four
	 * keys as the listings plus aula.
	 */
	@Override
	public Ly_plan_didat_pedag_t buscarPlanoDidatPedag(String disciplina, String turma,
			Short ano, Byte semestre, String aula) {
		return servicoPlanDidatPedagTDAO.buscarPlanoDidatPedag(disciplina, turma, ano, semestre, aula);
	}

	/**
	 * Type list with no filter; obterDescricaoTipoAtividadeComplementar below resolves one type
	 * code to its description String.
	 */
	@Override
	public List<DataMap> listarTiposAtividadesComplementares() {
		return servicoAtividadesComplementaresDAO.listarTiposAtividadesComplementares ();
	}

	@Override
	public String obterDescricaoTipoAtividadeComplementar(String tipoAtivCompl) {
		return servicoAtividadesComplementaresDAO.obterDescricaoTipoAtividadeComplementar (tipoAtivCompl);
	}

	/**
	 * Types with their workload for one curriculo, keyed by curso, turno and curriculo.
	 */
	@Override
	public List<DataMap> listarTiposAtivComplCargaHoraria(String codCurso, String codTurno, String codCurriculo) {
		return servicoAtividadesComplementaresDAO.listarTiposAtivComplCargaHoraria (codCurso, codTurno, codCurriculo);
	}

	@Override
	public List<Ly_plan_didat_pedag_t> listarPlanosTurma(String disciplina, String turma, Short ano, Byte semestre) {
		return servicoPlanDidatPedagTDAO.listarPlanosTurma(disciplina, turma, ano, semestre);
	}

	/**
	 * Copies plans for one discipline in one ano and semestre from turmaOrigem to turmaDestino.
	 * The two turma Strings are adjacent, so swapping them compiles and copies in the opposite
	 * direction.
	 */
	@Override
	public void copiaPlanDidatPedagTEntreTurmas(Short ano, Byte semestre, String disciplina, String turmaOrigem,
			String turmaDestino) {
		servicoPlanDidatPedagTDAO.copiaPlanDidatPedagTEntreTurmas(ano, semestre, disciplina, turmaOrigem, turmaDestino);
		
	}

	/**
	 * Eight String filters and queryAttributes, forwarded in order to servicoCursoDAO.listar and
	 * returned as Ly_curso entities.
	 */
	@Override
	public List<Ly_curso> listarCursoDAO(String curso, String tipo, String grupoCurso, String modalidade, String ativo, String nome, String faculdade, String departamento, QueryAttributes queryAttributes) {
		return this.servicoCursoDAO.listar(curso, tipo, grupoCurso, modalidade, ativo, nome, faculdade, departamento, queryAttributes);
	}

	/**
	 * Billing-based course lists: by course here, by series in the next method, each with
	 * queryAttributes.
	 */
	@Override
	public List<Ly_curso> listarCursosCobradosPorCurso(String curso, QueryAttributes queryAttributes) {
		return servicoCursoDAO.listarCursosCobradosPorCurso(curso, queryAttributes);
	}
	
	@Override
	public List<Ly_curso> listarCursosCobradosPorSerie(String curso, QueryAttributes queryAttributes) {
		return servicoCursoDAO.listarCursosCobradosPorSerie(curso, queryAttributes);
	}

	/**
	 * Calls the DAO's listarCobranDiscNao. listarCobrancDiscNao below, with a similar name, takes
	 * curso and nome instead of queryAttributes.
	 */
	@Override
	public List<Ly_curso> listarCursoCobranDiscNao(String curso, QueryAttributes queryAttributes) {
		return servicoCursoDAO.listarCobranDiscNao(curso, queryAttributes);
	}
	
	@Override
	public List<Ly_curso> listarCobrancDiscNao(String curso, String nome) {
		return servicoCursoDAO.listarCobrancDiscNao(curso, nome);
	}

	/**
	 * The cobrado-por-série-ou-disciplina and cobrado-por-curso-ou-disciplina variants both take
	 * curso and nome and call matching DAO methods.
	 */
	@Override
		public List<Ly_curso> listarCursoCobradoPorSerieOuDisciplina(String curso, String nome) {
			return servicoCursoDAO.listarCursoCobradoPorSerieOuDisciplina(curso, nome);
		}
	@Override
	public List<Ly_curso> listarCursoCobradoPorCursoOuDisciplina(String curso, String nome) {
		return servicoCursoDAO.listarCursoCobradoPorCursoOuDisciplina(curso, nome);
	}

/**
 * Returns one Ly_curso from obterCurso. buscarCursoDAO below returns the same course as a DataMap
 * through the DAO's buscar.
 */
@Override
public Ly_curso obterCurso(String curso) {
	return servicoCursoDAO.obterCurso(curso);
}

@Override
public DataMap buscarCursoDAO(String curso) {
	return this.servicoCursoDAO.buscar(curso);
}

/**
 * Ly_curso write trio on servicoCursoDAO. alterarCursoDAO passes the prior and edited entities.
 */
@Override
public void inserirCursoDAO(Ly_curso novo) {
	servicoCursoDAO.incluir(novo);
}

@Override
public void alterarCursoDAO(Ly_curso velho, Ly_curso novo) {
	this.servicoCursoDAO.alterar(velho, novo);
}

@Override
public void removerCursoDAO(Ly_curso velho) {
	this.servicoCursoDAO.remover(velho);
}

/**
 * Linked-course lookups: the search takes only a name, the get takes a course code and returns one
 * DataMap.
 */
@Override
public List<DataMap>  listarCursoVinculadoSearch(String nome){
	return this.servicoCursoDAO.listarCursoVinculadoSearch(nome);
}

@Override
public DataMap getCursoVinculadoSearch(String curso){
	return servicoCursoDAO.getCursoVinculadoSearch(curso);	
}

/**
 * Linked courses by code and name. listarUnidadeVinculada below returns the units linked to one
 * course.
 */
@Override
public List<DataMap>  listarCursoVinculado(String curso, String nome){
	return servicoCursoDAO.listarCursoVinculado(curso, nome);	
}

@Override
public List<DataMap>  listarUnidadeVinculada(String curso){
	return servicoCursoDAO.listarUnidadeVinculada(curso);	
}

/**
 * Courses that listarCursosSemGrupo selects, filtered by code and name.
 */
@Override
public List<Ly_curso> listarCursosSemGrupo(String curso, String nomeCurso) {
	return this.servicoCursoDAO.listarCursosSemGrupo(curso, nomeCurso);
}

/**
 * Reads the course-level listing via listarVwCursoNivel, filtered by tipo, code and name.
 */
@Override
public List<DataMap> listarVwCursoNivel(String tipo, String codCurso, String nomeCurso) {
	return servicoCursoDAO.listarVwCursoNivel(tipo, codCurso, nomeCurso);
}


/**
 * somenteAtivo is a boxed Boolean and numFunc a String, both forwarded unchanged to
 * listarCursosCoordenacaoAtivo.
 */
@Override
public List<DataMap> listarCursosCoordenacaoAtivo(String codCurso, String nomeCurso, Boolean somenteAtivo, String numFunc) {
	return servicoCursoDAO.listarCursosCoordenacaoAtivo(codCurso, nomeCurso, somenteAtivo, numFunc);
}

/**
 * Department list controlled only by queryAttributes. listarDepartamento further down filters by
 * faculdade through the DAO's listarDepto.
 */
@Override
public List<Ly_depto> listarDepto(QueryAttributes queryAttributes) {
	return servicoDeptoDAO.listar(queryAttributes);
}

/**
 * Faculties of a department, filtered by department, faculty code and faculty name.
 */
@Override
public List<DataMap> listarFaculdadesDepto(String depto, String faculdade, String nomeFaculdade) {
	return servicoDeptoDAO.listarFaculdadesDepto(depto, faculdade, nomeFaculdade);
}

/**
 * listarGrupoCurso calls the DAO's listar with queryAttributes. The plural listarGruposCurso below
 * calls listarGrupoCurso with a description filter.
 */
@Override
public List<Ly_grupo_curso> listarGrupoCurso(String grupoCurso, QueryAttributes queryAttributes) {
	return servicoGrupoCursoDAO.listar(grupoCurso, queryAttributes);
}

@Override
public List<Ly_grupo_curso> listarGruposCurso(String grupoCurso, String descricao) {
	return servicoGrupoCursoDAO.listarGrupoCurso(grupoCurso, descricao);
}

/**
 * Ly_grupo_curso write trio; removals and changes go to the same servicoGrupoCursoDAO.
 */
@Override
public void inserirGrupoCurso(Ly_grupo_curso novo) {
	servicoGrupoCursoDAO.incluir(novo);
}

@Override
public void alterarGrupoCurso(Ly_grupo_curso velho, Ly_grupo_curso novo) {
	this.servicoGrupoCursoDAO.alterar(velho, novo);
}

@Override
public void removerGrupoCurso(Ly_grupo_curso velho) {
	this.servicoGrupoCursoDAO.remover(velho);
}

/**
 * Returns modality entities, controlled only by queryAttributes.
 */
@Override
public List<Ly_modalidade_curso> listarModalidadeCurso(QueryAttributes queryAttributes) {
	return this.servicoModalidadeCursoDAO.listar(queryAttributes);
}

/**
 * The only method that reaches servicoKitDAO; it takes no filter.
 */
@Override
public List<Ly_kit> listarKit() {
	return servicoKitDAO.listar();
}

/**
 * Qualifications of one course; the three methods that follow insert, alter and remove them on the
 * same DAO.
 */
@Override
public List<Ly_habilitacoes> listarHabilitacoesPorCurso(String curso, QueryAttributes queryAttributes) {
	return servicoHabilitacoesDAO.listarHabilitacoesPorCurso(curso, queryAttributes);
}

@Override
public void inserirHabilitacoes(Ly_habilitacoes novo) {
	servicoHabilitacoesDAO.incluir(novo);
}

@Override
public void alterarHabilitacoes(Ly_habilitacoes velho, Ly_habilitacoes novo) {
	this.servicoHabilitacoesDAO.alterar(velho, novo);
}

@Override
public void removerHabilitacoes(Ly_habilitacoes velho) {
	this.servicoHabilitacoesDAO.remover(velho);
}

/**
 * Decrees of one course plus their write trio. listarPortaria reads a separate DataMap list from
 * the same DAO.
 */
@Override
public List<Ly_curso_decreto> listarDecretoCurso(String curso, QueryAttributes queryAttributes) {
	return servicoCursoDecretoDAO.listarDecretoCurso(curso, queryAttributes);
}

@Override
public void inserirDecretoCurso(Ly_curso_decreto novo) {
	servicoCursoDecretoDAO.incluir(novo);
}

@Override
public void alterarDecretoCurso(Ly_curso_decreto velho, Ly_curso_decreto novo) {
	this.servicoCursoDecretoDAO.alterar(velho, novo);
}

@Override
public void removerDecretoCurso(Ly_curso_decreto velho) {
	this.servicoCursoDecretoDAO.remover(velho);
}

@Override
public List<DataMap> listarPortaria() {
	return this.servicoCursoDecretoDAO.listarPortaria();
}

/**
 * Course responsibles and their write trio, all on servicoResponsavelCursoDAO.
 */
@Override
public List<Ly_responsavel_curso> listarResponsaveisPorCurso(String curso, QueryAttributes queryAttributes) {
	return servicoResponsavelCursoDAO.listarResponsaveisPorCurso(curso, queryAttributes);
}

@Override
public void inserirResponsavelCurso(Ly_responsavel_curso novo) {
	servicoResponsavelCursoDAO.incluir(novo);
}

@Override
public void alterarResponsavelCurso(Ly_responsavel_curso velho, Ly_responsavel_curso novo) {
	this.servicoResponsavelCursoDAO.alterar(velho, novo);
}

@Override
public void removerResponsavelCurso(Ly_responsavel_curso velho) {
	this.servicoResponsavelCursoDAO.remover(velho);
}

/**
 * The only method that reaches servicoFuncao.
 */
@Override
public List<DataMap> listarFuncoes() {
	return this.servicoFuncao.listarFuncoes();
}

/**
 * Ly_disciplina write trio on servicoDisciplinaDAO. Reads by name and code follow.
 */
@Override
public void inserirDisciplinaDAO(Ly_disciplina novo) {
	servicoDisciplinaDAO.incluir(novo);
}

@Override
public void alterarDisciplinaDAO(Ly_disciplina velho, Ly_disciplina novo) {
	this.servicoDisciplinaDAO.alterar(velho, novo);
}

@Override
public void removerDisciplinaDAO(Ly_disciplina velho) {
	this.servicoDisciplinaDAO.remover(velho);
}

/**
 * Fetches a discipline through the DAO's obter, which receives the nome argument as its only key.
 */
@Override
public Ly_disciplina obterDisciplina(String nome) {
	return servicoDisciplinaDAO.obter(nome);
}

/**
 * Returns a primitive boolean from the DAO for a discipline code and user name.
 */
@Override
public boolean verificarAcessoUserDiscip(String disciplina, String userName) {
	return servicoDisciplinaDAO.verificarAcessoUserDiscip(disciplina, userName);
}

/**
 * Overloads by arity: two Strings call the DAO's listar, five call listarDisciplinas with curso,
 * turno and curriculo.
 */
@Override
public List<Ly_disciplina> listarDisciplinas(String disciplina, String nome) {
	return servicoDisciplinaDAO.listar(disciplina, nome);
}

@Override
public List<Ly_disciplina> listarDisciplinas(String codigo, String disciplina, String curso, String turno, String curriculo) {
	return servicoDisciplinaDAO.listarDisciplinas(codigo, disciplina, curso, turno, curriculo);
}

/**
 * Disciplines of a grade, filtered by discipline and curriculum keys plus queryAttributes.
 */
@Override
public List<Ly_disciplina> listarDisciplinasGrade(String disciplina, String curso, String turno, String curriculo, QueryAttributes queryAttributes) {
	return servicoDisciplinaDAO.listarDisciplinasGrade(disciplina, curso, turno, curriculo, queryAttributes);
}

/**
 * Ly_plan_didat_pedag write trio. The listings below read plans of one discipline.
 */
@Override
public void inserirPlanDidatPedag(Ly_plan_didat_pedag novo) {
	servicoPlanDidatPedagDAO.incluir(novo);
}

@Override
public void alterarPlanDidatPedag(Ly_plan_didat_pedag velho, Ly_plan_didat_pedag novo) {
	this.servicoPlanDidatPedagDAO.alterar(velho, novo);
}

@Override
public void removerPlanDidatPedag(Ly_plan_didat_pedag velho) {
	this.servicoPlanDidatPedagDAO.remover(velho);
}

@Override
public List<Ly_plan_didat_pedag> listarPlanDidatPedag(String disciplina, QueryAttributes queryAttributes) {
	return servicoPlanDidatPedagDAO.listar(disciplina, queryAttributes);
}

/**
 * Named listarPlanoDisciplina, but calls the DAO's listarTodosPlanDidat, which takes no
 * queryAttributes, unlike listarPlanDidatPedag above.
 */
@Override
public List<Ly_plan_didat_pedag> listarPlanoDisciplina(String disciplina) {
	return servicoPlanDidatPedagDAO.listarTodosPlanDidat(disciplina);
}

/**
 * Ly_habilit_disciplina write trio and per-discipline listing on servicoHabilitDisciplinaDAO.
 */
@Override
public void inserirHabilitDisciplina(Ly_habilit_disciplina novo) {
	servicoHabilitDisciplinaDAO.incluir(novo);
}

@Override
public void alterarHabilitDisciplina(Ly_habilit_disciplina velho, Ly_habilit_disciplina novo) {
	this.servicoHabilitDisciplinaDAO.alterar(velho, novo);
}

@Override
public void removerHabilitDisciplina(Ly_habilit_disciplina velho) {
	this.servicoHabilitDisciplinaDAO.remover(velho);
}
@Override
public List<Ly_habilit_disciplina> listarHabilitDisciplina(String disciplina, QueryAttributes queryAttributes) {
	return servicoHabilitDisciplinaDAO.listar(disciplina, queryAttributes);
}

/**
 * Ly_prova_discip write trio followed by four read variants on the same servicoProvaDiscipDAO.
 */
@Override
public void inserirProvaDiscip(Ly_prova_discip novo) {
	servicoProvaDiscipDAO.incluir(novo);
}

@Override
public void alterarProvaDiscip(Ly_prova_discip velho, Ly_prova_discip novo) {
	this.servicoProvaDiscipDAO.alterar(velho, novo);
}

@Override
public void removerProvaDiscip(Ly_prova_discip velho) {
	this.servicoProvaDiscipDAO.remover(velho);
}

@Override
public List<Ly_prova_discip> listarProvaDiscip(String disciplina, QueryAttributes queryAttributes) {
	return servicoProvaDiscipDAO.listar(disciplina, queryAttributes);
}

/**
 * Calls listarPorDisciplina without queryAttributes. listarPorDisciplinaEOficial below also
 * filters by the oficial String.
 */
@Override
public List<Ly_prova_discip> listarProvaDiscipPorDisciplina(String disciplina) {
	return servicoProvaDiscipDAO.listarPorDisciplina(disciplina);
}

@Override
public List<Ly_prova_discip> listarPorDisciplinaEOficial(String disciplina,	String oficial) {
	return servicoProvaDiscipDAO.listarPorDisciplinaEOficial(disciplina, oficial);
}

/**
 * Calls listarProvaProvaDiscip. obterProvaProvaDiscip below narrows to one exam through the DAO's
 * obterProva.
 */
@Override
public List<Ly_prova_discip> listarProvaProvaDiscip(String disciplina) {
	return servicoProvaDiscipDAO.listarProvaProvaDiscip(disciplina);
}

@Override
	public Ly_prova_discip obterProvaProvaDiscip(String disciplina,String prova) {
	return servicoProvaDiscipDAO.obterProva(disciplina, prova);
}

/**
 * Ly_freq_disciplina write trio and listings on servicoFreqDisciplinaDAO.
 */
@Override
public void inserirFreqDisciplina(Ly_freq_disciplina novo) {
	servicoFreqDisciplinaDAO.incluir(novo);
}

@Override
public void alterarFreqDisciplina(Ly_freq_disciplina velho, Ly_freq_disciplina novo) {
	this.servicoFreqDisciplinaDAO.alterar(velho, novo);
}

@Override
public void removerFreqDisciplina(Ly_freq_disciplina velho) {
	this.servicoFreqDisciplinaDAO.remover(velho);
}

@Override
public List<Ly_freq_disciplina> listarFreqDisciplina(String disciplina, QueryAttributes queryAttributes) {
	return servicoFreqDisciplinaDAO.listar(disciplina, queryAttributes);
}

@Override
public List<Ly_freq_disciplina> listarFreqDisciplinaPorDisciplina(
		String disciplina) {
	return servicoFreqDisciplinaDAO.listarPorDisciplina(disciplina);
}

/**
 * Calls servicoDocente.listarDocentesUnidade with a code and a full name. The method name here
 * says PorUnidade.
 */
@Override
public List<DataMap> listarDocentesPorUnidade(String cod, String nomeCompleto) {
	return servicoDocente.listarDocentesUnidade(cod, nomeCompleto);  
}

/**
 * Despite its name it returns a Ly_freq_disciplina entity, not a boolean, so callers get the
 * matching record itself from the DAO's existeRegistro.
 */
@Override
public Ly_freq_disciplina existeRegistroFreqDisciplina(String disciplina, String freqDisciplina) {
	
	return servicoFreqDisciplinaDAO.existeRegistro(disciplina, freqDisciplina);
}

/**
 * Ly_ementa_discip write trio on servicoEmentaDiscipDAO.
 */
@Override
public void inserirEmentaDiscip(Ly_ementa_discip novo) {
	servicoEmentaDiscipDAO.incluir(novo);
}

@Override
public void alterarEmentaDiscip(Ly_ementa_discip velho, Ly_ementa_discip novo) {
	servicoEmentaDiscipDAO.alterar(velho, novo);
}

@Override
public void removerEmentaDiscip(Ly_ementa_discip velho) {
	servicoEmentaDiscipDAO.remover(velho);
}

@Override
public List<Ly_ementa_discip> listarEmentaDiscip(String disciplina) {
	return servicoEmentaDiscipDAO.listar(disciplina);
}

/**
 * Takes ementa before disciplina and forwards them in that order to the DAO's obter. Both are
 * Strings, so a transposed call compiles.
 */
@Override
public Ly_ementa_discip obterEmentaDiscip(String ementa, String disciplina) {
	return servicoEmentaDiscipDAO.obter(ementa, disciplina);
}

/**
 * Ly_subdisciplina write trio and listing by discipline. obterSubDisciplina below fetches one by
 * discipline and subdiscipline code.
 */
@Override
public void inserirSubDisciplina(Ly_subdisciplina novo) {
	servicoSubDisciplinaDAO.incluir(novo);
}

@Override
public void alterarSubDisciplina(Ly_subdisciplina velho, Ly_subdisciplina novo) {
	servicoSubDisciplinaDAO.alterar(velho, novo);
}

@Override
public void removerSubDisciplina(Ly_subdisciplina velho) {
	servicoSubDisciplinaDAO.remover(velho);
}

@Override
public List<Ly_subdisciplina> listarSubDisciplina(String disciplina) {
	return servicoSubDisciplinaDAO.listar(disciplina);
}

@Override
public Ly_subdisciplina obterSubDisciplina(String disciplina,
		String subDisciplina) {
	return servicoSubDisciplinaDAO.obterSubDisciplina(disciplina, subDisciplina);
}

/**
 * Exam-group write trio. Groups are listed per discipline by listarGrupoProvasConformeDisciplina.
 */
@Override
public void inserirGrupoProvas(Ly_grupo_provas novo) {
	servicoGrupoProvasDAO.incluir(novo);
}

@Override
public void alterarGrupoProvas(Ly_grupo_provas velho, Ly_grupo_provas novo) {
	servicoGrupoProvasDAO.alterar(velho, novo);
}

@Override
public void removerGrupoProvas(Ly_grupo_provas velho) {
	servicoGrupoProvasDAO.remover(velho);
}

@Override
public List<Ly_grupo_provas> listarGrupoProvasConformeDisciplina(
		String disciplina) {
	return servicoGrupoProvasDAO.listarConformeDisciplina(disciplina);
}

/**
 * Exams-per-group write trio. The listing takes disciplina, grupoProva and provaOficial as
 * Strings.
 */
@Override
public void inserirProvasPorGrupo(Ly_provas_por_grupo novo) {
	servicoProvasPorGrupoDAO.incluir(novo);
}

@Override
public void alterarProvasPorGrupo(Ly_provas_por_grupo velho, Ly_provas_por_grupo novo) {
	servicoProvasPorGrupoDAO.alterar(velho, novo);
}

@Override
public void removerProvasPorGrupo(Ly_provas_por_grupo velho) {
	servicoProvasPorGrupoDAO.remover(velho);
}

@Override
public List<Ly_provas_por_grupo> listarProvasPorGrupo(String disciplina,
		String grupoProva, String provaOficial) {
	return servicoProvasPorGrupoDAO.listar(disciplina, grupoProva, provaOficial);
}

/**
 * Ly_docente_autor write trio and listing by discipline on servicoDocenteAutorDAO.
 */
@Override
public void inserirDocenteAutor(Ly_docente_autor novo) {
	servicoDocenteAutorDAO.incluir(novo);
}

@Override
public void alterarDocenteAutor(Ly_docente_autor velho, Ly_docente_autor novo) {
	servicoDocenteAutorDAO.alterar(velho, novo);
}

@Override
public void removerDocenteAutor(Ly_docente_autor velho) {
	servicoDocenteAutorDAO.remover(velho);
}

@Override
public List<Ly_docente_autor> listarDocenteAutor(String disciplina) {
	return servicoDocenteAutorDAO.listar(disciplina);
}

/**
 * Void validation of one docente against the given author list. A rejection can only surface as an
 * exception or a side effect inside the DAO, since nothing is returned.
 */
@Override
public void validarDocente(Long docente, List<Ly_docente_autor> listaAutores) {
	servicoDocenteAutorDAO.validarDocente(docente, listaAutores);
}

/**
 * Void check over the whole author list, performed by the DAO's validarPorcentagemTotal.
 */
@Override
public void validarPorcentagemTotal(List<Ly_docente_autor> listaAutores) {
	servicoDocenteAutorDAO.validarPorcentagemTotal(listaAutores);
}

/**
 * Author listing filtered by code, docente name and discipline, through the DAO's
 * listarDocenteAutorCorreto.
 */
@Override
public List<Ly_docente_autor> listarDocenteAutorCorreto(String cod, String nomeDocente, String disciplina) {
	return servicoDocenteAutorDAO.listarDocenteAutorCorreto(cod, nomeDocente, disciplina);
}

/**
 * Entity curriculum listing with ten flexField Strings and queryAttributes, forwarded positionally
 * to servicoCurriculoDAO.listarCurriculo.
 */
@Override
public List<Ly_curriculo> listarCurriculo(String curso, String turno, String curriculo, String flexField01,
		String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
		String flexField07, String flexField08, String flexField09, String flexField10,
		QueryAttributes queryAttributes) {
	return servicoCurriculoDAO.listarCurriculo(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10, queryAttributes);
}

/**
 * Shorter overload: cobradoPorDisciplina is a boxed Boolean, so null is forwarded unchanged.
 */
@Override
public List<Ly_curriculo> listarCurriculo(String curso, String turno,
		String curriculo, Boolean cobradoPorDisciplina,
		QueryAttributes queryAttributes) {
	return servicoCurriculoDAO.listarCurriculo(curso, turno, curriculo, cobradoPorDisciplina, queryAttributes);
	}

/**
 * Ly_curriculo write trio on servicoCurriculoDAO, separate from the DataMap reads on
 * servicoCurriculo.
 */
@Override
public void inserirCurriculo(Ly_curriculo novo) {
	servicoCurriculoDAO.incluir(novo);
}

@Override
public void alterarCurriculo(Ly_curriculo velho, Ly_curriculo novo) {
	servicoCurriculoDAO.alterar(velho, novo);
}

@Override
public void removerCurriculo(Ly_curriculo velho) {
	servicoCurriculoDAO.remover(velho);
}

/**
 * Discipline types controlled by queryAttributes. The two obter methods below fetch one type by
 * code.
 */
@Override
public List<Ly_tipo_disciplina> listarTipoDisciplina(QueryAttributes queryAttributes) {
	return servicoTipoDisciplinaDAO.listar(queryAttributes);
}

/**
 * Calls the DAO's obterTipoUnico. obterTipoDisciplina below calls obterTipoDisciplina with the
 * same single code.
 */
@Override
public Ly_tipo_disciplina obterTipoTipoDisciplina(String tipo) {
	return servicoTipoDisciplinaDAO.obterTipoUnico(tipo);
}

@Override
public Ly_tipo_disciplina obterTipoDisciplina(String tipo) {
	return servicoTipoDisciplinaDAO.obterTipoDisciplina(tipo);
}

/**
 * The only method that reaches servicoIndiceAlunoDAO; it takes no filter.
 */
@Override
public List<DataMap> obtemIndices() {
	return servicoIndiceAlunoDAO.obtemIndices();
}

/**
 * Series of a curriculum filtered by ten flexField Strings, returned as Ly_serie entities from
 * servicoSerieDAO.
 */
@Override
public List<Ly_serie> listarSeriesCurriculo(String curso, String turno, String curriculo, String flexField01,
		String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
		String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoSerieDAO.listarSeriesCurriculo(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
}

/**
 * Duplicates incluirSerie: both call servicoSerieDAO.incluir, and the alter and remove pairs are
 * duplicated in the same way.
 */
@Override
public void inserirSeriesCurriculo(Ly_serie novo) {
	servicoSerieDAO.incluir(novo);
}

@Override
public void alterarSeriesCurriculo(Ly_serie velho, Ly_serie novo) {
	servicoSerieDAO.alterar(velho, novo);
}

@Override
public void removerSeriesCurriculo(Ly_serie velho) {
	servicoSerieDAO.remover(velho);
}

/**
 * Takes serie as a Short first, then curso, turno, curriculo, and returns a single Ly_serie.
 */
@Override
public Ly_serie obterSerie(Short serie, String curso, String turno, String curriculo) {
	return servicoSerieDAO.obterSerie(serie, curso, turno, curriculo);
}

/**
 * Series responsibles filtered by curriculum keys and ten flexField Strings, followed by their
 * write trio.
 */
@Override
public List<Ly_responsavel_serie> listarResponsavelSerieFlexField(String curso, String turno, String curriculo, String flexField01,
		String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
		String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoResponsavelSerieDAO.listarResponsavelSerieFlexField(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, flexField08, flexField09, flexField10);
}

@Override
public void inserirResponsavelSerie(Ly_responsavel_serie novo) {
	servicoResponsavelSerieDAO.incluir(novo);
}

@Override
public void alterarResponsavelSerie(Ly_responsavel_serie velho, Ly_responsavel_serie novo) {
	servicoResponsavelSerieDAO.alterar(velho, novo);
}

@Override
public void removerResponsavelSerie(Ly_responsavel_serie velho) {
	servicoResponsavelSerieDAO.remover(velho);
}

/**
 * Six key Strings (the curriculum and the sequence curriculum) plus ten flexField Strings, all
 * forwarded positionally. Swapping the origin and sequence keys compiles silently.
 */
@Override
public List<Ly_curriculo_seq> listarCurriculoSeq(String curso, String turno, String curriculo, String cursoSeq,
		String turnoSeq, String curriculoSeq, String flexField01, String flexField02, String flexField03, String flexField04,
		String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoCurriculoSeqDAO.listarCurriculoSeq(curso, turno, curriculo, cursoSeq, turnoSeq, curriculoSeq, flexField01, flexField02, flexField03, flexField04, flexField05, flexField06, flexField07, 
			flexField08, flexField09, flexField10);
}

/**
 * Ly_curriculo_seq write trio on servicoCurriculoSeqDAO.
 */
@Override
public void incluirCurriculoSeq(Ly_curriculo_seq novo) {
	servicoCurriculoSeqDAO.incluir(novo);
}

@Override
public void alterarCurriculoSeq(Ly_curriculo_seq velho, Ly_curriculo_seq novo) {
	servicoCurriculoSeqDAO.alterar(velho, novo);
}

@Override
public void removerCurriculoSeq(Ly_curriculo_seq velho) {
	servicoCurriculoSeqDAO.remover(velho);
}

/**
 * Book-collection search by one String. getColecaoLivrosSerch below returns one DataMap by titulo.
 */
@Override
public List<Ly_colecao_livros> listarColecaoLivrosSerch(
		String colecaoLivros) {
	return servicoColecaoLivrosDAO.listarColecaoLivrosSerch(colecaoLivros);
}

@Override
public DataMap getColecaoLivrosSerch(String titulo) {
	return servicoColecaoLivrosDAO.getColecaoLivrosSerch(titulo);
}

public List<Ly_resp_curriculo> listaRespCurriculo(Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie){
	return servicoRespCurriculoDAO.listaRespCurriculo(ano, periodo, curso, turno, curriculo, serie);
}

/**
 * Write trio for Ly_resp_curriculo on servicoRespCurriculoDAO.
 */
public void inserirRespCurriculo(Ly_resp_curriculo novo){
	servicoRespCurriculoDAO.incluir(novo);
}

public void alterarRespCurriculo(Ly_resp_curriculo velho, Ly_resp_curriculo novo){
	servicoRespCurriculoDAO.alterar(velho, novo);
}

public void removerRespCurriuclo(Ly_resp_curriculo velho){
	servicoRespCurriculoDAO.remover(velho);
}

/**
 * Passes a single DataMap of replication data straight to the DAO's replicaSecretarioCurso without
 * reading it here.
 */
public void replicaSecretarioCurso(DataMap dadosReplica){
	servicoRespCurriculoDAO.replicaSecretarioCurso(dadosReplica);
}

/**
 * Lookup lists for the responsible screens: course, series, shift, curriculum, years, periods,
 * secretaries and functions, all from servicoRespCurriculoDAO.
 */
public List<DataMap> buscaCurso(String codCurso, String nomeCurso){
	return servicoRespCurriculoDAO.buscaCurso(codCurso, nomeCurso);
}

public List<DataMap> listaSerie(String codCurso, String codTurno, String codCurriculo){
	return servicoRespCurriculoDAO.listaSerie(codCurso, codTurno, codCurriculo);
}

public List<DataMap> listaTurno(){
	return servicoRespCurriculoDAO.listaTurno();
}

public List<DataMap> listaCurriculo(String codCurso, String codTurno){
	return servicoRespCurriculoDAO.listaCurriculo(codCurso, codTurno);
}

public List<DataMap> listaAnoLetivo(){
	return servicoRespCurriculoDAO.listaAnoLetivo();
}

/**
 * Takes ano as a Long, unlike the Short ano used by most other methods in this class.
 */
public List<DataMap> listaPeriodoLetivo(Long ano){
	return servicoRespCurriculoDAO.listaPeriodoLetivo(ano);
}

public List<DataMap> listaSecretario(){
	return servicoRespCurriculoDAO.listaSecretario();
}

public List<DataMap> listaFuncao(){
	return servicoRespCurriculoDAO.listaFuncao();
}

/**
 * Physical units of a curriculum filtered by ten flexField Strings, with the write trio below.
 */
@Override
public List<Ly_curriculo_unidade_fisica> listarCurriculoUnidadeFisica(String curso, String turno, String curriculo,
		String flexField01, String flexField02, String flexField03, String flexField04, String flexField05,
		String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoCurriculoUnidadeFisicaDAO.listarCurriculoUnidadeFisica(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05,
			flexField06, flexField07, flexField08, flexField09, flexField10);
}

@Override
public void incluirCurriculoUnidadeFisica(Ly_curriculo_unidade_fisica novo) {
	servicoCurriculoUnidadeFisicaDAO.incluir(novo);
}

@Override
public void alterarCurriculoUnidadeFisica(Ly_curriculo_unidade_fisica velho, Ly_curriculo_unidade_fisica novo) {
	servicoCurriculoUnidadeFisicaDAO.alterar(velho, novo);
}

@Override
public void removerCurriculoUnidadeFisisica(Ly_curriculo_unidade_fisica velho) {
	servicoCurriculoUnidadeFisicaDAO.remover(velho);
}

/**
 * Fetches one Ly_curriculo_unidade_fisica by the curriculum keys plus faculdade.
 */
@Override
public Ly_curriculo_unidade_fisica obterUnidadeFisica(String curso, String turno, String curriculo, String faculdade) {
	return servicoCurriculoUnidadeFisicaDAO.obterUnidadeFisica(curso, turno, curriculo, faculdade);
}

/**
 * Complementary-activity workload per curriculum, with ten flexField filters and the write trio
 * below.
 */
@Override
public List<Ly_ativ_compl_carga_hor> listarAtivComplCargaHor(String curso, String turno, String curriculo,
		String flexField01, String flexField02, String flexField03, String flexField04, String flexField05,
		String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoAtivComplCargaHorDAO.listarAtivComplCargaHor(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05,
			flexField06, flexField07, flexField08, flexField09, flexField10);
}

@Override
public void incluirAtivComplCargaHor(Ly_ativ_compl_carga_hor novo) {
	servicoAtivComplCargaHorDAO.incluir(novo);
}

@Override
public void alterarAtivComplCargaHor(Ly_ativ_compl_carga_hor velho, Ly_ativ_compl_carga_hor novo) {
	servicoAtivComplCargaHorDAO.alterar(velho, novo);
}

@Override
public void removerAtivComplCargaHor(Ly_ativ_compl_carga_hor velho) {
	servicoAtivComplCargaHorDAO.remover(velho);
}


/**
 * Elective groups per series, with flexField filters. The alter and remove methods below carry a
 * DAO suffix in their names but call the same DAO.
 */
@Override
public List<Ly_serie_grp_eletivas> listarSerieGrpEletivas(String curso, String turno, String curriculo,
		String flexField01, String flexField02, String flexField03, String flexField04, String flexField05,
		String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoSerieGrpEletivasDAO.listarSerieGrpEletivas(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05,
			flexField06, flexField07, flexField08, flexField09, flexField10);
}

@Override
public void incluirSerieGrpEletivas(Ly_serie_grp_eletivas novo) {
	servicoSerieGrpEletivasDAO.incluir(novo);
}

@Override
public void alterarSerieGrpEletivasDAO(Ly_serie_grp_eletivas velho, Ly_serie_grp_eletivas novo) {
	servicoSerieGrpEletivasDAO.alterar(velho, novo);
}

@Override
public void removerSerieGrpEletivasDAO(Ly_serie_grp_eletivas velho) {
	servicoSerieGrpEletivasDAO.remover(velho);
}

/**
 * Returns one Ly_serie_grp_eletivas by curriculum keys, grupoDisc and a Short serie.
 */
@Override
public Ly_serie_grp_eletivas obterGrupoDisciplina(String curso, String turno, String curriculo, String grupoDisc, Short serie) {
	return servicoSerieGrpEletivasDAO.obterGrupoDisciplina(curso, turno, curriculo, grupoDisc, serie);
}

/**
 * Elective groups per curriculum, with flexField filters. obterGrupoEletivas fetches one by grupo.
 */
@Override
public List<Ly_grupo_eletivas> listarGrupoEletivas(String curso, String turno, String curriculo, String flexField01,
		String flexField02, String flexField03, String flexField04, String flexField05, String flexField06,
		String flexField07, String flexField08, String flexField09, String flexField10) {
	return servicoGrupoEletivasDAO.listarGrupoEletivas(curso, turno, curriculo, flexField01, flexField02, flexField03, flexField04, flexField05,flexField06, flexField07, flexField08, flexField09, flexField10);
}

@Override
public Ly_grupo_eletivas obterGrupoEletivas(String curso, String turno, String curriculo, String grupo) {
	return servicoGrupoEletivasDAO.obterGrupoEletivas(curso, turno, curriculo, grupo);
}


/**
 * Ly_grupo_eletivas write trio on servicoGrupoEletivasDAO.
 */
@Override
public void incluirGrupoEletivas(Ly_grupo_eletivas novo) {
	servicoGrupoEletivasDAO.incluir(novo);
}

@Override
public void alterarGrupoEletivas(Ly_grupo_eletivas velho, Ly_grupo_eletivas novo) {
	servicoGrupoEletivasDAO.alterar(velho, novo);
}

@Override
public void removerGrupoEletivas(Ly_grupo_eletivas velho) {
	servicoGrupoEletivasDAO.remover(velho);
	
}

/**
 * The only method that reaches servicoNotaDAO. The student, period, discipline, turma, date range
 * and situacao String are forwarded to abonarFaltas.
 */
@Override
public void abonoDeFaltas(String codAluno, Short ano, Byte semestre, String codDisciplina, String codTurma, Date dataInicial, Date dataFinal, String situacao) {
	servicoNotaDAO.abonarFaltas(codAluno, ano, semestre, codDisciplina, codTurma, dataInicial, dataFinal, situacao);
}

/**
 * Alteration types listed by servicoTurmaDAO with no filter.
 */
@Override
public List<DataMap> listarTiposAlteracao() {
	return servicoTurmaDAO.listarTiposAlteracao();
}

/**
 * cursos is a String array passed by reference. Any change the service makes to its elements is
 * visible to the caller.
 */
@Override
public List<DataMap> listarDisciplinaPorCursosAtivos(String unidade_ensino, String[] cursos, String ativo, Short ano, Byte periodo) {
	return servicoDisciplina.listarDisciplinaPorCursosAtivos(unidade_ensino,cursos,ativo,ano,periodo);
}

/**
 * Turmas per level for a discipline and period. listarTurmaNiveis below adds nivel and turma
 * filters.
 */
@Override
public List<Ly_turma> listarTurmaNivel(String disciplina, Short ano, Byte periodo) {
	return servicoTurmaDAO.listarTurmaNivel(disciplina, ano, periodo);
}

@Override
public List<Ly_turma> listarTurmaNiveis(String disciplina, Short ano, Byte periodo, String nivel, String turma) {
	return servicoTurmaDAO.listarTurmaNiveis(disciplina, ano, periodo, nivel, turma);
}

/**
 * The only method that reaches servicoAvaliadoDAO.
 */
@Override
public void removerAvaliado(Ly_avaliado velho) {
	servicoAvaliadoDAO.remover(velho);
}

/**
 * Ly_turma write trio. The two-entity alterarTurma uses the DAO's alterar, while the eleven-flag
 * overload further down calls alterarTurma on the DAO.
 */
@Override
public void incluirTurma(Ly_turma novo) {
	servicoTurmaDAO.incluir(novo);
}

@Override
public void alterarTurma(Ly_turma velho, Ly_turma novo) {
	servicoTurmaDAO.alterar(velho, novo);
}

@Override
public void removerTurma(Ly_turma velho) {
	servicoTurmaDAO.remover(velho);
}

/**
 * Ly_grade write trio and the grade reads that follow on servicoGradeDAO.
 */
@Override
public void incluirGrade(Ly_grade novo) {
	servicoGradeDAO.incluir(novo);
}

@Override
public void alterarGrade(Ly_grade velho, Ly_grade novo) {
	servicoGradeDAO.alterar(velho, novo);
}

@Override
public void removerGrade(Ly_grade velho) {
	servicoGradeDAO.remover(velho);
}

/**
 * serie_ideal is a Short here and in the five-argument obterGrade. listarGradeDisciplinas takes
 * serie as a String.
 */
@Override
public List<Ly_grade> listarGrade(String curso, String turno, String curriculo, String disciplina, Short serie_ideal) {
	return servicoGradeDAO.listarGrade(curso, turno, curriculo, disciplina, serie_ideal);
}

/**
 * Five-argument obterGrade with serieIdeal. The four-argument overload below omits it and calls
 * the DAO's four-argument obterGrade.
 */
@Override
public Ly_grade obterGrade(String curso, String turno, String curriculo, String disciplina, Short serieIdeal) {
	return servicoGradeDAO.obterGrade(curso, turno, curriculo, disciplina, serieIdeal);
}

/**
 * Returns a single Ly_grade for one discipline through obterGradeCurriculosDisciplina.
 */
@Override
public Ly_grade obterGradeCurriculosDisciplina(String disciplina) {
	return servicoGradeDAO.obterGradeCurriculosDisciplina(disciplina);
}

@Override
public List<Ly_grade> listarGradesPorDisciplina(String disciplina, QueryAttributes queryAttributes) {
	return servicoGradeDAO.listarGradesPorDisciplina(disciplina, queryAttributes);
}

@Override
public List<Ly_grade> listarGradeDisciplinas(String curso, String turno, String curriculo, String serie) {
	return servicoGradeDAO.listarGradeDisciplinas(curso, turno, curriculo, serie);
}

@Override
public Ly_grade obterGrade(String curso, String turno, String curriculo, String disciplina) {
	return servicoGradeDAO.obterGrade(curso, turno, curriculo, disciplina);
}

/**
 * Inserts a Ly_tabela_servicos. listarTabelaServicoNaoSolicitavel further down reads from the same
 * DAO.
 */
@Override
public void incluirTabelaServico(Ly_tabela_servicos novo) {
	servicoTabelaServicosDAO.incluir(novo);
}

/**
 * disciplinas is a String array, forwarded by reference with ano, periodo and UnidadeFisica.
 */
@Override
public List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] disciplinas, Short ano, Byte periodo, String UnidadeFisica) {
	return servicoTurmaDAO.listarTurmasDisciplinaPorCursosAtivos(disciplinas, ano, periodo, UnidadeFisica);
}

/**
 * Calls servicoTurmaDAO.alterarTurma with thirteen arguments. Two nulls go in positions four and
 * five, right after dataInicio, and altDependencia moves to position six. Example: with dataInicio
 * d and dataFim f, the DAO receives (velho, novo, d, null, null, altDependencia, f, trocaDocente,
 * ...).
 */
@Override
public void alterarTurma(Ly_turma entidadeVelha, Ly_turma entidadeNova, Date dataInicio, Boolean altDependencia, Date dataFim, Boolean trocaDocente,
		Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas, Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente,
		Boolean ignoraValidacaoHorarioTurma) {
		servicoTurmaDAO.alterarTurma(entidadeVelha, entidadeNova, dataInicio, null, null, altDependencia, dataFim, trocaDocente, atualizaDatasAulasAutomaticamente, 
				atualizarTodasAgendas, desconsideraAgendasSemDocente, verificaConflitoAlocacaoDocente, ignoraValidacaoHorarioTurma);
}

/**
 * Eight-argument listarCursos with TipoCurso, forwarded in order to the matching servicoCurso
 * overload.
 */
@Override
public List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes, String TipoCurso) {
	return servicoCurso.listarCursos( codUnidadeResponsavel, codCurso, nomeCurso, ativo, codGrupoCurso, codUsuario, queryAttributes,TipoCurso);
}

/**
 * Ly_turno entities from servicoTurnoDAO, distinct from the DataMap listarTurnos above.
 */
@Override
public List<Ly_turno> listarTurnosDAO() {
	return servicoTurnoDAO.listarTurnos();
}

/**
 * Service-table entries through the DAO's listarNaoSolicitavel, with no filter.
 */
@Override
public List<Ly_tabela_servicos> listarTabelaServicoNaoSolicitavel() {
	return servicoTabelaServicosDAO.listarNaoSolicitavel();
}

/**
 * Grupo-disciplina-esc listing by grupo and descricao.
 */
@Override
public List<Ly_grupo_disciplina_esc> listarGrupoDisciplinaEsc(String grupo, String descricao) {
	return this.servicoGrupoDisciplinaEscDAO.listar(grupo, descricao);
}
/**
 * Casts the DAO's incluir result to Ly_grupo_disciplina_esc. If an object of another class came
 * back, the cast would throw ClassCastException; a null result passes through as null.
 */
@Override
public Ly_grupo_disciplina_esc inserirGrupoDisciplinaEsc(Ly_grupo_disciplina_esc novo) {
	return (Ly_grupo_disciplina_esc) this.servicoGrupoDisciplinaEscDAO.incluir(novo);
}
/**
 * Same cast rule as the insert above, applied to the DAO's alterar result.
 */
@Override
public Ly_grupo_disciplina_esc alterarGrupoDisciplinaEsc(Ly_grupo_disciplina_esc velho, Ly_grupo_disciplina_esc novo) {
	return (Ly_grupo_disciplina_esc) this.servicoGrupoDisciplinaEscDAO.alterar(velho, novo);
}
@Override
public void removerGrupoDisciplinaEsc(Ly_grupo_disciplina_esc velho) {
	this.servicoGrupoDisciplinaEscDAO.remover(velho);
}
/**
 * One-argument listing by grupo. The three-argument overload further down adds discipline code and
 * name.
 */
@Override
public List<Ly_grupo_assoc_disciplina> listarGrupoAssocDisciplina(String grupo) {
	return this.servicoGrupoAssocDisciplinaDAO.listar(grupo);
}
/**
 * Casts the DAO's incluir result to Ly_grupo_assoc_disciplina. There is no alter method for this
 * entity here.
 */
@Override
public Ly_grupo_assoc_disciplina inserirGrupoAssocDisciplina(Ly_grupo_assoc_disciplina novo) {
	return (Ly_grupo_assoc_disciplina)this.servicoGrupoAssocDisciplinaDAO.incluir(novo);
}
@Override
public void removerGrupoAssocDisciplina(Ly_grupo_assoc_disciplina velho) {
	this.servicoGrupoAssocDisciplinaDAO.remover(velho);
}

/**
 * Same as listarDisciplinaPorCursosAtivos, with an extra Long codCoordenador, through
 * servicoDisciplina's Chr variant.
 */
@Override
public  List<DataMap> listarDisciplinaPorCursosAtivosChr(String unidade_ensino,  String[] cursos,  String ativo,  Short ano,  Byte periodo, Long codCoordenador) {
	return this.servicoDisciplina.listarDisciplinaPorCursosAtivosChr(unidade_ensino, cursos , ativo, ano, periodo, codCoordenador);
}

/**
 * Same eight parameters as the TipoCurso listarCursos overload, but calls
 * servicoCurso.listarCursosChrDol.
 */
@Override
public List<DataMap> listarCursosChrDol(String codUnidadeResponsavel, String codCurso, String nomeCurso,
		Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes, String TipoCurso) {
	return servicoCurso.listarCursosChrDol(codUnidadeResponsavel, codCurso, nomeCurso,
			ativo, codGrupoCurso, codUsuario, queryAttributes, TipoCurso);
}
/**
 * Three String arrays (disciplinas, turmas, cursos) are forwarded by reference with ano and
 * periodo to servicoTurmaDAO.
 */
@Override
public List<DataMap> listarAlunosDaTurma(Short ano, Byte periodo, String[] disciplinas, String[] turmas, String[] cursos) {
	return this.servicoTurmaDAO.listarAlunosDaTurma(ano, periodo, disciplinas, turmas,cursos);

}

/**
 * Three-String overload; the discipline code and name come before grupo.
 */
@Override
public List<Ly_grupo_assoc_disciplina> listarGrupoAssocDisciplina(
		String codigoDisciplina, String nomeDisciplina, String grupo) {
	return this.servicoGrupoAssocDisciplinaDAO.listar(codigoDisciplina, nomeDisciplina, grupo);
}

/**
 * Elective grade listing where serieIdeal is a String, unlike the Short serieIdeal in obterGrade.
 */
@Override
public List<Ly_grade_eletivas> listarGradeEletivas(String disciplina, String curso, String turno, String curriculo,
		String grupo, String serieIdeal) {
	return this.servicoGradeEletivasDAO.listar(disciplina, curso, turno, curriculo, grupo, serieIdeal);
}
/**
 * Both the insert and the alter below cast the DAO's Object-style result back to
 * Ly_grade_eletivas.
 */
@Override
public Ly_grade_eletivas inserirGradeEletivas(Ly_grade_eletivas novo) {
	return (Ly_grade_eletivas) this.servicoGradeEletivasDAO.incluir(novo);
}

@Override
public Ly_grade_eletivas alterarGradeEletivas(Ly_grade_eletivas velho, Ly_grade_eletivas novo) {
	return (Ly_grade_eletivas) this.servicoGradeEletivasDAO.alterar(velho, novo);
}

@Override
public void removerGradeEletivas(Ly_grade_eletivas velho) {
	this.servicoGradeEletivasDAO.remover(velho);
}

/**
 * Departments of one faculdade through the DAO's listarDepto.
 */
@Override
public List<Ly_depto> listarDepartamento(String faculdade) {
	return this.servicoDeptoDAO.listarDepto(faculdade);
}

/**
 * Associated courses by code and name, as DataMap rows from servicoCursoDAO.
 */
@Override
public List<DataMap> buscarCursoAssociado(String curso, String nome) {
	return this.servicoCursoDAO.buscarCursoAssociado(curso, nome);
}

/**
 * Diary deliveries where ano and semetre are Strings, unlike the Short and Byte periods used by
 * the turma entity methods.
 */
@Override
public List<Ly_entrega_diario> listarEntregas(String ano, String semetre, String disciplina, String turma,
		String curso) {
	return this.servicoEntregaDiarioDAO.listarEntregas(ano, semetre, disciplina, turma, curso);
}

/**
 * Both the insert and the alter below cast the DAO result back to Ly_entrega_diario.
 */
@Override
public Ly_entrega_diario incluirEntregaDiario(Ly_entrega_diario novo) {
	return (Ly_entrega_diario)this.servicoEntregaDiarioDAO.incluir(novo);
}

@Override
public Ly_entrega_diario alterarEntregaDiario(Ly_entrega_diario velho, Ly_entrega_diario novo) {
	return (Ly_entrega_diario) this.servicoEntregaDiarioDAO.alterar(velho, novo);
}

@Override
public void removerEntregaDiario(Ly_entrega_diario velho) {
	this.servicoEntregaDiarioDAO.remover(velho);
	
}

/**
 * Calls servicoTurmaDAO.listarTurma with ano and periodo as Strings, plus curso and disciplina.
 */
@Override
public List<DataMap> listarTurmaEntregaDiario(String ano, String periodo, String curso, String disciplina) {
	return this.servicoTurmaDAO.listarTurma(ano, periodo, curso, disciplina);
}

/**
 * Calls servicoDocente.listarDocentes with six String filters, all forwarded positionally.
 */
@Override
public List<DataMap> listarDocentesEntregaDiario(String codigoDocente, String nomeDocente, String ano, String periodo, String disciplina, String turma) {
	return this.servicoDocente.listarDocentes(codigoDocente, nomeDocente, ano, periodo, disciplina, turma);
}

/**
 * Group discipline offers per period and curriculum. The write methods and the replication below
 * use the same servicoOfertaDiscGrupoDAO.
 */
@Override
public List<Ly_oferta_disc_grupo> listarOfertasGrupoDisc(Short ano, Byte semestre, String curso, String turno, String curriculo, String grupo) {
	return this.servicoOfertaDiscGrupoDAO.listarOfertasGrupoDisc(ano, semestre, curso, turno, curriculo, grupo);
}

@Override
public List<DataMap> listarTurmaOfertasGrupoDisc(String ano, String periodo, String curso, String disciplina) {
	return this.servicoOfertaDiscGrupoDAO.listarTurma(ano, periodo, curso, disciplina);
}

@Override
public List<DataMap> listarGruposOfertasGrupoDisc() {
	return this.servicoOfertaDiscGrupoDAO.listarGrupos();
}

/**
 * Both the insert and the alter below cast the DAO result back to Ly_oferta_disc_grupo. The
 * matching removal is removerOfertaDiscGrupo further down.
 */
@Override
public Ly_oferta_disc_grupo incluirOfertaDiscGrupo(Ly_oferta_disc_grupo novo) {
	return (Ly_oferta_disc_grupo) this.servicoOfertaDiscGrupoDAO.incluir(novo);
}

@Override
public Ly_oferta_disc_grupo alterarOfertaDiscGrupo(Ly_oferta_disc_grupo velho, Ly_oferta_disc_grupo novo) {
	return (Ly_oferta_disc_grupo) this.servicoOfertaDiscGrupoDAO.alterar(velho, novo);
}

/**
 * curriculosDestino is a List of DataMap rows, the same element type that
 * listarCurriculosParaCopia returns. The origin curriculum keys and the grupo go along to
 * replicarOfertasGrupoDisc.
 */
@Override
public void replicarOfertasGrupoDisc(List<DataMap> curriculosDestino, Short ano, Byte semestre, String grupo, String cursoOrigem, String turnoOrigem, String curriculoOrigem) {
	this.servicoOfertaDiscGrupoDAO.replicarOfertasGrupoDisc(curriculosDestino, ano, semestre, grupo, cursoOrigem, turnoOrigem, curriculoOrigem);
}

/**
 * Subturma associations for one discipline, period and turma, followed by the write trio with cast
 * results.
 */
@Override
public List<Ly_assoc_turma_subturma> listarAssocTurmaSubturma(String disciplina, Short ano, Byte periodo, String turma) {
	return this.servicoAssocTurmaSubturmaDAO.listar(disciplina, ano, periodo, turma);
}

@Override
public Ly_assoc_turma_subturma incluirAssocTurmaSubturma(Ly_assoc_turma_subturma novo) {
	return (Ly_assoc_turma_subturma) this.servicoAssocTurmaSubturmaDAO.incluir(novo);
}

@Override
public Ly_assoc_turma_subturma alterarAssocTurmaSubturma(Ly_assoc_turma_subturma velho, Ly_assoc_turma_subturma novo) {
	return (Ly_assoc_turma_subturma) this.servicoAssocTurmaSubturmaDAO.alterar(velho, novo);
}

@Override
public void removerAssocTurmaSubturma(Ly_assoc_turma_subturma velho) {
	this.servicoAssocTurmaSubturmaDAO.remover(velho);
}

/**
 * Associated turmas per curriculum, followed by the write trio with cast results.
 */
@Override
public List<Ly_turmas_associadas> listarTurmasAssociadas(String curso, String turno, String curriculo) {
	return this.servicoTurmasAssociadasDAO.listar(curso, turno, curriculo);
}

@Override
public Ly_turmas_associadas incluirTurmasAssociadas(Ly_turmas_associadas novo) {
	return (Ly_turmas_associadas) this.servicoTurmasAssociadasDAO.incluir(novo);
}

@Override
public Ly_turmas_associadas alterarTurmasAssociadas(Ly_turmas_associadas velho, Ly_turmas_associadas novo) {
	return (Ly_turmas_associadas) this.servicoTurmasAssociadasDAO.alterar(velho, novo);
}

@Override
public void removerTurmasAssociadas(Ly_turmas_associadas velho) {
	this.servicoTurmasAssociadasDAO.remover(velho);
}

/**
 * Turma-to-physical-unit entries where serie is a String, followed by the write trio with cast
 * results.
 */
@Override
public List<Ly_turma_unid_fisica> listarTurmaUnidFisica(String curso, String turno, String unidFisica, String serie) {
	return this.servicoTurmaUnidFisicaDAO.listar(curso, turno, unidFisica, serie);
}

@Override
public Ly_turma_unid_fisica incluirTurmaUnidFisica(Ly_turma_unid_fisica novo) {
	return (Ly_turma_unid_fisica) this.servicoTurmaUnidFisicaDAO.incluir(novo);
}

@Override
public Ly_turma_unid_fisica alterarTurmaUnidFisica(Ly_turma_unid_fisica velho, Ly_turma_unid_fisica novo) {
	return (Ly_turma_unid_fisica) this.servicoTurmaUnidFisicaDAO.alterar(velho, novo);
}

@Override
public void removerTurmaUnidFisica(Ly_turma_unid_fisica velho) {
	this.servicoTurmaUnidFisicaDAO.remover(velho);
}

/**
 * Candidate curricula for copying, from the offer DAO rather than a curriculum DAO.
 */
@Override
public List<DataMap> listarCurriculosParaCopia(String curso, String turno, String curriculo) {
	return this.servicoOfertaDiscGrupoDAO.listarCurriculosParaCopia(curso, turno, curriculo);
}

/**
 * Offers of one discipline in one curriculum and period, as Ly_oferta_disc_grupo entities.
 */
@Override
public List<Ly_oferta_disc_grupo> listarDisciplinasPorCurriculo(Short ano, Byte semestre, String curso, String turno, String curriculo, String disciplina) {
	return this.servicoOfertaDiscGrupoDAO.listarDisciplinasPorCurriculo(ano, semestre, curso, turno, curriculo, disciplina);
}

/**
 * Course events where ano and periodo are Strings. listarEventos below searches the event
 * catalogue by code and name.
 */
@Override
public List<Ly_evento_curso> listarEventoCurso(String curso, String ano, String periodo) {
	return this.servicoEventoCursoDAO.listarEventoCurso(curso, ano, periodo);
}

@Override
public List<DataMap> listarEventos(String codEvento, String nomeEvento) {
	return this.servicoEventoCursoDAO.listarEventos(codEvento, nomeEvento);
}

/**
 * Uses the DAO's inserirNaMao instead of incluir, and needs no cast because that method already
 * returns Ly_evento_curso.
 */
@Override
public Ly_evento_curso incluirEventoCurso(Ly_evento_curso novo) {
	return this.servicoEventoCursoDAO.inserirNaMao(novo);
}

/**
 * Alteration still goes through the DAO's generic alterar, so its result is cast back to
 * Ly_evento_curso.
 */
@Override
public Ly_evento_curso alterarEventoCurso(Ly_evento_curso velho, Ly_evento_curso novo) {
	return (Ly_evento_curso) this.servicoEventoCursoDAO.alterar(velho, novo);
}

@Override
public void removerEventoCurso(Ly_evento_curso velho) {
	this.servicoEventoCursoDAO.remover(velho);
}

/**
 * Filter values for one tipoFiltro String, from servicoEventoCursoDAO.
 */
@Override
public List<DataMap> listarValoresFiltro(String tipoFiltro) {
	return this.servicoEventoCursoDAO.listarValoresFiltro(tipoFiltro);
}

/**
 * Course agenda entries stored as Ly_periodo_cursos. Insert and alter cast the DAO result back to
 * that type.
 */
@Override
public Ly_periodo_cursos incluirAgendaCurso(Ly_periodo_cursos novo) {
	return (Ly_periodo_cursos) this.servicoPeriodoCursosDAO.incluir(novo);
}

@Override
public Ly_periodo_cursos alterarAgendaCurso(Ly_periodo_cursos velho, Ly_periodo_cursos novo) {
	return (Ly_periodo_cursos) this.servicoPeriodoCursosDAO.alterar(velho, novo);
}

@Override
public void removerAgendaCurso(Ly_periodo_cursos velho) {
	this.servicoPeriodoCursosDAO.remover(velho);
}

/**
 * Agenda per curso, modalidade and nivel. obterAgendaCurso further down uses the same three keys
 * for a single entry.
 */
@Override
public List<Ly_periodo_cursos> listarAgendaCurso(String curso, String modalidade, String nivel) {
	return this.servicoPeriodoCursosDAO.listarAgendaCurso(curso, modalidade, nivel);
}

/**
 * Level and sub-level lists per course. listarCursosAgenda and incluirAgendaLote take the same
 * nivel and subnivel values.
 */
@Override
public List<DataMap> listarNivel(String curso) {
	return this.servicoPeriodoCursosDAO.listarNivel(curso);
}

@Override
public List<DataMap> listarSubNivel(String curso) {
	return this.servicoPeriodoCursosDAO.listarSubNivel(curso);
}

@Override
public List<DataMap> listarCursosAgenda(String nivel, String subnivel) {
	return this.servicoPeriodoCursosDAO.listarCursosAgenda(nivel, subnivel);
}

@Override
public Ly_periodo_cursos obterAgendaCurso(String curso, String modalidade, String nivel) {
	return this.servicoPeriodoCursosDAO.obterAgendaCurso(curso, modalidade, nivel);
}

/**
 * Void batch creation of agenda entries for a curso, nivel and subnivel through
 * servicoPeriodoCursosDAO.
 */
@Override
public void incluirAgendaLote(String curso, String nivel, String subnivel) {
	this.servicoPeriodoCursosDAO.incluirAgendaLote(curso, nivel, subnivel);
}

/**
 * Removal of a group discipline offer, kept apart from the other offer methods above.
 */
@Override
public void removerOfertaDiscGrupo(Ly_oferta_disc_grupo velho) {
	this.servicoOfertaDiscGrupoDAO.remover(velho);
}

/**
 * Discipline associations keyed by a Long master key. listarHorariosTurmaDisciplinaPrincipal takes
 * the same key plus the original discipline and turma.
 */
@Override
public List<Ly_associacao_turma_disc> listarAssociacaoTurmaPorDisciplina(Long chaveMestreDisciplina) {
	return this.servicoAssociacaoTurmaDiscDAO.listar(chaveMestreDisciplina);
}

@Override
public List<DataMap> listarHorariosTurmaDisciplinaPrincipal(Long chaveMestreDisciplina, String disciplinaOriginal, String turmaOriginal) {
	return this.servicoAssociacaoTurmaDiscDAO.listarHorariosTurmaDisciplinaPrincipal(chaveMestreDisciplina, disciplinaOriginal, turmaOriginal);
}

/**
 * Turma associations keyed by a Long master key, which listarHorariosTurmaPrincipal also takes.
 */
@Override
public List<Ly_associacao_turma_turma> listarAssociacaoTurmaPorTurma(Long chaveMestre) {
	return servicoAssociacaoTurmaTurmaDAO.listar(chaveMestre);
}

/**
 * Disciplines of an associated turma in one ano and periodo.
 */
@Override
public List<DataMap> listarDisciplinasAssociacaoTurma(Short ano, Byte periodo, String turmaAssociada) {
	return servicoAssociacaoTurmaTurmaDAO.listarDisciplinas(ano, periodo, turmaAssociada);
}

@Override
public List<DataMap> listarHorariosTurmaPrincipal(Long chaveMestre) {
	return servicoAssociacaoTurmaTurmaDAO.listarHorariosTurmaPrincipal(chaveMestre);
}

/**
 * Master associations filtered by period, curriculum, turma and physical unit. The discipline
 * variant adds disciplina and unidadeEnsino.
 */
@Override
public List<Ly_associacao_turma_mestre> listarMestrasTurma(Short ano, Byte periodo, String curso, String turno, String curriculo, String turma, String unidadeFisica) {
	return this.servicoAssociacaoTurmaMestreDAO.listarMestrasTurma(ano, periodo, curso, turno, curriculo, turma, unidadeFisica);
}

@Override
public List<Ly_associacao_turma_mestre> listaMestrasDisciplina(Short ano, Byte periodo, String curso, String turno, String curriculo, String turma, String disciplina, String unidadeFisica, String unidadeEnsino) {
	return this.servicoAssociacaoTurmaMestreDAO.listaMestrasDisciplina(ano, periodo, curso, turno, curriculo, turma, disciplina, unidadeFisica, unidadeEnsino);
}

@Override
public Ly_associacao_turma_disc incluirAssociacaoTurmaDisc(Ly_associacao_turma_disc novo) {
	return (Ly_associacao_turma_disc) this.servicoAssociacaoTurmaDiscDAO.incluir(novo);
}

public Ly_associacao_turma_disc alterarAssociacaoTurmaDisc(Ly_associacao_turma_disc velho, Ly_associacao_turma_disc novo) {
	return (Ly_associacao_turma_disc) this.servicoAssociacaoTurmaDiscDAO.alterar(velho, novo);
}
public void removerAssociacaoTurmaDisc(Ly_associacao_turma_disc velho) {
	this.servicoAssociacaoTurmaDiscDAO.remover(velho);
}
/**
 * Turma-to-turma association write trio, with cast insert and alter results.
 */
@Override
public Ly_associacao_turma_turma incluirAssociacaoTurmaTurma(Ly_associacao_turma_turma novo) {
	return (Ly_associacao_turma_turma) this.servicoAssociacaoTurmaTurmaDAO.incluir(novo);
}

@Override
public Ly_associacao_turma_turma alterarAssociacaoTurmaTurma(Ly_associacao_turma_turma velho,
		Ly_associacao_turma_turma novo) {
	return (Ly_associacao_turma_turma) this.servicoAssociacaoTurmaTurmaDAO.alterar(velho, novo);
}

@Override
public void removerAssociacaoTurmaTurma(Ly_associacao_turma_turma velho) {
	this.servicoAssociacaoTurmaTurmaDAO.remover(velho);
}
@Override
public Ly_associacao_turma_mestre incluirTurmaMestre(Ly_associacao_turma_mestre novo) {
	return (Ly_associacao_turma_mestre) this.servicoAssociacaoTurmaMestreDAO.incluir(novo);
}

public Ly_associacao_turma_mestre alterarTurmaMestre(Ly_associacao_turma_mestre velho, Ly_associacao_turma_mestre novo) {
	return (Ly_associacao_turma_mestre) this.servicoAssociacaoTurmaMestreDAO.alterar(velho, novo);
}

public void removerTurmaMestre(Ly_associacao_turma_mestre velho) {
	this.servicoAssociacaoTurmaMestreDAO.remover(velho);
}

public boolean verificaSeEstaAssociadaDisciplina(Short ano, Byte periodo, String turmaAssociada,  String disciplinaAssociada, String unidadeFisica, String turno) {
	return this.servicoAssociacaoTurmaTurmaDAO.verificaSeEstaAssociadaDisciplina(ano, periodo, turmaAssociada, disciplinaAssociada, unidadeFisica, turno);
}

/**
 * Principal and associated turmas per period, curriculum and physical unit, both from
 * servicoAssociacaoTurmaMestreDAO.
 */
@Override
public List<DataMap> listarTurmasPrincipais(Short ano, Byte periodo, String curso, String turno, String curriculo, String unidadeFisica) {
	return servicoAssociacaoTurmaMestreDAO.listarTurmasPrincipais(ano, periodo, curso, turno, curriculo, unidadeFisica);
}

@Override
public List<DataMap> listarTurmasAssociadas(Short ano, Byte periodo, String curso, String turno, String curriculo, String unidadeFisica) {
	return servicoAssociacaoTurmaMestreDAO.listarTurmasAssociadas(ano, periodo, curso, turno, curriculo, unidadeFisica);
}

/**
 * Discipline-level versions of the principal and associated listings add unidadeEnsino and
 * disciplina.
 */
@Override
public List<DataMap> listarTurmasDisciplinasPrincipais(Short ano, Byte periodo, String curso, String turno,
		String curriculo, String unidadeFisica, String unidadeEnsino, String disciplina) {
	return servicoAssociacaoTurmaMestreDAO.listarTurmasDisciplinasPrincipais(ano, periodo, curso, turno, curriculo, unidadeFisica, unidadeEnsino, disciplina);
}

@Override
public List<DataMap> listarTurmasDisciplinasAssociadas(Short ano, Byte periodo, String curso, String turno,
		String curriculo, String unidadeFisica, String unidadeEnsino, String disciplina) {
	return servicoAssociacaoTurmaMestreDAO.listarTurmasDisciplinasAssociadas(ano, periodo, curso, turno, curriculo, unidadeFisica, unidadeEnsino, disciplina);
	
}
/**
 * Principal and associated disciplines per period, curriculum and units.
 */
@Override
public List<DataMap> listarDisciplinasPrincipais(Short ano, Byte periodo, String curso, String turno,
		String curriculo, String unidadeFisica, String unidadeEnsino) {
	return servicoAssociacaoTurmaMestreDAO.listarDisciplinasPrincipais(ano, periodo, curso, turno, curriculo, unidadeFisica, unidadeEnsino);
}
@Override
public List<DataMap> listarDisciplinasAssociadas(Short ano, Byte periodo, String curso, String turno,
		String curriculo, String unidadeFisica, String unidadeEnsino) {
	return servicoAssociacaoTurmaMestreDAO.listarDisciplinasAssociadas(ano, periodo, curso, turno, curriculo, unidadeFisica, unidadeEnsino);
}

/**
 * Void replication run identified by codUsuario and a Long idProcesso. removeFilha and
 * atualizaDocente are Strings, not Booleans; listarProcessosReplicacao lists runs by the same
 * codUsuario.
 */
@Override
public void executaProcessoReplicaAssocTurma(String codUsuario, Long idProcesso, String curso, String turno,
		String unidadeFisica, Short ano, Byte periodo, String turmaPrincipal, String turmaFilha, String removeFilha,
		String atualizaDocente) {
	servicoAssociacaoTurmaMestreDAO.executaProcessoReplicaAssocTurma(codUsuario, idProcesso, curso, turno, unidadeFisica, ano, periodo, turmaPrincipal, turmaFilha, removeFilha, atualizaDocente);
	
}

/**
 * Void verification run for one principal turma, identified by codUsuario and idProcesso.
 * listarProcessosVerificacao lists runs per user.
 */
@Override
public void executaProcessoVerificaAssocTurma(String codUsuario, Long idProcesso, String curso,
		String unidadeFisica, Short ano, Byte periodo, String turmaPrincipal) {
	servicoAssociacaoTurmaMestreDAO.executaProcessoVerificaAssocTurma(codUsuario, idProcesso, curso, unidadeFisica, ano, periodo, turmaPrincipal);
	
}

/**
 * Course, unit and turma lookups for the verification and replication screens, all on
 * servicoAssociacaoTurmaMestreDAO.
 */
@Override
public List<DataMap> listarCursosVerificacao() {
	return this.servicoAssociacaoTurmaMestreDAO.listarCursosVerificacao();
}

@Override
public List<DataMap> listarUnidadesVerificacao() {
	return this.servicoAssociacaoTurmaMestreDAO.listarUnidadesVerificacao();
}

@Override
public List<DataMap> listarTurmasVerificacao(Short ano, Byte periodo, String curso,String unidade) {
	return this.servicoAssociacaoTurmaMestreDAO.listarTurmasVerificacao(ano, periodo, curso, unidade);
}

@Override
public List<DataMap> listarTurmasReplicacao(Short ano, Byte periodo, String curso,String turno, String unidade) {
	return this.servicoAssociacaoTurmaMestreDAO.listarTurmasReplicacao(ano, periodo, curso, turno, unidade);
}

/**
 * Child turmas of one principal turma for replication, filtered by period, shift and unit.
 */
@Override
public List<DataMap> listarTurmasFilhasReplicacao(Short ano, Byte periodo, String turno,String unidade, String turmaPrincipal) {
	return this.servicoAssociacaoTurmaMestreDAO.listarTurmasFilhasReplicacao(ano, periodo, turno, unidade, turmaPrincipal);
}

@Override
public List<DataMap> listarProcessosVerificacao(String codUsuario) {
	return this.servicoAssociacaoTurmaMestreDAO.listarProcessosVerificacao(codUsuario);
}

@Override
public List<DataMap> listarProcessosReplicacao(String codUsuario) {
	return this.servicoAssociacaoTurmaMestreDAO.listarProcessosReplicacao(codUsuario);
}

/**
 * Docentes of a turma, followed by the write trio with cast results on servicoTurmaDocenteDAO.
 */
@Override
public List<Ly_turma_docente> listarTurmaDocentes(String turma, String disciplina, Short ano, Byte periodo) {
	return this.servicoTurmaDocenteDAO.listarTurmaDocentes(turma, disciplina, ano, periodo);
}

@Override
public Ly_turma_docente incluirTurmaDocente(Ly_turma_docente novo) {
	return (Ly_turma_docente) this.servicoTurmaDocenteDAO.incluir(novo);
}

@Override
public Ly_turma_docente alterarTurmaDocente(Ly_turma_docente velho, Ly_turma_docente novo) {
	return (Ly_turma_docente) this.servicoTurmaDocenteDAO.alterar(velho, novo);
}

@Override
public void removerTurmaDocente(Ly_turma_docente velho) {
	this.servicoTurmaDocenteDAO.remover(velho);
}

/**
 * Returns a primitive boolean from the DAO without taking any argument.
 */
@Override
public boolean verificarSecargaHorariaEhLivre() {
	return this.servicoTurmaDocenteDAO.verificarSecargaHorariaEhLivre();
}

/**
 * Takes turno before curso, and forwards that order to the DAO's listarGrupos.
 */
@Override
public List<Ly_grupo_disciplina_esc> listarGruposDaDisciplina(String turno, String curso, String curriculo) {
	return this.servicoGrupoDisciplinaEscDAO.listarGrupos(turno, curso, curriculo);
}

/**
 * Nine String filters forwarded to servicoOfertaDiscGrupoDAO.listarDisciplinas, including ano and
 * periodo as Strings. A transposed pair compiles silently.
 */
@Override
public List<DataMap> listarDisciplinas(String codDisciplina, String nomeDisciplina, String ano, String periodo, String codCurso, String codTurno, String codCurriculo, String codSerie, String grupoDisciplina) {
	return this.servicoOfertaDiscGrupoDAO.listarDisciplinas(codDisciplina, nomeDisciplina,ano,periodo,codCurso,codTurno,codCurriculo,codSerie,grupoDisciplina);
}


}
