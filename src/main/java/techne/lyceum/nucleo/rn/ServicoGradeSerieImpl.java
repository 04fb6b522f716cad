/*
 * Creates, updates and removes LY_GRADE_SERIE grades and answers the read-only queries around
 * them. Writes load the stored row through obter, copy the caller's DataMap into an entity with
 * lower-cased keys, and hand the entity to servicoGradeSerieDAO. Reads build SQL through filtro,
 * which appends a condition and binds its named parameter only when the value is present, so a
 * null or empty filter simply drops out. The counts share contar, which turns a missing result
 * into zero. TURMAS_VIGENTES is the shared FROM/WHERE tail for a grade's open turmas.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.util.Validacoes;

/**
 * Grades (LY_GRADE_SERIE): writes go through servicoGradeSerieDAO, lookups are parameterised SQL. The
 * form lookups follow their callers (CurriculoONImpl, MatriculaONImpl): unidade de ensino, unidade
 * física, docente (NUM_FUNC), ano, período, curso, turno, currículo, série.
 */
@Service("servicoGradeSerie")
@Transactional
public class ServicoGradeSerieImpl implements ServicoGradeSerie {

	/**
	 * Used for every read and for loading the stored row before a change; all writes go through
	 * the DAO below.
	 */
	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoGradeSerieDAO servicoGradeSerieDAO;

	/** Current turmas of a grade: linked through LY_GRADE_TURMA and still open. */
	private static final String TURMAS_VIGENTES = " FROM LY_GRADE_TURMA gt INNER JOIN LY_TURMA t ON t.DISCIPLINA = gt.DISCIPLINA"
			+ " AND t.TURMA = gt.TURMA AND t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE"
			+ " WHERE gt.GRADE_ID = :cd AND t.SIT_TURMA = 'Aberta' ";

	/**
	 * Only a null item is rejected here. Every key of the item, grade_id included if present, is
	 * copied into the new entity. The code returned is the grade_id of the entity that incluir
	 * gives back.
	 */
	public Long cadastrarGradeSerie(DataMap item) {
		if (item == null) {
			throw new LyceumException("Dados da grade não informados.");
		}
		Ly_grade_serie nova = new Ly_grade_serie();
		copiar(item, nova);
		return servicoGradeSerieDAO.incluir(nova).getGrade_id();
	}

	public void alterarGradeSerie(DataMap item) {
		// A null item gives a null code, which is handed to obter's required-field check before
		// copiar runs.
		Long cd = item == null ? null : item.getLong("grade_id");
		Ly_grade_serie velha = obter(cd);
		Ly_grade_serie nova = new Ly_grade_serie();
		// Starting from the stored values means any column absent from item keeps its current
		// value. velha stays untouched, so the DAO receives both the before and the after state.
		nova.putAll(velha);
		copiar(item, nova);
		servicoGradeSerieDAO.alterar(velha, nova);
	}

	public void removerGradeSerie(Long cd) {
		// obter throws when no such grade exists, so nothing reaches the DAO in that case.
		servicoGradeSerieDAO.remover(obter(cd));
	}

	private Ly_grade_serie obter(Long cd) {
		// Shared by the update and the removal; a code with no row fails with a LyceumException
		// naming it, e.g. "Grade 15 não existe.".
		Validacoes.validarCampoObrigatorio(cd, "Código da Grade Série");
		Ly_grade_serie gs = repositorio.buscarPorId(cd, Ly_grade_serie.class);
		if (gs == null) {
			throw new LyceumException("Grade " + cd + " não existe.");
		}
		return gs;
	}

	/** Entity values live under lower-case keys. */
	private static void copiar(DataMap item, Ly_grade_serie gs) {
		// Keys are lower-cased on the way in, e.g. "GRADE_ID" becomes "grade_id". If item holds
		// two keys differing only in case, the one iterated last wins.
		for (Map.Entry<String, Object> e : item.entrySet()) {
			gs.put(e.getKey().toLowerCase(), e.getValue());
		}
	}

