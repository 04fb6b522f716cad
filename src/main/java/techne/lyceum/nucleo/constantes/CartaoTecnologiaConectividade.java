/*
 * Enumerates the connectivity technologies for card transactions, each holding a display label
 * that toString returns.
 */
package techne.lyceum.nucleo.constantes;

public enum CartaoTecnologiaConectividade {

	TEFDedicado("TEF Dedicado"),
	VerifiedByVisa("Verified By Visa"),
	Moset("Moset"),
	Komerci("Komerci"),
	KomerciWebService("Komerci WebService"),
	WebPos("WebPos");

	private CartaoTecnologiaConectividade(String representacao) {
		this.representacao = representacao;
	}

	private String representacao;

	@Override
	public String toString() {
		return representacao;
	}

	/**
	 * Needs the constant name, not the label: "KomerciWebService" resolves, "Komerci WebService"
	 * makes valueOf throw IllegalArgumentException, and null returns null without calling valueOf.
	 */
	public static CartaoTecnologiaConectividade fromString(String param) {
		if (param == null) {
			return null;
		}

		return CartaoTecnologiaConectividade.valueOf(param);
	}
}
