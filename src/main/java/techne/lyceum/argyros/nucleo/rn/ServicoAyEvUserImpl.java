package techne.lyceum.argyros.nucleo.rn;

/**
 * Implementação da interface de negócio dos serviços da entidade AyEvUser.
 */
public class ServicoAyEvUserImpl implements ServicoAyEvUser {
}
