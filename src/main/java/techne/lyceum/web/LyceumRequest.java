/*
 * Binds the current HttpServletRequest to the calling thread, so static code can read its
 * attributes, URL, context path and query string without being passed the request.
 */
package techne.lyceum.web;

import javax.servlet.http.HttpServletRequest;

public class LyceumRequest {
	
	/**
	 * Holds one request per thread. setRequest must run on the thread before any other method,
	 * which otherwise fails on the null result of get().
	 */
	private static ThreadLocal<HttpServletRequest> request = new ThreadLocal<HttpServletRequest>();
	
	public static void setAttribute(String nome, Object atributo){
		request.get().setAttribute(nome, atributo);
	}
	
	public static Object getAttribute(String nome){
		return request.get().getAttribute(nome);
	}
	
	protected static void setRequest(HttpServletRequest httpRequest){
		request.set(httpRequest);
	}

	/**
	 * getRequestURL gives scheme, host and path without the query string, which getQueryString
	 * returns separately.
	 */
	public static String getCurrentPath() {
		return request.get().getRequestURL() != null ? request.get().getRequestURL().toString() : null ;
	}
	
	public static String getContextPath() {
		return request.get().getContextPath() != null ? request.get().getContextPath()
		 : null ;
	}
	
	public static String getQueryString(){
		return request.get().getQueryString() != null ? request.get().getQueryString() : null;
	}
}
