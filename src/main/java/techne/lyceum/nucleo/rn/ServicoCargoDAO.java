/*
 * DAO contract for Ly_cargo adding an unfiltered listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cargo;

public interface ServicoCargoDAO extends IServicoDAO<Ly_cargo>{
	
 List<Ly_cargo> listar();
}
