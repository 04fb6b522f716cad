/*
 * Listings backed by catalogs that are filled outside this program must run and come back empty on
 * a fresh database. They are the report and process systems and the custom report groups of
 * HadesON, the inconsistencies and leftover items of the accounting movements of ArgyrosON, and
 * the count of pending library slips of FinanceiroON. Each test only calls one facade method and
 * checks its empty result.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;

/** Catalogs that other modules fill outside this program (the Hades reports and processes, the accounting load's inconsistencies, the library's fines): they exist and start empty. */
public class CatalogosExternosTest extends ContextoLyceum {

	/** The systems of the Hades reports (HD_RELATORIO) and processes (HD_PROCESSO), and the custom report groups (HD_GRUPO_RELATORIOS). */
	@Test
	public void listaSistemasDeRelatoriosEProcessos() throws Exception {
		HadesON on = bean("hadesON");
		assertTrue(on.listarSistemasRelat().isEmpty());
		assertTrue(on.listarSistemasProc().isEmpty());
		assertTrue(on.listarGrupoRelatorioPersonalizado().isEmpty());
	}

	/** The inconsistencies of the accounting movements (LY_INCONSISTENCIAS_MOV_TEMPORAL). */
	@Test
	public void listaInconsistenciasDoMovimentoTemporal() throws Exception {
		// Called with a null argument, it must still return an empty list.
		assertTrue(this.<ArgyrosON>bean("argyrosON").listarInconsistenciasMovTemporal(null).isEmpty());
	}

	/** The accounting movements whose source row is gone (LY_COBRANCA_ALT_VENC among the sources, the due-date changes). */
	@Test
	public void listaItensSobrandoDoMovimentoTemporal() throws Exception {
		assertTrue(this.<ArgyrosON>bean("argyrosON").listarItensSobrando(null).isEmpty());
	}

	/** A student's library fines, which the library exports to EXPORTA_MULTA: none pending. */
	@Test
	public void contaMultasDaBiblioteca() throws Exception {
		// The count comes back as a number object, and it must be zero for student 2010001.
		assertEquals(0, this.<FinanceiroON>bean("financeiroON").qtdBoletosPendentes("2010001").intValue());
	}
}
