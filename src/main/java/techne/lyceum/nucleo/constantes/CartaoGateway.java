/*
 * Lists the card payment gateway names the system recognises and checks a given name against them
 * with ehValido. The names are display labels with spaces, capitals and one accent, and the check
 * ignores case.
 */
package techne.lyceum.nucleo.constantes;

public class CartaoGateway {

	public static final String MAXI_PAGO_2D = "Maxi Pago";

	public static final String SERVICO_CARTAO_TECHNE = "Serviço Cartão Lyceum";

	public static final String GATEWAY_INSPER = "Gateway Insper";

	public static final String PAGSEGURO = "PagSeguro";

	public static final String PAYPAL = "PayPal";

	public static final String TECHNE_GATEWAY = "Techne Gateway";

	/**
	 * The accent counts: "COBRE BEM APROVA FÁCIL" matches this name but "Cobre Bem Aprova Facil"
	 * does not, while APROVA_FACIL_STAC has no accent at all.
	 */
	public static final String APROVA_FACIL_COBRE_BEM = "Cobre Bem Aprova Fácil";

	public static final String APROVA_FACIL_STAC = "Aprova Facil Stac";

	public static final String APROVA_FACIL_WEBSERVICE = "Aprova Facil WebService";

	public static final String BRASPAG = "Braspag";

	/**
	 * Returns false for null and true only when valor equals one of the ten names, ignoring case;
	 * spaces are not trimmed, so " PayPal" fails.
	 */
	public static boolean ehValido(String valor) {
		if (valor == null) {
			return false;
		}

		if (valor.equalsIgnoreCase(MAXI_PAGO_2D) || valor.equalsIgnoreCase(SERVICO_CARTAO_TECHNE)
				|| valor.equalsIgnoreCase(APROVA_FACIL_COBRE_BEM) || valor.equalsIgnoreCase(GATEWAY_INSPER)
				|| valor.equalsIgnoreCase(APROVA_FACIL_STAC) || valor.equalsIgnoreCase(APROVA_FACIL_WEBSERVICE)
				|| valor.equalsIgnoreCase(PAGSEGURO) || valor.equalsIgnoreCase(PAYPAL)
				|| valor.equalsIgnoreCase(TECHNE_GATEWAY) || valor.equalsIgnoreCase(BRASPAG)) {
			return true;

		} else {
			return false;
		}
	}
}
