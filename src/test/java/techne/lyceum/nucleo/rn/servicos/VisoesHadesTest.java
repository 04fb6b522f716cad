/*
 * Each test stores a user, or a system and an access pattern, through their DAOs, and then the row
 * that refers to them. It then checks that the listing adds a display field taken from the
 * referenced row. Referenced rows must be inserted first, since the dependent row names them by
 * code.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.hades.nucleo.tabela.Hd_padaces;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadacesDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSistemaDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoPadtelaOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoRemetenteEmailDAO;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;

/** The Hades names the product's SQL reads (USUARIO, PADACES), over the Hades stand-in's tables. */
public class VisoesHadesTest extends ContextoLyceum {

	/** A sender of e-mails is listed with its user's code and name. */
	@Test
	public void listaRemetentesComNomeDoUsuario() throws Exception {
		// The fixture user from DadosTeste is stored first, because the sender refers to it by
		// code "maria".
		this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(DadosTeste.usuarioMaria());
		Ly_remetente_email r = new Ly_remetente_email();
		r.setUsuario("maria");
		r.setRemetente_email("secretaria@escola.br");
		r.setDescricao("Secretaria");
		r.setData_inicio(new Date());
		this.<ServicoRemetenteEmailDAO>bean("ServicoRemetenteEmailDAO").incluir(r);

		List<Ly_remetente_email> remetentes = this.<ConfiguracoesGeraisON>bean("configuracoesGeraisON").listarRemetentes();
		assertEquals(1, remetentes.size());
		// nome_usuario is built as user code, " - ", then full name.
		assertEquals("maria - Maria Lima", remetentes.get(0).get("nome_usuario"));
	}

	/** An access pattern of the student portal's screens is listed with the pattern's name. */
	@Test
	public void listaPadraoTelaComNomeDoPadrao() throws Exception {
		Hd_sistema s = new Hd_sistema();
		s.setSis("AOnline");
		s.setNome("Aluno Online");
		// The system is stored before the screen pattern that names it by code.
		this.<ServicoSistemaDAO>bean("ServicoSistemaDAO").incluir(s);
		Hd_padaces p = new Hd_padaces();
		p.setPadaces("ALUNOS");
		p.setNome("Alunos de graduação");
		this.<ServicoPadacesDAO>bean("ServicoPadacesDAO").incluir(p);
		Ly_padtela_online t = new Ly_padtela_online();
		t.setSis("AOnline");
		t.setPadaces("ALUNOS");
		t.setNome("Graduação");
		t.setCodigo("GRAD");
		this.<ServicoPadtelaOnlineDAO>bean("servicoPadtelaOnlineDAO").incluir(t);

		// Patterns are listed for one system code. nomepadaces is filled from the pattern
		// "ALUNOS".
		List<Ly_padtela_online> padroes = this.<AplicacaoON>bean("aplicacaoON").listarPadraoTela("AOnline");
		assertEquals(1, padroes.size());
		assertEquals("Alunos de graduação", padroes.get(0).get("nomepadaces"));
	}
}
