/*
 * A card payment refused by the configured gateway must return sucesso false with the refusal
 * message and leave one gateway-response entry in the card log. The configuration is saved first,
 * because the card facade takes the gateway from it. The payment is then made for charge 987654
 * with a test card, and the log is read by the transaction id the payment returned.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.ServicoCartaoLogDAO;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;

/** A card payment through the Maxi Pago gateway chosen by the card configuration. */
public class CartaoONTest extends ContextoLyceum {

	@Test
	public void pagamentoRecusadoFicaNoLogDoCartao() throws Exception {
		ConfigCartaoCredito config = new ConfigCartaoCredito();
		config.setGateway("Maxi Pago");
		config.setMaxiPagoMerchantId("1001");
		config.setMaxiPagoMerchantKey("chave-loja");
		config.setMaxiPagoProcessorId("1");
		config.setMaxiPagoEhProducao("N");
		config.setMaxiPagoCurrencyCode("BRL");
		config.setMaxiPagoChargeInterest("N");
		config.setMaxiPagoFraudCheck("N");
		ConfiguracaoON configuracaoON = bean("configuracaoON");
		configuracaoON.salvarConfiguracao(config, null, null, null);

		ItemCobrancaTD item = new ItemCobrancaTD();
		item.setCobranca(new BigDecimal(987654));
		DataMap cartao = DadosTeste.cartaoVisa("2030");
		CartaoON cartaoON = bean("cartaoON");
		DataMap retorno = cartaoON.pagarComCartaoCredito("ALUNO1", Collections.singletonList(item), new BigDecimal("150.00"),
				"Maria Silva", cartao, "RESP1", Boolean.FALSE);

		assertEquals(Boolean.FALSE, retorno.get("sucesso"));
		assertEquals("A transação não foi autorizada pela operadora de cartão de crédito.", retorno.getString("msg_retorno"));
		ServicoCartaoLogDAO logs = bean("servicoCartaoLogDAO");
		// The log is read by the tid returned by this payment, so only its entries are found.
		List<Ly_cartao_log> resposta = logs.listarPorTId(retorno.getString("tid"));
		assertEquals(1, resposta.size());
		assertEquals("RESPOSTA GATEWAY", resposta.get(0).getLog_status());
		// The charge number travels as a BigDecimal on the item and comes back as a Long in the
		// log.
		assertEquals(Long.valueOf(987654), resposta.get(0).getCobranca());
		assertEquals("RESP1", resposta.get(0).getResp());
		// Only the last four digits of the card number are kept; the rest is masked with
		// asterisks.
		assertEquals("************1111", resposta.get(0).getNumero_cartao());
		// The log holds the same message that was returned to the caller.
		assertEquals(retorno.getString("msg_retorno"), resposta.get(0).getMsg_resposta());
	}
}
