// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// enrolment and timetable jobs call. Registered in src/main/resources/import.sql.
// MATRICULA_INSERT / MATRICULA_UPDATE write LY_MATRICULA from the row the caller stages in
// LY_PROCESSA_MATRICULA_GRUPO for its session; PROCESSA_MATRICULA_GRUPO writes every row staged there (enrolment or
// pre-enrolment), CONFIRMA_EXCLUSAO, MATRICULA_EXCLUSAO and PRE_MATRICULA_EXCLUSAO remove the ones staged in
// LY_REMOVE_MATRICULA_GRUPO, PRE_MATRICULA_UPDATE and TRANSF_TURMA rewrite one; MATRICULA_VALID_FIELDS,
// MATRICULA_MAYUPDATE and VERIFICA_VAGA check an enrolment's class, situation and places. The customer entry points
// (s_MatrSituacaoFinanOK, A_QUANTIDADE_AULA, S_DISCIPLINA_AULAS_SEMANAIS, A_VALIDA_AULA_DOCENTE, A_VALIDA_HORARIO, a_DURACAO_AULA)
// are empty by default: their INOUT values come back as sent, save the answer an empty hook gives where its caller
// needs one (noted on the method).
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.linha;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public final class ProcedimentosMatricula {

	/** Columns of LY_MATRICULA that the callers stage, under the same names, in LY_PROCESSA_MATRICULA_GRUPO. */
	private static final String COLUNAS = "SUBTURMA1, SUBTURMA2, SIT_MATRICULA, SIT_DETALHE, OBS, SERIE_CALCULO, "
			+ "GRUPO_ELETIVA, DT_INSERCAO, DT_MATRICULA, LANC_DEB, CONCEITO_FIM, CONCEITO_FIM_NUM, TOT_AULAS, PERC_PRESFIM, "
			+ "NUM_CHAMADA, DT_REABERTURA, STAMP_ATUALIZACAO, TIPO_APROVACAO, FL_FIELD_01, FL_FIELD_02, FL_FIELD_03, "
			+ "FL_FIELD_04, FL_FIELD_05, FL_FIELD_06, FL_FIELD_07, FL_FIELD_08, FL_FIELD_09, FL_FIELD_10";

	private ProcedimentosMatricula() {
	}

	/** MATRICULA_INSERT(sessao, aluno, disciplina, turma, ano, semestre, INOUT campo, INOUT mensagem, ensbas,
	 *  validextensiva, INOUT sucesso, validaturma, validaperiodo): inserts the enrolment with the values staged for
	 *  the session (an unset last change is now, an unset separate charge 'N'). sucesso 'S' when written. */
	public static ResultSet matriculaInsert(Connection con, String sessao, String aluno, String disciplina, String turma,
			BigDecimal ano, BigDecimal semestre, String campo, String mensagem, String ensbas, String validExtensiva,
			String sucesso, String validaTurma, String validaPeriodo) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVVNNVVVVVVV");
		}
		int n = executa(con, "INSERT INTO LY_MATRICULA (ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, DT_ULTALT, COBRANCA_SEP, "
				+ COLUNAS + ") SELECT ?, ?, ?, ?, ?, COALESCE(DT_ULTALT, CURRENT_TIMESTAMP), COALESCE(COBRANCA_SEP, 'N'), "
				+ COLUNAS + " FROM LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID = ?", aluno, disciplina, turma, ano, semestre, sessao);
		return linha("VVVVNNVVVVVVV", sessao, aluno, disciplina, turma, ano, semestre, null,
				n == 0 ? "Dados da matrícula não encontrados para a sessão." : null, ensbas, validExtensiva, n == 0 ? "N" : "S",
				validaTurma, validaPeriodo);
	}

	/** MATRICULA_UPDATE(sessao, old key (aluno, disciplina, turma, ano, semestre), new key, validaperiodo,
	 *  validextensiva, INOUT sucesso, INOUT campo, INOUT mensagem): rewrites the enrolment of the old key with the new
	 *  key and the values staged for the session. sucesso 'N' when no such enrolment exists. */
	public static ResultSet matriculaUpdate(Connection con, String sessao, String alunoAnt, String disciplinaAnt,
			String turmaAnt, BigDecimal anoAnt, BigDecimal semestreAnt, String aluno, String disciplina, String turma,
			BigDecimal ano, BigDecimal semestre, String validaPeriodo, String validExtensiva, String sucesso, String campo,
			String mensagem) throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVVNNVVVNNVVVVV");
		}
		int n = executa(con, "UPDATE LY_MATRICULA SET (ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, DT_ULTALT, COBRANCA_SEP, "
				+ COLUNAS + ") = (SELECT ?, ?, ?, ?, ?, COALESCE(DT_ULTALT, CURRENT_TIMESTAMP), COALESCE(COBRANCA_SEP, 'N'), "
				+ COLUNAS + " FROM LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID = ?) "
				+ "WHERE ALUNO = ? AND DISCIPLINA = ? AND TURMA = ? AND ANO = ? AND SEMESTRE = ?", aluno, disciplina, turma, ano,
				semestre, sessao, alunoAnt, disciplinaAnt, turmaAnt, anoAnt, semestreAnt);
		return linha("VVVVNNVVVNNVVVVV", sessao, alunoAnt, disciplinaAnt, turmaAnt, anoAnt, semestreAnt, aluno, disciplina,
				turma, ano, semestre, validaPeriodo, validExtensiva, n == 0 ? "N" : "S", null,
				n == 0 ? "Matrícula não encontrada." : null);
	}

	/** s_MatrSituacaoFinanOK(aluno, verificaSoPrimParcPreMatr, ano, periodo, INOUT sitfinanok, INOUT msg_erro,
	 *  tipodivida, anoref, mesref, data_limite): customer entry point, empty by default: no answer (the caller
	 *  then finds no debt), the message as sent. */
	public static ResultSet sMatrSituacaoFinanOk(Connection con, String aluno, String verifica, BigDecimal ano,
			BigDecimal periodo, String sitFinanOk, String msgErro, String tipoDivida, BigDecimal anoRef, BigDecimal mesRef,
			Timestamp dataLimite) {
		return linha("VVNNVVVNNV", aluno, verifica, ano, periodo, sitFinanOk, msgErro, tipoDivida, anoRef, mesRef,
				dataLimite);
	}

	/** A_QUANTIDADE_AULA(ano, semestre, disciplina, turma, horaini, horafim, num_func, INOUT qtde_aula): customer
	 *  entry point, empty by default: the lesson count keeps the value passed in. */
	public static ResultSet aQuantidadeAula(Connection con, BigDecimal ano, BigDecimal semestre, String disciplina,
			String turma, Timestamp horaIni, Timestamp horaFim, BigDecimal numFunc, BigDecimal qtdeAula) {
		return linha("NNVVVVNN", ano, semestre, disciplina, turma, horaIni, horaFim, numFunc, qtdeAula);
	}

	/** S_DISCIPLINA_AULAS_SEMANAIS(ano, semestre, disciplina, turma, turno, frequencia, INOUT qtde_aula): customer
	 *  entry point, empty by default: the weekly lesson count keeps the value passed in. */
	public static ResultSet sDisciplinaAulasSemanais(Connection con, BigDecimal ano, BigDecimal semestre, String disciplina,
			String turma, String turno, String frequencia, BigDecimal qtdeAula) {
		return linha("NNVVVVN", ano, semestre, disciplina, turma, turno, frequencia, qtdeAula);
	}

	/** A_VALIDA_AULA_DOCENTE(ano, semestre, disciplina, turma, turno, faculdade, dia_semana, aula, num_func, dataini,
	 *  datafim, horaini, horafim, qtde_aula, INOUT valido, INOUT msg): customer entry point, empty by default: no
	 *  verdict (the caller refuses only on 'N'), the message as sent. */
	public static ResultSet aValidaAulaDocente(Connection con, BigDecimal ano, BigDecimal semestre, String disciplina,
			String turma, String turno, String faculdade, BigDecimal diaSemana, BigDecimal aula, BigDecimal numFunc,
			String dataIni, String dataFim, Timestamp horaIni, Timestamp horaFim, BigDecimal qtdeAula, String valido,
			String msg) {
		return linha("NNVVVVNNNVVVVNVV", ano, semestre, disciplina, turma, turno, faculdade, diaSemana, aula, numFunc,
				dataIni, dataFim, horaIni, horaFim, qtdeAula, valido, msg);
	}

	/** A_VALIDA_HORARIO(ano, semestre, disciplina, turma, horaini, horafim, INOUT valido, INOUT msg, tipo_aula,
	 *  dia_semana): customer entry point, empty by default, answering valid ('S', no message): the caller reads the
	 *  flag without a null check. */
	public static ResultSet aValidaHorario(Connection con, BigDecimal ano, BigDecimal semestre, String disciplina,
			String turma, Timestamp horaIni, Timestamp horaFim, String valido, String msg, String tipoAula,
			BigDecimal diaSemana) {
		return linha("NNVVVVVVVN", ano, semestre, disciplina, turma, horaIni, horaFim, "S", null, tipoAula, diaSemana);
	}

	/** a_DURACAO_AULA(turno, faculdade, dia_semana, aula, horaini, horafim, INOUT duracao_aula): customer entry point
	 *  on an operating-hours lesson, empty by default: the duration keeps the value passed in. */
	public static ResultSet aDuracaoAula(Connection con, String turno, String faculdade, BigDecimal diaSemana,
			BigDecimal aula, Timestamp horaIni, Timestamp horaFim, BigDecimal duracao) {
		return linha("VVNNVVN", turno, faculdade, diaSemana, aula, horaIni, horaFim, duracao);
	}

	/** The enrolment situations of the product (ServicoMatricula.listarSituacaoMatricula). */
	private static final java.util.List<String> SITUACOES = java.util.Arrays.asList("Matriculado", "Aprovado", "Rep Freq",
			"Rep Nota", "Cancelado", "Trancado", "Dispensado", "Espera", "Inconcluido");

	/** MATRICULA_VALID_FIELDS(sessao, aluno, disciplina, turma, ano, semestre, OUT return, OUT campo, OUT mensagem,
	 *  validasit): checks the enrolment about to be written: the student and the class exist and, with validasit 'S',
	 *  the situation staged for the session is one of the product's. return 'S' when valid, else 'N' with the field. */
	public static ResultSet matriculaValidFields(Connection con, String sessao, String aluno, String disciplina, String turma,
			BigDecimal ano, BigDecimal semestre, String retorno, String campo, String mensagem, String validaSit)
			throws SQLException {
		if (consultaColunas(con)) {
			return linha("VVVVNNVVVV");
		}
		String erro = null;
		if (primeiro(con, "SELECT 1 FROM LY_ALUNO WHERE ALUNO = ?", aluno) == null) {
			campo = "ALUNO";
			erro = "Aluno " + aluno + " não cadastrado.";
		} else if (primeiro(con, "SELECT 1 FROM LY_TURMA WHERE DISCIPLINA = ? AND TURMA = ? AND ANO = ? AND SEMESTRE = ?",
				disciplina, turma, ano, semestre) == null) {
			campo = "TURMA";
			erro = "Turma " + turma + " da disciplina " + disciplina + " não cadastrada em " + ano + "/" + semestre + ".";
		} else if ("S".equals(validaSit) && !SITUACOES.contains(primeiro(con,
				"SELECT SIT_MATRICULA FROM LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID = ?", sessao))) {
			campo = "SIT_MATRICULA";
			erro = "Situação de matrícula inválida.";
		}
		return linha("VVVVNNVVVV", sessao, aluno, disciplina, turma, ano, semestre, erro == null ? "S" : "N",
				erro == null ? null : campo, erro, validaSit);
	}

	/** MATRICULA_MAYUPDATE(aluno, disciplina, sit_old, sit_new, total, INOUT sucesso, INOUT campo, INOUT mensagem):
	 *  whether an enrolment may go from one situation to another: 'S' when the new one is a situation of the product. */
	public static ResultSet matriculaMayUpdate(Connection con, String aluno, String disciplina, String sitAntiga,
			String sitNova, String total, String sucesso, String campo, String mensagem) throws SQLException {
		boolean ok = SITUACOES.contains(sitNova);
		return linha("VVVVVVVV", aluno, disciplina, sitAntiga, sitNova, total, ok ? "S" : "N", ok ? null : "SIT_MATRICULA",
				ok ? null : "Situação de matrícula inválida: " + sitNova + ".");
	}

	/** MATRICULA_EXCLUSAO(sessao, aluno, uid, checa_limites_creditos, plano_estudo, checa_coreq): removes the student's
	 *  enrolment staged in LY_REMOVE_MATRICULA_GRUPO under id uid; an error when there is none. The credit-limit,
	 *  study-plan and co-requisite checks are not made. */
	public static void matriculaExclusao(Connection con, String sessao, String aluno, BigDecimal uid, String checaLimites,
			String planoEstudo, String checaCoreq) throws SQLException {
		if (executa(con, "DELETE FROM LY_MATRICULA M WHERE ALUNO = ? AND EXISTS (SELECT 1 FROM LY_REMOVE_MATRICULA_GRUPO G "
				+ "WHERE G.ID = ? AND G.SESSAO_ID = ? AND G.DISCIPLINA = M.DISCIPLINA AND G.TURMA = M.TURMA AND G.ANO = M.ANO "
				+ "AND G.SEMESTRE = M.SEMESTRE)", aluno, uid, sessao) == 0) {
			throw new SQLException("Matrícula a remover não encontrada.");
		}
	}

	/** PRE_MATRICULA_EXCLUSAO(sessao, aluno, uid, transf_matr, evadido, checa_coreq): removes the student's pre-enrolment
	 *  (CHAVE_PREMATR) staged in LY_REMOVE_MATRICULA_GRUPO under id uid; an error when there is none. */
	public static void preMatriculaExclusao(Connection con, String sessao, String aluno, BigDecimal uid, String transfMatr,
			String evadido, String checaCoreq) throws SQLException {
		if (executa(con, "DELETE FROM LY_PRE_MATRICULA P WHERE ALUNO = ? AND EXISTS (SELECT 1 FROM LY_REMOVE_MATRICULA_GRUPO G "
				+ "WHERE G.ID = ? AND G.SESSAO_ID = ? AND G.CHAVE_PREMATR = P.CHAVE)", aluno, uid, sessao) == 0) {
			throw new SQLException("Pré-matrícula a remover não encontrada.");
		}
	}

	/** CONFIRMA_EXCLUSAO(sessao, aluno, ano, semestre, contexto, pre_matricula, vem_priorizacao, troca_turma,
	 *  plano_estudo): removes the student's enrolments (pre_matricula 'N') or pre-enrolments staged in
	 *  LY_REMOVE_MATRICULA_GRUPO for the session. */
	public static void confirmaExclusao(Connection con, String sessao, String aluno, BigDecimal ano, BigDecimal semestre,
			String contexto, String preMatricula, String priorizacao, String trocaTurma, String planoEstudo) throws SQLException {
		if ("S".equals(preMatricula)) {
			executa(con, "DELETE FROM LY_PRE_MATRICULA P WHERE ALUNO = ? AND EXISTS (SELECT 1 FROM LY_REMOVE_MATRICULA_GRUPO G "
					+ "WHERE G.SESSAO_ID = ? AND G.DISCIPLINA = P.DISCIPLINA AND G.ANO = P.ANO AND G.SEMESTRE = P.SEMESTRE "
					+ "AND (G.CHAVE_PREMATR IS NULL OR G.CHAVE_PREMATR = P.CHAVE))", aluno, sessao);
		} else {
			executa(con, "DELETE FROM LY_MATRICULA M WHERE ALUNO = ? AND EXISTS (SELECT 1 FROM LY_REMOVE_MATRICULA_GRUPO G "
					+ "WHERE G.SESSAO_ID = ? AND G.DISCIPLINA = M.DISCIPLINA AND G.TURMA = M.TURMA AND G.ANO = M.ANO "
					+ "AND G.SEMESTRE = M.SEMESTRE)", aluno, sessao);
		}
	}

	/** PROCESSA_MATRICULA_GRUPO(sessao, aluno, ano, semestre, contexto, pre_matricula, troca_turma, plano_estudo,
	 *  valida_duplicidade_prior, disciplina_origem): writes the rows staged in LY_PROCESSA_MATRICULA_GRUPO for the session
	 *  as the student's enrolments (pre_matricula 'N') or pre-enrolments (CHAVE: the next number); a subject the student
	 *  already has in that year and period is an error. The enrolment checks (vacancy, timetable, prerequisites, credit
	 *  limits, study plan) are not made. */
	public static void processaMatriculaGrupo(Connection con, String sessao, String aluno, BigDecimal ano, BigDecimal semestre,
			String contexto, String preMatricula, String trocaTurma, String planoEstudo, String validaDuplicidade,
			String disciplinaOrigem) throws SQLException {
		String tabela = "S".equals(preMatricula) ? "LY_PRE_MATRICULA" : "LY_MATRICULA";
		Object repetida = primeiro(con, "SELECT G.DISCIPLINA FROM LY_PROCESSA_MATRICULA_GRUPO G JOIN " + tabela + " X ON X.ALUNO = ? "
				+ "AND X.DISCIPLINA = G.DISCIPLINA AND X.ANO = G.ANO AND X.SEMESTRE = G.SEMESTRE WHERE G.SESSAO_ID = ?", aluno, sessao);
		if (repetida != null) {
			throw new SQLException("Aluno já inscrito na disciplina " + repetida + " neste período.");
		}
		if ("S".equals(preMatricula)) {
			executa(con, "INSERT INTO LY_PRE_MATRICULA (CHAVE, ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, SUBTURMA1, SUBTURMA2, "
					+ "SERIE_IDEAL, MENS_ERRO, LANC_DEB, CONFIRMADA, DISPENSADA, MANUAL, COBRANCA_SEP, SERIE_CALCULO, DT_INSERCAO, "
					+ "SIT_DETALHE, CONFIRMACAO_LIDER, OPCAO, DISCIPLINA_SUBST, TURMA_SUBST, ALOCADO, OBS, ACEITE_ONLINE, GRUPO_ELETIVA, "
					+ "DT_CONFIRMACAO, DT_ULTALT) SELECT (SELECT ISNULL(MAX(CHAVE), 0) FROM LY_PRE_MATRICULA) + ROWNUM(), ?, DISCIPLINA, "
					+ "TURMA, ANO, SEMESTRE, SUBTURMA1, SUBTURMA2, SERIE_IDEAL, MENS_ERRO, LANC_DEB, ISNULL(CONFIRMADA, 'N'), "
					+ "ISNULL(DISPENSADA, 'N'), ISNULL(PRE_MANUAL, 'N'), ISNULL(COBRANCA_SEP, 'N'), SERIE_CALCULO, "
					+ "ISNULL(DT_INSERCAO, CURRENT_TIMESTAMP), SIT_DETALHE, CONFIRMACAO_LIDER, OPCAO, DISCIPLINA_SUBST, TURMA_SUBST, "
					+ "ALOCADO, OBS, ACEITE_ONLINE, GRUPO_ELETIVA, DT_CONFIRMACAO, CURRENT_TIMESTAMP FROM LY_PROCESSA_MATRICULA_GRUPO "
					+ "WHERE SESSAO_ID = ?", aluno, sessao);
		} else {
			executa(con, "INSERT INTO LY_MATRICULA (ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, DT_ULTALT, COBRANCA_SEP, " + COLUNAS
					+ ") SELECT ?, DISCIPLINA, TURMA, ANO, SEMESTRE, ISNULL(DT_ULTALT, CURRENT_TIMESTAMP), ISNULL(COBRANCA_SEP, 'N'), "
					+ COLUNAS + " FROM LY_PROCESSA_MATRICULA_GRUPO WHERE SESSAO_ID = ?", aluno, sessao);
		}
	}

	/** TRANSF_TURMA(sessao, aluno, ver_notas, gera_num_chamada, new disciplina, turma, ano, semestre, subturma1, subturma2,
	 *  the old ones): moves the student's enrolment from the old class to the new one; an error when there is no such
	 *  enrolment. The grades and the call number are not carried over. */
	public static void transfTurma(Connection con, String sessao, String aluno, String verNotas, String geraNumChamada,
			String disciplina, String turma, BigDecimal ano, BigDecimal semestre, String subturma1, String subturma2,
			String disciplinaAnt, String turmaAnt, BigDecimal anoAnt, BigDecimal semestreAnt, String subturma1Ant,
			String subturma2Ant) throws SQLException {
		if (executa(con, "UPDATE LY_MATRICULA SET DISCIPLINA = ?, TURMA = ?, ANO = ?, SEMESTRE = ?, SUBTURMA1 = ?, SUBTURMA2 = ?, "
				+ "DT_ULTALT = CURRENT_TIMESTAMP WHERE ALUNO = ? AND DISCIPLINA = ? AND TURMA = ? AND ANO = ? AND SEMESTRE = ?",
				disciplina, turma, ano, semestre, subturma1, subturma2, aluno, disciplinaAnt, turmaAnt, anoAnt, semestreAnt) == 0) {
			throw new SQLException("Matrícula do aluno " + aluno + " na turma " + turmaAnt + " não encontrada.");
		}
	}

	/** PRE_MATRICULA_UPDATE(sessao, old aluno, disciplina, ano, semestre, confirmada, the new row's 24 columns,
	 *  INOUT sucesso, INOUT campo, INOUT mensagem, ensbas, 8 ver* flags, grupo_eletiva, dt_confirmacao, contexto):
	 *  rewrites the student's pre-enrolment of the old subject and period with the values given (sucesso 'S'), or
	 *  answers 'N' when there is none. The checks the ver* flags ask for are not made. */
	public static ResultSet preMatriculaUpdate(Connection con, String... p) throws SQLException {
		String[] v = p.clone();
		if (!consultaColunas(con)) {
			int n = executa(con, "UPDATE LY_PRE_MATRICULA SET ALUNO = ?, DISCIPLINA = ?, TURMA = ?, ANO = ?, SEMESTRE = ?, SUBTURMA1 = ?, "
					+ "SUBTURMA2 = ?, SERIE_IDEAL = ?, MENS_ERRO = ?, LANC_DEB = ?, CONFIRMADA = ?, DISPENSADA = ?, MANUAL = ?, "
					+ "COBRANCA_SEP = ?, SERIE_CALCULO = ?, DT_INSERCAO = ?, SIT_DETALHE = ?, CONFIRMACAO_LIDER = ?, OPCAO = ?, "
					+ "DISCIPLINA_SUBST = ?, TURMA_SUBST = ?, ALOCADO = ?, OBS = ?, ACEITE_ONLINE = ?, GRUPO_ELETIVA = ?, "
					+ "DT_CONFIRMACAO = ?, DT_ULTALT = CURRENT_TIMESTAMP WHERE ALUNO = ? AND DISCIPLINA = ? AND ANO = ? AND SEMESTRE = ?",
					p[6], p[7], p[8], p[9], p[10], p[11], p[12], p[13], p[14], p[15], p[16], p[17], p[18], p[19], p[20], p[21], p[22],
					p[23], p[24], p[25], p[26], p[27], p[28], p[29], p[42], p[43], p[1], p[2], p[3], p[4]);
			v[30] = n == 0 ? "N" : "S";
			v[31] = null;
			v[32] = n == 0 ? "Pré-matrícula não encontrada." : null;
		}
		return ProcedimentosPessoas.saida(java.sql.Types.VARCHAR, (Object[]) v);
	}

	/** VERIFICA_VAGA(disciplina, turma, ano, semestre, aluno): an error when the class has no place left: its capacity
	 *  (NUM_ALUNOS; unset is none, as buscarVagasDisponiveis reads it) less the other students enrolled in it
	 *  ('Matriculado') and the pre-enrolments allocated to it and not waived. */
	public static void verificaVaga(Connection con, String disciplina, String turma, BigDecimal ano, BigDecimal semestre,
			String aluno) throws SQLException {
		Number vagas = (Number) primeiro(con, "SELECT ISNULL(T.NUM_ALUNOS, 0) - (SELECT COUNT(*) FROM LY_MATRICULA M WHERE "
				+ "M.DISCIPLINA = T.DISCIPLINA AND M.TURMA = T.TURMA AND M.ANO = T.ANO AND M.SEMESTRE = T.SEMESTRE AND "
				+ "M.SIT_MATRICULA = 'Matriculado' AND M.ALUNO <> ISNULL(?, '')) - (SELECT COUNT(*) FROM LY_PRE_MATRICULA P WHERE "
				+ "P.DISCIPLINA = T.DISCIPLINA AND P.TURMA = T.TURMA AND P.ANO = T.ANO AND P.SEMESTRE = T.SEMESTRE AND "
				+ "P.ALOCADO = 'S' AND P.DISPENSADA = 'N' AND P.ALUNO <> ISNULL(?, '')) FROM LY_TURMA T WHERE T.DISCIPLINA = ? "
				+ "AND T.TURMA = ? AND T.ANO = ? AND T.SEMESTRE = ?", aluno, aluno, disciplina, turma, ano, semestre);
		if (vagas == null || vagas.intValue() <= 0) {
			throw new SQLException("Não há vagas na turma " + turma + " da disciplina " + disciplina + ".");
		}
	}
}
