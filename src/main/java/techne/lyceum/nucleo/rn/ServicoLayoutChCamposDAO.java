/*
 * Contract for listing cheque layout fields, filtered by cheque layout and record.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_campos;

public interface ServicoLayoutChCamposDAO extends IServicoDAO<Ly_layout_ch_campos> {
	
	
	public List<Ly_layout_ch_campos> listar(String layoutCheque, String registro);

}
