/*
 * Tests ConfiguracaoEpON.inserirEp against a catalog simulated by rows written into sys.objects
 * and sys.parameters. One test registers procedure a_APrI_LY_EP_TABELA with its parameters,
 * inserts the EP row "Pr"/"I", and expects the EP service to know the procedure. The other inserts
 * "Po"/"I" with no procedure and expects a refusal. The EP service's cache lives beyond the tests,
 * so the class-level hook reloads it after they all run.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.data.ServicoConfiguracaoEP;
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;

/** EP registration: the customer's procedure is checked in SQL Server's catalog, then the EP cache knows it. */
public class ConfiguracaoEpONTest extends ContextoLyceum {

	/**
	 * Builds an unsaved EP row for table LY_EP_TABELA; only pre/post and operation vary between
	 * the tests.
	 */
	private static Ly_ep_tabela ep(String prePos, String operacao) {
		Ly_ep_tabela ep = new Ly_ep_tabela();
		ep.setTabela("LY_EP_TABELA");
		ep.setOperacao(operacao);
		ep.setPre_pos(prePos);
		return ep;
	}

	/** What SQL Server's catalog holds for one parameter of a procedure the customer created. */
	private static void parametro(Repositorio repositorio, int ordem, String nome, String tipo, int tamanho, boolean saida) {
		// The INSERT … SELECT takes USER_TYPE_ID from sys.types by type name, so a type name
		// missing there inserts no row instead of failing; 9001 ties every parameter to the
		// sys.objects row.
		repositorio.executaSQL("INSERT INTO sys.parameters (OBJECT_ID, PARAMETER_ID, NAME, USER_TYPE_ID, MAX_LENGTH, IS_OUTPUT)"
				+ " SELECT 9001, :ordem, :nome, USER_TYPE_ID, :tamanho, :saida FROM sys.types WHERE NAME = :tipo",
				new DataMap().param("ordem", ordem).param("nome", nome).param("tipo", tipo).param("tamanho", tamanho).param("saida", saida));
	}

	/** CREATE PROCEDURE a_APrI_LY_EP_TABELA @erro varchar(1024) OUTPUT, @id T_NUMERO, @tabela T_ALFAMEDIUM, ... */
	@Test
	public void epIncluidoPassaAExistir() throws Exception {
		ConfiguracaoEpON on = bean("configuracaoEpON");
		Repositorio repositorio = bean("repositorio");
		// Object 9001 with type 'P' is the procedure whose name carries the same "Pr", "I" and
		// LY_EP_TABELA values the EP row gets below.
		repositorio.executaSQL("INSERT INTO sys.objects (OBJECT_ID, NAME, TYPE) VALUES (9001, :nome, 'P')",
				new DataMap().param("nome", "a_APrI_LY_EP_TABELA"));
		parametro(repositorio, 1, "@erro", "varchar", 1024, true);
		parametro(repositorio, 2, "@id", "T_NUMERO", 9, false);
		parametro(repositorio, 3, "@tabela", "T_ALFAMEDIUM", 50, false);
		parametro(repositorio, 4, "@operacao", "T_ALFAMEDIUM", 50, false);
		parametro(repositorio, 5, "@pre_pos", "T_ALFASMALL", 15, false);
		on.inserirEp(ep("Pr", "I"));
		ServicoConfiguracaoEP eps = bean("servicoConfiguracapEP");
		assertTrue(eps.existeEP("a_APrI_LY_EP_TABELA"));
	}

	@Test
	public void recusaEpSemProcedureNoBanco() throws Exception {
		final ConfiguracaoEpON on = bean("configuracaoEpON");
		// No sys.objects row exists for a "Po" procedure in this test, so the insert is expected
		// to be refused with this message key.
		assertEquals("ServicoEpTabelaDAO.procedure.ep.nao.criada", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.inserirEp(ep("Po", "I"));
			}
		}));
	}

	/** The EP cache is the context's: reloaded once the rows of these tests are rolled back. */
	@AfterClass
	public static void recarregarCacheEP() throws Exception {
		// The reload runs in a transaction of its own, marked rollback-only; the finally ends it
		// even when carregaCacheEP throws.
		TransactionStatus transacao = container().beginTransaction();
		try {
			((ServicoConfiguracaoEP) container().getBean("servicoConfiguracapEP")).carregaCacheEP();
		} finally {
			transacao.setRollbackOnly();
			container().commitOrRollback(transacao);
		}
	}
}
