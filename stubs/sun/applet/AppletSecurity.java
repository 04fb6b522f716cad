// Stand-in for the JDK-internal sun.applet.AppletSecurity (removed from the JDK with the applet viewer).
// Only what AppletPcheckSecurityManager needs: a SecurityManager it can extend and override.
package sun.applet;

/**
 * Acts as a plain SecurityManager: it overrides none of the checks that the JDK's AppletSecurity
 * overrode, such as checkAccess and checkPackageAccess.
 */
public class AppletSecurity extends SecurityManager {
	public AppletSecurity() { }
}
