/*
 * Manages students' pre-enrollment rows and the grade headers that basic-education students get
 * per year and period. Read methods build HQL or native SQL and return DataMap rows through the
 * repository. Write methods do not touch the pre-enrollment table directly. Each one first stages
 * a row keyed by the current database session id (SPID) in a work table, flushes it, and then
 * calls a stored procedure with that session id. It checks the procedure's success flag, turning a
 * failure into a LyceumException, and clears the staged rows. Closing removal can also drop a
 * student's isolated enrollment debt when the course's financial option asks for it.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Pre_matricula_exclusao;
import techne.lyceum.data.storedprocedures.Pre_matricula_insert;
import techne.lyceum.data.storedprocedures.Pre_matricula_update;
import techne.lyceum.data.storedprocedures.Remerros;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.modelo.ProcessaMatriculaGrupo;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_remove_matricula_grupo;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean named "servicoPreMatricula". Most collaborators arrive through the annotated setters
 * below and three through field injection. Methods call each other directly, so an inner call such
 * as preMatriculaInsert from a batch method runs inside the caller's transaction rather than
 * starting its own.
 */
@Service("servicoPreMatricula")
public class ServicoPreMatriculaImpl implements ServicoPreMatricula {

	/**
	 * Single data-access entry point: every query, entity lookup, insert, flush, native statement
	 * and stored-procedure call in this class goes through it.
	 */
	private Repositorio repositorio;

	/**
	 * Source of the current date and time. Methods take either the value with time or without
	 * time, depending on what the target column stores.
	 */
	private ServicoData servicoData;

	/**
	 * Supplies the per-course, per-period financial option that decides whether closing removal
	 * also deletes the enrollment debt.
	 */
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;

	private ServicoCurso servicoCurso;
	
	/**
	 * Performs the actual debt removal once verificarERemoverDividaAvulsaDaPreMatricula decides it
	 * applies.
	 */
	private ServicoCobranca servicoCobranca;

	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;

	/**
	 * Provides the current SPID, which ties the rows staged in the work tables to the stored
	 * procedure that reads them in the same session.
	 */
	private DatabaseUtil databaseUtil;
	
	private ServicoAluno servicoAluno;

	private ServicoGradeDAO servicoGradeDAO;
	
	/**
	 * Reads, inserts and removes the basic-education grade header rows (Ly_prematgrade) for a
	 * student, year and period.
	 */
	private ServicoPrematgradeDAO servicoPrematgradeDAO;

	@Autowired
	private ServicoSerie servicoSerie;

	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	
	@Autowired
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;

	/**
	 * Description recorded with the debt removal, so the removed charge can be traced back to a
	 * pre-enrollment cancellation.
	 */
	private static final String DESCRICAO_PARA_REMOVER_DIVIDA_AVULSA_DO_ALUNO = "Remoção da dívida de matrícula avulsa por cancelamento do aluno";

	/**
	 * Setter injection. Spring calls these once while building the bean, and no method here
	 * reassigns the fields afterwards.
	 */
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	public void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
	
	@Autowired
	public void setServicoOpcoesFinanceiras(ServicoOpcoesFinanceiras servicoOpcoesFinanceiras) {
		this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras;
	}
	
	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	@Autowired
	public void setServicoCobranca(ServicoCobranca servicoCobranca) {
		this.servicoCobranca = servicoCobranca;
	}
	
	@Autowired
	public void setServicoPreMatriculaDAO(
			ServicoPreMatriculaDAO servicoPreMatriculaDAO) {
		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
	}
	
