/*
 * Gives tests one lazily built bean container shared by the whole JVM and wraps each test in one
 * of two ways. By default the test runs in a transaction that is rolled back afterwards. When
 * commitaDados is overridden to answer true, contar snapshots every table's row count in @Before.
 * @After then deletes the rows of tables that were empty and fails the test if tables that already
 * had rows changed count. consulta, bean and mensagemDaRecusa are helpers for the test bodies.
 */
package techne.lyceum;

import static org.junit.Assert.assertEquals;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;

/**
 * Base of the tests: the program's bean container, created once per JVM as the web app's listener
 * creates it, and one transaction per test that is rolled back at the end.
 */
public abstract class ContextoLyceum {

	private static LyceumBeanContainerImpl container;

	private TransactionStatus transacao;

	/**
	 * Synchronized so that concurrent first callers still build just one container. DadosTeste
	 * reaches the container through this method too.
	 */
	protected static synchronized LyceumBeanContainerImpl container() {
		if (container == null)
			container = new LyceumBeanContainerImpl();
		return container;
	}

	@SuppressWarnings("unchecked")
	protected <T> T bean(String nome) throws Exception {
		return (T) container().getBean(nome);
	}

	/**
	 * Counts taken before the test, filled only in commit mode.
	 */
	private final Map<String, Long> contagem = new HashMap<String, Long>();

	/** Whether the test's jobs commit in transactions of their own: then the test runs in none, its rows are committed
	 *  and deleted afterwards (tables that were empty before; those that had rows must keep their count). */
	protected boolean commitaDados() {
		return false;
	}

	@Before
	public void iniciarTransacao() {
		if (commitaDados())
			contagem.putAll(contar());
		else
			transacao = container().beginTransaction();
	}

	@After
	public void desfazerTransacao() {
		if (commitaDados()) {
			assertEquals("tabelas que já tinham linhas", new ArrayList<String>(), apagarLinhasNovas(contagem));
			return;
		}
		// Marking the transaction rollback-only makes commitOrRollback undo everything the test
		// wrote.
		transacao.setRollbackOnly();
		container().commitOrRollback(transacao);
	}

	/** The one row the native query gives, its parameter :id the value given. */
	protected DataMap consulta(String sql, Object id) throws Exception {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("id", id);
		return this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql(sql, p);
	}

	/** Runs the call and returns the message of the LyceumException it must throw. */
	protected static String mensagemDaRecusa(Runnable chamada) {
		try {
			chamada.run();
		} catch (LyceumException e) {
			return e.getMessage();
		}
		// Only LyceumException is caught. Any other exception goes out to the test, and a call
		// that returns normally fails with this error.
		throw new AssertionError("a operação devia ter sido recusada");
	}

	/** Row count of every table of the schemas PUBLIC and dbo (tests whose jobs commit count them before). */
	protected Map<String, Long> contar() {
		Map<String, Long> m = new HashMap<String, Long>();
		jdbc(null, m);
		return m;
	}

	/** Deletes, in a transaction of its own, the rows of the tables that were empty in contagem and have rows now;
	 *  answers the tables that had rows in contagem and whose count changed. */
	protected List<String> apagarLinhasNovas(Map<String, Long> contagem) {
		List<String> sql = new ArrayList<String>(), antigas = new ArrayList<String>();
		// Index 0 turns foreign key checks off so the deletes may run in any order. Table names
		// follow, and the loop from index 1 turns each into a DELETE. For example, counts before
		// {PUBLIC.A=0, PUBLIC.B=3} and now {A=2, B=4} give DELETE FROM PUBLIC.A and answer
		// [PUBLIC.B]. Tables with an unchanged count are left alone.
		sql.add("SET REFERENTIAL_INTEGRITY FALSE");
		for (Map.Entry<String, Long> t : contar().entrySet())
			if (!t.getValue().equals(contagem.get(t.getKey())))
				(contagem.get(t.getKey()) == 0 ? sql : antigas).add(t.getKey());
		for (int i = 1; i < sql.size(); i++)
			sql.set(i, "DELETE FROM " + sql.get(i));
		sql.add("SET REFERENTIAL_INTEGRITY TRUE");
		jdbc(sql, null);
		return antigas;
	}

	private void jdbc(List<String> sql, Map<String, Long> contagem) {
		try {
			TransactionStatus t = container().beginTransaction();
			Statement s = this.<Repositorio>bean("repositorio").getConnection().createStatement();
			if (sql != null)
				for (String q : sql)
					s.executeUpdate(q);
			if (contagem != null) {
				List<String> tabelas = new ArrayList<String>();
				// Table names are collected before counting because executing another query on the
				// same Statement closes its open ResultSet.
				ResultSet rs = s.executeQuery("SELECT TABLE_SCHEMA || '.' || TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_TYPE = 'TABLE' AND TABLE_SCHEMA IN ('PUBLIC', 'dbo')");
				while (rs.next())
					tabelas.add(rs.getString(1));
				for (String tabela : tabelas) {
					rs = s.executeQuery("SELECT COUNT(*) FROM " + tabela);
					rs.next();
					contagem.put(tabela, rs.getLong(1));
				}
			}
			container().commitOrRollback(t);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
