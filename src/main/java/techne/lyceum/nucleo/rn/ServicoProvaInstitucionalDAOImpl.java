/*
 * Keeps one institutional-exam record per student, year, semester and exam code in
 * LY_PROVA_INSTITUCIONAL, and copies each student's concept into the per-class grade tables.
 * atualizaListaAluno inserts blank records for students found in LY_MATRICULA or LY_HISTMATRICULA
 * who lack one, and buscarAlunoProvaInst reads the records back with the same filters.
 * updateProvaInst saves a concept and writes it into LY_NOTA and LY_NOTA_HISTMATR for every class
 * that defines an exam with the same code. deleteProvaInst removes the record and those grade
 * rows. Both write paths then recalculate formula-based averages and re-run finalization for
 * classes whose situation is neither Aberta nor Desativada.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoProvaInstitucionalDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_notaId;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatrId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_provaId;
import techne.lyceum.nucleo.tabela.Ly_prova_institucional;
import techne.lyceum.nucleo.tabela.Ly_turma;

/**
 * Spring service bean under the name servicoProvaInstitucionalDAO; the inherited incluir, alterar,
 * remover and getRepositorio methods carry the persistence, and the injected services handle the
 * per-class grade tables.
 */
@Service("servicoProvaInstitucionalDAO")
public class ServicoProvaInstitucionalDAOImpl extends ServicoProvaInstitucionalDAOBase implements ServicoProvaInstitucionalDAO {

	/**
	 * Supplies the Ly_opcoes of a faculty and course; only its gera_nota_hist value is read, in
	 * the history-grade paths.
	 */
	@Autowired
	private ServicoOpcoes servicoOpcoes;

	/**
	 * Removes, alters and inserts the LY_NOTA rows that mirror the institutional concept inside
	 * each class.
	 */
	@Autowired
	private ServicoNotaDAO servicoNotaDAO;

	/**
	 * Recalculates a student's aggregate grades when a formula uses the exam, finalizes a class
	 * that is not open, and recalculates the current grade and frequency.
	 */
	@Autowired
	private ServicoAvaliacao servicoAvaliacao;

	/**
	 * Loads a class so its situation can decide whether finalization must be re-run after a grade
	 * changes.
	 */
	@Autowired
	private ServicoTurma servicoTurma;

	/**
	 * Removes, alters and inserts LY_NOTA_HISTMATR rows, the history counterpart of LY_NOTA.
	 */
	@Autowired
	private ServicoNotaHistmatrDAO servicoNotaHistmatrDAO;

