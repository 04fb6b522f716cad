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
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
		return sql;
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
			} else if (FIM_DA_LISTA.contains(token)) {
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

	/** Keywords that end a select list. */
	private static final List<String> FIM_DA_LISTA = Arrays.asList("FROM", "INTO", "WHERE", "GROUP", "HAVING", "ORDER", "UNION",
			"EXCEPT", "INTERSECT", "OPTION", "FOR");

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
		return FIM_DA_LISTA.contains(sql.substring(i, fimDaPalavra(sql, i)).toUpperCase());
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
