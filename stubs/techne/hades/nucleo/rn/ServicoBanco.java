// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoBanco (not served by any
// registry): the bank service; the project only injects it and calls none of its members.
package techne.hades.nucleo.rn;

public interface ServicoBanco {
}
