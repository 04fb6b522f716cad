/*
 * Exercises four FinanceiroON agreement jobs on the charge that cobrancaDe300 creates.
 * iniciaCalculoAcordo values a chosen part of it, and geraParcelasAcordoSecretaria splits 300.00
 * by the Price table. realizaAcordoSecretaria then makes a two-instalment agreement, which
 * geraBoletoAcordo bills and consultaCobrancasDoAcordo lists. Results are checked on the returned
 * transfer objects or by SQL over LY_ITEM_LANC and LY_BOLETO.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;

/** FinanceiroON's agreement jobs: the value of the charges chosen, the instalments by the Price table, the agreement's
 *  slips, the charges it covers. */
public class AcordoSimulacaoEBoletoTest extends ContextoFinanceiro {

	/** Student 2010001 with payer R1 in 2010/1 and a charge of 300.00 to R1 (code MENS); the charge's number. */
	private Long cobrancaDe300() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		Repositorio repositorio = bean("repositorio");
		// Flushes the seeded student, payer and code before geraDebitoCobranca queries them.
		repositorio.flush();
		Long lancDeb = this.<FinanceiroON>bean("financeiroON").geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"),
				(short) 2010, (byte) 1, MARCO, new BigDecimal("300.00"), null, "Mensalidade", null, false);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		// Turns the new debit into its charge through the item that carries it.
		return repositorio.buscaResultadoUnicoSql("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDeb", p).getLong("cobranca");
	}

	/** The agreement's calculation over the charge chosen with 250.00 of it: that value, no charges nor discount. */
	@Test
	public void calculaAcordoDoValorEscolhido() throws Exception {
		CobrancaEmAbertoTD cobranca = new CobrancaEmAbertoTD();
		cobranca.setCobranca(cobrancaDe300());
		// Only 250.00 of the 300.00 owed is chosen, and the final value must follow that choice.
		cobranca.setValorDiferenca(new BigDecimal("250.00"));
		ValoresDoAcordoTD valores = this.<FinanceiroON>bean("financeiroON").iniciaCalculoAcordo(Collections.singletonList(cobranca), "R1");
		assertEquals(0, new BigDecimal("250.00").compareTo(valores.getValorFinalAcordo()));
		assertEquals(0, BigDecimal.ZERO.compareTo(valores.getTotalEncargo()));
	}

	/** 300.00 in 3 instalments by the Price table at 1% a month: 102.01 each. */
	@Test
	public void geraParcelasPelaTabelaPrice() throws Exception {
		// The inputs are 3 instalments, 300.00 and rate 1.0. Price payment = 300 × 0.01 / (1 −
		// 1.01^−3): 1.01^3 = 1.030301, 1 − 1/1.030301 = 0.029410, 0.01 / 0.029410 = 0.340022, and
		// × 300 = 102.0066, rounded to 102.01.
		List<DataMap> parcelas = this.<FinanceiroON>bean("financeiroON").geraParcelasAcordoSecretaria(3, null, false, false, true, null,
				new BigDecimal("300.00"), false, null, null, true, 1.0, false, false, "Mensal", null);
		assertEquals(3, parcelas.size());
		assertEquals(0, new BigDecimal("102.01").compareTo(parcelas.get(0).getBigDecimal("valor")));
	}

	/** An agreement of two instalments over the charge: each agreement charge gets its own slip at the bank given. */
	@Test
	public void geraBoletosDoAcordo() throws Exception {
		Long cobranca = cobrancaDe300();
		Repositorio repositorio = bean("repositorio");
		// Bank 341 must exist in HD_BANCO before contaBanco adds an account at it.
		repositorio.executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (341, 'Itaú')", new HashMap<String, Object>());
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		AcordoPreAcordoTD dados = acordoDaMensalidade(2);
		FinanceiroON financeiroON = bean("financeiroON");
		BigDecimal acordo = financeiroON.realizaAcordoSecretaria(dados, new Long[] { cobranca }, duasParcelas());
		// Bank, agency and account repeat the contaBanco values, so the slips are issued at that
		// account.
		financeiroON.geraBoletoAcordo("sessao", acordo.longValue(), "R1", (short) 341, "0057", "123457", "1", "109");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("acordo", acordo);
		// Groups the agreement's items by slip number in ascending order. Two rows mean two slips,
		// and the second one totals 150.00, half of the 300.00.
		List<DataMap> boletos = repositorio.buscarSqlMap("SELECT B.NOSSO_NUMERO, SUM(I.VALOR) AS VALOR FROM LY_ITEM_LANC I JOIN LY_BOLETO B "
				+ "ON B.BOLETO = I.BOLETO WHERE I.ACORDO = :acordo GROUP BY B.NOSSO_NUMERO ORDER BY B.NOSSO_NUMERO", p);
		assertEquals(2, boletos.size());
		assertEquals(0, new BigDecimal("150.00").compareTo(boletos.get(1).getBigDecimal("valor")));
	}

	/** The agreement's charges start with the one it covers, at its 300.00, not with the instalments it generated. */
	@Test
	public void consultaCobrancasDoAcordo() throws Exception {
		Long cobranca = cobrancaDe300();
		FinanceiroON financeiroON = bean("financeiroON");
		Long acordo = financeiroON.realizaAcordoSecretaria(acordoDaMensalidade(2), new Long[] { cobranca }, duasParcelas()).longValue();
		List<DataMap> cobrancas = financeiroON.consultaCobrancasDoAcordo(acordo);
		// The first row is the charge the agreement covers, not one of the instalment charges it
		// created.
		assertEquals(cobranca, cobrancas.get(0).getLong("cobranca"));
		assertEquals(0, new BigDecimal("300.00").compareTo(cobrancas.get(0).getBigDecimal("valorTotal")));
	}
}
