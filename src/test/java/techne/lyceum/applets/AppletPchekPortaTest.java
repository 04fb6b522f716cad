/*
 * Checks the pchek applet's port error and a CliSiTef field parse, the last two in a child JVM
 * that runs this class's own main. naPagina starts that JVM with the current classpath and
 * headless mode off, because java.applet.Applet's constructor throws HeadlessException in a
 * headless JVM. It returns exactly what main printed.
 */
package techne.lyceum.applets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AppletPchekPortaTest {

	@Test
	public void portaInexistenteFalhaSemCriarArquivo() throws Exception {
		// nanoTime makes a name no earlier run left behind, so the port surely does not exist.
		File porta = new File(System.getProperty("java.io.tmpdir"), "pchek-inexistente-" + System.nanoTime());
		AppletPchekComm pchek = new AppletPchekComm(porta.getPath(), 9600);
		assertFalse(pchek.processaComando("=", 1));
		assertEquals(AppletPchekComm.ERRO_PORTA, pchek.getErro());
		assertFalse(porta.exists());
	}

	/** A page's hidden applet (height 0) whose command "=" goes to a port that does not open: it ends as a port error. */
	@Test
	public void comandoEmAppletSemAltura() throws Exception {
		assertEquals(String.valueOf(AppletPchekComm.ERRO_PORTA), naPagina("pchek"));
	}

	/** CliSiTef's authorization code (field 135) followed by a line break. */
	@Test
	public void campoSeguidoDeQuebraDeLinha() throws Exception {
		assertEquals("123456", naPagina("clisitef"));
	}

	/** What main prints, run as a page in a JVM that may create applets (not headless; no window is opened). */
	private static String naPagina(String applet) throws Exception {
		File saida = File.createTempFile("applet", ".txt");
		saida.deleteOnExit();
		Process java = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=false", "-cp",
				System.getProperty("java.class.path"), AppletPchekPortaTest.class.getName(), applet)
				.redirectErrorStream(true).redirectOutput(saida).start();
		// A child still running after 60 seconds is killed and what it wrote so far is compared,
		// so the test fails rather than hanging.
		if (!java.waitFor(60, TimeUnit.SECONDS))
			java.destroyForcibly();
		return new String(Files.readAllBytes(saida.toPath()), "UTF-8");
	}

	public static void main(String[] args) {
		if (args[0].equals("clisitef")) {
			// print adds no newline, so the output is 123456 only when the method drops the line
			// break after the field.
			System.out.print(new CliSiTefApplet().devolveValorPorTipoCampo(135, "123456" + System.getProperty("line.separator")).get("sCodAutorizacao"));
			return;
		}
		AppletPchek pchek = new AppletPchek();
		pchek.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String nome) {
				// The stub answers only porta and comando; every other name gets null.
				return nome.equals("porta") ? "/nao/existe/pchek" : nome.equals("comando") ? "=" : null;
			}
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int largura, int altura) { }
		});
		pchek.init();
		System.out.print(pchek.getErro());
	}
}
