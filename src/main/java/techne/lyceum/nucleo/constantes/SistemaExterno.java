/*
 * Names the one recognised external system, and the instance method ehValido matches it
 * case-sensitively, so facebook is rejected.
 */
package techne.lyceum.nucleo.constantes;

public class SistemaExterno {
	
	public static final String FACEBOOK = "Facebook";
	
	public boolean ehValido(String valor) {
		
		if (valor == null) return false;
		if (valor.equals(FACEBOOK))	return true;
		return false;
	}

}
