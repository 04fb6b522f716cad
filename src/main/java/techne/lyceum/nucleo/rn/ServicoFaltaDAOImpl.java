/*
 * Validates, lists, copies and deletes per-student absence records (Ly_falta), each keyed by
 * student, discipline, class, year, period and a frequency code that must also exist as a Ly_freq
 * row of the same class. validarOperacao checks inserts and changes against required fields, a
 * non-negative count and a ceiling taken from the Ly_turma and Ly_freq rows. Queries build
 * named-parameter SQL and map the rows into Ly_falta through the inherited repository.
 * acertaFaltasNovaTurma moves a student's absences from one class to another and folds those with
 * no matching frequency into a single "FT" row. It then calls the comp-list and comp-image
 * services and clears LY_PALM_FALTADIARIA and LY_FALTA for the old class, in that order.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoFaltaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_falta;
import techne.lyceum.nucleo.tabela.Ly_faltaId;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Validacoes;

/**
 * @see techne.lyceum.nucleo.rn.ServicoFaltaDAO
 */
@Service("servicoFaltaDAO")
public class ServicoFaltaDAOImpl extends ServicoFaltaDAOBase implements ServicoFaltaDAO {

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	/**
	 * Supplies the class level number that listar uses to choose which LY_MATRICULA column is
	 * matched against the class code.
	 */
	@Autowired
	private ServicoTurma servicoTurma;

	@Autowired
	private ServicoDisciplina servicoDisciplina;

	/**
	 * Used only to create the "FT" Ly_freq row when acertaFaltasNovaTurma needs it and the
	 * destination class has none.
	 */
	@Autowired
	private ServicoFreqDAO servicoFreqDAO;

	@Autowired
	private ServicoCompImagemDAO servicoCompImagemDAO;

	@Autowired
	private ServicoCompListaDAO servicoCompListaDAO;

	/**
	 * Tells copiaFaltasAlunoTurmaAnteriorParaNovoAlunoTurma whether the destination curriculum
	 * contains a discipline before that discipline's absences are copied.
	 */
	@Autowired
	private ServicoGradeDAO servicoGradeDAO;

	/**
	 * Runs checks only for INSERCAO and ALTERACAO; any other operation, such as removal, passes
	 * with no checks. Each failure throws a LyceumException at once, so only the first broken rule
	 * is reported.
	 */
	@Override protected void validarOperacao(Ly_falta entidadeVelha, Ly_falta entidadeNova, OperacaoDAO operacao) {
		if (OperacaoDAO.INSERCAO.equals(operacao) || OperacaoDAO.ALTERACAO.equals(operacao)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getFaltas(), "Faltas");
			Validacoes.validarCampoObrigatorio(entidadeNova.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(entidadeNova.getTurma(), "Turma");
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Semestre");
			Validacoes.validarCampoObrigatorio(entidadeNova.getFreq(), "Frequência");

			// The BigDecimal is checked through its string form, so the check depends on what
			// Validacoes.ehNumerico accepts for that text.
			if (!Validacoes.ehNumerico(entidadeNova.getFaltas().toString())) {
				throw new LyceumException("Falta inválida: o campo FALTAS deve conter um número.");
			}

			if (entidadeNova.getFaltas().compareTo(BigDecimal.ZERO) < 0) {
				throw new LyceumException("Falta inválida: o campo FALTAS deve ser maior ou igual zero.");
			}

			// The Ly_turmaId is built in the order discipline, class, year, period, which differs
			// from the order of the fields on Ly_falta.
			Ly_turma lyTurma = (Ly_turma) getRepositorio().buscarPorId(new Ly_turmaId(entidadeNova.getDisciplina(),
					entidadeNova.getTurma(), entidadeNova.getAno(), entidadeNova.getPeriodo()), Ly_turma.class);
			if (lyTurma == null) {
				throw new LyceumException("Falta inválida: a turma " + entidadeNova.getTurma() + "/" + entidadeNova.getDisciplina() + "/" + entidadeNova.getAno() + "/"
						+ entidadeNova.getPeriodo() + " não existe.");
			}

			Ly_freq lyFreq = (Ly_freq) getRepositorio().buscarPorId(new Ly_freqId(entidadeNova.getDisciplina(), entidadeNova.getTurma(), entidadeNova.getAno(),
					entidadeNova.getPeriodo(), entidadeNova.getFreq()), Ly_freq.class);
			if (lyFreq == null) {
				throw new LyceumException("Falta inválida: a frequência " + entidadeNova.getFreq() + " não existe.");
			}

			// The ceiling is the larger of planned and given lessons. Example: with 40 planned and
			// 42 given, the limit is 42 and 43 absences are rejected; with given lessons null, the
			// limit stays at 40.
			BigDecimal aulas = lyTurma.getAulas_previstas();
			if (lyFreq.getAulas_dadas() != null && lyFreq.getAulas_dadas().compareTo(lyTurma.getAulas_previstas()) > 0) {
				aulas = lyFreq.getAulas_dadas();
			}

			if (entidadeNova.getFaltas().compareTo(aulas) > 0) {
				throw new LyceumException("Valor informado na falta para " + entidadeNova.getFreq() + " é maior que o valor das Aulas Dadas e/ou Previstas " + aulas.intValue() + ".");
			}

			// A null compensated count is accepted; otherwise it may not exceed the absences, so 3
			// absences allow at most 3 compensated.
			if (entidadeNova.getFaltas_compensadas() != null && entidadeNova.getFaltas_compensadas().compareTo(entidadeNova.getFaltas()) > 0) {
				throw new LyceumException("Valor informado da Falta Compensada em " + entidadeNova.getFreq() + " - C é maior que o valor da Falta em " + entidadeNova.getFreq() + ".");
			}
		}
	}

