// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoBairro (not served by any
// registry): neighbourhoods of a city (HD_BAIRRO).
package techne.hades.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoBairro {

	/** Rows of the city ordered by name; bairro filters the code, nome matches part of the name. */
	List<DataMap> listarBairrosPorMunicipio(String municipio, String bairro, String nome);
}
