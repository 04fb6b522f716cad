/*
 * Gives names to the integration and batch process kinds as string identifiers. The class holds
 * only constants and no validation, so any matching on these values happens in the code that uses
 * them. Most values repeat their constant name, so the value is what must be stored and compared.
 */
package techne.lyceum.nucleo.constantes;

public class TipoProcessoIntegracao {

	public static final String URANIA_EXPORTACAO = "URANIA_EXPORTACAO";

	public static final String URANIA_IMPORTACAO = "URANIA_IMPORTACAO";

	public static final String ENVIO_AVISOS = "ENVIO_AVISOS";

	public static final String CADASTRO_OCORRENCIAS = "CADASTRO_OCORRENCIAS";

	public static final String REMOCAO_OCORRENCIAS = "REMOCAO_OCORRENCIAS";

	public static final String CADASTRO_TAREFAS = "CADASTRO_TAREFAS";

	public static final String REMOCAO_TAREFAS = "REMOCAO_TAREFAS";

	public static final String ENVIO_EMAILS = "ENVIO_EMAILS";

	public static final String REMOVE_AVISOS = "REMOVE_AVISOS";

	/**
	 * The value is shortened to "CALC_DIST_ALUNOS", so text stored for this process will not match
	 * the constant's name.
	 */
	public static final String CALCULO_DISTANCIA_ALUNOS = "CALC_DIST_ALUNOS";

	public static final String ENVIO_EVENTOS = "ENVIO_EVENTOS";

	public static final String CRIACAO_TURMAS = "CRIACAO_TURMAS";

	public static final String MATRICULA_ENADE = "MATRICULA_ENADE";

	public static final String CRIACAO_ALUNOS_LOTE = "CRIACAO_ALUNOS_LOTE";

	public static final String VERIFICA_ASSOC_TURMA = "VERIFICA_ASSOC_TURMA";

	public static final String REPLICA_ASSOC_TURMA = "REPLICA_ASSOC_TURMA";

	public static final String ATUALIZAR_AGENDA = "ATUALIZAR_AGENDA";

	public static final String GERA_RPS = "GERA_RPS";

	public static final String ENVIO_RPS = "ENVIO_RPS";

	public static final String CONTRATO_FIES_LOTE = "CONTRATO_FIES_LOTE";

}
