/*
 * Builds financial records through DAOs and the repository, then runs jobs that read tables or
 * views which no entity maps as a table. The central fixture is a charge of 100.00 with one debit
 * item for student 2010001 and payer R1. Payments are credits whose single item holds a negative
 * value, so a charge's balance is its items plus its payments. Slips are made by storing bank,
 * account and slip options, then pointing the charge's items at the new slip by SQL. Fixtures
 * flush before the assertions, because the jobs under test read the data with SQL.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_agencia;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.lyceum.hades.nucleo.rn.dao.ServicoAgenciaDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBancoDAO;
import techne.data.Repositorio;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.modelo.FaturamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.modelo.ItemCredito;
import techne.lyceum.nucleo.modelo.ItemCreditoId;
import techne.lyceum.nucleo.modelo.LancamentoCredito;
import techne.lyceum.nucleo.modelo.PagamentoCobrancaListagemEnum;
import techne.lyceum.nucleo.rn.ServicoBancoPrematrDAO;
import techne.lyceum.nucleo.rn.ServicoBancoPrematrSerieDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoCentroDeCustoDAO;
import techne.lyceum.nucleo.rn.ServicoChequesDAO;
import techne.lyceum.nucleo.rn.ServicoOperadorasDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr_serie;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;
import techne.lyceum.nucleo.tabela.Ly_lanc_debito;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_operadoras;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.td.LancDebitoBoletoTD;

/** Financial jobs over the tables and views of the database that no entity maps or that entities map as views. */
public class TabelasFinanceirasNaoMapeadasTest extends ContextoFinanceiro {

	/**
	 * Fetched from the context on every call instead of being kept in a field.
	 */
	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/** A cheque passes the check of LY_CONTAB_CHEQUES and is removed. */
	@Test
	public void removeCheque() throws Exception {
		Ly_cheques cheque = cheque();
		ServicoChequesDAO dao = bean("servicoChequesDAO");
		// incluir returns the stored cheque, and that stored object is what gets removed.
		dao.remover(dao.incluir(cheque));
		// The whole table must be empty afterwards, so no other cheque may exist in this test.
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_CHEQUES", null));
	}

	/** A card operator passes the check of LY_CARTAO_OPERADORAS_GR_DIVIDA and is removed. */
	@Test
	public void removeOperadora() throws Exception {
		Ly_operadoras operadora = new Ly_operadoras();
		operadora.setOperadora("CIELO");
		operadora.setDescricao("Cielo");
		ServicoOperadorasDAO dao = bean("ServicoOperadorasDAO");
		// The removed operator is then looked up by its code, which must find nothing.
		dao.remover(dao.incluir(operadora));
		assertNull(repositorio().buscarPorId("CIELO", Ly_operadoras.class));
	}

	/** A student's payment plan of a period passes the check of LY_STATUS_PLANO_PGTO_PER and is removed. */
	@Test
	public void removePlanoPgtoPeriodo() throws Exception {
		// The plan needs a paying student before it can be stored.
		alunoPagante(null);
		// Year 2010 and period 1, the same period the debits below refer to.
		Ly_plano_pgto_periodo plano = planoDePagamento(2010, 1);
		ServicoPlanoPgtoPeriodoDAO dao = bean("servicoPlanoPgtoPeriodoDAO");
		dao.remover(dao.incluir(plano));
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_PLANO_PGTO_PERIODO", null));
	}

	/** A charge of 100.00 with the item of a debit (both stored through the repository, as the charge procedures write them). */
	private Ly_cobranca cobrancaDe100() throws Exception {
		// The charge and the monthly-fee entry code MENS come first, because the debit and the
		// item both use MENS.
		Ly_cobranca cobranca = cobranca();
		codigoMensalidade("N", "N");
		Ly_lanc_debito debito = new Ly_lanc_debito();
		debito.setCodigo_lanc("MENS");
		debito.setAluno("2010001");
		debito.setAno_ref((short) 2010);
		debito.setPeriodo_ref((byte) 1);
		debito.setData(VENCIMENTO);
		debito.setValor(new BigDecimal("100.00"));
		// The returned object carries the generated debit number that the item needs.
		debito = repositorio().inserir(debito);
		Ly_item_lanc item = new Ly_item_lanc();
		item.setLanc_deb(debito.getLanc_deb());
		// The item ties the debit to the charge as its item 1, for payer R1 and the same 100.00,
		// so the charge's value is 100.00.
		item.setCobranca(cobranca.getCobranca());
		item.setItemcobranca((short) 1);
		item.setCodigo_lanc("MENS");
		item.setAluno("2010001");
		item.setResp("R1");
		item.setData(VENCIMENTO);
		item.setValor(new BigDecimal("100.00"));
		item.setDescricao("Mensalidade");
		item.setEncerr_processado("N");
		repositorio().inserir(item);
		// Written now because the jobs read these rows through SQL and views.
		repositorio().flush();
		return cobranca;
	}

