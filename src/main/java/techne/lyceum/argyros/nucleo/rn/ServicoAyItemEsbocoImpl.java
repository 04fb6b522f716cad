/*
 * Empty implementation of ServicoAyItemEsboco, without members or Spring annotation.
 */
package techne.lyceum.argyros.nucleo.rn;

public class ServicoAyItemEsbocoImpl implements ServicoAyItemEsboco {

}
