// Stand-in for the Techne framework class techne.Globals (not served by any registry): per-request
// principal and transaction (thread-locals set by a servlet filter via setRequest / cleared with
// nulls), the default application name and the "date not informed" marker.
package techne;

import java.util.Date;

import techne.security.ITransacao;
import techne.security.TechnePrincipal;

public final class Globals {

	public static String DEFAULT_APPLICATION;

	public static final Date T_DATE = new Date(Long.MIN_VALUE);

	private static final ThreadLocal<TechnePrincipal> PRINCIPAL = new ThreadLocal<TechnePrincipal>();
	private static final ThreadLocal<ITransacao> TRANSACAO = new ThreadLocal<ITransacao>();

	private Globals() {
	}

	public static void setRequest(TechnePrincipal principal, ITransacao transacao) {
		PRINCIPAL.set(principal);
		TRANSACAO.set(transacao);
	}

	@SuppressWarnings("unchecked")
	public static <T extends TechnePrincipal> T getRequestPrincipal() {
		return (T) PRINCIPAL.get();
	}

	public static ITransacao getRequestTransacao() {
		return TRANSACAO.get();
	}
}
