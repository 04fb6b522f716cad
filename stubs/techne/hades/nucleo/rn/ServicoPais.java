// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoPais (not served by any
// registry): countries (HD_PAIS).
package techne.hades.nucleo.rn;

public interface ServicoPais {

	/** True when a country has this name (case ignored). */
	Boolean existePaisPorNome(String nome);
}
