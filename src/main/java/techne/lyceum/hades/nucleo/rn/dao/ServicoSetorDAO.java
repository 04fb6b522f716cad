/*
 * Sector data-access contract that adds nothing to the generic IServicoDAO operations.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_setor;

public interface ServicoSetorDAO extends IServicoDAO<Hd_setor>{

	
}
