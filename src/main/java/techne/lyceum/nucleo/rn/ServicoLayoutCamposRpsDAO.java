/*
 * Contract for listing field definitions of LY_LAYOUT_CAMPOS_RPS by four key filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_layout_campos_rps;

public interface ServicoLayoutCamposRpsDAO extends IServicoDAO<Ly_layout_campos_rps> {

	List<Ly_layout_campos_rps> listar(String layout, String registro, String ordem, String tipo);

}
