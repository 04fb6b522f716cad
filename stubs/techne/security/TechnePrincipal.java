// Stand-in for the Techne framework class techne.security.TechnePrincipal (not served by any
// registry): the logged-in user (request principal) with a flag and its screen pattern.
package techne.security;

import java.io.Serializable;
import java.security.Principal;

import techne.cronos.PadTela;

public class TechnePrincipal implements Principal, Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String flag;
	private final PadTela padraoDeTela;

	public TechnePrincipal(String name, String flag, PadTela padraoDeTela) {
		this.name = name;
		this.flag = flag;
		this.padraoDeTela = padraoDeTela;
	}

	public String getName() {
		return name;
	}
}
