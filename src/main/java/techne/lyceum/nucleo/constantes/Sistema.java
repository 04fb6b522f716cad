/*
 * Holds the single system name constant Lyceum as a plain string.
 */
package techne.lyceum.nucleo.constantes;

public class Sistema {

	public static final String LYCEUM = "Lyceum";
	
}
