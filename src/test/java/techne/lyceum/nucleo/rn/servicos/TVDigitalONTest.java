/*
 * Registers three templates, two of them sharing the description Modelo B. The listing must hold
 * two entries in order of description: Modelo A first, although it was registered second, then
 * Modelo B only once.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;

/** Templates of the digital TV application, registered and listed through TVDigitalON. */
public class TVDigitalONTest extends ContextoLyceum {

	@Test
	public void cadastraEListaTemplates() throws Exception {
		TVDigitalON on = bean("tvdigitalON");
		// The content bytes all differ, so only the descriptions repeat.
		on.cadastraTemplate(new byte[] { 1 }, "Modelo B");
		on.cadastraTemplate(new byte[] { 2 }, "Modelo A");
		on.cadastraTemplate(new byte[] { 3 }, "Modelo B");
		List<DataMap> templates = on.listarTemplates();
		assertEquals(2, templates.size());
		assertEquals("Modelo A", templates.get(0).getString("descTemplate"));
		assertEquals("Modelo B", templates.get(1).getString("descTemplate"));
	}
}
