/*
 * Contract for LY_LAYOUT_IMPORTACAO services: the generic DAO operations plus a listing by layout.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_importacao;

public interface ServicoLayoutImportacaoDAO extends
		IServicoDAO<Ly_layout_importacao> {

	List<Ly_layout_importacao> listar(String layout);
	
}
