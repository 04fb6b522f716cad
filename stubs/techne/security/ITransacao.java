// Stand-in for the Techne framework interface techne.security.ITransacao (not served by any
// registry): the system/module/transaction of the current request.
package techne.security;

public interface ITransacao {

	String getSistema();

	String getModulo();

	String getTransacao();

	boolean isLogging();
}
