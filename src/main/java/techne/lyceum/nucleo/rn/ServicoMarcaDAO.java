/*
 * DAO contract for Ly_marca rows, adding a full listing to generic operations.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_marca;

public interface ServicoMarcaDAO extends IServicoDAO<Ly_marca>{

	List<Ly_marca> listar();
}
