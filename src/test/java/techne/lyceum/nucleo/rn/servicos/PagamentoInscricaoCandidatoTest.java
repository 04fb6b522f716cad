/*
 * One test registers a candidate in contest VEST2024, checks that the fee counts as unpaid, pays
 * it off with 80.00 in cash through ServicoVestibular, and checks again after the flush.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoVestibular;
import techne.lyceum.nucleo.tabela.Ly_candidato;

/** servicoVestibular.baixaPagamentoProcessoSeletivo: a candidate's registration fee is paid off; the entry point
 *  A_APOU_LY_CANDIDATO runs after the candidate is altered. */
public class PagamentoInscricaoCandidatoTest extends ContextoLyceum {

	@Test
	public void baixaTaxaDeInscricao() throws Exception {
		// The contest and its area must exist before the candidate can be included in them.
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		Ly_candidato c = this.<ProcessoSeletivoON>bean("processoSeletivoON").incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "52998224725"));
		ServicoVestibular vestibular = bean("servicoVestibular");
		// The candidate's number, returned by incluirCandidato, keys both the check and the
		// payment.
		assertFalse(vestibular.boletoJaFoiPagoProcessoSeletivo("VEST2024", c.getCandidato()));
		vestibular.baixaPagamentoProcessoSeletivo("VEST2024", c.getCandidato(), "Dinheiro", new BigDecimal("80.00"));
		this.<Repositorio>bean("repositorio").flush(); // the facade's transaction ends here
		assertTrue(vestibular.boletoJaFoiPagoProcessoSeletivo("VEST2024", c.getCandidato()));
	}
}
