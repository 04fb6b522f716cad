/*
 * Builds a billed charge item with its billing event and route line, commits it, then runs the
 * movement generation and export jobs in their own threads and compares the exported rows. The
 * receipts and refunds exports are run against rows inserted by native SQL and checked through
 * their listings. commitaDados switches committing on for this class, and each test opens and ends
 * its own transaction around the data setup, so the jobs' separate transactions can read it.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_evento;
import techne.lyceum.argyros.nucleo.tabela.Ay_eventos_faturamento;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_mov_contab;
import techne.lyceum.nucleo.rn.threads.ThreadProcCarregaAyExportaMovContab;
import techne.lyceum.nucleo.rn.threads.ThreadProcGeraMovContab;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;

/** The accounting movement of a billed charge item, generated and exported by the threads IntegracaoArgyrosON's
 *  jobs run on (started as their caller would). Each job runs in a transaction of its own, so the data is committed
 *  here and deleted afterwards (tables that were empty before). */
public class ExportacaoMovContabTest extends ContextoFinanceiro {


	@Override
	protected boolean commitaDados() {
		// Returning true makes the inherited context commit the test data, so the jobs' own
		// transactions can read it.
		return true;
	}

	@Test
	public void exportaOMovimentoDoItemFaturado() throws Exception {
		TransactionStatus t = container().beginTransaction();
		Long cobranca;
		try {
			cobranca = dados();
		} finally {
			// Ends the transaction in finally, so a failure inside dados does not leave it open.
			container().commitOrRollback(t);
		}
		IntegracaoArgyrosON on = bean("integracaoArgyrosON");
		// Generation is given the current date; the export thread is created now but only started
		// after generation has ended.
		Thread gera = new ThreadProcGeraMovContab(on, new Date()), exporta = new ThreadProcCarregaAyExportaMovContab(on);
		gera.start();
		// join waits for the thread to end; without it the export could start before any movement
		// rows exist.
		gera.join();
		exporta.start();
		exporta.join();
		List<String> movimento = new ArrayList<String>();
		for (Ay_exporta_mov_contab m : on.listarExportaMovContab())
			movimento.add(m.getCd() + " " + m.getConta() + " " + m.getValor().intValue() + " " + m.getEvento_num() + " " + m.getCobranca() + " " + m.getNome_resp());
		// Sorted so the credit line C comes before the debit line D, whatever order the listing
		// returns.
		java.util.Collections.sort(movimento);
		// Each line reads side, account, whole value, event, charge and payer name; the single
		// item of 100 gives both a credit and a debit.
		assertEquals("[C 31101 100 510 " + cobranca + " Bruno Lima, D 11201 100 510 " + cobranca + " Bruno Lima]", movimento.toString());
	}

	/** The receipts and refunds exports run to their end on their plain stand-ins (README: they load nothing); their
	 *  listings list the rows already there. */
	@Test
	public void exportaRecebimentosEDevolucoes() throws Exception {
		TransactionStatus t = container().beginTransaction();
		try {
			Repositorio repositorio = bean("repositorio");
			// One parameter d is bound for all four date columns.
			repositorio.executaSQL("INSERT INTO AY_EXPORTA_RECEBIMENTOS (DOCUMENTO, DATA_REGISTRO, DATA_DEPOSITO, DATA_CONTABIL, LOTE, "
					+ "TIPO_LOTE, CONTA, VALOR, DATA_INCLUSAO) VALUES ('REC-1', :d, :d, :d, 7, 'Banco', '123457', 100, :d)", DadosTeste.mapa("d", VENCIMENTO));
			repositorio.executaSQL("INSERT INTO AY_EXPORTA_DEVOLUCOES (DOCUMENTO, DATA_REGISTRO_DEVOL, DATA_PREV_DEVOL, VALOR, TIPO_PAG, "
					+ "CPFOUCNPJ_RESP, UNIDADE, DATA_INCLUSAO) VALUES ('DEV-1', :d, :d, 50, 'Dinheiro', '11144477735', 'UNI', :d)",
					DadosTeste.mapa("d", VENCIMENTO));
		} finally {
			container().commitOrRollback(t);
		}
		IntegracaoArgyrosON on = bean("integracaoArgyrosON");
		on.executaProcCarregaAyExportaRecebimentos();
		on.executaProcCarregaAyExportaDevolucoes();
		// Only the first row of each listing is checked, so the rows inserted above must come
		// first.
		assertEquals("REC-1", on.listarExportaRecebimentos().get(0).getDocumento());
		assertEquals("DEV-1", on.listarExportaDevolucoes().get(0).getDocumento());
	}

	/** A billed charge with an item of 100; billing event 510 of 2010 debits account 11201 and credits 31101. */
	private Long dados() throws Exception {
		Repositorio repositorio = bean("repositorio");
		Ly_cobranca c = cobranca();
		c.setData_de_faturamento(VENCIMENTO);
		// Saving the billing date on the charge is what makes it a billed charge.
		repositorio.alterar(c);
		codigoMensalidade("S", "S");
		Ly_item_lanc i = new Ly_item_lanc();
		i.setCobranca(c.getCobranca());
		i.setItemcobranca((short) 1);
		i.setCodigo_lanc("MENS");
		i.setAluno("2010001");
		i.setData(VENCIMENTO);
		i.setValor(new BigDecimal(100));
		i.setEncerr_processado("N");
		repositorio.inserir(i);
		Ay_evento e = new Ay_evento();
		e.setNum(510);
		e.setOrc_ano((short) 2010);
		e.setDescr("Faturamento de mensalidade");
		e.setAbrev("FAT");
		e.setNivel1((byte) 0);
		e.setNivel2((byte) 0);
		for (String n : new String[] { "privil", "evestorna", "valid" })
			e.put(n, "N");
		e.setStatusorc("A");
		repositorio.inserir(e);
		Ay_eventos_faturamento f = new Ay_eventos_faturamento();
		f.setEvento_num(510);
		f.setColuna_faturamento("VALOR");
		repositorio.inserir(f);
		Ay_evconta r = new Ay_evconta();
		r.setEvento_num(510);
		r.setOrc_ano((short) 2010);
		r.setLinha((byte) 1);
		r.setPlc_conta_debitada_na_ug1(11201L);
		r.setPlc_conta_creditada_na_ug1(31101L);
		repositorio.inserir(r);
		return c.getCobranca();
	}
}
