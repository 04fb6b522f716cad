// Stand-in for the Hades module interface techne.hades.nucleo.rn.servicos.LocalON (not served by any
// registry): business object over places; the project only injects it and calls none of its members.
package techne.hades.nucleo.rn.servicos;

public interface LocalON {
}