	/**
	 * Overrides the base-class validation hook; on insert or alteration it replaces every comma in
	 * the concept with a dot, so "7,5" is stored as "7.5". Removals are untouched, and a null or
	 * empty concept, such as the "" used by atualizaListaAluno, is left as it is.
	 */
	@Override
	protected void validarOperacao(Ly_prova_institucional entidadeVelha, Ly_prova_institucional entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (!Validacoes.ehNullOuVazio(entidadeNova.getConceito())) {
				entidadeNova.setConceito(entidadeNova.getConceito().replaceAll(",", "."));
			}
		}
	}

	/**
	 * Returns the selectable exam codes as ITEM/DESCR rows from the ProvaInstitucional entries of
	 * ITEMTABELA, ordered by ITEM.
	 */
	@Override
	public List<DataMap> listarProvaInst() {
		String sql = " SELECT ITEM,DESCR FROM ITEMTABELA WHERE TAB='ProvaInstitucional' ORDER BY ITEM ";
		return getRepositorio().buscarSqlMap(sql);
	}

	/**
	 * Returns the institutional-exam records of one exam, year and semester as DTOs joined with
	 * student data, built from a UNION of students reached through LY_MATRICULA and students
	 * reached through LY_HISTMATRICULA.
	 */
	@Override
	@Transactional
	public List<Ly_prova_institucional> buscarAlunoProvaInst(String aluno, String curso, String turno, String curriculo, String prova,
			Short serie, Boolean apenasAtivo, String turma, Short ano, Byte periodo) {

		// Year, semester and exam code are all required; if any is null or empty, no query runs
		// and a new empty list is returned.
		if (!Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(periodo) && !Validacoes.ehNullOuVazio(prova)) {

			// @formatter:off
			String sql = " SELECT DISTINCT a.ALUNO, a.NOME_COMPL, p.ANO, p.SEMESTRE, p.PROVA_INST,  a.SIT_ALUNO, p.CONCEITO, a.CURSO, a.NUM_CHAMADA "
					+ "    FROM LY_PROVA_INSTITUCIONAL P "
					+ "    INNER JOIN LY_ALUNO A ON P.ALUNO = A.ALUNO";
			// @formatter:on

			if (!Validacoes.ehNullOuVazio(turma)) {
				// @formatter:off
				sql = sql + " INNER JOIN LY_MATRICULA M ON  A.ALUNO = M.ALUNO " + "        AND P.ANO = M.ANO "
						+ "        AND P.SEMESTRE = M.SEMESTRE ";
				// @formatter:on
			}

			// @formatter:off
			sql = sql + " WHERE P.PROVA_INST =:prova " + " AND P.ANO =:ano  " + " AND P.SEMESTRE =:periodo ";
			// @formatter:on

			DataMap param = new DataMap();
			// These three bindings are shared by both halves of the UNION, because one parameter
			// map serves the whole statement.
			param.put("prova", prova);
			param.put("ano", ano);
			param.put("periodo", periodo);

			// Each optional filter is appended only when its argument is filled, and its parameter
			// is bound at the same time, so the SQL and the map always name the same placeholders.
			if (!Validacoes.ehNullOuVazio(aluno)) {
				sql = sql + "  AND A.ALUNO =:aluno ";
				param.put("aluno", aluno);
			}
			if (!Validacoes.ehNullOuVazio(curso)) {
				sql = sql + "  AND A.CURSO =:curso ";
				param.put("curso", curso);
			}
			if (!Validacoes.ehNullOuVazio(turno)) {
				sql = sql + "  AND A.TURNO =:turno ";
				param.put("turno", turno);
			}
			if (!Validacoes.ehNullOuVazio(curriculo)) {
				sql = sql + "  AND A.CURRICULO =:curriculo ";
				param.put("curriculo", curriculo);
			}
			if (!Validacoes.ehNullOuVazio(serie)) {
				sql = sql + "  AND A.SERIE =:serie ";
				param.put("serie", serie);
			}
			// The active-only flag adds a literal condition with no parameter; a null or false
			// flag adds nothing.
			if (!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo) {
				sql = sql + "  AND A.SIT_ALUNO = 'Ativo' ";
			}
			// This condition refers to alias M, which exists only when the LY_MATRICULA join was
			// appended earlier under the same test on turma.
			if (!Validacoes.ehNullOuVazio(turma)) {
				sql = sql + "  AND M.TURMA =:turma ";
				param.put("turma", turma);
			}
			// @formatter:off
			sql = sql + " UNION "
					+ " SELECT DISTINCT a.ALUNO, a.NOME_COMPL, p.ANO, p.SEMESTRE, p.PROVA_INST,      a.SIT_ALUNO, p.CONCEITO, a.CURSO, a.NUM_CHAMADA "
					+ " FROM LY_PROVA_INSTITUCIONAL P " +
					" INNER JOIN LY_ALUNO A ON P.ALUNO = A.ALUNO " +
					" INNER JOIN LY_HISTMATRICULA HM ON A.ALUNO = HM.ALUNO  " +
					"                 AND P.ANO = HM.ANO " +
					"                 AND P.SEMESTRE = HM.SEMESTRE " +
					" WHERE  P.PROVA_INST =:prova " + " AND P.ANO =:ano " + " AND P.SEMESTRE =:periodo " + " AND HM.TURMA =:turma ";
			// @formatter:on
			param.put("prova", prova);
			// The second half of the UNION always requires HM.TURMA = :turma, so turma is bound
			// here even when it was not filled above.
			param.put("ano", ano);
			param.put("periodo", periodo);
			param.put("turma", turma);

			// The same optional filters are repeated for the history half, because each SELECT of
			// a UNION has its own WHERE clause.
			if (!Validacoes.ehNullOuVazio(aluno)) {
				sql = sql + "  AND a.ALUNO =:aluno ";
				param.put("aluno", aluno);
			}
			if (!Validacoes.ehNullOuVazio(curso)) {
				sql = sql + "  AND a.CURSO =:curso ";
				param.put("curso", curso);
			}
			if (!Validacoes.ehNullOuVazio(turno)) {
				sql = sql + "  AND a.TURNO =:turno ";
				param.put("turno", turno);
			}
			if (!Validacoes.ehNullOuVazio(curriculo)) {
				sql = sql + "  AND a.CURRICULO =:curriculo ";
				param.put("curriculo", curriculo);
			}
			if (!Validacoes.ehNullOuVazio(serie)) {
				sql = sql + "  AND a.SERIE =:serie ";
				param.put("serie", serie);
			}
			if (!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo) {
				sql = sql + "  AND a.SIT_ALUNO = 'Ativo' ";
			}

			// The ORDER BY follows the last SELECT and orders the combined UNION result by
			// roll-call number, then by student code.
			sql = sql + " ORDER BY a.NUM_CHAMADA, a.ALUNO ";

			// UNION removes rows that both halves return, so a student present in both enrolment
			// and history appears once per distinct concept.
			return getRepositorio().buscarSQLDTO(sql, param, Ly_prova_institucional.class);
		} else {
			return new ArrayList<Ly_prova_institucional>();
		}

	}

	/**
	 * Creates the missing institutional-exam records, each with an empty concept, and returns the
	 * rows it created them for: first those from LY_MATRICULA, then those from LY_HISTMATRICULA.
	 */
	@Override
	@Transactional
	public List<DataMap> atualizaListaAluno(String aluno, String curso, String turno, String curriculo, String prova, Short serie,
			Boolean apenasAtivo, String turma, Short ano, Byte periodo) {

		// Also the result when the guard fails, so callers receive an empty list rather than null.
		List<DataMap> busca = new ArrayList<DataMap>();

		// Same required trio as the search: year, semester and exam code must all be filled before
		// anything is queried or inserted.
		if (!Validacoes.ehNullOuVazio(ano) && !Validacoes.ehNullOuVazio(periodo) && !Validacoes.ehNullOuVazio(prova)) {

			// @formatter:off
			String sql1 = " SELECT DISTINCT m.ALUNO, m.ANO, m.SEMESTRE from LY_MATRICULA m "
					+ "     JOIN LY_ALUNO a on a.ALUNO = m.ALUNO                           "
					+ "     WHERE 1 = 1                                                    "
					+ "     AND m.ANO =:ano                                                "
					+ "     AND m.SEMESTRE =:periodo                                  ";
			// @formatter:on

			DataMap param1 = new DataMap();

			// Year and semester restrict the enrolment rows; the other filters narrow the students
			// through the LY_ALUNO join.
			param1.put("ano", ano);
			param1.put("periodo", periodo);

			// Optional filters follow the same pattern as the search, with each appended clause
			// bound to its own parameter.
			if (!Validacoes.ehNullOuVazio(aluno)) {
				sql1 = sql1 + "  AND a.ALUNO =:aluno ";
				param1.put("aluno", aluno);
			}
			if (!Validacoes.ehNullOuVazio(curso)) {
				sql1 = sql1 + "  AND a.CURSO =:curso ";
				param1.put("curso", curso);
			}
			if (!Validacoes.ehNullOuVazio(turno)) {
				sql1 = sql1 + "  AND a.TURNO =:turno ";
				param1.put("turno", turno);
			}
			if (!Validacoes.ehNullOuVazio(curriculo)) {
				sql1 = sql1 + "  AND a.CURRICULO =:curriculo ";
				param1.put("curriculo", curriculo);
			}
			if (!Validacoes.ehNullOuVazio(serie)) {
				sql1 = sql1 + "  AND a.SERIE =:serie ";
				param1.put("serie", serie);
			}
			if (!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo) {
				sql1 = sql1 + "  AND a.SIT_ALUNO = 'Ativo' ";
			}
			// Here the class filter applies directly to the enrolment row, so no extra join is
			// needed.
			if (!Validacoes.ehNullOuVazio(turma)) {
				sql1 = sql1 + "  AND m.TURMA =:turma ";
				param1.put("turma", turma);
			}

			// @formatter:off
			sql1 = sql1 + "  AND NOT EXISTS ( " 
					+ "   SELECT p.ALUNO, p.ANO, p.SEMESTRE FROM LY_PROVA_INSTITUCIONAL p "
					+ "      WHERE m.ALUNO = p.ALUNO " 
					+ "      AND m.ANO = p.ANO "
					+ "      AND m.SEMESTRE = p.SEMESTRE "
					+ "      AND p.PROVA_INST =:provaInst)  ";
			// @formatter:on
			param1.put("provaInst", prova);

			// The NOT EXISTS clause keeps only students with no record for this exam in that year
			// and semester, so calling the method again does not insert duplicates.
			List<DataMap> busca1 = getRepositorio().buscarSqlMap(sql1, param1);

			// Each returned student, year and semester becomes a new record for the requested
			// exam, inserted through the inherited incluir. For example, a row with ALUNO 123, ANO
			// 2 and SEMESTRE 1 yields the record (123, 2, 1, prova) with concept "".
			for (DataMap dataMap : busca1) {
				Ly_prova_institucional novo = new Ly_prova_institucional();
				novo.setAluno(dataMap.getString("ALUNO"));
				novo.setAno(dataMap.getShort("ANO"));
				novo.setSemestre(dataMap.getByte("SEMESTRE"));
				novo.setProva_inst(prova);
				// An empty concept marks the record as not yet graded; the comma-to-dot
				// normalization skips it.
				novo.setConceito("");
				incluir(novo);
			}

			// AGORA OS ALUNOS QUE NÃO ESTÃO NA MATRICULA, MAS JÁ TEM NA LY_HISTMATRICULA P/ ESTA TURMA.

			// @formatter:off
			String sql2 = " SELECT DISTINCT hm.ALUNO, hm.ANO, hm.SEMESTRE FROM LY_HISTMATRICULA hm "
					+ "     JOIN LY_ALUNO a ON a.ALUNO = hm.ALUNO "
					+ "         WHERE 1 = 1 "
					+ "         AND hm.ANO =:ano " +
					"           AND hm.SEMESTRE =:periodo ";
			// @formatter:on

			DataMap param2 = new DataMap();

			// The second pass uses the same year, semester and filters, but reads them from
			// LY_HISTMATRICULA.
			param2.put("ano", ano);
			param2.put("periodo", periodo);

			if (!Validacoes.ehNullOuVazio(aluno)) {
				sql2 = sql2 + "  AND a.ALUNO =:aluno ";
				param2.put("aluno", aluno);
			}
			if (!Validacoes.ehNullOuVazio(curso)) {
				sql2 = sql2 + "  AND a.CURSO =:curso ";
				param2.put("curso", curso);
			}
			if (!Validacoes.ehNullOuVazio(turno)) {
				sql2 = sql2 + "  AND a.TURNO =:turno ";
				param2.put("turno", turno);
			}
			if (!Validacoes.ehNullOuVazio(curriculo)) {
				sql2 = sql2 + "  AND a.CURRICULO =:curriculo ";
				param2.put("curriculo", curriculo);
			}
			if (!Validacoes.ehNullOuVazio(serie)) {
				sql2 = sql2 + "  AND a.SERIE =:serie ";
				param2.put("serie", serie);
			}
			if (!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo) {
				sql2 = sql2 + "  AND a.SIT_ALUNO = 'Ativo' ";
			}
			// The class filter applies to the history row's TURMA column.
			if (!Validacoes.ehNullOuVazio(turma)) {
				sql2 = sql2 + "  AND hm.TURMA =:turma ";
				param2.put("turma", turma);
			}

			// @formatter:off
			sql2 = sql2 + "  AND NOT EXISTS ( " 
					+ "   SELECT p.ALUNO, p.ANO, p.SEMESTRE FROM LY_PROVA_INSTITUCIONAL p "
					+ "      WHERE hm.ALUNO = p.ALUNO " 
					+ "      AND hm.ANO = p.ANO "
					+ "      AND hm.SEMESTRE = p.SEMESTRE "
					+ "      AND p.PROVA_INST =:provaInst)  ";
			// @formatter:on

			param2.put("provaInst", prova);

			// This query runs after the first batch has been inserted, and its NOT EXISTS clause
			// guards against records that already exist for the exam.
			List<DataMap> busca2 = getRepositorio().buscarSqlMap(sql2, param2);

			for (DataMap dataMap : busca2) {
				Ly_prova_institucional novo = new Ly_prova_institucional();
				novo.setAluno(dataMap.getString("ALUNO"));
				novo.setAno(dataMap.getShort("ANO"));
				novo.setSemestre(dataMap.getByte("SEMESTRE"));
				novo.setProva_inst(prova);
				novo.setConceito("");
				incluir(novo);
			}

			// The returned maps are the raw query rows (ALUNO, ANO, SEMESTRE) of both passes, not
			// the inserted entities.
			busca.addAll(busca1);
			busca.addAll(busca2);

			return busca;
		} else {
			return busca;
		}

	}

	/**
	 * Saves a new concept on a student's institutional-exam record, then mirrors it into each
	 * class where the student is enrolled or has a history row and that class defines an exam with
	 * the same code. Averages are recalculated and finalization is re-run wherever needed.
	 */
	@Override
	@Transactional
	public void updateProvaInst(Ly_prova_institucional velho, Ly_prova_institucional novo) {

		// Rejects an empty concept before any read or write takes place.
		if (Validacoes.ehNullOuVazio(novo.getConceito())) {
			throw new LyceumException("O campo conceito deve ser preenchido");
		}

		// The record carries the course under the key CURSO; its faculty is needed to look up the
		// options.
		String sql = " SELECT FACULDADE FROM LY_CURSO WHERE CURSO =:curso ";
		DataMap param = new DataMap();
		param.put("curso", novo.getString("CURSO"));
		DataMap faculdade = getRepositorio().buscaResultadoUnicoSql(sql, param);

		// The options are loaded before any change, and only their gera_nota_hist value is used,
		// in the history loop.
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(faculdade.getString("FACULDADE"), novo.getString("CURSO"));

		// atualiza conceito na prova institucional
		alterar(velho, novo);

		// agora busca as disciplinas que o aluno esteja matriculado para exibir ou remover notas de cada disciplina

		// @formatter:off
		String sql2 = " SELECT m.ALUNO, t.TURMA, t.DISCIPLINA " +
				"                FROM LY_MATRICULA m JOIN LY_TURMA t ON " +
				"               	m.DISCIPLINA = t.DISCIPLINA " +
				"                 AND m.ANO = t.ANO "+
				"                 AND m.SEMESTRE = t.SEMESTRE " +
				"                 AND (m.TURMA = t.TURMA " +
				"                             OR m.SUBTURMA1 = t.TURMA  " +
				"                             OR m.SUBTURMA2 = t.TURMA) " +
				"				WHERE t.ANO =:ano " +
				"				  AND t.SEMESTRE =:periodo " +
				"				  AND m.ALUNO =:aluno ";
		// @formatter:on

		DataMap param2 = new DataMap();
		// Lists the classes the student is enrolled in for the record's year and semester,
		// including classes reached through SUBTURMA1 or SUBTURMA2.
		param2.put("ano", novo.getAno());
		param2.put("periodo", novo.getSemestre());
		param2.put("aluno", novo.getAluno());

		List<DataMap> busca2 = getRepositorio().buscarSqlMap(sql2, param2);

		//pega a prova antiga
		Ly_provaId provaIdAntiga;
		Ly_prova provaAntiga;
		Ly_nota notaAntiga, notaNova;

		// For each enrolled class, the concept is copied only if the class has an exam whose code
		// matches the institutional exam.
		for (DataMap dataMap : busca2) {

			// busca a prova da turma
			provaIdAntiga = new Ly_provaId(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), novo.getAno(), novo.getSemestre(),
					novo.getProva_inst());
			// Classes without such an exam yield a null or empty result and are skipped entirely,
			// including the finalization step.
			provaAntiga = getRepositorio().buscarPorId(provaIdAntiga, Ly_prova.class);

			if (!Validacoes.ehNullOuVazio(provaAntiga)) {

				// The grade key combines student, discipline, class, year, semester and the exam
				// code.
				Ly_notaId notaIdAntiga = new Ly_notaId(novo.getAluno(),dataMap.getString("DISCIPLINA"),dataMap.getString("TURMA")
						,novo.getAno(),novo.getSemestre(),novo.getProva_inst());
				notaAntiga = getRepositorio().buscarPorId(notaIdAntiga, Ly_nota.class);

				// The grade row is removed when it exists and the concept is empty, updated when
				// it exists otherwise, and inserted when it is missing.
				if (!Validacoes.ehNullOuVazio(notaAntiga) && Validacoes.ehNullOuVazio(novo.getConceito())) {
					// remove nota
					servicoNotaDAO.remover(notaAntiga);

				} else if (!Validacoes.ehNullOuVazio(notaAntiga)) {
					// ALTERA NOTA, MAS CALCULA A MÉDIA DESSA ALUNO...
					notaNova = new Ly_nota();
					// Every field of the old grade is copied first so key and other columns
					// survive; then the concept is replaced and attendance is set to "S".
					notaNova.putAll(notaAntiga);
					notaNova.setConceito(novo.getConceito());
					notaNova.setCompareceu("S");

					servicoNotaDAO.alterar(notaAntiga, notaNova);

					// recalcula a média do aluno se alguma fórmula usar esta prova

					// @formatter:off
					String sql3 = " SELECT DISTINCT PROVA FROM LY_PROVA " 
							+ "     WHERE FORMULA IS NOT NULL "
							+ "            AND LTRIM(RTRIM(FORMULA)) <> '' " 
							+ "            AND FORMULA like :prova"
							+ "            AND DISCIPLINA =:disciplina " 
							+ "            AND TURMA =:turma " 
							+ "             AND ANO =:ano "
							+ "             AND SEMESTRE =:periodo ";
					// @formatter:on

					DataMap param3 = new DataMap();
					// The LIKE pattern wraps the exam code in wildcards, so the check matches any
					// non-blank formula of the class whose text contains the code anywhere; for
					// code P1 the pattern is %P1%.
					param3.put("prova", "%" + novo.getProva_inst() + "%");
					param3.put("disciplina", dataMap.getString("DISCIPLINA"));
					param3.put("turma", dataMap.getString("TURMA"));
					param3.put("ano", novo.getAno());
					param3.put("periodo", novo.getSemestre());
					// A non-empty result means some formula of this class refers to the exam, and
					// only then are the student's aggregate grades recalculated.
					DataMap busca3 = getRepositorio().buscaResultadoUnicoSql(sql3, param3);

					if (!Validacoes.ehNullOuVazio(busca3)) {
						servicoAvaliacao.calcularNotasAgregadasAluno(novo.getAno(), novo.getSemestre(), dataMap.getString("DISCIPLINA"),
								dataMap.getString("TURMA"), novo.getAluno());
					}

				} else {
					// A new grade row takes its key from the student and class, and its ordem from
					// the class's exam definition.
					notaNova = new Ly_nota();
					notaNova.setAluno(novo.getAluno());
					notaNova.setDisciplina(dataMap.getString("DISCIPLINA"));
					notaNova.setTurma(dataMap.getString("TURMA"));
					notaNova.setAno(novo.getAno());
					notaNova.setSemestre(novo.getSemestre());
					notaNova.setProva(novo.getProva_inst());
					notaNova.setConceito(novo.getConceito());
					notaNova.setCompareceu("S");
					notaNova.setOrdem(provaAntiga.getOrdem());

					servicoNotaDAO.incluir(notaNova);

					// RECALCULA A MÉDIA, CASO ALGUMA FÓRMULA USE ESTA PROVA
					// @formatter:off
					String sql3 = " SELECT DISTINCT PROVA FROM LY_PROVA "
							+ "     WHERE FORMULA IS NOT NULL "
							+ "           AND LTRIM(RTRIM(FORMULA)) <> '' "
							+ "           AND FORMULA like :prova"
							+ "           AND DISCIPLINA =:disciplina "
							+ "           AND TURMA =:turma "
							+ "           AND ANO =:ano "
							+ "           AND SEMESTRE =:periodo ";
					// @formatter:on

					DataMap param3 = new DataMap();
					param3.put("prova", "%" + novo.getProva_inst() + "%");
					param3.put("disciplina", dataMap.getString("DISCIPLINA"));
					param3.put("turma", dataMap.getString("TURMA"));
					param3.put("ano", novo.getAno());
					param3.put("periodo", novo.getSemestre());
					// Same formula check as in the update branch, repeated after the insert.
					DataMap busca3 = getRepositorio().buscaResultadoUnicoSql(sql3, param3);

					if (!Validacoes.ehNullOuVazio(busca3)) {
						servicoAvaliacao.calcularNotasAgregadasAluno(novo.getAno(), novo.getSemestre(), dataMap.getString("DISCIPLINA"),
								dataMap.getString("TURMA"), novo.getAluno());
					}


				}

				// After any grade change, the class is reloaded so its current situation can be
				// tested.
				Ly_turma turma = new Ly_turma();
				turma = servicoTurma.obterTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), novo.getAno(),
						novo.getSemestre());

				String situacao = turma.getSit_turma();

				// Any situation other than Aberta or Desativada re-runs class finalization,
				// passing null for its last three arguments.
				if (!situacao.equals("Aberta") && !situacao.equals("Desativada")) {
					servicoAvaliacao.efetivaFinalizaTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), novo.getAno(),
							novo.getSemestre(), null, null, null);
				}

			}
		}

		// AGORA BUSCO TAMBEM NA LY_HISTMATR...

		// @formatter:off
		String sql4 = " SELECT  ALUNO, ORDEM, ANO, SEMESTRE, DISCIPLINA, TURMA FROM LY_HISTMATRICULA "
				+ "   WHERE ALUNO =:aluno                                              "				 
				+ "   AND ANO =:ano                                                    "				                               
				+ "   AND SEMESTRE =:periodo                                           ";				
		// @formatter:on

		DataMap param4 = new DataMap();
		// History rows of the student in the same year and semester are processed next, each with
		// its ORDEM.
		param4.put("ano", novo.getAno());
		param4.put("periodo", novo.getSemestre());
		param4.put("aluno", novo.getAluno());
		List<DataMap> busca4 = getRepositorio().buscarSqlMap(sql4, param4);

		for (DataMap dataMap : busca4) {

			// busca a prova da turma
			provaIdAntiga = new Ly_provaId(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), novo.getAno(), novo.getSemestre(),
					novo.getProva_inst());
			// As with enrolments, only history classes that define an exam with the same code are
			// touched.
			provaAntiga = getRepositorio().buscarPorId(provaIdAntiga, Ly_prova.class);

			if (!Validacoes.ehNullOuVazio(provaAntiga)) {

				// The history-grade key has no class column; it uses the history row's ORDEM and
				// discipline together with the exam code as NOTA_ID.
				Ly_nota_histmatrId notaHistMatrIdAntiga = new Ly_nota_histmatrId(novo.getAluno(), dataMap.getShort("ORDEM"),
						novo.getAno(), novo.getSemestre(), dataMap.getString("DISCIPLINA"), novo.getProva_inst());
				Ly_nota_histmatr notaHistMatrAntiga = (Ly_nota_histmatr) getRepositorio().buscarPorId(notaHistMatrIdAntiga,
						Ly_nota_histmatr.class);

				// Same three-way decision as for LY_NOTA: remove when the concept is empty, update
				// when the row exists, insert otherwise.
				if (!Validacoes.ehNullOuVazio(notaHistMatrAntiga) && Validacoes.ehNullOuVazio(novo.getConceito())) {
					// remove nota
					servicoNotaHistmatrDAO.remover(notaHistMatrAntiga);

				} else if (!Validacoes.ehNullOuVazio(notaHistMatrAntiga)) {
					// ALTERA NOTA, MAS CALCULA A MÉDIA DESSA ALUNO...
					Ly_nota_histmatr notaHistMatrNova = new Ly_nota_histmatr();
					// The old history grade is copied whole, then its concept and attendance flag
					// are overwritten.
					notaHistMatrNova.putAll(notaHistMatrAntiga);
					notaHistMatrNova.setConceito(novo.getConceito());
					notaHistMatrNova.setCompareceu("S");

					servicoNotaHistmatrDAO.alterar(notaHistMatrAntiga, notaHistMatrNova);

					// recalcula a média do aluno se alguma fórmula usar esta prova

					// @formatter:off
					String sql5 = " SELECT DISTINCT PROVA FROM LY_PROVA " 
							+ "     WHERE FORMULA IS NOT NULL "
							+ "            AND LTRIM(RTRIM(FORMULA)) <> '' " 
							+ "            AND FORMULA like :prova"
							+ "            AND DISCIPLINA =:disciplina " 
							+ "            AND TURMA =:turma " 
							+ "             AND ANO =:ano "
							+ "             AND SEMESTRE =:periodo ";
					// @formatter:on

					DataMap param5 = new DataMap();
					param5.put("prova", "%" + novo.getProva_inst() + "%");
					param5.put("disciplina", dataMap.getString("DISCIPLINA"));
					param5.put("turma", dataMap.getString("TURMA"));
					param5.put("ano", novo.getAno());
					param5.put("periodo", novo.getSemestre());
					// The formula check uses the history row's class, since that is where the exam
					// definition was found.
					DataMap busca5 = getRepositorio().buscaResultadoUnicoSql(sql5, param5);

					if (!Validacoes.ehNullOuVazio(busca5)) {
						servicoAvaliacao.calcularNotasAgregadasAluno(novo.getAno(), novo.getSemestre(), dataMap.getString("DISCIPLINA"),
								dataMap.getString("TURMA"), novo.getAluno());
					}

				} else {
					// The new history grade stores the exam code as NOTA_ID and reuses the history
					// row's ORDEM to tie it to that row.
					Ly_nota_histmatr notaHistMatrNova = new Ly_nota_histmatr();
					notaHistMatrNova.setAluno(novo.getAluno());
					notaHistMatrNova.setDisciplina(dataMap.getString("DISCIPLINA"));
					notaHistMatrNova.setAno(novo.getAno());
					notaHistMatrNova.setSemestre(novo.getSemestre());
					notaHistMatrNova.setNota_id(novo.getProva_inst());
					notaHistMatrNova.setConceito(novo.getConceito());
					notaHistMatrNova.setCompareceu("S");
					notaHistMatrNova.setOrdem(dataMap.getShort("ORDEM"));

					servicoNotaHistmatrDAO.incluir(notaHistMatrNova);

					// RECALCULA A MÉDIA, CASO ALGUMA FÓRMULA USE ESTA PROVA
					// @formatter:off
					String sql5 = " SELECT DISTINCT PROVA FROM LY_PROVA "
							+ "     WHERE FORMULA IS NOT NULL "
							+ "           AND LTRIM(RTRIM(FORMULA)) <> '' "
							+ "           AND FORMULA like :prova"
							+ "           AND DISCIPLINA =:disciplina "
							+ "           AND TURMA =:turma "
							+ "           AND ANO =:ano "
							+ "           AND SEMESTRE =:periodo ";
					// @formatter:on

					DataMap param5 = new DataMap();
					param5.put("prova", "%" + novo.getProva_inst() + "%");
					param5.put("disciplina", dataMap.getString("DISCIPLINA"));
					param5.put("turma", dataMap.getString("TURMA"));
					param5.put("ano", novo.getAno());
					param5.put("periodo", novo.getSemestre());
					DataMap busca5 = getRepositorio().buscaResultadoUnicoSql(sql5, param5);

					if (!Validacoes.ehNullOuVazio(busca5)) {
						servicoAvaliacao.calcularNotasAgregadasAluno(novo.getAno(), novo.getSemestre(), dataMap.getString("DISCIPLINA"),
								dataMap.getString("TURMA"), novo.getAluno());
					}

				}

				Ly_turma turma = new Ly_turma();
				turma = servicoTurma.obterTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), novo.getAno(),
						novo.getSemestre());

				String situacao = turma.getSit_turma();

				if (!situacao.equals("Aberta") && !situacao.equals("Desativada")) {
					// Finalization is re-run for closed history classes under the same situation
					// rule as the enrolment loop.
					servicoAvaliacao.efetivaFinalizaTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), novo.getAno(),
							novo.getSemestre(), null, null, null);
				}

				// @formatter:off
				String sql6 = " SELECT ALUNO, ANO, SEMESTRE, TURMA, DISCIPLINA, ORDEM, NOTA_FINAL, SITUACAO_HIST, "
						+ "    AULAS_PREVISTAS, AULAS_DADAS FROM LY_HISTMATRICULA "
						+ "    WHERE DISCIPLINA =:disciplina "
						+ "    AND TURMA =:turma "
						+ "    AND ALUNO =:aluno "
						+ "    AND ANO =:ano "
						+ "    AND SEMESTRE =:semestre ";
				// @formatter:on

				DataMap param6 = new DataMap();
				param6.put("disciplina", dataMap.getString("DISCIPLINA"));
				param6.put("turma", dataMap.getString("TURMA"));
				param6.put("aluno", novo.getAluno());
				param6.put("ano", novo.getAno());
				param6.put("semestre", novo.getSemestre());
				getRepositorio().buscaResultadoUnicoSql(sql6, param6);

				// When the faculty and course options set gera_nota_hist to Manual, the student's
				// current grade and frequency for the class are recalculated as well.
				if (opcoes.getGera_nota_hist().equals("Manual")) {
					servicoAvaliacao.calculaNotaFrequenciaAtualPorAluno(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"),
							novo.getAno(), novo.getSemestre(), novo.getAluno());
				}
			}

		}

	}

	/**
	 * Removes the student's institutional-exam record, then every LY_NOTA and LY_NOTA_HISTMATR row
	 * carrying the exam code for that student, year and semester, recalculating and finalizing as
	 * the update does.
	 */
	@Override
	@Transactional
	public void deleteProvaInst(Ly_prova_institucional velho) {

		// A EXCLUSÃO DEVE SER: Remover o aluno desta lista.
		// Remover a nota que havia sido distribuida dele.
		// Remover a nota, caso exista, do histmatricula.

		String sql = " SELECT FACULDADE FROM LY_CURSO WHERE CURSO =:curso ";
		DataMap param = new DataMap();
		// The options are resolved from the record's course before the record is removed; they are
		// consulted only in the history part.
		param.put("curso", velho.getString("CURSO"));
		DataMap faculdade = getRepositorio().buscaResultadoUnicoSql(sql, param);

		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(faculdade.getString("FACULDADE"), velho.getString("CURSO"));

		// The institutional record goes first; the grade rows are then located by query rather
		// than through the record.
		remover(velho);

		// @formatter:off
		String sql1 = " SELECT ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, PROVA FROM LY_NOTA "				 
				+ "    WHERE ANO =:ano                                                     "				 
				+ "    AND SEMESTRE =:semestre                                             "				
				+ "    AND PROVA =:provaInst                                               "
				+ "    AND ALUNO =:aluno                                                   ";
		// @formatter:on

		DataMap param1 = new DataMap();
		// Finds the LY_NOTA rows of the student in that year and semester whose exam is the
		// institutional exam code, across all classes.
		param1.put("ano", velho.getAno());
		param1.put("semestre", velho.getSemestre());
		param1.put("provaInst", velho.getProva_inst());
		param1.put("aluno", velho.getAluno());
		List<DataMap> busca1 = getRepositorio().buscarSqlMap(sql1, param1);

		// Nothing is done for LY_NOTA when the student has no such grade.
		if (!Validacoes.ehNullOuVazio(busca1)) {

			for (DataMap dataMap : busca1) {

				// Each grade is reloaded by its full key so that the service receives the entity
				// itself.
				Ly_notaId notaIdAntiga = new Ly_notaId(velho.getAluno(),dataMap.getString("DISCIPLINA"),dataMap.getString("TURMA")
						,velho.getAno(),velho.getSemestre(),velho.getProva_inst());
				Ly_nota notaAntiga = (Ly_nota) getRepositorio().buscarPorId(notaIdAntiga, Ly_nota.class);

				// remove nota
				servicoNotaDAO.remover(notaAntiga);

				// RECALCULA A MÉDIA, CASO ALGUMA FÓRMULA USE ESTA PROVA
				// @formatter:off
				String sql2 = " SELECT DISTINCT PROVA FROM LY_PROVA "
						+ "     WHERE FORMULA IS NOT NULL "
						+ "           AND LTRIM(RTRIM(FORMULA)) <> '' "
						+ "           AND FORMULA like :prova"
						+ "           AND DISCIPLINA =:disciplina "
						+ "           AND TURMA =:turma "
						+ "           AND ANO =:ano "
						+ "           AND SEMESTRE =:periodo ";
				// @formatter:on

				DataMap param2 = new DataMap();
				// After removal, aggregates are recalculated only if some formula of that class
				// contains the exam code.
				param2.put("prova", "%" + velho.getProva_inst() + "%");
				param2.put("disciplina", dataMap.getString("DISCIPLINA"));
				param2.put("turma", dataMap.getString("TURMA"));
				param2.put("ano", velho.getAno());
				param2.put("periodo", velho.getSemestre());
				DataMap busca2 = getRepositorio().buscaResultadoUnicoSql(sql2, param2);

				if (!Validacoes.ehNullOuVazio(busca2)) {
					servicoAvaliacao.calcularNotasAgregadasAluno(velho.getAno(), velho.getSemestre(), dataMap.getString("DISCIPLINA"),
							dataMap.getString("TURMA"), velho.getAluno());
				}

				Ly_turma turma = new Ly_turma();
				turma = servicoTurma.obterTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), velho.getAno(),
						velho.getSemestre());

				String situacao = turma.getSit_turma();

				// Finalization is re-run for the affected class unless it is Aberta or Desativada.
				if (!situacao.equals("Aberta") && !situacao.equals("Desativada")) {
					servicoAvaliacao.efetivaFinalizaTurma(dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"), velho.getAno(),
							velho.getSemestre(), null, null, null);
				}

			}
		}

		// @formatter:off
		String sql3 = " SELECT * FROM LY_NOTA_HISTMATR "
				+ "   WHERE ANO =:ano "
				+ "   AND SEMESTRE =:semestre "
				+ "   AND NOTA_ID =:prova "
				+ "   AND ALUNO =:aluno ";
		// @formatter:on

		DataMap param3 = new DataMap();
		// The history grades are matched by NOTA_ID, which holds the exam code in that table.
		param3.put("ano", velho.getAno());
		param3.put("semestre", velho.getSemestre());
		param3.put("prova", velho.getProva_inst());
		param3.put("aluno", velho.getAluno());
		List<DataMap> busca3 = getRepositorio().buscarSqlMap(sql3, param3);

		Ly_nota_histmatrId notaHistMatrIdAntiga;
		Ly_nota_histmatr notaHistMatrAntiga;

		if (!Validacoes.ehNullOuVazio(busca3)) {

			for (DataMap dataMap : busca3) {

				// The key is rebuilt entirely from the row's own columns, including ORDEM, which
				// identifies the history entry.
				notaHistMatrIdAntiga = new Ly_nota_histmatrId(dataMap.getString("ALUNO"), dataMap.getShort("ORDEM"),
						dataMap.getShort("ANO"), dataMap.getByte("SEMESTRE"), dataMap.getString("DISCIPLINA"),
						dataMap.getString("NOTA_ID"));// prova Inst
				notaHistMatrAntiga = (Ly_nota_histmatr) getRepositorio().buscarPorId(notaHistMatrIdAntiga, Ly_nota_histmatr.class);

				// remove nota
				servicoNotaHistmatrDAO.remover(notaHistMatrAntiga);

				// RECALCULA A MÉDIA, CASO ALGUMA FÓRMULA USE ESTA PROVA
				// @formatter:off
				String sql4 = " SELECT TURMA FROM LY_HISTMATRICULA "
						+ "    WHERE ALUNO =:aluno "
						+ "    AND ORDEM =:ordem "
						+ "    AND ANO =:ano "
						+ "    AND SEMESTRE =:semestre "
						+ "    AND DISCIPLINA =:disciplina ";
				// @formatter:on
				DataMap param4 = new DataMap();
				// LY_NOTA_HISTMATR has no class column, so the class is recovered from the history
				// row sharing the student, ORDEM, year, semester and discipline.
				param4.put("aluno", velho.getAluno());
				param4.put("ordem", dataMap.getString("ORDEM"));
				param4.put("ano", velho.getAno());
				param4.put("semestre", velho.getSemestre());
				param4.put("disciplina", dataMap.getString("DISCIPLINA"));
				DataMap busca4 = getRepositorio().buscaResultadoUnicoSql(sql4, param4);

				// Recalculation, the unused lookup and the Manual option all run only when that
				// history row is found, because each of them needs its class.
				if (!Validacoes.ehNullOuVazio(busca4)) {

					// @formatter:off
					String sql2 = " SELECT DISTINCT PROVA FROM LY_PROVA "
							+ "     WHERE FORMULA IS NOT NULL "
							+ "           AND LTRIM(RTRIM(FORMULA)) <> '' "
							+ "           AND FORMULA like :prova"
							+ "           AND DISCIPLINA =:disciplina "
							+ "           AND TURMA =:turma "
							+ "           AND ANO =:ano "
							+ "           AND SEMESTRE =:periodo ";
					// @formatter:on

					DataMap param2 = new DataMap();
					param2.put("prova", "%" + velho.getProva_inst() + "%");
					param2.put("disciplina", dataMap.getString("DISCIPLINA"));
					// The class from the recovered history row scopes the formula check to that
					// class's exam definitions.
					param2.put("turma", busca4.getString("TURMA"));
					param2.put("ano", velho.getAno());
					param2.put("periodo", velho.getSemestre());
					DataMap busca2 = getRepositorio().buscaResultadoUnicoSql(sql2, param2);

					if (!Validacoes.ehNullOuVazio(busca2)) {
						servicoAvaliacao.calcularNotasAgregadasAluno(velho.getAno(), velho.getSemestre(), dataMap.getString("DISCIPLINA"),
								busca4.getString("TURMA"), velho.getAluno());
					}

					// @formatter:off
					String sql6 = " SELECT ALUNO, ANO, SEMESTRE, TURMA, DISCIPLINA, ORDEM, NOTA_FINAL, SITUACAO_HIST, "
							+ "    AULAS_PREVISTAS, AULAS_DADAS FROM LY_HISTMATRICULA "
							+ "    WHERE DISCIPLINA =:disciplina "
							+ "    AND TURMA =:turma "
							+ "    AND ALUNO =:aluno "
							+ "    AND ANO =:ano "
							+ "    AND SEMESTRE =:semestre ";
					// @formatter:on

					DataMap param6 = new DataMap();
					param6.put("disciplina", dataMap.getString("DISCIPLINA"));
					param6.put("turma", busca4.getString("TURMA"));
					param6.put("aluno", velho.getAluno());
					param6.put("ano", velho.getAno());
					param6.put("semestre", velho.getSemestre());
					getRepositorio().buscaResultadoUnicoSql(sql6, param6);

					// With gera_nota_hist set to Manual, the current grade and frequency are
					// recalculated for the recovered class, as in the update path.
					if (opcoes.getGera_nota_hist().equals("Manual")) {
						servicoAvaliacao.calculaNotaFrequenciaAtualPorAluno(dataMap.getString("DISCIPLINA"),
								busca4.getString("TURMA"), velho.getAno(), velho.getSemestre(), velho.getAluno());
					}

				}
			}
		}

	}

}
