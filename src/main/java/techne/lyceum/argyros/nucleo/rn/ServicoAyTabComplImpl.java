/*
 * Implements the empty contract; it holds no state or behavior.
 */
package techne.lyceum.argyros.nucleo.rn;

public class ServicoAyTabComplImpl implements ServicoAyTabCompl {

}
