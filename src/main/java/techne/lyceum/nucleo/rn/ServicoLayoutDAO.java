/*
 * Contract for listing every layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout;

public interface ServicoLayoutDAO extends IServicoDAO<Ly_layout> {
	
	
	public List<Ly_layout> listar();

}
