/*
 * Each test creates a charge of payer R1 with cobrancaDeR1 from the shared financial context,
 * drives one FinanceiroON job, and then reads the tables back with consulta. Payments go through
 * pagamento, which fills a cash payment TD that callers may alter before using it. The boleto
 * helper bills the charge on a new slip, and chequePago registers a cheque and pays with it. Jobs
 * that write through a public transaction open it first with transacaoPublica, naming the screen.
 * The checks rely on devido for the balance still owed.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoMotivoCancelChequeDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanDAO;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_motivo_cancel_cheque;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;

/** The payment, removal, reversal and due-date jobs of the financial facade, on the database stand-in's procedures. */
public class PagamentoCobrancaTest extends ContextoFinanceiro {

	/**
	 * Pays the given amount in cash through the single-payment procedure and returns that
	 * procedure's result, which the tests use as the credit entry's number (LANC_CRED).
	 */
	private BigDecimal paga(Long cobranca, String valor) {
		return financeiroON.executaProcedurePagamentoCobrancaResp(pagamento(cobranca, valor));
	}

	/**
	 * Builds the TD every payment here starts from: session "1", payer R1, paid on MARCO in cash,
	 * made effective at once ("S"), with no charges or discounts computed ("N"). The amount is
	 * parsed from the string, so "300.00" keeps its two decimals.
	 */
	private PagamentoCobrancaRespTD pagamento(Long cobranca, String valor) {
		PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
		td.setSessaoId("1");
		td.setResp("R1");
		td.setCobranca(new BigDecimal(cobranca));
		td.setValorPagamento(new BigDecimal(valor));
		td.setDataPagamento(MARCO);
		td.setTipoPagamento(TipoPagamentoEnum.Dinheiro);
		td.setCalculaEncargosDesc("N");
		td.setEfetivaPagamento("S");
		td.setLancCred(BigDecimal.ZERO);
		return td;
	}

	/** The charge billed on a new slip of bank 341, account 0057/123457 (wallet 109, its slip options stored); the slip. */
	private Long boleto(Long cobranca) throws Exception {
		// The bank row must exist before contaBanco creates the account and before billing names
		// bank 341.
		Map<String, Object> banco = new HashMap<String, Object>();
		banco.put("banco", 341L);
		this.<Repositorio>bean("repositorio").executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (:banco, 'Itaú')", banco);
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		ServicoCobranca servicoCobranca = bean("servicoCobranca");
		// The charge's data is loaded and billed as a one-element list on that account with wallet
		// "109".
		servicoCobranca.faturarCobrancasEObterBoletosAssociados(Collections.singletonList(servicoCobranca.obterDadosDaCobranca(cobranca)),
				(short) 341, "0057", "123457", "1", "109", null, false, true);
		// Billing writes the slip number onto the charge's item line, which is how the slip is
		// found here; the query expects one item line for the charge.
		Long boleto = consulta("SELECT BOLETO FROM LY_ITEM_LANC WHERE COBRANCA = :id", cobranca).getLong("boleto");
		// The slip options are stored after billing and before any test step uses the slip.
		opcoesDeBoleto(1);
		return boleto;
	}

