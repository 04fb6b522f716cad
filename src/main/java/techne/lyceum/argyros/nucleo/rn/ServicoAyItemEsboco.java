/*
 * Empty service interface; it declares no operations for implementers to provide.
 */
package techne.lyceum.argyros.nucleo.rn;

public interface ServicoAyItemEsboco {

}
