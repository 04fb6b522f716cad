/*
 * Each test fetches a facade bean by name from the test context and asserts the value one of its
 * screen options returns when no customer hook is installed.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;

/** Screen settings that the customer's entry points may change, read by the callers without a null check: empty,
 *  the hooks give the product's default (a screen control shown, a teaching plan's state affecting no topic, no
 *  fiscal printer at the cashier's). */
public class OpcoesDasTelasEntryPointsTest extends ContextoLyceum {

	@Test
	public void controleDaSerieVisivelNaTela() throws Exception {
		// assertEquals compares the String, so any other value, such as "N" or null, fails the
		// test.
		assertEquals("S", this.<MatriculaON>bean("matriculaON").configuraControleSerieNaTela("HistoricoAluno", "serie"));
	}

	@Test
	public void situacaoDoPlanoNaoAfetaTopicos() throws Exception {
		assertFalse(this.<DisciplinaON>bean("disciplinaON").situacaoPlanoAfetaTopicos());
	}

	@Test
	public void caixaSemImpressoraFiscal() throws Exception {
		// A false result means the cashier's screen uses no fiscal printer.
		assertFalse(this.<FinanceiroON>bean("financeiroON").utilizaImpressoraFiscal());
	}
}
