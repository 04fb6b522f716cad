/*
 * Street-type data-access contract that adds a street-type listing to the generic IServicoDAO
 * operations.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_tipo_logradouro;

public interface ServicoTipoLogradouroDAO extends IServicoDAO<Hd_tipo_logradouro>{

	List<Hd_tipo_logradouro> listarTipoLogradouro();
	
}
