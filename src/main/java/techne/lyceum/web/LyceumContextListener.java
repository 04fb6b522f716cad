/*
 * Builds one bean container when the web app starts and registers that same instance under every
 * application name in the context parameter aplicacoes. It then stores the container as a context
 * attribute, where LyceumFilter.init reads it. The servlet container notifies listeners before it
 * initializes filters, so the attribute is there in time.
 */
package techne.lyceum.web;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import techne.ClassLib;
import techne.Globals;
import techne.lyceum.LyceumBeanContainerImpl;

/**
 * Creates the bean container when the web app starts and registers it in ClassLib for every
 * application name of the context parameter "aplicacoes" (the first word of the servlet paths).
 */
public class LyceumContextListener implements ServletContextListener {

	public static final String ATRIBUTO_CONTAINER = "lyceumBeanContainer";

	public void contextInitialized(ServletContextEvent evento) {
		LyceumBeanContainerImpl container = new LyceumBeanContainerImpl();
		String aplicacoes = evento.getServletContext().getInitParameter("aplicacoes");
		// With no parameter only "lyceum" is registered. Names are split on commas and trimmed, so
		// "a, b" registers "a" and "b".
		for (String aplicacao : (aplicacoes == null ? "lyceum" : aplicacoes).split(",")) {
			ClassLib.registerBeanContainer(aplicacao.trim(), container);
			// the first application is the default one (HadesConnection finds its beans there)
			if (Globals.DEFAULT_APPLICATION == null)
				Globals.DEFAULT_APPLICATION = aplicacao.trim();
		}
		evento.getServletContext().setAttribute(ATRIBUTO_CONTAINER, container);
		System.out.println("Lyceum: contexto iniciado para " + aplicacoes);
	}

	public void contextDestroyed(ServletContextEvent evento) {
	}
}
