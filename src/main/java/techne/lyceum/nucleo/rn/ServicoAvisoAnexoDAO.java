/*
 * Data-access contract for Ly_aviso_anexo, adding a lookup of the highest anexo_id.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;

public interface ServicoAvisoAnexoDAO extends IServicoDAO<Ly_aviso_anexo> {

	Long obterUltimoAnexoID();
	
	
}
