// Stand-in for stored procedures/functions of the product's SQL Server database (H2 aliases): the ones the
// academic jobs (enrolment, grades, absences) call. Registered in src/main/resources/import.sql.
// Timetable checks (HORARIO_AULA_VALID, TURMA_VALID), the teacher portal's entry locks (BLOQUEIA_LANC_FREQUENCIA,
// BLOQUEIA_PROVA), the closing of a course (VALIDA_ENCERRAMENTO), failed equivalents (DISCIPLINA_EQUIVAL_REPROVADA),
// the curriculum's grade, electives and equivalents of a subject (the dbo functions FN_DISCIPLINA_GRADE, _ELETIVA,
// _EQUIVAL and FN_DISC_COM_EQUIV_GRADE, which enrolment reads past VB_OPCOES_INGRESSO), a subject's service
// (OBTEM_SERVICO_DISCIPLINA), the next working day (DIA_UTIL), the admission mails (PROC_EMAIL_AUTOM_CONFIRMA_INGRESSO,
// PROC_EMAIL_AUTOM_LISTA_ESPERA) and VB_OPCOES_INGRESSO (a plain stand-in).
package sqlserver;

import static sqlserver.ProcedimentosBanco.consultaColunas;
import static sqlserver.ProcedimentosBanco.executa;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.DayOfWeek;
import java.time.LocalDate;

import org.h2.tools.SimpleResultSet;

public final class ProcedimentosAcademicos {

	private ProcedimentosAcademicos() {
	}

	/**
	 * ATUALIZA_COMPOSICAO_IMAGEM(aluno, disciplina, turma, ano, semestre, contexto, INOUT mensagem): keeps the
	 * outside copy ("imagem") of a class's members in step; that copy lives outside this schema, so the call
	 * has nothing to write and reports no message.
	 */
	public static SimpleResultSet atualizaComposicaoImagem(String aluno, String disciplina, String turma, BigDecimal ano,
			BigDecimal semestre, String contexto, String mensagem) {
		return linha(new Object[] { aluno, disciplina, turma, ano, semestre, contexto, null });
	}

	/** HORARIO_AULA_VALID(turno, faculdade, dia_semana, aula, disciplina, turma, ano, semestre, INOUT return, INOUT
	 *  mensagem): 'S' when the lesson slot is one of the unit's operating hours (LY_HOR_OPER), else 'N' and why. */
	public static ResultSet horarioAulaValid(Connection con, String turno, String faculdade, BigDecimal diaSemana,
			BigDecimal aula, String disciplina, String turma, BigDecimal ano, BigDecimal semestre, String retorno,
			String mensagem) throws SQLException {
		if (consultaColunas(con)) {
			return ProcedimentosBanco.linha("VVNNVVNNVV");
		}
		boolean ok = primeiro(con, "SELECT 1 FROM LY_HOR_OPER WHERE TURNO = ? AND FACULDADE = ? AND DIA_SEMANA = ? AND AULA = ?",
				turno, faculdade, diaSemana, aula) != null;
		return ProcedimentosBanco.linha("VVNNVVNNVV", turno, faculdade, diaSemana, aula, disciplina, turma, ano, semestre,
				ok ? "S" : "N", ok ? null : "Aula " + aula + " do dia " + diaSemana + " fora do horário de funcionamento.");
	}

	/** TURMA_VALID(disciplina, turma, ano, semestre, OUT return, OUT mensagem, nivel): 'S' when the class exists and is
	 *  not cancelled, else 'N' and why. */
	public static ResultSet turmaValid(Connection con, String disciplina, String turma, BigDecimal ano, BigDecimal semestre,
			String retorno, String mensagem, String nivel) throws SQLException {
		if (consultaColunas(con)) {
			return ProcedimentosBanco.linha("VVNNVVV");
		}
		boolean ok = primeiro(con, "SELECT 1 FROM LY_TURMA WHERE DISCIPLINA = ? AND TURMA = ? AND ANO = ? AND SEMESTRE = ? "
				+ "AND ISNULL(SIT_TURMA, '') <> 'Cancelada'", disciplina, turma, ano, semestre) != null;
		return ProcedimentosBanco.linha("VVNNVVV", disciplina, turma, ano, semestre, ok ? "S" : "N",
				ok ? null : "Turma " + turma + " da disciplina " + disciplina + " não encontrada.", nivel);
	}

