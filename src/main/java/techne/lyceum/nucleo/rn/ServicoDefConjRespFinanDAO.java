/*
 * Declares the DAO contract for its entity type and adds an unfiltered listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_def_conj_resp_finan;

public interface ServicoDefConjRespFinanDAO extends IServicoDAO<Ly_def_conj_resp_finan>{
	
	public abstract List<Ly_def_conj_resp_finan> listar();

}
