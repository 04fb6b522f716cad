/*
 * Runs native SQL queries over the per-year-and-period elective grid (LY_GRA_ELET_ANO_PER) and the
 * elective grade it is filled from (LY_GRADE_ELETIVAS), and inserts grid rows in batch. Each query
 * method adds an AND clause and a named parameter only for filters that are neither null nor
 * empty, then passes the SQL text and DataMap to getRepositorio(). The lookups for course, shift,
 * curriculum, group, discipline and series each take the filters of the ones before them.
 * incluirDisciplinasEmLote reads grade rows through verificaDisciplina, checks each one with
 * verificaDisciplinaCadastrada, and saves new rows through the inherited incluir.
 */
package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGraEletAnoPerDAOBase;
import techne.lyceum.nucleo.tabela.Ly_gra_elet_ano_per;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;

/**
 * Only the queries live here; getRepositorio, incluir and the overridden validarOperacao come from
 * ServicoGraEletAnoPerDAOBase.
 */
@Service("ServicoGraEletAnoPerDAO")
public class ServicoGraEletAnoPerDAOImpl extends ServicoGraEletAnoPerDAOBase implements ServicoGraEletAnoPerDAO {

	@Override
	protected void validarOperacao(Ly_gra_elet_ano_per entidadeVelha,
			Ly_gra_elet_ano_per entidadeNova, OperacaoDAO operacao) {

	}

	/**
	 * Returns grid rows with course name, shift description and discipline name, sorted by course,
	 * year and period. Because the joins are inner, a row is left out when its course, shift or
	 * discipline has no match in VW_CURSO, LY_TURNO or LY_DISCIPLINA.
	 */
	@Override
	public List<Ly_gra_elet_ano_per> listar(Short ano, Byte periodo,
			String curso, String turno, String curriculo, String grupo) {

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT G.*,C.NOME NOME_CURSO,T.DESCRICAO,D.NOME NOME_DISC ");
		sql.append("FROM LY_GRA_ELET_ANO_PER G ");
		sql.append("INNER JOIN VW_CURSO C ON G.CURSO = C.CURSO ");
		sql.append("INNER JOIN LY_TURNO T ON G.TURNO = T.TURNO ");
		sql.append("INNER JOIN LY_DISCIPLINA D ON G.DISCIPLINA = D.DISCIPLINA ");
		// WHERE 1 = 1 lets every optional filter begin with AND. With only curso and turno given,
		// the query ends WHERE 1 = 1 AND G.CURSO = :curso AND G.TURNO = :turno ORDER BY ..., and
		// with no filters every row is returned.
		sql.append("WHERE 1 = 1 ");
		DataMap param = new DataMap();

		if (!ehNullOuVazio(ano)) {
			sql.append("AND G.ANO = :ano ");
			param.param("ano", ano);
		}
		if (!ehNullOuVazio(periodo)) {
			sql.append("AND G.PERIODO = :periodo ");
			param.param("periodo", periodo);
		}
		if (!ehNullOuVazio(curso)) {
			sql.append("AND G.CURSO = :curso ");
			param.param("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql.append("AND G.TURNO = :turno ");
			param.param("turno", turno);
		}
		if (!ehNullOuVazio(curriculo)) {
			sql.append("AND G.CURRICULO = :curriculo ");
			param.param("curriculo", curriculo);
		}
		if (!ehNullOuVazio(grupo)) {
			sql.append("AND G.GRUPO_DISC = :grupo ");
			param.param("grupo", grupo);
		}

		sql.append("ORDER BY G.CURSO,G.ANO,G.PERIODO");

		return getRepositorio().buscarSQLDTO(sql.toString(), param,
				Ly_gra_elet_ano_per.class);
	}

	/**
	 * Finds courses that have at least one elective grade row. DISTINCT turns the many grade rows
	 * of one course into a single entry.
	 */
	@Override
	public List<DataMap> buscarCurso(String curso, String nomeCurso) {
		String sql = new String(
				"SELECT DISTINCT G.CURSO, C.NOME FROM VW_CURSO C INNER JOIN LY_GRADE_ELETIVAS G ON G.CURSO = C.CURSO "
						+ "WHERE 1 = 1 ");

		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql += " AND G.CURSO LIKE :curso ";
			// The code and name match as substrings: curso "ENG" binds "%ENG%", which matches any
			// course code that contains ENG.
			param.put("curso", "%" + curso + "%");
		}
		if (!ehNullOuVazio(nomeCurso)) {
			sql += " AND C.NOME LIKE :nomeCurso ";
			param.put("nomeCurso", "%" + nomeCurso + "%");
		}

		sql += " ORDER BY G.CURSO";

		return getRepositorio().buscarSqlMap(sql, param);
	}

