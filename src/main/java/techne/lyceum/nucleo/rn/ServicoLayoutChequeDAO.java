/*
 * Contract for listing every cheque layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_cheque;

public interface ServicoLayoutChequeDAO extends IServicoDAO<Ly_layout_cheque> {
	
	
	public List<Ly_layout_cheque> listar();

}
