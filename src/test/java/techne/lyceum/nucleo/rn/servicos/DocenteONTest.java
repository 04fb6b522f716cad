/*
 * Tests of the teacher record, the teacher portal logon and the teacher's class listing, run
 * against beans taken from the academic test context. Each test starts from the parent's
 * docente(). The logon tests then call portalESenha, which links the teacher to unit FAC, sets the
 * password and registers the DOnline system with its screen pattern, all before any request is
 * made. Requests go through the logon helper, which sends them to LogonServletTest.requisita over
 * a mock session, so the session passed in is where the logon data can be read afterwards. The
 * class preparation runs once and reuses the servlet test's own application setup.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadacesDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSistemaDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoDocente;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoPadtelaOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.security.DOLLogonTD;
import techne.lyceum.web.LogonServlet;
import techne.lyceum.web.LogonServletTest;

/** Teachers: the record stored and altered through DocenteON, the logon to the teacher portal, the class listing. */
public class DocenteONTest extends ContextoAcademico {

	/**
	 * Runs once before every test of the class, using the same preparation as LogonServletTest,
	 * whose requisita the logon tests here call.
	 */
	@BeforeClass
	public static void preparaAplicacao() throws Exception {
		LogonServletTest.preparaAplicacao();
	}

	@Test
	public void incluiEAlteraDocente() throws Exception {
		Ly_docente d = docente();
		// The parent's docente() gives a teacher whose person is named Maria Prado, and the name
		// is read from the person record, not from the teacher.
		assertEquals("Maria Prado", this.<ServicoPessoaDAO>bean("servicoPessoaDAO").obterLyPessoa(d.getPessoa()).getNome_compl());
		// novo copies every entry of d and differs only in nome_compl. alterarDocente takes the
		// old record and the new one, and the later read through the person DAO shows that the
		// change reaches LY_PESSOA.
		Ly_docente novo = new Ly_docente();
		novo.putAll(d);
		novo.setNome_compl("Maria Prado Lima");
		this.<DocenteON>bean("docenteON").alterarDocente(d, novo);
		assertEquals("Maria Prado Lima", this.<ServicoPessoaDAO>bean("servicoPessoaDAO").obterLyPessoa(d.getPessoa())
				.getNome_compl());
	}

	/** A PIS/PASEP whose weighted sum leaves remainder 1 has check digit 0, and the teacher is saved with it. */
	@Test
	public void alteraDocenteComPisPasepDeDigitoZero() throws Exception {
		Ly_docente d = docente();
		Ly_docente novo = new Ly_docente();
		novo.putAll(d);
		// The final digit 0 is the check digit the doc comment describes. The value is read back
		// by SQL from LY_DOCENTE, keyed by the teacher's NUM_FUNC, to show it was stored exactly
		// as given.
		novo.setPispasep("12000000080");
		this.<DocenteON>bean("docenteON").alterarDocente(d, novo);
		assertEquals("12000000080", this.<Repositorio>bean("repositorio").buscaPrimeiroCampoSql(
				"SELECT PISPASEP FROM LY_DOCENTE WHERE NUM_FUNC = :d", DadosTeste.mapa("d", d.getNum_func())));
	}

	/** The teacher portal's screen pattern and teacher d (after docente()) active in unit FAC with password segredo. */
	private void portalESenha(Ly_docente d) throws Exception {
		DocenteON on = bean("docenteON");
		// The teacher is made active ('S') in faculty FAC and department DEP, and only then gets
		// password segredo for its NUM_FUNC.
		Ly_docente_unidade du = new Ly_docente_unidade();
		du.setNum_func(d.getNum_func());
		du.setFaculdade("FAC");
		du.setDepto("DEP");
		du.setAtivo("S");
		on.incluirDocenteUnidade(du);
		on.setSenhaDocente("segredo", d.getNum_func());
		Hd_sistema sistema = new Hd_sistema();
		// The system code DOnline is the same as the first path segment of the logon URL used by
		// the logon helper.
		sistema.setSis("DOnline");
		sistema.setNome("Docente Online");
		this.<ServicoSistemaDAO>bean("ServicoSistemaDAO").incluir(sistema);
		Ly_padtela_online padrao = new Ly_padtela_online();
		padrao.setSis("DOnline");
		// padraoDeAcesso inserts an access pattern and returns its name, so the screen pattern
		// names patterns that exist: DOCENTE for teachers and COORDENADOR for coordinators.
		padrao.setPadaces(padraoDeAcesso("DOCENTE"));
		padrao.setPadaces_coordenador(padraoDeAcesso("COORDENADOR"));
		padrao.setPadtela("PADRAO");
		padrao.setCodigo("DOL_PADRAO");
		padrao.setNome("Padrão");
		this.<ServicoPadtelaOnlineDAO>bean("servicoPadtelaOnlineDAO").incluir(padrao);
	}

	private static MockHttpServletResponse logon(MockHttpSession sessao, Long docente, String senha) throws Exception {
		// Sends usuario as the teacher number in text and senha as given, through a filter chain
		// that ends in a new LogonServlet on each call.
		return LogonServletTest.requisita(sessao, "/DOnline/LogonServlet", new MockFilterChain(new LogonServlet()), "usuario",
				docente.toString(), "senha", senha);
	}

