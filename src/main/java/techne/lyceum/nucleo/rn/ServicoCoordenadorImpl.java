/*
 * Lists the students a docente can reach as coordinator, and checks whether a docente currently
 * coordinates a given course. Both methods send SQL Server text with named parameters to the
 * injected Repositorio. The listing builds one statement piece by piece: a derived table of
 * students enrolled in turmas the docente coordinates through LY_COORD_TURMA or
 * LY_COORD_TURMA_GRADUACAO, united with the students of his courses when he has no turma-level
 * coordination at all. Optional prefix filters are added only when the matching key was put into
 * the parameter map, so the SQL text and the map must change together.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;
import techne.lyceum.web.LyceumController;

/**
 * Spring bean named servicoCoordenador. Its only state is the repository, and each method builds
 * its SQL afresh on every call.
 */
@Service("servicoCoordenador")
public class ServicoCoordenadorImpl extends LyceumController implements
		ServicoCoordenador {
	
	/**
	 * Spring fills this through the setter below; until then it is null, and both query methods
	 * would throw on it.
	 */
	private Repositorio repositorio;
	
	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	/* Retorna uma lista de aluno do coordenador
	 * Pré-requisitos: deve possuir o parâmetro codDocente
	 * Pré-condições: nenhum
	 * Pós-condições: nenhum
	 */
	@Override
	public List<DataMap> listarAlunosDoCoordenador(Long codDocente, String codAluno, String nomeAluno, String codCurso, String nomeCurso) {

		// Checked before anything is built, because every part of the statement binds :codDocente.
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");

		// A null or whitespace-only filter becomes null, which leaves it out of both params and
		// the SQL text. Otherwise the value is trimmed and bound as is, e.g. "
		// D'Avila " becomes "D'Avila".
		codAluno = codAluno == null || codAluno.trim().isEmpty() ? null : codAluno.trim();
		nomeAluno = nomeAluno == null || nomeAluno.trim().isEmpty() ? null : nomeAluno.trim();
		codCurso = codCurso == null || codCurso.trim().isEmpty() ? null : codCurso.trim();
		nomeCurso = nomeCurso == null || nomeCurso.trim().isEmpty() ? null : nomeCurso.trim();

		// Holds codDocente plus only the filters that survived trimming. Each conditional append
		// below uses the same null test as its put, so a named parameter appears in the SQL only
		// when this map holds a value for it.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", codDocente);
		if (codAluno != null) 	params.put("codAluno", codAluno);
		if (nomeAluno != null)  params.put("nomeAluno", nomeAluno);
		if (codCurso != null) 	params.put("codCurso", codCurso);
		if (nomeCurso != null)  params.put("nomeCurso", nomeCurso);
		
		StringBuilder strQuery = new StringBuilder();

		// First branch of the derived table aux: students with a LY_MATRICULA row in a turma of a
		// grade (same turma, disciplina, ano and semestre) whose grade_id the docente coordinates
		// in LY_COORD_TURMA, for a course he coordinates at present. UPPER makes the DESATIVADA
		// test ignore case. ISNULL(DT_INI, GETDATE()) <= GETDATE() treats a missing start as
		// already begun, and ISNULL(DT_FIM, GETDATE()) >= GETDATE() treats a missing end as still
		// open.
		strQuery.append("SELECT DISTINCT aux.aluno AS codAluno, aux.nome_compl AS nomeAluno FROM ")
				.append("(SELECT DISTINCT (a.aluno), ")
		        .append("                  a.nome_compl ")
		        .append("   FROM LY_GRADE_TURMA g INNER JOIN ")
		        .append("        LY_DISCIPLINA disc ON g.disciplina = disc.disciplina INNER JOIN ")
		        .append("        LY_MATRICULA m ON g.turma = m.turma ")
		        .append("                     AND g.disciplina = m.disciplina ")
		        .append("                     AND g.ano = m.ano ")
		        .append("                     AND g.semestre = m.semestre INNER JOIN ")
		        .append("        LY_TURMA t ON t.turma = g.turma ")
		        .append("                 AND t.disciplina = g.disciplina ")
		        .append("                 AND t.ano = g.ano ")
		        .append("                 AND t.semestre = g.semestre INNER JOIN ")
		        .append("        LY_ALUNO a ON m.aluno = a.aluno ")
		        .append("  WHERE UPPER(t.sit_turma) <> 'DESATIVADA' ")
		        .append("    AND g.grade_id IN (SELECT ct.grade_id ")
		        .append("                         FROM LY_COORD_TURMA ct ")
		        .append("                         WHERE ct.num_func = :codDocente ")
		        .append("                           AND EXISTS (SELECT 1 ")
		        .append("                                         FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                                              LY_CURSO c ON co.curso = c.curso ")
		        .append("                                         WHERE c.curso = ct.curso ")
		        .append("                                           AND co.num_func = ct.num_func ")
		        .append("                                           AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("                                           AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND c.nome LIKE :nomeCurso + '%'");
		// Both sides close two parentheses, the EXISTS and the IN subquery, so the text stays
		// balanced with or without the filter. Course filters are prefix matches built with T-SQL
		// string +; for example, codCurso ENG gives LIKE 'ENG%', which matches ENG01.
		if (codCurso != null) strQuery.append("AND c.curso LIKE :codCurso + '%')) ");
		else strQuery.append(")) ");

		// The student filters come after the IN subquery is closed, so they restrict a in this
		// first branch only; the later parts repeat them where they apply.
		if (nomeAluno != null) strQuery.append("AND a.nome_compl LIKE :nomeAluno + '%' ");
		if (codAluno != null)  strQuery.append("AND a.aluno LIKE :codAluno + '%' ");

		// Also requires a current coordination of a course in the same faculdade as the turma.
		// ISNULL lets a turma and a course that both have a null faculdade count as equal, where a
		// plain = would reject them.
		strQuery.append("AND EXISTS (SELECT 1 ")
		        .append("            FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                 LY_CURSO c ON co.curso = c.curso ")
		        .append("                         WHERE co.num_func = :codDocente  ")
		        .append("                           AND ISNULL(c.faculdade, '') = ISNULL(t.faculdade, '') ")
		        .append("                           AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("                           AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND c.nome LIKE :nomeCurso + '%' ");
		// Closes only this EXISTS, so the next condition again applies to the first branch's rows.
		if (codCurso != null)  strQuery.append("AND c.curso LIKE :codCurso + '%') ");
		else strQuery.append(") ");

		// This EXISTS holds two arms joined by the UNION further on. It is true when the docente
		// has a current LY_COORD_TURMA entry or a current LY_COORD_TURMA_GRADUACAO entry for a
		// course that passes the course filters. It does not refer to the outer row, so for one
		// docente and one set of filters it is true for every row or for none.
		strQuery.append("AND EXISTS (SELECT 1 ")
		        .append("            FROM LY_COORD_TURMA ct ")
		        .append("            WHERE ct.num_func = :codDocente ")
		        .append("              AND EXISTS (SELECT 1 ")
		        .append("                            FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                                 LY_CURSO c ON co.curso = c.curso ")
		        .append("                            WHERE c.curso = ct.curso ")
		        .append("                              AND co.num_func = ct.num_func ")
		        .append("                              AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("                              AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND c.nome LIKE :nomeCurso + '%' ");
		// Closes only the inner EXISTS; the outer one stays open so that the UNION arm below falls
		// inside it.
		if (codCurso != null)  strQuery.append("AND c.curso LIKE :codCurso + '%') ");
		else strQuery.append(") ");

		// Second arm: a current LY_COORD_TURMA_GRADUACAO row of the docente whose turma matches
		// LY_TURMA on turma, disciplina and ano, with periodo matched against semestre. It also
		// needs a current coordination in the turma's faculdade.
		strQuery.append("UNION SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg INNER JOIN ")
		        .append("     LY_TURMA t ON ctg.turma = t.turma ")
		        .append("               AND ctg.disciplina = t.disciplina ")
		        .append("               AND ctg.ano = t.ano ")
		        .append("               AND ctg.periodo = t.semestre ")
		        .append("WHERE ISNULL(ctg.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("  AND ISNULL(ctg.DT_FIM, GETDATE()) >= GETDATE() ")
		        .append("  AND ctg.num_func = :codDocente ")
		        .append("  AND EXISTS (SELECT 1 ")
		        .append("              FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                   LY_CURSO c ON co.curso = c.curso ")
		        .append("              WHERE c.curso = c.curso ")
		        .append("                AND co.num_func = ctg.num_func ")
		        .append("                AND ISNULL(c.faculdade, '') = ISNULL(t.faculdade, '') ")
		        .append("                AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("                AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND c.nome LIKE :nomeCurso + '%' ");
		// Closes this arm's EXISTS and the outer EXISTS that holds both arms.
		if (codCurso != null)  strQuery.append("AND c.curso LIKE :codCurso + '%')) ");
		else strQuery.append(")) ");

		// Second branch of aux: students enrolled in turmas the docente coordinates through
		// LY_COORD_TURMA_GRADUACAO, reached from LY_GRADE by disciplina. Here c is the graduacao
		// row, so every subquery in this branch aliases the course table as cur; reusing c would
		// shadow the graduacao alias.
		strQuery.append("UNION SELECT DISTINCT (a.aluno), ")
		        .append("                a.nome_compl ") 
		        .append("  FROM LY_GRADE g INNER JOIN ")
		        .append("       LY_DISCIPLINA d ON g.disciplina = d.disciplina INNER JOIN ")
		        .append("       LY_TURMA t ON d.disciplina = t.disciplina INNER JOIN ") 
		        .append("       LY_COORD_TURMA_GRADUACAO c ON t.turma =  c.turma ")
		        .append("                               AND t.disciplina = c.disciplina ") 
		        .append("                               AND t.semestre = c.periodo INNER JOIN ")
		        .append("       LY_MATRICULA m ON c.disciplina = m.disciplina ")
		        .append("                   AND c.turma = m.turma ")
		        .append("                   AND c.periodo = m.semestre INNER JOIN ")
		        .append("       LY_ALUNO a ON m.aluno = a.aluno ")
		        .append("WHERE UPPER(t.sit_turma) <> 'DESATIVADA' ")
		        .append("  AND ISNULL(c.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("  AND ISNULL(c.DT_FIM, GETDATE()) >= GETDATE() ")
		        .append("  AND c.num_func = :codDocente ");

		// Same student prefix filters as in the first branch, applied to this branch's rows.
		if (nomeAluno != null) strQuery.append("AND a.nome_compl LIKE :nomeAluno + '%' ");
		if (codAluno != null)  strQuery.append("AND a.aluno LIKE :codAluno + '%' ");

		// The grade's course must be one the docente coordinates now, in the turma's faculdade.
		strQuery.append("AND EXISTS (SELECT 1 ")
		        .append("            FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                 LY_CURSO cur ON co.curso = cur.curso ")
		        .append("            WHERE cur.curso = g.curso ")
		        .append("              AND co.num_func = c.num_func ")
		        .append("              AND ISNULL(cur.faculdade, '') = ISNULL(t.faculdade, '') ")
		        .append("              AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("              AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND cur.nome LIKE :nomeCurso + '%' ");
		// Closes only this EXISTS, matching the single parenthesis it opened.
		if (codCurso != null)  strQuery.append("AND cur.curso LIKE :codCurso + '%') ");
		else strQuery.append(") ");

		// Same two-arm check as in the first branch, rewritten with the cur alias; again it does
		// not depend on the current row.
		strQuery.append("AND EXISTS (SELECT 1 ")
		        .append("            FROM LY_COORD_TURMA ct ")
		        .append("            WHERE ct.num_func = :codDocente ")
		        .append("              AND EXISTS (SELECT 1 ")
		        .append("                            FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                                 LY_CURSO cur ON co.curso = cur.curso ")
		        .append("                            WHERE cur.curso = ct.curso ")
		        .append("                              AND co.num_func = ct.num_func ")
		        .append("                              AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("                              AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND cur.nome LIKE :nomeCurso + '%' ");
		// Leaves the outer EXISTS open for the graduacao arm that follows.
		if (codCurso != null)  strQuery.append("AND cur.curso LIKE :codCurso + '%') ");
		else strQuery.append(") ");

		// Graduacao arm; here the course is tied to t.curso of the turma found through ctg.
		strQuery.append("UNION SELECT 1 FROM LY_COORD_TURMA_GRADUACAO ctg INNER JOIN ")
		        .append("     LY_TURMA t ON ctg.turma = t.turma ")
		        .append("               AND ctg.disciplina = t.disciplina ")
		        .append("               AND ctg.ano = t.ano ")
		        .append("               AND ctg.periodo = t.semestre ")
		        .append("WHERE ISNULL(ctg.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("  AND ISNULL(ctg.DT_FIM, GETDATE()) >= GETDATE() ")
		        .append("  AND ctg.num_func = :codDocente ")
		        .append("  AND EXISTS (SELECT 1 ")
		        .append("              FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                   LY_CURSO cur ON co.curso = cur.curso ")
		        .append("              WHERE cur.curso = t.curso ")
		        .append("                AND co.num_func = ctg.num_func ")
		        .append("                AND ISNULL(cur.faculdade, '') = ISNULL(t.faculdade, '') ")
		        .append("                AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("                AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND cur.nome LIKE :nomeCurso + '%' ");
		// Closes the arm's EXISTS and the outer EXISTS.
		if (codCurso != null)  strQuery.append("AND cur.curso LIKE :codCurso + '%')) ");
		else strQuery.append(")) ");

		// Closes aux and adds the fallback: every student of a course the docente currently
		// coordinates, but only when the NOT EXISTS finds no current turma-level coordination of
		// either kind. That NOT EXISTS ignores a, so it turns the fallback on or off for the whole
		// call. UNION, rather than UNION ALL, drops duplicate codAluno and nomeAluno pairs.
		// Example: a docente with no such coordination rows gets all students of his courses; one
		// with any such row gets only the students found in aux.
		strQuery.append("        ) aux ")
                .append("UNION SELECT a.aluno AS codAluno, ")
                .append("       a.nome_compl AS nomeAluno ")
                .append("FROM LY_ALUNO a ")
                .append("WHERE NOT EXISTS (SELECT 1 ")
                .append("                  FROM LY_COORD_TURMA ct ")
                .append("                  WHERE ct.num_func = :codDocente ")
                .append("                    AND EXISTS (SELECT 1 ")
                .append("                                FROM LY_COORDENACAO co INNER JOIN ")
                .append("                                     LY_CURSO c ON co.curso = c.curso ")
                .append("                                WHERE co.num_func = ct.num_func ")
                .append("                                  AND c.curso = ct.curso ")
                .append("                                  AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
                .append("                                  AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND c.nome LIKE :nomeCurso + '%' ");
		// Closes only the inner EXISTS, keeping NOT EXISTS open for the graduacao arm.
		if (codCurso != null)  strQuery.append("AND c.curso LIKE :codCurso + '%') ");
		else strQuery.append(") ");

		// Graduacao arm of the NOT EXISTS, with c as the graduacao row and cur as the course.
		strQuery.append("UNION SELECT 1 FROM LY_COORD_TURMA_GRADUACAO c INNER JOIN ")
		        .append("     LY_TURMA t ON c.turma = t.turma ")
		        .append("               AND c.disciplina = t.disciplina ")
		        .append("               AND c.ano = t.ano ")
		        .append("               AND c.periodo = t.semestre ")
		        .append("WHERE ISNULL(c.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("  AND ISNULL(c.DT_FIM, GETDATE()) >= GETDATE() ")
		        .append("  AND c.num_func = :codDocente ")
		        .append("  AND EXISTS (SELECT 1 ")
		        .append("              FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                   LY_CURSO cur ON co.curso = cur.curso ")
		        .append("             WHERE co.num_func = c.num_func ")
		        .append("               AND cur.curso = t.curso ")
		        .append("               AND ISNULL(cur.faculdade, '') = ISNULL(t.faculdade, '') ")
		        .append("               AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("               AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND cur.nome LIKE :nomeCurso + '%' ");
		// Closes the arm's EXISTS and the NOT EXISTS itself.
		if (codCurso != null)  strQuery.append("AND cur.curso LIKE :codCurso + '%')) ");
		else strQuery.append(")) ");
		
		// Ties the fallback to a.curso: the student's own course must be one the docente
		// coordinates now, and it must pass the course filters.
		strQuery.append("AND EXISTS (SELECT 1 ")
		        .append("            FROM LY_COORDENACAO co INNER JOIN ")
		        .append("                 LY_CURSO c ON co.curso = c.curso ")
		        .append("            WHERE co.num_func = :codDocente ")
		        .append("              AND c.curso = a.curso ")
		        .append("              AND ISNULL(co.DT_INI, GETDATE()) <= GETDATE() ")
		        .append("              AND ISNULL(co.DT_FIM, GETDATE()) >= GETDATE() ");

		/* Monta parte opcional da query */
		if (nomeCurso != null) strQuery.append("AND c.nome LIKE :nomeCurso + '%' ");
		// Closes this EXISTS whether or not the course code filter was added.
		if (codCurso != null)  strQuery.append("AND c.curso LIKE :codCurso + '%') ");
		else strQuery.append(") ");
		
		// Student filters for the fallback part, applied directly to LY_ALUNO.
		if (nomeAluno != null) strQuery.append("AND a.nome_compl LIKE :nomeAluno + '%' ");
		if (codAluno != null)  strQuery.append("AND a.aluno LIKE :codAluno + '%' ");
		
		// Applies to the combined union result, not to its last part alone.
		strQuery.append("ORDER BY nome_compl");

		// Runs the assembled text with params bound by name and returns the rows unchanged.
		List<DataMap> result = repositorio.buscarSqlMap(strQuery.toString(), params);
		
		return result;
	}
	
	/* Verifica se o docente passado é coordenador do curso passado
	 * Pré-requisitos: deve possuir os parâmetros codDocente e curso
	 * Pré-condições: nenhum
	 * Pós-condições: nenhum
	 */	
	@Override
	@Transactional
	public Boolean ehCoordenadorCurso(Long codDocente, String curso) {

		// Both arguments are checked before the query is built, because each one is bound into it.
		Validacoes.validarCampoObrigatorio(codDocente, "Docente");
		Validacoes.validarCampoObrigatorio(curso, "Curso");

		// Uses the same date window as the listing, written as IS NULL tests: a null DT_INI counts
		// as started and a null DT_FIM as open. Example: DT_INI null with DT_FIM in the past
		// yields no row. Several matching rows still give a single yes or no.
		String sql = "SELECT 1 "
				   + "FROM LY_COORDENACAO "
				   + " WHERE CURSO = :curso AND NUM_FUNC = :codDocente  "
				   + "  AND (DT_INI is null or DT_INI <= GETDATE())" 
				   + " AND (DT_FIM is null or DT_FIM >= GETDATE())";

		DataMap param = new DataMap();
		param.put("curso", curso);
		param.put("codDocente", codDocente);

		// The answer comes from existeRegistroSql over this query and is passed back as is.
		Boolean retorno = repositorio.existeRegistroSql(sql, param);

		return retorno;
	}

}
