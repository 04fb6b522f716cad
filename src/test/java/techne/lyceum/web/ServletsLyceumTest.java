/*
 * Tests servlets by running each one behind LyceumFilter, using Spring mock requests and responses
 * and the bean container that ContextoLyceum supplies. Each test seeds rows through DAO beans or
 * the repositorio bean, builds a POST request with requisicao and runs it through executar. It
 * then checks the response body, the content type or the session attributes. Tests that call
 * executar more than once reuse one request, so the session state set by earlier calls is kept.
 */
package techne.lyceum.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;

import javax.servlet.Servlet;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

import techne.ClassLib;
import techne.hades.util.Formatador;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.rn.ServicoCredCartaoDAO;
import techne.lyceum.nucleo.rn.ServicoDocLogoDAO;
import techne.lyceum.nucleo.rn.ServicoImagemDocDAO;
import techne.lyceum.nucleo.rn.ServicoItensSolicitServDAO;
import techne.lyceum.nucleo.rn.ServicoLogoImagemDAO;
import techne.lyceum.nucleo.rn.ServicoSolicitacaoServDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;
import techne.lyceum.nucleo.tabela.Ly_doc_logo;
import techne.lyceum.nucleo.tabela.Ly_imagem_doc;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_solicitacao_serv;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.security.LogonPrincipal;
import techne.lyceum.util.CriptografiaLyceumNG;

/** The servlets of WEB-INF/web.xml, each behind LyceumFilter, on the started container. */
public class ServletsLyceumTest extends ContextoLyceum {

	/**
	 * One context is shared by every request and filter config here, so the container attribute
	 * that executar sets on it is the one the filter reads.
	 */
	private static final MockServletContext contexto = new MockServletContext();

	/**
	 * Registers the container under both bean-container names on every call, then builds and
	 * initialises a new filter so it reads the current container; the chain runs the filter first
	 * and then the servlet, and the response is returned for the test to inspect.
	 */
	private static MockHttpServletResponse executar(Servlet servlet, MockHttpServletRequest req) throws Exception {
		ClassLib.registerBeanContainer("lyceum", container());
		ClassLib.registerBeanContainer("AOnline", container());
		contexto.setAttribute(LyceumContextListener.ATRIBUTO_CONTAINER, container());
		LyceumFilter filtro = new LyceumFilter();
		filtro.init(new MockFilterConfig(contexto));
		MockHttpServletResponse resp = new MockHttpServletResponse();
		new MockFilterChain(servlet, filtro).doFilter(req, resp);
		return resp;
	}

	/**
	 * The request URI is "/lyceum" followed by caminho, so "/lyceum/DataMapLyceumServlet" gives
	 * the URI "/lyceum/lyceum/DataMapLyceumServlet", with context path "/lyceum" and servlet path
	 * caminho.
	 */
	private static MockHttpServletRequest requisicao(String caminho) {
		MockHttpServletRequest req = new MockHttpServletRequest(contexto, "POST", "/lyceum" + caminho);
		req.setContextPath("/lyceum");
		req.setServletPath(caminho);
		return req;
	}

	@Test
	public void dataMapInformadoFicaNaSessao() throws Exception {
		DataMap dm = new DataMap();
		dm.put("aluno", "A1");
		// The DataMap is Java-serialized and Base64-encoded, the form the servlet expects in the
		// "dataMap" parameter.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(dm);
		MockHttpServletRequest req = requisicao("/lyceum/DataMapLyceumServlet");
		req.addParameter("dataMap", Base64.encodeBase64String(bytes.toByteArray()));
		assertEquals("Ok", executar(new DataMapLyceumServlet(), req).getContentAsString().trim());
		// After decoding, the session must hold a DataMap equal to the one sent, under
		// "dataMapServlet".
		assertEquals(dm, req.getSession().getAttribute("dataMapServlet"));
	}

	@Test
	public void semDataMapRespondeErro() throws Exception {
		MockHttpServletRequest req = requisicao("/lyceum/DataMapLyceumServlet");
		// With no "dataMap" parameter the servlet answers with error text and puts nothing in the
		// session.
		assertEquals("Erro: Nenhum DataMap foi informado.", executar(new DataMapLyceumServlet(), req).getContentAsString().trim());
		assertNull(req.getSession().getAttribute("dataMapServlet"));
	}

