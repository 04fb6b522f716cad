package techne.lyceum.nucleo.constantes;

/**
 * Cielo transaction types. "1" to "3" are credit, paid at once or in installments, and "A" is
 * debit.
 */
public class CartaoTipoTransacaoCielo {

	public static final String CREDITO_A_VISTA = "1";
	public static final String PARCELADO_LOJA = "2";
	public static final String PARCELADO_ADMINISTRADORA = "3";
	public static final String DEBITO = "A";

	/**
	 * Verifica se o tipo de transação fornecido é um valor válido.
	 * 
	 * @param tipo
	 *            Tipo de transação a ser inspecionado.
	 * @return Retorna 'true' caso o tipo de transação forneceido seja um dos valores constantes da definição desta
	 *         classe.
	 */
	public static boolean ehValido(String tipo) {
		if (tipo == null) {
			return false;
		}

		// Since case is ignored, "a" is accepted as debit.
		if (tipo.equalsIgnoreCase(CREDITO_A_VISTA) || tipo.equalsIgnoreCase(PARCELADO_LOJA)
				|| tipo.equalsIgnoreCase(PARCELADO_ADMINISTRADORA) || tipo.equalsIgnoreCase(DEBITO)) {
			return true;

		} else {
			return false;
		}
	}
}

/*
 * 1 Transação de crédito à vista 2 Transação de crédito parcelada - Parcelado loja 3 Transação de crédito
 * parcelada - Parcelado administradora A Transação de débito
 */
