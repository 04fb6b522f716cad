/*
 * Contract for listing cheque layout records, restricted to one cheque layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_registros;

public interface ServicoLayoutChRegistrosDAO extends IServicoDAO<Ly_layout_ch_registros> {
	
	
	public List<Ly_layout_ch_registros> listar(String layoutCheque);

}
