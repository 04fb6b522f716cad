/*
 * Holds the three situation labels Solicitado, Processado and Finalizado as plain strings, with no
 * validation.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoAssistenteCriacaoTurmas {
	
	public static final String SOLICITADO = "Solicitado";
	public static final String PROCESSADO = "Processado";
	public static final String FINALIZADO = "Finalizado";

}
