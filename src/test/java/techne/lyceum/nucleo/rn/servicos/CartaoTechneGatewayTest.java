/*
 * A card payment of two charges through the card web service at a local endpoint must be refused
 * cleanly. Return code 05 and the refusal message come back, each charge gets its own gateway-call
 * and gateway-response log entries, and both charges still owe 150.00. A card map without a number
 * must be refused with the required-field message. The endpoint is published on a free loopback
 * port before anything else, and it is stopped in the finally block, so a failing assertion does
 * not leave it running.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Endpoint;

import org.junit.Test;

import techne.cartao.servicos.ServicoCartaoTechneGateway;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.ServicoCartaoDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoLogDAO;
import techne.lyceum.nucleo.rn.ServicoCartaoOperadorasDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoOperadorasDAO;
import techne.lyceum.nucleo.tabela.Ly_cartao;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_cartao_operadoras;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_operadoras;

/** A card payment of two charges through the Techne Gateway card web service (its stand-in on a free loopback port). */
public class CartaoTechneGatewayTest extends ContextoFinanceiro {

	@Test
	public void pagamentoRecusadoPeloServicoFicaNoLogECobrancasEmAberto() throws Exception {
		int porta;
		// Binding port 0 lets the system pick a free port. The socket is closed at once so the
		// endpoint can bind that port.
		try (ServerSocket livre = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			porta = livre.getLocalPort();
		}
		Endpoint servico = ServicoCartaoTechneGateway.publicar(porta);
		try {
			ConfigCartaoCredito config = new ConfigCartaoCredito();
			config.setGateway("Techne Gateway");
			config.setTechneGatewayProducao("N");
			config.setTechneGatewayOperadora("CIELO");
			config.setTechneGatewayToken("chave-publica");
			config.setTechneGatewayURLWebService("http://127.0.0.1:" + porta);
			this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(config, null, null, null);
			// The operator code named in the configuration, the Visa card and the pairing of the
			// two are stored before paying.
			Ly_operadoras cielo = new Ly_operadoras();
			cielo.setOperadora("CIELO");
			cielo.setDescricao("Cielo");
			cielo.setCod_filiacao_estabelecimento("1006993069");
			this.<ServicoOperadorasDAO>bean("ServicoOperadorasDAO").incluir(cielo);
			Ly_cartao cartaoVisa = new Ly_cartao();
			cartaoVisa.setCartao("Visa");
			cartaoVisa.setDescricao("Visa");
			this.<ServicoCartaoDAO>bean("ServicoCartaoDAO").incluir(cartaoVisa);
			Ly_cartao_operadoras visa = new Ly_cartao_operadoras();
			visa.setCartao("Visa");
			visa.setOperadora("CIELO");
			this.<ServicoCartaoOperadorasDAO>bean("ServicoCartaoOperadorasDAO").incluir(visa);

			Ly_cobranca primeira = cobranca();
			Ly_cobranca segunda = cobranca(2, 1);
			codigoMensalidade("S", "N");
			Repositorio repositorio = bean("repositorio");
			final List<ItemCobrancaTD> itens = new ArrayList<ItemCobrancaTD>();
			// Each charge gets one 150.00 MENS item and an ItemCobrancaTD carrying its number, so
			// the payment covers both charges, 300.00 in all.
			for (Ly_cobranca c : new Ly_cobranca[] { primeira, segunda }) {
				Ly_item_lanc item = new Ly_item_lanc();
				item.setCobranca(c.getCobranca());
				item.setItemcobranca((short) 1);
				item.setCodigo_lanc("MENS");
				item.setAluno("2010001");
				item.setResp("R1");
				item.setData(VENCIMENTO);
				item.setValor(new BigDecimal("150.00"));
				item.setEncerr_processado("N");
				repositorio.inserir(item);
				ItemCobrancaTD td = new ItemCobrancaTD();
				// The item carries the charge number as a BigDecimal, built from the charge's
				// Long.
				td.setCobranca(new BigDecimal(c.getCobranca()));
				itens.add(td);
			}
			// The flush writes the items before the payment reads the charges.
			repositorio.flush();

			DataMap cartao = DadosTeste.cartaoVisa("30");
			final CartaoON cartaoON = bean("cartaoON");
			// A single payment of 300.00 covers both charges, and the card service refuses it.
			DataMap retorno = cartaoON.pagarComCartaoCredito("2010001", itens, new BigDecimal("300.00"), "Bruno Lima", cartao, "R1", Boolean.FALSE);

			assertEquals(Boolean.FALSE, retorno.get("sucesso"));
			assertEquals("05", retorno.getString("cod_retorno"));
			assertEquals("A transação não foi autorizada pela operadora de cartão de crédito.", retorno.getString("msg_retorno"));
			ServicoCartaoLogDAO logs = bean("servicoCartaoLogDAO");
			List<Ly_cartao_log> resposta = logs.listarPorTId(retorno.getString("tid"));
			// Two entries share one tid: the response is logged once per charge.
			assertEquals(2, resposta.size());
			for (Ly_cartao_log log : resposta) {
				assertEquals("RESPOSTA GATEWAY", log.getLog_status());
				assertEquals("05", log.getCod_resposta());
				// Each response's XML holds the value 300.00 and both charge numbers,
				// comma-separated in the order the items were given.
				assertTrue(log.getRetorno_xml(), log.getRetorno_xml().contains("<valor>300.00</valor><cobrancas>" + primeira.getCobranca() + "," + segunda.getCobranca() + "</cobrancas>"));
			}
			DataMap aluno = new DataMap();
			aluno.put("aluno", "2010001");
			// Each charge also has one entry logged before the call, with status INVOCANDO
			// GATEWAY, found here by student.
			assertEquals(2, repositorio.buscarSQLDTO("select * from LY_CARTAO_LOG where ALUNO = :aluno and LOG_STATUS = 'INVOCANDO GATEWAY'",
					aluno, Ly_cartao_log.class).size());
			ServicoCobranca servicoCobranca = bean("servicoCobranca");
			// A refused payment settles nothing, so each charge still owes its whole 150.00.
			assertEquals(Double.valueOf(150), servicoCobranca.obterValorAPagar(primeira.getCobranca()));
			assertEquals(Double.valueOf(150), servicoCobranca.obterValorAPagar(segunda.getCobranca()));

			// This card map holds only the brand, so the missing card number is refused with the
			// required-field message.
			final DataMap semCartao = new DataMap();
			semCartao.put("bandeira", "Visa");
			assertEquals(MensagemLyceum.getCampoObrigatorio("Número do Cartão de Crédito"), mensagemDaRecusa(new Runnable() {
				public void run() {
					cartaoON.pagarComCartaoCredito("2010001", itens, new BigDecimal("300.00"), "Bruno Lima", semCartao, "R1", Boolean.FALSE);
				}
			}));
		} finally {
			// Stopping the endpoint frees the port, whatever the test's outcome.
			servico.stop();
		}
	}
}
