/*
 * Names the status labels recorded in card logs, as an INVOCANDO and RESPOSTA pair for each of
 * gateway, CliSiTef and Aprova Facil, and validates a label ignoring case.
 */
package techne.lyceum.nucleo.constantes;

public class CartaoLogStatus {

	public static final String INVOCANDO_GATEWAY = "INVOCANDO GATEWAY";

	public static final String RESPOSTA_GATEWAY = "RESPOSTA GATEWAY";

	public static final String INVOCANDO_CLISITEF = "INVOCANDO CLISITEF";

	public static final String RESPOSTA_CLISITEF = "RESPOSTA CLISITEF";

	public static final String INVOCANDO_APROVA_FACIL = "INVOCANDO APROVA FACIL";

	public static final String RESPOSTA_APROVA_FACIL = "RESPOSTA APROVA FACIL";

	/**
	 * False for null and true for any of the six labels in any case; the inner space is part of
	 * the label, so "INVOCANDO_GATEWAY" fails.
	 */
	public static boolean ehValido(String status) {
		if (status == null) {
			return false;
		}

		if (status.equalsIgnoreCase(INVOCANDO_GATEWAY) || status.equalsIgnoreCase(RESPOSTA_GATEWAY)
				|| status.equalsIgnoreCase(INVOCANDO_CLISITEF) || status.equalsIgnoreCase(RESPOSTA_CLISITEF)
				|| status.equalsIgnoreCase(INVOCANDO_APROVA_FACIL) || status.equalsIgnoreCase(RESPOSTA_APROVA_FACIL)) {
			return true;

		} else {
			return false;
		}
	}
}
