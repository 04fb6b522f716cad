package techne.lyceum.nucleo.constantes;

/**
 * Names of the fields a class code can be composed from, as text. CONTADOR_NUMERICO holds
 * "CONTADOR", not its own name.
 */
public class CampoCodComposicaoTurma {

	public static final String ANO = "ANO";

	public static final String PERIODO = "PERIODO";

	public static final String CURSO = "CURSO";

	public static final String MNEMONICO_CURSO = "MNEMONICO CURSO";

	public static final String TURNO = "TURNO";

	public static final String SERIE = "SERIE";

	public static final String UNIDADE_FISICA = "UNIDADE FISICA";

	public static final String CONTADOR_NUMERICO = "CONTADOR";

	public static final String SEQUENCIA_LETRAS = "SEQUENCIA DE LETRAS";

	/**
	 * Verifica se o valor do campo fornecido é um valor válido.
	 * 
	 * @param valor
	 *            Valor textual a ser inspecionado.
	 * @return Retorna 'true' caso o valor seja um dos valores constantes da definição desta classe.
	 */
	public static boolean ehValido(String valor) {
		if (valor == null) {
			return false;
		}

		// Case is ignored, but spaces count and nothing is trimmed: "mnemonico curso" passes,
		// while "MNEMONICO_CURSO" and " ANO" fail.
		if (valor.equalsIgnoreCase(ANO) || valor.equalsIgnoreCase(PERIODO) || valor.equalsIgnoreCase(CURSO)
				|| valor.equalsIgnoreCase(MNEMONICO_CURSO) || valor.equalsIgnoreCase(TURNO)
				|| valor.equalsIgnoreCase(SERIE) || valor.equalsIgnoreCase(UNIDADE_FISICA)
				|| valor.equalsIgnoreCase(CONTADOR_NUMERICO) || valor.equalsIgnoreCase(SEQUENCIA_LETRAS)) {
			return true;

		} else {
			return false;
		}
	}
}
