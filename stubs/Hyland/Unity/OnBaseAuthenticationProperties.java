// Stand-in for the Hyland OnBase Unity API class Hyland.Unity.OnBaseAuthenticationProperties (not served by any registry).
package Hyland.Unity;

public class OnBaseAuthenticationProperties {
	final String url, user, password, dataSource;

	OnBaseAuthenticationProperties(String url, String user, String password, String dataSource) {
		this.url = url;
		this.user = user;
		this.password = password;
		this.dataSource = dataSource;
	}
}