	@Autowired
	public void setDataBaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil = databaseUtil;
	}
	
	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}
	
	@Autowired
	public void setServicoGradeDAO(
			ServicoGradeDAO servicoGradeDAO) {
		this.servicoGradeDAO = servicoGradeDAO;
	}
	
	@Autowired
	public void setServicoPrematgradeDAO(
			ServicoPrematgradeDAO servicoPrematgradeDAO) {
		this.servicoPrematgradeDAO = servicoPrematgradeDAO;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#listarPreMatricula(java.lang
	 * .String, boolean)
	 */
	@Override
	public List<DataMap> listarPreMatricula(String codAluno,
			boolean ensinoBasico) {
		// Only null is rejected here; an empty code passes and simply matches no rows.
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		// The "as" aliases become the DataMap keys that callers read. The inner joins leave out
		// any pre-enrollment without a matching discipline or academic period. The lanc_deb and
		// sit_detalhe paths are navigated through associations.
		StringBuilder consultaHQL = new StringBuilder(
				" select  pre.disciplina as disciplina,"
						+ " dis.nomeCompleto as nomeDisciplina,"
						+ " dis.creditos as creditos,"
						+ " pre.serieIdeal as serieIdeal,"
						+ " pre.dispensada as dispensada,"
						+ " pre.confirmada as confirmada,"
						+ " pre.turma as turma,"
						+ " pre.subturma1 as subturma1,"
						+ " pre.subturma2 as subturma2,"
						+ " pre.ano as ano,"
						+ " pre.semestre as semestre,"
						+ " per.descricao as descricaoPeriodo,"
						+ " pre.lancDebito.lancDeb as debito,"
						+ " pre.manual as manual,"
						+ " pre.cobrancaSep as cobrancaSeparada ,"
						+ " pre.serieCalculo as serieCalculo,"
						+ " pre.dtUltalt as dataUltAlt,"
						+ " pre.sitDetalheMatricula.sitDetalhe as sitDetalheMat,"
						+ " pre.chave as chave "
						+ " from PreMatricula pre "
						+ " join pre.disciplinaMatriculada dis "
						+ " join pre.periodoLetivo per "
						+ " where pre.aluno = :codAluno ");

		// For basic education, the list is narrowed to disciplines that also appear in the grade
		// of the series recorded in the student's Prematgrade for the same year and period.
		// Disciplines outside that series' grade are hidden.
		if (ensinoBasico) {
			consultaHQL
					.append(" and  pre.disciplina in (select pm.disciplina "
							+ " from Grade g, Prematgrade  r, PreMatricula pm "
							+ " where g.id.curso = r.serie.id.codCurso "
							+ " and g.id.turno = r.serie.id.codTurno "
							+ " and g.id.curriculo = r.serie.id.codCurriculo "
							+ " and g.serieIdeal.id.codSerie = r.serie.id.codSerie "
							+ " and pm.aluno = r.id.aluno "
							+ " and pm.ano = r.id.ano "
							+ " and pm.semestre = r.id.periodo "
							+ " and pm.disciplina = g.id.disciplina "
							+ " and pm.aluno = :codAluno ) ");
		}
		// Ordering by discipline code gives callers a stable order for display.
		consultaHQL.append(" order by pre.disciplina ");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		// The named parameter :codAluno is used both in the outer query and, when the filter is
		// added, inside the subquery.
		return repositorio.buscarJPQLMap(consultaHQL.toString(), params);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#listarAlunosPreMatriculadosDoDocenteOrientadorELider
	 * (java.lang.String, java.lang.String)
	 */
	@Override
	public List<DataMap> listarAlunosPreMatriculadosDoDocenteOrientadorELider(
			String codDocente, String areaConcentracaoDocente) {

		// Only the docente code is validated. The area argument must not be null, because after
		// the empty-string test it is dereferenced with equals.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");

		// The current date-time keeps only docente area assignments that are active today: dt_ini
		// on or before now, and dt_fim on or after now or open.
		Date atualDate = servicoData.getDataHoraCorrenteDate();

		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder consultaSQL = new StringBuilder();

		if ("".equals(areaConcentracaoDocente)
				|| areaConcentracaoDocente.equals("TODOS")) {
			// The first branch of the UNION lists students in any area the docente currently
			// covers who have at least one pre-enrollment and no open advisor. The second lists
			// the docente's open advisees with pre-enrollments, labelled 'Orientador'. isnull
			// shows the social name when present, and UNION drops duplicate rows.
			consultaSQL
					.append(" select isnull(a.nome_social, a.nome_compl) aluno, a.pessoa pessoa,aa.aluno codAluno, aa.area_concentracao area "
							+ " from ly_aluno a, ly_aluno_area aa, ly_area_docente ad "
							+ " where a.aluno = aa.aluno "
							+ " and ad.docente = :codDocente "
							+ " and aa.area_concentracao = ad.area_concentracao "
							+ " and exists (select 1 from ly_pre_matricula where ly_pre_matricula.aluno=aa.aluno) "
							+ " and not exists (select 1 from ly_orientadores where ly_orientadores.aluno=aa.aluno and dt_fim is null) "
							+ " and ad.dt_ini <= :atualDate "
							+ " and (ad.dt_fim >= :atualDate or ad.dt_fim is null) "
							+ " union "
							+ " select isnull(a.nome_social, a.nome_compl), a.pessoa, o.aluno, 'Orientador' area "
							+ " from ly_aluno a, ly_orientadores o "
							+ " where a.aluno = o.aluno "
							+ " and o.num_func = :codDocente "
							+ " and o.dt_fim is null "
							+ " and exists (select 1 from ly_pre_matricula where ly_pre_matricula.aluno=o.aluno) "
							+ " order by area, aluno ");
			// Both parameters are bound because both UNION branches use :codDocente and the first
			// uses :atualDate.
			params.put("codDocente", codDocente);
			params.put("atualDate", atualDate);
		} else {
			// Advisee-only query: it needs no date bound, since only an open advisor link (dt_fim
			// null) is required.
			if (areaConcentracaoDocente.equals("Meus Orientados")) {
				consultaSQL
						.append(" select isnull(a.nome_social, a.nome_compl) aluno, a.pessoa pessoa, o.aluno codAluno, 'Orientador' area "
								+ " from ly_aluno a, ly_orientadores o "
								+ " where a.aluno = o.aluno "
								+ " and o.num_func = :codDocente "
								+ " and o.dt_fim is null "
								+ " and exists (select 1 from ly_pre_matricula where ly_pre_matricula.aluno=o.aluno) "
								+ " order by area, aluno ");
				params.put("codDocente", codDocente);
			} else {
				// Same area rule as the first UNION branch, narrowed to the single requested area
				// and still excluding students who have an open advisor.
				consultaSQL
						.append(" select isnull(a.nome_social, a.nome_compl) aluno, a.pessoa pessoa, aa.aluno codAluno, aa.area_concentracao area "
								+ " from ly_aluno a, ly_aluno_area aa, ly_area_docente ad "
								+ " where a.aluno = aa.aluno "
								+ " and ad.docente = :codDocente "
								+ " and ad.dt_ini <= :atualDate "
								+ " and (ad.dt_fim >= :atualDate or ad.dt_fim is null) "
								+ " and aa.area_concentracao = ad.area_concentracao "
								+ " and aa.area_concentracao = :areaConcentracaoDocente "
								+ " and exists (select 1 from ly_pre_matricula where ly_pre_matricula.aluno=aa.aluno) "
								+ " and not exists (select 1 from ly_orientadores where ly_orientadores.aluno=aa.aluno and dt_fim is null) "
								+ " order by area, aluno ");
				// This branch binds three parameters, one more than the others, because it also
				// filters by the requested area.
				params.put("codDocente", codDocente);
				params.put("areaConcentracaoDocente", areaConcentracaoDocente);
				params.put("atualDate", atualDate);

			}
		}

		// Native SQL, so column aliases such as aluno, pessoa, codAluno and area become the
		// DataMap keys.
		return repositorio.buscarSqlMap(consultaSQL.toString(), params);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#listarDisciplinasPreMatriculadas
	 * (java.lang.String)
	 */
	@Override
	public List<DataMap> listarDisciplinasPreMatriculadas(String codAluno) {

		// Returns the keys that criaIdLyPreMatricula reads back: aluno, codDisciplina, ano,
		// semestre and chave. The period join is a left outer join, so a pre-enrollment with no
		// matching academic period still appears with a null descricaoPeriodo, while one without a
		// discipline row is dropped.
		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL
				.append(" select p.aluno , p.disciplina as codDisciplina, p.turma, p.ano, p.semestre, p.chave,"
						+ " p.confirmacao_lider confirmacao, d.nome disciplina, p.obs, pl.descricao as descricaoPeriodo,"
						+ " p.subturma1, p.subturma2, p.lanc_deb "
						+ " from ly_pre_matricula p "
						+ " join ly_disciplina d on d.disciplina=p.disciplina "
						+ "left outer join ly_periodo_letivo pl on p.ano=pl.ano "
						+ "                                    and p.semestre=pl.periodo "
						+ " where aluno = :codAluno ");

		Map<String, Object> params = new HashMap<String, Object>();
		// No validation here; a null code matches no rows, because the comparison with NULL is
		// never true.
		params.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(consultaSQL.toString(), params);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#listarDisciplinasPreMatriculadasDeEnsinoBasico
	 * (java.lang.String)
	 */
	@Override
	public List<DataMap> listarDisciplinasPreMatriculadasDeEnsinoBasico(
			String codAluno) {

		StringBuilder consultaSQL = new StringBuilder();

		// Returns every grade header of the student across all years and periods.
		// removerAsPreMatriculasDoAlunoDeEnsinoBasico uses this list only to test for emptiness.
		consultaSQL
				.append(" select * from ly_prematgrade where  aluno = :codAluno ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(consultaSQL.toString(), params);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#alterarPreMatricula(java.
	 * lang.Character, java.lang.String,
	 * techne.lyceum.nucleo.tabela.Ly_pre_matriculaId)
	 */
	@Override
	public void alterarPreMatricula(Character confirmacao, String obs,
			Ly_pre_matriculaId id) {
		// Loads the managed entity, so the setters below are tracked by the persistence context
		// and written on flush.
		Ly_pre_matricula preMatricula = repositorio.buscarPorId(id,
				Ly_pre_matricula.class);

		// The confirmation is replaced only when a value is supplied; a null confirmacao leaves
		// the stored one untouched.
		if (confirmacao != null
				&& preMatricula.getConfirmacao_lider() != confirmacao
						.toString()) {
			preMatricula.setConfirmacao_lider(confirmacao.toString());
		}

		// Unlike the confirmation, the observation is written whenever the references differ, so
		// passing null clears an existing note.
		if (preMatricula.getObs() != obs) {
			preMatricula.setObs(obs);
		}

		// Flushing sends the pending changes to the database now, inside the caller's transaction,
		// instead of waiting for commit.
		repositorio.flush();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#removerPreMatriculaSemChave
	 * (java.lang.String, java.lang.Short, java.lang.Byte, java.lang.String)
	 */
	@Override
	public void removerPreMatriculaSemChave(String disciplina, Short ano,
			Byte semestre, String aluno) {

		// Deletes by discipline, year, semester and student, ignoring chave, so every row with
		// those four values is removed. The delete is native SQL and does not pass through the
		// staging tables or the exclusion procedure.
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("aluno", aluno);

		String deleteSQL = " DELETE FROM LY_PRE_MATRICULA"
				+ "  WHERE DISCIPLINA = :disciplina"
				+ "    AND ANO = :ano"
				+ "    AND SEMESTRE = :semestre"
				+ "    AND ALUNO = :aluno";
		repositorio.executaSQL(deleteSQL, parametros);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#removerAsPreMatriculasDoAlunoNoEncerramento
	 * (java.lang.String, java.lang.Boolean, java.lang.String)
	 */
	@Override
	public void removerAsPreMatriculasDoAlunoNoEncerramento(String codAluno,
			Boolean ensinoBasico, String codCurso) {

		// All three inputs are required; ensinoBasico is a Boolean object, and validating it here
		// keeps the later unboxing from meeting null.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ensinoBasico,
				"Informação se o aluno é de ensino básico");
		// For each pre-enrollment, the debt check runs first and then the row is excluded through
		// the stored procedure. Rows sharing a year and semester repeat the same debt lookup. If
		// no financial option is found, the exception stops the loop at that row.
		Validacoes.validarCampoObrigatorio(codCurso, "Código do curso");

		// obtendo as pre matriculas do aluno
		List<DataMap> preMatriculas = listarDisciplinasPreMatriculadas(codAluno);

		// percorrendo as prematriculas obtidas removendo cada uma.
		for (DataMap umaPreMatricula : preMatriculas) {

			// verificando se existe divida avulsa na prematricula e se deve ser
			// removida ou não
			verificarERemoverDividaAvulsaDaPreMatricula(codAluno,
					umaPreMatricula.getShort("ano"),
					umaPreMatricula.getByte("semestre"), codCurso);

			// removendo a prematricula
			removerPreMatricula(umaPreMatricula);
		}

		// The basic-education grade headers are removed only after all pre-enrollment rows have
		// gone through exclusion.
		if (ensinoBasico) {
			removerAsPreMatriculasDoAlunoDeEnsinoBasico(codAluno);
		}
	}

	@Override
	public void verificarERemoverDividaAvulsaDaPreMatricula(String codAluno,
			Short ano, Byte periodo, String codCurso) {

		// Null when the student has no enrollment row for that year and period.
		Long dividaMatricula = obterDividaAvulsaDeMatriculaNoPeriodo(codAluno,
				ano, periodo);

		// The option is looked up by course, year and period, so the same student can get
		// different behaviour in different periods.
		OpcaoFinanceira opcoes = servicoOpcoesFinanceiras
				.obtemOpcaoFinanceira(codCurso, ano, periodo);

		// A missing option is an error even when there is no debt, so removal stops before any
		// exclusion for that row.
		if (Validacoes.ehNullOuVazio(opcoes)) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoPreMatricula.opcoes.remove.divida.matricula.avulsa.nao.localizada"));
		}

		// The debt is removed only when the option's flag is on and a debt number was found.
		// Example: flag true with lanc_deb 5021 removes debt 5021; flag false keeps it.
		if (opcoes.getRemoveDivMatrAvulsa()
				&& !Validacoes.ehNullOuVazio(dividaMatricula)) {
			servicoCobranca.removeDebitoAluno(dividaMatricula,
					DESCRICAO_PARA_REMOVER_DIVIDA_AVULSA_DO_ALUNO);
		}

	}

	/**
	 * Remove uma prematricula passada.
	 * 
	 * @param preMatriculaMap
	 */
	private void removerPreMatricula(DataMap preMatriculaMap) {

		// The key is rebuilt from the DataMap row, so the entity passed to exclusion is the
		// managed one with all its columns loaded.
		Ly_pre_matricula lyPreMatricula = repositorio.buscarPorId(
				criaIdLyPreMatricula(preMatriculaMap), Ly_pre_matricula.class);
		preMatriculaExclusao(lyPreMatricula);
	}

	/**
	 * Cria o id de ly_pre_matricula a partir do objeto ly_pre_matriculaMap.
	 * 
	 * @param preMatriculaMap
	 * @return
	 */
	private Ly_pre_matriculaId criaIdLyPreMatricula(DataMap preMatriculaMap) {

		// The five key parts come from the aliases of listarDisciplinasPreMatriculadas. Note the
		// discipline key is "codDisciplina", not "disciplina", which in that query holds the
		// discipline name.
		Ly_pre_matriculaId id = new Ly_pre_matriculaId();
		id.setAluno(preMatriculaMap.getString("aluno"));
		id.setDisciplina(preMatriculaMap.getString("codDisciplina"));
		id.setAno(preMatriculaMap.getShort("ano"));
		id.setSemestre(preMatriculaMap.getByte("semestre"));
		id.setChave(preMatriculaMap.getLong("chave"));

		return id;
	}

	/**
	 * Função responsavel por obter e remover todas as prematriculas de aluno de
	 * ensino básico
	 * 
	 * @param codAluno
	 */
	private void removerAsPreMatriculasDoAlunoDeEnsinoBasico(String codAluno) {

		// The list is fetched only to test for emptiness, so the native delete runs only when the
		// student has at least one grade header.
		List<DataMap> preMatriculasEnsBasico = listarDisciplinasPreMatriculadasDeEnsinoBasico(codAluno);

		if (!preMatriculasEnsBasico.isEmpty()) {
			removerPreMatriculaEnsinoBaisco(codAluno);
		}
	}

	/**
	 * Remove as prematriculas de ensino básico.
	 * 
	 * @param codAluno
	 */
	private void removerPreMatriculaEnsinoBaisco(String codAluno) {

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);
		// Removes every grade header of the student, whatever the year or period.
		String deleteSQL = " DELETE from ly_prematgrade where aluno = :codAluno";
		repositorio.executaSQL(deleteSQL, parametros);
	}

	/**
	 * Obtendo Divida avulsa do aluno.
	 * 
	 * @param codAluno
	 * @param ano
	 * @param periodo
	 * @return
	 */
	private Long obterDividaAvulsaDeMatriculaNoPeriodo(String codAluno,
			Short ano, Byte periodo) {

		// DISTINCT collapses the repeated lanc_deb of a student's several enrollment rows in one
		// period into one value. For example, three disciplines that all point to debt 77 yield a
		// single row.
		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" select distinct lanc_deb "
				+ " from ly_aluno_matricula "
				+ " where aluno = :codAluno and ano = :ano and periodo = :periodo");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codAluno", codAluno);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(
				consultaSQL.toString(), params);

		// Stays null when no enrollment row exists, which the caller reads as "no debt to remove".
		Long divida = null;
		if (resultado != null) {
			divida = resultado.getLong("lanc_deb");
		}
		return divida;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#preMatriculaExclusao(techne
	 * .lyceum.nucleo.tabela.Ly_pre_matricula)
	 */
	@Override
	@Transactional
	public void preMatriculaExclusao(Ly_pre_matricula preMatricula) {
		// Every statement below must run on the connection this SPID identifies, since the
		// procedure finds the staged row by session id. The transaction annotation keeps the steps
		// on one transaction.
		String spid = databaseUtil.getCurrentSPID();

		// Clears rows left from an earlier exclusion in the same session, so the procedure sees
		// only the row staged next.
		limpaLyRemoveMatricualaGrupo(spid);

		// The returned entity carries the generated id that identifies this staged row to the
		// procedure.
		Ly_remove_matricula_grupo removeMatriculaGrupo = cadastraRemoveMatriculaGrupo(
				preMatricula, spid);

		// The staged row's id is passed as p_uid.
		executaProcedureDePreMatriculaExclusao(preMatricula, spid,
				removeMatriculaGrupo.getId());

		// Afterwards the processing work table is cleared for this session. The staged exclusion
		// row is cleared at the start of the next exclusion for the same SPID.
		limpaLyProcessaMatriculaGrupo(spid);

	}

	/**
	 * Cadastra uma prematricula na tabela ly_remove_matricula_grupo.
	 * 
	 * @param preMatricula
	 * @param spid
	 * @return
	 */
	private Ly_remove_matricula_grupo cadastraRemoveMatriculaGrupo(
			Ly_pre_matricula preMatricula, String spid) {
		// Copies the pre-enrollment being removed column by column into the exclusion work table,
		// tagged with the session id.
		Ly_remove_matricula_grupo removeMatGrupo = new Ly_remove_matricula_grupo();

		removeMatGrupo.setSessao_id(spid);
		removeMatGrupo.setAceite_online(preMatricula.getAceite_online());
		removeMatGrupo.setAlocado(preMatricula.getAlocado());
		removeMatGrupo.setAno(preMatricula.getAno());
		removeMatGrupo.setChave_prematr(preMatricula.getChave());
		removeMatGrupo.setCobranca_sep(preMatricula.getCobranca_sep());
		removeMatGrupo.setCobranca_sep(preMatricula.getCobranca_sep());
		removeMatGrupo.setConfirmacao_lider(preMatricula
				.getConfirmacao_lider());
		// Context "Encerramento" marks the row as coming from closing removal.
		removeMatGrupo.setContexto("Encerramento");
		removeMatGrupo.setDisciplina(preMatricula.getDisciplina());
		removeMatGrupo.setDisciplina_subst(preMatricula.getDisciplina_subst());
		removeMatGrupo.setDt_confirmacao(preMatricula.getDt_confirmacao());
		removeMatGrupo.setDt_insercao(preMatricula.getDt_insercao());
		removeMatGrupo.setDt_ultalt(preMatricula.getDt_ultalt());
		removeMatGrupo.setGrupo_eletiva(preMatricula.getGrupo_eletiva());
		removeMatGrupo.setLanc_deb(preMatricula.getLanc_deb());
		removeMatGrupo.setObs(preMatricula.getObs());
		// opcao is stored as text in the work table, so it is converted with toString; null stays
		// null.
		removeMatGrupo.setOpcao(preMatricula.getOpcao() != null ? preMatricula
				.getOpcao().toString() : null);
		removeMatGrupo.setSemestre(preMatricula.getSemestre());
		removeMatGrupo.setSerie_calculo(preMatricula.getSerie_calculo());
		removeMatGrupo.setSerie_ideal(preMatricula.getSerie_ideal());
		removeMatGrupo.setSit_detalhe(preMatricula.getSit_detalhe());
		removeMatGrupo.setSubturma1(preMatricula.getSubturma1());
		removeMatGrupo.setSubturma2(preMatricula.getSubturma2());
		removeMatGrupo.setTurma(preMatricula.getTurma());
		removeMatGrupo.setTurma_subst(preMatricula.getTurma_subst());

		// Each verification flag is "N", so none of the enrollment checks is requested for a
		// removal.
		removeMatGrupo.setVercargahoraria("N");
		removeMatGrupo.setVerdiscipadap("N");
		removeMatGrupo.setVergrade("N");
		removeMatGrupo.setVergrupo("N");
		removeMatGrupo.setVerhorario("N");
		removeMatGrupo.setVerlimitescreditos("N");
		removeMatGrupo.setVermaxreprovacao("N");
		removeMatGrupo.setVerplanoestudo("N");
		removeMatGrupo.setVerprereq("N");
		removeMatGrupo.setVervaga("N");

		// inserir returns the persisted entity, whose id the caller needs next.
		return repositorio
				.inserir(removeMatGrupo);
	}

	/**
	 * Executa a store procedure de prematricula exclusao.
	 * 
	 * @param preMatricula
	 * @param idSessao
	 * @param idMatriculaGrupo
	 */
	private void executaProcedureDePreMatriculaExclusao(
			Ly_pre_matricula preMatricula, String idSessao,
			Long idMatriculaGrupo) {

		// Input parameters for the exclusion procedure; p_transf_matr is always "N" on this path.
		Pre_matricula_exclusao.Params p = new Pre_matricula_exclusao.Params();

		p.setP_aluno(preMatricula.getAluno());
		p.setP_sessao_id(idSessao);
		// The procedure takes the id as a BigDecimal, so the long id is wrapped unchanged; for
		// example, 123 becomes 123.
		p.setP_uid(new BigDecimal(idMatriculaGrupo.longValue()));
		p.setP_transf_matr("N");

		// The student is loaded by code only to derive the evaded flag, so the student row must
		// exist; a null sit_aluno would fail on equalsIgnoreCase.
		Ly_aluno aluno = repositorio.buscarPorId(preMatricula.getAluno(),
				Ly_aluno.class);
		String alunoEvadido = "N";
		// The flag is "S" only when the situation equals the name of SituacaoAluno.Evadido,
		// compared ignoring case; any other situation gives "N".
		if (aluno.getSit_aluno().equalsIgnoreCase(SituacaoAluno.Evadido.toString())) {
			alunoEvadido = "S";
		}
		p.setP_evadido(alunoEvadido);
		// Co-requisite checking is always requested for exclusions.
		p.setP_checa_coreq("S");

		Pre_matricula_exclusao.execute(repositorio, p);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#preMatriculaUpdateEnturmacao
	 * (techne.lyceum.nucleo.tabela.Ly_pre_matricula,
	 * techne.lyceum.nucleo.tabela.Ly_pre_matricula)
	 */
	@Override
	@Transactional(noRollbackFor = LyceumException.class)
	public void preMatriculaUpdateEnturmacao(Ly_pre_matricula velho,
			Ly_pre_matricula novo) {

		// noRollbackFor means the LyceumException thrown when the procedure reports failure does
		// not mark the transaction for rollback. Work already done, including the staged row, can
		// still commit. Both pre-enrollments are required.
		Validacoes.validarCampoObrigatorio(velho, "Pré-Matrícula antiga");
		Validacoes.validarCampoObrigatorio(novo, "Pré-Matrícula nova");

		String spid = databaseUtil.getCurrentSPID();

		// Removes any staged row this session left earlier, so the procedure reads only the row
		// staged here.
		limpaLyProcessaMatriculaGrupo(spid);

		// The staging row mirrors the new values; the Y/N text columns are converted with
		// Formatador.formataBoolean, because ProcessaMatriculaGrupo holds them as booleans.
		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();

		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setTurma(novo.getTurma());
		matriculaGrupo.setDisciplina(novo.getDisciplina());
		matriculaGrupo.setAno(novo.getAno());
		matriculaGrupo.setSemestre(novo.getSemestre());
		matriculaGrupo.setSubturma1(novo.getSubturma1());
		matriculaGrupo.setSubturma2(novo.getSubturma2());
		matriculaGrupo.setSerieIdeal(novo.getSerie_ideal());
		matriculaGrupo.setConfirmada(Formatador.formataBoolean(novo
				.getConfirmada()));
		matriculaGrupo.setDispensada(Formatador.formataBoolean(novo
				.getDispensada()));
		matriculaGrupo
				.setManual(Formatador.formataBoolean(novo.getManual()));
		matriculaGrupo.setCobrancaSep(novo.getCobranca_sep());
		matriculaGrupo.setSerieCalculo(novo.getSerie_calculo());
		matriculaGrupo.setDataInsercao(novo.getDt_insercao());
		matriculaGrupo.setDataConfirmacao(novo.getDt_confirmacao());
		matriculaGrupo.setSituacaoDetalhe(novo.getSit_detalhe());
		matriculaGrupo.setGrupoEletiva(novo.getGrupo_eletiva());
		matriculaGrupo.setConfirmacaoLider(novo.getConfirmacao_lider());
		matriculaGrupo
				.setOpcao(novo.getOpcao() != null ? novo.getOpcao().toString()
						: null);
		matriculaGrupo.setDisciplinaSubst(novo.getDisciplina_subst());
		matriculaGrupo.setTurmaSubst(novo.getTurma_subst());
		matriculaGrupo.setAlocado(novo.getAlocado());
		matriculaGrupo.setObservacao(novo.getObs());
		matriculaGrupo.setAceiteOnline(Formatador.formataBoolean(novo
				.getAceite_online()));
		// Context "Tela de Matricula" marks the staging row as coming from the enrollment screen.
		matriculaGrupo.setContexto("Tela de Matricula");

		// All eight checks are turned on in the staging row.
		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);

		// The flush forces the insert to the database before the procedure runs; without it the
		// row might still be pending and invisible to the procedure.
		repositorio.inserir(matriculaGrupo);
		repositorio.flush();

		// The old values (student, discipline, year, semester, confirmed) tell the procedure which
		// pre-enrollment to replace.
		Pre_matricula_update.Params p = new Pre_matricula_update.Params();

		p.setP_sessao_id(spid);
		p.setP_aluno_old(velho.getAluno());
		p.setP_disciplina_old(velho.getDisciplina());
		// Numeric values are passed as BigDecimal and nulls are kept; for example, a year of 2024
		// becomes BigDecimal 2024.
		p.setP_ano_old(velho.getAno() != null ? new BigDecimal(velho.getAno()
				.shortValue()) : null);
		p.setP_semestre_old(velho.getSemestre() != null ? new BigDecimal(
				velho.getSemestre().byteValue()) : null);
		p.setP_confirmada_old(velho.getConfirmada());

		p.setP_aluno(novo.getAluno());
		p.setP_disciplina(novo.getDisciplina());
		p.setP_turma(novo.getTurma());
		p.setP_ano(novo.getAno() != null ? new BigDecimal(novo.getAno()
				.shortValue()) : null);
		p.setP_semestre(novo.getSemestre() != null ? new BigDecimal(novo
				.getSemestre().byteValue()) : null);
		p.setP_subturma1(novo.getSubturma1());
		p.setP_subturma2(novo.getSubturma2());
		p.setP_serie_ideal(novo.getSerie_ideal() != null ? new BigDecimal(novo
				.getSerie_ideal().shortValue()) : null);
		p.setP_mens_erro(novo.getMens_erro());
		p.setP_lanc_deb(novo.getLanc_deb() != null ? new BigDecimal(novo
				.getLanc_deb().longValue()) : null);
		p.setP_confirmada(novo.getConfirmada());
		p.setP_dispensada(novo.getDispensada());
		p.setP_manual(novo.getManual());
		p.setP_cobranca_sep(novo.getCobranca_sep());
		p.setP_serie_calculo(novo.getSerie_calculo() != null ? new BigDecimal(
				novo.getSerie_calculo().shortValue()) : null);
		p.setP_dt_insercao(novo.getDt_insercao());
		p.setP_sit_detalhe(novo.getSit_detalhe());
		p.setP_confirma_lider(novo.getConfirmacao_lider());
		p.setP_opcao(novo.getOpcao() != null ? novo.getOpcao().toString()
				: null);
		p.setP_disciplina_subst(novo.getDisciplina_subst());
		p.setP_turma_subst(novo.getTurma_subst());
		p.setP_alocado(novo.getAlocado());
		p.setP_obs(novo.getObs());
		p.setP_aceite_online(novo.getAceite_online());
		p.setP_dt_confirmacao(novo.getDt_confirmacao());

		// This variant always treats the row as not basic education; preMatriculaUpdate takes the
		// flag from its caller.
		p.setP_ensbas("N");

		// Every procedure check is requested with "S", including vacancy.
		p.setP_vermaxreprov("S");
		p.setP_vervaga("S");
		p.setP_vergrade("S");
		p.setP_verhorario("S");
		p.setP_verprereq("S");
		p.setP_verlimcredito("S");
		p.setP_verdiscipadap("S");
		p.setP_verplanoestudo("S");

		// After execution, p carries the procedure's output fields: success flag, message and
		// offending field.
		Pre_matricula_update.execute(repositorio, p);

		// Anything other than exactly "S" is a failure, including null. The field name, if any, is
		// appended to the message. Example: mensagem "Sem vaga" with campo "TURMA" becomes "Sem
		// vaga\nCampo: TURMA".
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();

			if (!Validacoes.ehNullOuVazio(campo)) {
				msgErro += "\nCampo: " + campo;
			}

			throw new LyceumException(msgErro);
		}

		// Cleanup runs only on success; after a failure the staged row stays until the next call
		// in the session clears it at the start.
		limpaLyProcessaMatriculaGrupo(spid);
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoPreMatricula#preMatriculaInsert(techne.lyceum.nucleo.tabela.Ly_pre_matricula, boolean)
	 */
	@Override
	@Transactional
	public void preMatriculaInsert(Ly_pre_matricula novo, boolean ensbas) {
		// Same insert with the vacancy check turned on.
		preMatriculaInsertMaisParametros(novo, ensbas, true);
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoPreMatricula#preMatriculaInsertMaisParametros(techne.lyceum.nucleo.tabela.Ly_pre_matricula, boolean, boolean)
	 */
	@Override
	@Transactional
	public void preMatriculaInsertMaisParametros(Ly_pre_matricula novo, boolean ensbas, boolean vervagas) {

		// Only null is checked here. The date without time serves as the default insertion date
		// and as the last-change date of the staged row.
		Validacoes.validarCampoObrigatorio(novo, "Pré-Matrícula");
		String spid = databaseUtil.getCurrentSPID();
		Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
		
		// Removes rows this session staged earlier, so the procedure sees only this insert.
		limpaLyProcessaMatriculaGrupo(spid);

		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();

		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setTurma(novo.getTurma());
		matriculaGrupo.setDisciplina(novo.getDisciplina());
		matriculaGrupo.setAno(novo.getAno());
		matriculaGrupo.setSemestre(novo.getSemestre());
		matriculaGrupo.setSubturma1(novo.getSubturma1());
		matriculaGrupo.setSubturma2(novo.getSubturma2());
		matriculaGrupo.setSerieIdeal(novo.getSerie_ideal());
		// Defaults are applied when the value is null or empty: confirmada "N", dispensada "N",
		// manual "S" and aceite_online "N". The procedure parameters below use the same defaults,
		// so the staged row and the procedure agree.
		matriculaGrupo.setConfirmada(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getConfirmada()) ? "N" : novo.getConfirmada()));
		matriculaGrupo.setDispensada(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getDispensada()) ? "N" : novo.getDispensada()));
		matriculaGrupo.setManual(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getManual()) ? "S" : novo.getManual()));
		matriculaGrupo.setCobrancaSep(novo.getCobranca_sep());
		matriculaGrupo.setSerieCalculo(novo.getSerie_calculo());
		// Keeps a supplied insertion date; otherwise today's date without time is used.
		matriculaGrupo.setDataInsercao(
				Validacoes.ehNullOuVazio(novo.getDt_insercao()) ? dataAtual : novo.getDt_insercao());
		// The last-change date is always today, whatever the entity holds.
		matriculaGrupo.setDataUltAlt(dataAtual);
		matriculaGrupo.setDataConfirmacao(novo.getDt_confirmacao());
		matriculaGrupo.setSituacaoDetalhe(novo.getSit_detalhe());
		matriculaGrupo.setGrupoEletiva(novo.getGrupo_eletiva());
		matriculaGrupo.setConfirmacaoLider(novo.getConfirmacao_lider());
		// Uses ehNullOuVazio rather than a plain null test before converting opcao to text.
		matriculaGrupo.setOpcao(!Validacoes.ehNullOuVazio(novo.getOpcao()) ? novo.getOpcao().toString() : null);
		matriculaGrupo.setDisciplinaSubst(novo.getDisciplina_subst());
		matriculaGrupo.setTurmaSubst(novo.getTurma_subst());
		matriculaGrupo.setAlocado(novo.getAlocado());
		matriculaGrupo.setObservacao(novo.getObs());
		matriculaGrupo.setAceiteOnline(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getAceite_online()) ? "N" : novo.getAceite_online()));
		matriculaGrupo.setContexto("Tela de Matricula");

		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);

		
		// The ten flexible fields are copied only into the staging row; no procedure parameter
		// carries them.
		matriculaGrupo.setFl_field_01(novo.getFl_field_01());
		matriculaGrupo.setFl_field_02(novo.getFl_field_02());
		matriculaGrupo.setFl_field_03(novo.getFl_field_03());
		matriculaGrupo.setFl_field_04(novo.getFl_field_04());
		matriculaGrupo.setFl_field_05(novo.getFl_field_05());
		matriculaGrupo.setFl_field_06(novo.getFl_field_06());
		matriculaGrupo.setFl_field_07(novo.getFl_field_07());
		matriculaGrupo.setFl_field_08(novo.getFl_field_08());
		matriculaGrupo.setFl_field_09(novo.getFl_field_09());
		matriculaGrupo.setFl_field_10(novo.getFl_field_10());

		// Insert and flush before the procedure, so the staged row is visible on this session's
		// connection.
		repositorio.inserir(matriculaGrupo);
		repositorio.flush();

		Pre_matricula_insert.Params p = new Pre_matricula_insert.Params();

		p.setP_sessao_id(spid);

		// Parâmetros de entrada
		p.setP_aluno(novo.getAluno());
		p.setP_disciplina(novo.getDisciplina());
		// A blank turma is sent as null, so an empty class code is not passed to the procedure as
		// a value.
		p.setP_turma(Validacoes.ehNullOuVazio(novo.getTurma()) ? null : novo.getTurma());
		p.setP_ano(novo.getAno()       != null ? new BigDecimal(novo.getAno().shortValue())        : null);
		p.setP_semestre(novo.getSemestre() != null ? new BigDecimal(novo.getSemestre().byteValue())   : null);
		p.setP_subturma1(novo.getSubturma1());
		p.setP_subturma2(novo.getSubturma2());
		p.setP_serie_ideal(novo.getSerie_ideal() != null ? new BigDecimal(novo.getSerie_ideal().shortValue()) : null);
		p.setP_mens_erro(novo.getMens_erro());
		p.setP_lanc_deb(novo.getLanc_deb() != null ? new BigDecimal(novo.getLanc_deb().longValue()) : null);
		// Same defaults as the staging row above, applied to the procedure inputs.
		p.setP_confirmada(Validacoes.ehNullOuVazio(novo.getConfirmada()) ? "N" : novo.getConfirmada());
		p.setP_dispensada(Validacoes.ehNullOuVazio(novo.getDispensada()) ? "N" : novo.getDispensada());
		p.setP_manual(Validacoes.ehNullOuVazio(novo.getManual()) ? "S" : novo.getManual());
		p.setP_cobranca_sep(novo.getCobranca_sep());
		p.setP_serie_calculo(novo.getSerie_calculo() != null ? new BigDecimal(novo.getSerie_calculo().shortValue()) : null);
		p.setP_dt_insercao(Validacoes.ehNullOuVazio(novo.getDt_insercao()) ? dataAtual : novo.getDt_insercao());
		p.setP_sit_detalhe(novo.getSit_detalhe());
		p.setP_confirma_lider(novo.getConfirmacao_lider());
		p.setP_opcao(!Validacoes.ehNullOuVazio(novo.getOpcao()) ? novo.getOpcao().toString() : null);
		p.setP_disciplina_subst(novo.getDisciplina_subst());
		p.setP_turma_subst(novo.getTurma_subst());
		p.setP_alocado(novo.getAlocado());
		p.setP_obs(novo.getObs());
		p.setP_aceite_online(Validacoes.ehNullOuVazio(novo.getAceite_online()) ? "N" : novo.getAceite_online());
		p.setP_dt_confirmacao(novo.getDt_confirmacao());
		// The boolean becomes "S" or "N" for the procedure.
		p.setP_ensbas(ensbas ? "S" : "N");
		
		p.setP_vermaxreprov("S");
		// The vacancy check follows vervagas; every other check is always "S".
		p.setP_vervaga(Formatador.booleanToStringSN(vervagas));
		p.setP_vergrade("S");
		p.setP_verhorario("S");
		p.setP_verprereq("S");
		p.setP_verlimcredito("S");
		p.setP_verdiscipadap("S");
		p.setP_verplanoestudo("S");
	
		Remerros.execute(repositorio);
		
		// After the call, p holds the procedure's success flag, message and field.
		Pre_matricula_insert.execute(repositorio, p);
		
		// Any value other than "S" raises the exception with the message and the optional field
		// appended. This method does not exclude LyceumException from rollback, so the staged
		// insert is undone with the rest, unlike preMatriculaUpdateEnturmacao.
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();

			if (!Validacoes.ehNullOuVazio(campo)) {
				msgErro += "\nCampo: " + campo;
			}

			throw new LyceumException(msgErro);
		}
		// Cleanup runs only on the success path.
		limpaLyProcessaMatriculaGrupo(spid);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * techne.lyceum.nucleo.rn.ServicoPreMatricula#preMatriculaUpdate(techne
	 * .lyceum.nucleo.tabela.Ly_pre_matricula,
	 * techne.lyceum.nucleo.tabela.Ly_pre_matricula, boolean)
	 */
	@Override
	@Transactional
	public void preMatriculaUpdate(Ly_pre_matricula velho, Ly_pre_matricula novo, boolean ensinoBasico) {

		// Works like preMatriculaUpdateEnturmacao, except that failures roll back under the
		// default transaction rules and the basic-education flag comes from the caller. No
		// defaults are applied, so null confirmada, dispensada, manual or aceite_online reach
		// formataBoolean and the procedure as they are.
		Validacoes.validarCampoObrigatorio(velho, "Pré-Matrícula antiga");
		Validacoes.validarCampoObrigatorio(novo, "Pré-Matrícula nova");

		String spid = databaseUtil.getCurrentSPID();

		// Clears this session's staged rows before staging the new one.
		limpaLyProcessaMatriculaGrupo(spid);

		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();

		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setTurma(novo.getTurma());
		matriculaGrupo.setDisciplina(novo.getDisciplina());
		matriculaGrupo.setAno(novo.getAno());
		matriculaGrupo.setSemestre(novo.getSemestre());
		matriculaGrupo.setSubturma1(novo.getSubturma1());
		matriculaGrupo.setSubturma2(novo.getSubturma2());
		matriculaGrupo.setSerieIdeal(novo.getSerie_ideal());
		// No "N"/"S" defaults here, unlike the insert methods: the entity's own values are
		// converted.
		matriculaGrupo.setConfirmada(Formatador.formataBoolean(novo.getConfirmada()));
		matriculaGrupo.setDispensada(Formatador.formataBoolean(novo.getDispensada()));
		matriculaGrupo.setManual(Formatador.formataBoolean(novo.getManual()));
		matriculaGrupo.setCobrancaSep(novo.getCobranca_sep());
		matriculaGrupo.setSerieCalculo(novo.getSerie_calculo());
		// Insertion date is passed through unchanged, and no last-change date is set on the
		// staging row.
		matriculaGrupo.setDataInsercao(novo.getDt_insercao());
		matriculaGrupo.setDataConfirmacao(novo.getDt_confirmacao());
		matriculaGrupo.setSituacaoDetalhe(novo.getSit_detalhe());
		matriculaGrupo.setGrupoEletiva(novo.getGrupo_eletiva());
		matriculaGrupo.setConfirmacaoLider(novo.getConfirmacao_lider());
		matriculaGrupo.setOpcao(novo.getOpcao() != null ? novo.getOpcao().toString() : null);
		matriculaGrupo.setDisciplinaSubst(novo.getDisciplina_subst());
		matriculaGrupo.setTurmaSubst(novo.getTurma_subst());
		matriculaGrupo.setAlocado(novo.getAlocado());
		matriculaGrupo.setObservacao(novo.getObs());
		matriculaGrupo.setAceiteOnline(Formatador.formataBoolean(novo.getAceite_online()));
		matriculaGrupo.setContexto("Tela de Matricula");

		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);

		// The flush makes the staged row visible to the procedure.
		repositorio.inserir(matriculaGrupo);
		repositorio.flush();

		Pre_matricula_update.Params p = new Pre_matricula_update.Params();

		p.setP_sessao_id(spid);
		p.setP_aluno_old(velho.getAluno());
		p.setP_disciplina_old(velho.getDisciplina());
		// The old year and semester locate the row to replace; a null value is passed as null.
		p.setP_ano_old(velho.getAno() != null ? new BigDecimal(velho.getAno().shortValue()) : null);
		p.setP_semestre_old(velho.getSemestre() != null ? new BigDecimal(velho.getSemestre().byteValue()) : null);
		p.setP_confirmada_old(velho.getConfirmada());

		p.setP_aluno(novo.getAluno());
		p.setP_disciplina(novo.getDisciplina());
		p.setP_turma(novo.getTurma());
		p.setP_ano(novo.getAno() != null ? new BigDecimal(novo.getAno().shortValue()) : null);
		p.setP_semestre(novo.getSemestre() != null ? new BigDecimal(novo.getSemestre().byteValue()) : null);
		p.setP_subturma1(novo.getSubturma1());
		p.setP_subturma2(novo.getSubturma2());
		p.setP_serie_ideal(novo.getSerie_ideal() != null ? new BigDecimal(novo.getSerie_ideal().shortValue()) : null);
		p.setP_mens_erro(novo.getMens_erro());
		p.setP_lanc_deb(novo.getLanc_deb() != null ? new BigDecimal(novo.getLanc_deb().longValue()) : null);
		p.setP_confirmada(novo.getConfirmada());
		p.setP_dispensada(novo.getDispensada());
		p.setP_manual(novo.getManual());
		p.setP_cobranca_sep(novo.getCobranca_sep());
		p.setP_serie_calculo(novo.getSerie_calculo() != null ? new BigDecimal(novo.getSerie_calculo().shortValue()) : null);
		p.setP_dt_insercao(novo.getDt_insercao());
		p.setP_sit_detalhe(novo.getSit_detalhe());
		p.setP_confirma_lider(novo.getConfirmacao_lider());
		p.setP_opcao(novo.getOpcao() != null ? novo.getOpcao().toString() : null);
		p.setP_disciplina_subst(novo.getDisciplina_subst());
		p.setP_turma_subst(novo.getTurma_subst());
		p.setP_alocado(novo.getAlocado());
		p.setP_obs(novo.getObs());
		p.setP_aceite_online(novo.getAceite_online());
		p.setP_dt_confirmacao(novo.getDt_confirmacao());

		// Converts the caller's flag to "S" or "N".
		p.setP_ensbas(ensinoBasico ? "S" : "N");

		// All checks, including vacancy, are requested.
		p.setP_vermaxreprov("S");
		p.setP_vervaga("S");
		p.setP_vergrade("S");
		p.setP_verhorario("S");
		p.setP_verprereq("S");
		p.setP_verlimcredito("S");
		p.setP_verdiscipadap("S");
		p.setP_verplanoestudo("S");

		Pre_matricula_update.execute(repositorio, p);

		// Same failure handling as the insert: anything but "S" is a failure, with the field
		// appended when present.
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();

			if (!Validacoes.ehNullOuVazio(campo)) {
				msgErro += "\nCampo: " + campo;
			}

			throw new LyceumException(msgErro);
		}

		// Reached only on success, leaving no staged rows for this session.
		limpaLyProcessaMatriculaGrupo(spid);
	}

	/**
	 * Função responsavel por limpar o spid na tabela LY_PROCESSA_MATRICULA_GRUPO.
	 * 
	 * @param spid
	 */
	private void limpaLyProcessaMatriculaGrupo(String spid) {
		// Deletes every processing row of the session id; with no rows the statement is a no-op.
		DataMap params = new DataMap();
		params.put("spid", spid);
		repositorio.executaSQL(
				" DELETE FROM LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ",
				params);
	};

	/**
	 * Função responsavel por limpar o spid na tabela LY_REMOVE_MATRICULA_GRUPO.
	 * 
	 * @param spid
	 */
	private void limpaLyRemoveMatricualaGrupo(String spid) {
		// Same as above for the exclusion work table.
		DataMap params = new DataMap();
		params.put("spid", spid);
		repositorio.executaSQL(
				" DELETE FROM LY_REMOVE_MATRICULA_GRUPO WHERE SESSAO_ID=:spid ",
				params);
	};

	@Override
	public List<DataMap> listarNumerosDeCreditosDasPreMatriculas(String codAluno) {

		// One row per pre-enrollment, with credits and a workload that counts missing hours as
		// zero. Example: HORAS_AULA 60, HORAS_LAB null, HORAS_ESTAGIO 0 and HORAS_ATIV 20 give
		// CARGA_HORARIA 80. A discipline pre-enrolled in two periods appears twice.
		StringBuilder consulta = new StringBuilder(
				" SELECT " + "   LY_DISCIPLINA.DISCIPLINA, " + "   CREDITOS, "
						+ "  (  ISNULL(HORAS_AULA,0) +  "
						+ "      ISNULL(HORAS_LAB,0) + "
						+ "      ISNULL(HORAS_ESTAGIO,0) + "
						+ "      ISNULL(HORAS_ATIV,0) "
						+ "  ) CARGA_HORARIA " + " FROM "
						+ "   LY_DISCIPLINA, LY_PRE_MATRICULA "
						+ " WHERE "
						+ "   LY_DISCIPLINA.DISCIPLINA = LY_PRE_MATRICULA.DISCIPLINA AND "
						+ "   LY_PRE_MATRICULA.ALUNO = :codAluno");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);

		return repositorio.buscarSqlMap(consulta.toString(), params);
	}
	
	@Override
	@Transactional
	public void removerPreMatriculasAlunoEnsinoBasico(String aluno, Short ano, Byte periodo){
		// Each argument must be non-null and non-empty; the failure message is chosen by the given
		// message key.
		Validacoes.validarObjetoNuloOuVazio(aluno, "ServicoPerMatricula.removerPreMatriculasAlunoEnsinoBasico.aluno.obrigatorio");
		Validacoes.validarObjetoNuloOuVazio(ano, "ServicoPerMatricula.removerPreMatriculasAlunoEnsinoBasico.ano.obrigatorio");
		Validacoes.validarObjetoNuloOuVazio(periodo, "ServicoPerMatricula.removerPreMatriculasAlunoEnsinoBasico.periodo.obrigatorio");
		
		// Only the first grade header found for the student, year and period is removed; any
		// further rows with the same three values stay.
		List<Ly_prematgrade> prematgrades = servicoPrematgradeDAO.listar(aluno, ano, periodo); 
		if(!prematgrades.isEmpty()){
			// The key fields are set to the values used in the search before removal.
			Ly_prematgrade ly_prematgradeAntiga = prematgrades.get(0);
			ly_prematgradeAntiga.setAluno(aluno);
			ly_prematgradeAntiga.setAno(ano);
			ly_prematgradeAntiga.setPeriodo(periodo);
			servicoPrematgradeDAO.remover(ly_prematgradeAntiga);
		}
		
		// Every pre-enrollment of that year and period goes through the exclusion procedure. The
		// nulls leave the two further filters unset.
		List<Ly_pre_matricula> listPreMatriculas = servicoPreMatriculaDAO.listar(aluno, ano, periodo, null, null);		
		for (Ly_pre_matricula ly_pre_matricula : listPreMatriculas) {
			// This is a direct call within the class, so it runs inside this method's transaction
			// rather than a separate one.
			preMatriculaExclusao(ly_pre_matricula);
		}
	}
	
	@Override
	@Transactional
	public void preMatricularAlunoEnsinoBasico(String aluno, String turmaPref, Short serie, Short ano, Byte periodo, boolean listaDeEspera){
		
		List<DataMap> list = null;
		HashMap<String, Object> pars = null;
		List<Ly_pre_matricula> listPreMatriculas = new ArrayList<Ly_pre_matricula>();
		// Supplies curso, turno, curriculo and unidade_fisica; every later lookup uses these
		// values.
		DataMap ly_aluno = servicoAluno.obterDadosGeraisAluno(aluno);

		String unidadeFisica = null;

		unidadeFisica = ly_aluno.getString("unidade_fisica");

		String sitDetalhe = null;
		// Picks the default detail situation for curricular disciplines; it stays null when no row
		// qualifies, and every generated pre-enrollment gets the same value.
		String sql = "SELECT SIT_DETALHE FROM LY_SIT_DETALHE_MATRICULA WHERE SIT_LYCEUM = 'Curricular' AND PADRAO = 'S'";
		DataMap row = repositorio.buscaResultadoUnicoSql(sql);
		if (row != null) {
			sitDetalhe = row.getString("SIT_DETALHE");
		}

		Long grade_id = null;
		// The preferred class code is matched against the grade column to find the series grade
		// id; with no match, grade_id stays null and the header is stored without it.
		String sqlGradeId = "Select grade_id from ly_grade_serie where curso = :curso and turno = :turno and curriculo = :curriculo and serie = :serie and ano = :ano and grade = :turmapref and semestre = :periodo";
		pars = new HashMap<String, Object>();
		pars.put("curso", ly_aluno.getString("curso"));
		pars.put("turno", ly_aluno.getString("turno"));
		pars.put("curriculo", ly_aluno.getString("curriculo"));
		pars.put("serie", serie);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("turmapref", turmaPref);
		row = repositorio.buscaResultadoUnicoSql(sqlGradeId, pars);
		if (row != null) {
			grade_id = row.getLong("grade_id");
		}

		// Lists the curriculum grade rows of the series. An empty list aborts before anything is
		// written.
		List<Ly_grade> listGrade = servicoGradeDAO.listarGrade(
				ly_aluno.getString("curso"), ly_aluno.getString("turno"),
				ly_aluno.getString("curriculo"), null, serie);
		if (listGrade.size() == 0) {
			throw new LyceumException(MensagemLyceum.get("ServicoPreMatricula.nao.foram.encontradas.turmas.para.gerar.pre.matricula"));
		}

		// One pre-enrollment is built per grade discipline; without a preferred class, turma and
		// both subclasses stay null.
		for (Ly_grade grade : listGrade) {
			String turma = turmaPref;
			String subturma1 = null;
			String subturma2 = null;
			if(turma != null){
				// Finds classes of this discipline and series whose code starts with the preferred
				// code and whose level is one of the grade's three levels. Example: preference
				// "1A" matches "1A" and "1A-LAB", but not "1B".
				sql = "Select turma, nivel from ly_Turma where curso = :curso and turno = :turno and (nivel = :nivel0 or nivel = :nivel1 or nivel = :nivel2) "
						+ "and disciplina = :disciplina and curriculo = :curriculo and serie = :serie and ano = :ano "
						+ " and semestre = :periodo"
						+ " and substring(turma,1,len(:turma)) = :turma";
				pars = new HashMap<String, Object>();
				pars.put("curso",   ly_aluno.getString("curso"));
				// Concatenation with "" turns a null level into the text "null", so a missing
				// level matches no ordinary nivel value.
				pars.put("nivel0", "" + grade.getString("nivel0")); 
				pars.put("nivel1", "" + grade.getString("nivel1")); 
				pars.put("nivel2", "" + grade.getString("nivel2"));
				pars.put("disciplina", grade.getDisciplina());
				pars.put("turno",   ly_aluno.getString("turno"));
				pars.put("curriculo", ly_aluno.getString("curriculo"));
				pars.put("serie", serie);
				pars.put("ano", ano);
				pars.put("periodo", periodo);
				pars.put("turma",   turmaPref);
				
				list = repositorio.buscarSqlMap(sql, pars);
				// Each class is placed by its level: the first level sets turma and the next two
				// set the subclasses. A later row with the same level overwrites an earlier one,
				// and a row whose level matches several grade levels fills each of them.
				for (DataMap item : list) {
					if(item.getString("nivel") != null){
						if(item.getString("nivel").equals(grade.getString("nivel0"))){
							turma = item.getString("turma");
						}
						if(item.getString("nivel").equals(grade.getString("nivel1"))){
							subturma1 = item.getString("turma");
						}
						if(item.getString("nivel").equals(grade.getString("nivel2"))){
							subturma2 = item.getString("turma");
						}
					}
				}
			}
			
			// The insertion date comes from the system clock, and the last-change date is set to
			// the same instant.
			Ly_pre_matricula pre = new Ly_pre_matricula();
			pre.setDisciplina(grade.getDisciplina());
			pre.setAluno(aluno);
			pre.setAno(ano);
			pre.setSemestre(periodo);
			pre.setTurma(turma);
			pre.setSerie_ideal(serie);
			pre.setDt_insercao(new Date());
			pre.setDt_ultalt(pre.getDt_insercao());
			pre.setCobranca_sep("N");
			pre.setConfirmacao_lider("N");
			// A waiting-list pre-enrollment is stored as not allocated ("N"); otherwise it is "S".
			pre.setAlocado((listaDeEspera ? "N" : "S"));
			pre.setDispensada("N");
			pre.setConfirmada("N");
			pre.setDt_confirmacao(null);
			pre.setLanc_deb(null);
			pre.setSubturma1(subturma1);
			pre.setSubturma2(subturma2);
			pre.setSit_detalhe(sitDetalhe);
			
			listPreMatriculas.add(pre);
		}
		
		// The grade header is inserted before the pre-enrollments, and all of it runs in this
		// method's transaction.
		Ly_prematgrade ly_prematgrade = new Ly_prematgrade();
		ly_prematgrade.setAluno(aluno);
		ly_prematgrade.setAno(ano);
		ly_prematgrade.setPeriodo(periodo);
		ly_prematgrade.setCurso(ly_aluno.getString("curso"));
		ly_prematgrade.setTurno(ly_aluno.getString("turno"));
		ly_prematgrade.setCurriculo(ly_aluno.getString("curriculo"));
		ly_prematgrade.setSerie(serie);
		ly_prematgrade.setGrade_id(grade_id);
		ly_prematgrade.setFaculdade(unidadeFisica);
		ly_prematgrade.setNum_chamada(null);
		ly_prematgrade.setNum_carteira(null);
		servicoPrematgradeDAO.incluir(ly_prematgrade);
		
		// Each row goes through the basic-education insert with the vacancy check on. The first
		// failure throws and rolls back everything, including the header, since the calls share
		// this transaction.
		for (Ly_pre_matricula pre : listPreMatriculas) {
			preMatriculaInsert(pre, true);
		}
	}
	
	@Override
	@Transactional
	public void preMatriculaSemVagaInsert(Ly_pre_matricula novo, boolean ensbas) {

		// Insert variant that always turns the vacancy check off. Unlike
		// preMatriculaInsertMaisParametros, it sends a blank turma as it is, does not copy the
		// flexible fields and does not run Remerros.
		Validacoes.validarCampoObrigatorio(novo, "Pré-Matrícula nova");
		String spid = databaseUtil.getCurrentSPID();
		Date dataAtual = servicoData.getDataCorrenteSemHoraDate();
		
		// Removes rows this session staged earlier, before staging this one.
		limpaLyProcessaMatriculaGrupo(spid);

		ProcessaMatriculaGrupo matriculaGrupo = new ProcessaMatriculaGrupo();

		matriculaGrupo.setSessaoId(spid);
		matriculaGrupo.setTurma(novo.getTurma());
		matriculaGrupo.setDisciplina(novo.getDisciplina());
		matriculaGrupo.setAno(novo.getAno());
		matriculaGrupo.setSemestre(novo.getSemestre());
		matriculaGrupo.setSubturma1(novo.getSubturma1());
		matriculaGrupo.setSubturma2(novo.getSubturma2());
		matriculaGrupo.setSerieIdeal(novo.getSerie_ideal());
		// Same defaults as the regular insert: confirmada "N", dispensada "N", manual "S" and
		// aceite_online "N" when null or empty.
		matriculaGrupo.setConfirmada(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getConfirmada()) ? "N" : novo.getConfirmada()));
		matriculaGrupo.setDispensada(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getDispensada()) ? "N" : novo.getDispensada()));
		matriculaGrupo.setManual(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getManual()) ? "S" : novo.getManual()));
		matriculaGrupo.setCobrancaSep(novo.getCobranca_sep());
		matriculaGrupo.setSerieCalculo(novo.getSerie_calculo());
		matriculaGrupo.setDataInsercao(
				Validacoes.ehNullOuVazio(novo.getDt_insercao()) ? dataAtual : novo.getDt_insercao());
		matriculaGrupo.setDataUltAlt(dataAtual);
		matriculaGrupo.setDataConfirmacao(novo.getDt_confirmacao());
		matriculaGrupo.setSituacaoDetalhe(novo.getSit_detalhe());
		matriculaGrupo.setGrupoEletiva(novo.getGrupo_eletiva());
		matriculaGrupo.setConfirmacaoLider(novo.getConfirmacao_lider());
		matriculaGrupo.setOpcao(!Validacoes.ehNullOuVazio(novo.getOpcao()) ? novo.getOpcao().toString() : null);
		matriculaGrupo.setDisciplinaSubst(novo.getDisciplina_subst());
		matriculaGrupo.setTurmaSubst(novo.getTurma_subst());
		matriculaGrupo.setAlocado(novo.getAlocado());
		matriculaGrupo.setObservacao(novo.getObs());
		matriculaGrupo.setAceiteOnline(Formatador.formataBoolean(Validacoes.ehNullOuVazio(novo.getAceite_online()) ? "N" : novo.getAceite_online()));
		matriculaGrupo.setContexto("Tela de Matricula");

		matriculaGrupo.setVerificaVaga(true);
		matriculaGrupo.setVerificaHorario(true);
		matriculaGrupo.setVerificaPreRequisitos(true);
		matriculaGrupo.setVerificaGrade(true);
		matriculaGrupo.setVerificaMaxReprovacoes(true);
		matriculaGrupo.setVerificaDisciplinaAdapt(true);
		matriculaGrupo.setVerificaPlanoEstudo(true);
		matriculaGrupo.setVerificaCargaHoraria(true);

		// The flush puts the staged row in the database before the procedure reads it by session
		// id.
		repositorio.inserir(matriculaGrupo);
		repositorio.flush();

		Pre_matricula_insert.Params p = new Pre_matricula_insert.Params();

		p.setP_sessao_id(spid);

		// Parâmetros de entrada
		p.setP_aluno(novo.getAluno());
		p.setP_disciplina(novo.getDisciplina());
		// turma is passed unchanged, so an empty string reaches the procedure as an empty string
		// rather than null.
		p.setP_turma(novo.getTurma());
		p.setP_ano(novo.getAno()       != null ? new BigDecimal(novo.getAno().shortValue())        : null);
		p.setP_semestre(novo.getSemestre() != null ? new BigDecimal(novo.getSemestre().byteValue())   : null);
		p.setP_subturma1(novo.getSubturma1());
		p.setP_subturma2(novo.getSubturma2());
		p.setP_serie_ideal(novo.getSerie_ideal() != null ? new BigDecimal(novo.getSerie_ideal().shortValue()) : null);
		p.setP_mens_erro(novo.getMens_erro());
		p.setP_lanc_deb(novo.getLanc_deb() != null ? new BigDecimal(novo.getLanc_deb().longValue()) : null);
		p.setP_confirmada(Validacoes.ehNullOuVazio(novo.getConfirmada()) ? "N" : novo.getConfirmada());
		p.setP_dispensada(Validacoes.ehNullOuVazio(novo.getDispensada()) ? "N" : novo.getDispensada());
		p.setP_manual(Validacoes.ehNullOuVazio(novo.getManual()) ? "S" : novo.getManual());
		p.setP_cobranca_sep(novo.getCobranca_sep());
		p.setP_serie_calculo(novo.getSerie_calculo() != null ? new BigDecimal(novo.getSerie_calculo().shortValue()) : null);
		// A missing insertion date becomes today's date without time, matching the staging row.
		p.setP_dt_insercao(Validacoes.ehNullOuVazio(novo.getDt_insercao()) ? dataAtual : novo.getDt_insercao());
		p.setP_sit_detalhe(novo.getSit_detalhe());
		p.setP_confirma_lider(novo.getConfirmacao_lider());
		p.setP_opcao(!Validacoes.ehNullOuVazio(novo.getOpcao()) ? novo.getOpcao().toString() : null);
		p.setP_disciplina_subst(novo.getDisciplina_subst());
		p.setP_turma_subst(novo.getTurma_subst());
		p.setP_alocado(novo.getAlocado());
		p.setP_obs(novo.getObs());
		p.setP_aceite_online(Validacoes.ehNullOuVazio(novo.getAceite_online()) ? "N" : novo.getAceite_online());
		p.setP_dt_confirmacao(novo.getDt_confirmacao());
		p.setP_ensbas(ensbas ? "S" : "N");
		
		// Sem verificação de vagas
		p.setP_vermaxreprov("S");
		// The only check disabled is vacancy; all the others are still requested.
		p.setP_vervaga("N");
		p.setP_vergrade("S");
		p.setP_verhorario("S");
		p.setP_verprereq("S");
		p.setP_verlimcredito("S");
		p.setP_verdiscipadap("S");
		p.setP_verplanoestudo("S");	
		
		Pre_matricula_insert.execute(repositorio, p);

		// Same failure handling: anything other than "S" throws, with the field appended when
		// present.
		if (!"S".equals(p.getP_sucesso())) {
			String campo = p.getP_campo();
			String msgErro = p.getP_mensagem();

			if (!Validacoes.ehNullOuVazio(campo)) {
				msgErro += "\nCampo: " + campo;
			}

			throw new LyceumException(msgErro);
		}
		// Clears the staged row only after success.
		limpaLyProcessaMatriculaGrupo(spid);
	}

	@Override
	@Transactional
	public void inserirPreMatriculaParaDisciplinasAssociadas(
			Ly_opcoes_oferta opcoesOferta, Ly_oferta_curso ofertaCurso,
			String aluno, Boolean cobrancaSeparada, Boolean alocado) {
		// Student, offer option and course offer are required; the two flags are optional.
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		Validacoes.validarCampoObrigatorio(opcoesOferta, "Opção da Oferta");
		Validacoes.validarCampoObrigatorio(ofertaCurso, "Oferta de Curso");

		// A missing allocation flag means allocated, and a missing separate-billing flag means not
		// billed separately.
		if(Validacoes.ehNullOuVazio(alocado)){
			alocado = true;
		}
		
		if(Validacoes.ehNullOuVazio(cobrancaSeparada)){
			cobrancaSeparada = false;
		}
		
		// The ideal series is computed once for the offer's discipline and class and is shared by
		// every pre-enrollment created below.
		String serieIdealStr = servicoSerie.obterSerieIdeal(aluno,
				ofertaCurso.getDisciplina(), null,
				ofertaCurso.getTurma(),
				ofertaCurso.getAno_ingresso(), ofertaCurso.getPer_ingresso());

		// Only a numeric string is converted; anything else leaves the ideal series null.
		Short serieIdeal = techne.lyceum.util.Validacoes.ehNumerico(serieIdealStr) ? 
				new Short(serieIdealStr)
				: null;

		String serie = Validacoes.ehNullOuVazio(ofertaCurso.getSerie()) ? "1"
				: ofertaCurso.getSerie().toString();

		// The classes come from the offer option's class, year, semester and discipline; a null or
		// empty result aborts before any insert.
		List<Ly_turma> listaTurmas = servicoTurmaDAO
				.listarTurmasDoPrograma(opcoesOferta.getTurma(),
						opcoesOferta.getAno(), opcoesOferta.getSemestre(),
						opcoesOferta.getDisciplina());

		if (Validacoes.ehNullOuVazio(listaTurmas)) {
			throw new LyceumException("Não foram encontradas turmas para prosseguir.");
		}

		// One pre-enrollment per class found, each inserted through preMatriculaInsert with basic
		// education off and the vacancy check on.
		for (Ly_turma turma : listaTurmas) {
			Ly_pre_matricula pmNova = new Ly_pre_matricula();
			// The booleans become the "S"/"N" text the columns store.
			pmNova.setAlocado(Formatador.booleanToCharacterSN(alocado)
					.toString());
			pmNova.setAluno(aluno);
			pmNova.setAno(turma.getAno());
			pmNova.setCobranca_sep(Formatador.booleanToCharacterSN(
					cobrancaSeparada).toString());
			pmNova.setDisciplina(turma.getDisciplina());
			pmNova.setDt_insercao(servicoData.getDataHoraCorrenteDate());
			pmNova.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
			pmNova.setSemestre(turma.getSemestre());
			// The calculation series and the detail situation are resolved per class discipline,
			// so they can differ between classes of the same offer.
			pmNova.setSerie_calculo(servicoDisciplinaMatricula.serieCalculo(aluno, turma.getDisciplina()));
			pmNova.setSerie_ideal(serieIdeal);
			pmNova.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(turma.getCurso(), turma.getTurno(), turma.getCurriculo(), turma.getDisciplina()));
			pmNova.setTurma(turma.getTurma());

			// The offer's ten flexible fields are carried into each pre-enrollment, and the insert
			// path copies them into the staging row.
			pmNova.setFl_field_01(ofertaCurso.getFl_field_01());
			pmNova.setFl_field_02(ofertaCurso.getFl_field_02());
			pmNova.setFl_field_03(ofertaCurso.getFl_field_03());
			pmNova.setFl_field_04(ofertaCurso.getFl_field_04());
			pmNova.setFl_field_05(ofertaCurso.getFl_field_05());
			pmNova.setFl_field_06(ofertaCurso.getFl_field_06());
			pmNova.setFl_field_07(ofertaCurso.getFl_field_07());
			pmNova.setFl_field_08(ofertaCurso.getFl_field_08());
			pmNova.setFl_field_09(ofertaCurso.getFl_field_09());
			pmNova.setFl_field_10(ofertaCurso.getFl_field_10());

			// A failure throws and, within this transaction, undoes the rows already inserted in
			// this loop.
			preMatriculaInsert(pmNova, false);
		}
	}
	
	/**
	 * Overload that writes only the basic-education grade header from the given curriculum data;
	 * it creates no pre-enrollment rows and does not read the student record.
	 */
	@Override
	@Transactional
	public void preMatricularAlunoEnsinoBasico(String curso, String turno, String curriculo, Short serie, 
			String aluno, String unidadeFisica, 
			String turmaPref, Short ano, Byte periodo){
		
		HashMap<String, Object> pars = null;
		Long grade_id = null;
		// Same grade-id lookup as the other overload. grade_id stays null when no series grade
		// matches the preferred class.
		String sqlGradeId = "Select grade_id from ly_grade_serie where curso = :curso and turno = :turno and curriculo = :curriculo and serie = :serie and ano = :ano and grade = :turmapref and semestre = :periodo";
		pars = new HashMap<String, Object>();
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("serie", serie);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("turmapref", turmaPref);
		DataMap row = repositorio.buscaResultadoUnicoSql(sqlGradeId, pars);
		if (row != null) {
			grade_id = row.getLong("grade_id");
		}
		
		Ly_prematgrade ly_prematgrade = new Ly_prematgrade();
		ly_prematgrade.setAluno(aluno);
		ly_prematgrade.setAno(ano);
		ly_prematgrade.setPeriodo(periodo);
		ly_prematgrade.setCurso(curso);
		ly_prematgrade.setTurno(turno);
		ly_prematgrade.setCurriculo(curriculo);
		ly_prematgrade.setSerie(serie);
		ly_prematgrade.setGrade_id(grade_id);
		ly_prematgrade.setFaculdade(unidadeFisica);
		ly_prematgrade.setNum_chamada(null);
		ly_prematgrade.setNum_carteira(null);
		// Inserts the header; call numbers and card numbers start empty.
		servicoPrematgradeDAO.incluir(ly_prematgrade);
	}

}
