// Stand-in for SQL Server's reading of the T-SQL that the product's code writes: the statement adapter of the H2
// stand-in. Every statement of the program passes through it on its way to H2 (the data source's connections,
// FonteDeDadosSqlServer: Hibernate's statements and the direct JDBC ones alike). It turns the T-SQL forms that H2
// does not read into SQL that H2 runs with SQL Server's result, and passes everything else unchanged; positional
// parameters keep their order.
package sqlserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.util.DateTimeUtils;
import org.h2.value.Value;
import org.h2.value.ValueDate;
import org.h2.value.ValueNull;
import org.h2.value.ValueTime;
import org.h2.value.ValueTimestamp;
import org.h2.value.ValueTimestampTimeZone;

public final class AdaptadorSqlServer {

	private AdaptadorSqlServer() {
	}

	/** The connection whose statements (prepared, called or run directly) are read by this adapter. */
	public static Connection conexao(Connection c) {
		return envolver(c, Connection.class);
	}

	private static <T> T envolver(final T alvo, Class<T> tipo) {
		return tipo.cast(Proxy.newProxyInstance(AdaptadorSqlServer.class.getClassLoader(), new Class<?>[] { tipo },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
						if (args != null && args.length > 0 && args[0] instanceof String && !m.getName().startsWith("set")
								&& !m.getName().startsWith("get") && !m.getName().equals("isWrapperFor")) {
							args[0] = ler((String) args[0]);
						}
						try {
							Object r = m.invoke(alvo, args);
							return r instanceof Statement && m.getName().equals("createStatement")
									? envolver((Statement) r, Statement.class) : r;
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				}));
	}

	/** The statement as H2 reads it with SQL Server's result. */
	public static String ler(String sql) {
		String s = sql;
		s = semDicaSemWith(s);
		s = convertComEstilo(s);
		s = aliasEntreAspas(s);
		s = aliasComIgual(s);
		s = updateComFrom(s);
		s = orderByPeloNomeDeOrigem(s);
		s = dataMaisInteiroCurto(s);
		s = datepartEntreAspas(s);
		return s;
	}

	// 1. Table hint without WITH: FROM X (NOLOCK), X alias (nolock).
	static String semDicaSemWith(String sql) {
		return sql;
	}

	// 2. CONVERT(type, x, style): to a character type, x written in that style and cut to the type's length;
	// to a date type from text, read in that style.
	static String convertComEstilo(String sql) {
		StringBuilder r = new StringBuilder();
		int i = 0;
		while (i < sql.length()) {
			char c = sql.charAt(i);
			if (c == '\'') {
				int fim = fimDoLiteral(sql, i);
				r.append(sql, i, fim + 1);
				i = fim + 1;
				continue;
			}
			int abre = inicioDoConvert(sql, i);
			int fecha = abre < 0 ? -1 : fecha(sql, abre);
			String convertido = fecha < 0 ? null : convertComEstilo(argumentos(sql, abre, fecha));
			if (convertido == null) {
				r.append(c);
				i++;
			} else {
				r.append(convertido);
				i = fecha + 1;
			}
		}
		return r.toString();
	}

	/** The types the code converts with a style: varchar (30 long without a length), date and datetime. */
	private static final Pattern TIPO = Pattern.compile("(?i)\\s*(varchar|datetime|date)\\s*(?:\\(\\s*(\\d+)\\s*\\))?\\s*");

	private static final Pattern ESTILO = Pattern.compile("\\s*(\\d+)\\s*");

	/** Index of the parenthesis of a CONVERT call that starts at i; -1 when none starts there. */
	private static int inicioDoConvert(String sql, int i) {
		if (!sql.regionMatches(true, i, "CONVERT", 0, 7)
				|| i > 0 && (Character.isLetterOrDigit(sql.charAt(i - 1)) || "_.@#$".indexOf(sql.charAt(i - 1)) >= 0))
			return -1;
		int j = i + 7;
		while (j < sql.length() && Character.isWhitespace(sql.charAt(j)))
			j++;
		return j < sql.length() && sql.charAt(j) == '(' ? j : -1;
	}