	@Test
	public void imagemDoDocumentoSoParaUsuarioLogado() throws Exception {
		byte[] foto = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3 };
		Ly_logo_imagem imagem = new Ly_logo_imagem();
		imagem.setNome("logo");
		imagem.setImagem_logo(foto);
		// incluir returns the stored entity, which is reassigned so that its generated key can
		// link the document row below.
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
		// The first call has no principal in the session, so the body is empty and no content type
		// is set.
		MockHttpServletResponse semLogin = executar(new ImagemLyceumServlet(), req);
		assertEquals(0, semLogin.getContentAsByteArray().length);
		assertNull(semLogin.getContentType());

		// The principal is put into the same request's session, so the next executar runs as the
		// logged-in student A1.
		req.getSession().setAttribute(LyceumFilter.ATRIBUTO_PRINCIPAL, new LogonPrincipal("A1", null));
		MockHttpServletResponse resp = executar(new ImagemLyceumServlet(), req);
		assertEquals("image/jpeg", resp.getContentType());
		// The image bytes come back unchanged, compared byte for byte.
		assertArrayEquals(foto, resp.getContentAsByteArray());

		req.setParameter("tipoDocumento", "BOLETO_PADRAO"); // the document's text, as toString gives it
		assertArrayEquals(foto, executar(new ImagemLyceumServlet(), req).getContentAsByteArray());
	}

	/** The card transactions of the day (dd/MM/yyyy) as StatusTransacaoCartaoServlet answers the portal's key given. */
	public static MockHttpServletResponse statusTransacao(String chave, String data) throws Exception {
		MockHttpServletRequest req = requisicao("/lyceum/StatusTransacaoCartaoServlet");
		// The portal key goes encrypted and Base64-encoded in the "teste" header; the servlet
		// compares it with the configured key.
		req.addHeader("teste", CriptografiaLyceumNG.criptografarBase64(chave));
		req.addParameter("data", data);
		return executar(new StatusTransacaoCartaoServlet(), req);
	}

	/**
	 * Stores "chave-portal" as the card portal key; the key given to statusTransacao must equal
	 * it, or the servlet answers "Erro".
	 */
	private void configurarChavePortal() throws Exception {
		ConfigCartaoCredito config = new ConfigCartaoCredito();
		config.setServicoCartaoTechneChavePortal("chave-portal");
		this.<ConfiguracaoON> bean("configuracaoON").salvarConfiguracao(config, null, null, null);
	}

	@Test
	public void statusDaTransacaoCartaoDoDia() throws Exception {
		configurarChavePortal();
		Ly_resp_finan resp = new Ly_resp_finan();
		resp.setResp("RESP1");
		resp.setTitular("Maria Silva");
		resp.setEndereco("Rua A");
		resp.setEnd_num("1");
		resp.setEnd_municipio("3550308");
		resp.setCep("01000000");
		// servicoRespFinanDAO needs the system options (LY_OPCOES); LY_LANC_CREDITO has no DAO bean
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(resp);
		Ly_lanc_credito lanc = new Ly_lanc_credito();
		lanc.setResp("RESP1");
		lanc.setTipo_pagamento("Cartao");
		lanc.setData(Formatador.obterDataDeString("10/03/2031"));
		// Reassigned to pick up the generated lanc_cred, which links the card row and is checked
		// in the JSON.
		lanc = repositorio.inserir(lanc);
		Ly_cred_cartao cartao = new Ly_cred_cartao();
		cartao.setLanc_cred(lanc.getLanc_cred());
		cartao.setCartao_credito("Visa");
		cartao.setNumero_cartao("************1111");
		cartao.setTitular("Maria Silva");
		cartao.setMes_validade((short) 12);
		cartao.setAno_validade((short) 2030);
		cartao.setDocumento("REF-9");
		cartao.setNsu_host("TID-77");
		cartao.setCodigo_autorizacao_credito("AUT-1");
		this.<ServicoCredCartaoDAO> bean("servicoCredCartaoDAO").incluir(cartao);

		// The requested day equals the date of the credit entry, so the card row above must appear
		// in the JSON array with its TID, authorization, holder and entry key.
		String json = statusTransacao("chave-portal", "10/03/2031").getContentAsString();
		assertTrue(json, json.startsWith("[{") && json.contains("\"TID\":\"TID-77\"") && json.contains("\"AUTORIZACAO\":\"AUT-1\"")
				&& json.contains("\"PORTADOR\":\"Maria Silva\"") && json.contains("\"LANC_CRED\":" + lanc.getLanc_cred()));
	}

	@Test
	public void statusDaTransacaoRecusaChaveErradaEDiaSemDados() throws Exception {
		configurarChavePortal();
		// A wrong key is refused before any lookup; the right key for a day with no entries gives
		// the "no data" message.
		assertEquals("Erro", statusTransacao("outra-chave", "10/03/2031").getContentAsString());
		assertEquals("Nao foram encontrado dados", statusTransacao("chave-portal", "11/03/2031").getContentAsString());
	}

	@Test
	public void documentoDoItemEscolhidoDaSolicitacao() throws Exception {
		Ly_tabela_servicos servico = new Ly_tabela_servicos();
		servico.setServico("DECL");
		servico.setDescricao("Declaração de matrícula");
		servico.setSolicitavel("N");
		servico.setSolicitavel_web("N");
		servico.setRevisao_prova("N");
		servico.setPrazo_entrega((short) 2);
		// Marked printable on the web, which lets the viewer servlet return this item's document.
		servico.setImprime_via_web("S");
		this.<ServicoTabelaServicosDAO> bean("ServicoTabelaServicosDAO").incluir(servico);
		Ly_solicitacao_serv solicitacao = new Ly_solicitacao_serv();
		solicitacao.setData(new Date());
		// The generated solicitation code ties together the item, the document image and the
		// request parameter.
		Long cod = this.<ServicoSolicitacaoServDAO> bean("ServicoSolicitacaoServDAO").incluir(solicitacao).getSolicitacao();
		Ly_itens_solicit_serv item = new Ly_itens_solicit_serv();
		item.setSolicitacao(cod);
		// Item number 2 must match both the image row and the "itemEscolhido" parameter.
		item.setItem_solicitacao(2L);
		item.setServico("DECL");
		item.setQtd(1L);
		this.<ServicoItensSolicitServDAO> bean("ServicoItensSolicitServDAO").incluir(item);
		Ly_imagem_doc imagem = new Ly_imagem_doc();
		imagem.setSolicitacao(cod);
		imagem.setItem_solicitacao(2L);
		// The expected output shows the %%NOME%% placeholder replaced by an empty string and the
		// solicitation code appended after an hr tag.
		imagem.setDocumento("<p>Declaramos que %%NOME%% está matriculado.</p>");
		this.<ServicoImagemDocDAO> bean("ServicoImagemDocDAO").incluir(imagem);

		MockHttpServletRequest req = documento("A1", cod.toString());
		req.addParameter("itemEscolhido", "2");
		assertEquals("<p>Declaramos que  está matriculado.</p><hr/>Solicitação: " + cod,
				executar(new VisualizadorDocumentoServlet(), req).getContentAsString());
	}

	@Test
	public void solicitacaoSemItemImprimivelDoAlunoRespondeErro() throws Exception {
		// Solicitation 41 has no seeded item, so the servlet returns the message key as text.
		assertEquals("aonline.aplicacao.secretariaVirtual.erro.obter.documento.internet",
				executar(new VisualizadorDocumentoServlet(), documento("A1", "41")).getContentAsString());
	}

	/**
	 * Builds a viewer request in which "documento" carries the solicitation code and "aluno" the
	 * student code.
	 */
	private MockHttpServletRequest documento(String aluno, String solicitacao) {
		MockHttpServletRequest req = requisicao("/AOnline/VisualizadorDocumentoServlet");
		req.addParameter("aluno", aluno);
		req.addParameter("documento", solicitacao);
		return req;
	}
}
