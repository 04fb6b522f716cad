/*
 * State data-access contract with only the generic IServicoDAO operations.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_uf;

public interface ServicoUfDAO extends IServicoDAO<Hd_uf>{

	
}
