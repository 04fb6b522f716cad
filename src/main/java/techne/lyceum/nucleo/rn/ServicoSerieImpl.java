/*
 * Answers questions about a student's series and about the LY_SERIE table, each method building
 * one query, binding its named parameters in a map and passing both to the injected Repositorio.
 * The methods share only that repository and never call one another. The list methods start from
 * "WHERE 1 = 1" and add a filter only for each argument that is not null or empty. obterSerieIdeal
 * chains up to four lookups and falls back step by step to the student's own series.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.util.Validacoes;

@Service("servicoSerie")
public class ServicoSerieImpl implements ServicoSerie
{
	/**
	 * Set once through the setter by Spring; every query method dereferences it, so it must be
	 * injected before any of them is called.
	 */
	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio)
	{
		this.repositorio = repositorio;
	}
	
	/**
	 * Metodo responsavel por listar todas as atualizacoes de serie do aluno atraves do seu codigo
	 * 
	 * @param codAluno
	 * @return List<DataMap>
	 */
	@Override
	public List<DataMap> listarAtualizacoesDeSerie(String codAluno)
	{
		// Only null is rejected; an empty code passes and simply matches no AlunoSerie rows.
		if ( codAluno == null )
		{
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		
		StringBuilder consultaHQL = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		
		// The first column has no alias, while each later value is named by the alias after "as".
		consultaHQL.append(" select ats.id.aluno, ");
		consultaHQL.append("  ats.id.ano as ano, ");
		consultaHQL.append(" ats.id.periodo as periodo, ");
		consultaHQL.append(" ats.id.serieAnt as serieAnterior, ");
		consultaHQL.append(" ats.serie.id.codSerie as serie, ");
		consultaHQL.append(" ats.serie.id.codCurso as curso, ");
		consultaHQL.append(" c.nome as nomeCurso, ");
		consultaHQL.append(" ats.serie.id.codTurno as turno, ");
		consultaHQL.append(" t.descricao as descricao, ");
		consultaHQL.append(" ats.serie.id.codCurriculo as curriculo, ");
		consultaHQL.append(" ats.dataAtual as data, ");
		consultaHQL.append(" ats.obsSerie as observacao, ");
		consultaHQL.append(" ats.periodoLetivo.descricao as descricaoPeriodo, ");
		consultaHQL.append(" ats.progrediu as progrediu, ");
		consultaHQL.append(" ats.serieAtual as serieAtual, ");
		consultaHQL.append(" ats.turmaPref as turmaPreferencial, ");
		consultaHQL.append(" ats.unidadeFisica.codUnidadeFisica as unidadeFisica, ");
		consultaHQL.append(" ats.unidadeFisica.nomeComp as nomeUnidadeFisica ");
		// Curso and Turno are joined through the where clause, so an AlunoSerie row whose course
		// or shift code has no matching Curso or Turno row is left out of the list.
		consultaHQL.append(" from AlunoSerie ats, Curso c, Turno t ");
		consultaHQL.append(" where c.curso = ats.serie.id.codCurso ");
		consultaHQL.append(" and t.codTurno = ats.serie.id.codTurno ");
		consultaHQL.append(" and ats.id.aluno = :codAluno ");
		// The student is fixed by the filter, so the order shows the newest year first and, within
		// a year, the latest period first.
		consultaHQL.append(" order by  ats.id.aluno, ats.id.ano desc, ats.id.periodo desc");
		
		params.put("codAluno", codAluno);
		
		return repositorio.buscarJPQLMap(consultaHQL.toString(), params);
	}
	
	/**
	 * Metodo responsavel por obter o turno e a serie atual do aluno 
	 * 
	 * @param codAluno
	 * @return DataMap 
	 */
	@Override
	public DataMap obterTurnoSerieAluno(String codAluno)
	{
		// The empty map is replaced by the query result, so the caller gets whatever
		// buscarResultadoUnicoMap returns for a missing student; unlike the other lookups,
		// codAluno is not checked here.
		DataMap curso = new DataMap();
		
		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" select t.descricao as turno, ");
		consultaHQL.append(" a.serie.id.codSerie as serie ");
		consultaHQL.append(" from Aluno a, Turno t ");
		consultaHQL.append(" where a.codAluno = :codAluno ");
		// The shift description comes from joining the student's series shift code to Turno;
		// without a matching Turno row there is no result.
		consultaHQL.append(" and a.serie.id.codTurno = t.codTurno");
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		
		curso = repositorio.buscarResultadoUnicoMap(consultaHQL.toString(), pars);
		
		return curso;
	}
	
	/**
	 * Metodo responsavel por obter a serie ideal da disciplina atraves de consultas no banco de dados
	 * 
	 * @param codAluno
	 * @param disciplina
	 * @return String
	 */
	@Override
	public String obterSerieIdeal(String codAluno, String disciplina, String grupoEletiva, String turma, Short ano, Byte periodo)
	{
		// Variaveis iniciais
		String result = null;
		
		if ( codAluno == null )
		{
			throw new LyceumException(Mensagem.getCampoObrigatorio("Código do Aluno"));
		}
		
		// Busca dados do aluno		
		DataMap dadosAluno = new DataMap();
		// Reads the student's course, shift, curriculum and current series, which key the grade
		// lookups below and serve as the last fallback.
		StringBuilder consultaSQL = new StringBuilder("SELECT "
				+ "CURSO, TURNO, CURRICULO, SERIE "
				+ "FROM LY_ALUNO "
				+ "  WHERE ALUNO = :codAluno ");
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		
		dadosAluno = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), pars);
		
		// Se encontrou o aluno...
		if( dadosAluno != null && !dadosAluno.isEmpty() )
		{   
			// Busca a serie ideal da disciplina na grade.
			DataMap serieIdealGrade = new DataMap();
			// First try: the discipline's ideal series in the regular grade for the student's
			// course, shift and curriculum.
			StringBuilder consultaSQL2 = new StringBuilder("SELECT SERIE_IDEAL FROM LY_GRADE "
					+ "WHERE CURSO = :curso "
					+ "AND TURNO = :turno "
					+ "AND CURRICULO = :curriculo "
					+ "AND DISCIPLINA= :disciplina ");
			
			Map<String, Object> pars2 = new HashMap<>();
			pars2.put("curso", dadosAluno.getString("CURSO"));
			pars2.put("turno", dadosAluno.getString("TURNO"));
			pars2.put("curriculo", dadosAluno.getString("CURRICULO"));
			pars2.put("disciplina", disciplina);
			
			serieIdealGrade = repositorio.buscaResultadoUnicoSql(consultaSQL2.toString(), pars2);
			
			// Fallback order is LY_GRADE, then LY_GRADE_ELETIVAS, then the class in LY_turma, then
			// the student's own SERIE; the first lookup that returns a non-empty row wins.
			if( serieIdealGrade != null && !serieIdealGrade.isEmpty() )
			{
				result = serieIdealGrade.getString("SERIE_IDEAL");
			}
			else
			{
				DataMap serieIdealGradeEletivas = new DataMap();
				// The group filter is appended under the same condition as the parameter put
				// below, so the placeholder and its map key exist together; changing one condition
				// without the other would leave the query and the map out of step.
				StringBuilder consultaSQL3 = new StringBuilder(new StringBuilder( "SELECT SERIE_IDEAL FROM LY_GRADE_ELETIVAS "
						+ "WHERE CURSO = :curso " )
						.append((grupoEletiva != null && !grupoEletiva.isEmpty()) ? "AND GRUPO_DISC = :grupoeletiva ": "")
						.append("AND TURNO = :turno ")
						.append("AND CURRICULO = :curriculo ")
						.append("AND DISCIPLINA= :disciplina ").toString());
				
				Map<String, Object> pars3 = new HashMap<>();
				pars3.put("curso", dadosAluno.getString("CURSO"));
				pars3.put("turno", dadosAluno.getString("TURNO"));
				pars3.put("curriculo", dadosAluno.getString("CURRICULO"));
				pars3.put("disciplina", disciplina);
				
				if ( grupoEletiva != null && !grupoEletiva.isEmpty() )
				{
					pars3.put("grupoeletiva", grupoEletiva);					
				}
				
				serieIdealGradeEletivas = repositorio.buscaResultadoUnicoSql(consultaSQL3.toString(), pars3);
				
				// Se encontrou a serieideal nas eletivas...
				if( serieIdealGradeEletivas != null && !serieIdealGradeEletivas.isEmpty() )
				{
					result = serieIdealGradeEletivas.getString("SERIE_IDEAL");
				}
				else if ( turma != null && ano != null && periodo != null && !turma.isEmpty() )
				{
					// Tenta encontrar a turma nos dados
					DataMap serieTurma = new DataMap();
					// The periodo argument is compared with the semestre column.
					StringBuilder consultaSQL4 = new StringBuilder( "SELECT SERIE "
							+ "FROM LY_turma "
							+ "WHERE DISCIPLINA = :disciplina "
							+ "AND ano = :ano "
							+ "AND semestre = :periodo "
							+ "AND turma = :turma ");
					
					Map<String, Object> pars4 = new HashMap<>();
					
					pars4.put("disciplina", disciplina);
					pars4.put("ano", ano);
					pars4.put("periodo", periodo);
					pars4.put("turma", turma);
					
					serieTurma = repositorio.buscaResultadoUnicoSql(consultaSQL4.toString(), pars4);
					
					if( serieTurma != null && !serieTurma.isEmpty() )
					{
						result = serieTurma.getString("SERIE");
					}
					else
					{
						// Class not found: for example, a discipline missing from both grades with
						// an unknown turma still yields the student's current series.
						result = dadosAluno.getString("SERIE");
					}
				}
				else
				{
					result = dadosAluno.getString("SERIE");
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Metodo responsavel em retornar o servico do cred
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @return SERVICO_CRED
	 */
	@Override
	public String obterServicoCred(String curso, String turno, String curriculo, Integer serie)
	{
		// Variaveis iniciais
		String resultado = ""; 

		Map<String, Object> pars = new HashMap<>();
		DataMap servicoCred = new DataMap();
		StringBuilder consultaSQL5 = new StringBuilder("SELECT "
			+ "SERVICO_CRED FROM LY_SERIE "
			+ "WHERE CURSO = :curso "
			+ " AND TURNO = :turno "
			+ " AND CURRICULO = :curriculo "
			+ "AND SERIE = :serie ");
		
		pars.put("curso", 		curso);
		pars.put("turno", 		turno);
		pars.put("curriculo", 	curriculo);
		pars.put("serie",		serie);
		
		servicoCred = repositorio.buscaResultadoUnicoSql(consultaSQL5.toString(), pars);
		
		// Only null is checked here, not an empty map as in obterSerieIdeal.
		if (servicoCred != null)
		{
			resultado = servicoCred.getString("SERVICO_CRED");
		}
		
		return resultado;
	}

	@Override
	public List<DataMap> listarSeriesPorCurso(String codCurso, String codTurno) {
		
		StringBuilder sql = new StringBuilder();
		DataMap params = new DataMap();
		
		sql.append("select distinct descricao,");
		sql.append(" serie");
		sql.append(" from ly_serie ");
		// The always-true condition lets each optional filter begin with "and"; with both
		// arguments blank, every distinct description and series pair in the table is listed.
		sql.append("where 1 = 1");
		
		if (!Validacoes.ehNullOuVazio(codCurso)){
		
			sql.append(" and curso = :codCurso ");
			
			params.put("codCurso", codCurso);
		}
		
		if (!Validacoes.ehNullOuVazio(codTurno)){
			
			sql.append(" and turno = :codTurno ");
			
			params.put("codTurno", codTurno);
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	@Override
	public List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo) {
	
		// The label joins series and description: series 3 with description "Terceiro" gives "3 -
		// Terceiro", while a null description gives just "3". CONVERT and string concatenation
		// with + follow T-SQL syntax.
		String sql = "SELECT DISTINCT "
				+ "  DESCRICAO as descricao, "
				+ "  SERIE as serie, "
				+ "  CASE WHEN DESCRICAO IS NULL "
				+ "    THEN CONVERT(varchar, SERIE) "
				+ "    ELSE CONVERT(varchar, SERIE) + ' - ' + DESCRICAO END as descricaoSerie "
				+ "FROM LY_SERIE "
				+ "WHERE 1 = 1 ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codCurso))
		{
			// Each appended clause ends in a space so the next clause or the end of the query
			// stays separated.
			sql += "AND CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}
		
		if(!Validacoes.ehNullOuVazio(codTurno))
		{
			sql += "AND TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		
		if (!Validacoes.ehNullOuVazio(codCurriculo))
		{
			sql += "AND CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}
		
		return repositorio.buscarSqlMap(sql, params);
	}

	@Override
	public String obterDescricaoDaSerie(String codCurso, String codTurno, String codCurriculo, Short codSerie)
	{
		// If any of the four keys is null or empty, null is returned without querying; the same
		// check is applied to the Short series code.
		if(Validacoes.ehNullOuVazio(codCurso)
				|| Validacoes.ehNullOuVazio(codTurno)
				|| Validacoes.ehNullOuVazio(codCurriculo)
				|| Validacoes.ehNullOuVazio(codSerie))
		{
			return null;
		}
		
		String consulta = "SELECT DESCRICAO FROM LY_SERIE WHERE CURSO = :codCurso AND TURNO = :codTurno "
				+ "  AND CURRICULO = :codCurriculo AND SERIE = :codSerie ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("codSerie", codSerie);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// Null when no row matches; otherwise the DESCRICAO column of the row found.
		return itemMap == null ? null : itemMap.getString("DESCRICAO");
	}

	@Override
	public List<DataMap> listarDetalhesSeries(String codCurso, String codTurno, String codCurriculo, String serie)
	{
		String sql = "SELECT DISTINCT DESCRICAO , SERIE , RESUMO, OBJETIVO "
				+ "FROM LY_SERIE "
				+ "WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(codCurso))
		{
			sql += "AND CURSO = :codCurso ";
			params.put("codCurso", codCurso);
		}

		if(!Validacoes.ehNullOuVazio(codTurno))
		{
			sql += "AND TURNO = :codTurno ";
			params.put("codTurno", codTurno);
		}
		
		if (!Validacoes.ehNullOuVazio(codCurriculo))
		{
			sql += "AND CURRICULO = :codCurriculo ";
			params.put("codCurriculo", codCurriculo);
		}
		
		// The series arrives as a String here, unlike the Short used by the single-row lookups.
		if (!Validacoes.ehNullOuVazio(serie))
		{
			sql += "AND SERIE = :serie ";
			params.put("serie", serie);
		}
		
		// Appended after all filters so ORDER BY always ends the statement.
		sql += "order by SERIE ";
		
		return repositorio.buscarSqlMap(sql,params);
	}

	@Override
	public String obterDescricaoSerie(String aluno, Short serie) {
		
		// Only null returns early; an empty code passes, skips the student filter below, and the
		// join then spans every student.
		if (aluno == null){
			return null;
		}
		
		// The join maps the student to LY_SERIE rows through course, shift and curriculum; without
		// a series filter several rows can match.
		String sql = "SELECT s.DESCRICAO "
					+"from LY_SERIE s "
					+"inner join ly_aluno a "
					+" on a.curso = s.curso and a.turno = s.turno and a.curriculo = s.curriculo "
					+"WHERE 1 = 1 ";

		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(aluno))
		{
			sql += " AND a.aluno = :aluno ";
			params.put("aluno", aluno);
		}

		if(!Validacoes.ehNullOuVazio(serie))
		{
			sql += " AND s.SERIE = :serie ";
			params.put("serie", serie);
		}
		
		// Only the first column of the first row is returned, cast to String; this is the
		// description when at least one row matches.
		return (String) repositorio.buscaPrimeiroCampoSql(sql, params);
	}

}
