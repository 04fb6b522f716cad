// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoSetor (not served by any
// registry): sectors of the institution (HD_SETOR).
package techne.hades.nucleo.rn;

public interface ServicoSetor {

	boolean existeSetor(String setor);
}
