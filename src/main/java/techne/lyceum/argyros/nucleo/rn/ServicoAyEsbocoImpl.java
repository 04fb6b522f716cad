/*
 * Empty implementation of the ServicoAyEsboco interface, with no members.
 */
package techne.lyceum.argyros.nucleo.rn;

public class ServicoAyEsbocoImpl implements ServicoAyEsboco {
}
