/*
 * Contract for listing LY_LAYOUT_IMP_LINHAS rows for a layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_imp_linhas;

public interface ServicoLayoutImpLinhasDAO extends IServicoDAO<Ly_layout_imp_linhas> {
	
	
	public List<Ly_layout_imp_linhas> listar(String layout);
	

}
