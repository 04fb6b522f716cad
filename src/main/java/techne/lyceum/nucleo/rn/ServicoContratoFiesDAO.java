/*
 * Adds lookup of a Ly_contrato_fies row by numeric id to the generic DAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato_fies;

public interface ServicoContratoFiesDAO extends IServicoDAO<Ly_contrato_fies> { 
	
	public Ly_contrato_fies buscaContrato(Long id);
	
}
