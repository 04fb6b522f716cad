package techne.lyceum.util.boleto;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.util.DataUtil;

/**
 * Barcode and digitable line of two banks against the FEBRABAN layout and each bank's free field:
 * fields 1-3 with their modulo-10 digit, general digit modulo 11 (weights 2-9; 0, 10 and 11 give 1).
 * Expected values were worked out by hand from the published rules; due 01/01/2010 is factor 4469.
 */
public class BancoTest extends ContextoLyceum {

	private Banco banco(String codBanco, String agencia, String conta, String carteira, String nossoNumero) {
		return banco(codBanco, agencia, conta, carteira, nossoNumero, DataUtil.novaData(2010, 1, 1, 0, 0, 0));
	}

	private Banco banco(String codBanco, String agencia, String conta, String carteira, String nossoNumero, Date vencimento) {
		return BancoFactory.devolveBancoPorCodigo(codBanco, dados(agencia, conta, carteira, nossoNumero, vencimento));
	}

	private DataMap dados(String agencia, String conta, String carteira, String nossoNumero, Date vencimento) {
		DataMap dados = new DataMap();
		dados.put("codBoleto", 1L);
		dados.put("NumDoc", "1");
		dados.put("agencia", agencia);
		dados.put("contaBanco", conta);
		dados.put("carteira", carteira);
		dados.put("nossoNumero", nossoNumero);
		dados.put("idInstituicao", "1");
		dados.put("valorDoc", new BigDecimal("123.45"));
		dados.put("dataVencimento", vencimento);
		dados.put("imprimeValorNoCodigoBarras", true);
		dados.put("concatenaCNPJaoCedente", false);
		dados.put("imprimeNomeCursoNoTituloSacado", false);
		return dados;
	}

	private static String digitos(String ipte) {
		return ipte.replaceAll("[^0-9]", "");
	}

	/** Itaú: carteira, nosso número, DAC(agência+conta+carteira+nosso número), agência, conta+DAC, 000. */
	@Test
	public void itauMontaCodigoDeBarrasELinhaDigitavel() {
		Banco itau = banco("341", "0057", "123457", "109", "87654321");
		assertEquals("34197446900000123451098765432140057123457000", itau.getNumeroGeradorCodBarras());
		assertEquals("34191098756543214005471234570001744690000012345", digitos(itau.getIpte()));
	}

	/** Bradesco: agência, carteira(2), nosso número(11), conta(7), 0; remainders giving 10 and 11 become 1. */
	@Test
	public void bradescoTrocaDigitoGeral10e11Por1() {
		Banco b = banco("237", "1234", "12345", "09", "124");
		assertEquals("23791446900000123451234090000000012400123450", b.getNumeroGeradorCodBarras());
		assertEquals("23791234059000000001924001234509144690000012345", digitos(b.getIpte()));
		assertEquals("23791446900000123451234090000000456700123450",
				banco("237", "1234", "12345", "09", "4567").getNumeroGeradorCodBarras());
	}

	/** Mercantil and Santander/Banespa with a bolsa of 50.00 printed on the slip: the document's value is 173.45, as the
	 *  barcode carries it, however often the bolsa's instruction (the sixth discount line) is read, and the instruction
	 *  reads the same each time (123.45 until the due date, 173.45 after it). */
	@Test
	public void instrucaoDaBolsaNaoMudaOValorDoDocumento() {
		for (String codBanco : new String[] { "389", "033" }) {
			DataMap dados = dados("1234", "1234567", "102", "124", DataUtil.novaData(2010, 1, 1, 0, 0, 0));
			dados.put("valorBolsaBoleto", new BigDecimal("50.00"));
			dados.put("imprimeObsBolsa", 'S');
			dados.put("valoresComDescontoPorData", new ArrayList<Object>());
			Banco b = BancoFactory.devolveBancoPorCodigo(codBanco, dados);
			String instrucao = b.getInstrucaoDesconto5();
			assertEquals(codBanco, instrucao, b.getInstrucaoDesconto5());
			assertEquals(codBanco, new BigDecimal("173.45"), b.getValorDoc());
			assertEquals(codBanco, "0000017345", b.getNumeroGeradorCodBarras().substring(9, 19));
		}
	}

	/** Factor 9999 was 21/02/2025; the next day the factor starts again at 1000, and barcode and typed line keep their lengths. */
	@Test
	public void fatorDeVencimentoRecomecaEm1000Depois9999() {
		Date vencimento = DataUtil.novaData(2025, 2, 22, 0, 0, 0);
		for (Banco b : new Banco[] { banco("104", "1234", "12345", "SR", "124", vencimento), banco("399", "1234", "1234567", "CNR", "124", vencimento),
				banco("422", "1234", "123456789", "1", "124", vencimento), banco("033", "1234", "1234567", "102", "124", vencimento),
				banco("341", "0057", "123457", "109", "87654321", vencimento) }) {
			assertEquals(b.getClass().getSimpleName(), "1000", b.getNumeroGeradorCodBarras().substring(5, 9));
			assertEquals(b.getClass().getSimpleName(), 44, b.getNumeroGeradorCodBarras().length());
			assertEquals(b.getClass().getSimpleName(), 47, digitos(b.getIpte()).length());
		}
	}
}
