package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Validacoes;

@Service("servicoTurmaDAO")
public class ServicoTurmaDAOImpl extends ServicoTurmaDAOBase implements ServicoTurmaDAO {
	
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Autowired
	private ServicoTipoDisciplinaDAO servicoTipoDisciplinaDAO;

	/**
	 * Runs each non-empty flex field through servicoFlexFields and stores the returned value back
	 * on the entity. Null or empty fields are left untouched, and a null turma is ignored.
	 */
	private void validarFlexFieldsTurma(final Ly_turma ly_turma) {
		if (ly_turma != null) {
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_01())) {
				ly_turma.setFl_field_01(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_01", ly_turma.getFl_field_01()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_02())) {
				ly_turma.setFl_field_02(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_02", ly_turma.getFl_field_02()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_03())) {
				ly_turma.setFl_field_03(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_03", ly_turma.getFl_field_03()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_04())) {
				ly_turma.setFl_field_04(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_04", ly_turma.getFl_field_04()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_05())) {
				ly_turma.setFl_field_05(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_05", ly_turma.getFl_field_05()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_06())) {
				ly_turma.setFl_field_06(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_06", ly_turma.getFl_field_06()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_07())) {
				ly_turma.setFl_field_07(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_07", ly_turma.getFl_field_07()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_08())) {
				ly_turma.setFl_field_08(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_08", ly_turma.getFl_field_08()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_09())) {
				ly_turma.setFl_field_09(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_09", ly_turma.getFl_field_09()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_10())) {
				ly_turma.setFl_field_10(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_10", ly_turma.getFl_field_10()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_11())) {
				ly_turma.setFl_field_11(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_11", ly_turma.getFl_field_11()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_12())) {
				ly_turma.setFl_field_12(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_12", ly_turma.getFl_field_12()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_13())) {
				ly_turma.setFl_field_13(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_13", ly_turma.getFl_field_13()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_14())) {
				ly_turma.setFl_field_14(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_14", ly_turma.getFl_field_14()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_15())) {
				ly_turma.setFl_field_15(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_15", ly_turma.getFl_field_15()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_16())) {
				ly_turma.setFl_field_16(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_16", ly_turma.getFl_field_16()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_17())) {
				ly_turma.setFl_field_17(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_17", ly_turma.getFl_field_17()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_18())) {
				ly_turma.setFl_field_18(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_18", ly_turma.getFl_field_18()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_19())) {
				ly_turma.setFl_field_19(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_19", ly_turma.getFl_field_19()));
			}
			if (!Validacoes.ehNullOuVazio(ly_turma.getFl_field_20())) {
				ly_turma.setFl_field_20(servicoFlexFields.validarFlexField("LY_TURMA", "FL_FIELD_20", ly_turma.getFl_field_20()));
			}
		}
	}

	/**
	 * Returns one row per student enrolled in the given year and period. The student's discipline,
	 * turma and curso must each appear in the matching list. DISTINCT collapses a student who has
	 * several matching enrolments into one row.
	 */
	@Override
	public List<DataMap> listarAlunosDaTurma( final Short ano, final Byte periodo, String[] disciplinas, String[] turmas, String[] cursos) {
		// With no disciplines there is nothing to match, so the method returns an empty list
		// without querying. turmas and cursos get no such check and must be non-null.
		if (disciplinas == null || disciplinas.length == 0) {
			return new ArrayList<>();
		}

		List<DataMap> lista = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<>();

		// each value of the IN lists is bound as its own named parameter
		String pDisciplinas = parametrosIn("disciplina", disciplinas, parametros);
		String pTurmas = parametrosIn("turma", turmas, parametros);
		String pCursos = parametrosIn("curso", cursos, parametros);
		
		StringBuilder sql = new StringBuilder();		
		
		sql.append(" SELECT DISTINCT m.aluno as codAluno, ");
		// Builds the label with the + operator, so the query relies on a dialect where + joins
		// strings. NOME_COMPL "N" and SIT_ALUNO "S" give "N [S]".
		sql.append(" a.NOME_COMPL + ' [' + a.SIT_ALUNO + ']' as NomeESituacao, ");
		sql.append(" a.NOME_COMPL ");			
		sql.append(" FROM ly_matricula m, ly_aluno a  ");		 
		sql.append(" WHERE\tm.aluno = a.aluno ");			 	
		sql.append(" \t\t\tand m.ano = :ano ");	
		sql.append(" \t\t\tAND m.semestre = :periodo ");		
		sql.append(new StringBuilder().append(" \t\t\tAND m.disciplina in (").append(pDisciplinas).append(") ").toString());
		sql.append(new StringBuilder().append(" \t\t\tAND m.turma in (").append(pTurmas).append(") ").toString());			
		sql.append(new StringBuilder().append(" \t\t\tAND a.curso in (").append(pCursos).append(") ").toString());
		sql.append(" ORDER BY a.NOME_COMPL ");		
		
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		
		lista = getRepositorio().buscarSqlMap(sql.toString(), parametros);
		return lista;		
	}

	/**
	 * Turns an array into a comma-separated list of named placeholders and binds each value under
	 * its own name. For example, prefix "turma" and {"A", "B"} give ":turma0, :turma1", with
	 * turma0="A" and turma1="B". The array must not be null. Each call needs a distinct prefix so
	 * names from different lists do not overwrite each other in the shared map.
	 */
	private static String parametrosIn(final String prefixo, final String[] valores, final Map<String, Object> parametros) {
		// An empty array yields "IN (null)". That predicate is never true, so an empty turmas or
		// cursos list returns no rows instead of producing invalid SQL.
		if (valores.length == 0) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < valores.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			String nome = prefixo + i;
			sb.append(':').append(nome);
			// String.valueOf turns a null element into the text "null", not a SQL NULL.
			parametros.put(nome, String.valueOf(valores[i]));
		}
		return sb.toString();
	}

	/**
	 * Finds the turmas of the same year and semester that share FL_FIELD_09 and FL_FIELD_10 with
	 * the given reference turma.
	 */
	@Override
	public List<Ly_turma> listarTurmasDoPrograma(final String turma, final Short ano,
			final Byte semestre, final String disciplina) {
		DataMap param = new DataMap();
		param.put("ano", ano);
		param.put("semestre", semestre);
		param.put("turma" ,turma);
		param.put("disciplina" ,disciplina);

		String sql = "SELECT * FROM LY_TURMA WHERE ANO = :ano \n";
		sql += " AND SEMESTRE = :semestre \n";
		// Each subquery must return at most one row, or the database raises an error. If the
		// reference turma is missing, or either field is null, the comparison is never true and
		// the list is empty.
		sql += " AND FL_FIELD_09 = (\n SELECT FL_FIELD_09 FROM LY_TURMA WHERE DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano and SEMESTRE = :semestre) \n";
		sql += " AND FL_FIELD_10 =  ( SELECT FL_FIELD_10 FROM LY_TURMA WHERE DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano and SEMESTRE = :semestre) \n";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_turma.class);

	}

	@Override
	@Transactional
	public List<Ly_turma> listarTurmaNivel(final  String disciplina, final  Short ano,final  Byte periodo)
	{
		Ly_tipo_disciplina tipoDisciplina = new Ly_tipo_disciplina();
		String sql  = new String();
		DataMap param = new DataMap();

		if(!Validacoes.ehNullOuVazio(disciplina))
		{
			tipoDisciplina = servicoTipoDisciplinaDAO.obterTipoDisciplina(disciplina);

			// Every fragment ends with a space so the next one can be appended directly.
			sql += "select distinct t.turma as turma from Ly_turma t where t.disciplina = :disciplina and t.sit_turma <> 'Desativada' ";
			param.put("disciplina", disciplina);

			if(!Validacoes.ehNullOuVazio(ano))
			{
				sql += "and t.ano = :ano ";
				param.put("ano", ano);
			}
			if(!Validacoes.ehNullOuVazio(periodo))
			{
					sql += "and t.semestre = :periodo ";
					param.put("periodo", periodo);
			}
			if(!Validacoes.ehNullOuVazio(tipoDisciplina))
			{
				if(!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0()))
				{
					sql += "and t.nivel = :nivel ";
					param.put("nivel", tipoDisciplina.getNivel0());
				}

				// ORDER BY must stay last, and it is added only when a discipline type was found.
				// Without one, the order of the rows is unspecified.
				sql += "order by t.turma";
			}

			return getRepositorio().buscarSQLDTO(sql, param, Ly_turma.class);
		}

		return new ArrayList<>();
	}

	/**
	 * nivelFiltro must be non-null. Values other than nivel0, nivel1 or nivel2 add no level
	 * condition.
	 */
	@Override
	public List<Ly_turma> listarTurmaNiveis(final String disciplina, final Short ano, final Byte periodo, final String nivelFiltro, final String turma) {
		final DataMap param = new DataMap();
		// The inner joins drop turmas with no matching turno or letivo period. The left join keeps
		// turmas whose curso has no LY_CURSO row.
		String sql = "select distinct t.* from LY_TURMA t " +
				"left join LY_CURSO c on t.curso=c.curso " +
				"join LY_TURNO tu on t.turno=tu.turno " +
				"join vw_periodo_letivo pl on t.ano=pl.ano and t.semestre=pl.periodo where 1=1 ";
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and t.disciplina=:disciplina ";
			param.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += "and t.ano=:ano ";
			param.put("ano",ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += "and t.semestre=:periodo ";
			param.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "and t.turma=:turma ";
			param.put("turma", turma);
		}
		final Ly_tipo_disciplina tipoDisciplina = servicoTipoDisciplinaDAO.obterDisciplinaTipo(disciplina);
		if(nivelFiltro.equalsIgnoreCase("nivel0")) {
			if (null != tipoDisciplina &&  !Validacoes.ehNullOuVazio(tipoDisciplina.getNivel0())) {
				sql += "and t.nivel = :nivel0 ";
				param.put("nivel0", tipoDisciplina.getNivel0());
			}
			else {
				// For nivel0 without a level, only turmas with a null nivel match. The nivel1 and
				// nivel2 branches instead match an empty string.
				sql += "and t.nivel is null ";
			}
		}
		else if (nivelFiltro.equalsIgnoreCase("nivel1")) {
			if (null != tipoDisciplina &&!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel1())) {
				sql += "and t.nivel=:nivel1 ";
				param.put("nivel1", tipoDisciplina.getNivel1());
			}
			else {
				sql += "and t.nivel = '' ";
			}

		}
		else if (nivelFiltro.equalsIgnoreCase("nivel2")) {
			if (null != tipoDisciplina &&!Validacoes.ehNullOuVazio(tipoDisciplina.getNivel2())) {
				// This fragment has no trailing space, so any clause appended after it needs a
				// leading space.
				sql += "and t.nivel=:nivel2";
				param.put("nivel2", tipoDisciplina.getNivel2());
			}
			else {
				sql += "and t.nivel = '' ";
			}
		}
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_turma.class);
	}

	/**
	 * Every filter is optional. With none given, all distinct turmas in LY_TURMA are listed.
	 */
	@Override
	public List<DataMap> listarTurma(final String ano, final String periodo, final String curso, final String disciplina) {
		String sql = " SELECT DISTINCT TURMA FROM LY_TURMA WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		sql += " ORDER BY TURMA ";
		return getRepositorio().buscarSqlMap(sql, params);
	}

	/**
	 * Every filter is required equality: a null argument compares with NULL and yields no rows.
	 */
	@Override
	public List<Ly_turma> listarTurmasCurriculoTurmaSerie(final String curso, final String turno, final String curriculo,
			final Short ano, final Byte periodo, final String turma, final Short serie) {
		// matriculados excludes Cancelado, Trancado and Dispensado enrolments. pre_matriculados
		// counts only pre-enrolments with ALOCADO = 'S'.
		String sqlTurmasDisciplinas = "Select t.*, "
				+ "       d.nome AS nome_disciplina,"
				+ "       (SELECT COUNT(*) FROM LY_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND SIT_MATRICULA NOT IN ('Cancelado', 'Trancado', 'Dispensado')) AS matriculados,"
				+ "       (SELECT COUNT(*) FROM LY_PRE_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND ALOCADO = 'S') AS pre_matriculados "
				+ "from ly_turma t "
				+ "join ly_disciplina d "
				+ "on t.disciplina = d.disciplina "
				+ "where t.curso = :curso "
				+ "and t.turno = :turno "
				+ "and t.curriculo = :curriculo "
				+ "and t.turma = :turma "
				+ "and t.ano = :ano "
				+ "and t.semestre = :periodo "
				+ "and t.serie = :serie ";
		Map<String, Object> pars = new HashMap<>();
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("turma", turma);
		pars.put("serie", serie);
		List<Ly_turma> turmas = getRepositorio().buscarSQLDTO(sqlTurmasDisciplinas, pars, Ly_turma.class);
		return turmas;
	}

	/**
	 * Same query as listarTurmasCurriculoTurmaSerie, restricted to turmas whose SIT_TURMA is
	 * 'Aberta'.
	 */
	@Override
	public List<Ly_turma> listarTurmasAbertasCurriculoTurmaSerie(final String curso, final String turno, final String curriculo,
																final Short ano, final Byte periodo, final String turma, final Short serie) {

		String sqlTurmasDisciplinas = "Select t.*, "
				+ "       d.nome AS nome_disciplina,"
				+ "       (SELECT COUNT(*) FROM LY_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND SIT_MATRICULA NOT IN ('Cancelado', 'Trancado', 'Dispensado')) AS matriculados,"
				+ "       (SELECT COUNT(*) FROM LY_PRE_MATRICULA WHERE TURMA = t.turma AND DISCIPLINA = t.disciplina AND ANO = t.ano AND SEMESTRE = t.semestre AND ALOCADO = 'S') AS pre_matriculados "
				+ "from ly_turma t "
				+ "join ly_disciplina d "
				+ "on t.disciplina = d.disciplina "
				+ "where t.curso = :curso "
				+ "and t.turno = :turno "
				+ "and t.curriculo = :curriculo "
				+ "and t.turma = :turma "
				+ "and t.ano = :ano "
				+ "and t.semestre = :periodo "
				+ "and t.serie = :serie "
				+ " and t.SIT_TURMA = 'Aberta' ";
		Map<String, Object> pars = new HashMap<>();
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("curriculo", curriculo);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("turma", turma);
		pars.put("serie", serie);
		List<Ly_turma> turmas = getRepositorio().buscarSQLDTO(sqlTurmasDisciplinas, pars, Ly_turma.class);
		return turmas;
	}


}
