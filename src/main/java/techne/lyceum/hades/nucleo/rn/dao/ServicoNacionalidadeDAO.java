/*
 * Declares nationality data access: the generic IServicoDAO operations for Hd_nacionalidade plus a
 * listing with no filters.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import java.util.List;

import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_nacionalidade;

public interface ServicoNacionalidadeDAO extends IServicoDAO<Hd_nacionalidade>{
	
	public List<Hd_nacionalidade> listarNacionalidade();
	
}
