/*
 * A card payment through the gateway named in the configuration must answer with the payment
 * page's address, built from the configured web service address followed by a query string. The
 * configuration is saved first with the system code, integration user and password. Then one
 * charge of 150.00 is paid with a map that holds only a slip number and no card data.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;

/** CartaoON.pagarComCartaoCredito through the "Gateway Insper": the payment page's address comes back, the call logged on
 *  the stand-in's INSPER_INSERE_CARTAO_LOG. */
public class CartaoInsperTest extends ContextoLyceum {

	@Test
	public void pagamentoPeloGatewayInsperDevolveOEndereco() throws Exception {
		ConfigCartaoCredito config = new ConfigCartaoCredito();
		config.setGateway("Gateway Insper");
		config.setInsperUrlWebService("https://pagamentos.insper.example/Pagar");
		config.setInsperCodSistemaAOnline("7");
		config.setInsperUsuarioIntegracaoAOnline("lyceum");
		config.setInsperSenhaIntegracaoAOnline("segredo");
		this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(config, null, null, null);
		ItemCobrancaTD item = new ItemCobrancaTD();
		// Charge number 987654 is passed as it is; only the returned address is asserted.
		item.setCobranca(new BigDecimal(987654));
		DataMap dados = new DataMap();
		dados.put("boleto", "55");
		DataMap retorno = this.<CartaoON>bean("cartaoON").pagarComCartaoCredito("ALUNO1", Collections.singletonList(item),
				new BigDecimal("150.00"), "Maria Silva", dados, "RESP1", Boolean.FALSE);
		// The address itself is the failure message. The trailing ? means parameters are appended
		// to the configured address.
		assertTrue(retorno.getString("url"), retorno.getString("url").startsWith("https://pagamentos.insper.example/Pagar?"));
	}
}
