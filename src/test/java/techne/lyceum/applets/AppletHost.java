/*
 * main reads its arguments twice. The first pass collects parameters, which the stub answers;
 * after init and start, the second pass takes method names and calls them by reflection. The frame
 * keeps the JVM running after main returns, and only closing the window, which stops and destroys
 * the applet first, ends it.
 */
package techne.lyceum.applets;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of an applet page, now that no browser runs applets: creates the applet named in
 * the first argument in a frame, gives it the parameters name=value of the other arguments and
 * calls init and start (stop and destroy when the window closes); then, as the page's script does, it
 * calls the applet's public methods without arguments named in the other arguments (no '='), in
 * order, and prints what each returns.
 */
public class AppletHost {

	public static void main(String[] args) throws Exception {
		final Map<String, String> parametros = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++)
			if (args[i].indexOf('=') >= 0)
				parametros.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
		final Applet applet = (Applet) Class.forName(args[0]).newInstance();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			// Unknown parameter names answer null; the document base, code base and context are
			// null as well.
			public String getParameter(String nome) { return parametros.get(nome); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int largura, int altura) { }
		});
		Frame janela = new Frame(args[0]);
		janela.add(applet);
		janela.setSize(520, 300);
		janela.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		janela.setVisible(true);
		applet.init();
		applet.start();
		janela.validate();
		for (int i = 1; i < args.length; i++)
			if (args[i].indexOf('=') < 0)
				System.out.println(args[i] + ": " + applet.getClass().getMethod(args[i]).invoke(applet));
	}
}
