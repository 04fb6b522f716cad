/*
 * Writes by SQL the progress row and the single log row that a running database process would
 * leave, then reads them through IntegracaoArgyrosON. One helper serves two table pairs that
 * differ in their key columns and in the log's message-number column. Each test therefore checks
 * its own listings and its own running check against its own table.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;

/** IntegracaoArgyrosON's progress listings and running checks, over the rows a database process writes as it runs
 *  (process 7, a quarter done, with one log message). */
public class AndamentoProcessoTest extends ContextoLyceum {

	/** The row of process 7 in the table (its key columns given, each 7) and its log message 1. */
	private IntegracaoArgyrosON andamento(String tabela, String chave, String log) throws Exception {
		Repositorio repositorio = bean("repositorio");
		// replaceAll turns every column name in the key into 7, so ID_PROC gives 7 and ID,
		// SESSAO_ID gives 7, 7; both timestamps are the current instant, with state A and not
		// cancelled.
		repositorio.executaSQL("INSERT INTO " + tabela + " (" + chave + ", TIME_INI, TIME_ULT, PERCENTUAL, USER_PROC, ESTADO, CANCELADO, NOME_PROC, "
				+ "MSG) VALUES (" + chave.replaceAll("\\w+", "7") + ", :d, :d, 0.25, 'maria', 'A', 'N', 'PROC_GERA_MOV_CONTAB', 'Gerando')",
				DadosTeste.mapa("d", new Date()));
		repositorio.executaSQL("INSERT INTO " + tabela + "_LOG (ID_PROC, " + log + ", MSG) VALUES (7, 1, '[Sucesso]')");
		return bean("integracaoArgyrosON");
	}

	@Test
	public void listaOAndamentoDoProcessoEmExecucao() throws Exception {
		IntegracaoArgyrosON on = andamento("LY_PROC_ANDAMENTO", "ID_PROC", "MSGID");
		// PERCENTUAL is stored as 0.25 and read back as 25, so the listing reports it on a scale
		// of 100.
		assertEquals(25, on.listarAndamentosProcesso("PROC_GERA_MOV_CONTAB", null).get(0).getPercentual().intValue());
		assertEquals("[Sucesso]", on.listarAndamentosLogProcesso(7L, null).get(0).getMsg());
		assertTrue(on.verificaSeProcessoEstaEmExecucao("PROC_GERA_MOV_CONTAB"));
	}

	/** The integration's own progress table: its running check reads it, not the other processes' one. */
	@Test
	public void listaOAndamentoDaIntegracaoEmExecucao() throws Exception {
		IntegracaoArgyrosON on = andamento("LY_PROC_INTEGRACAO_ANDAMENTO", "ID, SESSAO_ID", "ID_MSG");
		assertEquals(25, on.listarAndamentosProcessoIntegracao("PROC_GERA_MOV_CONTAB").get(0).getPercentual().intValue());
		assertEquals("[Sucesso]", on.listarAndamentosLogProcessoIntegracao(7L).get(0).getMsg());
		assertTrue(on.verificaSeProcessoIntegracaoEstaEmExecucao("PROC_GERA_MOV_CONTAB"));
	}
}
