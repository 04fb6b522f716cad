/*
 * Reads and maintains LY_GRADE_SERIE rows (grade séries) and their links to turmas, disciplinas
 * and matrículas through the repository inherited from ServicoGradeSerieDAOBase, using native SQL
 * for most queries and entity queries for the key and dependency checks. The list and lookup
 * methods build their WHERE clause step by step, adding each filter clause and its named parameter
 * together, so a parameter is bound only when its clause is present. Three UPDATE ... FROM
 * statements copy the same fourteen evaluation-criteria columns from disciplina to grade série,
 * from one grade série to another, and from a grade série to one of its turmas. validarOperacao is
 * the write guard: it runs the insertion, change and removal checks and calls
 * existeGradeSeriePorChaveUnica, validaCamposGradeSerie and validaRemocaoGradeSerie in that order.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGradeSerieDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.td.TurmaCursoCoordenadorTD;
import techne.lyceum.util.Validacoes;

/**
 * A classe <code>ServicoGradeSerieDAOImpl</code> é um serviço para as operacoes com Ly_grade_serie.
 */
@Service("servicoGradeSerieDAO")
public class ServicoGradeSerieDAOImpl extends ServicoGradeSerieDAOBase implements ServicoGradeSerieDAO {

	@Autowired
	ServicoDocente servicoDocente;

	@Autowired
	ServicoUnidadeFisica servicoUnidadeFisica;

	@Autowired
	ServicoDependenciaDAO servicoDependenciaDAO;

