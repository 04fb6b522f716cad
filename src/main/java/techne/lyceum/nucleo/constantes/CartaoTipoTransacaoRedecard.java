package techne.lyceum.nucleo.constantes;

/**
 * Redecard transaction types, as two-digit text with a leading zero.
 */
public class CartaoTipoTransacaoRedecard {
	public static final String A_VISTA = "04";

	public static final String PARCELADO_EMISSOR = "06";

	public static final String PARCELADO_ESTABELECIMENTO = "08";

	public static final String IATA_A_VISTA = "39";

	public static final String IATA_PARCELADO = "40";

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

		// Comparison is by text, so "4" fails where "04" passes. Codes 39 and 40 are the IATA
		// variants.
		if (tipo.equalsIgnoreCase(A_VISTA) || tipo.equalsIgnoreCase(PARCELADO_EMISSOR)
				|| tipo.equalsIgnoreCase(PARCELADO_ESTABELECIMENTO) || tipo.equalsIgnoreCase(IATA_A_VISTA)
				|| tipo.equalsIgnoreCase(IATA_PARCELADO)) {
			return true;

		} else {
			return false;
		}
	}
}

/*
 * 04 à Vista 06 Parcelado Emissor 08 Parcelado Estabelecimento 39 IATA à vista 40 IATA parcelado
 */
