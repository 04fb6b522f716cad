/*
 * Holds two operator names and checks a name against them ignoring case, so "Cielo" passes and
 * null fails.
 */
package techne.lyceum.nucleo.constantes;

public class CartaoOperadoraTechneGateway {

	public static final String CIELO = "CIELO";

	public static final String REDECARD = "REDECARD";

	public static boolean ehValido(String operadora) {
		if (operadora == null) {
			return false;
		}

		if (operadora.equalsIgnoreCase(CIELO) || operadora.equalsIgnoreCase(REDECARD)) {
			return true;

		} else {
			return false;
		}
	}
}
