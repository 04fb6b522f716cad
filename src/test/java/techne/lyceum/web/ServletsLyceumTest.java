package techne.lyceum.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import javax.servlet.Servlet;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

import techne.ClassLib;
import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.nucleo.rn.ServicoDocLogoDAO;
import techne.lyceum.nucleo.rn.ServicoLogoImagemDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_logo;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;
import techne.lyceum.security.LogonPrincipal;

/** The servlets of WEB-INF/web.xml, each behind LyceumFilter, on the started container. */
public class ServletsLyceumTest extends ContextoLyceum {

	private final MockServletContext contexto = new MockServletContext();

	private MockHttpServletResponse executar(Servlet servlet, MockHttpServletRequest req) throws Exception {
		ClassLib.registerBeanContainer("lyceum", container());
		contexto.setAttribute(LyceumContextListener.ATRIBUTO_CONTAINER, container());
		LyceumFilter filtro = new LyceumFilter();
		filtro.init(new MockFilterConfig(contexto));
		MockHttpServletResponse resp = new MockHttpServletResponse();
		new MockFilterChain(servlet, filtro).doFilter(req, resp);
		return resp;
	}

	private MockHttpServletRequest requisicao(String caminho) {
		MockHttpServletRequest req = new MockHttpServletRequest(contexto, "POST", "/lyceum" + caminho);
		req.setContextPath("/lyceum");
		req.setServletPath(caminho);
		return req;
	}

	@Test
	public void dataMapInformadoFicaNaSessao() throws Exception {
		DataMap dm = new DataMap();
		dm.put("aluno", "A1");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(dm);
		MockHttpServletRequest req = requisicao("/lyceum/DataMapLyceumServlet");
		req.addParameter("dataMap", Base64.encodeBase64String(bytes.toByteArray()));
		assertEquals("Ok", executar(new DataMapLyceumServlet(), req).getContentAsString().trim());
		assertEquals(dm, req.getSession().getAttribute("dataMapServlet"));
	}

	@Test
	public void semDataMapRespondeErro() throws Exception {
		MockHttpServletRequest req = requisicao("/lyceum/DataMapLyceumServlet");
		assertEquals("Erro: Nenhum DataMap foi informado.", executar(new DataMapLyceumServlet(), req).getContentAsString().trim());
		assertNull(req.getSession().getAttribute("dataMapServlet"));
	}

	@Test
	public void imagemDoDocumentoSoParaUsuarioLogado() throws Exception {
		byte[] foto = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3 };
		Ly_logo_imagem imagem = new Ly_logo_imagem();
		imagem.setNome("logo");
		imagem.setImagem_logo(foto);
		imagem = this.<ServicoLogoImagemDAO> bean("ServicoLogoImagemDAO").incluir(imagem);
		Ly_doc_logo doc = new Ly_doc_logo();
		doc.setDocumento("BOLETO_PADRAO");
		doc.setPosicao("CE");
		doc.setChave(imagem.getChave());
		doc.setChave2(1L);
		this.<ServicoDocLogoDAO> bean("ServicoDocLogoDAO").incluir(doc);

		MockHttpServletRequest req = requisicao("/lyceum/ImagemLyceumServlet");
		req.addParameter("tipoDocumento", "BoletoPadrao");
		req.addParameter("codAluno", "A1");
		MockHttpServletResponse semLogin = executar(new ImagemLyceumServlet(), req);
		assertEquals(0, semLogin.getContentAsByteArray().length);
		assertNull(semLogin.getContentType());

		req.getSession().setAttribute(LyceumFilter.ATRIBUTO_PRINCIPAL, new LogonPrincipal("A1", null));
		MockHttpServletResponse resp = executar(new ImagemLyceumServlet(), req);
		assertEquals("image/jpeg", resp.getContentType());
		assertArrayEquals(foto, resp.getContentAsByteArray());
	}
}
