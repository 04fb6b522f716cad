// Stand-in for the Techne framework class techne.data.Repositorio (not served by any registry): the
// data-access bean over the Hibernate 3.6 session of the current Spring transaction (a new session,
// closed after each call, when there is none). "Sql" methods run native SQL through the session's
// JDBC connection with ":name" parameters from a Map; "JPQL" methods run HQL (existeRegistro and
// buscarResultadoUnicoMap take native SQL too: see ehSql). Rows come back as
// DataMaps keyed by column label, or copied onto a DTO class's properties (name match ignoring case
// and '_'). Single-result methods give the first row, or null when there is none.
package techne.data;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.transform.ResultTransformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

import techne.TechneException;
import techne.control.description.QueryAttributes;

@Repository("repositorio")
@SuppressWarnings({ "unchecked", "rawtypes", "deprecation" })
public class Repositorio {

	@Autowired
	@Qualifier("sessionFactory")
	private SessionFactory sessionFactory;

	@Autowired(required = false)
	private RepositorioInterceptor repositorioInterceptor;

	private interface Acao<R> {
		R em(Session s) throws Exception;
	}

	private interface Linhas<R> {
		R de(ResultSet rs) throws Exception;
	}

	private Session getSession() {
		Session s = SessionFactoryUtils.getSession(sessionFactory, true);
		if (repositorioInterceptor != null) {
			repositorioInterceptor.afterGetCurrentSession(s);
		}
		return s;
	}

	private <R> R com(Acao<R> acao) {
		Session s = getSession();
		try {
			return acao.em(s);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new TechneException(e);
		} finally {
			if (!SessionFactoryUtils.isSessionTransactional(s, sessionFactory)) {
				SessionFactoryUtils.closeSession(s);
			}
		}
	}

	// ---- session / JDBC ----

	public Connection getConnection() {
		return getSession().connection();
	}

	/** A call of a database procedure; the session's pending writes are flushed first, so the procedure sees them. */
	public CallableStatement createStoredProcedure(String sql) throws SQLException {
		Session s = getSession();
		s.flush();
		return s.connection().prepareCall(sql);
	}

	public void flush() {
		getSession().flush();
	}

	/** Marks the current transaction for rollback: nothing it wrote is committed. */
	public void rollBack() {
		TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
	}

	// ---- entities ----

	public <T> T buscarPorId(final Object id, final Class<T> classe) {
		return com(s -> (T) s.get(classe, (Serializable) id));
	}

	public <T> T buscarPorPK(Object pk, Class<T> classe) {
		return buscarPorId(pk, classe);
	}

	public boolean existePK(Object pk, Class<?> classe) {
		return pk != null && buscarPorId(pk, classe) != null;
	}

	public boolean existeId(Object id, Class<?> classe) {
		return existePK(id, classe);
	}

	public <T> T inserir(final T entidade) {
		com(s -> s.save(entidade));
		return entidade;
	}

	public void save(Object entidade) {
		inserir(entidade);
	}

	public <T> T merge(final T entidade) {
		return com(s -> (T) s.merge(entidade));
	}

	public <T> T alterar(T entidade) {
		return merge(entidade);
	}

	/** Writes entidadeNova over the stored row; entidadeVelha is detached first so it keeps the old values. */
	public <T> T alterar(final T entidadeVelha, final T entidadeNova) {
		return com(s -> {
			if (entidadeVelha != null && s.contains(entidadeVelha)) {
				s.evict(entidadeVelha);
			}
			return (T) s.merge(entidadeNova);
		});
	}

	public void remover(final Object entidade) {
		com(s -> {
			s.delete(s.contains(entidade) ? entidade : s.merge(entidade));
			return null;
		});
	}

	public void detatch(final Object entidade) {
		com(s -> {
			s.evict(entidade);
			return null;
		});
	}

	public void refresh(final Object entidade) {
		com(s -> {
			s.refresh(entidade);
			return null;
		});
	}

