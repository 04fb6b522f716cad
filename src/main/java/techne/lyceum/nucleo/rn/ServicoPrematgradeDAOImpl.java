/*
 * Persists each student's Ly_prematgrade record for a period and guards writes to it. On insert or
 * update, validarOperacao asks ServicoAluno whether the student is active and ServicoGradeSerie
 * for the grade's capacity, current head count and num_carteira clashes, throwing LyceumException
 * on the first failure. The read methods build native SQL whose filters are added only for
 * supplied values, and removerPreMatGradesAluno deletes record by record through listar and the
 * inherited remover. listarPreMatriculasPreMatgrade enriches its query results with a follow-up
 * lookup per class.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoPrematgradeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.util.Validacoes;

@Service("servicoPrematgradeDAO")
public class ServicoPrematgradeDAOImpl extends ServicoPrematgradeDAOBase implements ServicoPrematgradeDAO {

	@Autowired
	ServicoAluno servicoAluno;

	@Autowired
	ServicoGradeSerie servicoGradeSerie;

	@Override
	protected void validarOperacao(Ly_prematgrade entidadeVelha, Ly_prematgrade entidadeNova, OperacaoDAO operacao) {
		// Removal skips every check below, so a record can be deleted even when the student is no
		// longer active.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
			// não deve ser possível selecionar grade para aluno que não está ativo
			DataMap dados = servicoAluno.obterDadosAcademicos(entidadeNova.getAluno());
			// The student's situacaoAluno must equal Ativo exactly; any other value, including a
			// different capitalisation, stops the write.
			if (!dados.getString("situacaoAluno").equals("Ativo")) {
				throw new LyceumException("Aluno não está ativo.");
			}
			if (!Validacoes.ehNullOuVazio(entidadeNova.getGrade_id())) {
				// Only the grade id filter is set, so the first returned row is taken as this
				// grade's data, including its capacity.
				List<DataMap> grades = servicoGradeSerie.listarGradesSerie(entidadeNova.getGrade_id(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
				Long capacidade = grades.get(0).getLong("capacidade");
				// A null or zero capacity means no limit is enforced for the grade.
				if (capacidade != null && capacidade > 0L) {
					Long totAlunos = servicoGradeSerie.obtemTotalAlunosPrematgrade(entidadeNova.getGrade_id());
					// Rejects once the count reaches capacity. For example, with capacity 30 and
					// 30 students counted, placing another student fails. A record already in this grade is counted.
					if (totAlunos >= capacidade && (entidadeVelha == null || !entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id()))) {
						throw new LyceumException("Não há mais capacidade na sala para essa Turma");
					}
				}
			}
			// deve validar se o número de carteira já está sendo utilizado nessa mesma turma por outro aluno
			if (!Validacoes.ehNullOuVazio(entidadeNova.getNum_carteira()) && servicoGradeSerie.existeCarteiraPrematgrade(entidadeNova.getGrade_id(), entidadeNova.getAluno(), entidadeNova.getNum_carteira())) {
				throw new LyceumException("Número de carteira já está sendo utilizado nessa turma.");
			}
		}
	}

	@Override
	public List<Ly_prematgrade> listar(String codAluno) {
		// A null codAluno matches every row, because the parameter's own null test makes the
		// predicate true.
		String sql = " select * from ly_prematgrade  where (:aluno is null or aluno = :aluno)";
		Map<String, Object> pars = new HashMap<>();
		pars.put("aluno", codAluno);
		return getRepositorio().buscarSQLDTO(sql, pars, Ly_prematgrade.class);
	}

	@Override
	public List<Ly_prematgrade> listar(String codAluno, Short anoLetivo, Byte semestreLetivo) {
		StringBuilder sql = new StringBuilder(" select * from ly_prematgrade where (:aluno is null or aluno = :aluno)");
		Map<String, Object> pars = new HashMap<>();
		pars.put("aluno", codAluno);

		// Year and term filters are appended only when given; with just anoLetivo set, the query
		// ends in and ano=:ano and matches every term of that year.
		if (anoLetivo != null) {
			sql.append(" and ano=:ano");
			pars.put("ano", anoLetivo);
		}
		if (semestreLetivo != null) {
			sql.append(" and periodo=:periodo");
			pars.put("periodo", semestreLetivo);
		}

		return getRepositorio().buscarSQLDTO(sql.toString(), pars, Ly_prematgrade.class);
	}

	@Override
	public void removerPreMatGradesAluno(String codAluno) {
		LyceumException lex = new LyceumException();
		// The code is required because listar with a null student returns every row, which the
		// loop below would then delete.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.lancarLyceumException(lex);
		
		List<Ly_prematgrade> preMatGrades = listar(codAluno);
		if (!Validacoes.ehNullOuVazio(preMatGrades)) {
			for (Ly_prematgrade preMatGrade : preMatGrades) {
				remover(preMatGrade);
			}
		}
	}

	@Override
	public Ly_prematgrade obtemPreMatGradeMaisRecente(String aluno, Short ano, Byte periodo) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Ano", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		// The left join keeps records with no matching LY_GRADE_SERIE row, returning them with a
		// null GRADE; FACULDADE is also returned under the UNIDADE_FISICA column.
		String sql = " SELECT M.*, S.GRADE, M.FACULDADE as UNIDADE_FISICA FROM LY_PREMATGRADE M " +
				" left join LY_GRADE_SERIE S ON m.GRADE_ID = S.GRADE_ID " +
				" where M.aluno = :aluno ";

		Map<String, Object> params = new HashMap<>();

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " and m.ano = :ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql += " and m.PERIODO = :periodo ";
			params.put("periodo", periodo);
		}

		params.put("aluno", aluno);

		// The result is read as a single record; ano and periodo narrow the search only when
		// supplied, so omitting them widens it to all of the student's periods.
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_prematgrade.class);
	}

	@Override
	public List<Ly_pre_matricula> listarPreMatriculasPreMatgrade(String aluno, Short ano, Byte periodo) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Ano", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		// Pre-enrollments are reached through the grade: the record's course, shift, curriculum
		// and level pick the LY_GRADE subjects, and only the student's pre-enrollments in those
		// subjects for the same year and term are returned, named from LY_DISCIPLINA and sorted by
		// full name.
		String sql = "SELECT PRE.*, D.NOME, D.NOME_COMPL, D.TIPO, G.ESPECIAL " +
				 "FROM LY_PREMATGRADE R " +
				 " inner join LY_GRADE G on G.CURSO = R.CURSO and G.TURNO = R.TURNO " +
				 "    and G.CURRICULO = R.CURRICULO and G.SERIE_IDEAL = R.SERIE " +
				 " inner join LY_PRE_MATRICULA PRE on PRE.ALUNO = R.ALUNO and PRE.ANO = r.ANO and PRE.SEMESTRE = R.PERIODO " +
				 		"and PRE.DISCIPLINA = G.DISCIPLINA " +
				 " inner join VW_ALUNO_LOCK A on PRE.ALUNO = A.ALUNO " +
				 " inner join  LY_PERIODO_LETIVO PER on PRE.ANO = PER.ANO and PRE.SEMESTRE = PER.PERIODO" +
				 " inner join LY_DISCIPLINA D on PRE.DISCIPLINA = D.DISCIPLINA" +
				 " where   PRE.ALUNO = :aluno    "+
				 "  AND PRE.ANO = :ano    " +
				 "  AND PRE.SEMESTRE = :periodo    " +
				 "ORDER BY D.NOME_COMPL";

		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<Ly_pre_matricula> matriculas = getRepositorio().buscarSQLDTO(sql, params, Ly_pre_matricula.class);

		// Each row gets up to three extra lookups of the nivel of its class and subclasses, one
		// query each; with turma and subturma1 filled and subturma2 empty, two queries run and
		// SUBDISCIPLINA3 is left unset.
		for (Ly_pre_matricula matricula : matriculas) {
			Map<String, Object> pars = new HashMap<>();
			if (!Validacoes.ehNullOuVazio(matricula.getTurma())) {
				pars.clear();

				pars.put("disciplina", matricula.getDisciplina());
				pars.put("turma", matricula.getTurma());
				pars.put("ano", matricula.getAno());
				pars.put("periodo", matricula.getSemestre());
				sql = "select nivel from ly_turma where DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano  and SEMESTRE = :periodo ";
				String nivelTurma = getRepositorio().buscaPrimeiroCampoSql(sql, pars);
				// The level is stored on the DTO under the SUBDISCIPLINA1 key rather than a typed
				// field, so callers read it by that key; the main query has already run, so
				// reusing the sql variable does not affect it.
				matricula.put("SUBDISCIPLINA1", nivelTurma);
			}

			if (!Validacoes.ehNullOuVazio(matricula.getSubturma1())) {
				pars.clear();

				pars.put("disciplina", matricula.getDisciplina());
				pars.put("turma", matricula.getSubturma1());
				pars.put("ano", matricula.getAno());
				pars.put("periodo", matricula.getSemestre());
				sql = "select nivel from ly_turma where DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano  and SEMESTRE = :periodo ";
				String nivelSubTurma1 = getRepositorio().buscaPrimeiroCampoSql(sql, pars);
				matricula.put("SUBDISCIPLINA2", nivelSubTurma1);
			}

			if (!Validacoes.ehNullOuVazio(matricula.getSubturma2())) {
				pars.clear();

				pars.put("disciplina", matricula.getDisciplina());
				pars.put("turma", matricula.getSubturma2());
				pars.put("ano", matricula.getAno());
				pars.put("periodo", matricula.getSemestre());
				sql = "select nivel from ly_turma where DISCIPLINA = :disciplina and TURMA = :turma and ANO = :ano  and SEMESTRE = :periodo ";
				String nivelSubTurma2 = getRepositorio().buscaPrimeiroCampoSql(sql, pars);
				matricula.put("SUBDISCIPLINA3", nivelSubTurma2);
			}
		}

		return matriculas;
	}
}
