package techne.lyceum.argyros.nucleo.rn;

/**
 * Implementacao dos metodos referentes a regras Complemento Subst
 */
public class ServicoAyComplEsbocoImpl implements ServicoAyComplEsboco {
}
