/*
 * Sends GET or form-encoded POST requests through Apache HttpClient and returns the HttpResponse
 * as received. Both request methods get their client from getNewHttpClient with no proxy and a
 * UTF-8 content charset. A null url returns null before any client is built. Any exception from
 * sending the request is rethrown inside a RuntimeException.
 */
package techne.lyceum.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SchemeSocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Utilitário para requisições HTTP/HTTPS
 * 
 */
public class HttpsHD {

	/**
	 * Each call builds a new client with its own connection pool, so no connections or credentials
	 * carry over between calls.
	 */
	public static HttpResponse efetuarRequisicaoHttps(final String url, final String usuario, final String senha) {

		if (url == null) {
			return null;
		}

		final DefaultHttpClient client = HttpsHD.getNewHttpClient(null, null);
		final HttpGet getRequest = new HttpGet(url);

		// Credentials are set only when both user and password are given. They are offered only
		// to the host and port of the requested url.
		if ((usuario != null) && (senha != null)) {
			client.getCredentialsProvider().setCredentials(
					new AuthScope(getRequest.getURI().getHost(), getRequest.getURI().getPort()),
					new UsernamePasswordCredentials(usuario, senha));
		}

		HttpResponse response = null;
		try {
			// The response is returned unread; its entity stays open until the caller consumes or
			// releases it, as buscaLatLng does with EntityUtils.toString.
			response = client.execute(getRequest);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return response;
	}

	/**
	 * Método que efetua uma requisição HTTPS post.
	 * 
	 * @param url
	 * @param usuario
	 * @param senha
	 * @param form
	 * @return HttpResponse
	 */
	public static HttpResponse postHttps(final String url, final String usuario, final String senha,
			final Map<String, String> form) {

		if (url == null) {
			return null;
		}

		final DefaultHttpClient client = HttpsHD.getNewHttpClient(null, null);
		final HttpPost postRequest = new HttpPost(url);

		// With a null form the POST is sent without a body; otherwise each map key becomes one
		// url-encoded field, in the map's iteration order.
		if (form != null) {
			final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			for (final String par : form.keySet()) {
				nameValuePairs.add(new BasicNameValuePair(par, form.get(par)));
			}

			try {
				postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF8"));
			} catch (UnsupportedEncodingException e) {
			}
		}

		// As in the GET, credentials need both values non-null and are scoped to the url's host
		// and port.
		if ((usuario != null) && (senha != null)) {
			client.getCredentialsProvider().setCredentials(
					new AuthScope(postRequest.getURI().getHost(), postRequest.getURI().getPort()),
					new UsernamePasswordCredentials(usuario, senha));
		}

		HttpResponse response = null;
		try {
			response = client.execute(postRequest);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return response;
	}

	/**
	 * Registers plain sockets for http on port 80 and the library's default SSL factory for https
	 * on 443, both behind one pooling manager. A null charSet falls back to UTF-8. A non-null
	 * proxy is used as a host name on the fixed port 8888.
	 */
	public static DefaultHttpClient getNewHttpClient(final String charSet, final String proxy) {
		try {
			final SchemeSocketFactory sf = SSLSocketFactory.getSocketFactory();

			final HttpParams params = new BasicHttpParams();
			if (proxy != null) {
				final HttpHost p = new HttpHost(proxy, 8888);
				params.setParameter("http.route.default-proxy", p);
			}

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

			if (charSet == null) {
				HttpProtocolParams.setContentCharset(params, "UTF-8");
			} else {
				HttpProtocolParams.setContentCharset(params, charSet);
			}

			final SchemeRegistry registry = new SchemeRegistry();
			final Scheme sch = new Scheme("http", 80, PlainSocketFactory.getSocketFactory());
			registry.register(sch);
			final Scheme scm = new Scheme("https", 443, sf);
			registry.register(scm);

			final ClientConnectionManager ccm = new PoolingClientConnectionManager(registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// If any setup step throws, a default client is returned without the charset, proxy or
			// scheme settings above.
			return new DefaultHttpClient();
		}
	}

}
