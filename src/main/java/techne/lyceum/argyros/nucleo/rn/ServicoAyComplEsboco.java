package techne.lyceum.argyros.nucleo.rn;

/**
 * Interface para declarar metodos Complemento de subst
 */
public interface ServicoAyComplEsboco{
}
