/*
 * Implements the internship service with SQL run through the inherited repository. Inserts and
 * updates pass through validarOperacao, which checks LY_MATRICULA, so an internship can exist only
 * for a discipline, class, year and period in which the student is enrolled, approved or exempted.
 * The listing methods build parameterised queries and return either Ly_estagio DTOs or DataMap
 * rows. acertaEstagioNovaTurma rewrites the key of existing rows in place, while
 * transfereEstagioNovoAlunoTurma copies rows to another student through incluir.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoEstagioDAOBase;
import techne.lyceum.nucleo.tabela.Ly_estagio;
import techne.lyceum.util.Validacoes;

@Service("servicoEstagioDAO")
public class ServicoEstagioDAOImpl extends
		ServicoEstagioDAOBase implements ServicoEstagioDAO{

	/**
	 * Only insertion and alteration are checked; any other operation, such as removal, passes with
	 * no check. The required fields are verified first, so the enrolment query below always gets a
	 * value for each of its key parameters.
	 */
	@Override
	protected void validarOperacao(Ly_estagio entidadeVelha,
			Ly_estagio entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getAluno(), "Código do Aluno");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Turma");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getSemestre(), "Semestre");
			
			// The three status names are bound as parameters. A row counts only when its
			// SIT_MATRICULA equals one of them, so any other status fails the check.
			String sql = " SELECT 1 FROM LY_MATRICULA where aluno = :aluno and disciplina =:disciplina and turma = :turma "
					+ " and ano = :ano and semestre = :periodo "
					+ " AND SIT_MATRICULA IN (:matriculado, :aprovado, :dispensado )";
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("aluno", entidadeNova.getAluno());
			param.put("disciplina", entidadeNova.getDisciplina());
			param.put("turma", entidadeNova.getTurma());
			param.put("ano", entidadeNova.getAno());
			param.put("periodo", entidadeNova.getSemestre());
			param.put("matriculado", "Matriculado".toString());
			param.put("aprovado", "Aprovado".toString());
			param.put("dispensado", "Dispensado".toString());
			
			if (!getRepositorio().existeRegistroSql(sql, param)) {
				throw new LyceumException("Aluno não matriculado (dispensado ou aprovado) na disciplina/turma/ano/período.");
			}
			// A second advisor without a first is rejected, so NUM_FUNC2 can be set only when
			// NUM_FUNC is.
			if (entidadeNova.getNum_func2() != null && entidadeNova.getNum_func() == null)
				throw new LyceumException("Informar primeiramente o Orientador 1.");
		}
	}

	@Override
	public List<Ly_estagio> listar(String aluno) {
		
		// CH_CUMPRIDA_ESTAGIO sums company hours for this exact internship (same class, year,
		// semester and ESTAGIO_TRAB). CH_CUMPRIDA sums them across every class and period of the
		// discipline for the student. Both are null when no company row exists. The inner join
		// drops internships whose discipline is absent from VW_DISCIPLINA. The left joins keep
		// internships without advisors, leaving NOME1 or NOME2 null.
		String sql = "select e.*, d.NOME,  d1.NOME_COMPL as NOME1, d2.NOME_COMPL as NOME2," +
				"(SELECT SUM(CARGA_HORARIA) FROM LY_ESTAGIO_EMPRESA ee where " +
				"ee.ALUNO = e.ALUNO  and ee.DISCIPLINA = e.DISCIPLINA  and ee.TURMA = e.TURMA " +
				"and ee.ANO = e.ANO and ee.SEMESTRE = e.SEMESTRE and " +
				"ee.ESTAGIO_TRAB = e.ESTAGIO_TRAB) as CH_CUMPRIDA_ESTAGIO, " +
				"(SELECT HORAS_ESTAGIO FROM LY_DISCIPLINA WHERE DISCIPLINA = e.DISCIPLINA) as CH_DISCIPLINA, " +
				" (SELECT SUM(CARGA_HORARIA) FROM LY_ESTAGIO_EMPRESA WHERE ALUNO = E.ALUNO AND DISCIPLINA = E.DISCIPLINA) AS CH_CUMPRIDA" +
				" from Ly_estagio e inner join VW_DISCIPLINA d on d.DISCIPLINA = e.DISCIPLINA"+
				" LEFT JOIN LY_DOCENTE d1 on d1.NUM_FUNC = e.NUM_FUNC "+
				" LEFT JOIN LY_DOCENTE d2 on d2.NUM_FUNC = e.NUM_FUNC2 "+
				" where e.aluno = :aluno ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("aluno", aluno);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_estagio.class);
	}
	
	@Override
	public List<DataMap> listarTurmasEstagioMatricula(String aluno) {
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		// distinct collapses a class that holds several internship disciplines into one entry; for
		// example, two such disciplines in class T1 still yield a single T1.
		StringBuilder querySQL = new StringBuilder(
			" select distinct  m.TURMA")
				.append(" from ly_matricula m ")
				.append("  inner join VW_DISCIPLINA d on d.disciplina = m.disciplina ")
				.append(" where d.estagio = 'S' and m.aluno = :aluno ")
				.append(" order by m.TURMA");
		
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		
		return getRepositorio().buscarSqlMap(querySQL.toString(),params);
	}

	@Override
	public List<DataMap> listarDisciplinasEstagioMatricula(String aluno) {
		
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		
		// DESCRICAO is built with + string concatenation, giving 'X - Y' for code X and name Y.
		// There is no distinct here, so a discipline the student is enrolled in more than once
		// appears once per enrolment row.
		StringBuilder querySQL = new StringBuilder(
			" select m.DISCIPLINA, d.NOME, m.DISCIPLINA + ' - ' +  d.NOME AS DESCRICAO from  ly_matricula m "
			+ "inner join VW_DISCIPLINA d on d.disciplina = m.disciplina ")
				.append(" where  d.estagio = 'S' and aluno = :aluno ")
				.append(" order by d.disciplina" );
		
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		
		return getRepositorio().buscarSqlMap(querySQL.toString(),params);
	}
	
	@Override
	public void acertaEstagioNovaTurma(final String aluno,
			final String disciplina, final String turmaAnterior,
			final String turmaNova, final Short anoAnterior, final Short anoNovo,
			final Byte periodoAnterior, final Byte periodoNovo) {
		// All field checks share one exception object, which is handed to lancarLyceumException
		// only after the last check. This way every missing field is gathered before any SQL runs.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turmaAnterior, "Código da Turma Anterior", lex);
		Validacoes.validarCampoObrigatorio(turmaNova, "Código da Turma de Destino", lex);
		Validacoes.validarCampoObrigatorio(anoAnterior, "Ano Anterior", lex);
		Validacoes.validarCampoObrigatorio(anoNovo, "Ano de Destino", lex);
		Validacoes.validarCampoObrigatorio(periodoAnterior, "Período Anterior", lex);
		Validacoes.validarCampoObrigatorio(periodoNovo, "Período de Destino", lex);
		Validacoes.lancarLyceumException(lex);

		// Every row matching the old five-part key is rewritten in place. When none match, the
		// statement affects no rows.
		String sqlUpdate = " UPDATE LY_ESTAGIO "
				+ " SET TURMA = :turmaNova, "
				+ "     ANO = :anoNovo, "
				+ "     SEMESTRE = :periodoNovo "
				+ " WHERE ALUNO = :aluno "
				+ "   AND DISCIPLINA = :disciplina "
				+ "   AND TURMA = :turmaAnterior "
				+ "   AND ANO = :anoAnterior "
				+ "   AND SEMESTRE = :periodoAnterior ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("turmaNova", turmaNova);
		params.put("anoNovo", anoNovo);
		params.put("periodoNovo", periodoNovo);
		params.put("aluno", aluno);
		params.put("disciplina", disciplina);
		params.put("turmaAnterior", turmaAnterior);
		params.put("anoAnterior", anoAnterior);
		params.put("periodoAnterior", periodoAnterior);
		
		getRepositorio().executaSQL(sqlUpdate, params);
	}

	@Override
	public void transfereEstagioNovoAlunoTurma(final String alunoAnterior, final String alunoNovo, final String disciplina,
			final String turmaAnterior, final String turmaNova,
			final Short anoAnterior, final Short anoNovo, final Byte periodoAnterior, final Byte periodoNovo) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(alunoAnterior, "Código do Aluno Anterior", lex);
		Validacoes.validarCampoObrigatorio(alunoNovo, "Código do Aluno Novo", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turmaAnterior, "Código da Turma Anterior", lex);
		Validacoes.validarCampoObrigatorio(turmaNova, "Código da Turma de Destino", lex);
		Validacoes.validarCampoObrigatorio(anoAnterior, "Ano Anterior", lex);
		Validacoes.validarCampoObrigatorio(anoNovo, "Ano de Destino", lex);
		Validacoes.validarCampoObrigatorio(periodoAnterior, "Período Anterior", lex);
		Validacoes.validarCampoObrigatorio(periodoNovo, "Período de Destino", lex);
		Validacoes.lancarLyceumException(lex);

		// Rows are read by the previous student's key; with no match, the loop below inserts
		// nothing.
		String sqlBusca = " SELECT * "
				+ " FROM LY_ESTAGIO "
				+ " WHERE ALUNO = :aluno "
				+ "   AND DISCIPLINA = :disciplina "
				+ "   AND TURMA = :turmaAnterior "
				+ "   AND ANO = :anoAnterior "
				+ "   AND SEMESTRE = :periodoAnterior ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("aluno", alunoAnterior);
		params.put("disciplina", disciplina);
		params.put("turmaAnterior", turmaAnterior);
		params.put("anoAnterior", anoAnterior);
		params.put("periodoAnterior", periodoAnterior);
		
		List<Ly_estagio> listaEstagios = getRepositorio().buscarSQLDTO(sqlBusca, params, Ly_estagio.class);
		
		// Each found row is copied field by field through putAll, then given the new student,
		// class, year and semester, while the discipline and all other columns are kept. The
		// source rows are left in place, so this copies rather than moves.
		for (Ly_estagio estagioAnterior : listaEstagios) {
			Ly_estagio estagioNovo = new Ly_estagio();
			estagioNovo.putAll(estagioAnterior);
			estagioNovo.setAluno(alunoNovo);
			estagioNovo.setTurma(turmaNova);
			estagioNovo.setAno(anoNovo);
			estagioNovo.setSemestre(periodoNovo);
			
			incluir(estagioNovo);
		}
	}
}
