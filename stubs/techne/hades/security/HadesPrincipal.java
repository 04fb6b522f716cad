// Stand-in for the Hades module class techne.hades.security.HadesPrincipal (not served by any
// registry): the logged-in Hades user (HD_USUARIO.USUARIO) with its screen pattern.
package techne.hades.security;

import techne.cronos.PadTela;
import techne.security.TechnePrincipal;

public class HadesPrincipal extends TechnePrincipal {
	private static final long serialVersionUID = 1L;

	public HadesPrincipal(String usuario, PadTela padraoDeTela) {
		super(usuario, "N", padraoDeTela);
	}

	public String getUsuario() {
		return getName();
	}
}
