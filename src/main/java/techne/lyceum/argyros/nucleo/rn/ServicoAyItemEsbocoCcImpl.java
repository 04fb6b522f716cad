/*
 * Empty implementation of ServicoAyItemEsbocoCc, without members or Spring annotation.
 */
package techne.lyceum.argyros.nucleo.rn;

public class ServicoAyItemEsbocoCcImpl implements ServicoAyItemEsbocoCc {

}
