/*
 * Contract for listing Ly_motivosaida records, added to the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_motivosaida;

public interface ServicoMotivosaidaDAO extends IServicoDAO<Ly_motivosaida> {
	
	List<Ly_motivosaida> listar();
}
