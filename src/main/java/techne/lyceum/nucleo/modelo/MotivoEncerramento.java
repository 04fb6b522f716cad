/*
 * Fixed set of accepted reasons for ending an enrolment, with a helper that checks whether a given
 * string is one of them. Nothing here is persisted.
 */
package techne.lyceum.nucleo.modelo;

public class MotivoEncerramento {
	public static final String ABANDONO = "Abandono";
	public static final String CANCELAMENTO = "Cancelamento";
	public static final String CONCLUSAO = "Conclusao";
	public static final String EVASAO = "Evasao";
	public static final String JUBILAMENTO = "Jubilamento";
	public static final String TRANSFERENCIA = "Transferencia";
	public static final String TRANSFERIDO = "Transferido";
	public static final String TITULACAO = "Titulacao";
	public static final String INTERCAMBIO = "Intercambio";
	public static final String OUTRO = "Outro";

	/**
	 * Returns true when motivo equals one of the ten constants ignoring case; null returns false.
	 * For example, "conclusao" and "CONCLUSAO" both pass. "Transferencia" and "Transferido" are
	 * separate entries and both are accepted. A string with extra spaces or accents, such as "
	 * Conclusao", fails.
	 */
	public static boolean ehValido(String motivo) {
		if (motivo == null) {
			return false;
		}
		if (!motivo.equalsIgnoreCase(ABANDONO)
				&& !motivo.equalsIgnoreCase(CANCELAMENTO)
				&& !motivo.equalsIgnoreCase(CONCLUSAO)
				&& !motivo.equalsIgnoreCase(EVASAO)
				&& !motivo.equalsIgnoreCase(JUBILAMENTO)
				&& !motivo.equalsIgnoreCase(TRANSFERENCIA)
				&& !motivo.equalsIgnoreCase(TRANSFERIDO)
				&& !motivo.equalsIgnoreCase(TITULACAO)
				&& !motivo.equalsIgnoreCase(INTERCAMBIO)
				&& !motivo.equalsIgnoreCase(OUTRO)) {
			return false;
		}
		return true;
	}
}
