package techne.lyceum.applets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class AppletPchekPortaTest {

	@Test
	public void portaInexistenteFalhaSemCriarArquivo() throws Exception {
		File porta = new File(System.getProperty("java.io.tmpdir"), "pchek-inexistente-" + System.nanoTime());
		AppletPchekComm pchek = new AppletPchekComm(porta.getPath(), 9600);
		assertFalse(pchek.processaComando("=", 1));
		assertEquals(AppletPchekComm.ERRO_PORTA, pchek.getErro());
		assertFalse(porta.exists());
	}
}