	// ---- HQL ----

	private Query hql(Session s, String jpql, Map<String, ?> params, QueryAttributes qa) {
		if (qa != null && qa.getSort() != null) {
			jpql = jpql + " ORDER BY " + qa.getSort();
		}
		Query q = s.createQuery(jpql);
		for (String nome : q.getNamedParameters()) {
			Object v = params == null ? null : params.get(nome);
			if (v instanceof Collection) {
				q.setParameterList(nome, (Collection) v);
			} else if (v instanceof Object[]) {
				q.setParameterList(nome, (Object[]) v);
			} else {
				q.setParameter(nome, v);
			}
		}
		if (qa != null) {
			q.setFirstResult(Math.max(qa.getStart(), 0));
			if (qa.getCount() > 0) {
				q.setMaxResults(qa.getCount());
			}
		}
		return q;
	}

	/**
	 * Whether the text is native SQL rather than HQL: no FROM in it (outside quotes) names a mapped
	 * entity as HQL resolves the name (entity names and imports, case-sensitive, e.g. Aluno or
	 * Ly_aluno); it reads tables (LY_ALUNO, ly_matricula), subqueries, or has no FROM at all.
	 */
	private static boolean ehSql(Session s, String texto) {
		SessionFactoryImplementor f = ((SessionImplementor) s).getFactory();
		Matcher m = FROM.matcher(texto.replaceAll("'[^']*'", "''"));
		while (m.find()) {
			if (f.getClassMetadata(f.getImportedClassName(m.group(1))) != null) {
				return false;
			}
		}
		return true;
	}

	private static final Pattern FROM = Pattern.compile("(?i)\\bFROM\\s+([\\w.$]+)");

	private static Map<String, Object> mapa(String[] nomes, Object[] valores) {
		DataMap m = new DataMap();
		for (int i = 0; i < nomes.length; i++) {
			m.put(nomes[i], valores[i]);
		}
		return m;
	}

	private static final ResultTransformer PARA_DATAMAP = new ResultTransformer() {
		private static final long serialVersionUID = 1L;

		public Object transformTuple(Object[] tupla, String[] aliases) {
			DataMap m = new DataMap();
			for (int i = 0; i < tupla.length; i++) {
				m.put(aliases == null || aliases[i] == null ? String.valueOf(i) : aliases[i], tupla[i]);
			}
			return m;
		}

		public List transformList(List lista) {
			return lista;
		}
	};

	public <T> List<T> buscarJPQL(String jpql) {
		return buscarJPQL(jpql, (Map<String, ?>) null);
	}

	public <T> List<T> buscarJPQL(final String jpql, final Map<String, ?> params) {
		return com(s -> hql(s, jpql, params, null).list());
	}

	public <T> List<T> buscarJPQL(String jpql, String[] nomes, Object[] valores) {
		return buscarJPQL(jpql, mapa(nomes, valores));
	}

	public List<DataMap> buscarJPQLMap(String jpql) {
		return buscarJPQLMap(jpql, null, null);
	}

	public List<DataMap> buscarJPQLMap(String jpql, Map<String, ?> params) {
		return buscarJPQLMap(jpql, params, null);
	}

	public List<DataMap> buscarJPQLMap(final String jpql, final Map<String, ?> params, final QueryAttributes qa) {
		return com(s -> hql(s, jpql, params, qa).setResultTransformer(PARA_DATAMAP).list());
	}

	public DataMap buscarResultadoUnicoMap(String jpql) {
		return buscarResultadoUnicoMap(jpql, null, null);
	}

	public DataMap buscarResultadoUnicoMap(String jpql, Map<String, ?> params) {
		return buscarResultadoUnicoMap(jpql, params, null);
	}

	public DataMap buscarResultadoUnicoMap(final String jpql, Map<String, ?> params, QueryAttributes qa) {
		if (com(s -> ehSql(s, jpql))) {
			return consultar(jpql, params, qa, rs -> rs.next() ? linha(rs) : null);
		}
		return primeiro(buscarJPQLMap(jpql, params, qa));
	}