	/** A payment of the charge in cash: a credit of the payer with one item of the given (negative) value. */
	private void pagamento(Ly_cobranca cobranca, String valor) throws Exception {
		// A fresh credit carries no bank or cheque data.
		pagamento(cobranca, valor, new Ly_lanc_credito());
	}

	/** A payment of the charge with the given credit (e.g. one paid by cheque). */
	private void pagamento(Ly_cobranca cobranca, String valor, Ly_lanc_credito credito) throws Exception {
		credito.setResp("R1");
		credito.setTipo_pagamento("Dinheiro");
		credito.setData(VENCIMENTO);
		credito.setDt_credito(VENCIMENTO);
		// The stored credit carries the generated number used in the item's id.
		credito = repositorio().inserir(credito);
		ItemCredito item = new ItemCredito();
		// Each credit has one item, numbered 1.
		item.setId(new ItemCreditoId(credito.getLanc_cred(), 1));
		// The modelo item refers to the credit and the charge as entities, so both are loaded by
		// their keys.
		item.setLancCredito(repositorio().buscarPorId(credito.getLanc_cred(), LancamentoCredito.class));
		item.setCobranca(repositorio().buscarPorId(cobranca.getCobranca(), Cobranca.class));
		// Payments are negative: 100.00 plus -100.00 leaves the charge at zero.
		item.setValor(new BigDecimal(valor));
		item.setDescricao("Pagamento");
		item.setData(VENCIMENTO);
		repositorio().inserir(item);
		repositorio().flush();
	}

	/** The student's unpaid charge, due in the past, is a financial pending item (VW_LANCAMENTO_PAGTO_VERCHEQUE); paid, it is not. */
	@Test
	public void verificaPendenciasFinanceiras() throws Exception {
		Ly_cobranca cobranca = cobrancaDe100();
		PessoaON on = bean("pessoaON");
		// The charge is unpaid and past due, so a pending item exists.
		assertTrue(on.verificarPendenciasFinanceiras("2010001"));
		pagamento(cobranca, "-100.00");
		// After a payment of -100.00 the balance is zero and nothing is pending.
		assertFalse(on.verificarPendenciasFinanceiras("2010001"));
	}

	/** The charges are listed as unpaid while their items and payments (VW_LANCAMENTOS_PAGAMENTOS) leave a balance. */
	@Test
	public void listaCobrancasNaoPagas() throws Exception {
		Ly_cobranca cobranca = cobrancaDe100();
		FinanceiroON on = bean("financeiroON");
		// Only the student filter is set; the enums select all charges and, among them, the unpaid
		// ones.
		List<DataMap> naoPagas = on.obterListaCobrancas(null, "2010001", null, null, null, null, null, null, null,
				FaturamentoCobrancaListagemEnum.TodasAsCobrancas, PagamentoCobrancaListagemEnum.NaoPagas, false, false, false);
		assertEquals(1, naoPagas.size());
		// The key comes back as some Number, so it is compared as a long.
		assertEquals(cobranca.getCobranca(), ((Number) naoPagas.get(0).get("cobranca")).longValue(), 0);
		// With a balance of 100.00 the same charge must not appear among the paid ones.
		assertEquals(0, on.obterListaCobrancas(null, "2010001", null, null, null, null, null, null, null,
				FaturamentoCobrancaListagemEnum.TodasAsCobrancas, PagamentoCobrancaListagemEnum.Pagas, false, false, false).size());
	}

	/** A charge paid with 30.00 more than its value is listed for restitution with that difference (VW_RESUMO_ALUNO_RESP). */
	@Test
	public void listaCobrancasComSaldoParaRestituicao() throws Exception {
		// Paying -130.00 on 100.00 leaves -30.00, which the listing for payer R1 reports as a
		// difference of 30.00.
		pagamento(cobrancaDe100(), "-130.00");
		List<DataMap> cobrancas = this.<FinanceiroON>bean("financeiroON").listarCobrancasSaldoDisponivelRestituicao("R1", "2010001");
		assertEquals(1, cobrancas.size());
		assertEquals(0, new BigDecimal("30.00").compareTo(cobrancas.get(0).getBigDecimal("VALOR_DIFERENCA")));
	}

