package techne.lyceum.nucleo.constantes;

/**
 * The values are written without accents, e.g. "Pagamento Servico", though the descriptions spell
 * Serviço with one.
 */
public final class Transacoes {
	/**
	 * RequerimentoServicoPessoa
	 * Serviço que requer aprovação administrativa como “Solicitado”.
	 * Nesta fase é finalizado aprovado ao final, se não finalizando como “Cancelado”
	 */
	public static final String PAGAMENTO_SERVICO = "Pagamento Servico";
	/**
	 * ServicoPessoa
	 * Serviço vinculado ao requerimento (pai) de onde foi originado.
	 * Assim podendo processar modelos pré-definidos, documentos fixos e dinâmicos ou fluxos de atividades
	 */
	public static final String SERVICOS_SOLICITADOS = "Servicos Solicitados";
}
