/*
 * Holds three upper-case modes for generating history grades and checks a value against them,
 * ignoring case.
 */
package techne.lyceum.nucleo.constantes;

public class GeraNotaHistorico {

	public final static String CALC_ALT = "CALC ALT";
	
	public final static String CALC_NAO_ALT = "CALC NAO ALT";
	
	public final static String MANUAL = "MANUAL";
	
	/**
	 * ehValido is an instance method here, so a caller needs an object of this class to use it;
	 * null gives false.
	 */
	public boolean ehValido(String campo) {
		if (campo == null) {
			return false;
		}
		
		if (campo.equalsIgnoreCase(CALC_ALT) 
				|| campo.equalsIgnoreCase(CALC_NAO_ALT) 
				|| campo.equalsIgnoreCase(MANUAL)) {
			return true;
			
		} else {
			return false;
		}
	}
}
