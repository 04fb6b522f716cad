/*
 * Checks that FinanceiroON.incluirBolsa stamps DATA_BOLSA from ServicoData's test date while
 * isTesting is set, and from the current clock once that date is cleared. The test stores the
 * period, a student and a scholarship type, toggles the system property around three inserts, and
 * then reads the rows back through SQL. bolsa builds an unsaved 50% scholarship of 2030 for
 * student 2010001.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoData;
import techne.lyceum.nucleo.rn.ServicoTipoBolsaDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_tipo_bolsa;
import techne.lyceum.util.DataUtil;

/** The remaining objects the code's SQL reads: the test date of LY_PARAMETROS_TESTE, read while the JVM runs with
 *  -DisTesting=true. */
public class DataDeTesteTest extends ContextoFinanceiro {

	/** With isTesting, FinanceiroON.incluirBolsa stamps a scholarship with the stored test date (2030-03-10 10:00), and,
	 *  the date cleared, with today's; a start month 13 is refused. */
	@Test
	public void bolsaDatadaPelaDataDeTeste() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null));
		Ly_tipo_bolsa tipo = new Ly_tipo_bolsa();
		tipo.setTipo_bolsa("MERITO");
		tipo.setDescricao("Bolsa mérito");
		this.<ServicoTipoBolsaDAO>bean("ServicoTipoBolsaDAO").incluir(tipo);
		final FinanceiroON on = bean("financeiroON");
		ServicoData servicoData = bean("servicoData");
		// The property is set just before the inserts and cleared in finally, so later tests in
		// the same JVM do not see it.
		System.setProperty("isTesting", "true");
		try {
			servicoData.alterarDataHoraTeste(2030, Calendar.MARCH, 10, 10, 0, 0);
			on.incluirBolsa(bolsa(1L, (byte) 1));
			// Clearing the test date makes the next insert fall back to the current date.
			servicoData.alterarDataHoraTeste(null);
			on.incluirBolsa(bolsa(2L, (byte) 2));
			// A start month of 13 is refused, and the message, trimmed, must equal the one from
			// MensagemLyceum.
			assertEquals(MensagemLyceum.get("aonline.infoPessoais.bolsa.mes.ini.invalido"), mensagemDaRecusa(new Runnable() {
				public void run() {
					on.incluirBolsa(bolsa(3L, (byte) 13));
				}
			}).trim());
		} finally {
			System.clearProperty("isTesting");
		}
		Calendar teste = Calendar.getInstance();
		// clear() zeroes every field, milliseconds included, so the expected time can be compared
		// exactly with the stored one.
		teste.clear();
		teste.set(2030, Calendar.MARCH, 10, 10, 0, 0);
		assertEquals(teste.getTime().getTime(), consulta("SELECT DATA_BOLSA FROM LY_BOLSA WHERE NUM_BOLSA = :id", 1L).getDate("DATA_BOLSA").getTime());
		// Compared only by day with removeHorario, because the clock moves between the insert and
		// this check.
		assertEquals(DataUtil.removeHorario(new Date()), DataUtil.removeHorario(consulta("SELECT DATA_BOLSA FROM LY_BOLSA WHERE NUM_BOLSA = :id", 2L).getDate("DATA_BOLSA")));
	}

	private static Ly_bolsa bolsa(Long numero, byte mesInicio) {
		Ly_bolsa bolsa = new Ly_bolsa();
		bolsa.setAluno("2010001");
		bolsa.setNum_bolsa(numero);
		bolsa.setTipo_bolsa("MERITO");
		bolsa.setPerc_valor("Percentual");
		bolsa.setValor(new BigDecimal(50));
		bolsa.setAnoini((short) 2030);
		bolsa.setMesini(mesInicio);
		return bolsa;
	}
}