	/**
	 * Returns one row per frequency of the class for the student. The first SELECT returns the
	 * stored absences, and the UNION ALL branch adds a placeholder row with NULL counts for each
	 * Ly_freq of the enrolled class that has no Ly_falta yet.
	 */
	@Override
	public List<Ly_falta> listar(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");

		Map<String, Object> param = new HashMap<>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);

		Ly_disciplina lyDisciplina = (Ly_disciplina) getRepositorio().buscarPorId(disciplina, Ly_disciplina.class);

		Ly_turma lyTurma = (Ly_turma) getRepositorio().buscarPorId(new Ly_turmaId(disciplina, turma, ano, periodo), Ly_turma.class);

		// A level of 0, which covers an empty class level and a level with no mapping, compares
		// LY_MATRICULA.TURMA. Levels 1 and 2 compare SUBTURMA1 and SUBTURMA2. Example: on a
		// level-2 class, :turma is matched against the student's SUBTURMA2.
		Integer nivelTurma = 0;
		if (!Validacoes.ehNullOuVazio(lyTurma.getNivel())) {
			DataMap nivelTurmaMap = servicoTurma.obterNivelTurma(lyTurma.getNivel(), lyDisciplina.getTipo());
			nivelTurma = nivelTurmaMap == null ? 0 : nivelTurmaMap.getInteger("nivelNum");
		}

		String sql = "SELECT F.ALUNO,F.DISCIPLINA,F.TURMA,F.ANO,F.PERIODO,F.FREQ,F.FALTAS,F.FALTAS_COMPENSADAS," + "  Q.ORDEM, Q.DESCRICAO FROM LY_FALTA F, LY_FREQ Q "
				+ " WHERE F.ANO = Q.ANO AND F.PERIODO = Q.PERIODO AND F.DISCIPLINA = Q.DISCIPLINA AND F.TURMA = Q.TURMA "
				+ " AND F.FREQ = Q.FREQ AND F.ALUNO = :aluno AND F.ANO = :ano AND F.PERIODO =:periodo AND F.DISCIPLINA = :disciplina " + " AND F.TURMA = :turma UNION ALL ";