	/** A cost centre of the course is listed with the course's name (VW_CENTRO_DE_CUSTO). */
	@Test
	public void listaCentrosDeCusto() throws Exception {
		cobrancaDe100(); // stores the course DIR and the entry code MENS
		Ly_centro_de_custo centro = new Ly_centro_de_custo();
		centro.setCodigo_lanc("MENS");
		centro.setCurso("DIR");
		centro.setCentro_de_custo("CC1");
		// The cost centre links entry code MENS and course DIR to CC1, so both must already exist.
		this.<ServicoCentroDeCustoDAO>bean("servicoCentroDeCustoDAO").incluir(centro);
		List<DataMap> centros = this.<FinanceiroON>bean("financeiroON").listarVWCentroDeCustoNatureza("CC1");
		assertEquals(1, centros.size());
		// NOME is the name of the course DIR, as stored by the charge fixture.
		assertEquals("Direito", centros.get(0).getString("NOME"));
	}

	/** A cheque of 300.00 stays available for payment while the payments made with it (VW_SALDO_CHEQUE) leave a balance. */
	@Test
	public void listaChequesComSaldo() throws Exception {
		Ly_cobranca cobranca = cobrancaDe100();
		Hd_banco banco = new Hd_banco();
		banco.setBanco((short) 341);
		banco.setNome("Itaú");
		// Bank 341 and agency 0001 are the ones creditoEmCheque names.
		this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
		Hd_agencia agencia = new Hd_agencia();
		agencia.setBanco((short) 341);
		agencia.setAgencia("0001");
		agencia.setNome("Centro");
		this.<ServicoAgenciaDAO>bean("servicoAgenciaDAO").incluir(agencia);
		Ly_cheques cheque = cheque();
		// The holder's name starts with the text that the listing below searches for.
		cheque.setTitular("Bruno Lima");
		this.<ServicoChequesDAO>bean("servicoChequesDAO").incluir(cheque);
		// A payment of 100.00 from the 300.00 cheque leaves 200.00 on it, so the cheque is still
		// listed.
		pagamento(cobranca, "-100.00", creditoEmCheque());
		FinanceiroON on = bean("financeiroON");
		assertEquals(1, on.listarChequesDisponiveisParaPagamento("Bruno", null, null, null, null).size());
		// A second payment of 200.00 uses up the remaining 200.00, so the listing is empty. The
		// charge ends overpaid, which this check ignores.
		pagamento(cobranca, "-200.00", creditoEmCheque());
		assertEquals(0, on.listarChequesDisponiveisParaPagamento("Bruno", null, null, null, null).size());
	}

	/**
	 * The listing turns empty only if these fields name the same cheque that cheque() stores.
	 */
	private static Ly_lanc_credito creditoEmCheque() {
		Ly_lanc_credito credito = new Ly_lanc_credito();
		credito.setBanco((short) 341);
		credito.setAgencia("0001");
		credito.setConta_banco("12345");
		credito.setSerie("A");
		credito.setNumero("000123");
		return credito;
	}

	/** Bank 341 (stored in the Hades bank table) with account 0057/123457 and its slip options; answers the options' key. */
	private Ly_opcoes_boleto contaComOpcoesDeBoleto(int modelo) throws Exception {
		// Bank 341 is stored here through the Hades bank DAO, before its account. Each call stores
		// the bank again, so a test calls this method only once.
		Hd_banco banco = new Hd_banco();
		banco.setBanco((short) 341);
		banco.setNome("Itaú");
		this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		// The key of these options is what the pre-enrolment bank and series refer to.
		return opcoesDeBoleto(modelo);
	}

