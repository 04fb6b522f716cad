package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring service registered as "servicoDocente"; each method builds native SQL with named
 * parameters and returns rows as DataMap through repositorio.
 */
@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {

	private Repositorio repositorio;

	/**
	 * Lists teachers of active classes with no course that the coordinator oversees, ordered by
	 * full name.
	 */
	private List<DataMap> listarDocentesDeTurmaSemCurso(Long codCoordenador) {

		// The key must match the :codCoordenador placeholder in the query.
		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCoordenador", codCoordenador);

		// @formatter:off
		return this.repositorio
				.buscarSqlMap(" SELECT distinct "
						+ "         do.num_func as codDocente, "
						+ "        do.nome_compl as nomeDocente, "
						+ "        do.e_mail as email, "
						+ "        t.curso as cursoDocente "
						+ " FROM   ly_turma t, "
						+ "        ly_grade g, "
						+ "        ly_docente do, "
						+ "        ly_aula_docente a , "
						+ "        ly_docente_unidade du, "
						+ "        ly_coord_turma_graduacao d "
						+ " WHERE  t.curso is null "
						+ " AND    g.disciplina = t.disciplina "
						+ " AND    g.disciplina = d.disciplina "
						+ " AND    a.num_func = do.num_func "
						+ " AND    a.disciplina = t.disciplina "
						+ " AND    a.turma = t.turma "
						+ " AND    a.ano = t.ano "
						+ " AND    d.ano = t.ano "
						+ " AND    a.semestre = t.semestre "
						+ " AND    t.semestre = d.periodo "
						+ " AND    t.turma = d.turma  "
						+ " AND    do.num_func = du.num_func "
						+ " AND    du.ativo = 'S' "
						+ " AND    d.num_func = :codCoordenador "
						+ " AND    t.sit_turma <> 'Desativada' "
						+ " AND    isnull(d.DT_INI, getDate() )<= getDate() "
						+ " AND    isnull(d.DT_FIM,  getDate()  )>= getDate() "
						+ " ORDER BY do.nome_compl", parametrosConsulta);
		// @formatter:on			
	}

	/**
	 * Union of two sources: class grids linked to the coordinator and course in ly_coord_turma,
	 * and coordination records in ly_coord_turma_graduacao whose validity window covers today.
	 */
	private List<DataMap> listarDocentesDeTurmasGrade(Long codCoordenador, String codCurso, String unidadeFisica) {

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCoordenador", codCoordenador);
		parametrosConsulta.put("codCurso", codCurso);

		// @formatter:off
		StringBuilder consultaSQL = new StringBuilder("SELECT distinct "
				+ "                        d.num_func as codDocente, "
				+ "            d.nome_compl as nomeDocente, "
				+ "            d.e_mail as email, "
				+ "            t.curso as cursoDocente "
				+ "FROM       ly_grade_turma G, "
				+ "            LY_DISCIPLINA disc, "
				+ "            ly_turma t, "
				+ "            ly_docente d, "
				+ "            ly_aula_docente a, "
				+ "            ly_docente_unidade du "
				+ "Where      disc.disciplina=g.disciplina and "
				+ "        t.turma=g.turma and "
				+ "        t.disciplina=g.disciplina and "
				+ "        t.ano=g.ano and "
				+ "        t.semestre=g.semestre and "
				+ "        d.num_func=t.num_func and "
				+ "        a.num_func = d.num_func and "
				+ "        a.disciplina = t.disciplina and "
				+ "        a.turma = t.turma and "
				+ "        a.ano = t.ano and "
				+ "        a.semestre = t.semestre and "
				+ "        d.num_func = du.num_func "
				+ "        and du.ativo = 'S' "
				+ "        and t.sit_turma <> 'Desativada' "
				+ "        and  g.grade_id in (select grade_id "
				+ "                           from ly_coord_turma "
				+ "                          where num_func = :codCoordenador "
				+ "                           and curso = :codCurso) ");
		// A UNION's WHERE belongs to each SELECT separately, so the unit filter is appended here
		// for the first branch and again below for the second.
		if (unidadeFisica != null) {
			consultaSQL.append(" AND t.faculdade = :unidadeFisica ");
			parametrosConsulta.put("unidadeFisica", unidadeFisica);
		}

		// In this branch a null DT_INI or DT_FIM counts as open-ended, because isnull swaps it for
		// today. Example: DT_INI null and DT_FIM tomorrow gives today <= today and tomorrow >=
		// today, so the row is kept.
		consultaSQL.append( " UNION "
				+ "SELECT distinct "
				+ "              do.num_func as codDocente, "
				+ "             do.nome_compl as nomeDocente, "
				+ "             do.e_mail as email, "
				+ "             t.curso cursoDocente "
				+ "From         ly_turma t, "
				+ "             ly_grade g, "
				+ "             ly_docente do, "
				+ "             ly_aula_docente a , "
				+ "             ly_docente_unidade du, "
				+ "             ly_coord_turma_graduacao d "
				+ "Where        g.curso = :codCurso "
				+ "         and  g.disciplina = t.disciplina "
				+ "          and  g.disciplina = d.disciplina "
				+ "         and  a.num_func = do.num_func "
				+ "         and  a.disciplina = t.disciplina "
				+ "          and  a.turma = t.turma "
				+ "         and  a.ano = t.ano "
				+ "         and  d.ano = t.ano "
				+ "        and  a.semestre = t.semestre "
				+ "        and  t.semestre = d.periodo "
				+ "        and  t.turma = d.turma "
				+ "        and  do.num_func = du.num_func "
				+ "        and  du.ativo = 'S' "
				+ "        and  t.sit_turma <> 'Desativada' "
				+ "        and  d.num_func = :codCoordenador "
				+ "         AND  isnull(d.DT_INI, getDate() ) <= getDate() "
				+ "        AND  isnull(d.DT_FIM,  getDate()  )>= getDate() ");
		
		// @formatter:on

		if (unidadeFisica != null) {
			// The second put writes the same value under the same key, so one parameter serves
			// both placeholders.
			consultaSQL.append(" AND t.faculdade = :unidadeFisica ");
			parametrosConsulta.put("unidadeFisica", unidadeFisica);
		}

		// This ORDER BY follows the last branch, so it sorts the combined UNION result.
		consultaSQL.append(" order by " + "      d.nome_compl");

		return this.repositorio.buscarSqlMap(consultaSQL.toString(), parametrosConsulta);
	}

	/**
	 * All teachers with an active unit link who teach an active class of a grid in the course.
	 * Null teacher columns come back as empty strings.
	 */
	private List<DataMap> listarTodosDocentesDoCurso(String codCurso, String unidadeFisica) {

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codCurso", codCurso);

		// @formatter:off
		StringBuilder consultaSQL = new StringBuilder("SELECT distinct "
				+ "         isnull(do.num_func,'') as codDocente, "
				+ "         isnull(do.nome_compl,'') as nomeDocente, "
				+ "         isnull(do.e_mail,'') as email "
				+ "FROM     ly_turma t, "
				+ "         ly_grade g, "
				+ "         ly_docente do, "
				+ "         ly_aula_docente a , "
				+ "         ly_docente_unidade du "
				+ "Where    g.curso =:codCurso and "
				+ "     g.disciplina = t.disciplina and "
				+ "     a.num_func = do.num_func and "
				+ "     a.disciplina = t.disciplina and "
				+ "     a.turma = t.turma and "
				+ "     a.ano = t.ano and "
				+ "     a.semestre = t.semestre and "
				+ "     do.num_func = du.num_func and "
				+ "     du.ativo = 'S' "
				+ "     and t.sit_turma <> 'Desativada' ");

		// A null unidadeFisica means every unit; no parameter is bound in that case.
		if (unidadeFisica != null) {
			consultaSQL.append(" AND t.faculdade = :unidadeFisica ");
			parametrosConsulta.put("unidadeFisica", unidadeFisica);
		}

		// Sorts by the output alias, so the isnull-converted name sets the order.
		consultaSQL.append(" ORDER BY nomeDocente ");
		// @formatter:on

		return this.repositorio.buscarSqlMap(consultaSQL.toString(), parametrosConsulta);
	}

	/**
	 * Returns true when any LY_DOCENTE row has this NUM_FUNC. The result is never null.
	 */
	@Override
	public Boolean verificarExisteDocente(Long codDocente) {
		Boolean existeDocente = false;

		DataMap parametros = new DataMap();
		parametros.put("codDocente", codDocente);

		// @formatter:off
		String consultaSQL = " SELECT 1 AS existe "
				+ " FROM LY_DOCENTE "
				+ " WHERE NUM_FUNC = :codDocente ";
		// @formatter:on

		DataMap docente = this.repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		// An empty or missing result leaves the false default in place.
		if (!Validacoes.ehNullOuVazio(docente)) {
			existeDocente = true;
		}

		return existeDocente;
	}

	/**
	 * Authors of a discipline with their percentage. The LEFT JOINs keep author rows that have no
	 * teacher or mini-curriculum, with null name and curriculum fields.
	 */
	@Override
	public List<DataMap> listarDocentesAutoresDaDisciplina(String codDisciplina) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		String consulta = "SELECT DISTINCT da.NUM_FUNC as num_func, da.PERCENTUAL as percentual, d.NOME_COMPL as nome_compl, " +
							"d.NOME_ABREV as nome_abrev, mc.CURRICULO_DESC as curriculo_desc " +
						  "FROM LY_DOCENTE_AUTOR da " +
						  "LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = da.NUM_FUNC " +
						  "LEFT JOIN LY_MINI_CURRICULO mc ON mc.PESSOA = d.PESSOA " +
						  "WHERE da.DISCIPLINA = :codDisciplina ";
		
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("codDisciplina", codDisciplina);
			
		return repositorio.buscarSqlMap(consulta, pars);
	}

	/**
	 * Every filter is optional and null means "don't filter". An empty string is still a filter,
	 * e.g. cpfDocente "" matches only CPF = ''.
	 */
	@Override
	public List<DataMap> listarDocentesAutores(String codDisciplina, Long codPessoa, String nomeCompletoDocenteExato,
		String nomeCompletoDocenteLike, String cpfDocente, PaginacaoTD paginacao) {
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT da.NUM_FUNC as num_func, da.DISCIPLINA as disciplina, da.PERCENTUAL as percentual, d.NOME_COMPL as nome_compl, " +
							 										   "d.NOME_ABREV as nome_abrev, d.CPF as cpf_docente, d.PESSOA as pessoa, p.E_MAIL as e_mail_pessoa " +
						  												"FROM LY_DOCENTE_AUTOR da " +
						  												"LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = da.NUM_FUNC " +
						  												"LEFT JOIN LY_PESSOA p ON p.PESSOA = d.PESSOA ");
		
		// With no filter at all, no WHERE is added and every author row comes back, paged only if
		// paginacao is given.
		if( codDisciplina == null && codPessoa == null && nomeCompletoDocenteExato == null && 
			nomeCompletoDocenteLike == null && cpfDocente == null ) {
			if(paginacao == null) {
				return repositorio.buscarSqlMap(consulta.toString());
			} else {
				// Paging comes only from paginacao's start and total; the two nulls leave the
				// other QueryAttributes unset.
				return repositorio.buscarSqlMap(consulta.toString(), null, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
			}
		}
		
		Map<String, Object> pars = new HashMap<String, Object>();
		// WHERE is written only after at least one filter is known to be present, so it is never
		// left dangling.
		consulta.append("WHERE ");
		// Tracks whether a condition is already written, so only later conditions get the AND
		// prefix.
		boolean maisDeUmParametro = false;
		
		if(codDisciplina != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("da.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		
		if(codPessoa != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.PESSOA = :codPessoa ");
			pars.put("codPessoa", codPessoa);
			maisDeUmParametro = true;
		}
		
		if(nomeCompletoDocenteExato != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.NOME_COMPL = :nomeCompletoDocenteExato ");
			pars.put("nomeCompletoDocenteExato", nomeCompletoDocenteExato);
			maisDeUmParametro = true;
		}
		
		if(nomeCompletoDocenteLike != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.NOME_COMPL LIKE :nomeCompletoDocenteLike ");
			// Wraps the term for a contains match: "Silva" becomes "%Silva%". An empty term gives
			// "%%", which matches every non-null name.
			pars.put("nomeCompletoDocenteLike", new StringBuilder("%").append(nomeCompletoDocenteLike).append("%").toString());
			maisDeUmParametro = true;
		}
		
		if(cpfDocente != null) {
			if(maisDeUmParametro) {
				consulta.append("AND ");
			}
			
			consulta.append("d.CPF = :cpfDocente ");
			pars.put("cpfDocente", cpfDocente);
			maisDeUmParametro = true;
		}
		
		if(paginacao == null) {
			return repositorio.buscarSqlMap(consulta.toString(), pars);
		} else {
			return repositorio.buscarSqlMap( consulta.toString(),
											 pars, 
											 new QueryAttributes( null, 
																  null, 
																  paginacao.getInicio(), 
																  paginacao.getTotal()) );
		}
	}

	/**
	 * Picks the DOnline screen pattern for a teacher with an active unit link.
	 */
	@Override
	public String obterPadraoAcessoDocente(long codDocente) {
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codDocente", codDocente);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT ISNULL(pto.UNIDADE_ENS, '') as padraoAcesso ");
		sql.append(" FROM LY_PADTELA_ONLINE pto ");
		sql.append(" INNER JOIN LY_DOCENTE_UNIDADE du ON pto.UNIDADE_ENS = du.FACULDADE ");
		// A row with null UNIDADE_ENS joins to every unit, so it acts as a default for any active
		// teacher.
		sql.append("    OR pto.UNIDADE_ENS IS NULL ");
		sql.append(" WHERE pto.SIS = 'DOnline' ");
		sql.append("    AND du.ATIVO = 'S' ");
		sql.append("    AND du.NUM_FUNC = :codDocente ");
		// DESC puts unit-specific values before the '' from the null default. With rows 'X' and
		// '', the first field read is 'X'.
		sql.append(" ORDER BY ISNULL(pto.UNIDADE_ENS, '') DESC ");

		return (String) this.repositorio.buscaPrimeiroCampoSql(sql.toString(), parametros);
	}

	/**
	 * Teacher lookup list. restrigirHabilitacao "N" lists teachers active in some unit. "S" lists
	 * teachers qualified for the discipline who are not already in that student's teacher history
	 * for the same discipline, year, period and order.
	 */
	@Override
	public List<DataMap> listarDocenteLov(final String docente, final String nomeDocente,
			final String restrigirHabilitacao, final String aluno, final String disciplina, final String ordem,
			final Short ano, final Byte periodo) {
		final StringBuilder consultaSQL = new StringBuilder();
		DataMap params = new DataMap();
		List<DataMap> dadosDocentesMap;
		// Checked first, because the equals calls below would fail on null.
		Validacoes.validarCampoObrigatorio(restrigirHabilitacao, "Habilitações Docente");

		if (restrigirHabilitacao.equals("N")) {
			params.put("ativo", "S");
			consultaSQL.append(" select distinct d.num_func as docente, d.nome_compl as nomeDocente from "
					+ "ly_docente d inner join ly_docente_unidade du "
					+ " on d.num_func = du.num_func "
					+ " where du.ativo = :ativo ");
		}
		if (restrigirHabilitacao.equals("S")) {
			// These values are only required in the "S" mode, where the history subquery uses them
			// all.
			Validacoes.validarCampoObrigatorio(aluno, "Aluno");
			Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
			Validacoes.validarCampoObrigatorio(ordem, "Ordem");
			Validacoes.validarCampoObrigatorio(ano, "Ano");
			Validacoes.validarCampoObrigatorio(periodo, "Período");
			
			params.put("aluno", aluno);
			params.put("disciplina", disciplina);
			params.put("periodo", periodo);
			params.put("ordem", ordem);
			params.put("ano", ano);
			
			consultaSQL.append("select distinct d.num_func as docente, d.nome_compl as nomeDocente from ly_docente d inner join ly_habilit_disciplina "
					+ "on d.num_func = ly_habilit_disciplina.num_func "
					+ "where ly_habilit_disciplina.disciplina = :disciplina "
					+ "and d.num_func not in (select doc.num_func from ly_docente doc inner join ly_historico_docente histdoc on histdoc.num_func = doc.num_func "
					+ "where histdoc.aluno = :aluno and histdoc.periodo = :periodo and histdoc.ordem = :ordem and histdoc.ano = :ano and histdoc.disciplina = :disciplina) ");
		}
		// The optional filters start with "and", relying on the WHERE written by the mode branch
		// above. Each is skipped when Validacoes.ehNullOuVazio holds.
		if (!Validacoes.ehNullOuVazio(docente)) {
			consultaSQL.append(" and d.num_func = :docente ");
			params.put("docente", docente);
		}
		if (!Validacoes.ehNullOuVazio(nomeDocente)) {
			consultaSQL.append(" and d.nome_compl like :nomeDocente ");
			params.put("nomeDocente", (nomeDocente == null) ? null : new StringBuilder("%").append(nomeDocente).append("%").toString());
		}

		consultaSQL.append(" order by d.nome_compl ");
		
		
		dadosDocentesMap = repositorio.buscarSqlMap(consultaSQL.toString(), params);
		return dadosDocentesMap;
	}

	/**
	 * WHERE 1 = 1 lets every optional filter start with AND. DISTINCT collapses the repeated rows
	 * a teacher gets from several class sessions.
	 */
	@Override
	public List<DataMap> listarDocentesPorCursoAtivo(Long codDocente, String nome_compl, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso, String ativoStr) {
		
		Map<String, Object> pars = new HashMap<String, Object>();
	
	 StringBuilder SQL = new StringBuilder("SELECT DISTINCT doc.NUM_FUNC AS num_func, doc.NOME_COMPL AS nome_compl FROM LY_DOCENTE doc LEFT OUTER JOIN LY_AULA_DOCENTE ad ON doc.NUM_FUNC = ad.NUM_FUNC LEFT OUTER JOIN LY_TURMA t ON ad.DISCIPLINA = t.DISCIPLINA and ad.turma = t.turma and ad.ano = t.ano and ad.semestre = t.semestre LEFT OUTER JOIN LY_CURSO c ON t.CURSO = c.CURSO WHERE 1 = 1 ");
	 
	 if ( codDocente != null || nome_compl != null || codUnidadeEnsino != null || codDisciplina != null || codTurma != null || ano != null || semestre != null || codCurso != null || ativoStr != null){
		 if ( codDocente != null){
			 SQL.append("AND doc.NUM_FUNC = :codDocente ");
			 pars.put("codDocente", codDocente);
		 }
		 if( nome_compl != null){
			 SQL.append("AND doc.NOME_COMPL LIKE :nome_compl ");
			 pars.put("nome_compl", new StringBuilder("%").append(nome_compl).append("%").toString());
		 }
		 // The unit, discipline, class, year, semester and course filters compare outer-joined
		 // columns. Teachers with no matching session or class have NULLs there and drop out once
		 // any of these is set.
		 if( codUnidadeEnsino!=null){
			 SQL.append("AND ad.FACULDADE = :faculdade ");
			 pars.put("faculdade", codUnidadeEnsino);
		 }
		 if( codDisciplina != null){
			 SQL.append("AND ad.DISCIPLINA = :disciplina ");
			 pars.put("disciplina", codDisciplina);
		 }
		 if( codTurma != null){	 
			 pars.put("turma", codTurma);
			 SQL.append("AND ad.TURMA = :turma ");
		 }
		 if( ano != null){
			 SQL.append("AND ad.ANO = :ano ");
			 pars.put("ano", ano);
		 }
		 if( semestre!=null){
			 SQL.append("AND ad.SEMESTRE = :semestre ");
			 pars.put("semestre", semestre);
		 }
		 if( codCurso!=null){
			 SQL.append("AND t.CURSO = :curso ");
			 pars.put("curso", codCurso);
		 }
		 
		 // Only "S" restricts to active courses; any other value adds no condition.
		 if( ativoStr!=null){
			 if( ativoStr.equals("S")){ // somente cursos que estão ativos
			 SQL.append("AND c.ATIVO = :ativo ");
			 pars.put("ativo", ativoStr);		
		 	}
		 }
		 
	 }
	 
	 SQL.append("order by doc.NUM_FUNC ");
	 
		return repositorio.buscarSqlMap(SQL.toString(), pars);
	}

	/**
	 * Runs the same query and filters as listarDocentesPorCursoAtivo.
	 */
	@Override
	public List<DataMap> listarDocentesGrade(Long codDocente, String nome_compl, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso, String ativoStr) {
		
		Map<String, Object> pars = new HashMap<String, Object>();
	
	 StringBuilder SQL = new StringBuilder("SELECT DISTINCT doc.NUM_FUNC AS num_func, doc.NOME_COMPL AS nome_compl FROM LY_DOCENTE doc LEFT OUTER JOIN LY_AULA_DOCENTE ad ON doc.NUM_FUNC = ad.NUM_FUNC LEFT OUTER JOIN LY_TURMA t ON ad.DISCIPLINA = t.DISCIPLINA and ad.turma = t.turma and ad.ano = t.ano and ad.semestre = t.semestre LEFT OUTER JOIN LY_CURSO c ON t.CURSO = c.CURSO WHERE 1 = 1 ");
	 
	 if ( codDocente != null || nome_compl != null || codUnidadeEnsino != null || codDisciplina != null || codTurma != null || ano != null || semestre != null || codCurso != null || ativoStr != null){
		 if ( codDocente != null){
			 SQL.append("AND doc.NUM_FUNC = :codDocente ");
			 pars.put("codDocente", codDocente);
		 }
		 if( nome_compl != null){
			 SQL.append("AND doc.NOME_COMPL LIKE :nome_compl ");
			 pars.put("nome_compl", new StringBuilder("%").append(nome_compl).append("%").toString());
		 }
		 if( codUnidadeEnsino!=null){
			 SQL.append("AND ad.FACULDADE = :faculdade ");
			 pars.put("faculdade", codUnidadeEnsino);
		 }
		 if( codDisciplina != null){
			 SQL.append("AND ad.DISCIPLINA = :disciplina ");
			 pars.put("disciplina", codDisciplina);
		 }
		 if( codTurma != null){	 
			 pars.put("turma", codTurma);
			 SQL.append("AND ad.TURMA = :turma ");
		 }
		 if( ano != null){
			 SQL.append("AND ad.ANO = :ano ");
			 pars.put("ano", ano);
		 }
		 if( semestre!=null){
			 SQL.append("AND ad.SEMESTRE = :semestre ");
			 pars.put("semestre", semestre);
		 }
		 if( codCurso!=null){
			 SQL.append("AND t.CURSO = :curso ");
			 pars.put("curso", codCurso);
		 }
		 
		 if( ativoStr!=null){
			 if( ativoStr.equals("S")){ // somente cursos que estão ativos
			 SQL.append("AND c.ATIVO = :ativo ");
			 pars.put("ativo", ativoStr);		
		 	}
		 }
		 
	 }
	 
	 SQL.append("order by doc.NUM_FUNC ");
	 
		return repositorio.buscarSqlMap(SQL.toString(), pars);
	}

	/**
	 * Teachers with a schedule entry in the given class. Classes with no ly_hor_aula rows return
	 * nothing because of the inner join.
	 */
	@Override
	public List<DataMap> obtemDocentes(String disciplina, String turma, Short ano, Byte periodo) {
		Map<String, Object> pars = new HashMap<String, Object>();
		StringBuilder SQL = new StringBuilder("select distinct ad.num_func from ly_aula_docente ad "
				+ "inner join ly_hor_aula ha on ha.disciplina = ad.disciplina and ha.turma = ad.turma and ha.ano = ad.ano and ha.semestre = ad.semestre and ha.turno = ad.turno and ha.faculdade = ad.faculdade "
				+ "inner join ly_turma tur on tur.disciplina = ha.disciplina and tur.turma = ha.turma and tur.ano = ha.ano and tur.semestre = ha.semestre and tur.turno = ha.turno "
				+ "where tur.disciplina = :disciplina and tur.turma = :turma and tur.ano = :ano and tur.semestre = :semestre ");
		pars.put("disciplina", disciplina);
		pars.put("turma", turma);
		pars.put("ano", ano);
		// The periodo argument is bound to the semestre placeholder.
		pars.put("semestre", periodo);
		return repositorio.buscarSqlMap(SQL.toString(), pars);
	}

	/**
	 * Returns the first photo row for the person, or null when there is none. With several rows
	 * there is no ORDER BY, so which one comes first is not fixed.
	 */
	@Override
	public DataMap obterFotoDocente(Long codPessoa) {
		Validacoes.validarCampoObrigatorio(codPessoa, "Código da Pessoa");
		StringBuilder consulta = new StringBuilder(" SELECT fd.FOTO as foto "
				+ " from ly_docente d inner join ly_pessoa p "
				+ " on p.pessoa = d.pessoa "
				+ " inner JOIN LY_FOTO_DOCENTE fd on d.num_func =  fd.num_func "
				+ " WHERE  p.PESSOA = :codPessoa ");
		List<DataMap> listaFotos = new ArrayList<DataMap>();
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codPessoa", codPessoa);
		listaFotos = repositorio.buscarSqlMap(consulta.toString(), pars);
		if (listaFotos != null && !listaFotos.isEmpty()) {
			return listaFotos.get(0);
		}
		return null;
	}
}
