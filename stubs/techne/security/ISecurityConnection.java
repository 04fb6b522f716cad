// Stand-in for the Techne framework interface techne.security.ISecurityConnection (not served by
// any registry): a connection to a user store that authenticates a user.
package techne.security;

import java.sql.SQLException;

public interface ISecurityConnection {

	TechnePrincipal authenticate(String usuario, String senha) throws Exception;

	void close() throws SQLException;
}