	/** A teacher active in a unit logs on to /DOnline/LogonServlet with the password kept (encrypted) in LY_DOCENTE; the
	 *  logon data says whether the teacher changed it (LY_DOCENTE.SENHA_ALTERADA). */
	@Test
	public void docenteEntraNoPortal() throws Exception {
		Ly_docente d = docente();
		portalESenha(d);
		MockHttpSession sessao = new MockHttpSession();
		MockHttpServletResponse resposta = logon(sessao, d.getNum_func(), "segredo");
		// The servlet's error message is passed as the assertion message, so a refused logon
		// reports its reason. On success the body is the teacher number.
		assertEquals(resposta.getErrorMessage(), 200, resposta.getStatus());
		assertEquals(d.getNum_func().toString(), resposta.getContentAsString());
		// The password set by portalESenha counts as already changed, so the DOLLogonTD stored
		// under ATRIBUTO_LOGON reports TRUE.
		assertEquals(Boolean.TRUE, ((DOLLogonTD) sessao.getAttribute(LogonServlet.ATRIBUTO_LOGON)).getSenhaAlterada());

		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_DOCENTE SET SENHA_ALTERADA = 'N' WHERE NUM_FUNC = :d",
				DadosTeste.mapa("d", d.getNum_func())); // a password given by the secretariat, not yet changed
		// A fresh session is used, so the logon data checked next can only come from this second
		// logon.
		sessao = new MockHttpSession();
		assertEquals(200, logon(sessao, d.getNum_func(), "segredo").getStatus());
		assertEquals(Boolean.FALSE, ((DOLLogonTD) sessao.getAttribute(LogonServlet.ATRIBUTO_LOGON)).getSenhaAlterada());
	}

	/** A teacher logs on with the network user name kept on the teacher's person (LY_PESSOA.WINUSUARIO). */
	@Test
	public void docenteEntraComUsuarioDeRedeDaPessoa() throws Exception {
		Ly_docente d = docente();
		portalESenha(d);
		// The network user name is written straight into the teacher's person. Logging on with
		// mprado instead of the number still returns the teacher number.
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_PESSOA SET WINUSUARIO = :usuario WHERE PESSOA = :pessoa",
				DadosTeste.mapa("usuario", "mprado", "pessoa", d.getPessoa()));
		MockHttpServletResponse resposta = LogonServletTest.requisita(new MockHttpSession(), "/DOnline/LogonServlet",
				new MockFilterChain(new LogonServlet()), "usuario", "mprado", "senha", "segredo");
		assertEquals(resposta.getErrorMessage(), 200, resposta.getStatus());
		assertEquals(d.getNum_func().toString(), resposta.getContentAsString());
	}

	@Test
	public void recusaSenhaErrada() throws Exception {
		Ly_docente d = docente();
		portalESenha(d);
		MockHttpServletResponse resposta = logon(new MockHttpSession(), d.getNum_func(), "errada");
		// A wrong password gives status 401, with the message key as the error message.
		assertEquals(401, resposta.getStatus());
		assertEquals("aonline.aplicacao.autenticacao.usuario.senha.invalidos", resposta.getErrorMessage());
	}

	/** A reset code whose expiry has passed sets no new password: the teacher still logs on with the old one. */
	@Test
	public void recusaCodigoDeResetExpirado() throws Exception {
		Ly_docente d = docente();
		portalESenha(d);
		// The reset code comes from the parent's codigoDeResetExpirado. The refusal message is not
		// checked here, only its effect afterwards.
		final String codigo = codigoDeResetExpirado(d.getPessoa());
		final ServicoDocente servico = bean("servicoDocente");
		mensagemDaRecusa(new Runnable() {
			public void run() {
				servico.cadastrarNovaSenhaDocente(codigo, "nova", "nova");
			}
		});
		// The old password still logs on with 200, so the refused reset wrote no new password.
		assertEquals(200, logon(new MockHttpSession(), d.getNum_func(), "segredo").getStatus());
	}

	private String padraoDeAcesso(String nome) throws Exception {
		// The same string serves as both the code and the name of the access pattern.
		Hd_padaces padaces = new Hd_padaces();
		padaces.setPadaces(nome);
		padaces.setNome(nome);
		this.<ServicoPadacesDAO>bean("ServicoPadacesDAO").incluir(padaces);
		return nome;
	}

	/** The class the teacher gives is listed with the program's own query (the entry point gives no SQL). */
	@Test
	public void listaTurmasDoDocente() throws Exception {
		Ly_docente d = docente();
		Ly_opcoes_online o = opcoesOnline();
		// The online options are stored with dol_restr_per_turma 'N' before the listing runs.
		// Class T1 of ADM1 is assigned to the teacher, and the listing for 2030, semester 1
		// returns that single class.
		o.put("dol_restr_per_turma", "N");
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(o);
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina("ADM1", "S"));
		Ly_turma t = turma("ADM1");
		t.setNum_func(d.getNum_func());
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
		List<DataMap> turmas = this.<DisciplinaON>bean("disciplinaON").listarTurmasDocente(d.getNum_func(), (short) 2030, (byte) 1,
				null, "T");
		assertEquals(1, turmas.size());
		assertEquals("T1", turmas.get(0).getString("codTurma"));
	}
}
