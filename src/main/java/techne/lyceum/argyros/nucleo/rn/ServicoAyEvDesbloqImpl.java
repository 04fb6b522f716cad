package techne.lyceum.argyros.nucleo.rn;

/**
 * Implementação da interface de negócio dos serviços da entidade AyEvDesbloq.
 */
public class ServicoAyEvDesbloqImpl implements ServicoAyEvDesbloq {
}
