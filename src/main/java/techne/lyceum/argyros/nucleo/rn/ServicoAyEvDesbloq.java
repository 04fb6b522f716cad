package techne.lyceum.argyros.nucleo.rn;

/**
 * Interface de negócio dos serviços para a entidade EvDesbloq.
 */
public interface ServicoAyEvDesbloq {
}
