/*
 * Two stateless helpers. encodeUrl prepares query-string values, and requisicaoGET performs a
 * blocking GET that reads the whole body into memory, closing the stream and disconnecting before
 * it returns or throws.
 */
package techne.lyceum.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import techne.lyceum.LyceumException;

/**
 * Small HTTP helpers for the social-network integrations.
 */
public class InputOutputUtil {

	/** Value encoded for a URL query string (UTF-8); null becomes "". */
	public static String encodeUrl(String valor) {
		if (valor == null) {
			return "";
		}
		try {
			// URLEncoder turns a space into "+" and "é" into "%C3%A9".
			return URLEncoder.encode(valor, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * GET on the URL and returns the body as UTF-8 text, also for an error status (the services
	 * answer errors as JSON). A connection failure is a LyceumException.
	 */
	public static String requisicaoGET(String url) {
		HttpURLConnection conexao = null;
		try {
			conexao = (HttpURLConnection) new URL(url).openConnection();
			conexao.setRequestMethod("GET");
			// getResponseCode sends the request. From 400 up the body is on the error stream,
			// which may be null if the server sent none; that case returns an empty string.
			InputStream entrada = conexao.getResponseCode() >= 400 ? conexao.getErrorStream() : conexao.getInputStream();
			if (entrada == null) {
				return "";
			}
			try {
				ByteArrayOutputStream saida = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int lidos = entrada.read(buffer); lidos >= 0; lidos = entrada.read(buffer)) {
					saida.write(buffer, 0, lidos);
				}
				return saida.toString("UTF-8");
			} finally {
				entrada.close();
			}
		} catch (IOException e) {
			// Connection, name-resolution and read failures all surface as LyceumException,
			// carrying the original message and cause.
			throw new LyceumException(e.getMessage(), e);
		} finally {
			if (conexao != null) {
				conexao.disconnect();
			}
		}
	}
}
