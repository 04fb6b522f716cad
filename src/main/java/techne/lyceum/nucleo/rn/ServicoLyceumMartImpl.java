/*
 * Looks up the reference lists the LM module offers: course types, academic years and periods,
 * teaching units, courses, grades and elective discipline groups. Each method runs native SQL
 * through the injected Repositorio and gets one DataMap per row. Most queries inner-join an LM_
 * table, so only items registered there come back. Filtered methods append clauses to a fixed base
 * query and put a matching named parameter in a map, so the text and the map must change together.
 * The Secretaria variants repeat the queries but read VW_ views in place of most LY_ tables.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Classe que executa funções de interação com o banco
 * para funções do LM.
 */
@Service("servicoLyceumMart")
public class ServicoLyceumMartImpl implements ServicoLyceumMart {

	/**
	 * Injected by Spring and used by every method. Each call passes SQL text and, when filtered, a
	 * map whose keys must match the :name placeholders in that text.
	 */
	@Autowired
	private Repositorio repositorio;

	@Override
	public List<DataMap> listarTiposCursos() {
		// Reads the LM table directly with no join and no ORDER BY, so row order is whatever the
		// database returns.
		String sql = "select * from LM_TIPO_CURSO";
		return repositorio.buscarSqlMap(sql);
	}

	@Override
	public List<DataMap> listarAnosLetivos() {
		// DISTINCT is needed because several periods of one year match the join. For example,
		// periods 1 and 2 of 2020 collapse into a single ano 2020. Years are listed newest first.
		String consulta = ""
				+ "SELECT DISTINCT p.ANO as ano "
				+ "FROM LY_PERIODO_LETIVO p "
				+ " INNER JOIN LM_PERIODO_LETIVO mp ON mp.ANO = p.ANO AND mp.PERIODO = p.PERIODO "
				+ "ORDER BY p.ANO DESC                                                             ";
		return repositorio.buscarSqlMap(consulta);
	}

	@Override
	public List<DataMap> listarPeriodosLetivos(Short ano) {
		// descricaoPeriodo uses T-SQL CONVERT and + concatenation. Period 1 with ID_REDUZIDA 'A'
		// gives '1 - A', and with a null ID_REDUZIDA it gives just '1'. The base text stops right
		// after the join so a WHERE can still be appended.
		String consulta = ""
				+ "SELECT DISTINCT                                                                        "
				+ "					p.PERIODO as periodo,                                                                 "
				+ "					p.ID_REDUZIDA as nomePeriodo,                                                         "
				+ "					p.DESCRICAO as descricao,                                                             "
				+ "					CASE WHEN p.ID_REDUZIDA IS NULL                                                                                          "
				+ "						 THEN CONVERT(varchar, p.PERIODO)                                                 "
				+ "						 ELSE CONVERT(varchar, p.PERIODO) + ' - ' + p.ID_REDUZIDA                         "
				+ "					END as descricaoPeriodo                                                               "
				+ "FROM LY_PERIODO_LETIVO p                                                              "
				+ " INNER JOIN LM_PERIODO_LETIVO mp ON mp.ANO = p.ANO AND mp.PERIODO = p.PERIODO         ";

		Map<String, Object> params = new HashMap<String, Object>();
		// A null ano lists periods of every year. DISTINCT then merges periods that share the same
		// number and labels across years.
		if (ano != null) {
			consulta += "WHERE p.ANO = :ano ";
			params.put("ano", ano);
		}

		// Appended after the optional WHERE because ORDER BY must come last. Each fragment ends
		// with a space so joined clauses stay separated.
		consulta += "ORDER BY p.PERIODO ASC ";

		return repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino) {

		// WHERE 1 = 1 lets every optional filter begin with "and" whatever combination of
		// arguments is given. The inner join with LM_UNIDADE_ENSINO drops units not registered
		// there.
		String sql =
				"SELECT ue.UNIDADE_ENS as UNIDADE, ue.NOME_COMP as NOME, ue.MUNICIPIO as codMunicipio "
						+ " FROM LY_UNIDADE_ENSINO ue                                                                 "
						+ " INNER JOIN LM_UNIDADE_ENSINO mue ON mue.UNIDADE_ENS = ue.UNIDADE_ENS                      "
						+ "WHERE 1 = 1                                                                               ";
		DataMap params = new DataMap();
		// Validacoes.ehNullOuVazio decides each filter, so a null or empty argument adds no
		// condition. With both arguments skipped, all registered units are returned.
		if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			sql += " and ue.UNIDADE_ENS = :codUnidadeEnsino ";
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
			sql += " and ue.NOME_COMP like :nomeUnidadeEnsino ";
			// Wrapped in % for a contains match, so "Centro" becomes "%Centro%". Any % or _ the
			// caller includes also acts as a LIKE wildcard.
			params.put("nomeUnidadeEnsino", "%" + nomeUnidadeEnsino + "%");
		}


		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> buscaCursos(String codCurso,
			String nomeCurso,
			String codFaculdade,
			String ativos) {
		// NOME = CASE is T-SQL alias syntax. ISNULL turns a null HABILITACAO into '', so null and
		// empty both yield the plain NOME. Otherwise NOME 'X' with HABILITACAO 'Y' becomes 'X
		// (Y)'.
		String sql = "SELECT c.CURSO, NOME  =                                                                     "
					+ "	CASE ISNULL(c.HABILITACAO,'')                                                                    "
					+ "		WHEN '' THEN c.NOME                                                                        "
					+ "		ELSE c.NOME + ' (' + c.HABILITACAO + ')'                                                   "
					+ "	END                                                                                            "
				+ " FROM LY_CURSO c                                                                               "
				+ " INNER JOIN LM_CURSO mc ON mc.CURSO = c.CURSO                                                   "
				+ " WHERE 1 = 1                                                                                    ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql += " AND c.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			// The name filter matches c.NOME only, not the composed label that includes
			// HABILITACAO.
			sql += " AND c.NOME LIKE :nomeCurso ";
			params.put("nomeCurso", "%" + nomeCurso + "%");
		}

