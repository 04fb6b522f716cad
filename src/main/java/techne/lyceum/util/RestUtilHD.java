/*
 * Sends one HTTP request with Apache HttpClient and wraps the outcome in a RespostaServicoTD.
 * callService picks GET, POST or HEAD by method name, ignoring case. Each branch builds a fresh
 * client through HttpsHD with the given charset and proxy, sets basic credentials for the
 * request's host and port, and executes. It copies the status code, plus the body text for GET and
 * POST, into the result, then shuts the client's connection manager down.
 */
package techne.lyceum.util;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RestUtilHD {

	public static RespostaServicoTD callService(String url, String body, final String requestMethod, final String username, final String password, String charSet, String proxy, Map<String,Object> header) throws Exception {
		RespostaServicoTD resposta = null;
		
		// Any other method name, such as PUT, matches no branch, and the call returns null without
		// contacting the server.
		if ("GET".equalsIgnoreCase(requestMethod)) {
			resposta = executeGet(url,body,username,password,charSet,proxy);
		} else if ("POST".equalsIgnoreCase(requestMethod)) {
			resposta = executePost(url,body,username,password,charSet,proxy,header);
		} else if ("HEAD".equalsIgnoreCase(requestMethod)) {
			resposta = executeHead(url,body,username,password,charSet,proxy);
		}
		return resposta;
	}

	private static RespostaServicoTD executeGet(String url, String body, final String username, final String password, String charSet, String proxy) throws ClientProtocolException, IOException {
		DefaultHttpClient httpClient = HttpsHD.getNewHttpClient(charSet,proxy);
		RespostaServicoTD resposta = null;
		HttpGet request = new HttpGet(url);
		// These credentials are offered only to the host and port of the request URL.
		httpClient.getCredentialsProvider().setCredentials(new AuthScope(request.getURI().getHost(), request.getURI().getPort()), new UsernamePasswordCredentials(username, password));
    	HttpResponse httpResponse = httpClient.execute(request);
    	// The result stays null when there is no response or no entity. The entity is read into a
    	// String before the connection manager is shut down below, since the shutdown closes the
    	// connection the body is streamed from.
    	if (httpResponse != null && httpResponse.getEntity() != null) {
    		resposta = new RespostaServicoTD();
			resposta.setResponseText(EntityUtils.toString(httpResponse.getEntity()));
			resposta.setStatusCode(httpResponse.getStatusLine().getStatusCode());
		}
		httpClient.getConnectionManager().shutdown();
		return resposta;
	}

	private static RespostaServicoTD executePost(String url, String body, final String username, final String password, String charSet, String proxy, Map<String,Object> header) throws Exception {
		DefaultHttpClient httpClient = HttpsHD.getNewHttpClient(charSet,proxy);
		RespostaServicoTD resposta = null;
		HttpPost request = new HttpPost(url);
		Set<String> keys = header.keySet();
		for (String s : keys) {
			// Each header value is cast to String, so a non-String value throws
			// ClassCastException; a null header map already fails with NullPointerException on
			// keySet above.
			request.setHeader(s, (String)header.get(s));
		}
		if (body != null) {
			
			// The body is encoded with charSet, or ISO-8859-1 when none is given.
			HttpEntity entity = new StringEntity(body, charSet);
			request.setEntity(entity);
		}
		// When the URL has no explicit port, getPort returns -1, which AuthScope treats as any
		// port on that host.
		httpClient.getCredentialsProvider().setCredentials(new AuthScope(request.getURI().getHost(), request.getURI().getPort()), new UsernamePasswordCredentials(username, password));
    	HttpResponse httpResponse = httpClient.execute(request);
    	if (httpResponse != null && httpResponse.getEntity() != null) {
    		resposta = new RespostaServicoTD();
			resposta.setResponseText(EntityUtils.toString(httpResponse.getEntity()));
			resposta.setStatusCode(httpResponse.getStatusLine().getStatusCode());
		}
		httpClient.getConnectionManager().shutdown();
		return resposta;
	}

	private static RespostaServicoTD executeHead(String url, String body, final String username, final String password, String charSet, String proxy) throws ClientProtocolException, IOException {
		DefaultHttpClient httpClient = HttpsHD.getNewHttpClient(charSet,proxy);
		RespostaServicoTD resposta = null;
		HttpHead request = new HttpHead(url);
		httpClient.getCredentialsProvider().setCredentials(new AuthScope(request.getURI().getHost(), request.getURI().getPort()), new UsernamePasswordCredentials(username, password));
    	HttpResponse httpResponse = httpClient.execute(request);
    	// A HEAD response carries no body, so only the status code is set and the response text is
    	// left unset.
    	if (httpResponse != null ) {
    		resposta = new RespostaServicoTD();
    		resposta.setStatusCode(httpResponse.getStatusLine().getStatusCode());
		}
		httpClient.getConnectionManager().shutdown();

		return resposta;
	}

}
