/*
 * Empty service interface that declares no operations.
 */
package techne.lyceum.argyros.nucleo.rn;

public interface ServicoAyAvailDoc {

}
