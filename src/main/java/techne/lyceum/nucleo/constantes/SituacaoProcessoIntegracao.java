/*
 * Holds three progress labels for an integration process as plain strings, with no validation.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoProcessoIntegracao {

	public static final String EM_ANDAMENTO = "Em Andamento";
	public static final String NAO_CONCLUIDO = "Não Concluído";
	public static final String FINALIZADO = "Finalizado";

}
