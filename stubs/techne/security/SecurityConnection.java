// Stand-in for the Techne framework class techne.security.SecurityConnection (not served by any
// registry): opens the security connection implemented by the named class (public no-arg
// constructor).
package techne.security;

public abstract class SecurityConnection implements ISecurityConnection {

	public static ISecurityConnection open(String className) throws ReflectiveOperationException {
		return (ISecurityConnection) Class.forName(className).newInstance();
	}
}
