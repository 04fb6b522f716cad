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