	/** BLOQUEIA_LANC_FREQUENCIA(sessao): when the online options lock the entry date (LY_OPCOES_ONLINE.DOL_BLOQ_DT_BAIXA
	 *  'S'), blocks the session's lessons staged in LY_VALIDA_FREQUENCIA whose entry date (DT_BAIXA) has passed. */
	public static void bloqueiaLancFrequencia(Connection con, String sessao) throws SQLException {
		executa(con, "UPDATE LY_VALIDA_FREQUENCIA SET BLOQUEAR = 'S' WHERE SESSAO_ID = ? AND DT_BAIXA < CURRENT_DATE "
				+ "AND EXISTS (SELECT 1 FROM LY_OPCOES_ONLINE WHERE DOL_BLOQ_DT_BAIXA = 'S')", sessao);
	}

	/** BLOQUEIA_PROVA(sessao): blocks the session's tests staged in LY_VALIDA_PROVA whose grade-entry period
	 *  (LY_PROVA.DT_INICIO..DT_LIMITE) does not hold today. */
	public static void bloqueiaProva(Connection con, String sessao) throws SQLException {
		executa(con, "UPDATE LY_VALIDA_PROVA V SET BLOQUEAR = 'S' WHERE SESSAO_ID = ? AND EXISTS (SELECT 1 FROM LY_PROVA P "
				+ "WHERE P.DISCIPLINA = V.DISCIPLINA AND P.TURMA = V.TURMA AND P.ANO = V.ANO AND P.SEMESTRE = V.SEMESTRE "
				+ "AND P.PROVA = V.PROVA AND (P.DT_INICIO > CURRENT_DATE OR P.DT_LIMITE < CURRENT_DATE))", sessao);
	}

	/** VALIDA_ENCERRAMENTO(aluno, dt_encerramento, motivo, outra_faculdade, dt_colacao, dt_diploma, ano, semestre,
	 *  causa, INOUT mensagem): why a student's course can't be closed (no such student, no reason, a graduation after
	 *  the diploma), or no message. */
	public static ResultSet validaEncerramento(Connection con, String aluno, Timestamp encerramento, String motivo,
			String outraFaculdade, Timestamp colacao, Timestamp diploma, BigDecimal ano, BigDecimal semestre, String causa,
			String mensagem) throws SQLException {
		if (consultaColunas(con)) {
			return ProcedimentosBanco.linha("VVVVVVNNVV");
		}
		String erro = primeiro(con, "SELECT 1 FROM LY_ALUNO WHERE ALUNO = ?", aluno) == null ? "Aluno " + aluno + " não cadastrado."
				: motivo == null || motivo.isEmpty() ? "Motivo do encerramento não informado."
				: colacao != null && diploma != null && colacao.after(diploma) ? "Data de colação posterior à do diploma." : null;
		return ProcedimentosBanco.linha("VVVVVVNNVV", aluno, encerramento, motivo, outraFaculdade, colacao, diploma, ano,
				semestre, causa, erro);
	}

	/** DISCIPLINA_EQUIVAL_REPROVADA(sessao, aluno, curso, turno, curriculo, disciplina, vermatricula, verprematr, INOUT
	 *  return): 'S' when the student failed (LY_HISTMATRICULA 'Rep Nota'/'Rep Freq') a subject named in the subject's
	 *  equivalence formula (FORMULA_EQUIV of its LY_GRADE row in the curriculum, else of LY_DISCIPLINA), else 'N'. */
	public static ResultSet disciplinaEquivalReprovada(Connection con, String sessao, String aluno, String curso, String turno,
			String curriculo, String disciplina, String verMatricula, String verPreMatr, String retorno) throws SQLException {
		if (consultaColunas(con)) {
			return ProcedimentosBanco.linha("VVVVVVVVV");
		}
		Object formula = primeiro(con, "SELECT ISNULL((SELECT FORMULA_EQUIV FROM LY_GRADE WHERE CURSO = ? AND TURNO = ? AND CURRICULO = ? "
				+ "AND DISCIPLINA = ?), FORMULA_EQUIV) FROM LY_DISCIPLINA WHERE DISCIPLINA = ?", curso, turno, curriculo, disciplina,
				disciplina);
		String r = "N";
		for (String d : nomeadas(formula)) {
			if (!d.equalsIgnoreCase(disciplina) && primeiro(con, "SELECT 1 FROM LY_HISTMATRICULA WHERE ALUNO = ? AND DISCIPLINA = ? "
					+ "AND SITUACAO_HIST IN ('Rep Nota', 'Rep Freq')", aluno, d) != null) {
				r = "S";
			}
		}
		return ProcedimentosBanco.linha("VVVVVVVVV", sessao, aluno, curso, turno, curriculo, disciplina, verMatricula,
				verPreMatr, r);
	}

