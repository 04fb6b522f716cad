/*
 * Drives the financial facade's charge, slip, agreement and card operations end to end on the
 * database procedures. Shared helpers seed student 2010001 with payer R1 and code MENS, an
 * optional instalment plan, bank 341's account and online slips, and read back a debit's items
 * joined to their charges. Each test creates a debit through debito, then checks the charges,
 * slips, agreement instalments or card credits that follow from it. The card tests save a gateway
 * configuration first, and the approved-payment test turns the client library's test approval on
 * and off around its calls.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import br.com.techne.gateway.cartao.clientlib.TechneCartao;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.web.ServletsLyceumTest;

/** The charge, slip, agreement and card jobs of the financial facade, on the database stand-in's procedures. */
public class CobrancaProcedimentosTest extends ContextoFinanceiro {

	/** Student 2010001 with payer R1 (not invoice-only, another person) in period 2010/1 and the charge code MENS. */
	private void alunoComResponsavel() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		// The flush writes the seeded rows before the facade's procedures read them.
		this.<Repositorio>bean("repositorio").flush();
	}

	/** R1 pays the student's 2010/1 debits in parcelas instalments from February 2010. */
	private void plano(int parcelas) throws Exception {
		// The plan's instalments start in month 2, which is why the first planned charge shows MES
		// 2, not the debit's month 3.
		Ly_plano_pgto_periodo plano = planoDePagamento(2010, 2);
		plano.setNum_parcelas((short) parcelas);
		plano.setPercent_divida_aluno(BigDecimal.ONE);
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
	}

	/**
	 * Returns a debit's items with their charge's month and payer, ordered by instalment so that
	 * index 0 is the first instalment.
	 */
	private List<DataMap> itens(Object lancDeb) throws Exception {
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		return this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT I.COBRANCA, I.VALOR, I.PARCELA, I.BOLETO, C.MES, C.RESP "
				+ "FROM LY_ITEM_LANC I JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA WHERE I.LANC_DEB = :lancDeb ORDER BY I.PARCELA", p);
	}

	/**
	 * With a payer list the debit is charged at once: one item in the month of MARCO. With null it
	 * is left for criaCobranca or gerarCobrancas to charge under the plan.
	 */
	private Long debito(FinanceiroON financeiroON, List<String> responsaveis, String valor) {
		return financeiroON.geraDebitoCobranca("MENS", "2010001", responsaveis, (short) 2010, (byte) 1, MARCO, new BigDecimal(valor), null,
				"Mensalidade", null, false);
	}

	/** The debit of 300.00 is made and charged to R1 in one instalment, in the charge of March due on the date given. */
	@Test
	public void geraDebitoCobradoDoResponsavel() throws Exception {
		alunoComResponsavel();
		Long lancDeb = debito(this.<FinanceiroON>bean("financeiroON"), Collections.singletonList("R1"), "300.00");
		List<DataMap> itens = itens(lancDeb);
		assertEquals(1, itens.size());
		assertEquals(0, new BigDecimal("300.00").compareTo(itens.get(0).getBigDecimal("valor")));
		assertEquals("R1", itens.get(0).getString("resp"));
		// MES 3 follows from the due date MARCO given to the debit.
		assertEquals(3, itens.get(0).getInteger("mes").intValue());
	}

	/** With a plan of 3 instalments, the charge made for a debit of 300.00 holds its first instalment, 100.00. */
	@Test
	public void criaCobrancaDaPrimeiraParcelaDoPlano() throws Exception {
		alunoComResponsavel();
		plano(3);
		FinanceiroON financeiroON = bean("financeiroON");
		// With no payers, the debit waits for the plan to charge it.
		Long lancDeb = debito(financeiroON, null, "300.00");
		// This makes the charge of the first instalment: 300.00 / 3 = 100.00, in month 2, where
		// the plan starts.
		financeiroON.criaCobranca("2010001", MARCO, (short) 2010, (byte) 1, "R1", new BigDecimal(lancDeb));
		List<DataMap> itens = itens(lancDeb);
		assertEquals(1, itens.size());
		assertEquals(0, new BigDecimal("100.00").compareTo(itens.get(0).getBigDecimal("valor")));
		assertEquals(2, itens.get(0).getInteger("mes").intValue());
	}

	/** Plan of 2 instalments over a debit of 500.00: each call makes the next month's charge of 250.00, a third makes none. */
	@Test
	public void geraProximasCobrancasDoPlano() throws Exception {
		alunoComResponsavel();
		plano(2);
		FinanceiroON financeiroON = bean("financeiroON");
		Long lancDeb = debito(financeiroON, null, "500.00");
		// Three calls over a 2-instalment plan: the first makes month 2, the second month 3 and
		// the third finds nothing left to charge. Each charge is 500.00 / 2 = 250.00.
		for (int i = 0; i < 3; i++)
			financeiroON.gerarCobrancas("R1", "2010001", "2010", "1", "1", null, null, null, null, null, null, null, null, null, MARCO, null,
					null, null, null, null, null);
		List<DataMap> itens = itens(lancDeb);
		assertEquals(2, itens.size());
		assertEquals(2, itens.get(0).getInteger("mes").intValue());
		assertEquals(3, itens.get(1).getInteger("mes").intValue());
		assertEquals(0, new BigDecimal("250.00").compareTo(itens.get(1).getBigDecimal("valor")));
	}

	/** Plan of 3 instalments from February: asked for February to March, both those charges are made, the second due a
	 *  month after the first. */
	@Test
	public void geraCobrancasDosMesesPedidos() throws Exception {
		alunoComResponsavel();
		plano(3);
		FinanceiroON financeiroON = bean("financeiroON");
		Long lancDeb = debito(financeiroON, null, "300.00");
		// The range from month 2 to month 3 of 2010 asks for two months in one call, so two of the
		// three instalments are charged.
		financeiroON.gerarCobrancas("R1", "2010001", "2010", "1", "1", 2010, 2, 2010, 3, null, null, null, null, null, MARCO, null, null,
				null, null, null, null);
		List<DataMap> itens = itens(lancDeb);
		assertEquals(2, itens.size());
		assertEquals(3, itens.get(1).getInteger("mes").intValue());
		DataMap cobranca = this.<ServicoCobranca>bean("servicoCobranca").obterDadosDaCobranca(itens.get(1).getLong("cobranca"));
		// The expected due date is a fixed instant plus 31 days (31 × 86,400,000 = 2,678,400,000
		// ms), so the second charge falls a month after the first.
		assertEquals(1268132400000L + 31L * 24 * 3600 * 1000, cobranca.getDate("dataDeVencimento").getTime());
	}

	/** Bank 341 with account 0057/123457. */
	private void conta() throws Exception {
		Map<String, Object> banco = new HashMap<String, Object>();
		banco.put("banco", 341L);
		// The bank row comes before contaBanco, which adds account 0057/123457 under it.
		this.<Repositorio>bean("repositorio").executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (:banco, 'Itaú')", banco);
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
	}

	/** Billing the charge with a bank from the facade (its access check, run offline, looks for a user and finds the
	 *  transaction public) puts its item on a new slip, the account's first. */
	@Test
	public void faturaCobrancaEmBoleto() throws Exception {
		alunoComResponsavel();
		conta();
		// The facade's slip transaction is made public, so its access check passes with no user
		// logged in.
		transacaoPublica("Gera Boleto Resumo Financeiro");
		FinanceiroON financeiroON = bean("financeiroON");
		// The debit is charged at once to R1, so its item already has a charge to bill.
		Long lancDeb = debito(financeiroON, Collections.singletonList("R1"), "123.45");
		List<DataMap> faturadas = financeiroON.faturarCobrancas(new Long[] { itens(lancDeb).get(0).getLong("cobranca") }, "341", "0057",
				"123457", "1", "109", true, false, false, false);
		// After billing, the item's BOLETO column holds the new slip, which is read again here.
		Long boleto = itens(lancDeb).get(0).getLong("boleto");
		DataMap dados = (DataMap) faturadas.get(0).get("boleto");
		assertEquals(boleto, dados.getLong("boleto"));
		// The account had no slip before, so its nossoNumero sequence starts at 1.
		assertEquals(Long.valueOf(1), dados.getLong("nossoNumero"));
	}

	/** The payer's two slips, each of one of the two instalments of the student's debit (plan of 2), billed and registered
	 *  by the bank, are listed with their values; a listing of no student nor payer is refused. */
	@Test
	public void listaOsBoletosDoResponsavel() throws Exception {
		alunoComResponsavel();
		conta();
		plano(2);
		final FinanceiroON financeiroON = bean("financeiroON");
		Long lancDeb = debito(financeiroON, null, "300.00");
		// Both instalments are charged in one call, one charge per month.
		financeiroON.gerarCobrancas("R1", "2010001", "2010", "1", "1", 2010, 2, 2010, 3, null, null, null, null, null, MARCO, null, null,
				null, null, null, null);
		ServicoCobranca servicoCobranca = bean("servicoCobranca");
		// Each charge is billed in its own call, so each instalment ends up on its own slip.
		for (DataMap item : itens(lancDeb)) {
			servicoCobranca.faturarCobrancasEObterBoletosAssociados(Collections.singletonList(servicoCobranca.obterDadosDaCobranca(
					item.getLong("cobranca"))), (short) 341, "0057", "123457", "1", "109", null, false, true);
		}
		for (DataMap item : itens(lancDeb)) {
			// Each slip is marked as registered at the bank, which the listing below expects.
			registra(item.getLong("boleto"));
		}
		// Filtering by payer R1 alone finds both slips, each of 300.00 / 2 = 150.00.
		List<DataMap> boletos = financeiroON.listarBoletos(new FiltroResumoFinanceiroTD(null, "R1", null, null, null, null));
		assertEquals(2, boletos.size());
		for (DataMap boleto : boletos)
			assertEquals(0, new BigDecimal("150.00").compareTo(boleto.getBigDecimal("Valor")));
		// An empty filter names neither student nor payer, so it is refused with that message.
		assertEquals(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno.ou.responsavel"), mensagemDaRecusa(new Runnable() {
			public void run() {
				financeiroON.listarBoletos(new FiltroResumoFinanceiroTD());
			}
		}));
	}

	/** The payer sees the student's online slips, without the overdue one when asked. */
	@Test
	public void listaBoletosDoAlunoSemOsVencidos() throws Exception {
		// boletos[0] is already overdue and boletos[1] falls due in about 30 days.
		Long[] boletos = boletoVencidoEBoletoAVencer();
		FinanceiroON financeiroON = bean("financeiroON");
		// With false, all of the student's online slips are listed for the payer; with true, the
		// overdue one is left out.
		assertEquals(2, financeiroON.listarBoletosDoAluno(pessoaDoResponsavel(), "2010001", false).size());
		List<DataMap> aVencer = financeiroON.listarBoletosDoAluno(pessoaDoResponsavel(), "2010001", true);
		assertEquals(1, aVencer.size());
		assertEquals(boletos[1], aVencer.get(0).getLong("codBoleto"));
	}

	/** The overdue slip of a period whose plan prints slips on the web is offered for carry-over (arrasto), the one not
	 *  yet due is not; also where the options allow partly paid slips (the slip is unpaid). */
	@Test
	public void listaBoletoVencidoParaArrasto() throws Exception {
		Long[] boletos = boletoVencidoEBoletoAVencer();
		Ly_plano_pgto_periodo plano = planoDePagamento(2010, 3);
		// The period's plan prints slips on the web, which the carry-over listing requires.
		plano.setImpr_bol_matr_web("S");
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		// Only COB_MENSALIDADE is S in the option row, which matches the MENS items on the slips.
		DataMap opcao = DadosTeste.mapa("COB_MENSALIDADE", "S", "COB_SERVICO", "N", "COB_ACORDO", "N", "COB_CHEQUE", "N", "COB_OUTROS", "N");
		// The result must be the same whether or not partly paid slips are allowed, because the
		// overdue slip has no payment.
		for (String pagoParcial : new String[] { "N", "S" }) {
			opcao.put("PERMITE_BOLETO_PAGO_PARC", pagoParcial);
			List<DataMap> vencidos = this.<FinanceiroON>bean("financeiroON").listarBoletosArrastoDoAluno(pessoaDoResponsavel(), "2010001",
					Collections.singletonList(opcao), "AOnline");
			assertEquals(pagoParcial, 1, vencidos.size());
			assertEquals(boletos[0], vencidos.get(0).getLong("Boleto"));
			// PgtoParcialResultado is N: the slip has no partial payment.
			assertEquals("N", vencidos.get(0).getString("PgtoParcialResultado"));
		}
	}

	/** The student's two online slips for R1: the charge of March 2010 (overdue) and one due in a month. */
	private Long[] boletoVencidoEBoletoAVencer() throws Exception {
		alunoComResponsavel();
		conta();
		opcoesDeBoleto(1);
		FinanceiroON financeiroON = bean("financeiroON");
		// About a month ahead: 30 × 86,400,000 = 2,592,000,000 ms from now.
		Date mesQueVem = new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
		// The first debit is due MARCO, already past; the second is due mesQueVem. Each is put on
		// its own slip with a distinct bank number.
		return new Long[] { boletoDoDebito(debito(financeiroON, Collections.singletonList("R1"), "123.45"), 87654321L),
				boletoDoDebito(financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1, mesQueVem,
						new BigDecimal("100.00"), null, "Mensalidade", null, false), 87654322L) };
	}

	private String pessoaDoResponsavel() throws Exception {
		// Returns the payer's person number as a string, the form the slip listings take it in.
		return this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql("SELECT PESSOA FROM LY_RESP_FINAN WHERE RESP = 'R1'").getString("pessoa");
	}

	/** An online slip (stored) of account 0057/123457, wallet 109, registered at the bank, holding the debit's items. */
	private Long boletoDoDebito(Long lancDeb, long nossoNumero) throws Exception {
		// The slip is built for bank 341 with the given bank number. Setting on_line to S and a
		// registration date makes it an online, registered slip.
		Ly_boleto b = boleto((short) 341, "0057", "123457", nossoNumero);
		b.setCarteira("109");
		b.setOn_line("S");
		b.setData_registro(VENCIMENTO);
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("boleto", boleto);
		p.put("lancDeb", lancDeb);
		// A direct update moves every item of the debit onto the slip, without going through
		// billing.
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_ITEM_LANC SET BOLETO = :boleto WHERE LANC_DEB = :lancDeb", p);
		return boleto;
	}

	/** An agreement over the 300.00 charge in two instalments: the agreement's number comes back, its two charges hold
	 *  the instalments and the old charge is settled. */
	@Test
	public void realizaAcordoEmDuasParcelas() throws Exception {
		alunoComResponsavel();
		FinanceiroON financeiroON = bean("financeiroON");
		Long lancDeb = debito(financeiroON, Collections.singletonList("R1"), "300.00");
		// This is the debit's single charge, the one the agreement replaces.
		Long cobranca = itens(lancDeb).get(0).getLong("cobranca");
		AcordoPreAcordoTD dados = acordoDaMensalidade(2);
		// The agreement's number comes back and is used below to find its instalments.
		BigDecimal acordo = financeiroON.realizaAcordoSecretaria(dados, new Long[] { cobranca }, duasParcelas());
		assertNotNull(acordo);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("acordo", acordo);
		p.put("cobranca", cobranca);
		Repositorio repositorio = bean("repositorio");
		// The agreement's items are picked by ACORDO and by the charge's NUM_COBRANCA, ordered by
		// instalment so that index 1 is the second.
		List<DataMap> parcelas = repositorio.buscarSqlMap("SELECT C.MES, I.VALOR FROM LY_ITEM_LANC I JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA "
				+ "WHERE I.ACORDO = :acordo AND C.NUM_COBRANCA = 3 ORDER BY I.PARCELA", p);
		assertEquals(2, parcelas.size());
		// The second instalment's charge falls in month 4.
		assertEquals(4, parcelas.get(1).getInteger("mes").intValue());
		// The old charge's items now add up to zero, so nothing is left owing on it.
		assertEquals(0, BigDecimal.ZERO.compareTo(repositorio.buscaResultadoUnicoSql("SELECT SUM(VALOR) AS SALDO FROM LY_ITEM_LANC "
				+ "WHERE COBRANCA = :cobranca", p).getBigDecimal("saldo")));
	}

	/** The card configuration (stored): the "Serviço Cartão Lyceum" gateway, client 1001 of Cielo in test mode, and the
	 *  portal's key for the transactions' status. */
	private void servicoCartaoLyceum() throws Exception {
		ConfigCartaoCredito config = new ConfigCartaoCredito();
		config.setGateway("Serviço Cartão Lyceum");
		config.setServicoCartaoTechneId("1001");
		config.setServicoCartaoTechneChaveId("chave-loja");
		config.setServicoCartaoTechneAdquirente("Cielo");
		config.setServicoCartaoTechneEhProducao("N");
		config.setServicoCartaoTechneMoeda("BRL");
		config.setServicoCartaoTechneParcelaComJuros("N");
		config.setServicoCartaoTechneVerificaFraude("N");
		config.setServicoCartaoTechneChavePortal("chave-portal");
		// The configuration must be saved before any card call, since the card facade takes the
		// gateway from it.
		this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(config, null, null, null);
	}

	/** The payment of 100.00 of the charge by student 2010001's card given, through the card facade. */
	private static DataMap pagaComCartao(CartaoON cartaoON, Ly_cobranca cobranca, DataMap cartao) {
		ItemCobrancaTD item = new ItemCobrancaTD();
		item.setCobranca(new BigDecimal(cobranca.getCobranca()));
		// Each charge here owes 100.00, so an approved payment of 100.00 settles it in full; this
		// is the VALOR_BAIXADO of 100 checked in the status.
		return cartaoON.pagarComCartaoCredito("2010001", Collections.singletonList(item), new BigDecimal("100.00"),
				"Bruno Lima", cartao, "R1", Boolean.FALSE);
	}

	/** Two payments approved by the "Serviço Cartão Lyceum" gateway, of the January charge by Visa and of the February
	 *  one by Mastercard: each is recorded as a card credit that pays its charge, and the status servlet lists both on
	 *  their day. The January charge paid again is approved, but nothing is left to record: the payer is told so. The
	 *  card log, which the gateway's service commits in a transaction of its own, is deleted afterwards. */
	@Test
	public void pagamentosAprovadosPeloServicoCartaoLyceumBaixamAsCobrancas() throws Exception {
		servicoCartaoLyceum();
		// Two charges, each given a MENS item below by itemDeMensalidade.
		final Ly_cobranca janeiro = cobranca(), fevereiro = cobranca(2, 1);
		codigoMensalidade("S", "N");
		itemDeMensalidade(janeiro, null);
		itemDeMensalidade(fevereiro, null);
		DataMap master = DadosTeste.cartaoVisa("2030");
		// The Master card map is the test Visa map with its brand and number replaced.
		master.put("bandeira", "Master");
		master.put("numCartao", "5555555555554444");
		final CartaoON cartaoON = bean("cartaoON");
		// The client library approves payments while this flag is on. It is switched off in
		// finally so that later tests get its normal answers.
		TechneCartao.setAprovarParaTestes(true);
		try {
			assertEquals(Boolean.TRUE, pagaComCartao(cartaoON, janeiro, DadosTeste.cartaoVisa("2030")).get("sucesso"));
			assertEquals(Boolean.TRUE, pagaComCartao(cartaoON, fevereiro, master).get("sucesso"));
			// Each approved payment recorded a credit, which leaves its charge owing zero.
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(janeiro.getCobranca())));
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(fevereiro.getCobranca())));
			// The status servlet is queried with the portal key and today's date in dd/MM/yyyy,
			// the day both payments were made.
			String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			String json = ServletsLyceumTest.statusTransacao("chave-portal", hoje).getContentAsString();
			assertTrue(json, json.contains("\"BANDEIRA\":\"Visa\"") && json.contains("\"BANDEIRA\":\"Master\"")
					&& json.contains("\"VALOR_BAIXADO\":100"));
			// Paying January again is approved, but nothing is left to settle, so no credit is
			// made and the call is refused with that message.
			assertTrue(mensagemDaRecusa(new Runnable() {
				public void run() {
					pagaComCartao(cartaoON, janeiro, DadosTeste.cartaoVisa("2030"));
				}
			}).contains("Lanc Cred não gerado!"));
		} finally {
			TechneCartao.setAprovarParaTestes(false);
			// The gateway service committed the card log rows in a transaction of its own, so they
			// are not undone with the test's other changes. They are deleted here by student and
			// integration name.
			apagarLinhasCommitadas("LY_CARTAO_LOG", "ALUNO = '2010001' AND FORMA_INTEGRACAO = 'Serviço Cartão Lyceum'");
		}
	}

	/** The "Serviço Cartão Lyceum" gateway is reached with the configuration's client, and its operator refuses. */
	@Test
	public void pagamentoPeloServicoCartaoLyceumChegaAoGateway() throws Exception {
		servicoCartaoLyceum();
		ItemCobrancaTD item = new ItemCobrancaTD();
		// Charge number 987654 is passed as it is; only the gateway's refusal is checked.
		item.setCobranca(new BigDecimal(987654));
		DataMap cartao = DadosTeste.cartaoVisa("2030");
		DataMap retorno = this.<CartaoON>bean("cartaoON").pagarComCartaoCredito("ALUNO1", Collections.singletonList(item),
				new BigDecimal("150.00"), "Maria Silva", cartao, "RESP1", Boolean.FALSE);
		assertEquals(Boolean.FALSE, retorno.get("sucesso"));
		// The operator's refusal carries the code ERRO-005 in the message, and the message is
		// shown if the assertion fails.
		assertTrue(retorno.getString("msg_retorno"), retorno.getString("msg_retorno").contains("ERRO-005"));
	}
}
