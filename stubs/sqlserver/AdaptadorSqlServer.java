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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
		return sql;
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
			try {
				PreparedStatement ps = c.prepareStatement("SELECT TYPE_NAME FROM INFORMATION_SCHEMA.COLUMNS"
						+ " WHERE UPPER(TABLE_NAME) = ? AND UPPER(COLUMN_NAME) = ?");
				try {
					ps.setString(1, tabela);
					ps.setString(2, coluna.toUpperCase());
					ResultSet rs = ps.executeQuery();
					tipo = rs.next() ? rs.getString(1) : "";
				} finally {
					ps.close();
				}
			} catch (SQLException e) {
				throw new IllegalStateException("tipo de " + chave, e);
			}
			TIPOS.put(chave, tipo);
		}
		return tipo;
	}

	/** The database's column types read so far, by TABLE.COLUMN ("" where the statement's name is no table's column). */
	private static final Map<String, String> TIPOS = new ConcurrentHashMap<String, String>();

	// 8. DATEPART("dd", x), the part quoted.
	static String datepartEntreAspas(String sql) {
		// H2 has no DATEPART: the part, quoted or not, is read as the field of EXTRACT, which gives the same
		// integer (the parts with SQL Server's meaning in EXTRACT; any other is left to H2's refusal).
		StringBuilder r = new StringBuilder();
		int copiado = 0;
		for (int i = 0; i < sql.length(); i++) {
			char c = sql.charAt(i);
			if (c == '\'') {
				i = fimDoLiteral(sql, i);
			} else if (sql.regionMatches(true, i, "DATEPART", 0, 8) && (i == 0 || !parteDeNome(sql.charAt(i - 1)))) {
				int abre = i + 8;
				while (abre < sql.length() && Character.isWhitespace(sql.charAt(abre)))
					abre++;
				int f = abre < sql.length() && sql.charAt(abre) == '(' ? fecha(sql, abre) : -1;
				List<String> args = f > 0 ? argumentos(sql, abre, f) : null;
				String campo = args != null && args.size() == 2 ? campoDoExtract(args.get(0)) : null;
				if (campo != null) {
					r.append(sql, copiado, i).append("EXTRACT(").append(campo).append(" FROM ")
							.append(datepartEntreAspas(args.get(1).trim())).append(')');
					copiado = f + 1;
					i = f;
				}
			}
		}
		return r.append(sql, copiado, sql.length()).toString();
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

	private static boolean parteDeNome(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '@';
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
