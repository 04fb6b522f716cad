/*
 * Checks the financial facade's print data for a bank 341 slip: the barcode number, the digitable
 * line and the payer's value. It also checks the refusals when no slip number or an unknown one is
 * given. The first test seeds a charge, the bank, the unit's tax number, an account and a slip,
 * then ties a 123.45 MENS item of the charge to the slip before asking for the print data. The
 * second test needs only the facade.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;

/** A bank slip of the charge, printed through the financial facade with the bank's barcode. */
public class BoletoTest extends ContextoFinanceiro {

	/** Itaú slip of 123.45 due 01/01/2010: the same barcode and digitable line as BancoTest works out by hand. */
	@Test
	public void imprimeBoletoItauDaCobranca() throws Exception {
		Ly_cobranca cobranca = cobranca();
		Repositorio repositorio = bean("repositorio");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("banco", 341L);
		p.put("nome", "Itaú");
		p.put("unidade", "UNI");
		repositorio.executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (:banco, :nome)", p);
		repositorio.executaSQL("UPDATE LY_UNIDADE_ENSINO SET CGC = '11222333000181' WHERE UNIDADE_ENS = :unidade", p);
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		Ly_boleto b = boletoItau();
		b.setConvenio("1");
		// The slip is stored first so that its generated number can be set on the item below.
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		codigoMensalidade("S", "N");
		Ly_item_lanc item = new Ly_item_lanc();
		item.setCobranca(cobranca.getCobranca());
		item.setItemcobranca((short) 1);
		item.setCodigo_lanc("MENS");
		item.setAluno("2010001");
		item.setResp("R1");
		item.setBoleto(boleto);
		// The expected barcode was worked out for this due date and the value 123.45, so changing
		// either breaks both string checks.
		item.setData(VENCIMENTO);
		item.setValor(new BigDecimal("123.45"));
		item.setEncerr_processado("N");
		repositorio.inserir(item);
		// The flush writes the item before the print data is read by slip number.
		repositorio.flush();

		DataMap dados = this.<FinanceiroON>bean("financeiroON").obterDadosImpressaoBoleto(boleto);
		assertEquals("34197446900000123451098765432140057123457000", dados.getString("numeroGeradorCodBarra"));
		// The digitable line is compared digits only: replaceAll strips every non-digit, such as
		// the dots and spaces of its printed form.
		assertEquals("34191098756543214005471234570001744690000012345", dados.getString("ipte").replaceAll("[^0-9]", ""));
		// assertEquals on BigDecimal also compares scale, so the value must come back as exactly
		// 123.45, unlike the compareTo checks in the other tests.
		assertEquals(new BigDecimal("123.45"), dados.getBigDecimal("valorSacado"));
	}

	@Test
	public void recusaImpressaoSemBoletoOuDeBoletoInexistente() throws Exception {
		final FinanceiroON financeiroON = bean("financeiroON");
		// mensagemDaRecusa runs the call and returns the message it is refused with. A null slip
		// number gives the required-field message for the slip code.
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do boleto"), mensagemDaRecusa(new Runnable() {
			public void run() {
				financeiroON.obterDadosImpressaoBoleto(null);
			}
		}));
		// Slip number 999 is expected to match no slip, which gives the not-found message.
		assertEquals(MensagemLyceum.get("aonline.secretariaVirtual.boleto.inexistente"), mensagemDaRecusa(new Runnable() {
			public void run() {
				financeiroON.obterDadosImpressaoBoleto(999L);
			}
		}));
	}
}
