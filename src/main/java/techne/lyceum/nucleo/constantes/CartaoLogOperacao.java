/*
 * Names the operation codes written to card transaction logs and checks a value against them,
 * ignoring case.
 */
package techne.lyceum.nucleo.constantes;

public class CartaoLogOperacao {

	public static final String APC = "APC";

	/**
	 * Short codes such as CAN and CAP exist next to the longer forms Cancel and Capture, and each
	 * spelling is accepted separately.
	 */
	public static final String CAN = "CAN";

	public static final String CANCEL = "Cancel";

	public static final String CAP = "CAP";

	public static final String CAPTURE = "Capture";

	public static final String PAGAMENTO_CARTAO = "PagamentoCartao";

	public static final String PAGAMENTO_CARTAO_CLISITEF = "PagamentoCartaoCliSiTef";

	public static final String STAC = "STAC";

	public static final String TOKEN = "TOKEN";

	/**
	 * Null gives false, and any of the nine constants in any letter case gives true, e.g. "token"
	 * or "cancel".
	 */
	public static boolean ehValido(String operacao) {
		if (operacao == null) {
			return false;
		}

		if (operacao.equalsIgnoreCase(APC) || operacao.equalsIgnoreCase(CAN) || operacao.equalsIgnoreCase(CANCEL)
				|| operacao.equalsIgnoreCase(CAP) || operacao.equalsIgnoreCase(CAPTURE)
				|| operacao.equalsIgnoreCase(PAGAMENTO_CARTAO) || operacao.equalsIgnoreCase(PAGAMENTO_CARTAO_CLISITEF)
				|| operacao.equalsIgnoreCase(STAC) || operacao.equalsIgnoreCase(TOKEN)) {
			return true;

		} else {
			return false;
		}
	}
}
