/*
 * Extends the applet security manager so that every permission check returns without throwing,
 * letting each requested action proceed.
 */
package techne.lyceum.applets.security;

import java.io.Serializable;
import java.security.Permission;

import sun.applet.AppletSecurity;

public class AppletPcheckSecurityManager extends AppletSecurity implements Serializable
{
	public AppletPcheckSecurityManager()
	{
	}

	// Nao restringe nenhuma permissao
	@Override
	public void checkPermission( Permission perm )
	{
		return;
	}
}
