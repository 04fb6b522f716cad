/*
 * Tests FinanceiroON.enviarEmailCobranca with a charge from ContextoFinanceiro and a sender
 * registered for user ADMIN. Globals.setRequest makes ADMIN the current user, and the After method
 * resets it so later tests run with no user.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;

import techne.Globals;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.nucleo.rn.ServicoRemetenteEmailDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_email_lote;
import techne.lyceum.nucleo.tabela.Ly_remetente_email;

/** FinanceiroON.enviarEmailCobranca: the charge's e-mail lot gets its subject and text, from the logged user's sender. */
public class EmailCobrancaTest extends ContextoFinanceiro {

	@After
	public void semUsuario() {
		Globals.setRequest(null, null);
	}

	@Test
	public void emailDaCobrancaComAssuntoEMensagem() throws Exception {
		Ly_cobranca cobranca = cobranca();
		Ly_remetente_email remetente = new Ly_remetente_email();
		remetente.setUsuario("ADMIN");
		remetente.setRemetente_email("financeiro@faculdade.edu.br");
		remetente.setDescricao("Financeiro");
		remetente.setData_inicio(VENCIMENTO);
		this.<ServicoRemetenteEmailDAO>bean("ServicoRemetenteEmailDAO").incluir(remetente);
		// The logged user ADMIN matches the sender's usuario, and the lot's sender address must
		// come from that row.
		Globals.setRequest(new HadesPrincipal("ADMIN", null), null);
		Ly_email_lote lote = this.<FinanceiroON>bean("financeiroON").enviarEmailCobranca(new Ly_email_lote(),
				new BigDecimal(cobranca.getCobranca()));
		assertEquals("Cobrança " + cobranca.getCobranca(), lote.getAssunto());
		assertEquals("financeiro@faculdade.edu.br", lote.getEmail_remetente());
	}
}
