/*
 * Exercises the financial facade FinanceiroON against rows stored by the ContextoFinanceiro
 * fixture and by each test. It covers a slip print refused without a student, a student's charges
 * filtered by period, a library fine with its dates split into parts and its net value, and an
 * agreement simulated into instalment plans. Each test takes its beans by name, stores its data
 * through DAOs or plain SQL, then compares what the facade returns. A refusal is checked by
 * comparing the message mensagemDaRecusa yields for the failing call with the expected
 * MensagemLyceum text.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.ServicoAcordoPlanoPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanopagtopadraoDAO;
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.nucleo.td.ParcelaPlanoDePagamentoTD;
import techne.lyceum.nucleo.td.PlanoDePagamentoTD;
import techne.lyceum.nucleo.td.ValoresDoAcordoTD;

/** The financial facade as the program joins it. */
public class FinanceiroONTest extends ContextoFinanceiro {

	/**
	 * A null student code with slip 1 must be refused with the required-field message naming the
	 * student code.
	 */
	@Test
	public void recusaImpressaoDeBoletoSemAluno() throws Exception {
		// Declared final so the anonymous Runnable below can capture it.
		final FinanceiroON financeiroON = bean("financeiroON");
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do aluno"), mensagemDaRecusa(new Runnable() {
			public void run() {
				financeiroON.validaBoletoParaImpressao(null, 1L);
			}
		}));
	}

	/** The charge is listed with the student and payer it joins. */
	@Test
	public void listaCobrancaDoAluno() throws Exception {
		// The stored charge is the one the listing is expected to return for 2010/1.
		Ly_cobranca cobranca = cobranca();
		FinanceiroON financeiroON = bean("financeiroON");
		// The four null filters are left open; only the student, year 2010 and period 1 narrow the
		// list.
		List<Ly_cobranca> lista = financeiroON.listarCobrancas("2010001", null, null, null, null, (short) 2010, (byte) 1);
		assertEquals(1, lista.size());
		assertEquals(cobranca.getCobranca(), lista.get(0).getCobranca());
		// titular is an extra column joined into the returned row, so it is read with get rather
		// than a typed getter; it holds the payer's name.
		assertEquals("Bruno Lima", lista.get(0).get("titular"));
		// The same student in period 2 yields nothing, which shows the period really filters the
		// list.
		assertEquals(0, financeiroON.listarCobrancas("2010001", null, null, null, null, (short) 2010, (byte) 2).size());
	}

	/** The library's fine not yet charged is listed with its date and time in two-digit parts and its value less the
	 *  discount. */
	@Test
	public void listaMultaDaBiblioteca() throws Exception {
		// A fine of 10.00 with 1.50 off, stored straight into the export table; 10.00 - 1.50 gives
		// the 8.50 checked below.
		this.<Repositorio>bean("repositorio").executaSQL("INSERT INTO EXPORTA_MULTA (ALUNO, NUM_TITULO, TITULO_LIVRO, DATA_MULTA, DATA_EMPRESTIMO, "
				+ "VALOR_MULTA, VALOR_DESCONTO, OBSERVACAO) VALUES ('2010001', 'L-17', 'Dom Casmurro', '2010-03-05 14:07:09', "
				+ "'2010-02-20 09:30:00', 10.00, 1.50, 'Devolução com atraso')");
		DataMap multa = this.<FinanceiroON>bean("financeiroON").listarMultasBiblioteca("2010001").get(0);
		// Rebuilding the date from its parts checks that day and month come back padded to two
		// digits, 05 and 03 rather than 5 and 3.
		assertEquals("05/03/2010 14:07:09", multa.getString("dia") + "/" + multa.getString("mes") + "/" + multa.getString("ano") + " "
				+ multa.getString("hora") + ":" + multa.getString("minuto") + ":" + multa.getString("segundo"));
		// The loan date has its own parts with the _Emprestimo suffix; 09 and 00 show that hour
		// and seconds are padded too.
		assertEquals("20/02/2010 09:30:00", multa.getString("dia_Emprestimo") + "/" + multa.getString("mes_Emprestimo") + "/"
				+ multa.getString("ano_Emprestimo") + " " + multa.getString("hora_Emprestimo") + ":" + multa.getString("minuto_Emprestimo")
				+ ":" + multa.getString("segundo_Emprestimo"));
		// compareTo ignores scale, so 8.5 and 8.50 both pass.
		assertEquals(0, new BigDecimal("8.50").compareTo(multa.getBigDecimal("subtotal")));
	}

	/**
	 * Stores a non-default, offline plan with the given code and number of instalments, whose
	 * discount is a percentage written as a fraction (0.10 for 10%). It then links the plan to the
	 * agreement option; the link is stored after the plan it names.
	 */
	private void plano(String codigo, int parcelas, String desconto, Long opcaoAcordo) throws Exception {
		Ly_planopagtopadrao plano = new Ly_planopagtopadrao();
		plano.setPlanopag(codigo);
		plano.setNum_parcelas((short) parcelas);
		plano.setDesc_perc_valor("Percentual");
		plano.setDesconto(new BigDecimal(desconto));
		plano.setPadrao("N");
		plano.setPlano_padrao_online("N");
		this.<ServicoPlanopagtopadraoDAO>bean("servicoPlanopagtopadraoDAO").incluir(plano);
		Ly_acordo_plano_padrao app = new Ly_acordo_plano_padrao();
		app.setOpcao_acordo(opcaoAcordo);
		app.setPlanopag(codigo);
		this.<ServicoAcordoPlanoPadraoDAO>bean("servicoAcordoPlanoPadraoDAO").incluir(app);
	}

	/** 900.00 owed plus 100.00 charges: plans whose instalment is under the 200.00 minimum are dropped; the 3x plan with 10% off gives 3 x 300.00. */
	@Test
	public void simulaAcordoEmParcelas() throws Exception {
		periodo();
		// The ACORDO entry code must exist before the option refers to it through setCodigo_lanc.
		DadosTeste.incluirCodigoDeLancamento("ACORDO", "Acordo", 1, "S", "N");
		Ly_opcoes_acordo opcao = new Ly_opcoes_acordo();
		opcao.setAno((short) 2010);
		opcao.setPeriodo((byte) 1);
		opcao.setDtinicio(VENCIMENTO);
		opcao.setDtfim(VENCIMENTO);
		opcao.setGera_boleto("N");
		opcao.setCodigo_lanc("ACORDO");
		opcao.setAc_nao_vencidas("N");
		opcao.setAc_dias_prim_venc((short) 10);
		opcao.setEfetiva_acordo("N");
		opcao.setAc_cheque_sem_fundo("N");
		opcao.setAc_todas_cobrancas("N");
		opcao.setCob_mensalidade("S");
		// incluir returns the stored option; its generated key is what both plans are linked to
		// and what the simulation names.
		Long codigo = this.<ServicoOpcoesAcordoDAO>bean("servicoOpcoesAcordoDAO").incluir(opcao).getOpcao_acordo();
		// The total is 900.00 + 100.00 = 1000.00. The 3x plan takes 10% off, leaving 900.00, so
		// each instalment is 300.00, above the 200.00 minimum.
		plano("3X", 3, "0.10", codigo);
		// The 6x plan has no discount: 1000.00 / 6 is about 166.67, under the minimum, so the
		// listing must drop it.
		plano("6X", 6, "0", codigo);

		FinanceiroON financeiroON = bean("financeiroON");
		ValoresDoAcordoTD valores = new ValoresDoAcordoTD();
		valores.setValorSelecionado(new BigDecimal("900.00"));
		valores.setEncargoCalculado(new BigDecimal("100.00"));
		valores.setEncargoBolsaCalculado(BigDecimal.ZERO);
		valores.setDescontoAdiantamentoCalculado(BigDecimal.ZERO);
		OpcoesAcordoTD opcoes = new OpcoesAcordoTD();
		opcoes.setOpcaoAcordo(codigo);
		// This is the minimum instalment that removes the 6x plan.
		opcoes.setAcValorMinimoParcela(new BigDecimal("200.00"));
		opcoes.setAcDiasPrimVenc((short) 10);
		opcoes.setEncProg(false);
		opcoes.setParcIguais(false);
		List<PlanoDePagamentoTD> planos = financeiroON.listarPlanosDePagamentoAcordo(valores, opcoes);
		assertEquals(1, planos.size());
		assertEquals("3X", planos.get(0).getCodPlanoPagamento());
		// assertEquals on BigDecimal uses equals, which also compares scale, so the base
		// instalment must come back as 300.00 with two decimals, not 300.
		assertEquals(new BigDecimal("300.00"), planos.get(0).getValorParcelaBase());
		// The chosen plan is expanded into its instalments using the same values and options that
		// listed it.
		List<ParcelaPlanoDePagamentoTD> parcelas = financeiroON.listarParcelasDoPlanoDePagamento(valores, opcoes, planos.get(0));
		assertEquals(3, parcelas.size());
		for (ParcelaPlanoDePagamentoTD p : parcelas)
			assertEquals(new BigDecimal("300.00"), p.getValorTotalParcela());
	}
}
