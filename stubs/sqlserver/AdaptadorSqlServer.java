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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.Normalizer;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.util.DateTimeUtils;
import org.h2.value.DataType;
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
							args[0] = ler((String) args[0],
									alvo instanceof Connection ? (Connection) alvo : ((Statement) alvo).getConnection());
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

	/** The statement as H2 reads it with SQL Server's result (the column types it needs read on the connection c). */
	static String ler(String sql, Connection c) {
		String s = sql;
		s = semDicaSemWith(s);
		s = convertComEstilo(s);
		s = aliasEntreAspas(s);
		s = aliasComIgual(s);
		s = updateComFrom(s);
		s = orderByPeloNomeDeOrigem(s);
		s = dataMaisInteiroCurto(s, c);
		s = datepartEntreAspas(s);
		s = castComoFloat(s);
		s = likeSemAcento(s);
		s = numeroLike(s, c);
		s = iif(s);
		s = substringAntesDoInicio(s);
		s = convertVarcharSemComprimento(s);
		s = insertSemColunas(s, c);
		s = zeroComoData(s);
		s = dataMenosDataComparada(s, c);
		s = contagemInteira(s);
		return s;
	}

	// 1. Table hint without WITH: FROM X (NOLOCK), X alias (nolock).
	static String semDicaSemWith(String sql) {
		// A hint only chooses the locks the read takes, so the rows read are the same without it: the hint in
		// parentheses after a table or its alias (not after WITH, which H2 reads itself) is dropped.
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(sql, i);
			} else if (c == '(') {
				int f = sql.indexOf(')', i);
				if (f > 0 && DICAS_SEM_WITH.contains(sql.substring(i + 1, f).trim().toUpperCase())
						&& depoisDeTabela(sql, i)) {
					r.append(sql, copiado, i);
					if (f + 1 < sql.length() && !Character.isWhitespace(sql.charAt(f + 1)))
						r.append(' ');
					copiado = f + 1;
					i = f;
				}
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
	}

	/** The hints SQL Server takes without WITH, each alone in its parentheses. */
	private static final List<String> DICAS_SEM_WITH = Arrays.asList("NOLOCK", "READUNCOMMITTED", "UPDLOCK",
			"REPEATABLEREAD", "SERIALIZABLE", "READCOMMITTED", "TABLOCK", "TABLOCKX", "PAGLOCK", "ROWLOCK", "NOWAIT",
			"READPAST", "XLOCK", "SNAPSHOT", "NOEXPAND");

	/** Whether the parenthesis at abre follows a table of FROM, JOIN or a comma, by its name or alias (not WITH). */
	private static boolean depoisDeTabela(String sql, int abre) {
		return TABELA_ANTES.matcher(sql.substring(Math.max(0, abre - 300), abre)).find();
	}

	private static final Pattern TABELA_ANTES = Pattern.compile("(?i)(?:\\bFROM|\\bJOIN|\\bUPDATE|\\bINTO|,)\\s+"
			+ "[\\w.\\[\\]\"]+(?:\\s+(?:AS\\s+)?(?!WITH\\s*$)[\\w\\[\\]\"]+)?\\s*$");

	// 2. CONVERT(type, x, style): to a character type, x written in that style and cut to the type's length;
	// to a date type from text, read in that style.
	static String convertComEstilo(String sql) {
		return trocarChamadas(sql, "CONVERT", AdaptadorSqlServer::convertComEstilo);
	}

	/** The types the code converts with a style: varchar (30 long without a length), date and datetime. */
	private static final Pattern TIPO = Pattern.compile("(?i)\\s*(varchar|datetime|date)\\s*(?:\\(\\s*(\\d+)\\s*\\))?\\s*");

	private static final Pattern ESTILO = Pattern.compile("\\s*(\\d+)\\s*");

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
		// Every value is cut to the length here, while SQL Server writes an int too long for it as
		// *: CONVERT(varchar(2), 123) gives * there and 12 here.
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
		// Text outside this pattern fails here, such as a time alone (14:30), a month by name or
		// AM/PM. SQL Server reads all of these, and it puts a time alone on 1900-01-01.
		Matcher m = DATA.matcher(x.getString().trim());
		try {
			if (!m.matches())
				throw new DateTimeException(x.getString());
			int[] n = new int[7];
			for (int g = 1; g <= 7; g++)
				n[g - 1] = m.group(g) == null ? 0 : Integer.parseInt(g == 7 ? (m.group(g) + "00").substring(0, 3) : m.group(g));
			// where the year, the month and the day are in the text
			int[] o = m.group(1).length() == 4 ? new int[] { 0, 1, 2 } : estilo == 101 ? new int[] { 2, 0, 1 } : new int[] { 2, 1, 0 };
			// Milliseconds are kept as read, while SQL Server's datetime rounds them to steps of
			// .000, .003 and .007, so .005 becomes .007.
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
			// SQL Server has more styles than this switch reads, and each of those throws here.
			throw new SQLException("CONVERT: estilo " + estilo + " não lido pelo adaptador");
		}
	}

	// 3. A column alias written as a string: expr 'Valor', expr AS 'Valor'. In a select list, a literal right after a
	// finished expression (a name, a value, a parameter, a closing parenthesis, END) or after AS, and ending the item,
	// is the column's label: read as the quoted name "Valor", whose label H2 gives as written, as SQL Server does. A
	// literal after an operator, a comma, a parenthesis or a keyword (= 'S', IN ('A','B'), THEN 'x' ELSE 'y', 'a' + 'b')
	// is a value and stays.
	static String aliasEntreAspas(String sql) {
		if (sql.indexOf('\'') < 0) {
			return sql;
		}
		StringBuilder r = new StringBuilder(sql.length());
		// per parenthesis level: {in a select list, at the start of a select item}
		List<boolean[]> niveis = new ArrayList<boolean[]>();
		niveis.add(new boolean[2]);
		String anterior = "";
		int copiado = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			boolean[] nivel = niveis.get(niveis.size() - 1);
			String token;
			if (Character.isWhitespace(c)) {
				continue;
			} else if (c == '\'') {
				int fim = fimDoLiteral(sql, i);
				if (nivel[0] && !nivel[1] && fim > i + 1 && terminaExpressao(anterior) && !(anterior.equals("N") && i > 0
						&& Character.toUpperCase(sql.charAt(i - 1)) == 'N') && terminaItem(sql, fim + 1)) {
					r.append(sql, copiado, i).append('"').append(sql.substring(i + 1, fim).replace("''", "'").replace("\"", "\"\""))
							.append('"');
					copiado = fim + 1;
				}
				token = "'";
				i = fim;
			} else if (c == '"' || c == '[') {
				int fim = sql.indexOf(c == '"' ? '"' : ']', i + 1);
				i = fim < 0 ? sql.length() - 1 : fim;
				token = "\"";
			} else if (Character.isLetterOrDigit(c) || c == '_' || c == '@' || c == '#') {
				int fim = fimDaPalavra(sql, i);
				token = sql.substring(i, fim).toUpperCase();
				i = fim - 1;
			} else {
				token = String.valueOf(c);
			}
			if (token.equals("SELECT")) {
				nivel[0] = nivel[1] = true;
			} else if (nivel[0] && nivel[1] && (token.equals("DISTINCT") || token.equals("ALL"))) {
				continue;
			} else if (nivel[0] && nivel[1] && token.equals("TOP")) {
				// TOP n or TOP (n): its count is no select item
				int j = i + 1;
				while (j < sql.length() && Character.isWhitespace(sql.charAt(j))) {
					j++;
				}
				i = j < sql.length() && sql.charAt(j) == '(' ? fecha(sql, j) : fimDaPalavra(sql, j) - 1;
				if (i < 0) {
					break;
				}
				continue;
			} else if (Arrays.asList(FIM_DA_LISTA).contains(token)) {
				nivel[0] = false;
			} else if (token.equals(",")) {
				nivel[1] = true;
			} else if (token.equals("(")) {
				nivel[1] = false;
				niveis.add(new boolean[2]);
			} else if (token.equals(")")) {
				if (niveis.size() > 1) {
					niveis.remove(niveis.size() - 1);
				}
			} else {
				nivel[1] = false;
			}
			anterior = token;
		}
		return copiado == 0 ? sql : r.append(sql, copiado, sql.length()).toString();
	}

	/** Keywords after which a literal is a value, not a label. */
	private static final List<String> ANTES_DE_VALOR = Arrays.asList("SELECT", "DISTINCT", "ALL", "TOP", "AND", "OR", "NOT", "CASE",
			"WHEN", "THEN", "ELSE", "LIKE", "IN", "IS", "BETWEEN", "ESCAPE", "EXISTS", "ANY", "SOME", "COLLATE", "RETURN", "PRINT",
			"EXEC", "EXECUTE");

	/** Whether the token before a literal ends an expression (or is AS), so that the literal is a label. */
	private static boolean terminaExpressao(String anterior) {
		char c = anterior.isEmpty() ? ' ' : anterior.charAt(0);
		return c == ')' || c == '\'' || c == '"' || c == '?' || (Character.isLetterOrDigit(c) || c == '_' || c == '@' || c == '#')
				&& !ANTES_DE_VALOR.contains(anterior);
	}

	/** Whether what follows the literal at inicio ends the select item: a comma, a closing parenthesis, the end, or a
	 *  keyword that ends the list. */
	private static boolean terminaItem(String sql, int inicio) {
		int i = inicio;
		while (i < sql.length() && Character.isWhitespace(sql.charAt(i))) {
			i++;
		}
		if (i == sql.length() || sql.charAt(i) == ',' || sql.charAt(i) == ')' || sql.charAt(i) == ';') {
			return true;
		}
		return Arrays.asList(FIM_DA_LISTA).contains(sql.substring(i, fimDaPalavra(sql, i)).toUpperCase());
	}

	/** Index after the name or number that starts at inicio. */
	private static int fimDaPalavra(String sql, int inicio) {
		int i = inicio;
		while (i < sql.length() && (Character.isLetterOrDigit(sql.charAt(i)) || "_@#$.".indexOf(sql.charAt(i)) >= 0)) {
			i++;
		}
		return i;
	}

	// 4. A select-list alias written first: NOME = CASE ... END.
	// In a SELECT list (not in a condition) "alias = expr" names the item: read as "expr AS alias". The selects are
	// read from the last, so that a rewritten item does not move the ones still to read.
	static String aliasComIgual(String sql) {
		String s = sql;
		List<Integer> selects = palavras(s, "SELECT");
		for (int k = selects.size() - 1; k >= 0; k--) {
			List<int[]> itens = itensDoSelect(s, selects.get(k) + 6);
			for (int j = itens.size() - 1; j >= 0; j--) {
				int a = j == 0 ? semInicioDoSelect(s, itens.get(j)[0]) : itens.get(j)[0], b = itens.get(j)[1];
				Matcher m = ITEM_COM_IGUAL.matcher(s).region(a, b);
				if (m.lookingAt()) {
					String expr = s.substring(m.end(), b);
					String fim = expr.substring(expr.replaceAll("\\s+$", "").length());
					s = s.substring(0, m.start(1)) + expr.trim() + " AS " + m.group(1) + fim + s.substring(b);
				}
			}
		}
		return s;
	}

	private static final Pattern ITEM_COM_IGUAL = Pattern.compile("\\s*(\\[[^\\]]+\\]|[A-Za-z_][A-Za-z_0-9]*)\\s*=(?![=<>])");

	/** The items of the select list that starts at inicio (after SELECT): [start, end) of each, at its top level. */
	private static List<int[]> itensDoSelect(String s, int inicio) {
		return itens(s, inicio, FIM_DA_LISTA);
	}

	/** The items of the list that starts at inicio, to a keyword of fim at its top level: [start, end) of each. */
	private static List<int[]> itens(String s, int inicio, String[] fim) {
		List<int[]> r = new ArrayList<int[]>();
		int nivel = 0, a = inicio, i = inicio;
		for (; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(s, i);
			} else if (c == '(') {
				nivel++;
			} else if (c == ')' && --nivel < 0 || c == ';') {
				break;
			} else if (nivel == 0 && c == ',') {
				r.add(new int[] { a, i });
				a = i + 1;
			} else if (nivel == 0 && palavraEm(s, i, fim) != null) {
				break;
			}
		}
		r.add(new int[] { a, i });
		return r;
	}

	/** Keywords that end a select list. */
	private static final String[] FIM_DA_LISTA = { "FROM", "INTO", "WHERE", "GROUP", "HAVING", "ORDER", "UNION", "EXCEPT",
			"INTERSECT", "OPTION", "FOR" };

	/** Where the first item of a select list starts, past DISTINCT/ALL and TOP n. */
	private static int semInicioDoSelect(String s, int a) {
		Matcher m = INICIO_DO_SELECT.matcher(s).region(a, s.length());
		return m.lookingAt() ? m.end() : a;
	}

	private static final Pattern INICIO_DO_SELECT = Pattern.compile(
			"(?i)\\s*(?:(?:DISTINCT|ALL)\\b)?\\s*(?:TOP\\s*(?:\\(\\s*[^)]*\\)|\\d+|\\?)(?:\\s+PERCENT\\b)?(?:\\s+WITH\\s+TIES\\b)?)?");

	// 5. UPDATE T SET c = d.c, ... FROM T t INNER JOIN D d ON ... WHERE ...
	// Read as MERGE INTO T USING (the FROM ... WHERE, selecting each target row's _ROWID_ and the values of the SET in
	// their order) ON the _ROWID_: the SET's parameters come first, then those of the FROM and WHERE, as written. The
	// target is the FROM's table of that alias, or that table (unaliased, or its one reference), or else it joins the
	// FROM, as in SQL Server. A target row met by more than one row of the FROM takes its first one (SQL Server takes
	// one of them), and a bare parameter takes the type of the column it sets.
	static String updateComFrom(String sql) {
		Matcher m = UPDATE_SET.matcher(sql);
		if (!m.lookingAt()) {
			return sql;
		}
		int from = noNivel(sql, m.end(), "FROM");
		if (from < 0) {
			return sql;
		}
		int where = noNivel(sql, from, "WHERE");
		String fonte = sql.substring(from + 4, where < 0 ? sql.length() : where);
		String resto = where < 0 ? "" : sql.substring(where);
		String alvo = m.group(1), nomeAlvo = nomeSimples(alvo), tabela = alvo, q = null, semAlias = null, comAlias = null;
		int referencias = 0;
		for (String[] t : tabelasDoFrom(fonte)) {
			if (q == null && t[1] != null && t[1].equalsIgnoreCase(nomeAlvo)) {
				q = t[1];
				tabela = t[0];
			}
			if (nomeSimples(t[0]).equalsIgnoreCase(nomeAlvo)) {
				referencias++;
				semAlias = t[1] == null ? t[0] : semAlias;
				comAlias = t[1] == null ? comAlias : t[1];
			}
		}
		if (q == null) {
			q = semAlias != null ? semAlias : referencias == 1 ? comAlias : null;
		}
		if (q == null) {
			q = alvo;
			fonte = " " + alvo + "," + fonte;
		}
		StringBuilder valores = new StringBuilder(), sets = new StringBuilder();
		List<String> atribuicoes = argumentos(sql, m.end() - 1, from);
		for (int i = 0; i < atribuicoes.size(); i++) {
			String a = atribuicoes.get(i);
			int igual = igualNoNivel(a);
			String coluna = a.substring(0, igual).trim(), expr = a.substring(igual + 1).trim();
			coluna = coluna.substring(coluna.lastIndexOf('.') + 1);
			if (expr.equals("?")) {
				expr = "CASE WHEN 1 = 0 THEN " + q + "." + coluna + " ELSE ? END";
			}
			valores.append(", ").append(expr).append(" V").append(i).append('_');
			sets.append(i == 0 ? "" : ", ").append(coluna).append(" = FONTE_.V").append(i).append('_');
		}
		return "MERGE INTO " + tabela + " ALVO_ USING (SELECT * FROM (SELECT " + q + "._ROWID_ LINHA_" + valores
				+ ", ROW_NUMBER() OVER (PARTITION BY " + q + "._ROWID_) ORDEM_ FROM" + fonte + resto
				+ ") LINHAS_ WHERE ORDEM_ = 1) FONTE_ ON (ALVO_._ROWID_ = FONTE_.LINHA_) WHEN MATCHED THEN UPDATE SET " + sets;
	}

	private static final String NOME = "(?:\\[[^\\]]+\\]|[A-Za-z_@#][A-Za-z_0-9@#$]*)";

	private static final Pattern UPDATE_SET = Pattern.compile("(?is)\\s*UPDATE\\s+(" + NOME + "(?:\\s*\\.\\s*" + NOME
			+ ")*)\\s+SET\\s");

	/** The table references of a FROM clause, each {table, alias or null}. */
	private static List<String[]> tabelasDoFrom(String fonte) {
		List<String[]> r = new ArrayList<String[]>();
		Matcher m = REFERENCIA.matcher(fonte);
		int i = 0;
		boolean espera = true;
		while (i < fonte.length()) {
			char c = fonte.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(fonte, i) + 1;
			} else if (c == '(') {
				int f = fecha(fonte, i);
				i = f < 0 ? fonte.length() : f + 1;
				espera = false;
			} else if (c == ',' || palavraEm(fonte, i, new String[] { "JOIN" }) != null) {
				espera = true;
				i += c == ',' ? 1 : 4;
			} else if (espera && m.region(i, fonte.length()).lookingAt()) {
				String alias = m.group(2);
				r.add(new String[] { m.group(1), alias == null || alias.matches("(?i)" + NAO_ALIAS) ? null : alias });
				espera = false;
				i = alias != null && alias.matches("(?i)" + NAO_ALIAS) ? m.start(2) : m.end();
			} else {
				i++;
			}
		}
		return r;
	}

	private static final String NAO_ALIAS = "ON|JOIN|INNER|LEFT|RIGHT|FULL|CROSS|OUTER|WHERE|WITH";

	private static final Pattern REFERENCIA = Pattern.compile("(?is)\\s*(" + NOME + "(?:\\s*\\.\\s*" + NOME
			+ ")*)(?:\\s+(?:AS\\s+)?(" + NOME + "))?");

	/** The name of a table without its schema and brackets. */
	private static String nomeSimples(String nome) {
		return nome.substring(nome.lastIndexOf('.') + 1).replace("[", "").replace("]", "").trim();
	}

	/** The index of the assignment's "=" at its top level. */
	private static int igualNoNivel(String a) {
		int nivel = 0;
		for (int i = 0; i < a.length(); i++) {
			char c = a.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(a, i);
			} else if (c == '(') {
				nivel++;
			} else if (c == ')') {
				nivel--;
			} else if (c == '=' && nivel == 0) {
				return i;
			}
		}
		return -1;
	}

	// 6. ORDER BY a select-list column by its source name in a DISTINCT or UNION select.
	// There SQL Server orders by the item of the (first) select list that the name gives: its alias, or failing one the
	// column of an aliased item (nome_compl over aux.nome_compl AS nomeAluno), or in a UNION the item named with its table
	// (C.COBRANCA over C.COBRANCA as cobranca), or the column named with its table over an item naming it without
	// (pl.PERIODO over PERIODO AS periodo). H2 finds only the list's names: read as the item's name.
	static String orderByPeloNomeDeOrigem(String sql) {
		String s = sql;
		List<Integer> ordens = palavras(s, "ORDER");
		for (int k = ordens.size() - 1; k >= 0; k--) {
			int ob = ordens.get(k);
			Matcher by = ORDER_BY.matcher(s).region(ob, s.length());
			int abre = abertura(s, ob);
			int select = noNivel(s, abre + 1, "SELECT"), primeiro = abre + 1, union;
			while (primeiro < ob && Character.isWhitespace(s.charAt(primeiro)))
				primeiro++;
			if (select < 0 && s.charAt(primeiro) == '(') { // (SELECT …) UNION (SELECT …) ORDER BY …
				select = noNivel(s, primeiro + 1, "SELECT");
				union = noNivel(s, fecha(s, primeiro) + 1, "UNION");
			} else {
				union = select < 0 ? -1 : noNivel(s, select, "UNION");
			}
			if (!by.lookingAt() || select < 0 || select > ob) {
				continue;
			}
			boolean uniao = union >= 0 && union < ob;
			if (!uniao && !DISTINCT.matcher(s).region(select + 6, ob).lookingAt()) {
				continue;
			}
			List<String[]> itens = new ArrayList<String[]>();
			List<int[]> posicoes = itensDoSelect(s, select + 6);
			for (int j = 0; j < posicoes.size(); j++) {
				int a = j == 0 ? semInicioDoSelect(s, posicoes.get(j)[0]) : posicoes.get(j)[0];
				String item = s.substring(a, posicoes.get(j)[1]).trim(), alias = null;
				Matcher m = ITEM_COM_ALIAS.matcher(item);
				if (m.matches() && !m.group(2).equalsIgnoreCase("END")) {
					item = m.group(1);
					alias = m.group(2);
				}
				item = item.replaceAll("\\s+", "").replace("[", "").replace("]", "").replaceAll("^\\((.*)\\)$", "$1");
				itens.add(new String[] { item, alias });
			}
			List<int[]> ordem = itensDoOrderBy(s, by.end());
			for (int j = ordem.size() - 1; j >= 0; j--) {
				int a = ordem.get(j)[0], b = ordem.get(j)[1];
				Matcher m = COLUNA_DA_ORDEM.matcher(s).region(a, b);
				if (!m.lookingAt()) {
					continue;
				}
				String coluna = m.group(1).replaceAll("\\s+", "").replace("[", "").replace("]", "");
				boolean qualificada = coluna.indexOf('.') >= 0;
				String alias = null;
				boolean ehAlias = false;
				for (String[] item : itens) {
					boolean ehColuna = item[0].matches(COLUNA);
					String nome = item[1] != null ? nomeSimples(item[1]).replace("\"", "") : ehColuna ? nomeSimples(item[0]) : "";
					ehAlias |= !qualificada && nome.equalsIgnoreCase(coluna);
					// (H2 itself orders a DISTINCT select by an item named with its table as the ORDER BY names it)
					if (alias == null && ehColuna && (uniao && item[0].equalsIgnoreCase(coluna) || !qualificada
							&& nomeSimples(item[0]).equalsIgnoreCase(coluna) || qualificada && item[0].indexOf('.') < 0
							&& item[0].equalsIgnoreCase(nomeSimples(coluna)))) {
						alias = item[1] != null ? item[1] : nomeSimples(item[0]);
					}
				}
				if (alias != null && !ehAlias) {
					s = s.substring(0, m.start(1)) + alias + s.substring(m.end(1));
				}
			}
		}
		return s;
	}

	private static final Pattern ORDER_BY = Pattern.compile("(?i)ORDER\\s+BY\\b");

	private static final String COLUNA = "[A-Za-z_@#][\\w@#$]*(?:\\.[A-Za-z_@#][\\w@#$]*)*";

	private static final Pattern DISTINCT = Pattern.compile("(?i)\\s*DISTINCT\\b");

	/** A select-list item and its name (AS optional): {expression, alias}. */
	private static final Pattern ITEM_COM_ALIAS = Pattern.compile("(?is)(.*?[\\w)\\]'\"])\\s+(?:AS\\s+)?(" + NOME
			+ "|\"[^\"]+\")");

	private static final Pattern COLUNA_DA_ORDEM = Pattern.compile("(?is)\\s*(" + NOME + "(?:\\s*\\.\\s*" + NOME
			+ ")*)\\s*(?:(?:ASC|DESC)\\b\\s*)?(?:NULLS\\s+(?:FIRST|LAST)\\s*)?$");

	/** The items of the ORDER BY list that starts at inicio, to the end of its select. */
	private static List<int[]> itensDoOrderBy(String s, int inicio) {
		return itens(s, inicio, new String[] { "LIMIT", "OFFSET", "FETCH", "FOR", "OPTION" });
	}

	/** Index of the parenthesis that holds pos (outside quoted text); -1 at the top level. */
	private static int abertura(String s, int pos) {
		List<Integer> abertas = new ArrayList<Integer>();
		for (int i = 0; i < pos; i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(s, i);
			} else if (c == '(') {
				abertas.add(i);
			} else if (c == ')' && !abertas.isEmpty()) {
				abertas.remove(abertas.size() - 1);
			}
		}
		return abertas.isEmpty() ? -1 : abertas.get(abertas.size() - 1);
	}

	/** The first place of the keyword at the level of de (outside quoted text and parentheses); -1 when none. */
	private static int noNivel(String s, int de, String palavra) {
		int nivel = 0;
		for (int i = de; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(s, i);
			} else if (c == '(') {
				nivel++;
			} else if (c == ')' && --nivel < 0) {
				return -1;
			} else if (nivel == 0 && ePalavra(s, i, palavra)) {
				return i;
			}
		}
		return -1;
	}

	/** The places of the keyword outside quoted text. */
	private static List<Integer> palavras(String s, String palavra) {
		List<Integer> r = new ArrayList<Integer>();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '\'') {
				i = fimDoLiteral(s, i);
			} else if (ePalavra(s, i, palavra)) {
				r.add(i);
			}
		}
		return r;
	}

	/** The one of the keywords that stands at i as a whole word; null when none. */
	private static String palavraEm(String s, int i, String[] palavras) {
		for (String p : palavras) {
			if (ePalavra(s, i, p)) {
				return p;
			}
		}
		return null;
	}

	private static boolean ePalavra(String s, int i, String palavra) {
		int f = i + palavra.length();
		return s.regionMatches(true, i, palavra, 0, palavra.length()) && (i == 0 || !parteDeNome(s.charAt(i - 1)))
				&& (f >= s.length() || !parteDeNome(s.charAt(f)));
	}

	private static boolean parteDeNome(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '@' || c == '#' || c == '$' || c == '.' || c == '[';
	}

	// 7. A date plus a SMALLINT/TINYINT column.
	static String dataMaisInteiroCurto(String sql, Connection c) {
		// SQL Server adds that many days; H2 adds them for an INT, so the short column of a sum of two columns
		// (alias.column), one a date and the other a short integer by the database's types, is read as an INT.
		String visto = semLiterais(sql);
		Matcher m = SOMA_DE_COLUNAS.matcher(visto);
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		while (m.find()) {
			String a = tipoDaColuna(c, visto, m.group(1), m.group(2)), b = tipoDaColuna(c, visto, m.group(4), m.group(5));
			int curta = DATAS.contains(a) && CURTOS.contains(b) ? 3 : DATAS.contains(b) && CURTOS.contains(a) ? 0 : -1;
			if (curta >= 0) {
				String termo = curta == 0 ? m.group(1) + "." + m.group(2) : m.group(4) + "." + m.group(5);
				r.append(sql, copiado, m.start(curta + 1)).append("CAST(").append(termo).append(" AS INT)");
				copiado = m.end(curta + 2);
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
	}

	/** alias.column + alias.column, neither part of a longer name. */
	private static final Pattern SOMA_DE_COLUNAS = Pattern
			.compile("(?<![\\w.@])(\\w+)\\.(\\w+)(\\s*\\+\\s*)(\\w+)\\.(\\w+)(?![\\w.(])");

	private static final List<String> DATAS = Arrays.asList("TIMESTAMP", "DATE", "TIMESTAMP WITH TIME ZONE");

	private static final List<String> CURTOS = Arrays.asList("SMALLINT", "TINYINT");

	/** The statement with the text of its literals blanked, each character in its place. */
	private static String semLiterais(String sql) {
		StringBuilder r = new StringBuilder(sql);
		for (int i = 0; i < sql.length(); i++)
			if (sql.charAt(i) == '\'') {
				int f = fimDoLiteral(sql, i);
				for (int j = i + 1; j < f; j++)
					r.setCharAt(j, ' ');
				i = f;
			}
		return r.toString();
	}

	/** The database's type of alias.column, the alias being a table's name or the alias given it in the statement. */
	private static String tipoDaColuna(Connection c, String sql, String alias, String coluna) {
		Matcher t = Pattern.compile("(?i)(?:\\bFROM|\\bJOIN|,)\\s+(?:\\w+\\.)*(\\w+)\\s+(?:AS\\s+)?" + alias + "\\b").matcher(sql);
		String tabela = (t.find() ? t.group(1) : alias).toUpperCase(), chave = tabela + "." + coluna.toUpperCase();
		String tipo = TIPOS.get(chave);
		if (tipo == null) {
			List<String> tipos = catalogo(c, "SELECT TYPE_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE UPPER(TABLE_NAME) = ?"
					+ " AND UPPER(COLUMN_NAME) = ?", tabela, coluna.toUpperCase());
			tipo = tipos.isEmpty() ? "" : tipos.get(0);
			TIPOS.put(chave, tipo);
		}
		return tipo;
	}

	/** The first column of the rows the catalog query gives for the values, on the statement's connection. */
	private static List<String> catalogo(Connection c, String consulta, String... valores) {
		List<String> r = new ArrayList<String>();
		try {
			PreparedStatement ps = c.prepareStatement(consulta);
			try {
				for (int i = 0; i < valores.length; i++)
					ps.setString(i + 1, valores[i]);
				ResultSet rs = ps.executeQuery();
				while (rs.next())
					r.add(rs.getString(1));
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException(consulta + " " + Arrays.toString(valores), e);
		}
		return r;
	}

	/** The database's column types read so far, by TABLE.COLUMN ("" where the statement's name is no table's column). */
	private static final Map<String, String> TIPOS = new ConcurrentHashMap<String, String>();

	// 8. DATEPART("dd", x), the part quoted.
	static String datepartEntreAspas(String sql) {
		// H2 has no DATEPART: the part, quoted or not, is read as the field of EXTRACT, which gives the same
		// integer (the parts with SQL Server's meaning in EXTRACT; any other is left to H2's refusal).
		return trocarChamadas(sql, "DATEPART", args -> {
			String campo = args.size() == 2 ? campoDoExtract(args.get(0)) : null;
			return campo == null ? null : "EXTRACT(" + campo + " FROM " + datepartEntreAspas(args.get(1).trim()) + ")";
		});
	}

	/** EXTRACT's field for DATEPART's part (its name or abbreviation, bare or quoted); null for any other. */
	private static String campoDoExtract(String parte) {
		String p = parte.trim().replaceAll("^[\"'\\[](.*)[\"'\\]]$", "$1").toUpperCase();
		for (String[] campo : PARTES)
			if (Arrays.asList(campo).contains(p))
				return campo[0];
		return null;
	}

	/** DATEPART's parts whose EXTRACT field gives the same number: the field first, then SQL Server's names. */
	private static final String[][] PARTES = { { "YEAR", "YY", "YYYY" }, { "QUARTER", "QQ", "Q" },
			{ "MONTH", "MM", "M" }, { "DOY", "DAYOFYEAR", "DY", "Y" }, { "DAY", "DD", "D" }, { "HOUR", "HH" },
			{ "MINUTE", "MI", "N" }, { "SECOND", "SS", "S" }, { "MILLISECOND", "MS" } };

	// 9. CAST(x AS FLOAT): SQL Server reads an empty or blank text as 0, which H2 refuses ("Data conversion error"): read
	// through the alias COMO_FLOAT.
	static String castComoFloat(String sql) {
		return trocarChamadas(sql, "CAST", args -> {
			Matcher m = CAST_FLOAT.matcher(args.get(0));
			return args.size() != 1 || !m.matches() ? null : "COMO_FLOAT(" + castComoFloat(m.group(1)) + ")";
		});
	}

	private static final Pattern CAST_FLOAT = Pattern.compile("(?is)(.*\\S)\\s+AS\\s+FLOAT\\s*");

	/** H2 alias COMO_FLOAT: CAST(x AS FLOAT), an empty or blank text being 0, as on SQL Server. */
	public static Double comoFloat(Value x) {
		if (x == ValueNull.INSTANCE)
			return null;
		return DataType.isStringType(x.getValueType()) && x.getString().trim().isEmpty() ? 0d : x.convertTo(Value.DOUBLE).getDouble();
	}

	// 10. x LIKE padrao COLLATE …_CI_AI: SQL Server compares ignoring case and accents ("jose" finds "José"); H2 has no
	// collation on an expression. x (a column) and the pattern are read through the alias SEM_ACENTO (the text without its
	// accents, in capitals) and the clause is dropped; the pattern stays in its place, its parameters in their order.
	static String likeSemAcento(String sql) {
		String s = sql;
		List<Integer> collates = palavras(s, "COLLATE");
		for (int k = collates.size() - 1; k >= 0; k--) {
			int c = collates.get(k), like = -1;
			Matcher colacao = COLACAO_CI_AI.matcher(s).region(c + 7, s.length());
			if (!colacao.lookingAt())
				continue;
			for (int l : palavras(s.substring(0, c), "LIKE"))
				if (abertura(s, l) == abertura(s, c))
					like = l;
			if (like < 0)
				continue;
			int e = noNivel(s, like, "AND"), ou = noNivel(s, like, "OR");
			Matcher x = OPERANDO_DO_LIKE.matcher(s.substring(0, like));
			if (e >= 0 && e < c || ou >= 0 && ou < c || !x.find())
				continue;
			s = s.substring(0, x.start(1)) + "SEM_ACENTO(" + x.group(1) + ")" + s.substring(x.end(1), like + 4) + " SEM_ACENTO("
					+ s.substring(like + 4, c).trim() + ")" + s.substring(colacao.end());
		}
		return s;
	}

	private static final Pattern COLACAO_CI_AI = Pattern.compile("(?i)\\s+\\w+_CI_AI\\b");

	/** The column before LIKE (or NOT LIKE). */
	private static final Pattern OPERANDO_DO_LIKE = Pattern.compile("(?i)(?<![\\w.@#$\\]])(" + NOME + "(?:\\s*\\.\\s*" + NOME
			+ ")*)\\s+(?:NOT\\s+)?$");

	/** H2 alias SEM_ACENTO: the text without its accents, in capitals, as a case- and accent-insensitive collation sees it. */
	public static String semAcento(String x) {
		return x == null ? null : Normalizer.normalize(x, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.ROOT);
	}

	// 11. A number column LIKE a text: SQL Server compares the number written as text (D.NUM_FUNC LIKE 'jose' is false);
	// H2 reads a pattern without wildcards as an equality and converts the text to a number, which stops at a name. The
	// column (alias.column, a number by the database's types) is read as text.
	static String numeroLike(String sql, Connection c) {
		String visto = semLiterais(sql);
		Matcher m = COLUNA_ANTES_DO_LIKE.matcher(visto);
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		while (m.find()) {
			if (NUMEROS.contains(tipoDaColuna(c, visto, m.group(1), m.group(2)))) {
				// A DOUBLE or REAL column is written as H2 writes it. SQL Server writes a float as
				// text with at most six digits, in exponent form when it is longer (1234567 as
				// 1.23457e+006), so there LIKE may match other rows.
				r.append(sql, copiado, m.start()).append("CAST(").append(m.group()).append(" AS VARCHAR)");
				copiado = m.end();
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
	}

	/** alias.column before LIKE or NOT LIKE. */
	private static final Pattern COLUNA_ANTES_DO_LIKE = Pattern.compile("(?i)(?<![\\w.@])(\\w+)\\.(\\w+)(?=\\s+(?:NOT\\s+)?LIKE\\b)");

	private static final List<String> NUMEROS = Arrays.asList("DECIMAL", "NUMERIC", "INTEGER", "BIGINT", "SMALLINT", "TINYINT",
			"DOUBLE", "REAL");

	// 12. IIF(c, a, b): CASE WHEN c THEN a ELSE b END.
	static String iif(String sql) {
		return trocarChamadas(sql, "IIF", args -> args.size() != 3 ? null
				: "CASE WHEN " + iif(args.get(0)).trim() + " THEN " + iif(args.get(1)).trim() + " ELSE " + iif(args.get(2)).trim() + " END");
	}

	// 13. SUBSTRING(x, inicio, n), inicio a number of 0 or less: SQL Server counts the n characters from inicio, before
	// the first one, so it gives n - (1 - inicio) of them (SUBSTRING(x, 0, 40): 39); H2 gives n. Read from 1, n shortened.
	static String substringAntesDoInicio(String sql) {
		return trocarChamadas(sql, "SUBSTRING", args -> {
			String inicio = args.size() == 3 ? args.get(1).trim() : "";
			return !inicio.matches("-?\\d+") || Integer.parseInt(inicio) > 0 ? null : "SUBSTRING(" + substringAntesDoInicio(args.get(0)).trim()
					+ ", 1, (" + substringAntesDoInicio(args.get(2)).trim() + ") - " + (1 - Integer.parseInt(inicio)) + ")";
		});
	}

	// 14. CONVERT(varchar, x) without a length: SQL Server's varchar(30), the text cut to 30 characters.
	static String convertVarcharSemComprimento(String sql) {
		return trocarChamadas(sql, "CONVERT", args -> args.size() != 2 || !args.get(0).trim().equalsIgnoreCase("varchar") ? null
				: "CONVERT(varchar(30), " + convertVarcharSemComprimento(args.get(1)).trim() + ")");
	}

	// 15. INSERT INTO T VALUES (...), INSERT INTO T SELECT ... without a column list.
	static String insertSemColunas(String sql, Connection c) {
		// SQL Server fills the table's columns in their order (the stand-in's tables have it, EsquemaSqlServer) and skips
		// its identity column; H2 wants a value for that one too: read with the list of the table's other columns, in
		// their order, from H2's catalog on the statement's connection.
		Matcher m = INSERT_SEM_COLUNAS.matcher(sql);
		if (!m.lookingAt())
			return sql;
		StringBuilder colunas = new StringBuilder();
		for (String coluna : catalogo(c, "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE UPPER(TABLE_NAME) = ?"
				+ " AND SEQUENCE_NAME IS NULL ORDER BY ORDINAL_POSITION", nomeSimples(m.group(1)).toUpperCase()))
			colunas.append(colunas.length() == 0 ? "" : ", ").append('"').append(coluna).append('"');
		return colunas.length() == 0 ? sql : sql.substring(0, m.end(1)) + " (" + colunas + ")" + sql.substring(m.end(1));
	}

	private static final Pattern INSERT_SEM_COLUNAS = Pattern.compile("(?is)\\s*INSERT\\s+(?:INTO\\s+)?(" + NOME
			+ "(?:\\s*\\.\\s*" + NOME + ")*)\\s*(?=VALUES\\b|SELECT\\b)");

	// 16. 0 as a date: DATEDIFF(DAY, 0, x), DATEDIFF(MINUTE, 0, x), DATEADD(part, n, 0), and a day count compared with
	// a date.
	static String zeroComoData(String sql) {
		// SQL Server reads a number where a date is meant as that many days after 1900-01-01; H2 parses it as a date
		// and fails. A count of days since 0 (DATEDIFF(DAY, 0, x)) compared with anything but a number is first read as
		// DATEADD(DAY, count, 0), as SQL Server turns the int into a datetime there; then the number in a date argument
		// of DATEDIFF (2nd, 3rd) and DATEADD (3rd), a literal or a DATEDIFF count, is DATEADD(DAY, n, '1900-01-01').
		String s = sql;
		List<Integer> chamadas = palavras(s, "DATEDIFF");
		for (int k = chamadas.size() - 1; k >= 0; k--) {
			int i = chamadas.get(k), abre = s.indexOf('(', i), f = abre < 0 ? -1 : fecha(s, abre);
			if (f < 0 || !s.substring(i + 8, abre).trim().isEmpty())
				continue;
			List<String> args = argumentos(s, abre, f);
			String antes = s.substring(0, i), depois = s.substring(f + 1);
			Matcher a = COMPARACAO_NO_FIM.matcher(antes);
			boolean comparada = a.find() && !NUMERO_NO_FIM.matcher(antes.substring(0, a.start())).find()
					&& !ARITMETICA_DEPOIS.matcher(depois).lookingAt()
					|| COMPARACAO_COM_NAO_NUMERO.matcher(depois).lookingAt() && !ARITMETICA_ANTES.matcher(antes).find();
			if (comparada && args.size() == 3 && args.get(0).trim().matches("(?i)DAY|DD|D") && args.get(1).trim().equals("0"))
				s = antes + "DATEADD(DAY, " + s.substring(i, f + 1) + ", 0)" + depois;
		}
		s = trocarChamadas(s, "DATEDIFF", args -> datasDaChamada("DATEDIFF", args, 1));
		return trocarChamadas(s, "DATEADD", args -> datasDaChamada("DATEADD", args, 2));
	}

	/** The call nome(args) of three arguments with those from primeira on read as dates; null when none changes. */
	private static String datasDaChamada(String nome, List<String> args, int primeira) {
		if (args.size() != 3)
			return null;
		List<String> novos = new ArrayList<String>();
		for (int i = 0; i < 3; i++) {
			String a = zeroComoData(args.get(i));
			// Only a whole number is read as days. A decimal such as 1.5, which SQL Server reads
			// as a day and a half after 1900-01-01, is left for H2.
			boolean numero = a.trim().matches("[-+]?\\d+") || a.trim().matches("(?is)DATEDIFF\\s*\\(.*\\)")
					&& fecha(a, a.indexOf('(')) == a.lastIndexOf(')');
			novos.add(i >= primeira && numero ? " DATEADD(DAY, " + a.trim() + ", CAST('1900-01-01' AS DATETIME))" : a);
		}
		return novos.equals(args) ? null : nome + "(" + String.join(",", novos) + ")";
	}

	/** A comparison operator ending the text before an operand, and a number ending the text before that operator. */
	private static final Pattern COMPARACAO_NO_FIM = Pattern.compile("(?:<=|>=|<>|!=|=|<|>)\\s*$");

	private static final Pattern NUMERO_NO_FIM = Pattern.compile("(?<![\\w.@#$])[-+]?\\d+(?:\\.\\d+)?\\s*$");

	/** A comparison operator after an operand, its partner no number. */
	private static final Pattern COMPARACAO_COM_NAO_NUMERO = Pattern.compile("\\s*(?:<=|>=|<>|!=|=|<|>)\\s*(?![-+]?\\d)");

	/** An arithmetic operator before or after an operand (then the operand is part of a longer expression). */
	private static final Pattern ARITMETICA_ANTES = Pattern.compile("[-+*/%]\\s*$");

	private static final Pattern ARITMETICA_DEPOIS = Pattern.compile("\\s*[-+*/%]");

	// 17. A date minus a date (or a date parameter) compared with a number: a.DT_INICIO - ? <= 0, a.DT - ? >= ?.
	static String dataMenosDataComparada(String sql, Connection c) {
		// SQL Server subtracts the datetimes into a datetime (1900-01-01 plus the difference) and compares it with the
		// number as that many days after 1900-01-01: the difference in days against the number. H2 subtracts into an
		// interval that it does not compare with a number: the difference, a date column (by the database's types)
		// minus a date column or a parameter, is read as its milliseconds in days, its terms in their order.
		String visto = semLiterais(sql);
		Matcher m = DATA_MENOS_DATA.matcher(visto);
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		while (m.find()) {
			boolean data = DATAS.contains(tipoDaColuna(c, visto, m.group(1), m.group(2))) && (m.group(3).equals("?")
					|| DATAS.contains(tipoDaColuna(c, visto, m.group(4), m.group(5))));
			if (data && !ARITMETICA_ANTES.matcher(visto.substring(0, m.start())).find()) {
				r.append(sql, copiado, m.start()).append("(DATEDIFF(MILLISECOND, ").append(m.group(1)).append('.')
						.append(m.group(2)).append(", ").append(m.group(3)).append(") / -86400000.0)");
				copiado = m.end(3);
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
	}

	/** alias.column - (alias.column | ?), then a comparison with a number or a parameter. */
	private static final Pattern DATA_MENOS_DATA = Pattern.compile("(?<![\\w.@#$])(\\w+)\\.(\\w+)\\s*-\\s*((\\w+)\\.(\\w+)|\\?)"
			+ "(?![\\w.(])(?=\\s*(?:<=|>=|<>|!=|=|<|>)\\s*(?:[-+]?\\d|\\?))");

	// 18. COUNT(...): SQL Server's COUNT gives an int (COUNT_BIG a bigint), H2's a BIGINT, which reaches the code as a
	// Long where it reads an Integer. Each COUNT(...) outside quoted text is read as CAST(COUNT(...) AS INT); one with
	// OVER (...) (none in the code) stays as written. Hibernate reads an HQL count(...) with getLong, as on SQL Server.
	static String contagemInteira(String sql) {
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		for (int i = 0; i < sql.length(); i++) {
			if (sql.charAt(i) == '\'') {
				i = fimDoLiteral(sql, i);
			} else if (ePalavra(sql, i, "COUNT")) {
				Matcher m = ABRE.matcher(sql).region(i + 5, sql.length());
				int f = m.lookingAt() ? fecha(sql, m.end() - 1) : -1;
				// A COUNT with OVER stays H2's BIGINT and reaches the code as a Long, while SQL
				// Server's is an int.
				if (f < 0 || OVER.matcher(sql).region(f + 1, sql.length()).lookingAt())
					continue;
				r.append(sql, copiado, i).append("CAST(").append(sql, i, m.end()).append(contagemInteira(sql.substring(m.end(), f)))
						.append(") AS INT)");
				copiado = f + 1;
				i = f;
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
	}

	private static final Pattern ABRE = Pattern.compile("\\s*\\(");

	private static final Pattern OVER = Pattern.compile("(?i)\\s*OVER\\b");

	// ---- reading helpers ----

	/** Each call nome(...) outside quoted text replaced by what troca gives for its arguments (null: left as written). */
	private static String trocarChamadas(String sql, String nome, Function<List<String>, String> troca) {
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		for (int i = 0; i < sql.length(); i++) {
			if (sql.charAt(i) == '\'') {
				i = fimDoLiteral(sql, i);
			} else if (ePalavra(sql, i, nome)) {
				int abre = i + nome.length();
				while (abre < sql.length() && Character.isWhitespace(sql.charAt(abre)))
					abre++;
				int f = abre < sql.length() && sql.charAt(abre) == '(' ? fecha(sql, abre) : -1;
				String novo = f < 0 ? null : troca.apply(argumentos(sql, abre, f));
				if (novo != null) {
					r.append(sql, copiado, i).append(novo);
					copiado = f + 1;
					i = f;
				}
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
	}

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
