/*
 * Declares street data access for Hd_logradouro and adds an explicit insert that returns the
 * stored row.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_logradouro;

public interface ServicoLogradouroDAO extends IServicoDAO<Hd_logradouro>{
	
	public Hd_logradouro incluirLogradouro(Hd_logradouro entidadeNova) ;

}
