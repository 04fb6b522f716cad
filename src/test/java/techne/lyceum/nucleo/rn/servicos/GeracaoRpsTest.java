/*
 * Runs the RPS generation job directly on one slip and checks the process log, the success flag,
 * and the RPS number and values written to the slip. The job records its outcome in a process row.
 * That row is committed before the test transaction starts and deleted after it is rolled back,
 * through fora, which wraps each step in a transaction of its own. dados() builds the charge, the
 * series settings and the tax code that the job reads.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoNotaFiscalCodLancDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNotaFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoProcessoIntegracaoDAO;
import techne.lyceum.nucleo.tabela.*;

/** RPS generation (the job ThreadGerarRps runs) through ConfiguracaoON, on a boleto of campus CAMPUS, series A. */
public class GeracaoRpsTest extends ContextoFinanceiro {

	/**
	 * Id of the committed process row: the job receives it and the cleanup deletes by it.
	 */
	private Long processo;

	/** The process row is committed before the job, as the request that starts its thread does: the job records
	 *  its outcome in a transaction of its own. It is deleted after the test. */
	@Override
	public void iniciarTransacao() {
		// Runs first, so the row exists outside the transaction the test then opens.
		processo = (Long) fora("INSERT");
		super.iniciarTransacao();
	}

	@Override
	public void desfazerTransacao() {
		// Rolls back the test data first; only then is the committed row removed.
		super.desfazerTransacao();
		fora("DELETE");
	}

	/** Creates (INSERT) or deletes (DELETE) the process row in a transaction of its own. */
	private Object fora(String operacao) {
		TransactionStatus t = container().beginTransaction();
		try {
			// INSERT returns the new process id; the DELETE branch returns the result of
			// executaSQL, which the caller does not use.
			return "INSERT".equals(operacao) ? this.<ServicoProcessoIntegracaoDAO>bean("servicoProcessoIntegracaoDAO").cadastrarProcessoIntegracao("GERA_RPS", "admin", null, null, null, null, null, null, null, null, null)
					: this.<Repositorio>bean("repositorio").executaSQL("DELETE FROM LY_PROCESSO_INTEGRACAO WHERE ID_PROCESSO = :id", Collections.singletonMap("id", processo));
		} catch (Exception e) {
			// Wraps checked exceptions, because the overridden hooks do not declare them.
			throw new RuntimeException(e);
		} finally {
			// The finally block always ends the separate transaction, whether the call succeeded
			// or failed.
			container().commitOrRollback(t);
		}
	}

	@Test
	public void geraORpsDoBoletoDaUnidade() throws Exception {
		Repositorio repositorio = bean("repositorio");
		Long boleto = dados();
		// The job queries by SQL, so the slip and its item must be written first.
		repositorio.flush();
		ConfiguracaoON on = bean("configuracaoON");
		// The window runs from one day (86400000 ms) before the due date up to the due date, for
		// type U, campus CAMPUS and series A.
		on.executaProcessoGeracaoRps("admin", processo, "U", "CAMPUS", new Date(VENCIMENTO.getTime() - 86400000L), VENCIMENTO, "V", null, BigDecimal.ONE, VENCIMENTO, null, "A", null, null, null);
		DataMap p = on.listarProcessosGeracaoRps(null).get(0);
		// The output file is read as UTF-8 text and serves as the failure message of the next
		// assertions.
		String log = new String(p.getBytes("ARQUIVO_SAIDA"), "UTF-8");
		assertEquals(log, "S", p.getString("SUCESSO"));
		assertTrue(log, log.contains("Boleto: " + boleto + "[Sucesso]") && log.contains("RPSs geradas com sucesso: 1"));
		DataMap rps = repositorio.buscarSqlMap("SELECT NUMERO_RPS, VALOR_SERVICO_RPS, VALOR_ISS FROM LY_BOLETO WHERE BOLETO = " + boleto).get(0);
		// The series stops at 7, so this RPS is 8. A service value of 100 at 5% gives an ISS of 5.
		assertEquals(8L, rps.getLong("NUMERO_RPS").longValue());
		assertEquals(100, rps.getBigDecimal("VALOR_SERVICO_RPS").doubleValue(), 0);
		assertEquals(5, rps.getBigDecimal("VALOR_ISS").doubleValue(), 0);
	}

	/** A charge of 100 (code MENS, service 101 at 5% ISS) on a boleto without RPS; the series' last RPS is 7. */
	private Long dados() throws Exception {
		Ly_cobranca c = cobranca();
		Ly_opcoes_nota_fiscal o = new Ly_opcoes_nota_fiscal();
		o.setFaculdade("CAMPUS");
		o.setTipo("U");
		// Last RPS number already used in series A.
		o.setNota_fiscal(7L);
		o.setNota_fiscal_serie("A");
		o.setSituacao("1");
		o.setCobranca("N");
		this.<ServicoOpcoesNotaFiscalDAO>bean("ServicoOpcoesNotaFiscalDAO").incluir(o);
		codigoMensalidade("S", "S");
		Ly_nota_fiscal_cod_lanc l = new Ly_nota_fiscal_cod_lanc();
		l.setCodigo_lanc("MENS");
		l.setFaculdade("CAMPUS");
		l.setTipo("U");
		l.setNota_fiscal_serie("A");
		l.setCodigo_servico(101L);
		l.setAliquota(new BigDecimal(5));
		this.<ServicoNotaFiscalCodLancDAO>bean("servicoNotaFiscalCodLancDAO").incluir(l);
		contaBanco((short) 1, "1", "1", "Faculdade");
		Ly_boleto b = boleto((short) 1, "1", "1", 1L);
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		itemDeMensalidade(c, boleto);
		return boleto;
	}
}
