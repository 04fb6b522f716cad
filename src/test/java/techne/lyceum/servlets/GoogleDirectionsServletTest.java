/*
 * Runs a small HTTP server on a free loopback port that answers the directions path with whatever
 * XML resposta holds and records the raw query it received. google.maps.api.url then points at
 * that server, so GoogleDirectionsServlet.getDistancia talks to it. Each test sets resposta before
 * the call, then checks the returned distance or the refusal, and may read consulta afterwards.
 */
package techne.lyceum.servlets;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import techne.lyceum.ContextoLyceum;

/** The route request goes to the address of the setting google.maps.api.url. */
public class GoogleDirectionsServletTest extends ContextoLyceum {

	private HttpServer servidor;
	/**
	 * The handler thread writes this during a call, and the test reads it after the call returns.
	 */
	private String consulta;
	private String resposta;

	@Before
	public void iniciarServidor() throws Exception {
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		servidor.createContext("/maps/api/directions/xml", new HttpHandler() {
			public void handle(HttpExchange troca) throws java.io.IOException {
				consulta = troca.getRequestURI().getRawQuery();
				byte[] corpo = resposta.getBytes("UTF-8");
				troca.sendResponseHeaders(200, corpo.length);
				OutputStream out = troca.getResponseBody();
				out.write(corpo);
				out.close();
			}
		});
		servidor.start();
		// The base URL ends in /maps/api/, so a request only reaches the context above if the
		// servlet appends directions/xml to it.
		System.setProperty("google.maps.api.url", "http://127.0.0.1:" + servidor.getAddress().getPort() + "/maps/api/");
	}

	@After
	public void pararServidor() {
		System.clearProperty("google.maps.api.url");
		servidor.stop(0);
	}

	@Test
	public void distanciaDaRota() {
		resposta = "<DirectionsResponse><status>OK</status><route><leg><distance><value>5320</value></distance></leg></route></DirectionsResponse>";
		assertEquals(Long.valueOf(5320), GoogleDirectionsServlet.getDistancia("Rua São João, 10", "Av Brasil 5"));
		// São and João arrive without accents, the comma as %2C and the spaces as +.
		assertEquals("origin=Rua+Sao+Joao%2C+10&destination=Av+Brasil+5&sensor=false", consulta);
	}

	@Test
	public void rotaNaoEncontradaRecusaComOStatus() {
		resposta = "<DirectionsResponse><status>ZERO_RESULTS</status></DirectionsResponse>";
		assertEquals("ZERO_RESULTS", mensagemDaRecusa(new Runnable() {
			public void run() {
				GoogleDirectionsServlet.getDistancia("Rua A", "Rua B");
			}
		}));
	}
}
