/*
 * Declares the Ly_acordo DAO, adding a lookup of one acordo by its code.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_acordo;

public interface ServicoAcordoDAO extends IServicoDAO<Ly_acordo> {
	
	Ly_acordo obterAcordo(Long acordo);
	
}
