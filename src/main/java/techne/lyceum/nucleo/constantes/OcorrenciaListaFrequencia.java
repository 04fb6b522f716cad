package techne.lyceum.nucleo.constantes;

/**
 * Occurrence types on an attendance list, stored as capitalized words.
 */
public class OcorrenciaListaFrequencia {

	public static final String ABONADA = "Abonada";

	public static final String CANCELAMENTO = "Cancelamento";

	public static final String FALTA = "Falta";

	/**
	 * Verifica se o código de ocorrência fornecid é um valor válido.
	 * 
	 * @param ocorrencia
	 *            Código da ocorrência da lista de frequência.
	 * @return Retorna 'true' caso o código de ocorrência fornecido seja um dos valores constantes da definição desta
	 *         classe.
	 */
	public static boolean ehValido(String ocorrencia) {
		if (ocorrencia == null) {
			return false;
		}

		// Case is ignored, so "FALTA" passes, but abbreviations or surrounding spaces do not.
		if (ocorrencia.equalsIgnoreCase(ABONADA) 
				|| ocorrencia.equalsIgnoreCase(CANCELAMENTO) 
				|| ocorrencia.equalsIgnoreCase(FALTA)) {
			return true;

		} else {
			return false;
		}
	}
}
