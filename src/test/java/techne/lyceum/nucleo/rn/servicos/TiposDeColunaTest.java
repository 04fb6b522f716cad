/*
 * Checks that values of several column kinds survive a round trip through the services: a binary
 * logo stored and then served back byte for byte by the filter and image servlet, and a process
 * output file written from a separate thread. It also covers a batch number written to a text info
 * field, a roll-call number derived from the class's existing numbers, and a lesson row whose key
 * carries the weekday. Each test writes through the services and reads the result back by raw SQL
 * or from the HTTP response.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import techne.ClassLib;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAulaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoHorAulaDAO;
import techne.lyceum.nucleo.rn.threads.ThreadAtualizarHorarioTurmas;
import techne.lyceum.nucleo.rn.threads.ThreadCalculoDistanciaAlunos;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_doc_logo;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;
import techne.lyceum.security.LogonPrincipal;
import techne.lyceum.web.ImagemLyceumServlet;
import techne.lyceum.web.LyceumContextListener;
import techne.lyceum.web.LyceumFilter;

/** Column types of the stand-in's tables as the code needs them (images, files, numbers, identities). */
public class TiposDeColunaTest extends ContextoAcademico {

	/**
	 * Reads the whole process row by plain SQL with the id concatenated in; the returned map is
	 * keyed by column names such as ARQUIVO_SAIDA and INFO_01.
	 */
	private DataMap processo(Long id) throws Exception {
		return this.<Repositorio> bean("repositorio").buscaResultadoUnicoSql("SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = " + id);
	}

	@Test
	public void logoDeAlgunsKbGravadoEServido() throws Exception {
		// The 4904 bytes are all set to 7; this same array is compared with the response body at
		// the end, so any truncation or alteration fails the test.
		byte[] logo = new byte[4904];
		Arrays.fill(logo, (byte) 7);
		ConfiguracaoON on = bean("configuracaoON");
		Ly_logo_imagem imagem = new Ly_logo_imagem();
		imagem.setNome("logo");
		imagem.setImagem_logo(logo);
		imagem = on.incluirLogoImagem(imagem);
		Ly_doc_logo doc = new Ly_doc_logo();
		doc.setDocumento("BOLETO_PADRAO");
		doc.setPosicao("CE");
		// The document-logo row points to the image by the key it was given when stored.
		doc.setChave(imagem.getChave());
		// A non-null second key shows that the document-logo row was stored and got its own key.
		assertNotNull(on.incluirDocLogo(doc).getChave2());

		MockServletContext contexto = new MockServletContext();
		// The container is registered under "lyceum" and also put on the servlet context, so the
		// filter and the servlet can both reach the beans.
		ClassLib.registerBeanContainer("lyceum", container());
		contexto.setAttribute(LyceumContextListener.ATRIBUTO_CONTAINER, container());
		MockHttpServletRequest req = new MockHttpServletRequest(contexto, "POST", "/lyceum/lyceum/ImagemLyceumServlet");
		req.setContextPath("/lyceum");
		req.setServletPath("/lyceum/ImagemLyceumServlet");
		req.addParameter("tipoDocumento", "BoletoPadrao");
		req.addParameter("codAluno", "A1");
		// The session holds a logged-in principal whose code matches the codAluno parameter.
		req.getSession().setAttribute(LyceumFilter.ATRIBUTO_PRINCIPAL, new LogonPrincipal("A1", null));
		LyceumFilter filtro = new LyceumFilter();
		filtro.init(new MockFilterConfig(contexto));
		MockHttpServletResponse resp = new MockHttpServletResponse();
		// The chain passes the request through the filter and then to the image servlet; the
		// response body must equal the stored logo.
		new MockFilterChain(new ImagemLyceumServlet(), filtro).doFilter(req, resp);
		assertArrayEquals(logo, resp.getContentAsByteArray());
	}

