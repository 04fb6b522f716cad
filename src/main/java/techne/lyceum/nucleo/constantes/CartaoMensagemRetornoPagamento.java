/*
 * Holds the Portuguese messages shown to the user after a card payment attempt, some containing
 * HTML line breaks, and checks whether a text is one of them, ignoring case.
 */
package techne.lyceum.nucleo.constantes;

public class CartaoMensagemRetornoPagamento {
	/**
	 * Breaks are written as "<br />" here but as "<br>" in DADOS_CARTAO_INVALIDOS, so a text
	 * passed to ehValido must carry exactly the same markup to match.
	 */
	public static final String TRANSACAO_CONFIRMADA_E_AUTORIZADA = "A transação foi autorizada e confirmada."
			+ "<br />O pagamento foi realizado com sucesso!";

	public static final String DADOS_CARTAO_INVALIDOS = "Por favor, verifique os dados de seu cartão."
			+ "<br>Caso o erro persista, entre em contato com a central de atendimento de seu cartão.";

	public static final String CARTAO_CREDITO_BLOQUEADO = "O cartão de crédito está bloqueado."
			+ "<br />Por favor, entre em contato com a central de atendimento de seu cartão para desbloqueá-lo.";

	public static final String TRANSACAO_NAO_CONCLUIDA = "A transação não pode ser concluída."
			+ "<br />Por favor, tente novamente.";

	public static final String TRANSACAO_NAO_AUTORIZADA = "A transação não foi autorizada pela operadora de cartão de crédito.";

	/**
	 * The minimum amount is only part of the message text; nothing in this class enforces it.
	 */
	public static final String VALOR_PARCELAMENTO_INVALIDO = "O valor mínimo para parcelmento é R$ 5,00.";

	/**
	 * This constant and ERRO_CRITICO hold identical text, so the user sees the same message for
	 * both and ehValido cannot tell which one a text came from.
	 */
	public static final String ERRO_CONFIGURACAO_DO_CLIENTE_COM_OPERADORA = "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";

	public static final String ERRO_CRITICO = "Não foi possível estabelecer conexão com a operadora de cartão de crédito.";

	/**
	 * Verifica se a mensagem de pagamento fornecida é uma mensagem válida.
	 * 
	 * @param mensagem
	 *            Mensagem textual a ser verificada.
	 * @return Retorna 'true' caso a mensagem seja um dos valores constantes da definição desta classe.
	 */
	public static boolean ehValido(String mensagem) {
		if (mensagem == null) {
			return false;
		}

		// Each of the eight constants is compared ignoring case, and since two of them are equal,
		// seven distinct texts are accepted.
		if (mensagem.equalsIgnoreCase(TRANSACAO_CONFIRMADA_E_AUTORIZADA)
				|| mensagem.equalsIgnoreCase(DADOS_CARTAO_INVALIDOS)
				|| mensagem.equalsIgnoreCase(CARTAO_CREDITO_BLOQUEADO)
				|| mensagem.equalsIgnoreCase(VALOR_PARCELAMENTO_INVALIDO)
				|| mensagem.equalsIgnoreCase(TRANSACAO_NAO_CONCLUIDA)
				|| mensagem.equalsIgnoreCase(TRANSACAO_NAO_AUTORIZADA)
				|| mensagem.equalsIgnoreCase(ERRO_CRITICO)
				|| mensagem.equalsIgnoreCase(ERRO_CONFIGURACAO_DO_CLIENTE_COM_OPERADORA)) {
			return true;

		} else {
			return false;
		}
	}
}
