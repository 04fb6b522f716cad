package techne.lyceum.nucleo.constantes;

/**
 * Status values of a Cielo transaction, as numeric text. They are a separate set from the return
 * codes in CartaoCieloCodigoRetorno. Values 7, 8 and 11 have no constant, so ehValido rejects
 * them.
 */
public class CartaoCieloStatusTransacao {

	/**
	 * Transação criada.
	 */
	public static final String TRANSACAO_CRIADA = "0";

	/**
	 * Transação em andamento.
	 */
	public static final String TRANSACAO_EM_ANDAMENTO = "1";

	/**
	 * Transação autenticada.
	 */
	public static final String TRANSACAO_AUTENTICADA = "2";

	/**
	 * Transação não autenticada.
	 */
	public static final String TRANSACAO_NAO_AUTENTICADA = "3";

	/**
	 * Transação autorizada.
	 */
	public static final String TRANSACAO_AUTORIZADA = "4";

	/**
	 * Transação não autorizada.
	 */
	public static final String TRANSACAO_NAO_AUTORIZADA = "5";

	/**
	 * Transação capturada.
	 */
	public static final String TRANSACAO_CAPTURADA = "6";

	/**
	 * Transação cancelada.
	 */
	public static final String TRANSACAO_CANCELADA = "9";

	/**
	 * Transação em autenticação.
	 */
	public static final String TRANSACAO_EM_AUTENTICACAO = "10";

	/**
	 * Transação em cancelamento.
	 */
	public static final String TRANSACAO_EM_CANCELAMENTO = "12";

	/**
	 * Verifica se o critério fornecido é um critério válido.
	 * 
	 * @param criterio
	 *            Nome do critério a ser inspecionado.
	 * @return Retorna 'true' caso o critério forneceido esteja dentre os valores válidos constantes da definição desta
	 *         classe.
	 */
	public static boolean ehValido(String criterio) {
		if (criterio == null) {
			return false;
		}

		// Comparison is by text, so "04" or " 4" fail where "4" passes. Ignoring case changes
		// nothing for digits.
		if (criterio.equalsIgnoreCase(TRANSACAO_CRIADA) || criterio.equalsIgnoreCase(TRANSACAO_EM_ANDAMENTO)
				|| criterio.equalsIgnoreCase(TRANSACAO_AUTENTICADA)
				|| criterio.equalsIgnoreCase(TRANSACAO_NAO_AUTENTICADA)
				|| criterio.equalsIgnoreCase(TRANSACAO_AUTORIZADA)
				|| criterio.equalsIgnoreCase(TRANSACAO_NAO_AUTORIZADA)
				|| criterio.equalsIgnoreCase(TRANSACAO_CAPTURADA) || criterio.equalsIgnoreCase(TRANSACAO_CANCELADA)
				|| criterio.equalsIgnoreCase(TRANSACAO_EM_AUTENTICACAO)
				|| criterio.equalsIgnoreCase(TRANSACAO_EM_CANCELAMENTO)) {
			return true;

		} else {
			return false;
		}
	}
}
