/*
 * Drives logon the way the web app does. Every request passes through a new LyceumFilter,
 * initialised on a mock servlet context that carries the bean container, and then reaches the
 * servlet wrapped in the given MockFilterChain. Tests pass the same MockHttpSession to consecutive
 * requests, which is how a later request sees what the logon left in the session. Success is
 * checked through the status, the body, a changed session id and the principal a later servlet
 * sees. Failure is checked through a 401 and the absence of a principal attribute.
 */
package techne.lyceum.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.security.Principal;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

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
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadacesDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSistemaDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoPadtelaOnlineDAO;
import techne.lyceum.nucleo.rn.servicos.ContextoAcademico;
import techne.lyceum.nucleo.rn.servicos.PessoaON;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;

/** Logon through the web app: the request filter, then the logon servlet that keeps the principal. */
public class LogonServletTest extends ContextoAcademico {

	@BeforeClass
	public static void preparaAplicacao() throws Exception {
		// One container backs all three application names, and lyceum becomes the default
		// application.
		for (String aplicacao : new String[] { "lyceum", "AOnline", "DOnline" })
			ClassLib.registerBeanContainer(aplicacao, container());
		Globals.DEFAULT_APPLICATION = "lyceum";
	}

	/**
	 * parametros are name/value pairs read two at a time, so an odd count throws
	 * ArrayIndexOutOfBoundsException on the last name. caminho is used as both the URI and the
	 * servlet path, and the context path stays empty.
	 */
	public static MockHttpServletResponse requisita(MockHttpSession sessao, String caminho, MockFilterChain destino, String... parametros)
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

	/** A student logs on to the student portal with the password kept (encrypted) in LY_PESSOA; the next request sees the principal. */
	@Test
	public void alunoEntraNoPortal() throws Exception {
		// Stores student 2030001 and gives its person the password segredo, which the logon below
		// sends.
		Ly_aluno aluno = this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno("2030001"));
		this.<PessoaON>bean("pessoaON").setSenhaPessoa("segredo", aluno.getPessoa());
		// The AOnline system, the ALUNO access pattern and a screen pattern joining them are
		// stored before the logon under /AOnline.
		Hd_sistema sistema = new Hd_sistema();
		sistema.setSis("AOnline");
		sistema.setNome("Aluno Online");
		this.<ServicoSistemaDAO>bean("ServicoSistemaDAO").incluir(sistema);
		Hd_padaces padaces = new Hd_padaces();
		padaces.setPadaces("ALUNO");
		padaces.setNome("Aluno");
		this.<ServicoPadacesDAO>bean("ServicoPadacesDAO").incluir(padaces);
		Ly_padtela_online padrao = new Ly_padtela_online(); // the portal's general screen pattern
		padrao.setSis("AOnline");
		padrao.setPadaces("ALUNO");
		padrao.setPadtela("PADRAO");
		padrao.setCodigo("AOL_PADRAO");
		padrao.setNome("Padrão");
		this.<ServicoPadtelaOnlineDAO>bean("servicoPadtelaOnlineDAO").incluir(padrao);

		MockHttpSession sessao = new MockHttpSession();
		String idAntesDoLogon = sessao.getId();
		MockHttpServletResponse resposta = requisita(sessao, "/AOnline/LogonServlet", new MockFilterChain(new LogonServlet()),
				"usuario", "2030001", "senha", "segredo");
		// A successful logon answers 200, with the logged-on user as the body.
		assertEquals(200, resposta.getStatus());
		assertEquals("2030001", resposta.getContentAsString());
		assertNotEquals(idAntesDoLogon, sessao.getId()); // the session keeps its data under a new id

		// A final array lets the anonymous servlet hand back what it saw: the principal of the
		// request and the one Globals holds for the request.
		final Principal[] vistos = new Principal[2];
		requisita(sessao, "/AOnline/Pagina", new MockFilterChain(new HttpServlet() {
			private static final long serialVersionUID = 1L;

			public void service(ServletRequest requisicao, ServletResponse resposta) throws IOException {
				vistos[0] = ((HttpServletRequest) requisicao).getUserPrincipal();
				vistos[1] = Globals.getRequestPrincipal();
			}
		}));
		// Both carry the login even though this request sent no credentials, so the principal came
		// from the session kept by the logon.
		assertEquals("2030001", vistos[0].getName());
		assertEquals("2030001", vistos[1].getName());
	}

	@Test
	public void recusaUsuarioDesconhecido() throws Exception {
		MockHttpSession sessao = new MockHttpSession();
		MockHttpServletResponse resposta = requisita(sessao, "/lyceum/LogonServlet", new MockFilterChain(new LogonServlet()),
				"usuario", "ninguem", "senha", "x");
		assertEquals(401, resposta.getStatus());
		assertEquals("Usuário ou senha inválidos.", resposta.getErrorMessage());
		// The refusal leaves no principal in the session for a later request through the filter to
		// pick up.
		assertNull(sessao.getAttribute(LyceumFilter.ATRIBUTO_PRINCIPAL));
	}
}
