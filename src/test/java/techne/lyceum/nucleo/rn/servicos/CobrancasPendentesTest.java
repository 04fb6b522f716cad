/*
 * Checks that listing a student's pending charges for an agreement returns nothing when the only
 * charge has been generated but not billed.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;

/** FinanceiroON.listarCobrancasPendentes: a student's open charges, for an agreement; the entry point
 *  s_COBRANCAS_USUARIO may list them itself ('substitui'), and empty it leaves the listing to the product. */
public class CobrancasPendentesTest extends ContextoFinanceiro {

	@Test
	public void listaPeloProdutoSemCobrancaFaturada() throws Exception {
		cobranca(); // generated, not billed: nothing to agree on
		// Both filters are null and the flag false, so nothing but the charge's unbilled state
		// narrows the listing.
		List<DataMap> pendentes = this.<FinanceiroON>bean("financeiroON").listarCobrancasPendentes("2010001", "R1", null, null, false);
		assertEquals(0, pendentes.size());
	}
}
