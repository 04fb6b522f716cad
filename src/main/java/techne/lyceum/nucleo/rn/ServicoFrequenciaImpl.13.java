package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;

/**
 * Registered under the bean name "servicoFrequencia".
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia{
	
	private Repositorio repositorio;
	

	@Override
	public List<DataMap> listarTurmasDisciplinasListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno, 
			String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc,
			Date dtInicio, Date dtFim) {
		// DISTINCT collapses the repeated rows the agenda and lista joins produce when a turma has
		// several agenda rows or lists.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT t.DISCIPLINA as disciplina, d.NOME as nome_disciplina, t.TURMA as turma, t.ANO as ano, t.SEMESTRE as semestre, "
				+ "t.FACULDADE as faculdade, t.DT_INICIO as dt_inicio, t.DT_FIM as dt_fim "
				+ "FROM LY_TURMA t "
				+ "INNER JOIN LY_AGENDA a ON a.DISCIPLINA = t.DISCIPLINA AND a.TURMA = t.TURMA AND a.ANO = t.ANO AND a.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_LISTA_FREQ lf ON a.LISTA = lf.LISTA AND lf.DISCIPLINA = t.DISCIPLINA AND lf.TURMA = t.TURMA AND lf.ANO = t.ANO AND lf.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA ");
		
		// se todos os filtros forem nulos, retorna a consulta como está.
		if (	codDisciplina == null &&
				ano == null &&
				periodo == null &&
				codTurma == null &&
				codTurno == null &&
				codUnidadeFisica == null &&
				codUnidadeResponsavel == null &&
				codCurso == null &&
				numFunc == null &&
				dtInicio == null &&
				dtFim == null) {
			// retorna todos os registros
			return repositorio.buscarSqlMap(consulta.toString());
		}
		
		// se um filtro não for nulo, então constrói o RESTO da consulta dinamicamente
		boolean maisDeUmParametro = false;
		Map<String, Object> pars = new HashMap<String, Object>();
		// Reached only when at least one filter is set, so WHERE is never left without a
		// condition.
		consulta.append("WHERE ");

		if (codDisciplina != null) {
			// AND goes before every condition but the first. With codDisciplina and ano set, the
			// clause is "WHERE lf.DISCIPLINA = :codDisciplina AND lf.ANO = :ano ". Each fragment
			// ends with a space so the next one does not fuse with it.
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		if (ano != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (periodo != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
			maisDeUmParametro = true;
		}
		if (codTurma != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if (codTurno != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
			maisDeUmParametro = true;
		}
		if (codUnidadeFisica != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.FACULDADE = :codUnidadeFisica ");
			pars.put("codUnidadeFisica", codUnidadeFisica);
			maisDeUmParametro = true;
		}
		if (codUnidadeResponsavel != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Unidade responsável and curso are matched on the turma, not on the frequency list.
			consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
			maisDeUmParametro = true;
		}
		if (codCurso != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("t.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
			maisDeUmParametro = true;
		}
		if (numFunc != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Keeps only turmas whose agenda carries this numFunc.
			consulta.append("a.NUM_FUNC = :numFunc ");
			pars.put("numFunc", numFunc);
			maisDeUmParametro = true;
		}
		if (dtInicio != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Both date bounds are inclusive, and a row with null DT_AULA passes either bound.
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
			pars.put("dtInicio", dtInicio);
			maisDeUmParametro = true;
		}
		if (dtFim != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
			pars.put("dtFim", dtFim);
			maisDeUmParametro = true;
		}
	
		
		// Each key in pars must match a :name placed in the query text.
		return repositorio.buscarSqlMap(consulta.toString(), pars);	
	}

	@Override
	public List<DataMap> listarDocentesListasFrequencia(String codDisciplina, Short ano, Byte periodo, String codTurma, String codTurno,
			String codUnidadeFisica, String codUnidadeResponsavel, String codCurso, Long numFunc,
			Date dtInicio, Date dtFim) {
		// Shows the docente's nome social when present, otherwise the full name.
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT a.NUM_FUNC as num_func, ISNULL(doc.NOME_SOCIAL, doc.NOME_COMPL) as nome_compl_docente "
				+ "FROM LY_TURMA t "
				+ "INNER JOIN LY_AGENDA a ON a.DISCIPLINA = t.DISCIPLINA AND a.TURMA = t.TURMA AND a.ANO = t.ANO AND a.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_LISTA_FREQ lf ON a.LISTA = lf.LISTA AND lf.DISCIPLINA = t.DISCIPLINA AND lf.TURMA = t.TURMA AND lf.ANO = t.ANO AND lf.SEMESTRE = t.SEMESTRE "
				+ "INNER JOIN LY_DOCENTE doc ON doc.NUM_FUNC = a.NUM_FUNC ");
		
		// se todos os filtros forem nulos, retorna a consulta como está.
		if (	codDisciplina == null &&
				ano == null &&
				periodo == null &&
				codTurma == null &&
				codTurno == null &&
				codUnidadeFisica == null &&
				codUnidadeResponsavel == null &&
				codCurso == null &&
				numFunc == null &&
				dtInicio == null &&
				dtFim == null) {
			// retorna todos os registros
			return repositorio.buscarSqlMap(consulta.toString());
		}
		
		// se um filtro não for nulo, então constrói o RESTO da consulta dinamicamente
		boolean maisDeUmParametro = false;
		Map<String, Object> pars = new HashMap<String, Object>();
		consulta.append("WHERE ");
		
		if (codDisciplina != null) {
			// AND is placed the same way as in the turma listing: before every condition but the
			// first.
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
			maisDeUmParametro = true;
		}
		if (ano != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.ANO = :ano ");
			pars.put("ano", ano);
			maisDeUmParametro = true;
		}
		if (periodo != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
			maisDeUmParametro = true;
		}
		if (codTurma != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
			maisDeUmParametro = true;
		}
		if (codTurno != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.TURNO = :codTurno ");
			pars.put("codTurno", codTurno);
			maisDeUmParametro = true;
		}
		if (codUnidadeFisica != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("lf.FACULDADE = :codUnidadeFisica ");
			pars.put("codUnidadeFisica", codUnidadeFisica);
			maisDeUmParametro = true;
		}
		if (codUnidadeResponsavel != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
			pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
			maisDeUmParametro = true;
		}
		if (codCurso != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("t.CURSO = :codCurso ");
			pars.put("codCurso", codCurso);
			maisDeUmParametro = true;
		}
		if (numFunc != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("a.NUM_FUNC = :numFunc ");
			pars.put("numFunc", numFunc);
			maisDeUmParametro = true;
		}
		if (dtInicio != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			// Same inclusive bounds as in the turma listing; a null DT_AULA passes.
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA >= :dtInicio) ");
			pars.put("dtInicio", dtInicio);
			maisDeUmParametro = true;
		}
		if (dtFim != null) {
			if (maisDeUmParametro) consulta.append("AND ");
			
			consulta.append("(lf.DT_AULA is null OR lf.DT_AULA <= :dtFim) ");
			pars.put("dtFim", dtFim);
			maisDeUmParametro = true;
		}
	
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);	
	}

	@Override
	public List<DataMap> listarDocentesListasFrequenciaTurma(String codDisciplina, Short ano, Byte periodo, String codTurma) {
		// WHERE 1 = 1 lets every optional filter start with AND, so no first-condition flag is
		// needed here.
		StringBuilder consulta = new StringBuilder(""
				+ " SELECT DISTINCT a.num_func                 AS num_func,"
				+ "     Isnull(doc.nome_social, doc.nome_compl) AS nome_compl_docente "
				+ " FROM   ly_turma t"
				+ "    INNER JOIN ly_agenda a"
				+ "      ON a.disciplina = t.disciplina"
				+ "        AND a.turma = t.turma"
				+ "        AND a.ano = t.ano"
				+ "        AND a.semestre = t.semestre"
				+ "    INNER JOIN ly_lista_freq lf"
				+ "      ON a.lista = lf.lista"
				+ "        AND lf.disciplina = t.disciplina"
				+ "        AND lf.turma = t.turma"
				+ "        AND lf.ano = t.ano"
				+ "        AND lf.semestre = t.semestre"
				+ "     INNER JOIN ly_docente doc"
				+ "      ON doc.num_func = a.num_func"
				+ "   WHERE 1 = 1 ");
		Map<String, Object> pars = new HashMap<String, Object>();

		if(codDisciplina != null) {
			consulta.append(" AND LF.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if(ano != null) {
			consulta.append(" AND LF.ANO = :ano ");
			pars.put("ano", ano);
		}
		if(periodo != null) {
			consulta.append(" AND LF.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
		}
		if(codTurma != null) {
			consulta.append(" AND LF.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
	
		// The UNION adds docentes tied to the turma itself or through LY_AULA_DOCENTE, so a
		// docente is listed even with no frequency list; UNION also drops rows repeated across
		// both halves.
		consulta.append(" UNION "
				+ " SELECT DOC.num_func                       AS num_func,"
				+ "    Isnull(DOC.nome_social, DOC.nome_compl) AS nome_compl_docente "
				+ " FROM   LY_DOCENTE DOC, LY_TURMA T"
				+ "    LEFT JOIN LY_AULA_DOCENTE AD"
				+ "      ON T.TURNO = AD.TURNO"
				+ "        AND T.FACULDADE = AD.FACULDADE"
				+ "        AND T.DISCIPLINA = AD.DISCIPLINA"
				+ "        AND T.SEMESTRE = AD.SEMESTRE"
				+ "        AND T.TURMA = AD.TURMA"
				+ "        AND T.ANO = AD.ANO "
				+ " WHERE (DOC.NUM_FUNC = T.NUM_FUNC OR DOC.NUM_FUNC = AD.NUM_FUNC) ");
		
		// The second half has no lf alias, so the same filters are repeated on T. The keys put
		// again carry the same values, so each named parameter binds one value for both halves.
		if(codDisciplina != null) {
			consulta.append(" AND T.DISCIPLINA = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}
		if(ano != null) {
			consulta.append(" AND T.ANO = :ano ");
			pars.put("ano", ano);
		}
		if(periodo != null) {
			consulta.append(" AND T.SEMESTRE = :periodo ");
			pars.put("periodo", periodo);
		}
		if(codTurma != null) {
			consulta.append(" AND T.TURMA = :codTurma ");
			pars.put("codTurma", codTurma);
		}
		
		return this.repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
}