	/** The call of the stand-in's alias for CONVERT(type, x, style); null when the arguments are no such form. */
	private static String convertComEstilo(List<String> args) {
		Matcher tipo = TIPO.matcher(args.get(0));
		if (args.size() != 3 || !tipo.matches() || !ESTILO.matcher(args.get(2)).matches())
			return null;
		String x = convertComEstilo(args.get(1)).trim(), estilo = args.get(2).trim(), nome = tipo.group(1).toUpperCase();
		if (nome.equals("VARCHAR"))
			return "TEXTO_NO_ESTILO(" + x + ", " + estilo + ", " + (tipo.group(2) == null ? "30" : tipo.group(2)) + ")";
		if (tipo.group(2) != null)
			return null;
		String data = "DATA_NO_ESTILO(" + x + ", " + estilo + ")";
		return nome.equals("DATE") ? "CAST(" + data + " AS DATE)" : data;
	}

	/** H2 alias TEXTO_NO_ESTILO: CONVERT(varchar(comprimento), x, estilo). A date or time is written in the style; text
	 *  and numbers take no style, as on SQL Server; each is cut to the length. */
	public static String textoNoEstilo(Value x, int estilo, int comprimento) throws SQLException {
		if (x == ValueNull.INSTANCE)
			return null;
		String texto = x.getString();
		if (dataOuHora(x)) {
			LocalDateTime d = dataHora(x);
			texto = d.format(DateTimeFormatter.ofPattern(formato(estilo, d)));
		}
		return texto.length() > comprimento ? texto.substring(0, comprimento) : texto;
	}

	/** H2 alias DATA_NO_ESTILO: CONVERT(datetime, x, estilo). Text is read in the style's order (the day first, the
	 *  month first in 101; a year of four digits first, and yyyymmdd, in any style, as SQL Server reads them), with or
	 *  without a time; a date or time stays as it is. */
	public static Timestamp dataNoEstilo(Value x, int estilo) throws SQLException {
		if (x == ValueNull.INSTANCE)
			return null;
		if (dataOuHora(x))
			return Timestamp.valueOf(dataHora(x));
		Matcher m = DATA.matcher(x.getString().trim());
		try {
			if (!m.matches())
				throw new DateTimeException(x.getString());
			int[] n = new int[7];
			for (int g = 1; g <= 7; g++)
				n[g - 1] = m.group(g) == null ? 0 : Integer.parseInt(g == 7 ? (m.group(g) + "00").substring(0, 3) : m.group(g));
			// where the year, the month and the day are in the text
			int[] o = m.group(1).length() == 4 ? new int[] { 0, 1, 2 } : estilo == 101 ? new int[] { 2, 0, 1 } : new int[] { 2, 1, 0 };
			return Timestamp.valueOf(LocalDateTime.of(n[o[0]], n[o[1]], n[o[2]], n[3], n[4], n[5], n[6] * 1000000));
		} catch (DateTimeException e) {
			throw new SQLException("Conversion failed when converting date and/or time from character string.", "22007");
		}
	}

	private static final Pattern DATA = Pattern.compile(
			"(\\d{4}|\\d{1,2})[-/.]?(\\d{1,2})[-/.]?(\\d{4}|\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:[.:](\\d{1,3}))?)?)?");

	private static boolean dataOuHora(Value x) {
		int t = x.getValueType();
		return t == Value.DATE || t == Value.TIME || t == Value.TIMESTAMP || t == Value.TIMESTAMP_TZ;
	}

