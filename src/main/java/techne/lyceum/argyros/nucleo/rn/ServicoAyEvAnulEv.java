package techne.lyceum.argyros.nucleo.rn;

/**
 * Classe interface para definir os metodos da regra de negocio de Evento
 */
public interface ServicoAyEvAnulEv {
}
