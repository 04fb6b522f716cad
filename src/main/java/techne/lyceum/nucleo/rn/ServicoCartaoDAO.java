/*
 * Data-access contract for Ly_cartao records, adding a listing of all of them.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cartao;

public interface ServicoCartaoDAO extends IServicoDAO<Ly_cartao> {

	public List<Ly_cartao> listar();
	
}
