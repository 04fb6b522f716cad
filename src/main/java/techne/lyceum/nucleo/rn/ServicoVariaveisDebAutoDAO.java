/*
 * Declares the DAO contract for automatic-debit variables, adding a listing to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_variaveis_deb_auto;

public interface ServicoVariaveisDebAutoDAO extends IServicoDAO<Ly_variaveis_deb_auto>{

	public List<Ly_variaveis_deb_auto> listar();
	
}
