// Stand-in for the Hades module class techne.hades.HadesException (not served by any registry):
// unchecked error raised by Hades services (numbering, access checks, Hades table DAOs).
package techne.hades;

import techne.TechneApplicationException;

public class HadesException extends TechneApplicationException {
	private static final long serialVersionUID = 1L;

	public HadesException(String message) {
		super(message);
	}
}
