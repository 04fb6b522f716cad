/*
 * Each test starts from the charge that cobrancaDeR1 returns and then drives one FinanceiroON,
 * ServicoCobranca or IntegracaoArgyrosON job. Results are checked with SQL through consulta, or
 * through devido for the amount a charge still owes. acordo builds a one-instalment agreement that
 * the cancellation and cheque tests reuse. acerto writes an "Acerto" item straight into
 * LY_ITEM_LANC, so the removal jobs have refund and restitution items to undo. The removal jobs
 * are each preceded by transacaoPublica, which is given the job's name.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoCobranca;
import techne.lyceum.nucleo.rn.ServicoFinanceiro;
import techne.lyceum.nucleo.rn.ServicoMovimentoTemporalDAO;
import techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoDAO;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_movimento_temporal;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;

/** The charge removal, agreement cancellation, refund, accounting-act and card-option jobs of the financial
 *  facade, on the database stand-in's procedures. */
public class AcertoCobrancaTest extends ContextoFinanceiro {

	/** The unbilled charge removed from the financial summary is gone. */
	@Test
	public void remocaoDeCobranca() throws Exception {
		Long cobranca = cobrancaDeR1();
		// The removal call follows transacaoPublica with this job's name.
		transacaoPublica("Remove Cobrança Resumo Financeiro");
		financeiroON.removerCobrancas(new Long[] { cobranca });
		// A count of zero shows that the charge row itself has been deleted.
		assertEquals(0, consulta("SELECT COUNT(*) AS N FROM LY_COBRANCA WHERE COBRANCA = :id", cobranca).getInteger("n").intValue());
	}

	/** The agreement over the charge, in one instalment of 300.00 due in March; its number. */
	private BigDecimal acordo(Long cobranca) {
		// acordoDaMensalidade(1) builds the data for a single instalment, and the one parcela map
		// supplies number 1, date MARCO and 300.00.
		AcordoPreAcordoTD dados = acordoDaMensalidade(1);
		DataMap parcela = new DataMap();
		parcela.put("parcela", 1L);
		parcela.put("data", MARCO);
		parcela.put("valor", new BigDecimal("300.00"));
		// Returns the agreement number as a BigDecimal; callers use longValue where a long is
		// needed.
		return financeiroON.realizaAcordoSecretaria(dados, new Long[] { cobranca }, Arrays.asList(parcela));
	}

