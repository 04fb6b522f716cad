/*
 * Contract for listing layout field rows, filtered by layout and record.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_campos;

public interface ServicoLayoutCamposDAO extends IServicoDAO<Ly_layout_campos> {
	
	
	public List<Ly_layout_campos> listar(String layout, String registro);

}
