/*
 * Looks up the configuration service by its registered bean name and checks one table listed among
 * those with a DAO, and one name that existeEP rejects.
 */
package techne.lyceum.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;

/** A read through a service bean of the started context: the tables that have a DAO bean. */
public class ServicoConfiguracaoEPTest extends ContextoLyceum {

	@Test
	public void listaTabelasDosDAOsDoContexto() throws Exception {
		ServicoConfiguracaoEP servico = bean("servicoConfiguracapEP");
		assertTrue(servico.listarTabelasComDao().contains("LY_EP_TABELA"));
		assertFalse(servico.existeEP("a_APrI_LY_AGENDA"));
	}
}
