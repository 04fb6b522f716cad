/*
 * Wraps every request so the code below it sees the principal kept in the HTTP session. It binds
 * the session, the request, the principal and the remote address, and keeps one container session
 * open around the rest of the chain. doFilter binds everything before calling the chain and clears
 * it in a finally block, so nothing bound for one request outlives it, even when the chain throws.
 */
package techne.lyceum.web;

import java.io.IOException;
import java.security.Principal;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import techne.Globals;
import techne.lyceum.LyceumBeanContainer;
import techne.security.RequestInfo;
import techne.security.TechnePrincipal;

/**
 * Binds what the code reads per request: the HTTP session and request (LyceumSession,
 * LyceumRequest), the logged principal kept in the session (Globals and getUserPrincipal), the
 * remote address (RequestInfo); and keeps one Hibernate session open for the whole request.
 */
public class LyceumFilter implements Filter {

	public static final String ATRIBUTO_PRINCIPAL = "lyceumPrincipal";

	private LyceumBeanContainer container;

	public void init(FilterConfig config) {
		// Reads the container that LyceumContextListener stored. doFilter needs it, so that
		// listener must be registered in the same web app.
		container = (LyceumBeanContainer) config.getServletContext().getAttribute(LyceumContextListener.ATRIBUTO_CONTAINER);
	}

	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		// getSession() with no argument creates a session when there is none, so every request
		// that passes here gets one.
		final TechnePrincipal principal = (TechnePrincipal) request.getSession().getAttribute(ATRIBUTO_PRINCIPAL);
		if (principal != null) {
			// The wrapper answers getUserPrincipal from the session. Without a stored principal
			// the request goes on unwrapped.
			request = new HttpServletRequestWrapper(request) {
				public Principal getUserPrincipal() {
					return principal;
				}
			};
		}
		LyceumSession.setSession(request.getSession());
		LyceumRequest.setRequest(request);
		Globals.setRequest(principal, null);
		RequestInfo.set(new RequestInfo(request.getRemoteAddr()));
		container.openCurrentSession();
		try {
			chain.doFilter(request, resp);
		} finally {
			container.closeCurrentSession();
			Globals.setRequest(null, null);
			RequestInfo.set(null);
			LyceumSession.setSession(null);
			LyceumRequest.setRequest(null);
		}
	}

	public void destroy() {
	}
}