	/** dbo.FN_DISCIPLINA_GRADE(curso, turno, curriculo, disciplina, aluno): 'S' when the subject is in the curriculum's
	 *  grade (LY_GRADE), else 'N'. */
	public static String fnDisciplinaGrade(Connection con, String curso, String turno, String curriculo, String disciplina,
			String aluno) throws SQLException {
		return primeiro(con, "SELECT 1 FROM LY_GRADE WHERE CURSO = ? AND TURNO = ? AND CURRICULO = ? AND DISCIPLINA = ?", curso,
				turno, curriculo, disciplina) != null ? "S" : "N";
	}

	/** dbo.FN_DISCIPLINA_GRADE_ELETIVA(curso, turno, curriculo, disciplina): 'S' when the subject is one of the
	 *  curriculum's electives (LY_GRADE_ELETIVAS), else 'N'. */
	public static String fnDisciplinaGradeEletiva(Connection con, String curso, String turno, String curriculo,
			String disciplina) throws SQLException {
		return primeiro(con, "SELECT 1 FROM LY_GRADE_ELETIVAS WHERE CURSO = ? AND TURNO = ? AND CURRICULO = ? AND DISCIPLINA = ?",
				curso, turno, curriculo, disciplina) != null ? "S" : "N";
	}

	/** dbo.FN_DISC_COM_EQUIV_GRADE(aluno, curso, turno, curriculo, disciplina): the subject of the curriculum's grade whose
	 *  equivalence formula (LY_GRADE.FORMULA_EQUIV) names the subject given, none when no grade subject does. */
	public static String fnDiscComEquivGrade(Connection con, String aluno, String curso, String turno, String curriculo,
			String disciplina) throws SQLException {
		PreparedStatement ps = ProcedimentosBanco.prepara(con, "SELECT DISCIPLINA, FORMULA_EQUIV FROM LY_GRADE WHERE CURSO = ? "
				+ "AND TURNO = ? AND CURRICULO = ? AND FORMULA_EQUIV IS NOT NULL ORDER BY DISCIPLINA", curso, turno, curriculo);
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				for (String d : nomeadas(rs.getString(2))) {
					if (d.equalsIgnoreCase(disciplina)) {
						return rs.getString(1);
					}
				}
			}
			return null;
		} finally {
			ps.close();
		}
	}

	/** dbo.FN_DISCIPLINA_GRADE_EQUIVAL(sessao, curso, turno, curriculo, disciplina, aluno): 'S' when the subject stands
	 *  for one of the curriculum's grade (see fnDiscComEquivGrade), else 'N'. */
	public static String fnDisciplinaGradeEquival(Connection con, String sessao, String curso, String turno, String curriculo,
			String disciplina, String aluno) throws SQLException {
		return fnDiscComEquivGrade(con, aluno, curso, turno, curriculo, disciplina) != null ? "S" : "N";
	}

	/** The subject codes an equivalence formula names (the formula's words, its operators and brackets left out). */
	private static java.util.List<String> nomeadas(Object formula) {
		java.util.List<String> r = new java.util.ArrayList<String>();
		for (String d : formula == null ? new String[0] : formula.toString().split("[^\\p{L}\\p{N}_.-]+")) {
			if (!d.isEmpty() && !d.matches("(?i)E|OU|AND|OR|NOT|NAO")) {
				r.add(d);
			}
		}
		return r;
	}

	/** OBTEM_SERVICO_DISCIPLINA(aluno, ano, periodo, curso, turno, curriculo, serie, disciplina, INOUT servico): the
	 *  service charged for the subject (LY_DISCIPLINA.SERVICO), none when it has none. */
	public static ResultSet obtemServicoDisciplina(Connection con, String aluno, BigDecimal ano, BigDecimal periodo,
			String curso, String turno, String curriculo, BigDecimal serie, String disciplina, String servico)
			throws SQLException {
		if (consultaColunas(con)) {
			return ProcedimentosBanco.linha("VNNVVVNVV");
		}
		return ProcedimentosBanco.linha("VNNVVVNVV", aluno, ano, periodo, curso, turno, curriculo, serie, disciplina,
				primeiro(con, "SELECT SERVICO FROM LY_DISCIPLINA WHERE DISCIPLINA = ?", disciplina));
	}

	/** DIA_UTIL(aluno, INOUT dt_venc): the date moved to the next working day: not a Saturday or Sunday, nor a holiday
	 *  (LY_FERIADO, type 'Feriado') of the student's shift. */
	public static ResultSet diaUtil(Connection con, String aluno, Timestamp data) throws SQLException {
		SimpleResultSet r = new SimpleResultSet();
		r.addColumn("P1", Types.VARCHAR, 4000, 0);
		r.addColumn("P2", Types.TIMESTAMP, 23, 0);
		if (consultaColunas(con)) {
			return r;
		}
		LocalDate d = data == null ? null : data.toLocalDateTime().toLocalDate();
		while (d != null && (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || primeiro(con,
				"SELECT 1 FROM LY_FERIADO F JOIN LY_ALUNO A ON A.TURNO = F.TURNO WHERE A.ALUNO = ? AND F.TIPO = 'Feriado' "
				+ "AND CAST(F.DATA AS DATE) = ?", aluno, java.sql.Date.valueOf(d)) != null)) {
			d = d.plusDays(1);
		}
		r.addRow(aluno, d == null ? null : Timestamp.valueOf(d.atStartOfDay()));
		return r;
	}

	/** VB_OPCOES_INGRESSO(aluno, INOUT ano, semestre, ver_turno, ver_unidade_fisica, ver_curso, ver_curriculo,
	 *  progressaojarealizada, boleto_sem_aceite, imprime_contrato, contrato_sem_boleto, msg): the admission options of
	 *  the student's enrolment. A plain stand-in: no options are known (their table is not in the schema), so it answers
	 *  none: the values as they came and an empty message, on which every caller keeps its own values. */
	public static ResultSet vbOpcoesIngresso(Connection con, String aluno, BigDecimal ano, BigDecimal semestre, String verTurno,
			String verUnidade, String verCurso, String verCurriculo, String progressao, String boletoSemAceite,
			String imprimeContrato, String contratoSemBoleto, String msg) {
		return ProcedimentosBanco.linha("VNNVVVVVVVVV", aluno, ano, semestre, verTurno, verUnidade, verCurso, verCurriculo,
				progressao, boletoSemAceite, imprimeContrato, contratoSemBoleto, "");
	}

	/** PROC_EMAIL_AUTOM_CONFIRMA_INGRESSO(aluno, nome_compl, nome_compl_aluno, email_aluno, email_pai, email_mae,
	 *  email_outro_resp, curso, nome_curso, turno, nome_turno, curriculo, serie): queues in LY_EMAILS_BATCH (to be sent,
	 *  ENVIADA 'N') the mail confirming the student's admission, to each address given. */
	public static void procEmailAutomConfirmaIngresso(Connection con, String aluno, String nome, String nomeAluno,
			String emailAluno, String emailPai, String emailMae, String emailOutro, String curso, String nomeCurso, String turno,
			String nomeTurno, String curriculo, BigDecimal serie) throws SQLException {
		enfileiraEmail(con, aluno, "Confirmação de ingresso", "Prezado(a) " + nome + ", o ingresso de " + nomeAluno + " no curso "
				+ nomeCurso + ", turno " + nomeTurno + ", série " + serie + ", está confirmado.", emailAluno, emailPai, emailMae,
				emailOutro);
	}

	/** PROC_EMAIL_AUTOM_LISTA_ESPERA(the same 13 parameters): queues the mail telling that the student is on the waiting
	 *  list of the course, as PROC_EMAIL_AUTOM_CONFIRMA_INGRESSO does. */
	public static void procEmailAutomListaEspera(Connection con, String aluno, String nome, String nomeAluno,
			String emailAluno, String emailPai, String emailMae, String emailOutro, String curso, String nomeCurso, String turno,
			String nomeTurno, String curriculo, BigDecimal serie) throws SQLException {
		enfileiraEmail(con, aluno, "Lista de espera", "Prezado(a) " + nome + ", " + nomeAluno + " está na lista de espera do curso "
				+ nomeCurso + ", turno " + nomeTurno + ", série " + serie + ".", emailAluno, emailPai, emailMae, emailOutro);
	}

	private static void enfileiraEmail(Connection con, String aluno, String titulo, String mensagem, String... enderecos)
			throws SQLException {
		for (String para : enderecos) {
			if (para != null && !para.trim().isEmpty()) {
				executa(con, "INSERT INTO LY_EMAILS_BATCH (PESSOA, EMAIL_PARA, TITULO_SUBJECT, MENSAGEM, ENVIADA, DATA, E_DOCENTE) "
						+ "SELECT CAST(PESSOA AS VARCHAR), ?, ?, ?, 'N', CURRENT_TIMESTAMP, 'N' FROM LY_ALUNO WHERE ALUNO = ?", para.trim(),
						titulo, mensagem, aluno);
			}
		}
	}

	/** H2 reads OUT parameter i from column i of the one row returned: every parameter gets its column. */
	private static SimpleResultSet linha(Object[] valores) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 0; i < valores.length; i++)
			rs.addColumn("P" + (i + 1), valores[i] instanceof BigDecimal ? Types.DECIMAL : Types.VARCHAR, 4000, 0);
		rs.addRow(valores);
		return rs;
	}
}