	public List<DataMap> listarGradesSerie(Long cd, String grade, String curso, String turno, String curriculo,
			Short serie, Short ano, Byte semestre, String unidadeResponsavel, Long coordenador, Date dtInicio, Date dtFim,
			String situacaoTurma, Boolean temHorario, String gradeLike, String curriculoLike, String unidadeResponsavelLike,
			String unidadeFisicaLike, String dependencia, List<String> gruposCurso, List<String> situacoesTurma,
			String tipoUnidadeEnsino, String ordenacao) {
		// Delegates with null for all ten flex-field filters, so none of FL_FIELD_01..10 is
		// applied.
		return listarGradesSerie(cd, grade, curso, turno, curriculo, serie, ano, semestre, unidadeResponsavel, coordenador,
				dtInicio, dtFim, situacaoTurma, temHorario, gradeLike, curriculoLike, unidadeResponsavelLike,
				unidadeFisicaLike, dependencia, gruposCurso, situacoesTurma, tipoUnidadeEnsino, ordenacao, null, null, null,
				null, null, null, null, null, null, null);
	}

	/** The ten additional filters match the grade's flex fields FL_FIELD_01..10. */
	public List<DataMap> listarGradesSerie(Long cd, String grade, String curso, String turno, String curriculo,
			Short serie, Short ano, Byte semestre, String unidadeResponsavel, Long coordenador, Date dtInicio, Date dtFim,
			String situacaoTurma, Boolean temHorario, String gradeLike, String curriculoLike, String unidadeResponsavelLike,
			String unidadeFisicaLike, String dependencia, List<String> gruposCurso, List<String> situacoesTurma,
			String tipoUnidadeEnsino, String ordenacao, String fl1, String fl2, String fl3, String fl4, String fl5,
			String fl6, String fl7, String fl8, String fl9, String fl10) {
		// The LEFT JOINs keep grades with no matching course or coordinator, which then have a
		// null NOME_CURSO or NOME_COORDENADOR. WHERE 1 = 1 lets every filter start with AND.
		StringBuilder sql = new StringBuilder("SELECT gs.*, c.NOME AS NOME_CURSO, d.NOME_COMPL AS NOME_COORDENADOR"
				+ " FROM LY_GRADE_SERIE gs LEFT JOIN LY_CURSO c ON c.CURSO = gs.CURSO"
				+ " LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = gs.NUM_FUNC WHERE 1 = 1");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "gs.GRADE_ID = :cd", "cd", cd);
		filtro(sql, p, "gs.GRADE = :grade", "grade", grade);
		filtro(sql, p, "gs.CURSO = :curso", "curso", curso);
		filtro(sql, p, "gs.TURNO = :turno", "turno", turno);
		filtro(sql, p, "gs.CURRICULO = :curriculo", "curriculo", curriculo);
		filtro(sql, p, "gs.SERIE = :serie", "serie", serie);
		filtro(sql, p, "gs.ANO = :ano", "ano", ano);
		filtro(sql, p, "gs.SEMESTRE = :semestre", "semestre", semestre);
		filtro(sql, p, "gs.UNIDADE_RESPONSAVEL = :uniResp", "uniResp", unidadeResponsavel);
		filtro(sql, p, "gs.NUM_FUNC = :coord", "coord", coordenador);
		// Together the two date filters keep grades lying inside the range: starting on or after
		// dtInicio and ending on or before dtFim.
		filtro(sql, p, "gs.DT_INICIO >= :dtInicio", "dtInicio", dtInicio);
		filtro(sql, p, "gs.DT_FIM <= :dtFim", "dtFim", dtFim);
		// An open EXISTS prefix over the grade's turmas, correlated on gs.GRADE_ID; each use
		// appends its own turma condition and the closing parenthesis.
		String turmas = "EXISTS (SELECT 1 FROM LY_GRADE_TURMA gt INNER JOIN LY_TURMA t ON t.DISCIPLINA = gt.DISCIPLINA"
				+ " AND t.TURMA = gt.TURMA AND t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE WHERE gt.GRADE_ID = gs.GRADE_ID AND ";
		// Keeps grades with at least one turma in the given situation, not only grades whose
		// turmas all have it.
		filtro(sql, p, turmas + "t.SIT_TURMA = :sitTurma)", "sitTurma", situacaoTurma);
		// true keeps grades with at least one turma having TEM_HORARIO = 'S'. false keeps all the
		// others, including grades with no turmas at all. The literal needs no bound parameter.
		if (temHorario != null) {
			sql.append(temHorario ? " AND " : " AND NOT ").append(turmas).append("t.TEM_HORARIO = 'S')");
		}
		// like returns null for an empty pattern, so filtro skips it; otherwise "MAT" becomes
		// "%MAT%", a substring match.
		filtro(sql, p, "gs.GRADE LIKE :gradeLike", "gradeLike", like(gradeLike));
		filtro(sql, p, "gs.CURRICULO LIKE :currLike", "currLike", like(curriculoLike));
		filtro(sql, p, "gs.UNIDADE_RESPONSAVEL LIKE :uniRespLike", "uniRespLike", like(unidadeResponsavelLike));
		filtro(sql, p, "gs.FACULDADE LIKE :uniFisLike", "uniFisLike", like(unidadeFisicaLike));
		filtro(sql, p, "gs.DEPENDENCIA = :dependencia", "dependencia", dependencia);
		// Because c is LEFT JOINed, this filter also drops grades without a matching course, whose
		// c.GRUPO_CURSO is null.
		filtro(sql, p, "c.GRUPO_CURSO IN (:grupos)", "grupos", gruposCurso);
		// The same correlated turma test as the single situation above, but with the whole list
		// bound to IN.
		filtro(sql, p, turmas + "t.SIT_TURMA IN (:sitTurmas))", "sitTurmas", situacoesTurma);
		filtro(sql, p, "EXISTS (SELECT 1 FROM LY_UNIDADE_ENSINO ue WHERE ue.UNIDADE_ENS = gs.UNIDADE_RESPONSAVEL AND ue.TIPO = :tipoUe)",
				"tipoUe", tipoUnidadeEnsino);
		String[] fl = { fl1, fl2, fl3, fl4, fl5, fl6, fl7, fl8, fl9, fl10 };
		// Column and parameter share a name. i = 0 gives FL_FIELD_01 and i = 9 gives FL_FIELD_10,
		// because the zero is padded only while i is below 9.
		for (int i = 0; i < fl.length; i++) {
			String col = "FL_FIELD_" + (i < 9 ? "0" : "") + (i + 1);
			filtro(sql, p, "gs." + col + " = :" + col, col, fl[i]);
		}
		// The sort column is a name, not a value: only plain column names are accepted.
		boolean ordena = ordenacao != null && ordenacao.matches("[A-Za-z_][A-Za-z0-9_.]*( (?i:asc|desc))?");
		sql.append(" ORDER BY ").append(ordena ? ordenacao : "gs.ANO DESC, gs.SEMESTRE DESC, gs.GRADE");
		return repositorio.buscarSqlMap(sql.toString(), p);
	}

	/**
	 * The condition must refer to :nome. Since filtro binds only what it appends, the SQL text and
	 * the map always agree, and a name used twice in one condition needs just one entry.
	 */
	private static void filtro(StringBuilder sql, Map<String, Object> p, String condicao, String nome, Object valor) {
		if (!Validacoes.ehNullOuVazio(valor)) {
			sql.append(" AND ").append(condicao);
			p.put(nome, valor);
		}
	}

	private static String like(String s) {
		return Validacoes.ehNullOuVazio(s) ? null : "%" + s + "%";
	}

	public Boolean existeGradeSerie(Long cd) {
		// A null code answers false without querying.
		return cd != null && repositorio.existeId(cd, Ly_grade_serie.class);
	}

	public List<DataMap> listarUnidadesFisicas() {
		// Lookup lists share the codigo/descricao aliases; this one lists every unidade física,
		// sorted by full name.
		return repositorio.buscarSqlMap("SELECT UNIDADE_FIS AS codigo, NOME_COMP AS descricao FROM LY_UNIDADE_FISICA ORDER BY NOME_COMP");
	}

	public List<DataMap> listarUnidadesResponsaveis() {
		return repositorio.buscarSqlMap("SELECT UNIDADE_ENS AS codigo, NOME_COMP AS descricao FROM LY_UNIDADE_ENSINO ORDER BY NOME_COMP");
	}

	/** Active docentes, of the unidade de ensino and with a class in the unidade física when given. */
	public List<DataMap> listarDocentes(String unidadeEns, String unidadeFis) {
		StringBuilder sql = new StringBuilder("SELECT d.NUM_FUNC AS codigo, d.NOME_COMPL AS descricao FROM LY_DOCENTE d WHERE d.ATIVO = 'S'");
		Map<String, Object> p = new HashMap<String, Object>();
		// A docente belongs to the unidade de ensino through its own FACULDADE or through a
		// LY_DOCENTE_UNIDADE link; :uniEns appears twice but is bound once.
		filtro(sql, p, "(d.FACULDADE = :uniEns OR EXISTS (SELECT 1 FROM LY_DOCENTE_UNIDADE du WHERE du.NUM_FUNC = d.NUM_FUNC AND du.FACULDADE = :uniEns))",
				"uniEns", unidadeEns);
		// When a unidade física is given, only docentes with some turma there are kept.
		filtro(sql, p, "EXISTS (SELECT 1 FROM LY_TURMA t WHERE t.NUM_FUNC = d.NUM_FUNC AND t.FACULDADE = :uniFis)", "uniFis", unidadeFis);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY d.NOME_COMPL").toString(), p);
	}

	public List<DataMap> listarAnos() {
		return repositorio.buscarSqlMap("SELECT DISTINCT ANO AS ano FROM LY_PERIODO_LETIVO ORDER BY ANO DESC");
	}

	public List<DataMap> listarPeriodos(Short ano) {
		// Without a year, the distinct periods of all years come back.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT PERIODO AS periodo FROM LY_PERIODO_LETIVO WHERE 1 = 1");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "ANO = :ano", "ano", ano);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY PERIODO").toString(), p);
	}

	/** Courses of the unidade de ensino that have a curriculum offered in the unidade física. */
	public List<DataMap> listarCursos(String unidadeEns, String unidadeFis) {
		StringBuilder sql = new StringBuilder("SELECT c.CURSO AS codigo, c.NOME AS descricao FROM LY_CURSO c WHERE 1 = 1");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "c.FACULDADE = :uniEns", "uniEns", unidadeEns);
		filtro(sql, p, "EXISTS (SELECT 1 FROM LY_CURRICULO_UNIDADE_FISICA cf WHERE cf.CURSO = c.CURSO AND cf.FACULDADE = :uniFis)",
				"uniFis", unidadeFis);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY c.NOME").toString(), p);
	}

	public List<DataMap> listarTurnos() {
		return repositorio.buscarSqlMap("SELECT TURNO AS codigo, DESCRICAO AS descricao FROM LY_TURNO ORDER BY TURNO");
	}

	/** Curricula of the units' courses already in force in the given year and period. */
	public List<DataMap> listarCurriculos(String unidadeEns, String unidadeFis, Short ano, Byte periodo) {
		StringBuilder sql = new StringBuilder("SELECT cr.CURSO AS curso, cr.TURNO AS turno, cr.CURRICULO AS curriculo"
				+ " FROM LY_CURRICULO cr INNER JOIN LY_CURSO c ON c.CURSO = cr.CURSO WHERE 1 = 1");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "c.FACULDADE = :uniEns", "uniEns", unidadeEns);
		filtro(sql, p, "EXISTS (SELECT 1 FROM LY_CURRICULO_UNIDADE_FISICA cf WHERE cf.CURSO = cr.CURSO AND cf.TURNO = cr.TURNO"
				+ " AND cf.CURRICULO = cr.CURRICULO AND cf.FACULDADE = :uniFis)", "uniFis", unidadeFis);
		// A curriculum counts as in force when its starting year ANO_INI is not after the chosen
		// year.
		filtro(sql, p, "cr.ANO_INI <= :ano", "ano", ano);
		if (ano != null && periodo != null) {
			// With a period as well, a curriculum starting in that same year also needs SEM_INI
			// null or not later than the period. E.g. ano 2024, periodo 1 keeps ANO_INI 2023 with
			// SEM_INI 2 but drops ANO_INI 2024 with SEM_INI 2. The :ano used here relies on the
			// year filter just above having bound it.
			sql.append(" AND (cr.ANO_INI < :ano OR cr.SEM_INI IS NULL OR cr.SEM_INI <= :periodo)");
			p.put("periodo", periodo);
		}
		return repositorio.buscarSqlMap(sql.append(" ORDER BY cr.CURSO, cr.TURNO, cr.CURRICULO").toString(), p);
	}

	public List<DataMap> listarSeries() {
		return repositorio.buscarSqlMap("SELECT DISTINCT SERIE AS serie FROM LY_SERIE ORDER BY SERIE");
	}

	public List<DataMap> listarTurmas(String unidadeEns, String unidadeFis, Long docente, Short ano, Byte periodo,
			String curso, String turno, String curriculo, Short serie) {
		// DISTINCT because the same turma code repeats across disciplines and periods; deactivated
		// turmas never appear.
		StringBuilder sql = new StringBuilder("SELECT DISTINCT t.TURMA AS turma FROM LY_TURMA t WHERE t.SIT_TURMA <> 'Desativada'");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "t.UNIDADE_RESPONSAVEL = :uniEns", "uniEns", unidadeEns);
		filtro(sql, p, "t.FACULDADE = :uniFis", "uniFis", unidadeFis);
		filtro(sql, p, "t.NUM_FUNC = :docente", "docente", docente);
		filtro(sql, p, "t.ANO = :ano", "ano", ano);
		filtro(sql, p, "t.SEMESTRE = :periodo", "periodo", periodo);
		filtro(sql, p, "t.CURSO = :curso", "curso", curso);
		filtro(sql, p, "t.TURNO = :turno", "turno", turno);
		filtro(sql, p, "t.CURRICULO = :curriculo", "curriculo", curriculo);
		filtro(sql, p, "t.SERIE = :serie", "serie", serie);
		return repositorio.buscarSqlMap(sql.append(" ORDER BY t.TURMA").toString(), p);
	}

	public Long obtemTotalAlunosPrematgrade(Long idGrade) {
		// contar first runs the required-field check on the grade code.
		return contar("SELECT COUNT(*) FROM LY_PREMATGRADE WHERE GRADE_ID = :cd", idGrade, null);
	}

	/** Whether another student already uses the card number in the grade (called with grade, aluno, número). */
	public Boolean existeCarteiraPrematgrade(Long idGrade, String aluno, String numCarteira) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("cd", idGrade);
		p.put("aluno", aluno);
		p.put("carteira", numCarteira);
		// The student's own row is excluded, so re-saving a student's current card is no clash. A
		// null aluno makes ALUNO <> NULL unknown for every row, so nothing is found.
		return repositorio.existeRegistroSql("SELECT 1 FROM LY_PREMATGRADE WHERE GRADE_ID = :cd AND NUM_CARTEIRA = :carteira"
				+ " AND ALUNO <> :aluno", p);
	}

	/** Grades with their capacity, students enrolled (LY_MATGRADE 'Matriculado') and places left. */
	public List<DataMap> listarVagasGradeSerie(String curso, String turno, String curriculo, Short serie, Short ano,
			Byte semestre, String grade, String unidadeEns, String unidadeFis, QueryAttributes atributos) {
		// The counting select is wrapped as the derived table v, so the outer ORDER BY sees plain
		// column names, MATRICULADOS included.
		StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT gs.GRADE_ID, gs.GRADE, gs.CURSO, gs.TURNO, gs.CURRICULO,"
				+ " gs.SERIE, gs.ANO, gs.SEMESTRE, gs.UNIDADE_RESPONSAVEL, gs.FACULDADE, gs.CAPACIDADE, (SELECT COUNT(*) FROM LY_MATGRADE mg"
				+ " WHERE mg.GRADE_ID = gs.GRADE_ID AND mg.SIT_MATGRADE = 'Matriculado') AS MATRICULADOS FROM LY_GRADE_SERIE gs WHERE 1 = 1");
		Map<String, Object> p = new HashMap<String, Object>();
		filtro(sql, p, "gs.CURSO = :curso", "curso", curso);
		filtro(sql, p, "gs.TURNO = :turno", "turno", turno);
		filtro(sql, p, "gs.CURRICULO = :curriculo", "curriculo", curriculo);
		filtro(sql, p, "gs.SERIE = :serie", "serie", serie);
		filtro(sql, p, "gs.ANO = :ano", "ano", ano);
		filtro(sql, p, "gs.SEMESTRE = :semestre", "semestre", semestre);
		filtro(sql, p, "gs.GRADE = :grade", "grade", grade);
		filtro(sql, p, "gs.UNIDADE_RESPONSAVEL = :uniEns", "uniEns", unidadeEns);
		filtro(sql, p, "gs.FACULDADE = :uniFis", "uniFis", unidadeFis);
		sql.append(") v");
		if (atributos == null || atributos.getSort() == null) {
			sql.append(" ORDER BY GRADE");
		}
		List<DataMap> grades = repositorio.buscarSqlMap(sql.toString(), p, atributos);
		for (DataMap g : grades) {
			// VAGAS is capacity minus enrolled, floored at zero: capacity 30 with 32 enrolled
			// gives 0, and with 25 enrolled gives 5. A null capacity gives a null VAGAS.
			Long capacidade = g.getLong("CAPACIDADE");
			g.put("VAGAS", capacidade == null ? null : Long.valueOf(Math.max(0L, capacidade - g.getLong("MATRICULADOS"))));
		}
		return grades;
	}

	public Long obtemTotalTurmasDisciplinasVigentesDaGradeSerie(Long cd, List<String> codigosDisciplinas) {
		// contar appends its discipline filter through the gt alias, which TURMAS_VIGENTES
		// provides; this is the only count that passes disciplines.
		return contar("SELECT COUNT(*)" + TURMAS_VIGENTES, cd, codigosDisciplinas);
	}

	public Long obterTotalAlunosAtivosDaGradeSerie(Long cd) {
		// Counts every LY_MATGRADE row of the grade whose student is 'Ativo', whatever its
		// SIT_MATGRADE.
		return contar("SELECT COUNT(*) FROM LY_MATGRADE mg INNER JOIN LY_ALUNO a ON a.ALUNO = mg.ALUNO"
				+ " WHERE mg.GRADE_ID = :cd AND a.SIT_ALUNO = 'Ativo'", cd, null);
	}

	public Long obterTotalAlunosMatriculadosDaGradeSerie(Long cd) {
		return contar("SELECT COUNT(*) FROM LY_MATGRADE WHERE GRADE_ID = :cd AND SIT_MATGRADE = 'Matriculado'", cd, null);
	}

	/**
	 * The sql must end in a WHERE clause so the discipline condition can be appended. :cd is
	 * always bound, and a null result becomes 0.
	 */
	private Long contar(String sql, Long cd, List<String> disciplinas) {
		Validacoes.validarCampoObrigatorio(cd, "Código da Grade Série");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("cd", cd);
		// A null or empty discipline list means all disciplines.
		if (!Validacoes.ehNullOuVazio(disciplinas)) {
			sql += " AND gt.DISCIPLINA IN (:disciplinas)";
			p.put("disciplinas", disciplinas);
		}
		Number n = repositorio.buscaPrimeiroCampoSql(sql, p);
		return n == null ? 0L : n.longValue();
	}

	/** Summary of the grade's current turmas: how many, first start, last end and whether any has a timetable. */
	public DataMap obtemCamposTurmasDisciplinasVigentesDaGradeSerie(Long cd) {
		// There is no required-field check here, unlike contar. With no open turmas, or a null
		// code, COUNT is 0 and the MIN/MAX columns are null.
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("cd", cd);
		return repositorio.buscaResultadoUnicoSql("SELECT COUNT(*) AS QTD_TURMAS, MIN(t.DT_INICIO) AS DT_INICIO,"
				+ " MAX(t.DT_FIM) AS DT_FIM, MAX(t.TEM_HORARIO) AS TEM_HORARIO, MAX(t.NIVEL_PRESENCA) AS NIVEL_PRESENCA,"
				+ " MAX(t.DURACAO_AULA) AS DURACAO_AULA" + TURMAS_VIGENTES, p);
	}

	public DataMap obtemCamposCursoDaGradeSerie(Long cd) {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("cd", cd);
		// This is an INNER JOIN, so a grade whose CURSO has no LY_CURSO row, or a code that does
		// not exist, matches nothing.
		return repositorio.buscaResultadoUnicoSql("SELECT c.CURSO, c.NOME, c.FACULDADE, c.TIPO, c.MODALIDADE, c.GRUPO_CURSO"
				+ " FROM LY_GRADE_SERIE gs INNER JOIN LY_CURSO c ON c.CURSO = gs.CURSO WHERE gs.GRADE_ID = :cd", p);
	}
}