		// The three if-chains below must pick the same column. The second SELECT has to match the
		// first one column for column, because UNION ALL pairs the columns by position.
		if (nivelTurma == 2) {
			sql = sql + " SELECT M.ALUNO, M.DISCIPLINA, M.SUBTURMA2, M.ANO, M.SEMESTRE,Q.FREQ ";
		} else if (nivelTurma == 1) {
			sql = sql + " SELECT M.ALUNO, M.DISCIPLINA, M.SUBTURMA1, M.ANO, M.SEMESTRE,Q.FREQ ";
		} else {
			sql = sql + " SELECT M.ALUNO, M.DISCIPLINA, M.TURMA, M.ANO, M.SEMESTRE,Q.FREQ ";
		}

		sql = sql + " ,NULL AS FALTAS , NULL AS FALTAS_COMPENSADAS ,Q.ORDEM, Q.DESCRICAO  FROM LY_FREQ Q, LY_MATRICULA M WHERE M.ANO = Q.ANO AND M.SEMESTRE = Q.PERIODO "
				+ " AND M.DISCIPLINA = Q.DISCIPLINA ";
		if (nivelTurma == 2) {
			sql = sql + " AND M.SUBTURMA2 = Q.TURMA ";
		} else if (nivelTurma == 1) {
			sql = sql + " AND M.SUBTURMA1 = Q.TURMA ";
		} else {
			sql = sql + " AND M.TURMA = Q.TURMA";
		}

		sql = sql + " AND M.ALUNO = :aluno  AND M.ANO = :ano AND M.SEMESTRE = :periodo AND M.DISCIPLINA = :disciplina ";
		if (nivelTurma == 2) {
			sql = sql + " AND M.SUBTURMA2 = :turma ";
		} else if (nivelTurma == 1) {
			sql = sql + " AND M.SUBTURMA1 = :turma ";
		} else {
			sql = sql + " AND M.TURMA = :turma ";
		}

