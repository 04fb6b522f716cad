/*
 * Enumerates card operators, each holding a display label that toString returns in place of the
 * constant name.
 */
package techne.lyceum.nucleo.constantes;

public enum CartaoOperadora {

	Cielo("Cielo"),
	RedeCard("RedeCard"),
	AmericanExpress("American Express"),
	HiperCard("HiperCard"),
	Aura("Aura");

	private CartaoOperadora(String representacao) {
		this.representacao = representacao;
	}

	private String representacao;

	@Override
	public String toString() {
		return representacao;
	}

	/**
	 * Goes through valueOf, so it needs the constant name, not the label: "AmericanExpress" works,
	 * "American Express" throws IllegalArgumentException, and null returns null.
	 */
	public static CartaoOperadora fromString(String param) {
		if (param == null) {
			return null;
		}

		return CartaoOperadora.valueOf(param);
	}
}
