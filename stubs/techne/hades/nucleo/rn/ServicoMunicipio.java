// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoMunicipio (not served by
// any registry): look-ups of Brazilian cities (HD_MUNICIPIO) by code.
package techne.hades.nucleo.rn;

import techne.data.DataMap;

public interface ServicoMunicipio {

	boolean existeMunicipio(String municipio);

	/** State code of the city, or null when the city is unknown. */
	String obterUfPorCodMunicipio(String municipio);

	/** Map with keys cidade and uf; empty when the city is unknown. */
	DataMap nomeCidadeEstadoPorIdMunicipio(String municipio);
}
