package techne.lyceum.argyros.nucleo.rn;

/**
 * Implementacao das regras de negocio referentes ao evento
 */
public class ServicoAyEvAnulEvImpl implements ServicoAyEvAnulEv {
}