	/**
	 * Returns the grade série with extra aliased columns taken from its letivo period, the
	 * VW_CURSO view and a linked turma. Because of the inner join on LY_GRADE_TURMA and LY_TURMA
	 * with EM_ELABORACAO = 'N', a grade série with no linked turma outside elaboration yields no
	 * row at all. A grade série with several such turmas yields one row per turma, and the turma
	 * columns come from those rows.
	 */
	@Override
	@Transactional
	public Ly_grade_serie obterGradeSerieSecretaria(Long gradeId) {

		//Consulta SQL
		String consulta = 
			" SELECT gs.*, vc.FACULDADE as unidade_resp, " +
			" 				pl.DT_INICIO_AULA as dt_inicio_aula, " +
			" 				pl.DT_FIM_AULA as dt_fim_aula, " +
			" 				pl.DIAS_LETIVOS as dias_letivos, " +
			" 				vc.NOME as nome_curso, " +
			" 				t.NIVEL_PRESENCA as nivel_presenca, " +
			" 				t.DURACAO_AULA as duracao_aula, " +
			" 				t.TEM_HORARIO as tem_horario, " +
			" 				t.PERMITE_CHOQUE_HORARIO as permite_choque_horario " +
			"	 FROM LY_GRADE_SERIE gs " +
			" INNER JOIN LY_PERIODO_LETIVO pl " +
			"         ON pl.ANO = gs.ANO " +
			" 	      AND pl.PERIODO = gs.SEMESTRE " +
			" INNER JOIN VW_CURSO vc " +
			"         ON gs.CURSO = vc.CURSO " +
			" INNER JOIN LY_GRADE_TURMA gt " +
			"         ON gt.GRADE_ID = gs.GRADE_ID " +
			" INNER JOIN LY_TURMA t " +
			" 		  ON t.ANO = gt.ANO " +
			" 		 AND t.SEMESTRE = gt.SEMESTRE " +
			" 		 AND t.DISCIPLINA = gt.DISCIPLINA " +
			" 		 AND t.TURMA = gt.TURMA " +
			" 	WHERE gs.GRADE_ID = :gradeId " +
			"   AND t.EM_ELABORACAO = 'N' " +
			" ORDER BY gs.GRADE, gs.CURSO, gs.TURNO ";

		//Parametros para o banco de dados
		Map<String, Object> params = new HashMap<>();
		// Only the id is bound. The ORDER BY uses grade, curso and turno, which do not change
		// within a single GRADE_ID.
		params.put("gradeId", gradeId);

		return getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_grade_serie.class);
	}

	/**
	 * Lists the turmas of one grade série with their period dates, docente, disciplina loads and
	 * the three level names of the disciplina type, for building timetables. The inner join on
	 * LY_DOCENTE drops turmas whose NUM_FUNC matches no docente. The left join on
	 * LY_TIPO_DISCIPLINA keeps turmas whose disciplina has no type, leaving NIVEL0 to NIVEL2 null.
	 */
	@Override
	@Transactional
	public List<DataMap> listarTurmasDaGradeSerieSecretariaParaHorarios(Long gradeId, String codDisciplina) {

		//Consulta SQL
		String consulta = 
			" SELECT gt.ANO, " +
			"       gt.SEMESTRE, " +
			"       gt.DISCIPLINA, " +
			"       gt.TURMA, " +
			"       gs.FACULDADE, " +
			"       gs.DEPENDENCIA, " +
			"       gs.TURNO, " +
			" 			pl.DT_INICIO_AULA as dt_inicio_aula, " +
			" 			pl.DT_FIM_AULA as dt_fim_aula, " +
			"       t.NUM_FUNC, " +
			"       t.NIVEL, " +
			"       t.TEM_HORARIO as tem_horario, " +
			"       t.PERMITE_CHOQUE_HORARIO as permite_choque_horario, " +
			"       doc.NOME_COMPL as nome_docente, " +
			"       disc.NOME as nome_disciplina, " +
			"       disc.TIPO, " +
			"       disc.AULAS_SEMANAIS, " +
			"       disc.AULAS_SEM_AULA, " +
			"       disc.AULAS_SEM_LAB, " +
			"       disc.AULAS_SEM_ATIV, " +
			"       td.NIVEL0, " +
			"       td.NIVEL1, " +
			"       td.NIVEL2 " +
			"	 FROM LY_GRADE_SERIE gs " +
			" INNER JOIN LY_PERIODO_LETIVO pl " +
			"         ON pl.ANO = gs.ANO " +
			" 	      AND pl.PERIODO = gs.SEMESTRE " +
			" INNER JOIN VW_CURSO vc " +
			"         ON gs.CURSO = vc.CURSO " +
			" INNER JOIN LY_GRADE_TURMA gt " +
			"         ON gt.GRADE_ID = gs.GRADE_ID " +
			" INNER JOIN LY_TURMA t " +
			" 		  ON t.ANO = gt.ANO " +
			" 		 AND t.SEMESTRE = gt.SEMESTRE " +
			" 		 AND t.DISCIPLINA = gt.DISCIPLINA " +
			" 		 AND t.TURMA = gt.TURMA " +
			" INNER JOIN LY_DISCIPLINA disc " +
			" 		  ON disc.DISCIPLINA = t.DISCIPLINA " +
			" INNER JOIN LY_DOCENTE doc " +
			" 		  ON doc.NUM_FUNC = t.NUM_FUNC " +
			"   LEFT JOIN LY_TIPO_DISCIPLINA td " +
			" 		  ON td.TIPO = disc.TIPO " +
			" 	WHERE gs.GRADE_ID = :gradeId ";

		//Parametros para o banco de dados
		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		
		// The disciplina filter must be appended before the ORDER BY below, since SQL does not
		// accept a condition after it. A null codDisciplina lists every disciplina of the grade.
		if (codDisciplina != null) {
			consulta += "AND gt.DISCIPLINA = :codDisciplina ";
			params.put("codDisciplina", codDisciplina);
		}

		consulta +=
			"ORDER BY gt.DISCIPLINA ";

		List<DataMap> listaMap = getRepositorio().buscarSqlMap(consulta, params);

		// A null result from the repository is passed back as null, not as an empty list.
		if (listaMap == null) {
			return null;
		}

		// Each row gets the weekly class count for the turma's own level, added in place to the
		// same DataMap objects that are returned.
		for (DataMap itemMap : listaMap) {

			// The turma level NIVEL is compared, ignoring case, with each level name of the
			// disciplina type. Example: NIVEL "Lab" with NIVEL1 "LAB" picks AULAS_SEM_LAB. The
			// checks run in order without else, so if NIVEL matches more than one name, the last
			// match wins (NIVEL2 over NIVEL1 over NIVEL0).
			BigDecimal aulasSemanaisNivel = null;

			String nivelTurma = itemMap.getString("NIVEL");

			if (nivelTurma != null && nivelTurma.equalsIgnoreCase(itemMap.getString("NIVEL0"))) {
				aulasSemanaisNivel = itemMap.getBigDecimal("AULAS_SEM_AULA");
			}
			if (nivelTurma != null && nivelTurma.equalsIgnoreCase(itemMap.getString("NIVEL1"))) {
				aulasSemanaisNivel = itemMap.getBigDecimal("AULAS_SEM_LAB");
			}
			if (nivelTurma != null && nivelTurma.equalsIgnoreCase(itemMap.getString("NIVEL2"))) {
				aulasSemanaisNivel = itemMap.getBigDecimal("AULAS_SEM_ATIV");
			}

			// The key aulas_semanais_nivel is added only when a level matched and its column is
			// not null. Callers must expect it to be missing, for example when the disciplina has
			// no type.
			if (aulasSemanaisNivel != null) {
				itemMap.put("aulas_semanais_nivel", aulasSemanaisNivel);
			}
		}

		return listaMap;
	}

	/**
	 * Lists the ano, semestre, disciplina and turma keys linked to the grade série, plus the
	 * disciplina name, in key order. The inner join drops links whose disciplina is not in
	 * LY_DISCIPLINA.
	 */
	@Override
	@Transactional
	public List<DataMap> listarTurmasDisciplinasDaGradeSerie(Long gradeId) {

		//Consulta SQL
		String consulta =
			" SELECT gt.ANO as ANO, " +
			"       gt.SEMESTRE as SEMESTRE, " +
			"       gt.DISCIPLINA as DISCIPLINA, " +
			"       gt.TURMA as TURMA, " +
			"       disc.NOME as nome_disciplina " +
			"	 FROM LY_GRADE_TURMA gt " +
			"INNER JOIN LY_DISCIPLINA disc " +
			" 		  ON disc.DISCIPLINA = gt.DISCIPLINA " +
			" 	WHERE gt.GRADE_ID = :gradeId " +
			" ORDER BY gt.ANO, gt.SEMESTRE, gt.DISCIPLINA, gt.TURMA ";

		//Parametros para o banco de dados
		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);

		return getRepositorio().buscarSqlMap(consulta, params);
	}

	/**
	 * Returns a UNION of two choice lists, both shaped as TURMA/DESCR. The first holds grade names
	 * from LY_GRADE_SERIE for the period. The second holds turmas that offer every mandatory
	 * disciplina of the matching curriculum. Both exclude the aluno's preferred turma
	 * (TURMA_PREF).
	 */
	@Override
	public List<DataMap> listarTurmaGradeDaGradeSerieETurma(
			Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie, String codAluno) {
		// Ano and período are checked together, so a call missing both reports both messages in
		// one exception.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		// If codAluno matches no aluno, or the aluno has no TURMA_PREF, the subquery yields NULL.
		// Under SQL null comparison, <> NULL is never true, so that branch returns no rows.
		StringBuilder sql1 =
			new StringBuilder(
			   " SELECT DISTINCT GRADE TURMA, \n"
			+ "         GRADE DESCR \n"
			+ " FROM LY_GRADE_SERIE \n"
			+ " WHERE ANO = :ano \n"
			+ "   AND SEMESTRE = :periodo \n"
			+ "   AND GRADE <> (SELECT TURMA_PREF FROM LY_ALUNO WHERE ALUNO = :codAluno) \n");

		StringBuilder sql2 =
				new StringBuilder(
					   " UNION \n"
					+ " SELECT DISTINCT t.TURMA, \n"
					+ "        t.TURMA DESCR \n"
					+ " FROM LY_TURMA t \n"
					+ " JOIN LY_GRADE g ON t.DISCIPLINA = g.DISCIPLINA \n"
					+ " WHERE t.ANO = :ano \n"
					+ "   AND t.SEMESTRE = :periodo\n"
					+ "    AND g.OBRIGATORIA = 'S'\n"
					+ "   AND t.TURMA <> (SELECT TURMA_PREF FROM LY_ALUNO WHERE ALUNO = :codAluno) \n");

		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codAluno", codAluno);

		// Mirrors the optional filters with the g. alias, for the mandatory-count subquery built
		// at the end.
		String appendGroupBy = "";

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql1.append(" AND CURSO = :curso \n");
			appendGroupBy = appendGroupBy + " AND g.CURSO = :curso\n ";
			sql2.append(" AND g.CURSO = :curso \n");
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(turno)) {
			sql1.append(" AND TURNO = :turno \n");
			appendGroupBy = appendGroupBy + " AND g.TURNO = :turno \n";
			// The turno filter is applied both to the curriculum row and to the turma itself.
			sql2.append(" AND ( g.TURNO = :turno and t.TURNO = :turno ) \n");
			params.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql1.append(" AND CURRICULO = :curriculo \n");
			appendGroupBy = appendGroupBy + " AND g.CURRICULO = :curriculo \n";
			sql2.append(" AND g.CURRICULO = :curriculo \n");
			params.put("curriculo", curriculo);
		}

		if (!Validacoes.ehNullOuVazio(serie)) {
			sql1.append(" AND SERIE = :serie \n");
			appendGroupBy = appendGroupBy + " AND g.SERIE_IDEAL = :serie \n";
			sql2.append(" AND g.SERIE_IDEAL = :serie ");
			params.put("serie", serie);
		}

		// The HAVING keeps a turma only if its number of joined mandatory LY_GRADE rows equals the
		// number of mandatory rows under the same filters. Example: a curriculum with 8 mandatory
		// disciplinas keeps a turma only if it has 8 matching joined rows. replaceAll treats "g."
		// as a regex meaning lowercase g followed by any character. " AND g.SERIE_IDEAL = :serie"
		// becomes " AND SERIE_IDEAL = :serie", so any other lowercase g in filter text would also
		// be stripped.
		sql2.append(
			  " GROUP BY t.TURMA \n"
			+ " HAVING COUNT(*) = (SELECT COUNT(*) \n"
			+ "                     FROM LY_GRADE \n"
			+ "                    WHERE OBRIGATORIA = 'S' "
			+ appendGroupBy.replaceAll("g.", "")
			+ " ) ");

		// This ORDER BY comes after the UNION text, so it sorts the combined result by the DESCR
		// and TURMA columns of both branches.
		sql2.append(" ORDER BY DESCR, TURMA ");

		// sql2 must be finished before it is appended, since sql1 takes a copy of its current
		// text.
		String sql = sql1.append(sql2).toString();

		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Copies the formula, minimum-concept and formula-note columns from the grade série into one
	 * turma, with an UPDATE ... FROM over bracketed names. The turma is updated only if
	 * LY_GRADE_TURMA links it to gradeId. Otherwise the join finds no row and nothing changes,
	 * without an error.
	 */
	@Override
	@Transactional
	public void copiarCriteriosAvaliacaoDaGradeSerieNaTurmaDisciplina(Long gradeId, Short ano, Byte periodo, String codDisciplina, String codTurma) {

		String sql =
			" UPDATE [LY_TURMA] " +
			" SET [FORMULA_MF1] = gs.FORMULA_MF1 " +
			"    ,[FORMULA_MF2] = gs.FORMULA_MF2 " +
			"    ,[FORMULA_MF3] = gs.FORMULA_MF3 " +
			"    ,[FORMULA_CA1] = gs.FORMULA_CA1 " +
			"    ,[FORMULA_CA2] = gs.FORMULA_CA2 " +
			"    ,[FORMULA_CA3] = gs.FORMULA_CA3 " +
			"    ,[CONCEITO_MIN_1] = gs.CONCEITO_MIN_1 " +
			"    ,[CONCEITO_MIN_2] = gs.CONCEITO_MIN_2 " +
			"    ,[CONCEITO_MIN_3] = gs.CONCEITO_MIN_3 " +
			"    ,[CONCEITO_MIN_EX] = gs.CONCEITO_MIN_EX " +
			"    ,[CONCEITO_MIN_EX_2] = gs.CONCEITO_MIN_EX_2 " +
			"    ,[OBS_FORMULA_MF1] = gs.OBS_FORMULA_MF1 " +
			"    ,[OBS_FORMULA_MF2] = gs.OBS_FORMULA_MF2 " +
			"    ,[OBS_FORMULA_MF3] = gs.OBS_FORMULA_MF3 " +
			"FROM LY_TURMA t " +
			"INNER JOIN LY_GRADE_TURMA gt " +
			"        ON gt.ANO = t.ANO " +
			"       AND gt.SEMESTRE = t.SEMESTRE " +
			"       AND gt.DISCIPLINA = t.DISCIPLINA " +
			"       AND gt.TURMA = t.TURMA " +
			"INNER JOIN LY_GRADE_SERIE gs " +
			"        ON gs.GRADE_ID = gt.GRADE_ID " +
			"WHERE gt.GRADE_ID = :gradeId " +
		  "   AND t.ANO = :ano " +
			"     AND t.SEMESTRE = :periodo " +
			"     AND t.DISCIPLINA = :codDisciplina " +
			"     AND t.TURMA = :codTurma ";

		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Copies the same criteria columns from one disciplina into the grade série. LY_GRADE_SERIE
	 * has no alias here, so the WHERE uses the table name itself. An unknown disciplina or grade
	 * id updates no row.
	 */
	@Override
	@Transactional
	public void copiarCriteriosAvaliacaoDaDisciplinaNaGradeSerie(Long gradeId, String codDisciplina) {

		String sql =
			" UPDATE [LY_GRADE_SERIE] " +
			" SET [FORMULA_MF1] = d.FORMULA_MF1 " +
			"    ,[FORMULA_MF2] = d.FORMULA_MF2 " +
			"    ,[FORMULA_MF3] = d.FORMULA_MF3 " +
			"    ,[FORMULA_CA1] = d.FORMULA_CA1 " +
			"    ,[FORMULA_CA2] = d.FORMULA_CA2 " +
			"    ,[FORMULA_CA3] = d.FORMULA_CA3 " +
			"    ,[CONCEITO_MIN_1] = d.CONCEITO_MIN_1 " +
			"    ,[CONCEITO_MIN_2] = d.CONCEITO_MIN_2 " +
			"    ,[CONCEITO_MIN_3] = d.CONCEITO_MIN_3 " +
			"    ,[CONCEITO_MIN_EX] = d.CONCEITO_MIN_EX " +
			"    ,[CONCEITO_MIN_EX_2] = d.CONCEITO_MIN_EX_2 " +
			"    ,[OBS_FORMULA_MF1] = d.OBS_FORMULA_MF1 " +
			"    ,[OBS_FORMULA_MF2] = d.OBS_FORMULA_MF2 " +
			"    ,[OBS_FORMULA_MF3] = d.OBS_FORMULA_MF3 " +
			"FROM LY_DISCIPLINA d " +
			"WHERE d.DISCIPLINA = :codDisciplina " +
			"  AND LY_GRADE_SERIE.GRADE_ID = :gradeId ";

		Map<String, Object> params = new HashMap<>();
		params.put("gradeId", gradeId);
		params.put("codDisciplina", codDisciplina);

		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * Copies the criteria columns from the origem grade série to the destino grade série. Both are
	 * aliases of LY_GRADE_SERIE, joined as a cross product that each id narrows to one row. If
	 * either id does not exist, the product is empty and nothing is updated.
	 */
	@Override
	@Transactional
	public void copiarCriteriosAvaliacaoDaGradeSerieOrigemNaGradeSerieDestino(Long gradeIdOrigem, Long gradeIdDestino) {

		String sql =
			" UPDATE destino " +
			" SET [FORMULA_MF1] = origem.FORMULA_MF1 " +
			"    ,[FORMULA_MF2] = origem.FORMULA_MF2 " +
			"    ,[FORMULA_MF3] = origem.FORMULA_MF3 " +
			"    ,[FORMULA_CA1] = origem.FORMULA_CA1 " +
			"    ,[FORMULA_CA2] = origem.FORMULA_CA2 " +
			"    ,[FORMULA_CA3] = origem.FORMULA_CA3 " +
			"    ,[CONCEITO_MIN_1] = origem.CONCEITO_MIN_1 " +
			"    ,[CONCEITO_MIN_2] = origem.CONCEITO_MIN_2 " +
			"    ,[CONCEITO_MIN_3] = origem.CONCEITO_MIN_3 " +
			"    ,[CONCEITO_MIN_EX] = origem.CONCEITO_MIN_EX " +
			"    ,[CONCEITO_MIN_EX_2] = origem.CONCEITO_MIN_EX_2 " +
			"    ,[OBS_FORMULA_MF1] = origem.OBS_FORMULA_MF1 " +
			"    ,[OBS_FORMULA_MF2] = origem.OBS_FORMULA_MF2 " +
			"    ,[OBS_FORMULA_MF3] = origem.OBS_FORMULA_MF3 " +
			"FROM LY_GRADE_SERIE origem, LY_GRADE_SERIE destino " +
			"WHERE origem.GRADE_ID = :gradeIdOrigem " +
			"  AND destino.GRADE_ID = :gradeIdDestino ";

		Map<String, Object> params = new HashMap<>();
		params.put("gradeIdOrigem", gradeIdOrigem);
		params.put("gradeIdDestino", gradeIdDestino);

		getRepositorio().executaSQL(sql, params);
	}
	
	/**
	 * All six arguments are checked at once before the query is run. Turno is not part of the
	 * filter, so grade séries that differ only in turno all match this key.
	 */
	@Override
	public Ly_grade_serie obterGradeSeriePorCursoCurrSerieAnoPerGrade(
			String codCurso, String codCurriculo, Short codSerie,
			Short ano, Byte semestre, String grade) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lex);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Currículo", lex);
		Validacoes.validarCampoObrigatorio(codSerie, "Série", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(semestre, "Período", lex);
		Validacoes.validarCampoObrigatorio(grade, "Grade", lex);
		Validacoes.lancarLyceumException(lex);
		
		Map<String, Object> parsBusca = new HashMap<>();
		parsBusca.put("codCurso", codCurso);
		parsBusca.put("codCurriculo", codCurriculo);
		parsBusca.put("codSerie", codSerie);
		parsBusca.put("ano", ano);
		parsBusca.put("periodo", semestre);
		parsBusca.put("grade", grade);
		
		String sql = 
			" SELECT * " + 
			" FROM LY_GRADE_SERIE gs " +
			" WHERE CURSO = :codCurso " +
			"   AND CURRICULO = :codCurriculo " +
			"   AND SERIE = :codSerie " +
			"   AND ANO = :ano " +
			"   AND SEMESTRE = :periodo " +
			"   AND GRADE = :grade ";

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, parsBusca, Ly_grade_serie.class);
	}

	/**
	 * The three blocks below are not exclusive. ALTERACAO and REMOCAO both pass through the shared
	 * existence block, then through their own block. Each check throws LyceumException, and the
	 * first failing check stops the operation.
	 */
	@Override
	protected void validarOperacao(Ly_grade_serie entidadeVelha, Ly_grade_serie entidadeNova, OperacaoDAO operacao) {

		/**
		 * Validações para a inserção de uma grade horaria (Grade Serie).
		 */
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			
			//Grade serie nao pode ser nula.
			if (entidadeNova == null) {
				// Insertion needs a non-null new entity. The message key is resolved through
				// MensagemLyceum.
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.serie.cadastro.dados.nao.informados"));
			}

			//Codigo da Grade Serie nao pode ser fornecido
			if (entidadeNova.getGrade_id() != null) {
				// An insertion must arrive without GRADE_ID. This also makes
				// validaCamposGradeSerie skip its capacity-versus-enrolment count further down.
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.serie.nao.fornecer.codigo.grade.serie"));
			}

			//A data de término de aula não pode preceder a data de início de aula.
			if (entidadeNova.getDt_inicio() != null
					&& entidadeNova.getDt_fim() != null
					&& entidadeNova.getDt_fim().compareTo(entidadeNova.getDt_inicio()) < 0) {
				// Start and end dates are compared only when both are present. An end date equal
				// to the start date passes.
				throw new LyceumException("Data de término da turma não pode ser menor que a data de início.");
			}

			// The duplicate check runs only when all seven key fields are set. A partly filled key
			// is not treated as a duplicate here; validaCamposGradeSerie then reports a missing
			// grade.
			Boolean existeGradeSerie =
					existeGradeSeriePorChaveUnica(
							entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(),
							entidadeNova.getSerie(), entidadeNova.getAno(), entidadeNova.getSemestre(),
							entidadeNova.getGrade());

			if (existeGradeSerie) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.serie.ja.cadastrada"));
			}

			// Runs after the duplicate check, so a duplicate key is reported before missing-field
			// messages.
			validaCamposGradeSerie(entidadeNova, operacao);
		}

		/**
		 * Validações para a alteração ou remoção de uma grade horaria (Grade Serie).
		 */
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			// on removal the row is the old entity; the new one is null
			Ly_grade_serie gradeSerie = operacao.equals(OperacaoDAO.REMOCAO) ? entidadeVelha : entidadeNova;

			//Grade horaria (Grade Serie) nao pode ser nula.
			Validacoes.validarCampoObrigatorio(gradeSerie, "Grade Série");

			//Codigo da Grade Serie deve ser fornecido
			Validacoes.validarCampoObrigatorio(gradeSerie.getGrade_id(), "Código da Grade Série");

			//Grade Serie fornecida nao existe.
			if (!getRepositorio().existeId(gradeSerie.getGrade_id(), Ly_grade_serie.class)) {
				// The id is checked for presence and existence before the ALTERACAO block, which
				// reloads the row by this id.
				throw new LyceumException(
						MensagemLyceum.get("aonline.infoPessoais.grade.serie.alteracao.grade.serie.nao.existe",
										   new Object[] { gradeSerie.getGrade_id() }));
			}

		}

		/**
		 * Validações para a alteração de uma grade horaria (Grade Serie).
		 */
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {

			//A data de término de aula não pode preceder a data de início de aula.
			if (entidadeNova.getDt_inicio() != null
					&& entidadeNova.getDt_fim() != null
					&& entidadeNova.getDt_fim().compareTo(entidadeNova.getDt_inicio()) < 0) {
				// Same date rule as on insertion, checked again for the changed entity.
				throw new LyceumException("Data de término da turma não pode ser menor que a data de início.");
			}

			// With GRADE_ID set, this also compares capacity with current pre-matrícula and
			// matrícula counts.
			validaCamposGradeSerie(entidadeNova, operacao);

			// The stored row is reloaded so that the key fields can be compared with the incoming
			// values. Its existence was confirmed by the shared block above.
			Ly_grade_serie gradeSerieOriginal =
					(Ly_grade_serie) getRepositorio().buscarPorId(
							entidadeNova.getGrade_id(), Ly_grade_serie.class);

			//Se a grade sendo alterada mudou dados que compoe a chave unica da mesma.
			//Algum dos atributos Curso, Turno, Curriculo, Serie, Ano, Semestre, Grade foram modificados.
			if (!gradeSerieOriginal.getCurso().equals(entidadeNova.getCurso()) || !gradeSerieOriginal.getTurno().equals(entidadeNova.getTurno())
					|| !gradeSerieOriginal.getCurriculo().equals(entidadeNova.getCurriculo())
					|| !gradeSerieOriginal.getSerie().equals(entidadeNova.getSerie()) || !gradeSerieOriginal.getAno().equals(entidadeNova.getAno())
					|| !gradeSerieOriginal.getSemestre().equals(entidadeNova.getSemestre())
					|| !gradeSerieOriginal.getGrade().equals(entidadeNova.getGrade())) {

				// Only a changed key is checked for a clash, so saving a grade série with its own
				// unchanged key never conflicts with itself.
				Boolean existeGradeSerie =
					existeGradeSeriePorChaveUnica(
							entidadeNova.getCurso(), entidadeNova.getTurno(), entidadeNova.getCurriculo(),
							entidadeNova.getSerie(), entidadeNova.getAno(), entidadeNova.getSemestre(),
							entidadeNova.getGrade());

				if (existeGradeSerie) {
					throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.serie.alteracao.grade.ja.cadastrada"));
				}

				// A key change is allowed only under the removal rules: any linked turma,
				// frequência, prova, auxiliar, pré-matrícula or matrícula blocks it.
				validaRemocaoGradeSerie(entidadeNova.getGrade_id());
			}

		}

		// The dependency messages gathered by validaRemocaoGradeSerie are thrown together.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			// REMOCAO still goes through the shared block above, so the id has been checked as
			// present and existing before this point; the removed row is the old entity.
			validaRemocaoGradeSerie(entidadeVelha.getGrade_id());
		}
	}

	/**
	 * Valida campos obrigatórios.
	 * 
	 * Grade Horária
	 * Capacidade
	 * 
	 * @param entidadeNova Grade série
	 * @param operacao Operação sendo realizada no banco (Inserção ou alteração)
	 */
	private void validaCamposGradeSerie(Ly_grade_serie entidadeNova, OperacaoDAO operacao) {
		// Missing-field messages are collected and thrown together at the end. The capacity
		// overflow instead throws at once, so any grade message collected before it is not
		// reported with it.
		LyceumException lyceumException = new LyceumException();

		if (Validacoes.ehNullOuVazio(entidadeNova.getGrade())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Grade Horária"), "grade");
		}
		else if (entidadeNova.getGrade().length() > 20) {
			lyceumException.addMessage(MensagemLyceum.get("regraNegocio.gradeSerie.grade.maior.que.20.caracteres"));
		}

		if (entidadeNova.getCapacidade() == null) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Capacidade de Alunos da Grade Série"), "capacidade");
		}
		/*
		 * Se a capacidade foi informada durante a inserção/edição de uma grade série, testa se a mesma é maior que o número de matriculas
		 * na grade série.
		 */
		else if (entidadeNova.getGrade_id() != null) {
			Map<String, Object> paramGradeId = new HashMap<>();
			paramGradeId.put("gradeId", entidadeNova.getGrade_id());
			// Counts the pré-matrícula rows and the matrícula rows with SIT_MATGRADE 'Matriculado'
			// for this grade série.
			Long numAlunosPreMatGrade = (Long) getRepositorio().buscaPrimeiroCampoSql(
					"SELECT count(pmg.ALUNO) FROM LY_PREMATGRADE pmg WHERE pmg.GRADE_ID = :gradeId ", paramGradeId);
			Long numAlunosMatGrade = (Long) getRepositorio().buscaPrimeiroCampoSql(
					"SELECT count(mg.ALUNO) FROM LY_MATGRADE mg WHERE mg.SIT_MATGRADE = 'Matriculado' AND mg.GRADE_ID = :gradeId ", paramGradeId);

			// A null count is treated as zero, so the comparison below never unboxes null.
			numAlunosPreMatGrade = numAlunosPreMatGrade == null ? 0 : numAlunosPreMatGrade;
			numAlunosMatGrade = numAlunosMatGrade == null ? 0 : numAlunosMatGrade;

			// Example: 12 pré-matrículas plus 30 matrículas give 42. A capacity of 40 throws, and
			// a capacity of 42 passes.
			if ((numAlunosPreMatGrade + numAlunosMatGrade) > entidadeNova.getCapacidade()) {
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.grade.serie.numero.alunos.matriculados.superior.a.capacidade"));
			}
		}

		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Valida se a grade horária a ser cadastrada já existe na base, baseando-se na chave unica da tabela LY_GRADE_SERIE.
	 * 
	 * @return true se já existir grade série com a chave informada; false caso contrário ou se algum campo da chave for nulo
	 */
	@Override
	public boolean existeGradeSeriePorChaveUnica(String codCurso, String codTurno, String codCurriculo, Short codSerie, Short ano,
			Byte semestre, String grade) {

		// Any null key field returns false without querying. The entity query reaches curso,
		// turno, currículo and série through the serie id and reaches ano and período through
		// periodoLetivo.
		if (codCurso != null && codTurno != null && codCurriculo != null && codSerie != null && ano != null && semestre != null && grade != null) {
			Map<String, Object> parsChaveUnica = new HashMap<>();
			parsChaveUnica.put("codCurso", codCurso);
			parsChaveUnica.put("codTurno", codTurno);
			parsChaveUnica.put("codCurriculo", codCurriculo);
			parsChaveUnica.put("codSerie", codSerie);
			parsChaveUnica.put("ano", ano);
			parsChaveUnica.put("periodo", semestre);
			parsChaveUnica.put("grade", grade);

			return getRepositorio().existeRegistro(
					"SELECT 1 " +
							"FROM GradeSerie gs " +
							"WHERE gs.serie.id.codCurso = :codCurso " +
							"AND gs.serie.id.codTurno = :codTurno " +
							"AND gs.serie.id.codCurriculo = :codCurriculo " +
							"AND gs.serie.id.codSerie = :codSerie " +
							"AND gs.periodoLetivo.id.ano = :ano " +
							"AND gs.periodoLetivo.id.periodo = :periodo " +
							"AND gs.grade = :grade ", parsChaveUnica);
		}

		return false;
	}

	/**
	 * Valida se a grade horária pode ser removida da base
	 * 
	 * @param codGradeSerie Código da grade série a ser removida
	 */
	private void validaRemocaoGradeSerie(Long codGradeSerie) {
		// A null id fails at once with the field name, before any dependency lookup.
		if (codGradeSerie == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Grade Série"), "codigoGradeSerie");
		}

		// Each lookup below checks one kind of link and adds one message naming the value found.
		// All messages are thrown together, so the caller sees every blocking link in one
		// exception.
		LyceumException lyceumException = new LyceumException();
		Map<String, Object> parsCodGradeSerie = new HashMap<>();
		parsCodGradeSerie.put("codGradeSerie", codGradeSerie);

		DataMap turmaAssociada = getRepositorio().buscarResultadoUnicoMap(
				"SELECT gt.id.ano as ano, gt.id.semestre as semestre, gt.id.disciplina as disciplina, gt.id.turma as turma " +
						"FROM GradeTurma gt " +
						"WHERE gt.id.gradeId = :codGradeSerie ", parsCodGradeSerie);

		// The message arguments are passed in the order turma, ano, semestre, disciplina, to match
		// the placeholders of that message key.
		if (turmaAssociada != null && !turmaAssociada.isEmpty()) {
			lyceumException.addMessage(
					MensagemLyceum.get("aonline.infoPessoais.grade.serie.associada.turma", new Object[] {turmaAssociada.get("turma"),
							turmaAssociada.get("ano"), turmaAssociada.get("semestre"), turmaAssociada.get("disciplina")}));
		}

		String gradeFrequenciaAssociada = (String) getRepositorio().buscarPrimeiroCampo(
				"SELECT gf.id.freq " +
						"FROM GradeFreq gf " +
						"WHERE gf.id.gradeId = :codGradeSerie ", parsCodGradeSerie);

		// An empty string from the lookup counts as no link, like null.
		if (!Validacoes.ehNullOuVazio(gradeFrequenciaAssociada)) {
			lyceumException.addMessage(
					MensagemLyceum.get("aonline.infoPessoais.grade.serie.associada.grade.frequencia", new Object[] {gradeFrequenciaAssociada}));
		}

		String gradeProvaAssociada = (String) getRepositorio().buscarPrimeiroCampo(
				"SELECT gp.id.prova " +
						"FROM GradeProva gp " +
						"WHERE gp.id.gradeId = :codGradeSerie ", parsCodGradeSerie);

		if (!Validacoes.ehNullOuVazio(gradeProvaAssociada)) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.grade.serie.associada.grade.prova", new Object[] {gradeProvaAssociada}));
		}

		String auxiliarAssociado = (String) getRepositorio().buscarPrimeiroCampo(
				"SELECT a.id.auxiliar " +
						"FROM Auxturmaserie a " +
						"WHERE a.id.gradeId = :codGradeSerie ", parsCodGradeSerie);

		if (!Validacoes.ehNullOuVazio(auxiliarAssociado)) {
			lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.grade.serie.associada.auxiliar", new Object[] {auxiliarAssociado}));
		}

		// Pré-matrícula rows reach the grade série through the gradeSerie association rather than
		// an id field.
		String alunoPreMatriculaGradeAssociado = (String) getRepositorio().buscarPrimeiroCampo(
				"SELECT pmg.id.aluno " +
						"FROM Prematgrade pmg " +
						"WHERE pmg.gradeSerie.gradeId = :codGradeSerie ", parsCodGradeSerie);

		if (!Validacoes.ehNullOuVazio(alunoPreMatriculaGradeAssociado)) {
			lyceumException.addMessage(
					MensagemLyceum.get("aonline.infoPessoais.grade.serie.associada.aluno.pre.matricula.grade", new Object[] {alunoPreMatriculaGradeAssociado}));
		}

		String alunoMatriculaGradeAssociado = (String) getRepositorio().buscarPrimeiroCampo(
				"SELECT mg.id.aluno " +
						"FROM MatriculaGrade mg " +
						"WHERE mg.id.gradeId = :codGradeSerie ", parsCodGradeSerie);

		if (!Validacoes.ehNullOuVazio(alunoMatriculaGradeAssociado)) {
			lyceumException.addMessage(
					MensagemLyceum.get("aonline.infoPessoais.grade.serie.associada.aluno.matricula.grade", new Object[] {alunoMatriculaGradeAssociado}));
		}

		Validacoes.lancarLyceumException(lyceumException);
	}

	/**
	 * Lists grade séries with the names of their curso, turno, série, dependência and unidade
	 * física and the docente's name, filtered by the optional fields of the TD. The inner joins
	 * drop grade séries missing any of those records. The docente join is left, so a grade série
	 * with no docente is kept with a null name.
	 */
	@Override
	public List<DataMap> listarTurmasCursoCoordenador(TurmaCursoCoordenadorTD turmaCursoCoordenadorTD) {
		Map<String, Object> parameters = new HashMap<String, Object>();

		StringBuilder sb = new StringBuilder();
		sb.append("Select distinct ");
		sb.append(" gs.* ");
		sb.append(" ,cur.NOME nomeCurso ");
		sb.append(" ,t.DESCRICAO nomeTurno ");
		sb.append(" ,s.DESCRICAO nomeSerie ");
		sb.append(" ,d.DESCRICAO nomeDependencia ");
		sb.append(" ,uf.NOME_COMP nomeUnidade ");
		sb.append(" ,do.NOME_COMPL nomeDocente ");
		sb.append("From ");
		sb.append(" LY_GRADE_SERIE gs ");
		// The join on LY_COORDENACAO adds one row per coordination row of the curso, and DISTINCT
		// folds those repeats back into one.
		sb.append("inner join LY_COORDENACAO c ");
		sb.append(" on c.CURSO = gs.CURSO ");
		sb.append("inner join LY_CURSO cur ");
		sb.append(" on cur.CURSO = gs.CURSO ");
		sb.append("inner join LY_TURNO t ");
		sb.append(" on t.TURNO = gs.TURNO ");
		sb.append("inner join LY_SERIE s ");
		sb.append(" on s.CURSO = gs.CURSO ");
		sb.append(" and s.TURNO = gs.TURNO ");
		sb.append(" and s.CURRICULO = gs.CURRICULO ");
		sb.append(" and s.SERIE = gs.SERIE ");
		sb.append("inner join LY_DEPENDENCIA d ");
		sb.append(" on d.FACULDADE = gs.FACULDADE ");
		sb.append(" and d.DEPENDENCIA = gs.DEPENDENCIA ");
		sb.append("inner join LY_UNIDADE_FISICA uf ");
		sb.append(" on uf.UNIDADE_FIS = gs.FACULDADE ");
		sb.append("left join LY_DOCENTE do ");
		sb.append(" on do.NUM_FUNC = gs.NUM_FUNC ");
		// The always-true condition lets every optional filter start with "and".
		sb.append("where 1 = 1 ");
		
		if (!Validacoes.ehNullOuVazio(turmaCursoCoordenadorTD.getGradeID())) {
			// GRADE_ID is compared with LIKE, but the value is bound as given, without wildcards.
			sb.append(" and gs.GRADE_ID like :gradeID ");
			parameters.put("gradeID", turmaCursoCoordenadorTD.getGradeID());
		}
		if (!Validacoes.ehNullOuVazio(turmaCursoCoordenadorTD.getGrade())) {
			sb.append(" and gs.GRADE like :grade ");
			// The grade name is trimmed and wrapped in % for a substring match. Example: " 3A "
			// becomes "%3A%".
			parameters.put("grade", "%" + turmaCursoCoordenadorTD.getGrade().trim() + "%");
		}
		if (!Validacoes.ehNullOuVazio(turmaCursoCoordenadorTD.getCurso())) {
			sb.append(" and gs.CURSO = :curso ");
			parameters.put("curso", turmaCursoCoordenadorTD.getCurso());
		}
		if (!Validacoes.ehNullOuVazio(turmaCursoCoordenadorTD.getAno())) {
			sb.append(" and gs.ANO = :ano ");
			parameters.put("ano", turmaCursoCoordenadorTD.getAno());
		}
		if (!Validacoes.ehNullOuVazio(turmaCursoCoordenadorTD.getSemestre())) {
			sb.append(" and gs.SEMESTRE = :semestre ");
			parameters.put("semestre", turmaCursoCoordenadorTD.getSemestre());
		}
		if (!Validacoes.ehNullOuVazio(turmaCursoCoordenadorTD.getNumeroFuncionario())) {
			sb.append(" and gs.NUM_FUNC = :numeroFuncionario ");
			parameters.put("numeroFuncionario", turmaCursoCoordenadorTD.getNumeroFuncionario());
		}
		
		sb.append("order by ");
		sb.append(" gs.GRADE ");

		// The TD's query attributes are passed through to the repository together with the SQL.
		return getRepositorio().buscarSqlMap(sb.toString(), parameters, turmaCursoCoordenadorTD.getQueryAttributes());
	}
	
	/**
	 * Looks up one grade série by any mix of curso, turno, currículo, disciplina and série. Empty
	 * or null arguments add no filter. The join with LY_GRADE_TURMA yields one row per linked
	 * turma, so only grade séries with at least one turma can be found.
	 */
	@Override
	public Ly_grade_serie obterGradeSerieTurma(String curso, String turno, String curriculo, String disciplina, Short serie) {
		String sql = "SELECT * from LY_GRADE_SERIE gs join LY_GRADE_TURMA gt on gs.GRADE_ID=gt.GRADE_ID where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and gs.curso = :curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "and gs.turno = :turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and gs.curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and gt.disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += "and gs.serie = :serie ";
			param.put("serie", serie);
		}
		
		// SELECT * returns columns of both tables. They are mapped onto Ly_grade_serie.
		return (Ly_grade_serie) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grade_serie.class);
	}
	
	/**
	 * Same lookup as obterGradeSerieTurma, but also joined with LY_GRADE_ELETIVAS on curso, turno
	 * and currículo. Only grade séries whose curriculum has an elective group can match, and
	 * grupoEletivas narrows the match to one group.
	 */
	@Override
	public Ly_grade_serie obterGradeSerieTurmaEletivas(String curso, String turno, String curriculo, String disciplina, Short serie, String grupoEletivas) {
		String sql = "SELECT * from LY_GRADE_SERIE gs join LY_GRADE_TURMA gt on gs.GRADE_ID=gt.GRADE_ID join LY_GRADE_ELETIVAS ge on gs.CURSO = ge.CURSO AND gs.TURNO = ge.TURNO AND gs.CURRICULO = ge.CURRICULO where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and gs.curso = :curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "and gs.turno = :turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and gs.curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and gt.disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += "and gs.serie = :serie ";
			param.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazio(grupoEletivas)) {
			sql += "and ge.GRUPO_DISC = :grupoEletivas ";
			param.put("grupoEletivas", grupoEletivas);
		}
		
		return (Ly_grade_serie) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grade_serie.class);
	}
	
	/**
	 * Lists whole grade séries under any mix of the optional filters. With every argument empty,
	 * all LY_GRADE_SERIE rows are returned.
	 */
	@Override
	public List<Ly_grade_serie> listarTurmasGradeSerie(String curso, String turno, String curriculo, Short ano, Byte periodo, Short serie, String unidadeFisica) {
		String sql = "SELECT * from LY_GRADE_SERIE gs where 1=1 ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and gs.curso = :curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "and gs.turno = :turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and gs.curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += "and gs.ano = :ano ";
			param.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += "and gs.semestre = :periodo ";
			param.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += "and gs.serie = :serie ";
			param.put("serie", serie);
		}
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			// unidadeFisica is compared with the FACULDADE column of the grade série.
			sql += "and gs.faculdade = :unidadeFisica ";
			param.put("unidadeFisica", unidadeFisica);
		}
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_grade_serie.class);
	}
}
