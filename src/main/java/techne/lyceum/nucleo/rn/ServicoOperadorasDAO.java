/*
 * Service contract for Ly_operadoras rows: the generic IServicoDAO operations plus a full listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_operadoras;

public interface ServicoOperadorasDAO extends IServicoDAO<Ly_operadoras> {

	List<Ly_operadoras> listar();
}
