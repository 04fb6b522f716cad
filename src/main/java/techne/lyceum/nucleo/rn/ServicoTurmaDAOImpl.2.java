package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;

/**
 * Builds the class listings and the grid column definitions for the virtual (grupo) and flat
 * (disciplina) views of turmas.
 */
@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {

	/**
	 * Lists the disciplines of each curso/turno/currículo/série, one row per combination. Every
	 * argument is optional: a null argument disables its filter, because each condition has the
	 * form ":param is null OR ...". The column aliases are the dataIndex values used by
	 * listarColunasCabecalhoTurmasDasDisciplinasAvulsas.
	 */
	@Override
	public List<DataMap> listarTurmasDasDisciplinasAvulsas(
		String codUnidadeEnsino, String codCurso, String codTurno, String codCurriculo, Short codSerie,
		String codDisciplina, String codTurma, Long codDocente, Long codCoordenador, String codUnidadeFisica, String codDependencia,
		String codGrupoDisciplina)
	{
		// Two branches joined by UNION, which also drops rows repeated across them. The first
		// branch covers séries that have no LY_GRADE_SERIE row and returns null as grupo. The
		// second covers elective groups from LY_GRUPO_ELETIVAS. Both branches must keep the same
		// column list and order, because UNION matches columns by position. The first branch ends
		// with ":codGrupoDisciplina is null", so once a group filter is given, only elective rows
		// can come back.
		String consulta = 
				"SELECT DISTINCT " +  
				"   s.CURSO as curso, " + 
				"   s.TURNO as turno, " + 
				"   s.CURRICULO as curriculo, " + 
				"   s.SERIE as serie, " + 
				"   null as grupo, " + 
				"  g.DISCIPLINA as disciplina, " + 
				"  g.DISCIPLINA + ' - ' + disc.NOME as nome_disciplina " + 
				"FROM LY_SERIE s " + 
				"  INNER JOIN LY_GRADE g ON g.CURRICULO = s.CURRICULO AND g.TURNO = s.TURNO AND g.CURSO = s.CURSO AND g.serie_ideal = s.serie " +
				"INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = g.DISCIPLINA " + 
				"WHERE NOT EXISTS  ( SELECT 1 FROM LY_GRADE_SERIE gs WHERE      gs.SERIE = s.SERIE      AND gs.CURRICULO = s.CURRICULO    AND gs.TURNO = s.TURNO      AND gs.CURSO = s.CURSO  )   " + 
				"   AND (:codUnidadeEnsino is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)))   "
					+ " AND (:codCurso is null OR s.CURSO = :codCurso)   "
					+ " AND (:codTurno is null OR s.TURNO = :codTurno)   "
					+ " AND (:codCurriculo is null OR s.CURRICULO = :codCurriculo)   "
					+ " AND (:codSerie is null OR s.SERIE = :codSerie)    " + 
					"  AND (:codDisciplina is null OR g.DISCIPLINA = :codDisciplina) " + 
					"   AND (:codTurma is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE t.DISCIPLINA = g.DISCIPLINA AND t.TURMA = :codTurma)))   "
					+ " AND (:codDocente is null OR (EXISTS (SELECT 1 FROM LY_TURMA t "
					+ " WHERE g.DISCIPLINA = t.DISCIPLINA "
					+ " AND (t.NUM_FUNC = :codDocente "
					+ "OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad "
					+ " WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE "
					+ "AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente)"
					+ " OR EXISTS (SELECT 1 FROM LY_AGENDA ag "
					+ " WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE "
					+ "AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente)"
					+ " )))  "
					+ " ) " +

					"  AND (:codCoordenador is null OR " +
							"(EXISTS (SELECT 1 FROM LY_TURMA t " +
									"  WHERE g.DISCIPLINA = t.DISCIPLINA  " +
											" AND (EXISTS (SELECT 1 FROM LY_COORDENACAO coo " +
											"  WHERE " +
											"    (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) " +
											" AND  coo.CURSO = g.CURSO " + 
											" AND (coo.TURNO is null OR coo.TURNO = g.TURNO) " +
											" AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = t.FACULDADE) " +
											" AND (coo.CURRICULO is null OR coo.CURRICULO = g.CURRICULO) " +
											" AND  coo.NUM_FUNC = :codCoordenador" +
											") OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg " +
											"WHERE " + 
											"     ctg.ANO = t.ANO AND ctg.PERIODO = t.SEMESTRE AND ctg.DISCIPLINA = t.DISCIPLINA AND ctg.TURMA = t.TURMA " +
											"   AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) " +
											"  AND  ctg.NUM_FUNC = :codCoordenador" +
											")) " +
									"  ) " + 
									")) " +
					"  AND (:codUnidadeFisica is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.FACULDADE = :codUnidadeFisica)))   "
					+ " AND (:codDependencia is null OR (EXISTS (SELECT 1 FROM LY_TURMA t "
					+ " WHERE g.DISCIPLINA = t.DISCIPLINA "
					+ " AND t.DEPENDENCIA = :codDependencia)))  "
					+ " AND (:codGrupoDisciplina is null) "
					+ " UNION " + 
					" SELECT DISTINCT " + 
					"    ge.CURSO as curso,    " +  
					"   ge.TURNO as turno, " + 
					"    ge.CURRICULO as curriculo, " + 
					"    ge.SERIE as serie, " + 
					"    ge.GRUPO_DISC as grupo, " +
					"  g.DISCIPLINA as disciplina, " + 
					"  g.DISCIPLINA + ' - ' + disc.NOME as nome_disciplina " +
					"FROM LY_GRUPO_ELETIVAS ge " + 
					" INNER JOIN LY_GRADE_ELETIVAS g ON g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND g.GRUPO_DISC = ge.GRUPO_DISC " +  
					"INNER JOIN LY_DISCIPLINA disc ON disc.DISCIPLINA = g.DISCIPLINA " +
					"WHERE " + 
					" (:codUnidadeEnsino is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.UNIDADE_RESPONSAVEL = :codUnidadeEnsino)))   "
					+ " AND (:codCurso is null OR ge.CURSO = :codCurso)   "
					+ " AND (:codTurno is null OR ge.TURNO = :codTurno) " 
					+ " AND (:codCurriculo is null OR ge.CURRICULO = :codCurriculo)   " +
					"   AND (:codSerie is null OR ge.SERIE = :codSerie) " + 
					"  AND (:codDisciplina is null OR g.DISCIPLINA = :codDisciplina) " + 
					"   AND (:codTurma is null OR (EXISTS (SELECT 1 FROM LY_TURMA t INNER JOIN LY_GRADE_ELETIVAS g ON g.DISCIPLINA = t.DISCIPLINA WHERE g.CURRICULO = ge.CURRICULO AND g.TURNO = ge.TURNO AND g.CURSO = ge.CURSO AND t.TURMA = :codTurma)))   "
					+ " AND (:codDocente is null OR (EXISTS (SELECT 1 FROM LY_TURMA t " +
					"                       WHERE g.DISCIPLINA = t.DISCIPLINA " +
					"    AND (t.NUM_FUNC = :codDocente " +
					"OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad " +
					"   WHERE ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE " +
					"AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA AND ad.NUM_FUNC = :codDocente) " +
					"OR EXISTS (SELECT 1 FROM LY_AGENDA ag " +
					"   WHERE ag.ANO = t.ANO AND ag.SEMESTRE = t.SEMESTRE " +
					"AND ag.DISCIPLINA = t.DISCIPLINA AND ag.TURMA = t.TURMA AND ag.NUM_FUNC = :codDocente) " +
					")) " +
					" )) " +
					"  AND (:codCoordenador is null OR " +
					"(EXISTS (SELECT 1 FROM LY_TURMA t " +
					"  WHERE g.DISCIPLINA = t.DISCIPLINA  " +
					"  AND (EXISTS (SELECT 1 FROM LY_COORDENACAO coo " +
					"  WHERE " +
					"    (coo.DT_INI is null OR coo.DT_INI <= GETDATE()) AND (coo.DT_FIM is null OR coo.DT_FIM >= GETDATE()) " +
					" AND  coo.CURSO = g.CURSO " + 
					" AND (coo.TURNO is null OR coo.TURNO = g.TURNO) " +
					" AND (coo.UNID_FISICA is null OR coo.UNID_FISICA = t.FACULDADE) " +
					" AND (coo.CURRICULO is null OR coo.CURRICULO = g.CURRICULO) " +
					" AND  coo.NUM_FUNC = :codCoordenador" +
					") OR EXISTS (SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg " +
					"WHERE " + 
					"     ctg.ANO = t.ANO AND ctg.PERIODO = t.SEMESTRE AND ctg.DISCIPLINA = t.DISCIPLINA AND ctg.TURMA = t.TURMA " +
					"   AND (ctg.DT_INI is null OR ctg.DT_INI <= GETDATE()) AND (ctg.DT_FIM is null OR ctg.DT_FIM >= GETDATE()) " +
					"  AND  ctg.NUM_FUNC = :codCoordenador" +
					")) " +
					"  ) " + 
					")) " +
					"  AND (:codUnidadeFisica is null OR (EXISTS (SELECT 1 FROM LY_TURMA t WHERE g.DISCIPLINA = t.DISCIPLINA AND t.FACULDADE = :codUnidadeFisica)))   "
					+ " AND (:codDependencia is null OR (EXISTS (SELECT 1 FROM LY_TURMA t " +
					"   WHERE g.DISCIPLINA = t.DISCIPLINA " +
					"   AND t.DEPENDENCIA = :codDependencia)))   " +
					" AND (:codGrupoDisciplina is null OR ge.GRUPO_DISC = :codGrupoDisciplina) ";
		// All twelve names must be put, null or not, because the query references every one of
		// them. A missing key would leave a parameter unbound instead of turning its filter off.
		Map<String, Object> params = new HashMap<String, Object>();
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
		params.put("codGrupoDisciplina", codGrupoDisciplina);

		// Each result row is keyed by the SQL aliases: curso, turno, curriculo, serie, grupo,
		// disciplina and nome_disciplina.
		return getRepositorio().buscarSqlMap(consulta, params);
	}

	@Override
	/**
	 * Lista as colunas para exibição das turmas dos disciplinas em sua estrutura virtual (grupos de disciplinas)
	 */
	public List<DataMap> listarColunasCabecalhoTurmasDosGruposDisciplinas()
	{
		// The order in this list is the order of the grid columns. Each dataIndex must equal a key
		// in the row maps that fill the grid.
		List<DataMap> listaCabecalhosMap = new ArrayList<DataMap>();

		// Only selecionar and qtde have readOnly false, so they are the only columns the user can
		// edit.
		DataMap item00Map = new DataMap();
		item00Map.put("id", "selecionar");
		item00Map.put("dataIndex", "selecionar");
		item00Map.put("titulo", "#");
		item00Map.put("readOnly", false);
		item00Map.put("width", 30);
		listaCabecalhosMap.add(item00Map);
		
		DataMap item000Map = new DataMap();
		item000Map.put("id", "ano");
		item000Map.put("dataIndex", "ano");
		item000Map.put("titulo", "Ano");
		item000Map.put("readOnly", true);
		item000Map.put("width", 50);
		listaCabecalhosMap.add(item000Map);
		
		// The header text here is "Período" while the key stays semestre. The key must not change,
		// because the row data keeps that name.
		DataMap item01Map = new DataMap();
		item01Map.put("id", "semestre");
		item01Map.put("dataIndex", "semestre");
		item01Map.put("titulo", "Período");
		item01Map.put("readOnly", true);
		item01Map.put("width", 50);
		listaCabecalhosMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("id", "curso");
		item02Map.put("dataIndex", "curso");
		item02Map.put("titulo", "Curso");
		item02Map.put("readOnly", true);
		item02Map.put("width", 150);
		listaCabecalhosMap.add(item02Map);
		
		DataMap item03Map = new DataMap();
		item03Map.put("id", "turno");
		item03Map.put("dataIndex", "turno");
		item03Map.put("titulo", "Turno");
		item03Map.put("readOnly", true);
		item03Map.put("width", 100);
		listaCabecalhosMap.add(item03Map);
		
		DataMap item04Map = new DataMap();
		item04Map.put("id", "curriculo");
		item04Map.put("dataIndex", "curriculo");
		item04Map.put("titulo", "Currículo");
		item04Map.put("readOnly", true);
		item04Map.put("width", 135);
		listaCabecalhosMap.add(item04Map);
		
		DataMap item05Map = new DataMap();
		item05Map.put("id", "serie");
		item05Map.put("dataIndex", "serie");
		item05Map.put("titulo", "Série");
		item05Map.put("readOnly", true);
		item05Map.put("width", 135);
		listaCabecalhosMap.add(item05Map);
		
		DataMap item06Map = new DataMap();
		item06Map.put("id", "grupo");
		item06Map.put("dataIndex", "grupo");
		item06Map.put("titulo", "Grupo");
		item06Map.put("readOnly", true);
		item06Map.put("width", 135);
		listaCabecalhosMap.add(item06Map);
		
		// The quantity column is editable, so the user can type a value per row.
		DataMap item07Map = new DataMap();
		item07Map.put("id", "qtde");
		item07Map.put("dataIndex", "qtde");
		item07Map.put("titulo", "Quantidade");
		item07Map.put("readOnly", false);
		item07Map.put("width", 80);
		listaCabecalhosMap.add(item07Map);
		
		// The hidden id column keeps a row identifier in the grid without showing it to the user.
		DataMap hidden01Map = new DataMap();
		hidden01Map.put("id", "id");
		hidden01Map.put("dataIndex", "id");
		hidden01Map.put("titulo", "ID");
		hidden01Map.put("readOnly", true);
		hidden01Map.put("hidden", true);
		hidden01Map.put("width", 50);
		listaCabecalhosMap.add(hidden01Map);

		return listaCabecalhosMap;
	}

	@Override
	/**
	 * Lista colunas para exibição das turmas em sua visualização plana (disciplinas)
	 */
	public List<DataMap> listarColunasCabecalhoTurmasDasDisciplinasAvulsas()
	{
		// The flat view adds the disciplina columns. The other columns match the grupo view, but
		// some widths differ.
		List<DataMap> listaCabecalhosMap = new ArrayList<DataMap>();

		DataMap item00Map = new DataMap();
		item00Map.put("id", "selecionar");
		item00Map.put("dataIndex", "selecionar");
		item00Map.put("titulo", "#");
		item00Map.put("readOnly", false);
		item00Map.put("width", 30);
		listaCabecalhosMap.add(item00Map);
				
		DataMap item000Map = new DataMap();
		item000Map.put("id", "ano");
		item000Map.put("dataIndex", "ano");
		item000Map.put("titulo", "Ano");
		item000Map.put("readOnly", true);
		item000Map.put("width", 50);
		listaCabecalhosMap.add(item000Map);
		
		DataMap item01Map = new DataMap();
		item01Map.put("id", "semestre");
		item01Map.put("dataIndex", "semestre");
		item01Map.put("titulo", "Período");
		item01Map.put("readOnly", true);
		item01Map.put("width", 50);
		listaCabecalhosMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("id", "curso");
		item02Map.put("dataIndex", "curso");
		item02Map.put("titulo", "Curso");
		item02Map.put("readOnly", true);
		item02Map.put("width", 100);
		listaCabecalhosMap.add(item02Map);
		
		DataMap item03Map = new DataMap();
		item03Map.put("id", "turno");
		item03Map.put("dataIndex", "turno");
		item03Map.put("titulo", "Turno");
		item03Map.put("readOnly", true);
		item03Map.put("width", 70);
		listaCabecalhosMap.add(item03Map);
		
		DataMap item04Map = new DataMap();
		item04Map.put("id", "curriculo");
		item04Map.put("dataIndex", "curriculo");
		item04Map.put("titulo", "Currículo");
		item04Map.put("readOnly", true);
		item04Map.put("width", 120);
		listaCabecalhosMap.add(item04Map);
		
		DataMap item05Map = new DataMap();
		item05Map.put("id", "serie");
		item05Map.put("dataIndex", "serie");
		item05Map.put("titulo", "Série");
		item05Map.put("readOnly", true);
		item05Map.put("width", 50);
		listaCabecalhosMap.add(item05Map);
		
		DataMap item06Map = new DataMap();
		item06Map.put("id", "grupo");
		item06Map.put("dataIndex", "grupo");
		item06Map.put("titulo", "Grupo");
		item06Map.put("readOnly", true);
		item06Map.put("width", 100);
		listaCabecalhosMap.add(item06Map);
		
		// The dataIndex nome_disciplina matches the query alias that joins the code, " - " and the
		// name. With the SQL Server default setting, a null NOME makes this whole value null.
		DataMap item07Map = new DataMap();
		item07Map.put("id", "nome_disciplina");
		item07Map.put("dataIndex", "nome_disciplina");
		item07Map.put("titulo", "Disciplina");
		item07Map.put("readOnly", true);
		item07Map.put("width", 300);
		listaCabecalhosMap.add(item07Map);
		
		// The bare discipline code is kept in a hidden column, so a row still carries the key
		// after the visible text was joined for display.
		DataMap item07HiddenMap = new DataMap();
		item07HiddenMap.put("id", "disciplina");
		item07HiddenMap.put("dataIndex", "disciplina");
		item07HiddenMap.put("titulo", "Disciplina");
		item07HiddenMap.put("readOnly", true);
		item07HiddenMap.put("hidden", true);
		item07HiddenMap.put("width", 135);
		listaCabecalhosMap.add(item07HiddenMap);
		
		// As in the grupo view, qtde and selecionar are the only editable columns. Any new
		// editable column must set readOnly to false.
		DataMap item08Map = new DataMap();
		item08Map.put("id", "qtde");
		item08Map.put("dataIndex", "qtde");
		item08Map.put("titulo", "Quantidade");
		item08Map.put("readOnly", false);
		item08Map.put("width", 80);
		listaCabecalhosMap.add(item08Map);
		
		// The hidden id column comes last and must stay hidden. Its width only applies if it is
		// shown.
		DataMap hidden01Map = new DataMap();
		hidden01Map.put("id", "id");
		hidden01Map.put("dataIndex", "id");
		hidden01Map.put("titulo", "ID");
		hidden01Map.put("readOnly", true);
		hidden01Map.put("hidden", true);
		hidden01Map.put("width", 50);
		listaCabecalhosMap.add(hidden01Map);

		return listaCabecalhosMap;
	}

}
