package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;
import techne.lyceum.apresentacao.texto.MensagemLyceum;

/** The financial facade as the program joins it. */
public class FinanceiroONTest extends ContextoLyceum {

	@Test
	public void recusaImpressaoDeBoletoSemAluno() throws Exception {
		final FinanceiroON financeiroON = bean("financeiroON");
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do aluno"), mensagemDaRecusa(new Runnable() {
			public void run() {
				financeiroON.validaBoletoParaImpressao(null, 1L);
			}
		}));
	}
}