	/** The series that a slip option serves for pre-enrolment are listed by course (VW_SERIE_BANCO_PREMATR). */
	@Test
	public void listaSeriesDoBancoDePreMatricula() throws Exception {
		cobranca(); // stores the course DIR, its curriculum and series
		Ly_opcoes_boleto opcoes = contaComOpcoesDeBoleto(1);
		Ly_banco_prematr banco = new Ly_banco_prematr();
		// The bank takes the options' key as it is and the series takes it as an int; both point
		// to the same options.
		banco.setChave(opcoes.getChave());
		banco.setCurso("DIR");
		this.<ServicoBancoPrematrDAO>bean("servicoBancoPrematrDAO").incluir(banco);
		Ly_banco_prematr_serie serie = new Ly_banco_prematr_serie();
		serie.setChave(opcoes.getChave().intValue());
		serie.setCurso("DIR");
		serie.setTurno("NOI");
		serie.setCurriculo("C1");
		// Course DIR, shift NOI, curriculum C1 and series 1 must already exist from the charge
		// fixture.
		serie.setSerie((short) 1);
		this.<ServicoBancoPrematrSerieDAO>bean("ServicoBancoPrematrSerieDAO").incluir(serie);
		FinanceiroON on = bean("financeiroON");
		assertEquals(1, on.listarSeriesBancoPreMatr(opcoes.getChave().longValue(), "DIR", null, null).size());
		// Another course yields nothing, so the listing filters by course.
		assertEquals(0, on.listarSeriesBancoPreMatr(opcoes.getChave().longValue(), "ADM", null, null).size());
	}

	/** A slip that holds a charge's item prints the list of students (VW_BOLETOS_VALORES). */
	@Test
	public void imprimeListaDeAlunosDoBoleto() throws Exception {
		// A model 1 slip holding the 100.00 item must flag the list of students for printing.
		assertEquals(Boolean.TRUE, this.<FinanceiroON>bean("financeiroON").obterDadosImpressaoBoleto(boleto(cobrancaDe100(), 1)).get("imprimeListaAlunos"));
	}

	/** A model 7 slip prints its debits (items of its charges, UNION … ORDER BY C.COBRANCA) and their total. */
	@Test
	public void imprimeDebitosDoBoletoModelo7() throws Exception {
		DataMap dados = this.<FinanceiroON>bean("financeiroON").obterDadosImpressaoBoleto(boleto(cobrancaDe100(), 7));
		@SuppressWarnings("unchecked")
		List<LancDebitoBoletoTD> debitos = (List<LancDebitoBoletoTD>) dados.get("lancDebitoBoletoList");
		assertEquals(1, debitos.size());
		assertEquals("Mensalidade", debitos.get(0).getDescricao());
		// With a single item, the total equals its 100.00.
		assertEquals(0, new BigDecimal("100.00").compareTo(dados.getBigDecimal("valorTotalDebitos")));
	}

	/** A slip with an overdue charge (VW_COBRANCA_BOLETO) may be carried over to the next one; once its charge is due in the future, not. */
	@Test
	public void validaArrastoDeBoletoVencido() throws Exception {
		Ly_cobranca cobranca = cobrancaDe100();
		Long boleto = boleto(cobranca, 1);
		FinanceiroON on = bean("financeiroON");
		// validArrasto receives one option with no fields set.
		List<DataMap> opcoes = Collections.singletonList(new DataMap());
		// The charge is due on VENCIMENTO, which lies in the past, so carrying the slip over is
		// allowed.
		assertTrue(on.validArrasto("2010001", boleto, opcoes));
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("cobranca", cobranca.getCobranca());
		// DATEADD(YEAR, 1, CURRENT_TIMESTAMP) moves the due date a year past the moment of the
		// update, so the charge is no longer overdue.
		repositorio().executaSQL("UPDATE LY_COBRANCA SET DATA_DE_VENCIMENTO = DATEADD(YEAR, 1, CURRENT_TIMESTAMP) WHERE COBRANCA = :cobranca", p);
		assertFalse(on.validArrasto("2010001", boleto, opcoes));
	}

	/** A slip (stored) of bank 341 with slip options of the model, holding the charge's items. */
	private Long boleto(Ly_cobranca cobranca, int modelo) throws Exception {
		// Bank, account and slip options must exist before the slip is stored.
		contaComOpcoesDeBoleto(modelo);
		Ly_boleto b = boletoItau();
		b.setConvenio("1");
		// The stored slip's generated number is both returned and written into the items.
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("boleto", boleto);
		p.put("cobranca", cobranca.getCobranca());
		// Every item of the charge is pointed at the slip, which is how the slip holds them.
		repositorio().executaSQL("UPDATE LY_ITEM_LANC SET BOLETO = :boleto WHERE COBRANCA = :cobranca", p);
		return boleto;
	}
}