	/** The schedule process runs on its own thread and stores its result in its own transaction, so its row is committed. */
	@Test
	public void processoDeHorariosGuardaOArquivoDeResultado() throws Exception {
		final ProcessoON processoON = bean("processoON");
		final Repositorio repositorio = bean("repositorio");
		// REQUIRES_NEW commits the process row on its own, so the separate thread, which has its
		// own transaction, can find it; inside the test's transaction it would stay invisible.
		TransactionTemplate propria = new TransactionTemplate(this.<PlatformTransactionManager> bean("transactionManager"));
		propria.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		final Long id = propria.execute(s -> processoON.cadastrarProcessoIntegracao("ATUALIZA_HORARIO", null, null, null, null, null, null, null, null, null, null));
		try {
			Date hora = new Date();
			Thread processo = new ThreadAtualizarHorarioTurmas(this.<ConfiguracaoON> bean("configuracaoON"), "admin", id, "MAN", "FAC", (byte) 2, (short) 1, hora, hora, hora);
			// Unlike the other tests, this one uses a real thread; join() waits until the result
			// file has been stored before the row is read.
			processo.start();
			processo.join();
			byte[] arquivo = (byte[]) processo(id).get("ARQUIVO_SAIDA");
			// The file must be longer than 255 bytes and hold the heading text when decoded as
			// UTF-8.
			assertTrue(arquivo.length > 255);
			assertTrue(new String(arquivo, "UTF-8").contains("PROCESSO DE ATUALIZAÇÃO DE AGENDAS"));
		} finally {
			// The row was committed outside the test's transaction, so it is deleted explicitly in
			// another new transaction, even when an assertion fails.
			propria.execute(s -> repositorio.executaSQL("DELETE FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = " + id));
		}
	}

	@Test
	public void calculoDeDistanciaNumeraOLote() throws Exception {
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Long id = this.<ProcessoON> bean("processoON").cadastrarProcessoIntegracao("CALC_DIST_ALUNOS", null, null, null, null, null, null, null, null, null, null);
		// The thread runs synchronously with batch "1", which ends up as the text of INFO_01.
		new ThreadCalculoDistanciaAlunos(this.<PessoaON> bean("pessoaON"), Collections.singletonList(ALUNO), "admin", id, "1").run();
		assertEquals("1", processo(id).getString("INFO_01"));
	}

	@Test
	public void numeroDeChamadaSegueOMaiorDaTurma() throws Exception {
		Ly_aluno a = aluno(ALUNO);
		a.setTurma_pref("T1");
		// A student already in class T1 holds roll number 27.
		a.setNum_chamada(27L);
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(a);
		// The next number follows the greatest one in the class: 27 + 1 = 28.
		assertEquals(Long.valueOf(28), this.<AlunoON> bean("alunoON").geraNumChamada("ADM", (short) 1, "T1"));
	}

	/** A teacher's lesson on Tuesday (day 2): its key refers to the class's schedule row of the same day. */
	@Test
	public void aulaDoDocenteGravada() throws Exception {
		alunoETurma();
		Repositorio repositorio = bean("repositorio");
		Ly_docente d = DadosTeste.docente();
		repositorio.inserir(d);
		Ly_hor_oper oper = new Ly_hor_oper();
		oper.setTurno("MAN");
		oper.setFaculdade("FAC");
		oper.setDia_semana((byte) 2);
		oper.setAula((short) 1);
		oper.setHoraini_aula(INICIO);
		oper.setHorafim_aula(INICIO);
		repositorio.inserir(oper);
		// The flush stores the operating-hours row before the class schedule row that shares its
		// key is written.
		repositorio.flush();
		Ly_hor_aula horario = new Ly_hor_aula();
		// Copying every field of the operating hours (shift, faculty, day 2, lesson 1, times)
		// gives the schedule row the same key parts.
		horario.putAll(oper);
		horario.setDisciplina("EST1");
		horario.setTurma("T1");
		horario.setAno((short) 2030);
		horario.setSemestre((byte) 1);
		this.<ServicoHorAulaDAO> bean("ServicoHorAulaDAO").incluir(horario);
		Ly_aula_docente aula = new Ly_aula_docente();
		// The lesson copies the schedule's fields, so its key carries the same day and lesson as
		// the class's schedule row.
		aula.putAll(horario);
		aula.setNum_func(7L);
		aula.setData_inicio(INICIO);
		this.<ServicoAulaDocenteDAO> bean("ServicoAulaDocenteDAO").incluir(aula);
		repositorio.flush();
		// The column is read as a Number and converted, so the check holds whichever numeric type
		// DIA_SEMANA maps to.
		assertEquals(2, repositorio.<Number> buscaPrimeiroCampoSql("SELECT DIA_SEMANA FROM LY_AULA_DOCENTE WHERE NUM_FUNC = 7").intValue());
	}
}
