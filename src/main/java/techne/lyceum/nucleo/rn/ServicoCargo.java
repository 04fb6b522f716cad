/*
 * Lists job positions (cargo) filtered by number and description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoCargo {
	
	List<DataMap> listarCargos(String cargoNumero, String cargoDescricao);

	List<DataMap> buscarCargos(String cargoNumero,String cargoDescricao);
}
