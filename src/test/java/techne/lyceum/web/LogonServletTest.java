package techne.lyceum.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletContext;

import techne.ClassLib;
import techne.Globals;
import techne.lyceum.ContextoLyceum;

/** Logon through the web app: the request filter, then the logon servlet that keeps the principal. */
public class LogonServletTest extends ContextoLyceum {

	/** Stand-in in the test database for SQL Server's dbo.Decrypt: the tests store passwords in clear. */
	public static String decrypt(String senha) {
		return senha;
	}

	@BeforeClass
	public static void preparaAplicacao() throws Exception {
		for (String aplicacao : new String[] { "lyceum", "AOnline", "DOnline" })
			ClassLib.registerBeanContainer(aplicacao, container());
		Globals.DEFAULT_APPLICATION = "lyceum";
		Connection conexao = ((DataSource) container().getBean("dataSource")).getConnection();
		try {
			conexao.createStatement().execute("CREATE SCHEMA IF NOT EXISTS DBO");
			conexao.createStatement().execute("CREATE ALIAS IF NOT EXISTS DBO.DECRYPT FOR \"" + LogonServletTest.class.getName() + ".decrypt\"");
		} finally {
			conexao.close();
		}
	}

	private static MockHttpServletResponse requisita(MockHttpSession sessao, String caminho, MockFilterChain destino, String... parametros)
			throws Exception {
		MockServletContext contexto = new MockServletContext();
		contexto.setAttribute(LyceumContextListener.ATRIBUTO_CONTAINER, container());
		LyceumFilter filtro = new LyceumFilter();
		filtro.init(new MockFilterConfig(contexto));
		MockHttpServletRequest requisicao = new MockHttpServletRequest(contexto, "POST", caminho);
		requisicao.setServletPath(caminho);
		requisicao.setSession(sessao);
		for (int i = 0; i < parametros.length; i += 2)
			requisicao.addParameter(parametros[i], parametros[i + 1]);
		MockHttpServletResponse resposta = new MockHttpServletResponse();
		filtro.doFilter(requisicao, resposta, destino);
		return resposta;
	}

	@Test
	public void recusaUsuarioDesconhecido() throws Exception {
		MockHttpSession sessao = new MockHttpSession();
		MockHttpServletResponse resposta = requisita(sessao, "/lyceum/LogonServlet", new MockFilterChain(new LogonServlet()),
				"usuario", "ninguem", "senha", "x");
		assertEquals(401, resposta.getStatus());
		assertEquals("Usuário ou senha inválidos.", resposta.getErrorMessage());
		assertNull(sessao.getAttribute(LyceumFilter.ATRIBUTO_PRINCIPAL));
	}
}
