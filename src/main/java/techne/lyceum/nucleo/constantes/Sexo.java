/*
 * Holds the labels Masculino and Feminino, but ehValido accepts only the letters M or F in any
 * case, so ehValido(M), whose value is Masculino, returns false.
 */
package techne.lyceum.nucleo.constantes;

public class Sexo {

	public static final String M = "Masculino";
	public static final String F = "Feminino";

	public static boolean ehValido(String valor) {
		if (valor == null)  return false;
		if (!valor.equalsIgnoreCase("M") && !valor.equalsIgnoreCase("F")) return false;
		return true;
	}	
}
