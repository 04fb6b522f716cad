package techne.lyceum.argyros.nucleo.rn;

/**
 * Interface de negócio dos serviços para a entidade EvUser.
 */
public interface ServicoAyEvUser {
}