		if (!Validacoes.ehNullOuVazio(codFaculdade)) {
			sql += " AND c.FACULDADE = :codFaculdade ";
			params.put("codFaculdade", codFaculdade);
		}
		// ativos is compared unchanged with c.ATIVO. When it is omitted, no condition on ATIVO is
		// added and courses of any status are returned.
		if (!Validacoes.ehNullOuVazio(ativos)) {
			sql += " AND c.ATIVO = :ativos ";
			params.put("ativos", ativos);
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarSeries(
			String codCurso,
			String codTurno,
			String codCurriculo) {
		// Starts from LM_SERIE and walks LM_CURRICULO, LM_TURNO and LM_CURSO to reach the course,
		// shift and curriculum codes that LY_CURRICULO uses. The filters below apply to those
		// codes. descricaoSerie is, for example, '3 - Terceira', or just '3' when DESCRICAO is
		// null.
		String sql = ""
				+ "SELECT DISTINCT                                                                              "
				+ "					ms.DESCRICAO as descricao,                                                                 "
				+ "					ms.SERIE as serie,                                                                         "
				+ "					CASE WHEN ms.DESCRICAO IS NULL                                                             "
				+ "						THEN CONVERT(varchar, ms.SERIE)                                                        "
				+ "						ELSE CONVERT(varchar, ms.SERIE) + ' - ' + ms.DESCRICAO                                 "
				+ "					END as descricaoSerie                                                                      "
				+ "FROM LM_SERIE ms                                                                           "
				+ " INNER JOIN LM_CURRICULO mc ON mc.ID_CURRICULO = ms.ID_CURRICULO                            "
				+ " INNER JOIN LM_TURNO mt ON mt.ID_TURNO = mc.ID_TURNO                                        "
				+ " INNER JOIN LM_CURSO mcs ON mcs.ID_CURSO = mc.ID_CURSO                                       "
				+ " INNER JOIN LY_CURRICULO c ON c.CURSO = mcs.CURSO AND c.TURNO = mt.TURNO                     "
				+ "												  AND c.CURRICULO = mc.CURRICULO                "
				+ "WHERE 1 = 1                                                                                 ";

		DataMap params = new DataMap();
		// Each code that is neither null nor empty narrows the result; omitted codes add nothing.
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql += "AND c.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}
		if (!Validacoes.ehNullOuVazio(codTurno)) {
			sql += "AND c.TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		if (!Validacoes.ehNullOuVazio(codCurriculo)) {
			sql += "AND c.CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarGruposDisciplinas(
			String codCurso,
			String codTurno,
			String codCurriculo) {

		// Groups come from LY_GRUPO_ELETIVAS. The joins keep only groups whose course, shift and
		// curriculum exist in LY_CURRICULO and in the LM registrations. codigo_descricao is
		// GRUPO_DISC alone when DESCRICAO is null, otherwise for example 'G1 - Optativas'.
		String consulta = ""
				+ "SELECT DISTINCT ge.GRUPO_DISC as GRUPO_DISC,                                                                     "
				+ "ge.DESCRICAO as DESCRICAO,                                                         "
				+ "CASE WHEN ge.DESCRICAO IS NULL                                                                  "
				+ "	THEN ge.GRUPO_DISC                                                                               "
				+ "	ELSE ge.GRUPO_DISC + ' - ' + ge.DESCRICAO "
				+ "END as codigo_descricao                       FROM LY_GRUPO_ELETIVAS ge                                                                        "
				+ "INNER JOIN LY_CURRICULO c ON c.CURSO = ge.CURSO AND c.TURNO = ge.TURNO                                            "
				+ "												  AND c.CURRICULO = ge.CURRICULO                                 "
				+ "INNER JOIN LM_CURSO mcs ON mcs.CURSO = ge.CURSO                                                  "
				+ "INNER JOIN LM_TURNO mt ON mt.TURNO = ge.TURNO                                                    "
				+ "INNER JOIN LM_CURRICULO mc ON mc.ID_CURSO = mcs.ID_CURSO AND mc.ID_TURNO = mt.ID_TURNO                                     "
				+ "												  AND mc.CURRICULO = ge.CURRICULO                                        "
				+ "WHERE 1 = 1                                                                                      ";

		Map<String, Object> params = new HashMap<String, Object>();

		// Unlike the other finders, these checks test only for null, so an empty string still adds
		// its condition to the query.
		if (codCurso != null) {
			consulta += "AND ge.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}

		if (codTurno != null) {
			consulta += "AND ge.TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}

		if (codCurriculo != null) {
			consulta += "AND ge.CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}


		return repositorio.buscarSqlMap(consulta, params);
	}

	/**
	 * Same query as listarAnosLetivos, but the periods come from the VW_PERIODO_LETIVO view.
	 */
	@Override
	public List<DataMap> listarAnosLetivosSecretaria() {
		String consulta = ""
				+ "SELECT DISTINCT p.ANO as ano "
				+ "FROM VW_PERIODO_LETIVO p "
				+ " INNER JOIN LM_PERIODO_LETIVO mp ON mp.ANO = p.ANO AND mp.PERIODO = p.PERIODO "
				+ "ORDER BY p.ANO DESC                                                             ";
		return repositorio.buscarSqlMap(consulta);
	}

	@Override
	public List<DataMap> listarPeriodosLetivosSecretaria(Short ano) {
		// Same label rule and clause order as listarPeriodosLetivos, reading VW_PERIODO_LETIVO
		// instead of LY_PERIODO_LETIVO.
		String consulta = ""
				+ "SELECT DISTINCT                                                                        "
				+ "					p.PERIODO as periodo,                                                                 "
				+ "					p.ID_REDUZIDA as nomePeriodo,                                                         "
				+ "					p.DESCRICAO as descricao,                                                             "
				+ "					CASE WHEN p.ID_REDUZIDA IS NULL                                                                                          "
				+ "						 THEN CONVERT(varchar, p.PERIODO)                                                 "
				+ "						 ELSE CONVERT(varchar, p.PERIODO) + ' - ' + p.ID_REDUZIDA                         "
				+ "					END as descricaoPeriodo                                                               "
				+ "FROM VW_PERIODO_LETIVO p                                                              "
				+ " INNER JOIN LM_PERIODO_LETIVO mp ON mp.ANO = p.ANO AND mp.PERIODO = p.PERIODO         ";

		Map<String, Object> params = new HashMap<String, Object>();
		// A null ano drops the WHERE, and the ORDER BY is still appended after it.
		if (ano != null) {
			consulta += "WHERE p.ANO = :ano ";
			params.put("ano", ano);
		}

		consulta += "ORDER BY p.PERIODO ASC ";

		return repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino) {

		// Unlike buscaUnidadesEnsino there is no LM join, so any row of VW_UNIDADE_ENSINO can
		// appear. The code is read from FACULDADE and returned under the UNIDADE alias, and the
		// code filter also compares FACULDADE.
		String sql =
				"SELECT ue.FACULDADE as UNIDADE, ue.NOME_COMP as NOME, ue.MUNICIPIO as codMunicipio "
						+ "   FROM VW_UNIDADE_ENSINO ue                                                                 "
						+ "WHERE 1 = 1                                                                               ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			sql += " and ue.FACULDADE = :codUnidadeEnsino ";
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}
		if (!Validacoes.ehNullOuVazio(nomeUnidadeEnsino)) {
			sql += " and ue.NOME_COMP like :nomeUnidadeEnsino ";
			params.put("nomeUnidadeEnsino", "%" + nomeUnidadeEnsino + "%");
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> buscaCursosSecretaria(String codCurso,
			String nomeCurso,
			String codFaculdade,
			String ativos) {
		// Same label logic and filters as buscaCursos over VW_CURSO, still restricted to courses
		// present in LM_CURSO.
		String sql = "SELECT c.CURSO, NOME  =                                                                     "
					+ "	CASE ISNULL(c.HABILITACAO,'')                                                                    "
					+ "		WHEN '' THEN c.NOME                                                                        "
					+ "		ELSE c.NOME + ' (' + c.HABILITACAO + ')'                                                   "
					+ "	END                                                                                            "
				+ " FROM VW_CURSO c                                                                               "
				+ " INNER JOIN LM_CURSO mc ON mc.CURSO = c.CURSO                                                   "
				+ " WHERE 1 = 1                                                                                    ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql += " AND c.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(nomeCurso)) {
			sql += " AND c.NOME LIKE :nomeCurso ";
			params.put("nomeCurso", "%" + nomeCurso + "%");
		}

		if (!Validacoes.ehNullOuVazio(codFaculdade)) {
			sql += " AND c.FACULDADE = :codFaculdade ";
			params.put("codFaculdade", codFaculdade);
		}
		if (!Validacoes.ehNullOuVazio(ativos)) {
			sql += " AND c.ATIVO = :ativos ";
			params.put("ativos", ativos);
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarSeriesSecretaria(
			String codCurso,
			String codTurno,
			String codCurriculo) {
		// Same as listarSeries except that the final join uses VW_CURRICULO, so the course, shift
		// and curriculum filters apply to the view's columns.
		String sql = ""
				+ "SELECT DISTINCT                                                                              "
				+ "					ms.DESCRICAO as descricao,                                                                 "
				+ "					ms.SERIE as serie,                                                                         "
				+ "					CASE WHEN ms.DESCRICAO IS NULL                                                             "
				+ "						THEN CONVERT(varchar, ms.SERIE)                                                        "
				+ "						ELSE CONVERT(varchar, ms.SERIE) + ' - ' + ms.DESCRICAO                                 "
				+ "					END as descricaoSerie                                                                      "
				+ "FROM LM_SERIE ms                                                                           "
				+ " INNER JOIN LM_CURRICULO mc ON mc.ID_CURRICULO = ms.ID_CURRICULO                            "
				+ " INNER JOIN LM_TURNO mt ON mt.ID_TURNO = mc.ID_TURNO                                        "
				+ " INNER JOIN LM_CURSO mcs ON mcs.ID_CURSO = mc.ID_CURSO                                       "
				+ " INNER JOIN VW_CURRICULO c ON c.CURSO = mcs.CURSO AND c.TURNO = mt.TURNO                     "
				+ "												  AND c.CURRICULO = mc.CURRICULO                "
				+ "WHERE 1 = 1                                                                                 ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codCurso)) {
			sql += "AND c.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}
		if (!Validacoes.ehNullOuVazio(codTurno)) {
			sql += "AND c.TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		if (!Validacoes.ehNullOuVazio(codCurriculo)) {
			sql += "AND c.CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}

		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarGruposDisciplinasSecretaria(
			String codCurso,
			String codTurno,
			String codCurriculo) {

		// Groups still come from LY_GRUPO_ELETIVAS; only the curriculum check uses VW_CURRICULO.
		String consulta = ""
				+ "SELECT DISTINCT ge.GRUPO_DISC as GRUPO_DISC,                                                                     "
				+ "ge.DESCRICAO as DESCRICAO,                                                         "
				+ "CASE WHEN ge.DESCRICAO IS NULL                                                                  "
				+ "	THEN ge.GRUPO_DISC                                                                               "
				+ "	ELSE ge.GRUPO_DISC + ' - ' + ge.DESCRICAO "
				+ "END as codigo_descricao                       FROM LY_GRUPO_ELETIVAS ge                                                                        "
				+ "INNER JOIN VW_CURRICULO c ON c.CURSO = ge.CURSO AND c.TURNO = ge.TURNO                                            "
				+ "												  AND c.CURRICULO = ge.CURRICULO                                 "
				+ "INNER JOIN LM_CURSO mcs ON mcs.CURSO = ge.CURSO                                                  "
				+ "INNER JOIN LM_TURNO mt ON mt.TURNO = ge.TURNO                                                    "
				+ "INNER JOIN LM_CURRICULO mc ON mc.ID_CURSO = mcs.ID_CURSO AND mc.ID_TURNO = mt.ID_TURNO                                     "
				+ "												  AND mc.CURRICULO = ge.CURRICULO                                        "
				+ "WHERE 1 = 1                                                                                      ";

		Map<String, Object> params = new HashMap<String, Object>();

		// Null-only checks as in listarGruposDisciplinas, so an empty string still adds its
		// condition.
		if (codCurso != null) {
			consulta += "AND ge.CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}

		if (codTurno != null) {
			consulta += "AND ge.TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}

		if (codCurriculo != null) {
			consulta += "AND ge.CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}


		return repositorio.buscarSqlMap(consulta, params);
	}

}
