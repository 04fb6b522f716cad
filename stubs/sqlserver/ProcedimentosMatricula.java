// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// enrolment and timetable jobs call. Registered in src/main/resources/import.sql.
// MATRICULA_INSERT / MATRICULA_UPDATE write LY_MATRICULA from the row the caller stages in
// LY_PROCESSA_MATRICULA_GRUPO for its session. The customer entry points (s_MatrSituacaoFinanOK, A_QUANTIDADE_AULA,
// S_DISCIPLINA_AULAS_SEMANAIS, A_VALIDA_AULA_DOCENTE, A_VALIDA_HORARIO, a_DURACAO_AULA)
// are empty by default: their INOUT values come back as sent, save the answer an empty hook gives where its caller needs one (noted on the method).
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.linha;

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
}
