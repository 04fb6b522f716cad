/*
 * Principal base that passes a fixed "N" to TechnePrincipal with the name and screen pattern;
 * subclasses supply the audit user.
 */
package techne.lyceum.security;

import techne.cronos.PadTela;
import techne.security.TechnePrincipal;

public abstract class LyceumPrincipal extends TechnePrincipal {

	public LyceumPrincipal(String name, PadTela padraoDeTela) {
		super(name, "N", padraoDeTela);
	}

	public abstract String getUsuarioAuditoria();
}