	public <T> List<T> buscarJPQLDTO(String jpql, Map<String, ?> params, Class<T> classe) {
		List<T> r = new ArrayList<T>();
		for (DataMap m : buscarJPQLMap(jpql, params, null)) {
			r.add(paraDTO(m, classe));
		}
		return r;
	}

	public <T> T buscarResultadoUnicoDTO(String jpql, Map<String, ?> params, Class<T> classe) {
		return primeiro(buscarJPQLDTO(jpql, params, classe));
	}

	public <T> T buscarPrimeiroCampo(String jpql) {
		return buscarPrimeiroCampo(jpql, null);
	}

	public <T> T buscarPrimeiroCampo(final String jpql, final Map<String, ?> params) {
		Object r = com(s -> primeiro(hql(s, jpql, params, null).setMaxResults(1).list()));
		return (T) (r instanceof Object[] ? ((Object[]) r)[0] : r);
	}

	public <T> T buscarPrimeiroCampo(String jpql, String[] nomes, Object[] valores) {
		return buscarPrimeiroCampo(jpql, mapa(nomes, valores));
	}

	public boolean existeRegistro(final String jpql, final Map<String, ?> params) {
		if (com(s -> ehSql(s, jpql))) {
			return existeRegistroSql(jpql, params);
		}
		return com(s -> !hql(s, jpql, params, null).setMaxResults(1).list().isEmpty());
	}

	public boolean existeRegistro(String jpql, String[] nomes, Object[] valores) {
		return existeRegistro(jpql, mapa(nomes, valores));
	}

	public int executeJPQL(final String jpql, final Map<String, ?> params) {
		return com(s -> hql(s, jpql, params, null).executeUpdate());
	}

	// ---- native SQL (JDBC) ----

