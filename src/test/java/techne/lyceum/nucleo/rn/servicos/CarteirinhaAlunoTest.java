/*
 * Issuing a student's card through PessoaON must number it as the first copy and record the
 * issuing user. The student is first created through AlunoON, which gives the person number the
 * card refers to. A user is bound to the request only for the length of the call.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import techne.Globals;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_carteirinha;

/** PessoaON.incluirCarteirinha: the secretariat issues a student's card; the entry point A_APRI_LY_CARTEIRINHA runs
 *  before the card is stored (it may hand back a turnstile number, the empty one none). */
public class CarteirinhaAlunoTest extends ContextoAcademico {

	@Test
	public void emitePrimeiraViaDaCarteirinha() throws Exception {
		Ly_aluno aluno = this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		Ly_carteirinha c = new Ly_carteirinha();
		c.setPessoa(aluno.getPessoa());
		c.setAluno(ALUNO);
		c.setSit_carteirinha("Ativa");
		c.setCod_barras_carteirinha("2030001001");
		c.setDt_solicitacao(new Date(System.currentTimeMillis() - 86400000L)); // asked for yesterday
		Globals.setRequest(new HadesPrincipal("maria", null), null); // the secretariat's user, as LyceumFilter binds it
		try {
			c = this.<PessoaON>bean("pessoaON").incluirCarteirinha(c);
		} finally {
			// Clearing the binding in finally keeps the user from carrying over into later tests.
			Globals.setRequest(null, null);
		}
		// The student has no earlier card, so the copy number starts at 1.
		assertEquals(Short.valueOf((short) 1), c.getVia_carteirinha());
		// The card's user comes from the request binding; the card itself never set one.
		assertEquals("maria", c.getUsuario());
	}
}
