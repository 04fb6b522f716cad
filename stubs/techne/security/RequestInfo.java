// Stand-in for the Techne framework class techne.security.RequestInfo (not served by any registry):
// facts about the current request, per thread (set by a servlet filter; without one the remote
// address is null).
package techne.security;

public class RequestInfo {

	private static final ThreadLocal<RequestInfo> CURRENT = new ThreadLocal<RequestInfo>();

	private final String remoteAddr;

	public RequestInfo(String remoteAddr) {
		this.remoteAddr = remoteAddr;
	}

	public static void set(RequestInfo info) {
		CURRENT.set(info);
	}

	public static RequestInfo get() {
		RequestInfo info = CURRENT.get();
		return info != null ? info : new RequestInfo(null);
	}

	public String getRemoteAddr() {
		return remoteAddr;
	}
}