	/** Replaces each :name outside quotes/comments with ? (one per element for collections and arrays). */
	private static String traduzir(String sql, Map<String, ?> params, List<Object> valores) {
		StringBuilder sb = new StringBuilder(sql.length());
		int n = sql.length();
		for (int i = 0; i < n; i++) {
			char c = sql.charAt(i);
			if (c == '\'' || c == '"') {
				int j = sql.indexOf(c, i + 1);
				j = j < 0 ? n - 1 : j;
				sb.append(sql, i, j + 1);
				i = j;
			} else if (c == '-' && i + 1 < n && sql.charAt(i + 1) == '-') {
				int j = sql.indexOf('\n', i);
				j = j < 0 ? n - 1 : j;
				sb.append(sql, i, j + 1);
				i = j;
			} else if (c == ':' && i + 1 < n && Character.isJavaIdentifierStart(sql.charAt(i + 1))
					&& (i == 0 || sql.charAt(i - 1) != ':')) {
				int j = i + 1;
				while (j < n && Character.isJavaIdentifierPart(sql.charAt(j))) {
					j++;
				}
				String nome = sql.substring(i + 1, j);
				if (params == null || !params.containsKey(nome)) {
					throw new IllegalArgumentException("Parâmetro não informado: " + nome);
				}
				Object v = params.get(nome);
				if (v != null && v.getClass().isArray() && !(v instanceof byte[])) {
					List<Object> l = new ArrayList<Object>();
					for (int k = 0; k < Array.getLength(v); k++) {
						l.add(Array.get(v, k));
					}
					v = l;
				}
				if (v instanceof Collection) {
					int k = 0;
					for (Object e : (Collection<?>) v) {
						sb.append(k++ == 0 ? "?" : ",?");
						valores.add(e);
					}
					if (k == 0) {
						sb.append("NULL");
					}
				} else {
					sb.append('?');
					valores.add(v);
				}
				i = j - 1;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private PreparedStatement preparar(Session s, String sql, Map<String, ?> params, boolean chaves) throws SQLException {
		List<Object> valores = new ArrayList<Object>();
		return preparar(s.connection(), traduzir(sql, params, valores), valores, chaves);
	}

	private static PreparedStatement preparar(Connection con, String jdbc, List<?> valores, boolean chaves) throws SQLException {
		PreparedStatement ps = chaves ? con.prepareStatement(jdbc, Statement.RETURN_GENERATED_KEYS) : con.prepareStatement(jdbc);
		for (int i = 0; i < valores.size(); i++) {
			Object v = valores.get(i);
			if (v instanceof java.util.Date && !(v instanceof java.sql.Date || v instanceof java.sql.Time
					|| v instanceof java.sql.Timestamp)) {
				v = new java.sql.Timestamp(((java.util.Date) v).getTime());
			} else if (v instanceof Character || v instanceof Enum) {
				v = v.toString();
			}
			ps.setObject(i + 1, v);
		}
		return ps;
	}

	private <R> R consultar(final String sql, final Map<String, ?> params, final QueryAttributes qa, final Linhas<R> leitor) {
		return com(s -> {
			String q = qa != null && qa.getSort() != null ? sql + " ORDER BY " + qa.getSort() : sql;
			PreparedStatement ps = preparar(s, q, params, false);
			try {
				int inicio = qa == null ? 0 : Math.max(qa.getStart(), 0);
				if (qa != null && qa.getCount() > 0) {
					ps.setMaxRows(inicio + qa.getCount());
				}
				ResultSet rs = ps.executeQuery();
				for (int i = 0; i < inicio && rs.next(); i++) {
					// skips the rows before the page
				}
				return leitor.de(rs);
			} finally {
				ps.close();
			}
		});
	}

	private static Object valor(ResultSet rs, int coluna) throws SQLException {
		Object v = rs.getObject(coluna);
		if (v instanceof java.sql.Clob || v instanceof java.sql.Blob || v instanceof Character) {
			v = DataMap.converter(v, v instanceof java.sql.Blob ? byte[].class : String.class);
		}
		if (v instanceof String && rs.getMetaData().getColumnType(coluna) == java.sql.Types.CHAR && rs.getMetaData().getPrecision(coluna) == 1) {
			v = (v + " ").charAt(0); // a char(1) column, read as Hibernate reads it: a Character (SQL Server pads '' to ' ')
		}
		return v;
	}

	private static DataMap linha(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		DataMap m = new DataMap();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			m.put(md.getColumnLabel(i), valor(rs, i));
		}
		return m;
	}

	private static final Linhas<List<DataMap>> TODAS = rs -> {
		List<DataMap> l = new ArrayList<DataMap>();
		while (rs.next()) {
			l.add(linha(rs));
		}
		return l;
	};

	private static <T> T primeiro(List<T> l) {
		return l == null || l.isEmpty() ? null : l.get(0);
	}

	/** Copies a row onto a new instance of classe; columns with no property go into an Entidade/DataMap under the lower-case label. */
	private static <T> T paraDTO(DataMap linha, Class<T> classe) {
		try {
			T dto = classe.newInstance();
			PropertyDescriptor[] props = Introspector.getBeanInfo(classe).getPropertyDescriptors();
			for (Map.Entry<String, Object> e : linha.entrySet()) {
				PropertyDescriptor p = null;
				String col = e.getKey().replace("_", "");
				for (PropertyDescriptor pd : props) {
					if (pd.getWriteMethod() != null && (pd.getName().equalsIgnoreCase(e.getKey())
							|| (p == null && pd.getName().replace("_", "").equalsIgnoreCase(col)))) {
						p = pd;
					}
				}
				if (p != null) {
					Class<?> tipo = p.getPropertyType();
					Object v = DataMap.converter(e.getValue(), tipo);
					if (v != null || !tipo.isPrimitive()) {
						p.getWriteMethod().invoke(dto, v);
					}
				} else if (dto instanceof DataMap) {
					((DataMap) dto).put(e.getKey().toLowerCase(), e.getValue());
				}
			}
			return dto;
		} catch (Exception e) {
			throw new TechneException(e);
		}
	}

	public List<DataMap> buscarSqlMap(String sql) {
		return buscarSqlMap(sql, null, null);
	}

	public List<DataMap> buscarSqlMap(String sql, Map<String, ?> params) {
		return buscarSqlMap(sql, params, null);
	}

	public List<DataMap> buscarSqlMap(String sql, Map<String, ?> params, QueryAttributes qa) {
		return consultar(sql, params, qa, TODAS);
	}

	public List<DataMap> buscarSql(String sql, Map<String, ?> params) {
		return buscarSqlMap(sql, params, null);
	}

	public DataMap buscaResultadoUnicoSql(String sql) {
		return buscaResultadoUnicoSql(sql, null);
	}

	public DataMap buscaResultadoUnicoSql(String sql, Map<String, ?> params) {
		return consultar(sql, params, null, rs -> rs.next() ? linha(rs) : null);
	}

	public <T> T buscaPrimeiroCampoSql(String sql) {
		return buscaPrimeiroCampoSql(sql, null);
	}

	public <T> T buscaPrimeiroCampoSql(String sql, Map<String, ?> params) {
		return (T) consultar(sql, params, null, rs -> rs.next() ? valor(rs, 1) : null);
	}

	public boolean existeRegistroSql(String sql, Map<String, ?> params) {
		return consultar(sql, params, null, rs -> rs.next());
	}

	/** sql with positional ? parameters, run on the session's connection. */
	public boolean existeRegistroSqlJdbc(String sql, List<?> params) throws SQLException {
		PreparedStatement ps = preparar(getConnection(), sql, params, false);
		try {
			return ps.executeQuery().next();
		} finally {
			ps.close();
		}
	}

	public <T> List<T> buscarSQLDTO(String sql, Class<T> classe) {
		return buscarSQLDTO(sql, null, classe, null);
	}

	public <T> List<T> buscarSQLDTO(String sql, Map<String, ?> params, Class<T> classe) {
		return buscarSQLDTO(sql, params, classe, null);
	}

	public <T> List<T> buscarSQLDTO(String sql, Map<String, ?> params, Class<T> classe, QueryAttributes qa) {
		List<T> r = new ArrayList<T>();
		for (DataMap m : buscarSqlMap(sql, params, qa)) {
			r.add(paraDTO(m, classe));
		}
		return r;
	}

	public <T> T buscarResultadoUnicoSQLDTO(String sql, Map<String, ?> params, Class<T> classe) {
		DataMap m = buscaResultadoUnicoSql(sql, params);
		return m == null ? null : paraDTO(m, classe);
	}

	public int executaSQL(String sql) {
		return executaSQL(sql, null);
	}

	public int executaSQL(final String sql, final Map<String, ?> params) {
		return com(s -> {
			PreparedStatement ps = preparar(s, sql, params, false);
			try {
				ps.execute();
				return Math.max(ps.getUpdateCount(), 0);
			} finally {
				ps.close();
			}
		});
	}

	public int alteraDeletaSQL(String sql, Map<String, ?> params) {
		return executaSQL(sql, params);
	}

	/** Runs an INSERT and returns the key the database generated for it (null when none). */
	public String executaInsert(final String sql, final Map<String, ?> params) {
		return com(s -> {
			PreparedStatement ps = preparar(s, sql, params, true);
			try {
				ps.executeUpdate();
				ResultSet rs = ps.getGeneratedKeys();
				if (!rs.next())
					return null;
				// the identity column, where the driver hands back the other key columns too
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					if (rs.getMetaData().isAutoIncrement(i))
						return rs.getString(i);
				return rs.getString(1);
			} finally {
				ps.close();
			}
		});
	}
}
