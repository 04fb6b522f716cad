package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.util.Validacoes;

/**
 * Registered as the Spring bean "servicoAluno". Every query goes through repositorio with named
 * parameters, and the keys in each parameter map must match the :names in the SQL.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;

	@Override
	public DataMap obterDadosFaculdadeDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// The INNER JOIN drops the student when the course row is missing. The LEFT JOIN keeps the
		// row when the faculty is missing, leaving outra_faculdade null.
		String consultaCodFaculdade = 
				"SELECT "
				+ " a.CURSO as curso, "
				+ " c.FACULDADE as faculdade, "
				+ " f.OUTRA_FACULDADE as outra_faculdade "
				+ "FROM LY_ALUNO a "
				+ "INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO "
				+ "LEFT JOIN LY_FACULDADE f ON f.FACULDADE = c.FACULDADE "
				+ "WHERE ALUNO = :codAluno ";
		
		DataMap parsCodAluno = new DataMap();
		parsCodAluno.put("codAluno", codAluno);
		
		return repositorio.buscaResultadoUnicoSql(consultaCodFaculdade, parsCodAluno);
	}
	
	private DataMap obterDadosUltimaViaCarteirinhaDoAluno(String codAluno) {

		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// ORDER BY DESC puts the highest VIA_CARTEIRINHA in the first row.
		String consulta = "SELECT c.ALUNO as aluno, c.PESSOA as pessoa, c.VIA_CARTEIRINHA as via_carteirinha FROM LY_CARTEIRINHA c "
						+ "INNER JOIN LY_ALUNO a ON a.PESSOA = c.PESSOA AND C.ALUNO = A.ALUNO "
						+ "WHERE A.ALUNO = :codAluno "
						+ "ORDER BY VIA_CARTEIRINHA DESC ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}

	private DataMap obterDadosCarteirinhaAtivaDoAlunoNaoMatriculado(String codAluno) {

		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// Only an 'Ativa' card qualifies, and only when the student has no confirmed
		// pre-enrollment and no enrollment in 'Matriculado'. The highest via comes first.
		String consulta = "SELECT c.ALUNO as aluno, c.PESSOA as pessoa, c.VIA_CARTEIRINHA as via_carteirinha FROM LY_CARTEIRINHA c "
						+ "INNER JOIN LY_ALUNO a ON a.PESSOA = c.PESSOA AND C.ALUNO = A.ALUNO "
						+ "WHERE A.ALUNO = :codAluno "
						+ "AND c.SIT_CARTEIRINHA = :ativa "
						+ "AND NOT EXISTS ( "
						+ "SELECT 1 FROM LY_PRE_MATRICULA pm WHERE CONFIRMADA = 'S' AND pm.ALUNO = a.ALUNO "
						+ ") "
						+ "AND NOT EXISTS ( "
						+ "SELECT 1 FROM LY_MATRICULA m WHERE SIT_MATRICULA = :matriculado AND m.ALUNO = a.ALUNO "
						+ ") "
						+ "ORDER BY VIA_CARTEIRINHA DESC ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("matriculado", "Matriculado");
		params.put("ativa", "Ativa");

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}

	private DataMap obterDadosCurriculoDoAluno(String codAluno) {

		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// The curriculum is matched on the student's curso, turno and curriculo together. Changing
		// any one of the three means a different curriculum.
		String consulta = "SELECT c.TESE_DISSERTACAO as tese_dissertacao, c.PESQUISA as pesquisa FROM LY_CURRICULO c "
				+ "INNER JOIN LY_ALUNO a ON a.CURSO = c.CURSO AND a.TURNO = c.TURNO AND a.CURRICULO = c.CURRICULO "
				+ "WHERE a.ALUNO = :codAluno ";

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	private DataMap obterDadosDisciplina(String codDisciplina) {

		// Validacao dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		
		// carga_horaria adds the four hour columns, counting each null as 0. For example, 60 class
		// hours, 20 activity hours, no internship hours and 10 lab hours gives 90.
		String consulta = 
				"SELECT DISTINCT ISNULL(d.CREDITOS, 0) as creditos, ISNULL(d.HORAS_AULA, 0) as horas_aula, "
				+ "ISNULL(SUM(ISNULL(d.HORAS_AULA, 0) + ISNULL(d.HORAS_ATIV, 0) + ISNULL(d.HORAS_ESTAGIO, 0) + ISNULL(d.HORAS_LAB, 0)), 0) as carga_horaria "
				+ "FROM LY_DISCIPLINA d WHERE d.disciplina = :codDisciplina "
				+ "GROUP BY d.CREDITOS ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codDisciplina", codDisciplina);
		
		return this.repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	private DataMap obterDadosDisciplinaDoHistoricoAluno(String codDisciplina, String codAluno) {
		
		// Both checks record into the same exception, so lancarLyceumException can report every
		// missing field at once instead of stopping at the first.
		LyceumException lyceumException = new LyceumException();
		
		// Validacao dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		String consulta = "SELECT DISTINCT ISNULL(CREDITOS, 0) as creditos, ISNULL(HORAS_AULA, 0) as horas_aula "
				+ "FROM LY_HISTMATRICULA "
				+ "WHERE DISCIPLINA = :codDisciplina AND ALUNO = :codAluno ";
		
		Map<String, Object> pars = new HashMap<>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codAluno", codAluno);
		
		return this.repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	private DataMap obterDadosDoAproveitamentoCreditoDoAluno(String codAluno, String codCurso, String codTurno, 
			String codCurriculo) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// With no GROUP BY this always returns one row. The outer ISNULL turns an empty sum into
		// 0; the inner one skips null cells. For example, CREDITOS of 4, null and 2 gives 6.
		String consulta = "SELECT ISNULL(SUM(ISNULL(CREDITOS, 0)), 0) as total_creditos, "
				+ "ISNULL(SUM(ISNULL(CH,0)), 0) as total_ch "
				+ "FROM LY_APROVEITAMENTO_CREDITO "
				+ "WHERE ALUNO = :codAluno AND CURSO = :codCurso AND TURNO = :codTurno AND CURRICULO = :codCurriculo ";

		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno",codTurno);
		params.put("codCurriculo",codCurriculo);
		params.put("codAluno", codAluno);

		return this.repositorio.buscaResultadoUnicoSql(consulta, params);
	}
	
	private Short obterOrdemHistoricoFaculdadeDoAluno(String codAluno, String codFaculdade, String codCurso) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// The faculty code is compared with OUTRA_FACULDADE, not with a FACULDADE column.
		String consultaOrdem = "SELECT ORDEM as ordem FROM LY_HIST_FACULDADE "
					   + "WHERE ALUNO = :codAluno and OUTRA_FACULDADE = :codFaculdade "
					   + "and CURSO = :codCurso ";
		
		DataMap parsOrdem = new DataMap();
		parsOrdem.put("codAluno", codAluno);
		parsOrdem.put("codFaculdade", codFaculdade);
		parsOrdem.put("codCurso", codCurso);
		
		DataMap dadosOrdemMap = this.repositorio.buscaResultadoUnicoSql(consultaOrdem, parsOrdem);
		
		// Null means the history has no row for this student, faculty and course.
		return dadosOrdemMap == null ? null : dadosOrdemMap.getShort("ordem");
	}
	
	private Short obterSerieDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		String consultaSerie = "SELECT SERIE as serie FROM LY_ALUNO WHERE ALUNO = :codAluno ";
		
		DataMap parsOrdem = new DataMap();
		parsOrdem.put("codAluno", codAluno);
		
		DataMap dadosSerieMap = this.repositorio.buscaResultadoUnicoSql(consultaSerie, parsOrdem);
		
		// Null when no student row matches codAluno.
		return dadosSerieMap == null ? null : dadosSerieMap.getShort("serie");
	}
	
	private String obterSituacaoDaDisciplinaDaSerieNoHistoricoMatriculaDoAluno(String codAluno, String codDisciplina, Short codSerie) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codSerie, "Série", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		// The alias "situcao_hist" must stay exactly as written, because the same key is read back
		// below.
		String consulta = "SELECT SITUACAO_HIST as situcao_hist FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno "
				+ "AND DISCIPLINA = :codDisciplina AND SERIE = :serie ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("serie", codSerie);
		
		DataMap resultadoMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
		
		// Returns null both when no row is found and when the row comes back as an empty map.
		return resultadoMap == null || resultadoMap.isEmpty() ? null : resultadoMap.getString("situcao_hist");
	}
	
	private Short obterUltimaSerieDoCurriculoDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// MAX with no GROUP BY always yields one row, so a student whose curriculum has no grade
		// rows gets a row whose ultima_serie is null, not a missing row.
		String consulta = "SELECT MAX(g.SERIE_IDEAL) as ultima_serie FROM LY_GRADE g "
				+ "INNER JOIN LY_ALUNO a ON a.CURSO = g.CURSO AND a.TURNO = g.TURNO AND a.CURRICULO = g.CURRICULO "
				+ "WHERE a.ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		
		DataMap resultadoMap = this.repositorio.buscaResultadoUnicoSql(consulta, params);
		
		return resultadoMap == null || resultadoMap.isEmpty() ? null : resultadoMap.getShort("ultima_serie");
	}

	@Override
	public List<Long> listarCodigosDocentesDaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// DISTINCT lists a teacher once even when they have several class rows. TURNO is not
		// filtered, so every shift of the class is included. The teacher join also requires the
		// same FACULDADE.
		String consulta = "SELECT DISTINCT ad.NUM_FUNC as num_func "
				+ "FROM LY_HOR_AULA ha "
				+ "INNER JOIN LY_TURMA tur "
				+ "ON tur.DISCIPLINA = ha.DISCIPLINA AND tur.TURMA = ha.TURMA AND tur.ANO = ha.ANO AND tur.SEMESTRE = ha.SEMESTRE AND tur.TURNO = ha.TURNO "
				+ "INNER JOIN LY_AULA_DOCENTE ad "
				+ "ON ha.DISCIPLINA = ad.DISCIPLINA AND ha.TURMA = ad.TURMA AND ha.ANO = ad.ANO AND ha.SEMESTRE = ad.SEMESTRE AND ha.TURNO = ad.TURNO "
				+ "AND ha.FACULDADE = ad.FACULDADE "
				+ "WHERE tur.DISCIPLINA = :codDisciplina AND tur.TURMA = :codTurma AND tur.ANO = :ano AND tur.SEMESTRE = :semestre ";

		Map<String, Object> pars = new HashMap<>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		List<DataMap> listaCodigosDocentesMap = this.repositorio.buscarSqlMap(consulta, pars);
		
		List<Long> listaCodigosDocentes = new ArrayList<>();

		// One Long per distinct num_func. When nothing matches, the list is empty rather than
		// null.
		for (DataMap codDocenteMap : listaCodigosDocentesMap)
			listaCodigosDocentes.add(codDocenteMap.getLong("num_func"));
		
		return listaCodigosDocentes;
	}

	private List<DataMap> listarDisciplinasMatriculadasNaoAvaliadasDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Matriculado, Aprovado, Inconcluido and Dispensado are the only enrollment situations
		// returned. Any other situation is excluded.
		String consulta = 
				"SELECT d.DISCIPLINA as disciplina, d.CREDITOS as creditos, d.HORAS_AULA as horas_aula "
				+ "FROM LY_MATRICULA m "
				+ "INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = m.DISCIPLINA "
				+ "WHERE (m.SIT_MATRICULA = :matriculado OR m.SIT_MATRICULA = :aprovado OR m.SIT_MATRICULA = :inconcluido OR m.SIT_MATRICULA = :dispensado) "
				+ "AND m.ALUNO = :codAluno ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("matriculado", "Matriculado");
		params.put("aprovado", "Aprovado");
		params.put("inconcluido", "Inconcluido");
		params.put("dispensado", "Dispensado");
		params.put("codAluno", codAluno);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}
	
	private List<DataMap> listarDisciplinasNaoCursadasDoAluno(String codAluno, String codCurso, String codTurno, 
			String codCurriculo) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		
		// Lists curriculum subjects that do not yet appear in the history as 'Aprovado' or
		// 'Dispensado'. Other history situations still count as not taken.
		String consulta = "SELECT g.DISCIPLINA as disciplina, d.CREDITOS as creditos, d.HORAS_AULA as horas_aula "
				+ "FROM LY_GRADE g "
				+ "INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA "
				+ "WHERE g.CURSO = :codCurso AND g.TURNO = :codTurno AND g.CURRICULO = :codCurriculo "
				+ "AND g.DISCIPLINA NOT IN ( "
				+ "SELECT DISCIPLINA FROM LY_HISTMATRICULA WHERE SITUACAO_HIST in (:aprovado, :dispensado) AND ALUNO = :codAluno "
				+ ") ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		params.put("codTurno", codTurno);
		params.put("codCurriculo", codCurriculo);
		params.put("aprovado", "Aprovado");
		params.put("dispensado", "Dispensado");
		params.put("codAluno", codAluno);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}
	
	private List<DataMap> listarDisciplinasTeseDissertacaoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// The grade join uses the student's own curriculum, so only enrolled subjects that belong
		// to that curriculum are returned.
		String consulta = "SELECT m.ANO as ano, m.SEMESTRE as semestre, m.DISCIPLINA as disciplina, m.TURMA as turma, "
				+ "m.SIT_MATRICULA as sit_matricula, g.TESE_DISSERTACAO as tese_dissertacao "
				+ "FROM LY_ALUNO a "
				+ "INNER JOIN LY_MATRICULA m ON m.ALUNO = a.ALUNO "
				+ "INNER JOIN LY_GRADE g ON g.CURSO = a.CURSO AND g.TURNO = a.TURNO AND g.CURRICULO = a.CURRICULO AND g.DISCIPLINA = m.DISCIPLINA "
				+ "WHERE a.ALUNO = :codAluno ";
		
		Map<String, Object> params = new HashMap<>();
		params.put("codAluno",codAluno);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> listarTurmasPref() {
		
		// Both null and empty values are excluded, and the result is sorted. Each value appears
		// once.
		String consulta = "SELECT DISTINCT TURMA_PREF FROM LY_ALUNO "
				+ "where TURMA_PREF is not null and TURMA_PREF <> '' ORDER BY TURMA_PREF  ";
		
		return this.repositorio.buscarSqlMap(consulta);
	}
	
	/**
	 * At least one filter is required: the check runs only when all five arguments are null or
	 * empty, and then fails on codAluno. Any single argument is enough to pass.
	 */
	@Override
	public List<DataMap> listarMatriculasTurmasSubturmas(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre) {
		
		// Validação dos campos obrigatórios
		if(Validacoes.ehNullOuVazio(codAluno) && Validacoes.ehNullOuVazio(codDisciplina) && Validacoes.ehNullOuVazio(codTurma)
				&& Validacoes.ehNullOuVazio(ano) && Validacoes.ehNullOuVazio(semestre))
			Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
				
		String consulta = "SELECT M.ALUNO as aluno, M.ANO as ano, M.SEMESTRE as semestre, M.DISCIPLINA as disciplina, "
				+ "M.TURMA as turma, M.CONCEITO_FIM as conceito_fim, M.CONCEITO_FIM_NUM as conceito_fim_num, "
				+ "M.SIT_MATRICULA as sit_matricula, M.SIT_DETALHE as sit_detalhe, M.PERC_PRESFIM as perc_presfim, "
				+ "M.SUBTURMA1 as subturma1, M.SUBTURMA2 as subturma2, M.OBS as obs, M.LANC_DEB as lanc_deb, "
				+ "M.NUM_CHAMADA as num_chamada, M.COBRANCA_SEP as cobranca_sep, M.DT_ULTALT as dt_ultalt, "
				+ "M.DT_MATRICULA as dt_matricula, M.GRUPO_ELETIVA as grupo_eletiva, t.DT_INICIO as dt_inicio, "
				+ "t.DT_FIM as dt_fim, t.NIVEL_PRESENCA as nivel_presenca, "
				+ "isnull(S1.AULAS_PREVISTAS,0) + isnull(S2.AULAS_PREVISTAS,0) as aulas_previstas_subturma, "
				+ "isnull(S1.AULAS_DADAS,0) + isnull(S2.AULAS_DADAS,0) as aulas_dadas_subturma "
				+ "FROM LY_MATRICULA M "
				+ "INNER JOIN LY_TURMA t ON t.TURMA = M.TURMA "
				+ "LEFT JOIN LY_TURMA S1 ON M.DISCIPLINA = S1.DISCIPLINA AND M.SUBTURMA1 = S1.TURMA AND M.ANO = S1.ANO "
				+ "AND M.SEMESTRE = S1.SEMESTRE "
				+ "LEFT JOIN LY_TURMA S2 ON M.DISCIPLINA = S2.DISCIPLINA AND M.SUBTURMA2 = S2.TURMA AND M.ANO = S2.ANO "
				+ "AND M.SEMESTRE = S2.SEMESTRE "
				+ "WHERE M.SIT_MATRICULA != 'Espera' AND "
				+ "(((:codAluno is not null) and (M.ALUNO = :codAluno)) or (:codAluno is null)) AND "
				+ "(((:codDisciplina is not null AND :codTurma is not null AND :ano is not null AND :semestre is not null) "
				+ "AND (M.DISCIPLINA = :codDisciplina AND M.TURMA = :codTurma AND M.ANO = :ano AND M.SEMESTRE = :semestre)) "
				+ "OR (:codDisciplina is null AND :codTurma is null AND :ano is null AND :semestre is null)) ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		
		return this.repositorio.buscarSqlMap(consulta, params);
	}	
	
	@Override
	public boolean verificarAlunoTrancadoNoAnoSemestre(String codAluno, Short anoTrancamento, Byte semestreTrancamento) {
		
		LyceumException lyceumException = new LyceumException();
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(anoTrancamento, "Ano de Trancamento", lyceumException);
		Validacoes.validarCampoObrigatorio(semestreTrancamento, "Semestre de Trancamento", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		// True when the view has any row for this student, year and semester.
		String consulta = "SELECT 1 FROM VW_TRANC_ALUNO "
				+ "WHERE ALUNO = :codAluno AND ANO_TRANC = :anoTrancamento AND SEM_TRANC = :semestreTrancamento ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("anoTrancamento", anoTrancamento);
		params.put("semestreTrancamento", semestreTrancamento);

		return this.repositorio.existeRegistroSql(consulta, params);
	}
	
	private boolean verificarCurriculoSubsequenteDoAluno(String codAluno) {
		
		// Validação dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		// True when the student's curso, turno and curriculo appear in LY_CURRICULO_SEQ.
		String consulta = "SELECT 1 FROM LY_CURRICULO_SEQ c "
				+ "INNER JOIN LY_ALUNO a ON a.CURSO = c.CURSO AND a.TURNO = c.TURNO AND a.CURRICULO = c.CURRICULO "
				+ "WHERE a.ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		return this.repositorio.existeRegistroSql(consulta, params);
	}
}