	/** The payer pays the whole charge in cash: a credit comes back and nothing is owed on the charge. */
	@Test
	public void pagamentoDaCobrancaQuitaODevido() throws Exception {
		Long cobranca = cobrancaDeR1();
		// All 300.00 is paid, the amount the charge owes again once the payment is removed, so the
		// balance falls to zero.
		BigDecimal lancCred = paga(cobranca, "300.00");
		assertNotNull(lancCred);
		// The returned number must be a real credit row, and that row must belong to R1.
		assertEquals("R1", consulta("SELECT RESP FROM LY_LANC_CREDITO WHERE LANC_CRED = :id", lancCred).getString("resp"));
		// compareTo is used rather than equals, so 0 and 0.00 match whatever their scale.
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobranca)));
	}

	/** The charge billed on a slip is paid through the slip: the slip's value comes to nothing and so does the charge's. */
	@Test
	public void pagamentoDoBoletoQuitaACobranca() throws Exception {
		Long cobranca = cobrancaDeR1();
		Long boleto = boleto(cobranca);
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		td.setSessaoID("1");
		td.setResp("R1");
		td.setBoleto(new BigDecimal(boleto));
		td.setDataPagamento(MARCO);
		td.setValor(new BigDecimal("300.00"));
		// This TD takes the payment type as a string ("Banco") and the session through
		// setSessaoID, unlike the single-payment TD, which takes an enum.
		td.setTipoPagamento("Banco");
		td.setCalculaEncargos("N");
		td.setEfetivaPagamento("S");
		assertNotNull(financeiroON.executaProcedurePagamentoMultiplo(td));
		// VW_VALOR_BOLETO is summed over the slip; a zero sum means the 300.00 billed is covered.
		assertEquals(0, BigDecimal.ZERO.compareTo(consulta("SELECT SUM(VALOR) AS VALOR FROM VW_VALOR_BOLETO WHERE BOLETO = :id", boleto)
				.getBigDecimal("valor")));
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobranca)));
	}

	/** The payment removed, the charge owes its 300.00 again. */
	@Test
	public void remocaoDoPagamentoReabreACobranca() throws Exception {
		Long cobranca = cobrancaDeR1();
		BigDecimal lancCred = paga(cobranca, "300.00");
		// The public transaction is opened under the screen name before the removal, which runs as
		// user "admin".
		transacaoPublica("Remove Pagamento");
		// lancCred is the BigDecimal that the payment returned, narrowed with longValue to the
		// credit entry's number.
		financeiroON.removerRecebimento("admin", cobranca, lancCred.longValue());
		assertEquals(0, new BigDecimal("300.00").compareTo(devido(cobranca)));
	}

	/** The slip removed is marked so, and its charge's item is free to be billed again. */
	@Test
	public void boletoRemovido() throws Exception {
		Long cobranca = cobrancaDeR1();
		Long boleto = boleto(cobranca);
		Repositorio repositorio = bean("repositorio");
		transacaoPublica("Remove Boleto Resumo Financeiro");
		financeiroON.removerBoletos(new Long[] { boleto }, false);
		// flush writes pending changes to the database so the SQL checks below see the removal.
		repositorio.flush();
		assertEquals("S", consulta("SELECT REMOVIDO FROM LY_BOLETO WHERE BOLETO = :id", boleto).getString("removido"));
		// The item's BOLETO column is back to null, which leaves the item free to be billed again.
		assertNull(consulta("SELECT BOLETO FROM LY_ITEM_LANC WHERE COBRANCA = :id", cobranca).get("boleto"));
	}

	/** The charge's due date is extended to the date given; the first one is kept as the original. */
	@Test
	public void prorrogacaoDoVencimento() throws Exception {
		Long cobranca = cobrancaDeR1();
		transacaoPublica("Prorroga Dt Venc Cobr Resumo Financeiro");
		// April is 31 days after MARCO in milliseconds. The first factor is a long, so 31 × 24 ×
		// 3600 × 1000 = 2,678,400,000 does not overflow int, whose limit is 2,147,483,647.
		Date abril = new Date(MARCO.getTime() + 31L * 24 * 3600 * 1000);
		financeiroON.prorrogarCobranca(new Long[] { cobranca }, abril);
		DataMap c = consulta("SELECT DATA_DE_VENCIMENTO AS VENC, DATA_DE_VENCIMENTO_ORIG AS ORIG FROM LY_COBRANCA WHERE COBRANCA = :id",
				cobranca);
		// Dates are compared as getTime() values, so the stored date must match to the
		// millisecond.
		assertEquals(abril.getTime(), c.getDate("venc").getTime());
		// The original due date is expected to be MARCO, the due date the charge had before the
		// extension.
		assertEquals(MARCO.getTime(), c.getDate("orig").getTime());
	}

	/** The unpaid charge reversed owes nothing and is marked reversed. */
	@Test
	public void estornoDaCobranca() throws Exception {
		Long cobranca = cobrancaDeR1();
		transacaoPublica("Estorno Resumo Financeiro");
		// The reversal is made while the charge is still unpaid; nothing here pays it first.
		financeiroON.estornarCobrancas(new Long[] { cobranca });
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobranca)));
		assertEquals("S", consulta("SELECT ESTORNO FROM LY_COBRANCA WHERE COBRANCA = :id", cobranca).getString("estorno"));
	}

	/** The student's debit not yet billed is removed with its charge. */
	@Test
	public void remocaoDoDebito() throws Exception {
		Long cobranca = cobrancaDeR1();
		// lancDeb is the debit field that the shared context holds for the charge cobrancaDeR1
		// created.
		financeiroON.removeDebitoAluno(lancDeb, "Removido");
		// A count of zero in both tables shows that the debit and its unbilled charge are both
		// gone.
		assertEquals(0, consulta("SELECT COUNT(*) AS N FROM LY_LANC_DEBITO WHERE LANC_DEB = :id", lancDeb).getInteger("n").intValue());
		assertEquals(0, consulta("SELECT COUNT(*) AS N FROM LY_COBRANCA WHERE COBRANCA = :id", cobranca).getInteger("n").intValue());
	}

	/** Cheque 341/0057/998877 A-000123 of R1 (registered) that pays the charge's 300.00; the cheque. */
	private Ly_cheques chequePago(Long cobranca) throws Exception {
		Ly_cheques cheque = new Ly_cheques();
		cheque.setBanco((short) 341);
		cheque.setAgencia("0057");
		cheque.setConta_banco("998877");
		cheque.setSerie("A");
		cheque.setNumero("000123");
		cheque.setResp("R1");
		cheque.setValor(new BigDecimal("300.00"));
		cheque.setDt_receb(MARCO);
		cheque.setDt_prev_dep(MARCO);
		// The cheque is registered before the payment, so the payment can find it by bank, agency,
		// account, series and number. The stored row returned is what later changes are made
		// against.
		Ly_cheques velho = this.<ServicoChequesDAO>bean("servicoChequesDAO").incluir(cheque);
		PagamentoCobrancaRespTD td = pagamento(cobranca, "300.00");
		// The cash TD is reused with the type switched to cheque and the cheque's keys given as
		// strings matching the registered cheque's fields.
		td.setTipoPagamento(TipoPagamentoEnum.Cheque);
		td.setBancoCheque("341");
		td.setAgenciaCheque("0057");
		td.setContaCheque("998877");
		td.setSerieCheque("A");
		td.setNumCheque("000123");
		financeiroON.executaProcedurePagamentoCobrancaResp(td);
		// Returns the registered row as stored, not a copy read again after the payment.
		return velho;
	}

	/** The cheque (registered) that paid the charge cancelled (its reason and date recorded): the payment is removed and the charge
	 *  owes its 300.00 again. */
	@Test
	public void cancelamentoDoChequeRemoveOPagamento() throws Exception {
		Long cobranca = cobrancaDeR1();
		Ly_motivo_cancel_cheque motivo = new Ly_motivo_cancel_cheque();
		motivo.setMotivo_cancelam_cheque("Extravio");
		motivo.setDescricao("Cheque extraviado");
		// The cancellation reason must be stored before a cheque row can name it.
		this.<ServicoMotivoCancelChequeDAO>bean("servicoMotivoCancelChequeDAO").incluir(motivo);
		Ly_cheques velho = chequePago(cobranca);
		Ly_cheques novo = new Ly_cheques();
		// putAll copies every field of the old row, so the update differs only in the reason and
		// the cancellation date.
		novo.putAll(velho);
		novo.setMotivo_cancelam_cheque("Extravio");
		novo.setDt_canc(MARCO);
		// alterar receives both the old and the new row; the cancellation in the new one is what
		// removes the payment.
		this.<ServicoChequesDAO>bean("servicoChequesDAO").alterar(velho, novo);
		assertEquals(0, new BigDecimal("300.00").compareTo(devido(cobranca)));
	}

	/** A bank return's payment of the slip, not yet made, is worked out: the slip's charge is listed to be paid its 300.00. */
	@Test
	public void pagamentoDeRetornoListaACobrancaASerPaga() throws Exception {
		Long cobranca = cobrancaDeR1();
		Long boleto = boleto(cobranca);
		// The slip's return payment of 300.00 on MARCO is staged with 1 as the first argument and
		// origin "Retorno"; the other arguments are null.
		financeiroON.preencherCobrancasPagamentoErroMov(1L, boleto, new BigDecimal("300.00"), MARCO, null, "Retorno", null, null, null, null,
				null, MARCO, null);
		// The staged list is read back with a null argument. It must hold only this charge, whose
		// valorCobr is the 300.00 paid.
		List<DataMap> cobrancas = financeiroON.listarCobrancasaSeremPagas(null);
		assertEquals(1, cobrancas.size());
		assertEquals(0, new BigDecimal("300.00").compareTo(cobrancas.get(0).getBigDecimal("valorCobr")));
	}

	/** The cheque that paid the charge bounces (no funds), the period's options making a debt of it: the student owes the
	 *  cheque's 300.00 in a new debit charged to R1. */
	@Test
	public void chequeSemFundosGeraDivida() throws Exception {
		Long cobranca = cobrancaDeR1();
		// The options for 2010/1 turn on a debt from a bounced cheque under charge code MENS; the
		// scholarship and single-enrolment flags stay "N".
		Ly_opcoes_finan opcoes = new Ly_opcoes_finan();
		opcoes.setAno((short) 2010);
		opcoes.setPeriodo((byte) 1);
		opcoes.setGera_divida_cheque("S");
		opcoes.setPerde_bolsa_parcatual("N");
		opcoes.setRemove_div_matr_avulsa("N");
		opcoes.setCodigo_lanc("MENS");
		this.<ServicoOpcoesFinanDAO>bean("servicoOpcoesFinanDAO").incluir(opcoes);
		Ly_cheques velho = chequePago(cobranca);
		Ly_cheques novo = new Ly_cheques();
		novo.putAll(velho);
		// Only the no-funds flag changes between the old and the new row.
		novo.setSem_fundos("S");
		this.<ServicoChequesDAO>bean("servicoChequesDAO").alterar(velho, novo);
		// The new debt is found by its fixed description and student 2010001, joined to its item
		// line for the amount and the payer.
		DataMap divida = consulta("SELECT I.VALOR, I.RESP FROM LY_ITEM_LANC I JOIN LY_LANC_DEBITO D ON D.LANC_DEB = I.LANC_DEB WHERE "
				+ "D.DESCRICAO = 'DIVIDA DE CHEQUE DEVOLVIDO' AND D.ALUNO = :id", "2010001");
		assertEquals(0, new BigDecimal("300.00").compareTo(divida.getBigDecimal("valor")));
		assertEquals("R1", divida.getString("resp"));
	}
}
