package techne.lyceum.argyros.nucleo.rn;

/**
 * Interface para declarar os metodos relativos a tabela eventos
 */
public interface ServicoAyEsboco{
}
