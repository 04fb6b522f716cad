/*
 * Contract for listing Ly_layout_imp_registros rows for a layout code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_imp_registros;

public interface ServicoLayoutImpRegistrosDAO extends IServicoDAO<Ly_layout_imp_registros> {
	
	
	public List<Ly_layout_imp_registros> listar( String layout);

}
