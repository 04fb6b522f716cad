package techne.lyceum;

import org.junit.After;
import org.junit.Before;
import org.springframework.transaction.TransactionStatus;

/**
 * Base of the tests: the program's bean container, created once per JVM as the web app's listener
 * creates it, and one transaction per test that is rolled back at the end.
 */
public abstract class ContextoLyceum {

	private static LyceumBeanContainerImpl container;

	private TransactionStatus transacao;

	protected static synchronized LyceumBeanContainerImpl container() {
		if (container == null)
			container = new LyceumBeanContainerImpl();
		return container;
	}

	@SuppressWarnings("unchecked")
	protected <T> T bean(String nome) throws Exception {
		return (T) container().getBean(nome);
	}

	@Before
	public void iniciarTransacao() {
		transacao = container().beginTransaction();
	}

	@After
	public void desfazerTransacao() {
		transacao.setRollbackOnly();
		container().commitOrRollback(transacao);
	}

	/** Runs the call and returns the message of the LyceumException it must throw. */
	protected static String mensagemDaRecusa(Runnable chamada) {
		try {
			chamada.run();
		} catch (LyceumException e) {
			return e.getMessage();
		}
		throw new AssertionError("a operação devia ter sido recusada");
	}
}