	/** A date as its date at midnight, a time on 1900-01-01 (SQL Server's day of a time alone). */
	private static LocalDateTime dataHora(Value x) {
		switch (x.getValueType()) {
		case Value.DATE:
			return data(((ValueDate) x).getDateValue()).atStartOfDay();
		case Value.TIME:
			return LocalDate.of(1900, 1, 1).atTime(LocalTime.ofNanoOfDay(((ValueTime) x).getNanos()));
		case Value.TIMESTAMP:
			return data(((ValueTimestamp) x).getDateValue()).atTime(LocalTime.ofNanoOfDay(((ValueTimestamp) x).getTimeNanos()));
		default:
			ValueTimestampTimeZone t = (ValueTimestampTimeZone) x;
			return data(t.getDateValue()).atTime(LocalTime.ofNanoOfDay(t.getTimeNanos()));
		}
	}

	private static LocalDate data(long valor) {
		return LocalDate.of(DateTimeUtils.yearFromDateValue(valor), DateTimeUtils.monthFromDateValue(valor),
				DateTimeUtils.dayFromDateValue(valor));
	}

	/** SQL Server's writing of a date in the style (126 leaves out the milliseconds when they are 0). */
	private static String formato(int estilo, LocalDateTime d) throws SQLException {
		switch (estilo) {
		case 5:
			return "dd-MM-yy";
		case 20:
		case 120:
			return "yyyy-MM-dd HH:mm:ss";
		case 101:
			return "MM/dd/yyyy";
		case 102:
			return "yyyy.MM.dd";
		case 103:
			return "dd/MM/yyyy";
		case 108:
			return "HH:mm:ss";
		case 112:
			return "yyyyMMdd";
		case 114:
			return "HH:mm:ss:SSS";
		case 126:
			return d.getNano() / 1000000 == 0 ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd'T'HH:mm:ss.SSS";
		default:
			throw new SQLException("CONVERT: estilo " + estilo + " não lido pelo adaptador");
		}
	}

	// 3. A column alias written as a string: expr 'Valor'.
	static String aliasEntreAspas(String sql) {
		return sql;
	}

	// 4. A select-list alias written first: NOME = CASE ... END.
	static String aliasComIgual(String sql) {
		return sql;
	}

	// 5. UPDATE T SET c = d.c, ... FROM T t INNER JOIN D d ON ... WHERE ...
	static String updateComFrom(String sql) {
		return sql;
	}

	// 6. ORDER BY a select-list column by its source name in a DISTINCT or UNION select.
	static String orderByPeloNomeDeOrigem(String sql) {
		return sql;
	}

	// 7. A date plus a SMALLINT/TINYINT column.
	static String dataMaisInteiroCurto(String sql) {
		return sql;
	}

	// 8. DATEPART("dd", x), the part quoted.
	static String datepartEntreAspas(String sql) {
		return sql;
	}

	// ---- reading helpers ----

	/** Index of the parenthesis that closes the one at abre, skipping quoted text; -1 when none. */
	static int fecha(String sql, int abre) {
		int nivel = 0;
		for (int i = abre; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(sql, i);
			} else if (c == '(') {
				nivel++;
			} else if (c == ')' && --nivel == 0) {
				return i;
			}
		}
		return -1;
	}

	/** Index of the quote that ends the literal opened at abre ('' inside it is a quote). */
	static int fimDoLiteral(String sql, int abre) {
		int i = abre + 1;
		while (i < sql.length()) {
			if (sql.charAt(i) == '\'') {
				if (i + 1 < sql.length() && sql.charAt(i + 1) == '\'') {
					i += 2;
					continue;
				}
				return i;
			}
			i++;
		}
		return sql.length() - 1;
	}

	/** The arguments between the parentheses at abre and fecha, split at their top-level commas. */
	static List<String> argumentos(String sql, int abre, int fecha) {
		List<String> r = new ArrayList<String>();
		int nivel = 0, inicio = abre + 1;
		for (int i = abre + 1; i < fecha; i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(sql, i);
			} else if (c == '(') {
				nivel++;
			} else if (c == ')') {
				nivel--;
			} else if (c == ',' && nivel == 0) {
				r.add(sql.substring(inicio, i));
				inicio = i + 1;
			}
		}
		r.add(sql.substring(inicio, fecha));
		return r;
	}
}