	/**
	 * Lists the distinct shifts in the elective grade with their descriptions, for one course if
	 * one is given. The join with VW_CURSO also drops rows whose course is not in that view.
	 */
	@Override
	public List<DataMap> listarTurno(String curso) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT G.TURNO,T.DESCRICAO ");
		sql.append("FROM LY_GRADE_ELETIVAS G INNER JOIN LY_TURNO T ON G.TURNO = T.TURNO ");
		sql.append("INNER JOIN VW_CURSO C ON G.CURSO = C.CURSO ");
		sql.append("WHERE 1 = 1 ");
		DataMap param = new DataMap();
		if (!ehNullOuVazio(curso)) {
			sql.append("AND G.CURSO = :curso ");
			param.param("curso", curso);
		}
		sql.append("ORDER BY G.TURNO");
		return getRepositorio().buscarSqlMap(sql.toString(), param);
	}

	/**
	 * Lists the distinct curricula in the elective grade for the given course and shift, with
	 * codes in descending order.
	 */
	@Override
	public List<DataMap> listarCurriculo(String curso, String turno) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT CURRICULO ");
		sql.append("FROM LY_GRADE_ELETIVAS ");
		sql.append("WHERE 1 = 1 ");
		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql.append("AND CURSO = :curso ");
			param.param("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql.append("AND TURNO = :turno ");
			param.param("turno", turno);
		}

		sql.append("ORDER BY CURRICULO DESC");

		return getRepositorio().buscarSqlMap(sql.toString(), param);
	}

	/**
	 * Lists the distinct discipline groups, narrowed by course, shift and curriculum when these
	 * are given.
	 */
	@Override
	public List<DataMap> listarGruposDisciplinas(String curso, String turno,
			String curriculo) {
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT DISTINCT GRUPO_DISC ");
		sql.append("FROM LY_GRADE_ELETIVAS ");
		sql.append("WHERE 1=1 ");
		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql.append("AND CURSO = :curso ");
			param.put("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql.append("AND TURNO = :turno ");
			param.put("turno", turno);
		}
		if (!ehNullOuVazio(curriculo)) {
			sql.append("AND CURRICULO = :curriculo ");
			param.put("curriculo", curriculo);
		}

		sql.append("ORDER BY GRUPO_DISC");
		return getRepositorio().buscarSqlMap(sql.toString(), param);
	}

	/**
	 * Builds a DESCRICAO column from the discipline code, " - " and the name. There is no
	 * DISTINCT, so a discipline that appears in several grade rows passing the filters is returned
	 * once for each row.
	 */
	@Override
	public List<DataMap> listarDisciplina(String curso, String turno,
			String curriculo, String grupoDisciplina) {

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT G.DISCIPLINA, D.NOME, G.DISCIPLINA + ' - ' + D.NOME as DESCRICAO ");
		sql.append("FROM LY_DISCIPLINA D ");
		sql.append("INNER JOIN LY_GRADE_ELETIVAS G ON G.DISCIPLINA = D.DISCIPLINA ");
		sql.append("WHERE 1 = 1 ");
		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql.append("AND CURSO = :curso ");
			param.param("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql.append("AND TURNO = :turno ");
			param.param("turno", turno);
		}
		if (!ehNullOuVazio(curriculo)) {
			sql.append("AND CURRICULO = :curriculo ");
			param.param("curriculo", curriculo);
		}
		if (!ehNullOuVazio(grupoDisciplina)) {
			sql.append("AND GRUPO_DISC = :grupoDisciplina ");
			param.param("grupoDisciplina", grupoDisciplina);
		}

		sql.append("ORDER BY G.DISCIPLINA");

		return getRepositorio().buscarSqlMap(sql.toString(), param);

	}

	/**
	 * Lists the distinct ideal series for the given filters. Rows with no SERIE_IDEAL are
	 * excluded, so the list holds only real values.
	 */
	@Override
	public List<DataMap> listarSerie(String curso, String turno,
			String curriculo, String grupoDisciplina, String disciplina) {

		StringBuilder sql11 = new StringBuilder();
		sql11.append("SELECT DISTINCT SERIE_IDEAL ");
		sql11.append("FROM LY_GRADE_ELETIVAS ");
		sql11.append("WHERE 1 = 1 ");
		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql11.append("AND CURSO = :curso ");
			param.param("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql11.append("AND TURNO = :turno ");
			param.param("turno", turno);
		}
		if (!ehNullOuVazio(curriculo)) {
			sql11.append("AND CURRICULO = :curriculo ");
			param.param("curriculo", curriculo);
		}
		if (!ehNullOuVazio(grupoDisciplina)) {
			sql11.append("AND GRUPO_DISC = :grupoDisciplina ");
			param.param("grupoDisciplina", grupoDisciplina);
		}
		if (!ehNullOuVazio(disciplina)) {
			sql11.append("AND DISCIPLINA = :disciplina ");
			param.param("disciplina", disciplina);
		}

		sql11.append(" AND SERIE_IDEAL IS NOT NULL ORDER BY SERIE_IDEAL");

		return getRepositorio().buscarSqlMap(sql11.toString(), param);

	}

	/**
	 * Loads the elective grade rows of one course, shift, curriculum and group, with the columns
	 * incluirDisciplinasEmLote copies into new grid rows. Each filter applies only when given, so
	 * with all four empty the whole table is returned.
	 */
	@Transactional
	public List<Ly_grade_eletivas> verificaDisciplina(String curso,
			String turno, String curriculo, String grupo) {
		StringBuilder sql2 = new StringBuilder();
		sql2.append("SELECT CURSO, TURNO, CURRICULO, GRUPO_DISC, DISCIPLINA, SERIE_IDEAL ");
		sql2.append("FROM LY_GRADE_ELETIVAS ");
		sql2.append("WHERE 1 = 1 ");

		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql2.append("AND CURSO = :curso ");
			param.param("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql2.append("AND TURNO = :turno ");
			param.param("turno", turno);
		}
		if (!ehNullOuVazio(curriculo)) {
			sql2.append("AND CURRICULO = :curriculo ");
			param.param("curriculo", curriculo);
		}
		if (!ehNullOuVazio(grupo)) {
			sql2.append("AND GRUPO_DISC = :grupo ");
			param.param("grupo", grupo);
		}

		return getRepositorio().buscarSQLDTO(sql2.toString(), param,
				Ly_grade_eletivas.class);
	}

	/**
	 * Copies every elective grade row of the chosen course, shift, curriculum and group into the
	 * grid for the chosen year and period. No row is skipped: any failing row ends the whole call
	 * with an exception.
	 */
	@Override
	@Transactional
	public void incluirDisciplinasEmLote(Short ano, Byte periodo, String curso,
			String turno, String curriculo, String grupo) {

		// All six filters must be present. This check comes before Short.toString(ano) and
		// Byte.toString(periodo), which unbox their arguments and would throw NullPointerException
		// on null.
		if (ehNullOuVazio(ano) || ehNullOuVazio(periodo) || ehNullOuVazio(curso)
				|| ehNullOuVazio(turno) || ehNullOuVazio(curriculo)
				|| ehNullOuVazio(grupo)) {

			throw new LyceumException(
					MensagemLyceum.get("É necessário selecionar os filtros acima para prosseguir."));

		} else {
			Validacoes.validarCampoObrigatorio(Short.toString(ano), "Ano");
			Validacoes.validarCampoObrigatorio(Byte.toString(periodo), "Periodo");
			Validacoes.validarCampoObrigatorio(curso, "Curso");
			Validacoes.validarCampoObrigatorio(turno, "Turno");
			Validacoes.validarCampoObrigatorio(curriculo, "Curriculo");
			Validacoes.validarCampoObrigatorio(grupo, "Grupo");

			List<Ly_grade_eletivas> gradeEletivas = verificaDisciplina(curso, turno, curriculo, grupo);

			// An empty grade for these filters is an error, not a no-op.
			if (!ehNullOuVazio(gradeEletivas)) {
				for (Ly_grade_eletivas gradeEletiva : gradeEletivas) {
					// A grade row without an ideal series is rejected, because the series is part
					// of the key that verificaDisciplinaCadastrada compares and is copied into the
					// new row.
					if (gradeEletiva.getSerie_ideal() == null) {
						throw new LyceumException(
								MensagemLyceum.get("ServicoGraEletAnoPerDAO.validarOperacao.serieIdeal"));

					} else {
						String disciplina = gradeEletiva.getDisciplina();
						Short serieIdeal = gradeEletiva.getSerie_ideal();
						boolean existe = verificaDisciplinaCadastrada(ano,
								periodo, curso, turno, curriculo, grupo,
								disciplina, serieIdeal);
						// A row is inserted only when the lookup returns false. A true result
						// throws and stops the rest of the loop.
						if (!existe) {
							Ly_gra_elet_ano_per novo = new Ly_gra_elet_ano_per();
							novo.setAno(ano);
							novo.setPeriodo(periodo);
							novo.setCurso(curso);
							novo.setTurno(turno);
							novo.setCurriculo(curriculo);
							novo.setGrupo_disc(grupo);
							novo.setDisciplina(disciplina);
							novo.setSerie_ideal(serieIdeal);
							// Example: take three grade rows where the third is already in the
							// grid for that year and period. The first two are passed to incluir
							// and the third throws. LyceumException is thrown without a throws
							// clause, so it is unchecked. Under Spring's default rules, when the
							// call comes through the proxy, the transaction rolls back the two
							// inserts.
							incluir(novo);
						} else {
							throw new LyceumException(
									MensagemLyceum.get("ServicoGraEletAnoPerDAO.validarOperacao.verificarDisciplinaCadastrada"));
						}
					}
				}

			} else {
				throw new LyceumException(
						MensagemLyceum.get("ServicoGraEletAnoPerDAO.validarOperacao.verificarDisciplinaExiste"));
			}
		}
	}

	/**
	 * Tells whether the grid already holds this exact year, period, course, shift, curriculum,
	 * group, discipline and series. Every parameter is bound and compared with =, so a null
	 * argument never matches in SQL and gives false.
	 */
	@Transactional
	public boolean verificaDisciplinaCadastrada(Short ano, Byte periodo,
			String curso, String turno, String curriculo, String grupo,
			String disciplina, Short serieIdeal) {

		DataMap parameters = new DataMap();
		String sql = new String(
				"SELECT 1 "
						+ "FROM LY_GRA_ELET_ANO_PER "
						+ "WHERE CURSO = :curso "
						+ "AND TURNO = :turno  "
						+ "AND CURRICULO = :curriculo "
						+ "AND GRUPO_DISC = :grupo "
						+ "AND DISCIPLINA = :disciplina "
						+ "AND SERIE_IDEAL = :serieIdeal "
						+ "AND ANO = :ano "
						+ "AND PERIODO = :periodo ");

		parameters.param("ano", ano);
		parameters.param("periodo", periodo);
		parameters.param("curso", curso);
		parameters.param("turno", turno);
		parameters.param("curriculo", curriculo);
		parameters.param("grupo", grupo);
		parameters.param("disciplina", disciplina);
		parameters.param("serieIdeal", serieIdeal);

		return getRepositorio().existeRegistroSql(sql, parameters);

	}

	/**
	 * Fetches the single grid row that matches whichever of course, shift, curriculum, discipline
	 * and group are given. Year and period are not among the filters.
	 */
	@Override
	public Ly_gra_elet_ano_per obter(String curso, String turno, String curriculo,
			String disciplina, String grupo) {

		String sql = "SELECT * from LY_GRA_ELET_ANO_PER " + "where 1=1 ";
		DataMap param = new DataMap();

		if (!ehNullOuVazio(curso)) {
			sql += "and curso = :curso ";
			param.put("curso", curso);
		}
		if (!ehNullOuVazio(turno)) {
			sql += "and turno = :turno ";
			param.put("turno", turno);
		}
		if (!ehNullOuVazio(curriculo)) {
			sql += "and curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		if (!ehNullOuVazio(disciplina)) {
			sql += "and disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		if (!ehNullOuVazio(grupo)) {
			sql += "and GRUPO_DISC = :grupo ";
			param.put("grupo", grupo);
		}

		return (Ly_gra_elet_ano_per) getRepositorio().buscarResultadoUnicoSQLDTO(sql,
				param, Ly_gra_elet_ano_per.class);
	}

}
