package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name servicoTurma, which other beans use to look it up.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;

	@Override
	public List<DataMap> listarTurmasVwDisciplTurma(final String disciplina,
			final Short ano, final Byte periodo) {
		// The base query already has a WHERE, so each optional filter is appended as an "and"
		// clause ending in a space. Each parameter is put only when its clause is appended, which
		// keeps placeholders and map keys in step. With all three arguments null or empty, every
		// open class with a non-blank TURMA is returned.
		StringBuilder sql = new StringBuilder(
				" SELECT DISTINCT TURMA FROM VW_DISCIPL_TURMA WHERE SIT_TURMA = 'Aberta' and TURMA <> '' ");
		final DataMap param = new DataMap();

		// A filter is skipped on null or empty input rather than matched against null.
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql.append("and SEMESTRE = :periodo ");
			param.put("periodo", periodo);
		}

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql.append("and ANO = :ano ");
			param.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append("and disciplina = :disciplina ");
			param.put("disciplina", disciplina);
		}

		return repositorio.buscarSqlMap(sql.toString(), param);

	}

	/**
	 * Lists grade series, one row per grade, filtered by whichever arguments are non-null. GRADE,
	 * FACULDADE and DEPENDENCIA are each returned under two aliases, so callers may read either
	 * name.
	 */
	@Override
	public List<DataMap> listarGruposTurmaSerie(final Short ano,
			final Byte periodo, final String codUnidadeEnsino,
			final String codCurso, final String codTurno,
			final String codCurriculo, final Short codSerie,
			final String codDisciplina, final String codTurma,
			final Long codDocente, final Long codCoordenador,
			final String codUnidadeFisica, final String codDependencia,
			final QueryAttributes queryAttributes) {

		// Every filter has the form (:x is null OR column = :x), so a null argument switches that
		// filter off and all nulls return every grade series joined to vw_curso. The coordinator
		// branch keeps only coordinations active at the database's current time (GETDATE); a null
		// DT_INI or DT_FIM leaves that side open. A null TURNO, UNID_FISICA or CURRICULO on
		// LY_COORDENACAO matches any value.
		final String consulta = ""
				+ "  SELECT DISTINCT "
				+ "        gs.ANO as ano, "
				+ "        gs.SEMESTRE as semestre, "
				+ "        gs.CURSO as curso, "
				+ "        gs.TURNO as turno, "
				+ "        gs.CURRICULO as curriculo, "
				+ "        gs.SERIE as serie, "
				+ "        gs.GRADE as turma, "
				+ "        gs.FACULDADE as faculdade, "
				+ "        gs.DEPENDENCIA as dependencia, "
				+ "        gs.GRADE as codTurma, "
				+ "        gs.FACULDADE as codFaculdade, "
				+ "        gs.DEPENDENCIA as codDependencia, "
				+ "        gs.CAPACIDADE as capacidade, "
				+ "        gs.GRADE_ID as grade_id "
				+ "   FROM LY_GRADE_SERIE gs "
				+ "  inner join vw_curso vwc on vwc.curso = gs.curso "
				+ "   WHERE "
				+ "    (:ano is null OR gs.ANO = :ano) "
				+ "        AND (:periodo is null OR gs.SEMESTRE = :periodo) "
				+ "        AND (:codUnidadeEnsino is null OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino) "
				+ "        AND (:codCurso is null OR gs.CURSO = :codCurso) "
				+ "        AND (:codTurno is null OR gs.TURNO = :codTurno) "
				+ "        AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) "
				+ "        AND (:codSerie is null OR gs.SERIE = :codSerie) "
				+ "        AND (:codDisciplina is null OR EXISTS (SELECT 1 FROM LY_GRADE_TURMA gt WHERE gt.GRADE_ID = gs.GRADE_ID AND gt.DISCIPLINA = :codDisciplina)) "
				+ "        AND (:codTurma is null OR gs.GRADE = :codTurma) "
				+ "        AND (:codDocente is null OR (gs.NUM_FUNC = :codDocente "
				+ "               OR EXISTS (SELECT 1 FROM LY_TURMA t "
				+ "                           INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                          WHERE t.ANO = gs.ANO AND t.SEMESTRE = gs.SEMESTRE AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA AND t.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
				+ "                           INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                          WHERE ad.ANO = gs.ANO AND ad.SEMESTRE = gs.SEMESTRE AND ad.DISCIPLINA = gt.DISCIPLINA AND ad.TURMA = gt.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
				+ "                           INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                          WHERE ag.ANO = gs.ANO AND ag.SEMESTRE = gs.SEMESTRE AND ag.DISCIPLINA = gt.DISCIPLINA AND ag.TURMA = gt.TURMA AND ag.NUM_FUNC = :codDocente) "
				+ "         ))"
				+ "        AND (:codCoordenador is null OR ("
				+ "             EXISTS (SELECT 1 FROM LY_COORDENACAO coo "
				+ "                   WHERE "
				+ "                     (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) "
				+ "                         AND  coo.CURSO = gs.CURSO "
				+ "                         AND (coo.TURNO is null OR coo.TURNO = gs.TURNO) "
				+ "                         AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = gs.FACULDADE) "
				+ "                         AND (coo.CURRICULO is null OR coo.CURRICULO = gs.CURRICULO) "
				+ "                         AND  coo.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct "
				+ "                     WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg "
				+ "                     INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                     WHERE "
				+ "                          ctg.ANO = gs.ANO AND ctg.PERIODO = gs.SEMESTRE AND ctg.DISCIPLINA = gt.DISCIPLINA AND ctg.TURMA = gt.TURMA "
				+ "                           AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) "
				+ "                           AND  ctg.NUM_FUNC = :codCoordenador))"
				+ "          )"
				+ "        AND (:codUnidadeFisica is null OR gs.FACULDADE = :codUnidadeFisica) "
				+ "        AND (:codDependencia is null OR gs.DEPENDENCIA = :codDependencia) ";

		// Each placeholder in the query needs a key here, even when its value is null, because the
		// null test itself reads the parameter. Dropping a put leaves a placeholder unbound
		// instead of disabling the filter.
		final Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * Same filtering rules as listarGruposTurmaSerie, applied to classes instead of grade series.
	 * All thirteen keys must be present in the map, nulls included.
	 */
	@Override
	public List<DataMap> listarTurmasSerie(final Short ano, final Byte periodo,
			final String codCurso, final String codTurno,
			final String codCurriculo, final Short codSerie,
			final String codTurma, final String codUnidadeFisica,
			final String codDependencia, final String codUnidadeEnsino,
			final String codDisciplina, final Long codDocente,
			final Long codCoordenador, final QueryAttributes queryAttributes) {

		String consulta = "";
		final Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codTurma", codTurma);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codDisciplina", codDisciplina);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);

		// Inside the LY_TURMA EXISTS below, the alias t names LY_TURMA and hides the outer
		// VW_TURMA t; columns there resolve against LY_TURMA and are tied to the row only through
		// gt. In the LY_COORD_TURMA_GRADUACAO branch, the inner LY_GRADE_TURMA gt hides the outer
		// gt, so that branch holds when the coordinator covers any class of the same grade, not
		// only this row's class.
		consulta = ""
				+ "  SELECT DISTINCT "
				+ "        t.ANO as ano, "
				+ "        t.SEMESTRE as semestre, "
				+ "        t.DISCIPLINA as disciplina, "
				+ "        t.TURMA as turma, "
				+ "        t.NUM_FUNC as num_func, "
				+ "        t.DT_INICIO as dt_inicio, "
				+ "        t.DT_FIM as dt_fim, "
				+ "        t.NUM_ALUNOS as num_alunos "
				+ "   FROM VW_TURMA t "
				+ "   INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE AND gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA "
				+ "   INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
				+ "   WHERE "
				+ "    (:ano is null OR t.ANO = :ano) "
				+ "        AND (:periodo is null OR t.SEMESTRE = :periodo) "
				+ "        AND (:codCurso is null OR gs.CURSO = :codCurso) "
				+ "        AND (:codTurno is null OR gs.TURNO = :codTurno) "
				+ "        AND (:codCurriculo is null OR gs.CURRICULO = :codCurriculo) "
				+ "        AND (:codSerie is null OR gs.SERIE = :codSerie) "
				+ "        AND (:codTurma is null OR t.TURMA = :codTurma) "
				+ "        AND (:codUnidadeFisica is null OR gs.FACULDADE = :codUnidadeFisica) "
				+ "        AND (:codDependencia is null OR gs.DEPENDENCIA = :codDependencia) "
				+ "        AND (:codUnidadeEnsino is null OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino) "
				+ "        AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina) "
				+ "        AND (:codDocente is null OR (gs.NUM_FUNC = :codDocente or t.NUM_FUNC = :codDocente "
				+ "               OR EXISTS (SELECT 1 FROM LY_TURMA t "
				+ "                           WHERE t.ANO = gt.ANO AND t.SEMESTRE = gt.SEMESTRE AND t.DISCIPLINA = gt.DISCIPLINA AND t.TURMA = gt.TURMA AND t.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
				+ "                           WHERE ad.ANO = gt.ANO AND ad.SEMESTRE = gt.SEMESTRE AND ad.DISCIPLINA = gt.DISCIPLINA AND ad.TURMA = gt.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "               OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
				+ "                           WHERE ag.ANO = gt.ANO AND ag.SEMESTRE = gt.SEMESTRE AND ag.DISCIPLINA = gt.DISCIPLINA AND ag.TURMA = gt.TURMA AND ag.NUM_FUNC = :codDocente) "
				+ "         ))"
				+ "        AND (:codCoordenador is null OR ("
				+ "             EXISTS (SELECT 1 FROM LY_COORDENACAO coo "
				+ "                   WHERE "
				+ "                     (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) "
				+ "                         AND  coo.CURSO = gs.CURSO "
				+ "                         AND (coo.TURNO is null OR coo.TURNO = gs.TURNO) "
				+ "                         AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = gs.FACULDADE) "
				+ "                         AND (coo.CURRICULO is null OR coo.CURRICULO = gs.CURRICULO) "
				+ "                         AND  coo.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct "
				+ "                     WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg "
				+ "                     INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID "
				+ "                     WHERE "
				+ "                          ctg.ANO = gs.ANO AND ctg.PERIODO = gs.SEMESTRE AND ctg.DISCIPLINA = gt.DISCIPLINA AND ctg.TURMA = gt.TURMA "
				+ "                           AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) "
				+ "                           AND  ctg.NUM_FUNC = :codCoordenador))"
				+ "          )";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public List<DataMap> listarTurmasDisciplina(final Short ano, final Byte periodo,
			final String codCurso, final String codTurno,
			final String codCurriculo, final Short codSerie,
			final String codTurma, final String codUnidadeFisica,
			final String codDependencia, final String codUnidadeEnsino,
			final String codDisciplina, final Long codDocente,
			final Long codCoordenador, final String grupo,final QueryAttributes queryAttributes) {

		String consulta = "";
		final Map<String, Object> params = new HashMap<String, Object>();

		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		params.put("codTurma", codTurma);
		params.put("codUnidadeFisica", codUnidadeFisica);
		params.put("codDependencia", codDependencia);
		params.put("codUnidadeEnsino", codUnidadeEnsino);
		params.put("codDisciplina", codDisciplina);
		params.put("codDocente", codDocente);
		params.put("codCoordenador", codCoordenador);
		// The key is codGrupoDisciplina, not grupo, to match the placeholder in the query.
		params.put("codGrupoDisciplina", grupo);

		// All joins are LEFT joins, so classes without a grade, elective or series row are still
		// listed. Each filter passes if the class or any joined source matches. LY_GRADE and
		// LY_GRADE_ELETIVAS join on discipline alone and can multiply rows, and distinct t.*
		// collapses them to one row per class. Once codGrupoDisciplina is set, rows with no
		// LY_GRUPO_ELETIVAS match are dropped, because a null ge.GRUPO_DISC never equals the
		// parameter. The where 1 = 1 lets every filter start with AND.
		consulta = ""
				+ "  select distinct t.* FROM VW_TURMA t "
				+ " LEFT JOIN LY_GRADE gra ON gra.DISCIPLINA = t.DISCIPLINA                                                                                                     "
				+ "  LEFT JOIN LY_GRADE_ELETIVAS gr ON gr.DISCIPLINA = t.DISCIPLINA                                                                                              "
				+ "  LEFT JOIN LY_GRUPO_ELETIVAS ge ON (ge.CURRICULO = gr.CURRICULO AND ge.TURNO = gr.TURNO AND ge.CURSO = gr.CURSO)                                             "
				+ "  LEFT JOIN LY_GRADE_TURMA gt ON gt.ANO = t.ANO AND gt.SEMESTRE = t.SEMESTRE AND gt.DISCIPLINA = t.DISCIPLINA AND gt.TURMA = t.TURMA       "
				+ "  LEFT JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID                                                                                        "
				+ " where 1 = 1                                                                                                                                     "
				+ "  AND (:ano     is null OR t.ANO = :ano)                                                                                      "
				+ "  AND (:periodo   is null OR t.SEMESTRE = :periodo)                                                                                   "
				+ "  AND (:codTurma    is null OR t.TURMA = :codTurma)                                                                                   "
				+ "  AND (:codDisciplina is null OR t.DISCIPLINA = :codDisciplina)                                                                       "
				+ "  AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina)                                                                       "
				+ "  AND (:codCurso    is null OR t.CURSO = :codCurso      OR gra.CURSO = :codCurso      OR gr.CURSO = :codCurso       OR gs.CURSO = :codCurso) "
				+ "  AND (:codTurno    is null OR t.TURNO = :codTurno      OR gra.TURNO = :codTurno      OR gr.TURNO = :codTurno       OR gs.TURNO = :codTurno)  "
				+ "  AND (:codCurriculo  is null OR t.CURRICULO = :codCurriculo  OR gra.CURRICULO = :codCurriculo  OR gr.CURRICULO = :codCurriculo   OR gs.CURRICULO = :codCurriculo)  "
				+ "  AND (:codSerie    is null OR t.SERIE = :codSerie      OR gs.SERIE = :codSerie OR gra.SERIE_IDEAL = :codSerie OR gr.SERIE_IDEAL = :codSerie) "
				+ "  AND (:codUnidadeFisica  is null OR t.FACULDADE = :codUnidadeFisica        OR gs.FACULDADE = :codUnidadeFisica)                       "
				+ "  AND (:codDependencia  is null OR t.DEPENDENCIA = :codDependencia        OR gs.DEPENDENCIA = :codDependencia)                         "
				+ "  AND (:codUnidadeEnsino  is null OR t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino  OR gs.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)         "
				+ "  AND (:codDocente is null OR (t.NUM_FUNC = :codDocente OR gs.NUM_FUNC = :codDocente                                                  "
				+ "                                                             OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad                                    "
				+ "                                                                                                    WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente) "
				+ "       OR EXISTS (SELECT 1 FROM LY_AGENDA ag                                                                                                           "
				+ "                                                                                                          WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente))) "
				+ "  AND (:codCoordenador is null OR (                                                                                                                 "
				+ "                                                                                                               EXISTS (SELECT 1 FROM LY_COORDENACAO coo               "
				+ "                                                                                                                                              WHERE  (coo.DT_INI is null OR coo.DT_INI <= GETDATE())  "
				+ "                                                                                                                                         AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE())  "
				+ "                                                                                                                                         AND (               coo.CURSO = gra.CURSO or coo.CURSO = gr.CURSO   or coo.CURSO = gs.CURSO)"
				+ "                                                                                                                                                AND (coo.TURNO is null      OR coo.TURNO = gra.TURNO  OR coo.TURNO = gr.TURNO   OR coo.TURNO = gs.TURNO)                       "
				+ "                                                                                                                                                AND (coo.UNID_FISICA is null    OR coo.UNID_FISICA = t.FACULDADE OR coo.UNID_FISICA = gs.FACULDADE)        "
				+ "                                                                                                                                              AND (coo.CURRICULO is null      OR coo.CURRICULO = gra.CURRICULO OR coo.CURRICULO = gr.CURRICULO OR coo.CURRICULO = gs.CURRICULO)  "
				+ "                                                                                                                                             AND  coo.NUM_FUNC = :codCoordenador)                                    "
				+ "                                                                                                                                          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA ct WHERE ct.GRADE_ID = gs.GRADE_ID AND ct.CURSO = gs.CURSO AND ct.NUM_FUNC = :codCoordenador) "
				+ "                                                                                                          OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg                           "
				+ "                                                                                                                         WHERE      ctg.ANO = t.ANO                                                    "
				+ "                                                                                                                         AND ctg.PERIODO = t.SEMESTRE                                                   "
				+ "                                                                                                                         AND ctg.DISCIPLINA = t.DISCIPLINA                                              "
				+ "                                                                                                                         AND ctg.TURMA = t.TURMA                                                        "
				+ "                                                                                                                            AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE())                            "
				+ "                                                                                                                            AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE())                            "
				+ "                                                                                                                         AND  ctg.NUM_FUNC = :codCoordenador) ) ) " + "  ";

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * All four arguments are required. A null one compares with = and matches nothing. The lookup
	 * expects at most one row for the year, period, discipline and class.
	 */
	@Override
	public DataMap getSituacaoEDocente(final Short ano, final Byte periodo,
			final String disciplina, final String turma) {
		// The docente label joins the number and full name, so NUM_FUNC 42 gives "42 - " followed
		// by NOME_COMPL. With SQL Server's + on strings, a null NOME_COMPL yields a null label.
		// The inner join with LY_DOCENTE means a class whose NUM_FUNC has no docente row returns
		// no result.
		final String sql = "SELECT DOC.NUM_FUNC AS codDocente, CONVERT(VARCHAR, DOC.NUM_FUNC) + ' - ' + DOC.NOME_COMPL AS docente, TUR.SIT_TURMA as situacao \n"
				+ " FROM LY_DOCENTE DOC \n"
				+ " INNER JOIN LY_TURMA TUR ON DOC.NUM_FUNC = TUR.NUM_FUNC \n"
				+ " INNER JOIN LY_DISCIPLINA DIS ON TUR.DISCIPLINA = DIS.DISCIPLINA \n"
				+ " WHERE TUR.ANO = :ano AND TUR.SEMESTRE = :periodo AND DIS.DISCIPLINA = :disciplina"
				+ " AND TUR.TURMA = :turma ";

		final DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("disciplina", disciplina);
		params.put("turma", turma);

		return repositorio.buscaResultadoUnicoSql(sql, params);
	}

	@Override
	public List<DataMap> listarSeries(final Short ano, final Byte periodo,
			final String curso) {
		// DISTINCT(SERIE) is a plain DISTINCT over the single selected column. All three arguments
		// are required, and a null one matches no row.
		final String sql = "SELECT DISTINCT(SERIE) as serie \n"
				+ " FROM LY_TURMA \n" + " WHERE ANO = :ano AND SEMESTRE = :periodo AND CURSO = :curso ";

		final DataMap params = new DataMap();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("curso", curso);

		return repositorio.buscarSqlMap(sql, params);

	}

}
