/*
 * Declares the DAO contract for cheque variables, adding a full listing to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_variaveis_cheque;

public interface ServicoVariaveisChequeDAO extends IServicoDAO<Ly_variaveis_cheque> {
	
	

	public List<Ly_variaveis_cheque> listar();
}