		// NOT EXISTS drops the frequencies that already have a Ly_falta row for the student, so
		// each frequency appears once in the union.
		sql = sql + " AND NOT EXISTS (SELECT 1 FROM LY_FALTA F1  WHERE F1.ANO = M.ANO AND F1.PERIODO = M.SEMESTRE AND F1.DISCIPLINA = M.DISCIPLINA AND F1.FREQ = Q.FREQ "
				+ " AND F1.ALUNO = M.ALUNO ";
		if (nivelTurma == 2) {
			sql = sql + " AND F1.TURMA = M.SUBTURMA2 ";
		} else if (nivelTurma == 1) {
			sql = sql + " AND F1.TURMA = M.SUBTURMA1 ";
		} else {
			sql = sql + " AND F1.TURMA = M.TURMA ";
		}
		// ORDER BY ORDEM applies to the whole union and sorts by the Ly_freq order column.
		sql = sql + " ) ORDER BY ORDEM";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_falta.class);
	}

	/**
	 * Has no discipline filter, so it returns the student's absences for every discipline that
	 * shares this class code, year and period.
	 */
	@Override
	public List<Ly_falta> listarFaltasPorAlunoTurmaAnoPeriodo(String codAluno, String turma, Short ano, Byte periodo) {
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");

		String sql = " SELECT * " + " FROM LY_FALTA  WHERE ALUNO = :codAluno    AND TURMA = :turma    AND ANO = :ano "
				+ "   AND PERIODO = :periodo ";

		Map<String, Object> param = new HashMap<>();
		param.put("codAluno", codAluno);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_falta.class);
	}

	/**
	 * Looks up one row by the full six-part key; incluirOuAlterarFalta uses the result to choose
	 * between update and insert.
	 */
	public Ly_falta obter(final String aluno, final String disciplina, final String turma, final Short ano,
			final Byte periodo, final String freq) {
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Semestre");
		Validacoes.validarCampoObrigatorio(freq, "Frequência");

		Map<String, Object> param = new HashMap<>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("freq", freq);

		String sql = "SELECT N.* FROM Ly_falta N " + " WHERE  N.ALUNO = :aluno  AND N.ANO =  :ano "
				+ " AND N.PERIODO = :periodo  AND N.DISCIPLINA = :disciplina AND N.TURMA = :turma and N.FREQ = :freq ";

		return (Ly_falta) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_falta.class);
	}

	/**
	 * Unlike listar, it gathers every missing argument into one exception before throwing, and it
	 * returns only the stored rows, with no placeholders.
	 */
	private List<Ly_falta> listarFaltas(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Semestre", lex);
		Validacoes.lancarLyceumException(lex);

		Map<String, Object> param = new HashMap<>();
		param.put("aluno", aluno);
		param.put("disciplina", disciplina);
		param.put("turma", turma);
		param.put("ano", ano);
		param.put("periodo", periodo);

		String sql = "SELECT N.* FROM Ly_falta N " + " WHERE  N.ALUNO = :aluno  AND N.ANO =  :ano "
				+ " AND N.PERIODO = :periodo  AND N.DISCIPLINA = :disciplina AND N.TURMA = :turma ";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_falta.class);
	}

	/**
	 * The existence check uses the key fields of entidadeNova. entidadeVelha is passed on only
	 * when the update path is taken.
	 */
	@Override
	public void incluirOuAlterarFalta(Ly_falta entidadeVelha, Ly_falta entidadeNova) {
		boolean existente = false;

		Ly_falta falta = this.obter(entidadeNova.getAluno(), entidadeNova.getDisciplina(),
				entidadeNova.getTurma(), entidadeNova.getAno(), entidadeNova.getPeriodo(),
				entidadeNova.getFreq());
		if (!Validacoes.ehNullOuVazio(falta)) {
			existente = true;
		}

		if (existente) {
			alterar(entidadeVelha, entidadeNova);
		} else {
			incluir(entidadeNova);
		}
	}

	/**
	 * All eight arguments are required, and the missing ones are reported together in one
	 * exception before any data is read or changed.
	 */
	@Override
	public void acertaFaltasNovaTurma(String aluno, String disciplina, String turmaAnterior, String turmaNova, Short anoAnterior,
			Short anoNovo, Byte periodoAnterior, Byte periodoNovo) {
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

		final BigDecimal bdFaltasLista = servicoDisciplina.obterTotalFaltasAluno(aluno, disciplina, turmaAnterior, anoAnterior, periodoAnterior); // faltas que vem da lista
		List<Ly_falta> faltas = listarFaltas(aluno, disciplina, turmaAnterior, anoAnterior, periodoAnterior);
		BigDecimal bdFaltas = new BigDecimal(0);
		BigDecimal bdFaltasCompensadas = new BigDecimal(0);

		// An old row whose frequency code also exists in the new class is moved: it is removed and
		// a copy is inserted with the new class, year and period. Any other row only adds to the
		// running totals. Example: P1=3 exists in the new class and P2=2 with 1 compensated does
		// not, so P1 moves, bdFaltas becomes 2 and bdFaltasCompensadas becomes 1.
		for (Ly_falta falta : faltas) {
			Ly_freqId freqTurmaNovaId = new Ly_freqId(disciplina, turmaNova, anoNovo, periodoNovo, falta.getFreq());
			Ly_freq freqTurmaNova = (Ly_freq) getRepositorio().buscarPorId(freqTurmaNovaId, Ly_freq.class);
			if (!Validacoes.ehNullOuVazio(freqTurmaNova)) {
				Ly_falta faltaNova = new Ly_falta();
				faltaNova.putAll(falta);
				faltaNova.setTurma(turmaNova);
				faltaNova.setAno(anoNovo);
				faltaNova.setPeriodo(periodoNovo);
				remover(falta);
				incluir(faltaNova);
			} else {
				bdFaltas = bdFaltas.add(Validacoes.ehNullOuVazio(falta.getFaltas()) ? new BigDecimal(0) : falta.getFaltas());
				bdFaltasCompensadas = bdFaltasCompensadas.add(Validacoes.ehNullOuVazio(falta.getFaltas_compensadas()) ? new BigDecimal(0) : falta.getFaltas_compensadas());
			}
		}

		// compareTo returning 1 means the sum is positive. When the unmatched absences and the
		// list total are both zero, no "FT" row is touched. Example: bdFaltas 2 plus a list total
		// of 4 gives 6, so the "FT" path runs.
		if (bdFaltas.add(bdFaltasLista).compareTo(new BigDecimal(0)) == 1) {
			// The destination absence needs an "FT" Ly_freq in the new class. When one is missing
			// it is created with order 999, which makes listar sort it after frequencies with
			// lower order values.
			Ly_freqId freqTurmaNovaId = new Ly_freqId(disciplina, turmaNova, anoNovo, periodoNovo, "FT");
			Ly_freq freqTurmaNova = (Ly_freq) getRepositorio().buscarPorId(freqTurmaNovaId, Ly_freq.class);
			if (Validacoes.ehNullOuVazio(freqTurmaNova)) {
				Ly_freq freqNovaTurmaNova = new Ly_freq();
				freqNovaTurmaNova.setDisciplina(disciplina);
				freqNovaTurmaNova.setTurma(turmaNova);
				freqNovaTurmaNova.setAno(anoNovo);
				freqNovaTurmaNova.setPeriodo(periodoNovo);
				freqNovaTurmaNova.setFreq("FT");
				freqNovaTurmaNova.setDescricao("Faltas provenientes de transferência de turma");
				freqNovaTurmaNova.setOrdem(new Short("999"));
				this.servicoFreqDAO.incluir(freqNovaTurmaNova);
			}
			// When the student has no "FT" absence in the new class, one is inserted carrying the
			// combined count, 6 in the example above.
			Ly_faltaId faltaTurmaNovaId = new Ly_faltaId(aluno, disciplina, turmaNova, anoNovo, periodoNovo, "FT");
			Ly_falta faltaTurmaNova = (Ly_falta) getRepositorio().buscarPorId(faltaTurmaNovaId, Ly_falta.class);
			if (Validacoes.ehNullOuVazio(faltaTurmaNova)) {
				Ly_falta novaFaltaTurmaNova = new Ly_falta();
				novaFaltaTurmaNova.setDisciplina(disciplina);
				novaFaltaTurmaNova.setTurma(turmaNova);
				novaFaltaTurmaNova.setAno(anoNovo);
				novaFaltaTurmaNova.setPeriodo(periodoNovo);
				novaFaltaTurmaNova.setFreq("FT");
				novaFaltaTurmaNova.setAluno(aluno);
				novaFaltaTurmaNova.setFaltas(bdFaltas.add(bdFaltasLista));
				novaFaltaTurmaNova.setFaltas_compensadas(
						bdFaltasCompensadas.add(bdFaltasLista).add(Validacoes.ehNullOuVazio(faltaTurmaNova == null ? null : faltaTurmaNova.getFaltas_compensadas()) ? new BigDecimal(0) : faltaTurmaNova.getFaltas_compensadas()));
				incluir(novaFaltaTurmaNova);
			} else {
				Ly_falta faltaNovaTurmaNova = new Ly_falta();
				faltaNovaTurmaNova.putAll(faltaTurmaNova);
				faltaNovaTurmaNova.setFaltas(
						bdFaltas.add(bdFaltasLista).add(Validacoes.ehNullOuVazio(faltaTurmaNova == null ? null : faltaTurmaNova.getFaltas()) ? new BigDecimal(0) : faltaTurmaNova.getFaltas()));
				faltaNovaTurmaNova.setFaltas_compensadas(bdFaltasCompensadas);
				alterar(faltaTurmaNova, faltaNovaTurmaNova);
			}
		}

		// Cleanup runs after the moves. Moved rows were already removed one by one, so
		// removeFaltas with a null frequency deletes only the unmatched rows left in the old
		// class.
		servicoCompListaDAO.removeFaltasCompLista(aluno, disciplina, turmaAnterior, anoAnterior, periodoAnterior);
		servicoCompImagemDAO.removeCompImagem(aluno, disciplina, turmaAnterior, anoAnterior, periodoAnterior);
		removePalmFaltaDiaria(aluno, disciplina, turmaAnterior, anoAnterior, periodoAnterior);
		removeFaltas(aluno, disciplina, turmaAnterior, anoAnterior, periodoAnterior, null);
	}

	/**
	 * Deletes all daily-entry rows for the student's old class. This table keeps the period in a
	 * column named SEMESTRE, which is bound to :periodo.
	 */
	private void removePalmFaltaDiaria(String aluno, String disciplina, String turma, Short ano, Byte periodo) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		String sql = " DELETE  FROM LY_PALM_FALTADIARIA " + " WHERE ALUNO = :aluno    AND DISCIPLINA = :disciplina " + "   AND TURMA = :turma    AND ANO = :ano "
				+ "   AND SEMESTRE = :periodo ";

		getRepositorio().executaSQL(sql, params);
	}

	/**
	 * A null or empty freq leaves the FREQ filter out, so every frequency of that student,
	 * discipline, class, year and period is deleted. The freq parameter is bound only when it is
	 * used.
	 */
	@Override
	public void removeFaltas(String aluno, String disciplina, String turma, Short ano, Byte periodo, String freq) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);

		Map<String, Object> params = new HashMap<>();
		params.put("aluno", aluno);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);

		StringBuilder sql = new StringBuilder(" DELETE  FROM LY_FALTA  WHERE ALUNO = :aluno    AND DISCIPLINA = :disciplina ");
		sql.append("   AND TURMA = :turma    AND ANO = :ano ");
		sql.append("   AND PERIODO = :periodo ");

		if (!(Validacoes.ehNullOuVazio(freq))) {
			sql.append(" AND FREQ = :freq ");
			params.put("freq", freq);
		}

		getRepositorio().executaSQL(sql.toString(), params);

	}

	/**
	 * Copies the old student's absences from the origin class to a new student code in the
	 * destination class. Year and period stay those of the origin.
	 */
	@Override
	public void copiaFaltasAlunoTurmaAnteriorParaNovoAlunoTurma(String codAluno, String turmaOrigem, Short anoOrigem,
			Byte periodoOrigem, String codAlunoNovo, String cursoDestino, String turnoTurmaDestino,
			String curriculoDestino, String turmaDestino, Short serieDestino) {

		List<Ly_falta> listaFaltasAntigas = listarFaltasPorAlunoTurmaAnoPeriodo(codAluno, turmaOrigem, anoOrigem, periodoOrigem);

		for (Ly_falta faltaAntiga : listaFaltasAntigas) {
			// The grade lookup uses each absence's own discipline, so absences for disciplines
			// missing from the destination curriculum and series are skipped.
			Ly_grade grade = servicoGradeDAO.obterGrade(cursoDestino, turnoTurmaDestino, curriculoDestino, faltaAntiga.getDisciplina(), serieDestino);
			if (!Validacoes.ehNullOuVazio(grade) && !Validacoes.ehNullOuVazio(grade.getDisciplina())) {
				Ly_freqId idFreq = new Ly_freqId(faltaAntiga.getDisciplina(), turmaDestino, anoOrigem, periodoOrigem, faltaAntiga.getFreq());
				Ly_freq freq = (Ly_freq) getRepositorio().buscarPorId(idFreq, Ly_freq.class);
				// só copia a falta se a frequência existir na turma de destino
				if (!Validacoes.ehNullOuVazio(freq) && !Validacoes.ehNullOuVazio(freq.getFreq())) {
					Ly_falta faltaNova = new Ly_falta();
					// putAll copies every field of the old row. Only aluno and turma are then
					// replaced, so the discipline, year, period, frequency and counts carry over
					// unchanged.
					faltaNova.putAll(faltaAntiga);
					faltaNova.setAluno(codAlunoNovo);
					faltaNova.setTurma(turmaDestino);
					this.incluir(faltaNova);
				}
			}
		}
	}
}
