package techne.lyceum.nucleo.constantes;

/**
 * Redecard confirmation return codes. All are one digit except 88. Codes 5, 6 and 7 have no
 * constant and fail ehValido.
 */
public class CartaoRedecardCodigoRetorno {

	public final static String CONFIRMACAO_COM_SUCESSO = "0";

	public final static String JA_CONFIRMADA = "1";

	public final static String TRANSACAO_NEGADA = "2";

	public final static String TRANSACAO_DESFEITA = "3";

	public final static String TRANSACAO_ESTORNADA = "4";

	public final static String DADOS_NAO_COINCIDEM = "8";

	public final static String TRANSACAO_NAO_ENCONTRADA = "9";

	public final static String DADOS_AUSENTES_TRANSACAO_NAO_PODE_SER_CONCLUIDA = "88";

	/**
	 * Verifica se o código de retorno fornecido é um valor válido.
	 * 
	 * @param codigo
	 *            Código a ser inspecionado.
	 * @return Retorna 'true' caso o código forneceido seja um dos valores constantes da definição desta classe.
	 */
	public static boolean ehValido(String codigo) {
		if (codigo == null) {
			return false;
		}

		// Comparison is by text, so "00" or "08" fail where "0" and "8" pass.
		if (codigo.equalsIgnoreCase(CONFIRMACAO_COM_SUCESSO) || codigo.equalsIgnoreCase(JA_CONFIRMADA)
				|| codigo.equalsIgnoreCase(TRANSACAO_NEGADA) || codigo.equalsIgnoreCase(TRANSACAO_DESFEITA)
				|| codigo.equalsIgnoreCase(TRANSACAO_ESTORNADA) || codigo.equalsIgnoreCase(DADOS_NAO_COINCIDEM)
				|| codigo.equalsIgnoreCase(TRANSACAO_NAO_ENCONTRADA)
				|| codigo.equalsIgnoreCase(DADOS_AUSENTES_TRANSACAO_NAO_PODE_SER_CONCLUIDA)) {
			return true;

		} else {
			return false;
		}
	}
}

/*
 * 0 Confirmação com Sucesso 1 Já Confirmada 2 Transação Negada 3 Transação Desfeita 4 Transação Estornada 8 Dados não
 * Coincidem 9 Transação Não Encontrada 88 Dados Ausentes. Transação não pode ser Concluída
 */
