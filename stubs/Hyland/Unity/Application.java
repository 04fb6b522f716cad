// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.Application (not served by any registry).
// No OnBase server is reached: a session is opened locally and documents live in the folder of the
// Core stand-in (System property onbase.stub.dir).
package Hyland.Unity;

import java.util.UUID;

import Hyland.Public.Services.ServiceException;

public class Application {
	private final String sessionID = UUID.randomUUID().toString();
	private final Core core = new Core();
	private boolean connected = true;

	public static OnBaseAuthenticationProperties CreateOnBaseAuthenticationProperties(String url, String user, String password, String dataSource) {
		return new OnBaseAuthenticationProperties(url, user, password, dataSource);
	}

	public static Application Connect(OnBaseAuthenticationProperties p) {
		if (p == null || vazio(p.url) || vazio(p.user) || vazio(p.password) || vazio(p.dataSource))
			throw new ServiceException("Invalid login credentials or data source");
		return new Application();
	}

	public String getSessionID() { return sessionID; }
	public boolean getIsConnected() { return connected; }
	public void Disconnect() { connected = false; }

	public Core getCore() {
		if (!connected) throw new ServiceException("Session " + sessionID + " is not connected");
		return core;
	}

	private static boolean vazio(String s) { return s == null || s.trim().isEmpty(); }
}
