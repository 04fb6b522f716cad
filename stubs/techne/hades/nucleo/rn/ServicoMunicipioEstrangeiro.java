// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoMunicipioEstrangeiro (not
// served by any registry): foreign cities (HD_MUNICIPIO_ESTRANGEIRO).
package techne.hades.nucleo.rn;

public interface ServicoMunicipioEstrangeiro {

	/** True when the foreign city code exists in the country of that name (case ignored). */
	boolean existeMunicipioEstrangeiroPorCodigoPorNomePais(String municipio, String nomePais);
}
