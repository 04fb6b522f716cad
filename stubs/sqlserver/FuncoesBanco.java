// Stand-in for the dbo. scalar functions of the product's SQL Server database (H2 aliases) that the jobs' SQL calls:
// conversions (IS_NUMERIC, TO_NUMBER, TO_VARCHAR, OBTEM_HORA), document masks (FN_FORMATANUMEROCPF/CNPJ), bank slips
// (FN_PERMITE_IMPRESSAO_BOLETO, FN_DIA_UTIL), course offers (FN_OFERTA_PERMITE_INTERESSE, FN_OPCAO_PERMITE_COMPRA,
// FN_OPCAO_TEM_VAGAS, FN_CALCULA_PCT_DESC_OPCAO) and a teacher's hours in a month (HORAS_DOCENTE_HOR_AULA,
// HORAS_DOCENTE_AGENDA, HORAS_DOCENTE_ATIVIDADES), each worked out on the stand-in's tables; beside them SQL Server's
// own STR, which H2 lacks (and ISNUMERIC, which is IS_NUMERIC's rule). Registered in src/main/resources/import.sql.
package sqlserver;

import static sqlserver.ProcedimentosBanco.prepara;
import static sqlserver.ProcedimentosBanco.primeiro;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FuncoesBanco {

	private FuncoesBanco() {
	}

	/** dbo.is_numeric(s): 1 when the text is a number (a comma taken as the decimal point), else 0. */
	public static int isNumeric(String s) {
		// Unlike SQL Server's ISNUMERIC, which gives 1 for text such as '$', '+' or '-', this
		// gives 0 for them because BigDecimal does not parse them; '1e3' parses and gives 1, as it
		// does in SQL Server.
		return toNumber(s) == null ? 0 : 1;
	}

	/** dbo.to_number(s): the number the text holds (a comma taken as the decimal point); null when it holds none. */
	public static BigDecimal toNumber(String s) {
		try {
			return s == null ? null : new BigDecimal(s.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** dbo.to_varchar(x): the value as text. */
	public static String toVarchar(String s) {
		return s;
	}

	/** dbo.OBTEM_HORA(d): the time of day of a date-time, so that times of different dates compare. */
	public static Time obtemHora(Timestamp t) {
		return t == null ? null : Time.valueOf(t.toLocalDateTime().toLocalTime().withNano(0));
	}

	/** STR(n): the number rounded to a whole one, right-justified in 10 characters; asterisks where it does not fit. */
	public static String str(BigDecimal n) {
		// This is only the one-argument form: SQL Server's STR also takes a length and a number of
		// decimals, which this method has no parameters for, so here the result is always 10
		// characters with no decimals.
		String s = n == null ? null : n.setScale(0, RoundingMode.HALF_UP).toPlainString();
		return s == null ? null : s.length() > 10 ? "**********" : String.format("%10s", s);
	}

	/** dbo.fn_FormataNumeroCPF(cpf): the CPF's 11 digits as 999.999.999-99; other text as it came. */
	public static String fnFormataNumeroCpf(String cpf) {
		return mascara(cpf, "(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4", 11);
	}

	/** dbo.fn_FormataNumeroCNPJ(cnpj): the CNPJ's 14 digits as 99.999.999/9999-99; other text as it came. */
	public static String fnFormataNumeroCnpj(String cnpj) {
		return mascara(cnpj, "(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5", 14);
	}

	private static String mascara(String s, String grupos, String formato, int digitos) {
		String d = s == null ? null : s.replaceAll("\\D", "");
		return d == null || d.length() != digitos ? s : d.replaceAll(grupos, formato);
	}

	/** dbo.fn_Permite_Impressao_Boleto(banco, agencia, conta, carteira, data_registro): 'S' once the bank has registered
	 *  the slip (its registration date is set), else 'N' ("Boleto ainda não registrado"). */
	public static String fnPermiteImpressaoBoleto(BigDecimal banco, String agencia, String conta, String carteira, Timestamp registro) {
		return registro == null ? "N" : "S";
	}

	/** dbo.fn_Dia_Util(cobranca, data): the due date moved to the next working day: not a Saturday or Sunday, nor a
	 *  holiday (LY_FERIADO, type 'Feriado') of the shift of the charge's student. */
	public static Timestamp fnDiaUtil(Connection con, BigDecimal cobranca, Timestamp data) throws SQLException {
		if (data == null) {
			return null;
		}
		LocalDate d = data.toLocalDateTime().toLocalDate();
		while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || primeiro(con, "SELECT 1 FROM LY_FERIADO F "
				+ "JOIN LY_ALUNO A ON A.TURNO = F.TURNO JOIN LY_COBRANCA C ON C.ALUNO = A.ALUNO WHERE C.COBRANCA = ? "
				+ "AND F.TIPO = 'Feriado' AND CAST(F.DATA AS DATE) = ?", cobranca, java.sql.Date.valueOf(d)) != null) {
			d = d.plusDays(1);
		}
		return Timestamp.valueOf(d.atStartOfDay());
	}

	/** dbo.FN_OFERTA_PERMITE_INTERESSE(oferta): 'S' while the offer takes expressions of interest, today within its
	 *  interest period DTINI_INTERESSE..DTFIM_INTERESSE (open-ended without an end), else 'N'. */
	public static String fnOfertaPermiteInteresse(Connection con, BigDecimal oferta) throws SQLException {
		return primeiro(con, "SELECT 1 FROM LY_OFERTA_CURSO WHERE OFERTA_DE_CURSO = ? AND CAST(DTINI_INTERESSE AS DATE) <= CURRENT_DATE "
				+ "AND (DTFIM_INTERESSE IS NULL OR CAST(DTFIM_INTERESSE AS DATE) >= CURRENT_DATE)", oferta) == null ? "N" : "S";
	}

	/** dbo.FN_OPCAO_PERMITE_COMPRA(opcao): 'S' while the option's offer is on sale, today within DTINI..DTFIM (a bound
	 *  not set leaves that side open), else 'N'. */
	public static String fnOpcaoPermiteCompra(Connection con, BigDecimal opcao) throws SQLException {
		return primeiro(con, "SELECT 1 FROM LY_OPCOES_OFERTA O JOIN LY_OFERTA_CURSO OC ON OC.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO "
				+ "WHERE O.ID_OPCOES_OFERTA = ? AND (OC.DTINI IS NULL OR CAST(OC.DTINI AS DATE) <= CURRENT_DATE) "
				+ "AND (OC.DTFIM IS NULL OR CAST(OC.DTFIM AS DATE) >= CURRENT_DATE)", opcao) == null ? "N" : "S";
	}

	/** dbo.FN_OPCAO_TEM_VAGAS(opcao): 'S' while the option's class has places left, its NUM_ALUNOS above its enrolments
	 *  that hold a place (all but Cancelado, Dispensado, Espera, Trancado); a class without a limit has places. */
	public static String fnOpcaoTemVagas(Connection con, BigDecimal opcao) throws SQLException {
		return primeiro(con, "SELECT 1 FROM LY_OPCOES_OFERTA O JOIN LY_TURMA T ON T.DISCIPLINA = O.DISCIPLINA AND T.TURMA = O.TURMA "
				+ "AND T.ANO = O.ANO AND T.SEMESTRE = O.SEMESTRE WHERE O.ID_OPCOES_OFERTA = ? AND (T.NUM_ALUNOS IS NULL OR T.NUM_ALUNOS > "
				+ "(SELECT COUNT(*) FROM LY_MATRICULA M WHERE M.DISCIPLINA = T.DISCIPLINA AND M.TURMA = T.TURMA AND M.ANO = T.ANO "
				+ "AND M.SEMESTRE = T.SEMESTRE AND M.SIT_MATRICULA NOT IN ('Cancelado', 'Dispensado', 'Espera', 'Trancado')))", opcao) == null ? "N" : "S";
	}

	/** dbo.FN_CALCULA_PCT_DESC_OPCAO(opcao): the discount, in percent of the offer's cash price, of the scholarships the
	 *  option's offer grants today (LY_OFERTA_BOLSAS within DTINI_OFERTA..DTFIM_OFERTA): a 'Percentual' one counts its
	 *  VALOR, a 'Valor' one its VALOR over the cash price; at most 100, 0 without any. */
	public static BigDecimal fnCalculaPctDescOpcao(Connection con, BigDecimal opcao) throws SQLException {
		Object pct = primeiro(con, "SELECT SUM(CASE WHEN B.PERC_VALOR = 'Percentual' THEN B.VALOR ELSE B.VALOR * 100 / "
				+ "NULLIF(OC.VALOR_A_VISTA_ESTIMADO, 0) END) FROM LY_OPCOES_OFERTA O JOIN LY_OFERTA_CURSO OC ON OC.OFERTA_DE_CURSO = "
				+ "O.OFERTA_DE_CURSO JOIN LY_OFERTA_BOLSAS B ON B.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO WHERE O.ID_OPCOES_OFERTA = ? "
				+ "AND (B.DTINI_OFERTA IS NULL OR CAST(B.DTINI_OFERTA AS DATE) <= CURRENT_DATE) "
				+ "AND (B.DTFIM_OFERTA IS NULL OR CAST(B.DTFIM_OFERTA AS DATE) >= CURRENT_DATE)", opcao);
		return pct == null ? BigDecimal.ZERO : new BigDecimal(pct.toString()).min(BigDecimal.valueOf(100));
	}

	/** dbo.HORAS_DOCENTE_HOR_AULA(num_func, ano, mes): the teacher's hours of class in the month by the timetable: each
	 *  weekly lesson of LY_AULA_DOCENTE (within its DATA_INICIO..DATA_FIM) on each of its weekdays in the month (day 1 is
	 *  Sunday), for the length of its LY_HOR_AULA slot. */
	public static BigDecimal horasDocenteHorAula(Connection con, BigDecimal numFunc, int ano, int mes) throws SQLException {
		return horasSemanais(con, ano, mes, "SELECT AD.DIA_SEMANA, AD.DATA_INICIO, AD.DATA_FIM, H.HORAINI_AULA, H.HORAFIM_AULA "
				+ "FROM LY_AULA_DOCENTE AD JOIN LY_HOR_AULA H ON H.TURNO = AD.TURNO AND H.FACULDADE = AD.FACULDADE AND H.DIA_SEMANA = "
				+ "AD.DIA_SEMANA AND H.AULA = AD.AULA AND H.DISCIPLINA = AD.DISCIPLINA AND H.TURMA = AD.TURMA AND H.ANO = AD.ANO "
				+ "AND H.SEMESTRE = AD.SEMESTRE WHERE AD.NUM_FUNC = ?", numFunc);
	}

	/** dbo.HORAS_DOCENTE_ATIVIDADES(num_func, ano, mes, atividade): the teacher's hours of other activities in the month:
	 *  each weekly slot of LY_DOCENTE_ATIVIDADES_HORARIOS (of the activity type given, all without one) on each of its
	 *  weekdays in the month within DATA_INI..DATA_FIM. */
	public static BigDecimal horasDocenteAtividades(Connection con, BigDecimal numFunc, int ano, int mes, BigDecimal atividade)
			throws SQLException {
		return horasSemanais(con, ano, mes, "SELECT DIA_SEMANA, DATA_INI, DATA_FIM, HORA_INICIO, HORA_FIM FROM "
				+ "LY_DOCENTE_ATIVIDADES_HORARIOS WHERE NUM_FUNC = ? AND (CAST(? AS INT) IS NULL OR CODATIV_DOCEN = ?)",
				numFunc, atividade, atividade);
	}

	/** dbo.HORAS_DOCENTE_AGENDA(num_func, ano, mes): the teacher's hours of the lessons of the agenda (LY_AGENDA) dated
	 *  in the month, not cancelled; a substituted lesson counts for the substitute. */
	public static BigDecimal horasDocenteAgenda(Connection con, BigDecimal numFunc, int ano, int mes) throws SQLException {
		long minutos = 0;
		PreparedStatement ps = prepara(con, "SELECT HORA_INICIO, HORA_FIM FROM LY_AGENDA WHERE COALESCE(NUM_FUNC_SUBST, NUM_FUNC) = ? "
				+ "AND YEAR(DATA) = ? AND MONTH(DATA) = ? AND (CANCELADA IS NULL OR CANCELADA <> 'S')", numFunc, ano, mes);
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				minutos += minutos(rs.getTimestamp(1), rs.getTimestamp(2));
			}
		} finally {
			ps.close();
		}
		return horas(minutos);
	}

	/** Hours of weekly slots (columns: weekday, first date, last date, start, end) over the days of the month. */
	private static BigDecimal horasSemanais(Connection con, int ano, int mes, String sql, Object... params) throws SQLException {
		long minutos = 0;
		PreparedStatement ps = prepara(con, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Timestamp ini = rs.getTimestamp(2), fim = rs.getTimestamp(3);
				for (LocalDate d = LocalDate.of(ano, mes, 1); d.getMonthValue() == mes; d = d.plusDays(1)) {
					if (d.getDayOfWeek().getValue() % 7 + 1 == rs.getInt(1) && (ini == null || !d.isBefore(ini.toLocalDateTime().toLocalDate()))
							&& (fim == null || !d.isAfter(fim.toLocalDateTime().toLocalDate()))) {
						minutos += minutos(rs.getTimestamp(4), rs.getTimestamp(5));
					}
				}
			}
		} finally {
			ps.close();
		}
		return horas(minutos);
	}

	/** dbo.BUSCA_DESCRICAO(aluno, mes, ano): the description of the student's monthly charge (NUM_COBRANCA 1) of that
	 *  month and year: the descriptions of its debits (LY_LANC_DEBITO, else their entry code's), in item order, each
	 *  once, joined by ", "; null without any. */
	public static String buscaDescricao(Connection con, String aluno, int mes, int ano) throws SQLException {
		return descricoes(con, "SELECT COALESCE(D.DESCRICAO, CL.DESCRICAO) FROM LY_COBRANCA C JOIN LY_ITEM_LANC I ON I.COBRANCA = "
				+ "C.COBRANCA JOIN LY_LANC_DEBITO D ON D.LANC_DEB = I.LANC_DEB LEFT JOIN LY_COD_LANC CL ON CL.CODIGO_LANC = D.CODIGO_LANC "
				+ "WHERE C.ALUNO = ? AND C.MES = ? AND C.ANO = ? AND C.NUM_COBRANCA = 1 ORDER BY C.COBRANCA, I.ITEMCOBRANCA", aluno, mes, ano);
	}

	/** dbo.BUSCA_DESCRICAO_SERVICO(cobranca): the services charged in the charge: for each debit of its items, the
	 *  service requested (LY_ITENS_SOLICIT_SERV of the debit, LY_TABELA_SERVICOS), else the debit's own description
	 *  (else its entry code's), in item order, each once, joined by ", "; null without any. */
	public static String buscaDescricaoServico(Connection con, BigDecimal cobranca) throws SQLException {
		return descricoes(con, "SELECT COALESCE(TS.DESCRICAO, D.DESCRICAO, CL.DESCRICAO) FROM LY_ITEM_LANC I JOIN LY_LANC_DEBITO D "
				+ "ON D.LANC_DEB = I.LANC_DEB LEFT JOIN LY_ITENS_SOLICIT_SERV S ON S.LANC_DEB = D.LANC_DEB LEFT JOIN LY_TABELA_SERVICOS TS "
				+ "ON TS.SERVICO = S.SERVICO LEFT JOIN LY_COD_LANC CL ON CL.CODIGO_LANC = D.CODIGO_LANC WHERE I.COBRANCA = ? "
				+ "ORDER BY I.ITEMCOBRANCA", cobranca);
	}

	/** The texts of the query's first column, each once, joined by ", "; null without any. */
	private static String descricoes(Connection con, String sql, Object... params) throws SQLException {
		Set<String> textos = new LinkedHashSet<String>();
		PreparedStatement ps = prepara(con, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				if (rs.getString(1) != null) {
					textos.add(rs.getString(1));
				}
			}
		} finally {
			ps.close();
		}
		return textos.isEmpty() ? null : String.join(", ", textos);
	}

	private static long minutos(Timestamp inicio, Timestamp fim) {
		return inicio == null || fim == null ? 0
				: Duration.between(inicio.toLocalDateTime().toLocalTime(), fim.toLocalDateTime().toLocalTime()).toMinutes();
	}

	private static BigDecimal horas(long minutos) {
		return BigDecimal.valueOf(minutos).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
	}
}
