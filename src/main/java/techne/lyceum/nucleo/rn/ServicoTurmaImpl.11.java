package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.util.Validacoes;

@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {	
	
	
	/** Repositorio */
	private Repositorio repositorio;	
	
	/**
	 * Retorna a situacao da turma de acordo com a disciplina, turma, ano e periodo.
	 * 
	 * @param disciplina
	 *            codigo da disciplina.
	 * @param turma
	 *            codigo da turma.
	 * @param ano
	 *            ano.
	 * @param periodo
	 *            periodo.
	 * @return String
	 */
	@Override
	public String obterSituacaoDaTurma(final String disciplina, final String turma, final Short ano,
			final Byte periodo) {

		// HQL over the Turma entity and its composite id. The period argument is matched against
		// id.semestre.
		String querySituacaoTurma = "SELECT "
				+ "  tur.situacaoTurma as situacaoTurma " + "FROM "
				+ "  Turma as tur " + "WHERE " + "  tur.id.disciplina = :disciplina " + "and "
				+ "  tur.id.turma = :turma " + "and " + "  tur.id.ano = :ano " + "and "
				+ "  tur.id.semestre = :periodo ";

		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap situacaoTurma = repositorio.buscarResultadoUnicoMap(querySituacaoTurma, params);

		// No matching class yields null rather than an exception.
		if (situacaoTurma == null) {
			return null;
		} else {
			return (String) situacaoTurma.get("situacaoTurma");
		}
	}

	/**
	 * Retorna a quantidade de aulas previstas para uma determinada turma.
	 * 
	 * @param disciplina
	 *            Código da disciplina.
	 * @param turma
	 *            Código da turma.
	 * @param ano
	 *            Ano.
	 * @param periodo
	 *            Período.
	 * @return quantidade de aulas previstas, ou null se a turma não for encontrada.
	 */
	@Override
	public BigDecimal obterQuantidadeDeAulasPrevistasDaTurma(final String disciplina, final String turma,
			final Short ano, final Byte periodo) {

		/*
		 * As informações referentes às aulas previstas de uma turma estão na tabela
		 * Turma.
		 */
		String querySituacaoTurma = "SELECT "
				+ "  tur.numeroAulasPrevistas as numeroAulasPrevistas " + "FROM "
				+ "  Turma as tur " + "WHERE " + "  tur.id.disciplina = :disciplina " + "and "
				+ "  tur.id.turma = :turma " + "and " + "  tur.id.ano = :ano " + "and "
				+ "  tur.id.semestre = :periodo ";

		DataMap params = new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		DataMap aulasPrevistas = repositorio.buscarResultadoUnicoMap(querySituacaoTurma, params);

		// Null means the class was not found. A found class can still return a null count if the
		// column is empty.
		if (aulasPrevistas == null) {
			return null;
		} else {
			return aulasPrevistas.getBigDecimal("numeroAulasPrevistas");
		}
	}
	

	/**
	 * Retorna a quantidade de aulas dadas para uma determinada turma, somando os
	 * campos AULAS_DADAS da tabela LY_FREQ (de lançamento por média) com as listas
	 * de presença baixadas.
	 * 
	 * @param codDisciplina
	 *            Código da disciplina.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            Ano.
	 * @param periodo
	 *            Período.
	 * @return quantidade de aulas dadas.
	 */
	@Override
	public BigDecimal obterQuantidadeAulasDadasNaTurma(String codDisciplina, String codTurma, Short ano,
			Byte periodo) {
		// Total = sum of LY_FREQ.AULAS_DADAS + number of downloaded lists. For example, 12 in
		// LY_FREQ and 3 lists with dt_baixa gives 15.
		int aulasDadas = 0;

		/*
		 * A quantidade de aulas registrada no lançamento por média é aquela registrada
		 * no campo AULAS_DADAS da tabela LY_FREQ.
		 */
		String sqlFreq = " select sum({fn IFNULL(AULAS_DADAS,0)}) aulas_dadas " + "from LY_FREQ "
				+ "where ano = :ano AND periodo = :periodo AND disciplina = :codDisciplina and turma = :codTurma";

		DataMap pFreq = new DataMap();
		pFreq.put("ano", ano);
		pFreq.put("periodo", periodo);
		pFreq.put("codDisciplina", codDisciplina);
		pFreq.put("codTurma", codTurma);

		List<DataMap> freq = repositorio.buscarSqlMap(sqlFreq, pFreq);

		if (freq != null && !freq.isEmpty() && !Validacoes.ehNullOuVazio(freq.get(0).get("aulas_dadas"))){
				// intValue drops any fraction, so a sum of 12.5 adds 12.
				aulasDadas += freq.get(0).getBigDecimal("aulas_dadas").intValue();
		}

		// Para diários lançados por listas de presença, deve considerar como aula
		// dada apenas aquelas relacionadas às listas que foram baixadas.
		// Outras aulas não são consideradas como dadas.
		StringBuilder sqlListas = new StringBuilder();
		// Only lists with dt_baixa set count as classes given.
		sqlListas.append(" select count(Lista) contagem " 
				+ "from ly_lista_freq  WHERE dt_baixa is not null");

		DataMap pListas = new DataMap();

		// Each filter is added only when its argument is filled. With every argument empty, the
		// count covers all downloaded lists in ly_lista_freq, while the LY_FREQ query above always
		// binds all four values.
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sqlListas.append(" AND disciplina = :codDisciplina");
			pListas.put("codDisciplina", codDisciplina);
		}
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			sqlListas.append(" AND turma = :codTurma");
			pListas.put("codTurma", codTurma);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sqlListas.append(" AND ano = :ano");
			pListas.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			// The list table stores the period in the semestre column.
			sqlListas.append(" AND semestre = :periodo");
			pListas.put("periodo", periodo);
		}

		List<DataMap> listas = repositorio.buscarSqlMap(sqlListas.toString(), pListas);

		if (listas != null && !listas.isEmpty() && !Validacoes.ehNullOuVazio(listas.get(0).get("contagem"))){
				aulasDadas += listas.get(0).getInteger("contagem").intValue();
		}

		// Always integer-valued, and zero when neither source has data.
		return new BigDecimal(aulasDadas);
	}

	/**
	 * 
	 * Obtém o coordenador do curso e disciplina.
	 * 
	 * @param codCurso
	 *            Código do curso.
	 * @param codDisciplina
	 *            Código da disciplina.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            Ano.
	 * @param semestre
	 *            Período Letivo.
	 * @return número funcional do coordenador, ou null se nenhum for encontrado.
	 */
	@Override
	public BigDecimal obterCoordenador(final String codCurso,
			final String codDisciplina, final String codTurma,
			final Short ano, final Byte semestre) {

		// Every key must pass validarCampoObrigatorio before any query runs.
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// Coordinator lookup cascade, from most specific to most general: grade of the class,
		// coordination with turma_associada, graduation class coordinator, course coordination
		// tied to the class's faculdade, course coordination matching the class's curriculo and
		// turno, and finally course-wide coordination with curriculo, turno and unid_fisica all
		// null.
		BigDecimal numFunc = null;

		// As consultas são tentadas em ordem, parando na primeira que encontra um coordenador.
		if (!Validacoes.ehNullOuVazio(codCurso)) {

			String sSql = "select ct.num_func from ly_grade_turma gt join ly_coord_turma ct "
					+ "                       on gt.grade_id = ct.grade_id "
					+ "where ct.utiliza_diario = 'S' "
					+ "  and gt.disciplina = :codDisciplina "
					+ "  and gt.turma = :codTurma "
					+ "  and gt.ano = :ano "
					+ "  and gt.semestre = :semestre ";

			DataMap parametros = new DataMap();
			parametros.put("codDisciplina", codDisciplina);
			parametros.put("codTurma", codTurma);
			parametros.put("ano", ano);
			parametros.put("semestre", semestre);

			DataMap retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);

			// The first step accepts its row only when num_func is filled. Otherwise it falls
			// through to the next source.
			if (retCoord != null && !Validacoes.ehNullOuVazio(retCoord.get("num_func"))) {
				numFunc = retCoord.getBigDecimal("num_func");
			} else {

				sSql = "SELECT c.num_func, " + "       c.curso, " + "       c.unid_fisica, "
						+ "       c.tipo_coord, " + "       c.curriculo, " + "       c.turno "
						+ "FROM   ly_coordenacao c, " + "       ly_curriculo_unidade_fisica u "
						+ "WHERE  u.curso = c.curso " + "       AND u.turno = c.turno "
						+ "       AND u.curriculo = c.curriculo " + "       AND c.curso = :codCurso "
						+ "       AND turma_associada = :codTurma ";

				// The map is reused across steps, so it is cleared to bind only the names the next
				// query uses.
				parametros.clear();
				parametros.put("codCurso", codCurso);
				parametros.put("codTurma", codTurma);
				retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
				if (retCoord != null && !Validacoes.ehNullOuVazio(retCoord.get("num_func"))) {
					numFunc = retCoord.getBigDecimal("num_func");
				} else {
					sSql = "select num_func from ly_coord_turma_graduacao "
							+ "where periodo = :semestre "
							+ "  and disciplina = :codDisciplina "
							+ "  and turma = :codTurma "
							+ "  and ano = :ano "
							+ "  and utiliza_diario = 'S' "
							+ " AND " + " isnull(DT_INI, GETDATE()) <= GETDATE() "
							+ " AND " + " isnull(DT_FIM, GETDATE()) >= GETDATE() ";

					parametros.clear();
					parametros.put("codDisciplina", codDisciplina);
					parametros.put("codTurma", codTurma);
					parametros.put("ano", ano);
					parametros.put("semestre", semestre);

					retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);

					// From this step on a row counts as found when it is non-empty, not when
					// num_func is filled, so a matching row with a null NUM_FUNC ends the search
					// and the method returns null.
					if (retCoord != null && !retCoord.isEmpty()) {
						numFunc = retCoord.getBigDecimal("num_func");
					} else {
						sSql = "select NUM_FUNC, CURSO, UNID_FISICA, TIPO_COORD, "
								+ "CURRICULO, TURNO from ly_coordenacao "
								+ "where curso = :codCurso "
								+ "  and curriculo is null "
								+ "  and turno is null "
								+ "  and ( unid_fisica in (select faculdade from ly_turma "
								+ "  where disciplina = :codDisciplina " + "  and turma = :codTurma "
								+ "  and ano = :ano " + "  and semestre = :semestre "
								+ " ) ) " + " AND "
								+ " isnull(DT_INI, GETDATE()) <= GETDATE() "
								+ " AND " + " isnull(DT_FIM, GETDATE()) >= GETDATE() ";

						// parametros still holds codDisciplina, codTurma, ano and semestre from
						// the previous step and only gains codCurso, because this query filters
						// the class in ly_turma by all five.
						parametros.put("codCurso", codCurso);
						retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
						if (retCoord != null && !retCoord.isEmpty()) {
							numFunc = retCoord.getBigDecimal("NUM_FUNC");
						} else {
							sSql = "select c.NUM_FUNC, c.CURSO, c.UNID_FISICA, c.TIPO_COORD, "
									+ "c.CURRICULO, c.TURNO  "
									+ "FROM   ly_coordenacao c, ly_turma t  "
									+ "WHERE c.curso = t.curso  "
									+ "and t.disciplina = :codDisciplina  "
									+ "and t.turma = :codTurma  "
									+ "and t.ano = :ano  "
									+ "and t.semestre = :semestre  "
									+ "and c.unid_fisica IS NULL   "
									+ "and c.curriculo = t.curriculo  "
									+ "and c.turno = t.turno  "
									+ "AND "
									+ " isnull(c.DT_INI, GETDATE()) <= GETDATE() "
									+ " AND " + " isnull(c.DT_FIM, GETDATE()) >= GETDATE()";

							// codCurso is removed because this query takes the course from
							// ly_turma and binds only the four class keys.
							parametros.remove("codCurso");
							retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
							if (retCoord != null && !retCoord.isEmpty()) {
								numFunc = retCoord.getBigDecimal("NUM_FUNC");
							} else {
								sSql = "select NUM_FUNC, CURSO, UNID_FISICA, TIPO_COORD, "
										+ "CURRICULO, TURNO from ly_coordenacao "
										+ "where curso = :codCurso "
										+ "  and curriculo is null "
										+ "  and turno is null "
										+ "  and unid_fisica is null " + " AND "
										+ " isnull(DT_INI, GETDATE()) <= GETDATE() "
										+ " AND "
										+ " isnull(DT_FIM, GETDATE()) >= GETDATE()";

								// Only codCurso is bound for the last, course-wide query.
								parametros.clear();
								parametros.put("codCurso", codCurso);
								retCoord = repositorio.buscaResultadoUnicoSql(sSql, parametros);
								if (retCoord != null && !retCoord.isEmpty()) {
									numFunc = retCoord.getBigDecimal("NUM_FUNC");
								} else {
									numFunc = null;
								}
							}
						}
					}
				}
			}
		}
		return numFunc;

	}

	/**
	 * True when LY_TURMA has a row for the four keys, also matching NIVEL when nivel is non-empty.
	 * Never returns null.
	 */
	@Override
	public Boolean verificarSeExisteTurma(final String disciplina, final String turma, 
			final Short ano, final Byte semestre, final String nivel) {
		
		Boolean existeTurma = false;
			
		DataMap parametros = new DataMap();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		StringBuilder consultaSQL = new StringBuilder (" SELECT 1 AS existe ") ;
		consultaSQL.append(" FROM LY_TURMA ");
		consultaSQL.append(" WHERE DISCIPLINA = :disciplina " ) ;
		consultaSQL.append("   AND TURMA = :turma ");
		consultaSQL.append("  AND ANO = :ano ");
		consultaSQL.append("   AND SEMESTRE = :semestre ");
		
		if (nivel != null && !nivel.isEmpty()) {
			parametros.put("nivel",nivel);
			consultaSQL.append(" AND NIVEL = :nivel ");
		}
		
		
		DataMap dadosTurma = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), parametros);
		
		// An absent or empty result keeps the default false.
		if (!Validacoes.ehNullOuVazio(dadosTurma)) {
			existeTurma = true;
		}
		
		return existeTurma;
	}

	/**
	 * Returns true when at least one class of the discipline, year and semester has SIT_TURMA
	 * other than 'Finalizada'. Returns false when all are 'Finalizada' or no class matches. The
	 * nivel filter applies only when nivel is filled.
	 */
	@Override
	public Boolean verificaTurmasFinalizadas(String codDisciplina, Short ano, Byte semestre, String nivel) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		StringBuilder consulta = new StringBuilder("SELECT TURMA ");
		consulta.append(" FROM LY_TURMA ");
		consulta.append(" WHERE DISCIPLINA = :codDisciplina " );
		consulta.append(" AND ANO = :ano ");
		consulta.append(" AND SEMESTRE = :semestre ") ;
		
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(nivel)) {
			consulta.append(" AND NIVEL = :nivel0");
			params.put("nivel0",nivel);
		}
		// In SQL a null SIT_TURMA fails the <> test, so such classes are not counted.
		consulta.append(" AND SIT_TURMA <> 'Finalizada' ");
		
		
		params.put("codDisciplina",codDisciplina);
		params.put("ano",ano);
		params.put("semestre", semestre);
		
		// A returned first field means a non-finalized class exists.
		if (repositorio.buscaPrimeiroCampoSql(consulta.toString(), params) != null) {
			return true;
		} else {
			return false;
		}
				
	}
	
	/**
	 * Official exams used by some group of the discipline that the class does not yet have as an
	 * official row in ly_prova. DISTINCT keeps one row per exam when it belongs to several groups.
	 */
	@Override
	public List<DataMap> listarAvaliacoesDosGrupos(String codDisciplina, String codTurma, Short ano, Byte periodo) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codTurma, "Turma");
		
		StringBuilder query = new StringBuilder(" Select distinct pd.prova provaOficial, " + 
												 "                 pd.descricao descricao " + 
												 " From           ly_grupo_provas gp, " +
												 "                 ly_prova_discip pd " +
												 " Where          gp.disciplina = pd.disciplina and " +
												 "                 gp.prova_oficial = pd.prova and " + 
												 "                 gp.disciplina = :codDisciplina and " + 
												 "                 Not exists ( " + 
												 "                     Select 1" + 
												 "                     From ly_prova p " + 
												 "                     Where p.disciplina = :codDisciplina and" + 
												 "                       p.turma = :codTurma and" + 
												 "                       p.ano =  :ano  and" + 
												 "                       p.semestre = :semestre  and " + 
												 "                       p.disciplina =  gp.disciplina and" +  
												 "                       p.prova = gp.prova_oficial and" +  
												 "                       p.e_oficial = 'S'" + 
												 "            )  ");

		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		// The :semestre placeholder is bound from periodo.
		params.put("semestre", periodo);
		
		return repositorio.buscarSqlMap(query.toString(), params);		
	}

	/**
	 * Groups whose official exam is prova in the given discipline.
	 */
	@Override
	public List<DataMap> listarGruposDeAvaliacoes(String prova, String codDisciplina) {
		
		StringBuilder query = new StringBuilder("  select grupo grupo " + 
												"    from ly_grupo_provas  " +
												" where  prova_oficial = :prova " + 
												"       and disciplina = :codDisciplina" + 
												" ");
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("prova", prova);
		
		return repositorio.buscarSqlMap(query.toString(), params);		
	}

	/**
	 * The prova argument is bound under the name codProva.
	 */
	@Override
	public List<DataMap> listarProvasNaoOficiaisDoGrupoAvaliacao(String codDisciplina, String prova, String grupoAvaliacao){
		
		StringBuilder query = new StringBuilder(" Select  pd.prova prova, " + 
												"         pd.descricao descricao " + 
												" From    LY_PROVAS_POR_GRUPO ppg, ly_prova_discip pd " + 
												" Where   ppg.disciplina = pd.disciplina and " + 
												"         ppg.prova_nao_oficial = pd.prova and " + 
												"         ppg.disciplina = :codDisciplina and " + 
												"         ppg.prova_oficial = :codProva and " + 
												"         ppg.grupo = :grupoAvaliacao ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codProva", prova);
		params.put("grupoAvaliacao", grupoAvaliacao);
		
		return repositorio.buscarSqlMap(query.toString(), params);
	}
	
	/**
	 * True when ly_nota has any row for this class under the official exam or any non-official
	 * exam linked to it in the group.
	 */
	private boolean isNotaCadastradaParaProva(String codDisciplina, String codTurma, Short ano,
			 Byte periodo, String grupo, String codProva) {
		
		StringBuilder query = new StringBuilder ("Select conceito " + 
												 "    From ly_nota " + 
												 "    Where disciplina = :codDisciplina " + 
												 "       and turma = :codTurma " + 
												 "       and ano =  :ano " +  
												 "       and semestre =  :semestre " + 
												 "       and ( prova = :codProva " + 
												 "       or prova in ( Select prova_nao_oficial " + 
												 "                               From ly_provas_por_grupo " + 
												 "                               Where prova_oficial = :codProva " + 
												 "                                   and disciplina = :codDisciplina" +
												 "                                   and grupo = :grupo ) )" +
												 " ");
		
		Map<String,Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo", grupo);
		params.put("codProva", codProva);
		
		if (repositorio.buscaPrimeiroCampoSql(query.toString(), params) != null) {
			return true;
		} else {
			return false;
		}
	
	}
	
	/**
	 * Only rows with e_oficial = 'S' count as present.
	 */
	private boolean isProvaPresenteTabela(String codProva, String codDisciplina, String codTurma, 
			Short ano, Byte periodo) {
		
		Map<String, Object> params = new HashMap<>();
		params.put("codProva", codProva);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		
		StringBuilder query = new StringBuilder ("Select prova " + 
												 "        From ly_prova " + 
												 "        Where prova = :codProva " + 
												 "           and disciplina = :codDisciplina " +
												 "          and turma = :codTurma " +
												 "          and ano =  :ano " + 
												 "          and semestre = :semestre "+
												 "          and e_oficial = 'S' ");
		
		if (repositorio.buscaPrimeiroCampoSql(query.toString(), params) != null) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Deletes, for this class, the official exam and every non-official exam of its group,
	 * whatever their e_oficial flag. The scope is the same as isNotaCadastradaParaProva, so a
	 * false result there means no ly_nota row refers to the rows removed here.
	 */
	private void excluiProvaSemNota(String codDisciplina, String codTurma, Short ano, 
			Byte periodo, String grupo, String codProva) {

		StringBuilder query = new StringBuilder ("Delete from ly_prova " +  
				 "   Where disciplina = :codDisciplina " + 
				 "       and turma = :codTurma " + 
				 "       and ano =  :ano " +  
				 "       and semestre =  :semestre " + 
				 "       and ( prova = :codProva " + 
				 "       or prova in ( select  prova_nao_oficial " + 
				 "                               From    ly_provas_por_grupo " + 
				 "                               Where   prova_oficial = :codProva " + 
				 "                               and     disciplina = :codDisciplina" +
				 "                               and     grupo = :grupo ) )");
		
		Map<String,Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo", grupo);
		params.put("codProva", codProva);
		
		repositorio.alteraDeletaSQL(query.toString(), params);
		
		
	}
	
	/**
	 * Returns the discipline's definition of codProva only if it is the official exam of the group
	 * and the class has no ly_prova row for it yet. The aliases are the keys read by
	 * inserirProvasParaAssociacaoGrupos.
	 */
	private List<DataMap> listarProvasOficiaisParaAssociacaoGrupos(String codDisciplina, String codTurma, Short ano,
			Byte periodo, String grupo,  String codProva){
		
		StringBuilder query = new StringBuilder(" Select disciplina as codDisciplina, " + 
												"        prova as codProva, " + 
												"        on_line as ehOnline, " + 
												"        e_oficial as ehOficial, " + 
												"        ordem as ordem, " + 
												"        pode_alterar_formula as podeAlterarFormula, " + 
												"        e_recuperacao as ehRecuperacao, " + 
												"        e_prova_base_rec as ehBaseRecuperacao, " + 
												"        descricao as descricao, " + 
												"                       (Select formula " + 
												"                        From ly_grupo_provas " + 
												"                        Where  disciplina = :codDisciplina " + 
												"                           and prova_oficial = :codProva " + 
												"                           and grupo = :grupo ) formula " + 
												" From ly_prova_discip " + 
												" Where disciplina = :codDisciplina " + 
												" and prova in (  Select prova_oficial as prova " + 
												"                             From ly_grupo_provas " + 
												"                             Where disciplina = :codDisciplina " + 
												"                                 and prova_oficial = :codProva " +  
												"                                 and grupo = :grupo) and " + 
												"                            not exists ( Select 1 " + 
												"                              From ly_prova p " + 
												"                              Where  p.disciplina = :codDisciplina and " + 
												"                               p.turma = :codTurma and" + 
												"                              p.ano =  :ano  and" + 
												"                              p.semestre =  :semestre  and " + 
												"                              p.prova = ly_prova_discip.prova " + 
												" )");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo",  grupo);
		params.put("codProva", codProva);
		
		return repositorio.buscarSqlMap(query.toString(), params);
	}
	
	/**
	 * Same as the official version, for the group's non-official exams. There is no formula column
	 * here.
	 */
	private List<DataMap> listarProvasNaoOficiaisParaAssociacaoGrupos(String codDisciplina, String codTurma,
			Short ano, Byte periodo, String grupo, String codProva){
		
		StringBuilder query = new StringBuilder(" Select  disciplina as codDisciplina, " + 
												 "         prova as codProva, " + 
												 "         on_line as ehOnline, " + 
												 "         e_oficial as ehOficial, " + 
												 "         ordem as ordem, " + 
												 "         pode_alterar_formula as podeAlterarFormula, " + 
												 "         e_recuperacao as ehRecuperacao, " + 
												 "         e_prova_base_rec as ehBaseRecuperacao, " + 
												 "         descricao as descricao" + 
												 " From     ly_prova_discip" + 
												 " Where    disciplina = :codDisciplina and " + 
												 "     prova in (Select  prova_nao_oficial as prova " + 
												 "                   From    ly_provas_por_grupo " + 
												 "                   Where prova_oficial =  :codProva" + 
												 "                   and grupo = :grupo " + 
												 "                   and disciplina = :codDisciplina " + 
												 "                   ) and not exists (  Select  1 " + 
												 "              From    ly_prova p " + 
												 "              Where   p.disciplina = :codDisciplina " + 
												 "              and     p.turma = :codTurma " + 
												 "              and     p.ano =  :ano " + 
												 "              and     p.semestre =  :semestre " + 
												 "              and     p.prova = ly_prova_discip.prova ) ");
		
		Map<String, Object> params = new HashMap<>();
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		params.put("grupo",  grupo);
		params.put("codProva", codProva);
		
		return repositorio.buscarSqlMap(query.toString(), params);
		
	}
	
	private void inserirProvasParaAssociacaoGrupos(List<DataMap> provasInserir, String codTurma, Short ano,
			Byte periodo, Boolean isProvaOficial) {

		// One Ly_prova is inserted per row, and an empty list inserts nothing.
		for (DataMap prova : provasInserir) {
			Ly_prova provaInserir = new Ly_prova();

			provaInserir.setDisciplina(prova.getString("codDisciplina"));
			provaInserir.setTurma(codTurma);
			provaInserir.setAno(ano);
			provaInserir.setSemestre(periodo);
			provaInserir.setProva(prova.getString("codProva"));
			provaInserir.setNome(prova.getString("descricao"));

			provaInserir.setE_oficial(prova.getString("ehOficial"));
			provaInserir.setOrdem(prova.getShort("ordem"));
			provaInserir.setOn_line(prova.getString("ehOnline"));
			provaInserir.setPode_alterar_formula(prova.getString("podeAlterarFormula"));
			provaInserir.setE_recuperacao(prova.getString("ehRecuperacao"));
			provaInserir.setE_prova_base_rec(prova.getString("ehBaseRecuperacao"));
			// Only official rows carry the formula column. A null isProvaOficial throws
			// NullPointerException on unboxing.
			if (isProvaOficial) {
				provaInserir.setFormula(prova.getString("formula"));
			}

			repositorio.inserir(provaInserir);
		}

		
	}

}
