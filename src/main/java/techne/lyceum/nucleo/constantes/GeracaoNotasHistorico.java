/*
 * Holds the same three modes in mixed case, and because ehValido ignores case, it accepts exactly
 * the same inputs as GeraNotaHistorico.ehValido.
 */
package techne.lyceum.nucleo.constantes;

public class GeracaoNotasHistorico {

	public final static String MANUAL = "Manual";
	public final static String CALC_NAO_ALT = "Calc Nao Alt";
	public final static String CALC_ALT = "Calc Alt";

	/**
	 * Also an instance method: null gives false, and "CALC ALT" gives true just like "Calc Alt".
	 */
	public boolean ehValido(String campo) {
		if (campo == null) {
			return false;
		}

		if (campo.equalsIgnoreCase(MANUAL) 
				|| campo.equalsIgnoreCase(CALC_NAO_ALT) 
				|| campo.equalsIgnoreCase(CALC_ALT)) {
			return true;

		} else {
			return false;
		}
	}
}