	/** The agreement over the charge cancelled: the charge owes its 300.00 again, the agreement's charge nothing. */
	@Test
	public void cancelamentoDeAcordo() throws Exception {
		Long cobranca = cobrancaDeR1();
		BigDecimal acordo = acordo(cobranca);
		// The agreement's own charge is the highest charge number among the items that point at
		// the agreement.
		Long cobrancaAcordo = consulta("SELECT MAX(COBRANCA) AS C FROM LY_ITEM_LANC WHERE ACORDO = :id", acordo).getLong("c");
		financeiroON.cancelarAcordo(acordo.longValue());
		// compareTo is used instead of equals, so 300 and 300.00 match despite their different
		// scales.
		assertEquals(0, new BigDecimal("300.00").compareTo(devido(cobranca)));
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobrancaAcordo)));
		assertEquals("S", consulta("SELECT CANCELADO FROM LY_ACORDO WHERE ACORDO = :id", acordo).getString("cancelado"));
	}

	/** A refund registered over the student's months gets its number and its row. */
	@Test
	public void devolucaoDoAluno() throws Exception {
		cobrancaDeR1();
		// The returned number is the key later looked up in LY_DEVOLUCAO.
		Long devolucao = financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12,
				new BigDecimal("50.00"), BigDecimal.ZERO, new BigDecimal("50.00"), BigDecimal.ZERO, BigDecimal.ZERO, "Dinheiro", "Pago a mais",
				null, null, null, null, null, null, null, null, null, null);
		assertNotNull(devolucao);
		assertEquals(0, new BigDecimal("50.00").compareTo(consulta("SELECT VALOR FROM LY_DEVOLUCAO WHERE DEVOLUCAO = :id", devolucao)
				.getBigDecimal("valor")));
	}

	/** The charge's kind for a monthly debit is 1. */
	@Test
	public void numeroDaCobrancaDoDebito() throws Exception {
		cobrancaDeR1();
		// Asks for the kind of the context's lancDeb under code MENS.
		assertEquals(Short.valueOf((short) 1), this.<ServicoCobranca>bean("servicoCobranca").obtemNumCobranca(lancDeb, "MENS"));
	}

	/** The card option of the monthly charges (kind 1), with no unit, course or campus listed, is the student's. */
	@Test
	public void opcaoDePagamentoComCartao() throws Exception {
		cobrancaDeR1();
		Ly_opc_pgto_cartao opcao = new Ly_opc_pgto_cartao();
		// Kind 1 matches the BigDecimal.ONE passed to buscaOpcaoPgtoCartao below.
		opcao.setTipo_cobranca((short) 1);
		opcao.setDt_venc_inicial(VENCIMENTO);
		opcao.setPermite_vencidas("S");
		opcao.setPermite_nao_vencidas("S");
		// incluir returns the stored row, and its generated opcao_pgto is the number the lookup
		// must return.
		Long numero = this.<ServicoOpcPgtoCartaoDAO>bean("ServicoOpcPgtoCartaoDAO").incluir(opcao).getOpcao_pgto();
		assertEquals(0, new BigDecimal(numero).compareTo(financeiroON.buscaOpcaoPgtoCartao(BigDecimal.ONE, "2010001")));
	}

	/** The charge's item leaves the Argyros queue. */
	@Test
	public void remocaoDosAtosDaCobranca() throws Exception {
		Long cobranca = cobrancaDeR1();
		Ly_movimento_temporal mov = new Ly_movimento_temporal();
		mov.setData(MARCO);
		mov.setEntidade("Ly_item_lanc");
		// id1 holds the charge number as text, the same string form that removeAtosCobranca is
		// given.
		mov.setId1(cobranca.toString());
		mov.setId2("1");
		this.<ServicoMovimentoTemporalDAO>bean("servicoMovimentoTemporalDAO").incluir(mov);
		this.<IntegracaoArgyrosON>bean("integracaoArgyrosON").removeAtosCobranca(new String[] { cobranca.toString() });
		// The Long parameter is cast to VARCHAR so it compares with the text in ID1.
		assertEquals(0, consulta("SELECT COUNT(*) AS N FROM LY_MOVIMENTO_TEMPORAL WHERE ID1 = CAST(:id AS VARCHAR)", cobranca).getInteger("n")
				.intValue());
	}

	/** The agreement's charge paid with a cheque: it owes nothing, and the credit names the cheque. */
	@Test
	public void pagamentoDoAcordoComCheque() throws Exception {
		BigDecimal acordo = acordo(cobrancaDeR1());
		// Finds the agreement's charge the same way as the cancellation test does.
		Long cobrancaAcordo = consulta("SELECT MAX(COBRANCA) AS C FROM LY_ITEM_LANC WHERE ACORDO = :id", acordo).getLong("c");
		PagamentoCobrancaChequeTD cheque = new PagamentoCobrancaChequeTD();
		cheque.setCobranca(cobrancaAcordo);
		cheque.setChequeValor(new BigDecimal("300.00"));
		cheque.setChequeBanco((short) 341);
		cheque.setChequeAgencia("0057");
		cheque.setChequeContaBanco("998877");
		cheque.setChequeSerie("A");
		cheque.setChequeNumero("000123");
		cheque.setChequeResponsavel("R1");
		cheque.setChequeTitular("Ana Lima");
		cheque.setChequeCpfTitular("52998224725");
		cheque.setChequeDataRecebimento(MARCO);
		cheque.setChequeDataPrevisaoDeposito(MARCO);
		// One cheque for the full 300.00 instalment settles the agreement's charge.
		financeiroON.efetuaPagamentoAcordoComCheque(Collections.singletonList(cheque), "R1", acordo.longValue());
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobrancaAcordo)));
		assertEquals("000123", consulta("SELECT L.NUMERO FROM LY_LANC_CREDITO L JOIN LY_ITEM_CRED I ON I.LANC_CRED = L.LANC_CRED "
				+ "WHERE I.COBRANCA = :id", cobrancaAcordo).getString("numero"));
	}

	/** An 'Acerto' item of the charge, as the refund and restitution procedures write it. */
	private void acerto(Long cobranca, int item, String valor, Long devolucao, String origem, Long cobrancaOrig) throws Exception {
		// Creates the "Acerto" code once per test: it is looked up by id first, inserted only if
		// missing, and flushed so that the raw insert below can refer to it.
		if (this.<Repositorio>bean("repositorio").buscarPorId("Acerto", Ly_cod_lanc.class) == null) {
			DadosTeste.incluirCodigoDeLancamento("Acerto", "Acerto", 0, "S", "N");
			this.<Repositorio>bean("repositorio").flush();
		}
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("cobranca", cobranca);
		p.put("item", item);
		p.put("valor", new BigDecimal(valor));
		p.put("devolucao", devolucao);
		p.put("origem", origem);
		p.put("orig", cobrancaOrig);
		// ITEMCOBRANCA_ORIG becomes 2 only when an original charge is given, and NULL otherwise.
		// Student 2010001 and payer R1 are fixed.
		this.<Repositorio>bean("repositorio").executaSQL("INSERT INTO LY_ITEM_LANC (COBRANCA, ITEMCOBRANCA, CODIGO_LANC, ALUNO, RESP, DATA, VALOR, "
				+ "DESCRICAO, DEVOLUCAO, ORIGEM, COBRANCA_ORIG, ITEMCOBRANCA_ORIG, ENCERR_PROCESSADO) VALUES (:cobranca, :item, 'Acerto', "
				+ "'2010001', 'R1', CURRENT_TIMESTAMP, :valor, 'Acerto', :devolucao, :origem, :orig, CASE WHEN :orig IS NULL THEN NULL ELSE 2 END, "
				+ "'N')", p);
	}

	/** The refund's item of 50.00 removed: it is cancelled by an item of -50.00 and the charge owes its 350.00 less the refund
	 *  back, 300.00. */
	@Test
	public void remocaoDaDevolucao() throws Exception {
		Long cobranca = cobrancaDeR1();
		Long devolucao = financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12,
				new BigDecimal("50.00"), BigDecimal.ZERO, new BigDecimal("50.00"), BigDecimal.ZERO, BigDecimal.ZERO, "Dinheiro", "Pago a mais",
				null, null, null, null, null, null, null, null, null, null);
		// Item 2 of the charge is the 50.00 refund item that points at the refund just registered.
		acerto(cobranca, 2, "50.00", devolucao, null, null);
		transacaoPublica("Remove Devolucao Cobranca");
		// Removes item 2 of the charge as user "admin".
		financeiroON.removerDevolucao("admin", cobranca, (short) 2);
		assertEquals(0, new BigDecimal("300.00").compareTo(devido(cobranca)));
		// After the removal, the service reports that item 2 of the charge has been removed.
		assertEquals(Boolean.TRUE, this.<ServicoFinanceiro>bean("servicoFinanceiro").verificaSeDevolucaoJaFoiRemovida(cobranca, (short) 2));
	}

	/** The restitution of 50.00 from the March charge to the April one removed: both its items go. */
	@Test
	public void remocaoDaRestituicao() throws Exception {
		Long marco = cobrancaDeR1();
		// A second MENS debit falls due 31 days after MARCO: 31L * 24 * 3600 * 1000 =
		// 2,678,400,000 ms. The L suffix keeps the product in long arithmetic.
		Long debitoAbril = financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1,
				new Date(MARCO.getTime() + 31L * 24 * 3600 * 1000), new BigDecimal("300.00"), null, "Mensalidade", null, false);
		// The charge created for the April debit.
		Long abril = consulta("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :id", debitoAbril).getLong("cobranca");
		acerto(marco, 2, "50.00", null, "RESTITUICAO", null);
		// The receiving half is -50.00 on April. Its COBRANCA_ORIG is the March charge, so
		// ITEMCOBRANCA_ORIG is set to 2, March's item.
		acerto(abril, 2, "-50.00", null, "RESTITUICAO RECEBE", marco);
		transacaoPublica("Remove Restituicao Cobranca");
		// The job is called on April's receiving item, and both charges must then owe 300.00
		// again.
		financeiroON.removerRestituicao("admin", abril, (short) 2);
		assertEquals(0, new BigDecimal("300.00").compareTo(devido(marco)));
		assertEquals(0, new BigDecimal("300.00").compareTo(devido(abril)));
	}
}
